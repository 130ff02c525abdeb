/*
 * Builds the warranty info screen with the extras the meter screen's learn-more link sends: a
 * status of none and an empty date. It checks that the raw terms text is shown in full, the expiry
 * date is not visible, and a click on the close control finishes the activity.
 */
package com.belmerix.pmd.ui.module.register_warranty.warranty_info

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.belmerix.pmd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WarrantyInfoActivityTest {
    @Test
    fun showsTheWarrantyTermsFromTheMeterScreensLearnMoreLink() {
        val app = RuntimeEnvironment.getApplication()
        // As MeterInfoActivity opens it: WarrantyInfoActivity.intent(this, "none", "")
        val intent = Intent(app, WarrantyInfoActivity::class.java).putExtra("warrantyStatus", "none").putExtra("date", "")
        val activity = Robolectric.buildActivity(WarrantyInfoActivity::class.java, intent).setup().get()
        val terms = app.resources.openRawResource(R.raw.warranty_privacy_text_en_20170501).reader().readText()
        assertEquals(terms, activity.findViewById<TextView>(R.id.textWarrantyDetail).text.toString())
        // isShown is false when this view or any parent is not visible, so the check holds
        // whichever of them the screen hides.
        assertFalse(activity.findViewById<View>(R.id.textWarrantyExpiredDate).isShown)
        // performClick runs the click listener at once on this thread, so isFinishing can be read
        // on the next line.
        activity.findViewById<View>(R.id.linearCloseWarranty).performClick()
        assertTrue(activity.isFinishing)
    }
}
