/*
 * Shows a warranty screen built from two sources. The launching intent carries a status string and
 * a date, which decide how the expiry line and subtitle appear. The clinic configuration's locale
 * picks which raw warranty privacy text is read and shown below. onCreate runs initView, then
 * initParam. Inside initParam, receiveIntent must fill the status and date fields before
 * setWarrantyContent reads them. The config repository is created lazily, on first use inside
 * getWarrantyPrivacy.
 */
package com.belmerix.pmd.ui.module.register_warranty.warranty_info

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.LinearLayout
import android.widget.TextView
import com.belmerix.bionimeutils.IntentExtraString
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.network.NetworkController
import com.belmerix.pmd.R
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.ui.base.BaseActivity
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.util.TimeZone

class WarrantyInfoActivity : BaseActivity() {

//==================================================================================================
//      Param, View
//==================================================================================================

    private var status = "none"
    /**
     * Stays empty when the intent has no date extra. Likewise status keeps its "none" default,
     * which setWarrantyContent handles like any unknown status by hiding both warranty views.
     */
    private var date = ""

    // ================Companion================
    companion object {
        var Intent.warrantyStatus by IntentExtraString("warrantyStatus")
        var Intent.date by IntentExtraString("date")

        /**
         * Starts the activity directly; both strings are stored as intent extras and read back by
         * receiveIntent.
         */
        fun intent(context: Context, warrantyStatus: String, date: String) {
            val i = Intent(context, WarrantyInfoActivity::class.java)
            i.warrantyStatus = warrantyStatus
            i.date = date
            context.startActivity(i)
        }
    }

    // ================Repository================
    private val configRepository: IConfigRepository by lazy {
        ConfigRepository.getInstance(
            databaseManager.provideConfigLocalDataSource(),
            NetworkController.getInstance(this).provideClinicRemoteDataSource(),
            AppExecutors
        )
    }

//==================================================================================================
//      Lifecycle
//==================================================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_warranty_info)

        initView()
        initParam()
    }

//==================================================================================================
//      Init
//==================================================================================================

    override fun initParam() {
        // Must come first so status and date hold the intent values before setWarrantyContent uses
        // them.
        receiveIntent(intent)
        setWarrantyContent()

        findViewById<TextView>(R.id.textWarrantyDetail).text = getWarrantyPrivacy()
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.linearCloseWarranty).setOnClickListener {
            onBackPressed()
        }
    }

//==================================================================================================
//      Associate
//==================================================================================================

    private fun receiveIntent(receiveIntent: Intent) {
        // A missing extra leaves the matching field at its default instead of overwriting it with
        // null.
        receiveIntent.warrantyStatus?.let {
            status = it
        }
        receiveIntent.date?.let {
            date = it
        }
    }

    private fun setWarrantyContent() {
        status.also {
            // Only the exact strings "covered" and "expirated" are matched. "covered" shows the
            // subtitle and formats the date into the warranty_date string. "expirated" hides the
            // subtitle and appends the date in bold after the warranty_limited text. Any other
            // value hides both views.
            when (it) {
                "covered" -> {
                    findViewById<TextView>(R.id.textWarrantySubtitle).visible()
                    findViewById<TextView>(R.id.textWarrantyExpiredDate).text = String.format(
                        getString(R.string.warranty_date), date
                    )
                }
                "expirated" -> {
                    findViewById<TextView>(R.id.textWarrantySubtitle).gone()
                    findViewById<TextView>(R.id.textWarrantyExpiredDate).text =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(
                                getString(R.string.warranty_limited) +
                                        " <b>" + date + "</b>", Html.FROM_HTML_MODE_LEGACY
                            )
                        } else {
                            Html.fromHtml(
                                getString(R.string.warranty_limited) +
                                        " <b>" + date + "</b>"
                            )
                        }
                }
                else -> {
                    findViewById<TextView>(R.id.textWarrantySubtitle).gone()
                    findViewById<TextView>(R.id.textWarrantyExpiredDate).gone()
                }
            }
        }
    }

    private fun getWarrantyPrivacy(): String {
        // The Taiwan check must come before isZhCN, because isZhCN matches every locale containing
        // "zh". For example, "zh_TW" with default zone Asia/Taipei gives the TW text, "zh_TW" in
        // any other zone gives the CN text, and "en_US" gives the English text.
        val inputStream = configRepository.clinicConfiguration.locale.let {
            when {
                isZhTW(it) -> resources.openRawResource(R.raw.warranty_privacy_text_tw_20210507)
                isZhCN(it) -> resources.openRawResource(R.raw.warranty_privacy_text_cn_20190124)
                else -> resources.openRawResource(R.raw.warranty_privacy_text_en_20170501)
            }
        }
        val writer = StringWriter()
        val buffer = CharArray(1024)
        try {
            val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
            var n: Int
            // The assignment inside the condition stores each read count in n. The loop stops when
            // read returns -1 at end of input.
            while ((reader.read(buffer)).also { n = it } >= 0) {
                writer.write(buffer, 0, n)
            }
            // Reached only after a complete read; an exception skips the close and jumps to the
            // catch blocks.
            inputStream.close()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // On a read error the text copied so far is returned, which may be empty.
        return writer.toString()
    }

    private fun isZhTW(locale: String): Boolean {
        // All three checks must hold. Both substring tests ignore case, and the device's default
        // time zone id must equal "Asia/Taipei" exactly.
        return locale.contains("zh", true) &&
                locale.contains("tw", true) &&
                TimeZone.getDefault().id == "Asia/Taipei"
    }

    private fun isZhCN(locale: String): Boolean{
        // True for any locale containing "zh" in any case, Taiwan ones included, so it only works
        // as a fallback after isZhTW.
        return locale.contains("zh", true)
    }
}
