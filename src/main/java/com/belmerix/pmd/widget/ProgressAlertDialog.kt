/*
 * Shows a non-cancelable progress dialog built from a layout that holds a message text and a
 * status text. setProgressText only stores the message, and create() writes it into the inflated
 * view, so the message must be set before create(). setProgressStatus works on that view, so it
 * can run only after create() has assigned it.
 */
package com.belmerix.pmd.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.pmd.R

class ProgressAlertDialog(context: Context) : AlertDialog.Builder(context) {
    private var messageText = ""
    lateinit var view: View
    override fun create(): AlertDialog {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null)
        view.findViewById<AppCompatTextView>(R.id.textProgressDialogMessage).text = messageText
        setView(view)
        return super.create().apply { setCancelable(false) }
    }

    fun setProgressText(msg: String): ProgressAlertDialog {
        messageText = msg
        return this
    }
    fun setProgressStatus(msg: String) {
        view.findViewById<AppCompatTextView>(R.id.textProgressDialogStatus).visible()
        view.findViewById<AppCompatTextView>(R.id.textProgressDialogStatus).text = msg
    }
}
