/*
 * Starts a session with patient pt-2001 chosen and builds AboutPatientActivity from the intent
 * that the workspace menu's "about patient" item produces. It waits until the meter list is
 * filled. It then checks the profile fields, the HbA1c target, the glucose ranges, the care area
 * and the meter serial. Finally, tapping the phone row must start a dial intent for the patient's
 * number.
 */
package com.belmerix.pmd.ui.module.about_patient

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.ChosenPatient
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The chosen patient's profile, opened from the workspace's menu. */
@RunWith(RobolectricTestRunner::class)
class AboutPatientTest {
    @Test
    fun showsTheChosenPatientsProfileAndDialsTheirPhone() {
        val session = ChosenPatient.start("pt-2001")
        val app = RuntimeEnvironment.getApplication()
        // The SIM is set ready before the screen is built, so the phone tap at the end runs with a
        // ready SIM.
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setSimState(TelephonyManager.SIM_STATE_READY)
        // session.menu turns the menu item's id into the intent that item starts.
        val about = Robolectric.buildActivity(AboutPatientActivity::class.java, session.menu(R.id.textTitleMoreMenuAboutPatient)).setup().get()
        fun text(id: Int) = about.findViewById<TextView>(id).text.toString()
        val meters = about.findViewById<LinearLayout>(R.id.linearAboutPatientMeterList)
        // The first serial is read from child 1, so the wait is for more than one child.
        idleUntil { meters.childCount > 1 }
        // In the China flavour the rows are still filled, and only the list's visibility differs.
        assertEquals(if (BuildConfig.IS_CHINA) View.GONE else View.VISIBLE, meters.visibility) // the China flavour hides the meters
        assertEquals("GM7001000001", ((meters.getChildAt(1) as ViewGroup).getChildAt(0) as TextView).text.toString())
        // contains is used, so the shown name may hold more than the given name.
        assertTrue(text(R.id.textAboutPatientName), text(R.id.textAboutPatientName).contains("John"))
        assertEquals("1958/04/12", text(R.id.textAboutPatientBirthDesc))
        assertEquals(about.getString(R.string.male), text(R.id.textAboutPatientGenderDesc))
        assertEquals(about.getString(R.string.type_2nd), text(R.id.textAboutPatientDiabetesTypeDesc))
        assertEquals("< 7.0 %", text(R.id.textAboutPatientHbA1cDesc))
        assertEquals(View.GONE, about.findViewById<View>(R.id.imgAboutPatientEditCareArea).visibility) // a patient-list clinic
        // Each range is "low - high" followed by the localised mg/dL unit string.
        assertEquals("80 - 130 " + about.getString(R.string.unit_mgdl), text(R.id.textAboutPatientACDesc))
        assertEquals("80 - 180 " + about.getString(R.string.unit_mgdl), text(R.id.textAboutPatientPCDesc))
        assertEquals("90 - 150 " + about.getString(R.string.unit_mgdl), text(R.id.textAboutPatientBedTimeDesc))
        // The first care-area row holds the ward at child 0 and the bed at child 1.
        val careArea = about.findViewById<LinearLayout>(R.id.linearAboutPatientCareArea).getChildAt(0) as ViewGroup
        assertEquals("Ward 5A", (careArea.getChildAt(0) as TextView).text.toString())
        assertEquals("5A-01", (careArea.getChildAt(1) as TextView).text.toString())

        about.findViewById<View>(R.id.constraintAboutPatientPhone).performClick()
        val dial = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number goes into the tel: URI unchanged, space included.
        assertEquals("tel:07700 900001", dial.data.toString())
    }
}
