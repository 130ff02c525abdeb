/*
 * Builds an AlertDialog with a title and a number entry field, and hands the entered text to
 * callbacks wired to its done and cancel labels. The views exist only after create() has inflated
 * them, so setOnSendClick and setOnCancelClick must follow create(). Neither listener closes the
 * dialog, so the callbacks have to.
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
import com.belmerix.pmd.R.id as ViewIds

class EditNumberDialog(context: Context, private val title: String) : AlertDialog.Builder(context) {

    private lateinit var view: View
    private lateinit var editView: AppCompatEditText

    override fun create(): AlertDialog {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_number, null, false)
        setView(view)
        editView = view.findViewById(ViewIds.editDialogEditNumberValue)
        view.findViewById<AppCompatTextView>(ViewIds.textDialogEditNumberTitle).apply {
            text = title
        }
        KeyboardUtils.showSoftInput(editView)
        return super.create()
    }

    fun setOnSendClick(click: (String) -> Unit) {
        view.findViewById<AppCompatTextView>(ViewIds.textDialogEditNumberDone).setOnClickListener {
            // Passes the raw text without parsing it; an empty field gives an empty string.
            click(editView.text.toString())
        }
    }

    fun setOnCancelClick(click: () -> Unit) {
        view.findViewById<AppCompatTextView>(ViewIds.textDialogEditNumberCancel).setOnClickListener {
            click()
        }
    }
}
