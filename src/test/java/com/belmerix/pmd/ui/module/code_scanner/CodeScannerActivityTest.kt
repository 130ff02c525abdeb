/*
 * Checks what CodeScannerActivity hands back for each value of its codeScannerType extra. open
 * builds and fully sets up the activity. read opens a scanner, feeds it one camera frame
 * containing a QR code, waits for it to finish, and then requires RESULT_OK and returns the result
 * intent. CAMERA is granted first. The loops then compare results per type, and the last steps
 * press the manual, skip and dismiss controls on separate instances.
 */
package com.belmerix.pmd.ui.module.code_scanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.specificAction.OperatorLoginFormat
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.ui.module.login.qrFrame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CodeScannerActivityTest {
    /**
     * The one application instance serves both the intents and the permission grant.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * setup() runs create, start and resume, so the views and the camera path are live before a
     * frame is offered.
     */
    private fun open(type: String): ActivityController<CodeScannerActivity> =
        Robolectric.buildActivity(CodeScannerActivity::class.java,
            Intent(app, CodeScannerActivity::class.java).putExtra("codeScannerType", type)).setup()

    /** What the scanner of the type hands back after its camera saw a QR code of the text. */
    private fun read(type: String, text: String): Intent {
        val scanner = open(type).get()
        // The frame is offered only after open, so the running scanner is there to decode it.
        QRCodeView.offerCameraFrame(qrFrame(text))
        // Decoding and finishing happen asynchronously, so the test polls until the activity
        // finishes.
        idleUntil { scanner.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        return shadowOf(scanner).resultIntent
    }

    /** Each scanner type returns what its caller expects (the China flavour offers no fast login: the text). */
    @Test
    fun eachScannerTypeReturnsWhatItsCallerExpects() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val fastLogin = """{"type":"OperatorFastLogin","data":{"operator":"nurse01","domain":"https://clinic.example","instituteCode":"democlinic"}}"""
        // Only these two types turn a fast-login JSON into an OperatorLoginFormat parcelable, and
        // only outside the China flavour.
        for (type in listOf("medical", "operator")) {
            val answer = read(type, fastLogin)
            if (BuildConfig.IS_CHINA) assertEquals(fastLogin, answer.getStringExtra("result"))
            else assertEquals(OperatorLoginFormat("nurse01", "https://clinic.example", "democlinic"), answer.getParcelableExtra<OperatorLoginFormat>("specificActionResult"))
            // Plain text and JSON with another type come back unchanged under "result".
            assertEquals("democlinic", read(type, "democlinic").getStringExtra("result"))
            assertEquals("""{"type":"Other"}""", read(type, """{"type":"Other"}""").getStringExtra("result"))
        }
        // These types return even fast-login JSON as plain text.
        for (type in listOf("server", "search_patient", "indicate_patient", "warranty")) {
            assertEquals(fastLogin, read(type, fastLogin).getStringExtra("result"))
        }

        val search = open("search_patient").get()
        assertEquals(app.getString(R.string.search_patient), search.findViewById<TextView>(R.id.textCodeScannerTitle).text.toString())
        search.findViewById<View>(R.id.constraintCodeScannerManual).performClick()
        // The manual option finishes with result code 5000 rather than RESULT_OK.
        assertEquals(5000, shadowOf(search).resultCode)

        val warranty = open("warranty").get()
        // For warranty the manual option is not shown; a skip button is offered instead.
        assertFalse(warranty.findViewById<View>(R.id.constraintCodeScannerManual).isShown)
        warranty.findViewById<View>(R.id.textIncludeScanQRCodeSkipButton).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(warranty).resultCode)
        // Skip also cancels, but sets isSkipButton to true, which tells it apart from a plain
        // dismiss.
        assertTrue(shadowOf(warranty).resultIntent.getBooleanExtra("isSkipButton", false))

        val medical = open("medical").get()
        medical.findViewById<View>(R.id.linearCodeScannerDismiss).performClick()
        assertTrue(medical.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(medical).resultCode)
    }
}
