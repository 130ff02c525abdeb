/*
 * Builds a dialog that cannot be cancelled, showing a unit's name and avatar with a continue
 * button and an underlined link. The layout is inflated inside create, so create must run before
 * setOnButtonClick, setHyperLinkClick, setUnitName or setUnitImage. Each of those looks up views
 * in that layout, and calling one earlier throws because view is not yet initialised.
 */
package com.belmerix.pmd.widget

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belmerix.pmd.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions

class CheckUnitDialog(context: Context) : AlertDialog.Builder(context) {

    lateinit var view: View
    private lateinit var clinicAvatar: ImageView

    override fun create(): AlertDialog {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_unit_check, null)
        clinicAvatar = view.findViewById(R.id.imgDialogUnitCheckAvatar)

        setView(view)
        val dialog = super.create()
        dialog.setCancelable(false)
        return dialog
    }

    /**
     * This is a plain button in the custom layout, not an AlertDialog button, so clicking it does
     * not dismiss the dialog by itself. The callback receives only Unit.
     */
    fun setOnButtonClick(text: String, positive: ((Unit) -> Unit)? = null) {
        view.findViewById<Button>(R.id.btnDialogUnitCheckContinue).apply {
            setOnClickListener {
                positive?.invoke(Unit)
            }
            this.text = text
        }
    }

    fun setHyperLinkClick(text: String, positive: ((Unit) -> Unit)? = null) {
        view.findViewById<TextView>(R.id.textDialogUnitCheckCancel).apply {
            setOnClickListener {
                positive?.invoke(Unit)
            }
            /*
             In Android 7.0, there is a new signature for fromHtml() that takes a flags parameter.
             Pass FROM_HTML_MODE_LEGACY to fromHtml() in order to match the old behavior.
             */
            val hyper = "<u>" + text + "</u>"
            // The u tags added above make the text render underlined, so it looks like a link.
            this.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {


                Html.fromHtml(hyper, Html.FROM_HTML_MODE_LEGACY);
            } else {
                Html.fromHtml(hyper)
            }
        }
    }

    fun setUnitName(clinicName: String) {
        view.findViewById<TextView>(R.id.textDialogUnitCheckName).text = clinicName
    }

    /**
     * Glide shows the default clinic avatar while the image loads and if the load fails.
     */
    fun setUnitImage(glideUrl: GlideUrl) {
        val options = RequestOptions()
            .error(R.drawable.default_clinic_avatar)
            .placeholder(R.drawable.default_clinic_avatar)
        Glide.with(context)
            .load(glideUrl)
            .apply(options)
            .into(view.findViewById<CircleImageView>(R.id.imgDialogUnitCheckAvatar) as ImageView)
    }


}
