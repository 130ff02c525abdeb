/*
 * Builds a non-cancelable dialog that reports a loading problem and offers retry, wait, logout and
 * log-export actions, each forwarded to a RetryListener. create() inflates the layout and stores
 * it in view, so the setters must be called after create(), and listener must be assigned before
 * any button is tapped. A Retry tap disables the button, switches the layout to its loading state
 * and starts a per-second countdown on the button text. setLoadingFail switches to the failure
 * state and restores the button. The handler and runnable fields hold the running countdown so
 * stopRetryTimer can cancel it.
 */
package com.belmerix.pmd.widget

import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belmerix.bionimeutilsandroid.extension.inVisible
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.pmd.R

class RetryLoadingDialog(context: Context, val message: String) : AlertDialog.Builder(context) {
    /**
     * Base label for the Retry button; setRetryTime appends the remaining seconds to it, so the
     * button shows "(29)" alone if setRetryBtnText was never called.
     */
    private var retryBtnText = ""
    lateinit var listener: RetryListener
    lateinit var view: View

    /**
     * Non-null only while a countdown is running; startRetryTimer checks it so it does not start a
     * second one.
     */
    var handler: Handler? = null
    private var runnable: Runnable? = null

    interface RetryListener {
        fun onRetryClick()
        fun onWaitClick()
        fun onLogoutClick()
        fun onLogExportClick()
    }

    override fun create(): AlertDialog {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_retry_loading, null)
        view.findViewById<AppCompatTextView>(R.id.textRetryLoadingDialogMessage)
            .text = message
        // Disabling first keeps the button inert until the countdown ends, so repeated taps cannot
        // fire onRetryClick again.
        view.findViewById<AppCompatButton>(R.id.btnRetryLoadingDialogRetry).setOnClickListener {
            startRetryTimer()
            setRetryView()
            listener.onRetryClick()
        }

        view.findViewById<AppCompatTextView>(R.id.textRetryLoadingDialogWait)
                .setOnClickListener {
                    listener.onWaitClick()
                }

        view.findViewById<AppCompatTextView>(R.id.textRetryLoadingDialogLogout)
                .setOnClickListener {
                    listener.onLogoutClick()
                }

        view.findViewById<AppCompatButton>(R.id.btnRetryLoadingDialogSendLog)
                .setOnClickListener {
                    // Disabled at once so repeated taps do not request several exports.
                    it.isEnabled = false
                    listener.onLogExportClick()
                }

        view.findViewById<AppCompatTextView>(R.id.textRetryLoadingDialogWait).apply {
            // Assigning flags replaces all paint flags, including anti-aliasing, so the next line
            // switches anti-aliasing back on.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }

        view.findViewById<AppCompatTextView>(R.id.textRetryLoadingDialogLogout).apply {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }

        view.findViewById<AppCompatTextView>(R.id.textRetryLoadingDialogWait).apply {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }

        view.findViewById<AppCompatTextView>(R.id.textRetryLoadingDialogLogout).apply {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }
        setView(view)
        val dialog = super.create()
        // Back presses and outside touches do not close the dialog; it stays until dismissed in
        // code.
        dialog.setCancelable(false)
        dialog.window?.let { window ->
            window.setBackgroundDrawableResource(R.color.transparency_100)
            // setPadding takes pixels, so these margins are not scaled by screen density.
            window.decorView.setPadding(40, 10, 40, 10)
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Writing the attributes back applies the changed gravity and size to the window.
            dialog.window?.attributes = layoutParams
        }
        return dialog
    }

    fun setRetryBtnText(text: String) {
        view.findViewById<AppCompatButton>(R.id.btnRetryLoadingDialogRetry)
                .apply {
                    if (this != null) {
                        this.text = text
                    }
                }
        retryBtnText = text
    }

    fun setWaitBtnText(text: String) {
        view.findViewById<AppCompatTextView>(R.id.textRetryLoadingDialogWait)
                .apply {
                    this.text = text
                    paint.flags = Paint.UNDERLINE_TEXT_FLAG
                    paint.isAntiAlias = true
                }
    }

