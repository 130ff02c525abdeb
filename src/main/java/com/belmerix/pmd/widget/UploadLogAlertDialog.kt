/*
 * An AlertDialog builder that inflates an upload layout with a text field, opens the soft keyboard
 * on that field, and hands the typed text to a send callback or runs a cancel callback.
 */
package com.belmerix.pmd.widget

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.belmerix.bionimeutilsandroid.KeyboardUtils
import com.belmerix.pmd.R

class UploadLogAlertDialog(context: Context) : AlertDialog.Builder(context) {
    private lateinit var view: View
    private lateinit var editView: AppCompatEditText

    override fun create(): AlertDialog {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_upload_log, null)
        setView(view)
        editView = view.findViewById(R.id.editDialogUploadInputView)
        KeyboardUtils.showSoftInput(editView)

        return super.create()
    }

    /**
     * Needs create() to have run first, since view and editView are only set there; the text is
     * read when the send button is tapped, not when the callback is registered.
     */
    fun setOnSendClick(click: (String) -> Unit) {
        view.findViewById<AppCompatTextView>(R.id.textDialogUploadSend).setOnClickListener {
            click.invoke(editView.text.toString())
        }
    }

    fun setOnCancelClick(click: () -> Unit) {
        view.findViewById<AppCompatTextView>(R.id.textDialogUploadCancel).setOnClickListener {
            click.invoke()
        }
    }

}
