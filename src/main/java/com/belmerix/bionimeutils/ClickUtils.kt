/*
 * Throttles clicks on a View. Both setOnClickPreventMultipleListener overloads wrap the handler in
 * a PreventMultipleClickListener. That listener remembers when it last forwarded a click and drops
 * any click that arrives within the interval, which is 3000 ms by default. The timestamp lives in
 * each listener instance, so every registration keeps its own window.
 */
package com.belmerix.bionimeutils

import android.util.Log
import android.view.View

/**
 * 設定點擊後暫時按鈕無法再被點擊的功能
 */
class ClickUtils {

    /**
     * 可替換為 [Function1]
     */
    interface OnPreventMultipleClickListener {
        fun onPreventMultipleClick(v: View)
    }

    class PreventMultipleClickListener(private var defaultInterval: Int, private val onSafeCLick: (View) -> Unit) :
        View.OnClickListener {
        private var lastTimeClicked: Long = 0

        override fun onClick(v: View) {
            // With an interval of 3000 and the last forwarded click at 10000, a click at 12500
            // gives 2500 < 3000 and is dropped. Dropped clicks never move lastTimeClicked, and the
            // first click always passes because the timestamp starts at 0.
            if (System.currentTimeMillis() - lastTimeClicked < defaultInterval) {
                Log.d(javaClass.simpleName, "Click too fast")
                return
            }
            lastTimeClicked = System.currentTimeMillis()
            onSafeCLick.invoke(v)
        }
    }


}

/**
 * 註冊click listener
 * @param defaultInterval 預設為3秒
 */
fun View.setOnClickPreventMultipleListener(defaultInterval: Int = 3000, onSafeClick: (View) -> Unit) {
    setOnClickListener(
        ClickUtils.PreventMultipleClickListener(
            defaultInterval
        ) {
            onSafeClick.invoke(it)
        })
}

fun View.setOnClickPreventMultipleListener(
    listener: ClickUtils.OnPreventMultipleClickListener,
    defaultInterval: Int = 3000
) {
    setOnClickListener(
        ClickUtils.PreventMultipleClickListener(
            defaultInterval
        ) { listener.onPreventMultipleClick(it) })
}
