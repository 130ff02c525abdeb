/*
 * Shows the full text of a raw resource, picked by the caller, in a single text view. The
 * companion's intent function stores the resource id as an intent extra and starts the activity.
 * onCreate inflates the layout, then initView opens that raw resource and sets its text, which
 * getResource reads as UTF-8 in 2048-char chunks.
 */
package com.belmerix.pmd.ui.module.privacy_policy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.belmerix.bionimeutils.IntentExtraInt
import com.belmerix.pmd.R
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.io.UnsupportedEncodingException

class PrivacyPolicyActivity : AppCompatActivity() {
    companion object {

        var Intent.resourceId by IntentExtraInt("resourceId")

        /**
         * Starts the activity itself rather than returning the intent, so callers only pass a
         * context and a raw resource id.
         */
        fun intent(context: Context, resourceId: Int) {
            val i = Intent(context, PrivacyPolicyActivity::class.java)
            i.resourceId = resourceId
            context.startActivity(i)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        initView()
    }

    fun initView() {
        findViewById<AppCompatTextView>(R.id.textPrivacyPolicyContent).text =
            getResource(resources.openRawResource(intent.resourceId))
    }

    private fun getResource(inputStream: InputStream): String {
        val writer = StringWriter()
        val buffer = CharArray(2048)
        try {
            val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
            var n: Int
            while (true) {
                // read gives the number of chars copied into the buffer, or -1 at end of input,
                // which is the only point where the stream is closed.
                n = reader.read(buffer)
                if (n < 0) {
                    inputStream.close()
                    break
                }
                writer.write(buffer, 0, n)
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // If reading throws, the error is printed and whatever text was copied before the failure
        // is returned, possibly an empty string.
        return writer.toString()
    }
}
