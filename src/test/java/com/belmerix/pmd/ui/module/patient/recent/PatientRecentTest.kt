package com.belmerix.pmd.ui.module.patient.recent

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.pmd.ChosenPatient
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.ui.module.patient.event.PatientEventActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A screen nothing in the app starts: PatientEventActivity.onPatientEventClick opens it, and nothing calls
 * that. It lists the patients with a reading measured in the last 3 days on opening, and in the last 7 or 14 days from
 * the day bar.
 */
@RunWith(RobolectricTestRunner::class)
class PatientRecentTest {
    @Test
    fun listsThePatientsMeasuredInTheChosenDays() {
        // Peter Novak's only reading is six days old; choosing him syncs it into the database
        val session = ChosenPatient.start("pt-2005")
        val list = session.list as PatientEventActivity
        val results = DatabaseController.getDatabase(list).provideResultLocalDataSource()
        idleUntil { session.server.results("pt-2005").all { results.isRecordHadExist(it["key"].asString) } }
        list.onPatientEventClick(0)
        val recent = Robolectric.buildActivity(PatientRecentActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("Recent Patients", recent.findViewById<TextView>(R.id.txt_event_name).text.toString())
        idleUntil { recent.findViewById<RecyclerView>(R.id.recycler_view_patient).adapter != null }
        assertEquals(listOf<String>(), names(recent))

        recent.findViewById<TextView>(R.id.btn_recent_seven).performClick()
        idleUntil { names(recent).isNotEmpty() }
        assertEquals(listOf("Peter Novak"), names(recent))
        recent.findViewById<TextView>(R.id.btn_recent_three).performClick()
        idleUntil { names(recent).isEmpty() }
    }

    private fun names(activity: Activity): List<String> {
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler_view_patient)
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 2000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(R.id.txt_name).text.toString() }
    }
}
