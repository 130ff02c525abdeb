/*
 * Dialog fragment that shows one message with a confirm button that dismisses it. The message is
 * set through the chainable setMessageText before the view is created.
 */
package com.belmerix.pmd.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.belmerix.pmd.R

class ShortMsgDialog : DialogFragment() {

    private var messageText = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.dialog_shortmsg, container)
        v.run {
            findViewById<TextView>(R.id.textShortMsgDialogText).text = messageText
            findViewById<Button>(R.id.btnShortMsgDialogConfirm).setOnClickListener {
                dismiss()
            }
        }
        // Outside touches are ignored; the confirm button dismisses the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        return v
    }

    fun setMessageText(message: String): ShortMsgDialog {
        // Read only in onCreateView, so a change after the view exists does not update the text.
        messageText = message
        return this
    }
}
