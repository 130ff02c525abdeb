/*
 * Builds a dialog that cannot be cancelled, with its title and message shown in custom inflated
 * layouts. Callers chain setTitleText, setMessageText and the button methods, then call create.
 * create reads the stored strings at that moment, so text set after create is not shown.
 */
package com.belmerix.pmd.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import com.belmerix.pmd.R

class AbnormalDialog constructor(context: Context) : AlertDialog.Builder(context) {

    private var titleText = ""
    private var messageText = ""

    /**
     * Both layouts are inflated without a parent and must be handed to setCustomTitle and setView
     * before super.create builds the dialog from them.
     */
    override fun create(): AlertDialog {
        val titleView = LayoutInflater.from(context).inflate(R.layout.dialog_abnormal_title, null)
        val titleTv = titleView.findViewById<AppCompatTextView>(R.id.textAbnormalDialogTitle)
        titleTv.text = titleText
        val messageView =
            LayoutInflater.from(context).inflate(R.layout.dialog_abnormal_message, null)
        val messageTv =
            messageView.findViewById<AppCompatTextView>(R.id.textAbnormalDialogMessage)
        messageTv.text = messageText
        setCustomTitle(titleView)
        setView(messageView)
        val dialog = super.create()
        dialog.setCancelable(false)
        return dialog
    }

    fun positive(text: String, positive: ((dialog: AbnormalDialog) -> Unit)? = null) = apply {
        // The callback receives this builder rather than the dialog. With a null callback the
        // button still appears and only closes the dialog.
        setPositiveButton(text) { _, _ -> positive?.invoke(this) }
    }

    fun negative(text: String, negative: ((dialog: AbnormalDialog) -> Unit)? = null) = apply {
        setNegativeButton(text) { _, _ -> negative?.invoke(this) }
    }

    fun neutral(text: String, neutral: ((dialog: AbnormalDialog) -> Unit)? = null) = apply {
        setNeutralButton(text) { _, _ -> neutral?.invoke(this) }
    }

    fun setTitleText(title: String) = apply {
        titleText = title
    }

    fun setMessageText(message: String) = apply {
        messageText = message
    }

}
