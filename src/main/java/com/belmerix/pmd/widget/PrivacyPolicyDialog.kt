/*
 * Builds a non-cancelable agreement dialog with a title, an HTML message and two underlined links
 * that each open a WebViewDialog on a formatted URL. The title and message strings are resolved
 * once at construction, while the views are inflated and wired only when create() runs, so each
 * call builds fresh views. The agree and disagree buttons are registered through positive and
 * negative without callbacks. The fragment manager passed in is used only to show the web dialogs.
 */
package com.belmerix.pmd.widget

import android.content.Context
import android.graphics.Paint
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import com.belmerix.pmd.R

class PrivacyPolicyDialog(
    private val fragmentManager: FragmentManager,
    context: Context,
    customTitle: String? = null
) : AlertDialog.Builder(context) {

    /**
     * A non-null customTitle is used as is, even if empty; otherwise the title resource is
     * formatted with the service agreement and privacy policy names.
     */
    private var titleText = if (customTitle == null) context.getString(
        R.string.privacy_policy_title,
        context.getString(R.string.service_agreement_text),
        context.getString(R.string.privacy_policy_text)
    ) else customTitle
    private var messageText =
        context.getString(
            R.string.privacy_policy_content,
            context.getString(R.string.privacy_policy_text),
            context.getString(R.string.service_agreement_text)
        )

    override fun create(): AlertDialog {

        val titleView =
            LayoutInflater.from(context).inflate(R.layout.dialog_privacy_policy_title, null)
        titleView.findViewById<AppCompatTextView>(R.id.textPrivacyPolicyDialogTitle).text = titleText

        val contentView =
            LayoutInflater.from(context).inflate(R.layout.dialog_privacy_policy_message, null)

        contentView.findViewById<AppCompatTextView>(R.id.textPrivacyPolicyDialogMessage).apply {
            movementMethod = LinkMovementMethod.getInstance()
            // Legacy-mode HTML parsing turns the message into spans, and the link movement method
            // makes any anchor spans in it respond to taps.
            text = HtmlCompat.fromHtml(messageText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        contentView.findViewById<AppCompatTextView>(R.id.textPrivacyPolicyDialogPrivacyPolicyLink).apply {
            text = context.getString(R.string.privacy_policy_text)
            // Assigning flags replaces every paint flag rather than adding one, which also clears
            // anti-aliasing, so the next line turns it back on.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }
        contentView.findViewById<AppCompatTextView>(R.id.textPrivacyPolicyDialogServiceAgreementLink).apply {
            text = context.getString(R.string.service_agreement_text)
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }

        contentView.findViewById<AppCompatTextView>(R.id.textPrivacyPolicyDialogServiceAgreementLink)
            .setOnClickListener {
                // Formats the URL resource with a fixed language code argument; both links show
                // their dialog under the same fragment tag.
                val url = context.getString(R.string.service_agreement_url, "zh-cn")
                val titleName = context.getString(R.string.service_agreement_text)
                WebViewDialog(
                    url = url,
                    title = titleName, context = context
                ).apply {
                    setCanceledOnTouchOutside(false)
                }.show(fragmentManager, "WebViewDialog")
            }
        contentView.findViewById<AppCompatTextView>(R.id.textPrivacyPolicyDialogPrivacyPolicyLink)
            .setOnClickListener {
                val url = context.getString(R.string.privacy_policy_url, "zh-cn")
                val titleName = context.getString(R.string.privacy_policy_text)
                WebViewDialog(url = url, title = titleName, context = context).apply {
                    setCanceledOnTouchOutside(false)
                }.show(fragmentManager, "WebViewDialog")
            }

        // No callbacks are passed, so each button only closes the dialog, as AlertDialog buttons
        // do by default.
        positive(text = context.getString(R.string.privacy_policy_agree))
        negative(text = context.getString(R.string.privacy_policy_disagree))

        setCustomTitle(titleView)
        setView(contentView)

        // Set on the built dialog, so back presses and outside taps do not dismiss it and a button
        // must be pressed.
        return super.create().apply {
            setCancelable(false)
        }
    }

    /**
     * Inside apply, this is the builder, so a given callback receives this PrivacyPolicyDialog;
     * the builder is returned for chaining.
     */
    private fun positive(text: String, positive: ((PrivacyPolicyDialog) -> Unit)? = null) =
        apply {
            setPositiveButton(text) { _, _ ->
                positive?.invoke(this)
            }
        }

    private fun negative(text: String, negative: ((PrivacyPolicyDialog) -> Unit)? = null) =
        apply {
            setNegativeButton(text) { _, _ ->
                negative?.invoke(this)
            }
        }

}
