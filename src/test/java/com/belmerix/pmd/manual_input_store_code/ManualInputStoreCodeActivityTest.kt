/*
 * Each case builds CodeScannerActivity in warranty mode and taps its store-code link. It then
 * builds ManualInputStoreCodeActivity from the intent the scanner started for a result, types a
 * code and presses one of its buttons. Activities built separately in Robolectric do not pass
 * results to each other, so the helper hands the result back by hand, and only when the manual
 * screen is finishing. Three cases follow: a code that is refused, an accepted code that returns
 * upper-cased, and a skip that cancels with a flag.
 */
package com.belmerix.pmd.manual_input_store_code

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.belmerix.pmd.R
import com.belmerix.pmd.ui.module.code_scanner.CodeScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ManualInputStoreCodeActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Opens the warranty scanner and its store-code screen, types the code and presses the button there. */
    private fun typeStoreCode(code: String, button: Int): Pair<CodeScannerActivity, ManualInputStoreCodeActivity> {
        // The "codeScannerType" extra set to "warranty" selects the warranty flow on the scanner.
        val scanner = Robolectric.buildActivity(CodeScannerActivity::class.java,
            Intent(app, CodeScannerActivity::class.java).putExtra("codeScannerType", "warranty")).setup().get()
        scanner.findViewById<View>(R.id.textCodeScannerInputTheStoreCode).performClick()
        // The recorded request keeps the exact intent, which is reused both to build the manual
        // screen and to match the result.
        val request = shadowOf(scanner).nextStartedActivityForResult
        val manual = Robolectric.buildActivity(ManualInputStoreCodeActivity::class.java, request.intent).setup().get()
        manual.findViewById<EditText>(R.id.editManualInputStoreCodeInputCode).setText(code)
        manual.findViewById<View>(button).performClick()
        // A refused code leaves the manual screen open, so no result is passed back in that case.
        if (manual.isFinishing) shadowOf(scanner).receiveResult(request.intent, shadowOf(manual).resultCode, shadowOf(manual).resultIntent)
        return scanner to manual
    }

    /** A store code typed by hand goes back through the warranty scanner; an illegal one is refused. */
    @Test
    fun typedStoreCodeIsReturnedThroughTheScanner() {
        // This code is expected to be rejected: the screen shows the not_legal_supplier toast.
        val (refusing, refused) = typeStoreCode("store_01", R.id.textManualInputStoreCodeNext)
        assertEquals(app.getString(R.string.not_legal_supplier), ShadowToast.getTextOfLatestToast())
        // Neither activity may finish on a refused code.
        assertFalse(refused.isFinishing || refusing.isFinishing)

        val (scanner, _) = typeStoreCode("store001", R.id.textManualInputStoreCodeNext)
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        // "store001" was typed, yet the scanner's result carries "STORE001".
        assertEquals("STORE001", shadowOf(scanner).resultIntent.getStringExtra("result"))

        // An empty code is enough here because the skip button is pressed instead of "next".
        val (skipped, _) = typeStoreCode("", R.id.textIncludeScanQRCodeSkipButton)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(skipped).resultCode)
        // The extra tells the caller that the skip button, not a failure, led to the cancel.
        assertTrue(shadowOf(skipped).resultIntent.getBooleanExtra("isSkipButton", false))
    }
}