    /**
     * Failure state: shows logout and log export instead of wait and the fail icon instead of the
     * spinner, then resets the Retry label and re-enables the button.
     */
    fun setLoadingFail() {
        showButton()
        view.findViewById<AppCompatTextView>(R.id.textRetryLoadingDialogLogout).visible()
        view.findViewById<AppCompatTextView>(R.id.textRetryLoadingDialogWait).inVisible()
        view.findViewById<AppCompatImageView>(R.id.imgRetryLoadingDialogFail).visible()
        view.findViewById<ProgressBar>(R.id.progressRetryLoadingDialog).inVisible()
        view.findViewById<AppCompatButton>(R.id.btnRetryLoadingDialogSendLog).visible()
        clearRetryRemainTime()
    }

    private fun setRetryView() {
        showButton()
        view.findViewById<AppCompatTextView>(R.id.textRetryLoadingDialogLogout).inVisible()
        view.findViewById<AppCompatTextView>(R.id.textRetryLoadingDialogWait).visible()
        view.findViewById<AppCompatImageView>(R.id.imgRetryLoadingDialogFail).inVisible()
        view.findViewById<ProgressBar>(R.id.progressRetryLoadingDialog).visible()
        view.findViewById<AppCompatButton>(R.id.btnRetryLoadingDialogSendLog).inVisible()

        // A String argument resolves to this class's setMessage, which writes into the custom
        // view's text view rather than the builder's own message.
        setMessage(context.getString(R.string.loading))
    }

    fun setRetryTime(times: Int) {
        view.findViewById<AppCompatButton>(R.id.btnRetryLoadingDialogRetry).apply {
            if (this != null) {
                // With base text "Retry" and 12 seconds left, the button reads "Retry(12)".
                text = "$retryBtnText($times)"
            }
        }
    }

    fun setMessage(message: String) {
        view.findViewById<AppCompatTextView>(R.id.textRetryLoadingDialogMessage).apply {
            if (this != null) {
                this.text = message
            }
        }
    }

    fun clearRetryRemainTime() {
        view.findViewById<AppCompatButton>(R.id.btnRetryLoadingDialogRetry).apply {
            if (this != null) {
                text = retryBtnText
            }
        }

        view.findViewById<AppCompatButton>(R.id.btnRetryLoadingDialogRetry).apply {
            if (this != null) {
                isEnabled = true
            }
        }
    }

    /**
     * If a countdown is already running, the button is still disabled but the running countdown
     * continues unchanged.
     */
    private fun startRetryTimer() {
        //disable retry btn
        view.findViewById<AppCompatButton>(R.id.btnRetryLoadingDialogRetry).apply {
            if (this != null) {
                isEnabled = false
            }
        }
        // Captured by the runnable, starting at 30 seconds.
        var retryTime = 30
        if (handler == null) {
            val newHandler = Handler()
            runnable = object : Runnable {
                override fun run() {
                    // The first tick runs at once and turns 30 into 29 and shows it. Ticks repeat
                    // each second until 0 is shown. The tick after that, about 30 seconds after
                    // the tap, restores the label, re-enables the button and clears handler.
                    if (retryTime > 0) {
                        retryTime--
                        setRetryTime(retryTime)
                        newHandler.postDelayed(this, 1000)
                    } else {
                        clearRetryRemainTime()
                        newHandler.removeCallbacks(this)
                        handler = null
                    }
                }
            }
            newHandler.postDelayed(runnable as Runnable, 0)
            handler = newHandler
        }
    }

    /**
     * Only removes pending ticks and lets the next Retry start a new countdown. The button text and
     * enabled state are left as they are.
     */
    fun stopRetryTimer() {
        runnable?.let {
            handler?.removeCallbacks(it)
        }
        handler = null
    }

    fun hideButton() {
        view.findViewById<ConstraintLayout>(R.id.constraintRetryLoadingDialogButton).apply {
            if (this != null) {
                inVisible()
            }
        }
    }

    fun showButton() {
        view.findViewById<ConstraintLayout>(R.id.constraintRetryLoadingDialogButton).apply {
            if (this != null) {
                visible()
            }
        }
    }
}
