// Stands in for Anko's dialog and toast helpers (org.jetbrains.anko, not served): alert builders,
// indeterminateProgressDialog and toast, as the app calls them.
@file:Suppress("DEPRECATION")

package org.jetbrains.anko

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.alert(
    message: CharSequence,
    title: CharSequence? = null,
    init: (AlertBuilder<DialogInterface>.() -> Unit)? = null
): AlertBuilder<AlertDialog> = AlertBuilder<AlertDialog>(this).apply {
    if (title != null) setTitle(title)
    this.message = message
    if (init != null) init()
}

fun Context.alert(
    @StringRes messageResource: Int,
    @StringRes titleResource: Int? = null,
    init: (AlertBuilder<DialogInterface>.() -> Unit)? = null
): AlertBuilder<AlertDialog> = AlertBuilder<AlertDialog>(this).apply {
    if (titleResource != null) setTitle(titleResource)
    this.messageResource = messageResource
    if (init != null) init()
}

fun Context.alert(init: AlertBuilder<DialogInterface>.() -> Unit): AlertBuilder<AlertDialog> =
    AlertBuilder<AlertDialog>(this).apply { init() }

/** An indeterminate ProgressDialog, not shown yet: the callers show it. */
fun Context.indeterminateProgressDialog(
    message: CharSequence? = null,
    title: CharSequence? = null,
    init: (ProgressDialog.() -> Unit)? = null
): ProgressDialog = ProgressDialog(this).apply {
    isIndeterminate = true
    if (message != null) setMessage(message)
    if (title != null) setTitle(title)
    // Anko's indeterminateProgressDialog calls show() right after init, so it returns a dialog
    // already on screen; this stub returns it unshown.
    if (init != null) init()
}

fun Context.toast(message: CharSequence): Toast =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

fun Context.toast(@StringRes message: Int): Toast =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
