/*
 * Checks that the privacy screen shows a raw text resource exactly. A plain activity calls the
 * screen's intent helper, and the intent it started is used to build the screen under Robolectric.
 * The text view's content must equal the resource read straight from resources.
 */
package com.belmerix.pmd.ui.module.privacy_policy

import android.app.Activity
import android.widget.TextView
import com.belmerix.pmd.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A screen nothing in the app starts, started through its own helper with the app's privacy text. */
@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyTest {
    @Test
    fun showsThePrivacyText() {
        val caller = Robolectric.setupActivity(Activity::class.java)
        PrivacyPolicyActivity.intent(caller, R.raw.warranty_privacy_text_en_20170501)
        // Calling the helper starts the screen, so the intent used here is the one Robolectric
        // recorded as started on the caller.
        val screen = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val shown = screen.findViewById<TextView>(R.id.textPrivacyPolicyContent).text.toString()
        val text = caller.resources.openRawResource(R.raw.warranty_privacy_text_en_20170501).reader().readText()
        assertTrue(shown.startsWith("Limited Warranty"))
        assertTrue(shown == text)
    }
}
