/*
 * Drives one build from login through the patient list into the main screen and checks each place
 * where the flavours differ against BuildConfig.IS_CHINA. Each expected value is chosen from that
 * flag at run time, so the same test passes in either flavour and only checks the flavour it was
 * compiled into. The main screen is built from the intent that the patient row's click started,
 * and the tab check waits until both tabs exist.
 */
package com.belmerix.pmd.ui.module.main.reading

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.logIn
import com.belmerix.pmd.ui.module.main.MainActivity
import com.belmerix.pmd.ui.module.patient.event.PatientEventActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The patient screens in the flavour the suite was built for: the China flavour hides "Collect or test" and shows the
 * info entry of the side menu, and puts the readings table before the list; the international flavour the other way.
 */
@RunWith(RobolectricTestRunner::class)
class FlavourReadingsTest {
    @Test
    fun patientScreensTakeTheFlavoursBranches() {
        ClinicStandIn.start()
        val patients = logIn().get() as PatientEventActivity
        val china = BuildConfig.IS_CHINA
        assertEquals(if (china) View.GONE else View.VISIBLE, patients.findViewById<View>(R.id.btnPatientEventCollectOrTest).visibility)
        assertEquals(if (china) View.VISIBLE else View.GONE, patients.findViewById<View>(R.id.constraintPatientMenuInfo).visibility)

        patients.findViewById<View>(R.id.btnPatientEventSearchPatient).performClick()
        val list = patients.findViewById<RecyclerView>(R.id.recycler_patient_event)
        // The list is measured and laid out by hand inside the condition, at 1080 by 5000 pixels,
        // because childCount counts only rows that have been laid out; without this the list can
        // stay childless however long the test waits.
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1080, 5000); list.childCount > 0 }
        list.getChildAt(0).performClick()
        // peekNextStartedActivity looks at the queued intent without taking it, so
        // nextStartedActivity on the next line still finds it.
        idleUntil { shadowOf(patients).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(patients).nextStartedActivity).setup().get()
        idleUntil { main.findViewById<TabLayout>(R.id.tabBGReadings)?.tabCount == 2 }
        val tabs = main.findViewById<TabLayout>(R.id.tabBGReadings)
        val order = listOf(R.string.readings_tab_list, R.string.readings_tab_form).map { main.getString(it) }
        // Both titles are resolved from resources in the running locale and compared in tab order,
        // so the check holds whatever language the strings are in.
        assertEquals(if (china) order.reversed() else order, (0..1).map { tabs.getTabAt(it)!!.text.toString() })
    }
}
