// Stands in for Anko's AlertBuilder (org.jetbrains.anko, not served): the members the app calls,
// over android.app.AlertDialog.Builder; show() returns the android.app.AlertDialog it shows.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes

class AlertBuilder<out D : DialogInterface> internal constructor(ctx: Context) {

    private val builder = AlertDialog.Builder(ctx)

    var message: CharSequence = ""
        @JvmName("putMessage") set(value) {
            field = value
            builder.setMessage(value)
        }

    var messageResource: Int = 0
        set(value) {
            field = value
            builder.setMessage(value)
        }

    var isCancelable: Boolean = true
        @JvmName("putCancelable") set(value) {
            field = value
            builder.setCancelable(value)
        }

    /** The app also sets the message and cancelability by their setter names inside alert {}. */
    fun setMessage(message: CharSequence) {
        this.message = message
    }

    fun setCancelable(cancelable: Boolean) {
        isCancelable = cancelable
    }

    internal fun setTitle(title: CharSequence) {
        builder.setTitle(title)
    }

    internal fun setTitle(@StringRes titleResource: Int) {
        builder.setTitle(titleResource)
    }

    fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun positiveButton(@StringRes buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun negativeButton(@StringRes buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    /** Builds the dialog from what was set so far and shows it. */
    @Suppress("UNCHECKED_CAST")
    fun show(): D = builder.show() as D
}
