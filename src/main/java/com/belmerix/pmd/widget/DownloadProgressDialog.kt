/*
 * Builds an AlertDialog around an inflated download-progress layout that holds a message, a
 * percent label, a progress bar and a cancel button. setProgressText has to be called before
 * create(), because create() copies the message into the layout only once. setProgressStatus and
 * setOnCancelClick look up views in that layout, so they work only after create().
 */
package com.belmerix.pmd.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.belmerix.pmd.R
import com.belmerix.pmd.R.id as ViewIds

class DownloadProgressDialog(context: Context) : AlertDialog.Builder(context) {

    /**
     * Assigned only in create(); touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var view: View
    private var messageText: String = ""

    override fun create(): AlertDialog {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_download_progress, null)
        view.findViewById<AppCompatTextView>(ViewIds.textDownloadProgressDialogMessage).apply {
            text = messageText
        }
        setView(view)
        return super.create().apply {
            // Applied to the built dialog, not the builder, so back presses cannot cancel it.
            setCancelable(false)
        }
    }

    fun setProgressText(msg: String): DownloadProgressDialog {
        messageText = msg
        return this
    }

    fun setProgressStatus(percent: Int) {
        view.findViewById<AppCompatTextView>(ViewIds.textDownloadProgressDialogStatus).apply {
            // For percent 42 the label reads "42%" and the bar's progress becomes 42.
            text = "$percent%"
        }
        view.findViewById<ProgressBar>(ViewIds.progressBarDownloadProgressDialogLoading).apply {
            progress = percent
        }
    }

    fun setOnCancelClick(click: () -> Unit) {
        view.findViewById<AppCompatButton>(ViewIds.btnDownloadProgressDialogCancel).apply {
            setOnClickListener {
                click()
            }
        }
    }
}
