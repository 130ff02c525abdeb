@file:JvmName("ClickUtilsKt")

package com.belmerix.bionimeutils

import android.view.View

/**
 * 註冊click listener
 * @param defaultInterval 預設為3秒
 */
fun View.setOnClickPreventMultipleListener(defaultInterval: Int = 3000, onSafeClick: (View) -> Unit) {
    // This replaces any click listener already on this view. The default of 3000 ms blocks repeat
    // clicks for three seconds.
    setOnClickListener(
        ClickUtils.PreventMultipleClickListener(
            defaultInterval
        ) {
            onSafeClick.invoke(it)
        })
}

/**
 * This is the same guard for callers that pass an OnPreventMultipleClickListener instead of a
 * lambda.
 */
fun View.setOnClickPreventMultipleListener(
    listener: ClickUtils.OnPreventMultipleClickListener,
    defaultInterval: Int = 3000
) {
    setOnClickListener(
        ClickUtils.PreventMultipleClickListener(
            defaultInterval
        ) { listener.onPreventMultipleClick(it) })
}
