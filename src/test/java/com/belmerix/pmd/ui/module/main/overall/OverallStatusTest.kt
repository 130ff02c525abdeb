/*
 * Opens the overall-status tab on the prepared workspace and checks the patient panel and the
 * per-period statistics. It checks them for the default day range and for the recent-three range,
 * then the second pager page listing those days' readings. It first waits until every server
 * result for the patient is stored locally, since the statistics are expected to come from stored
 * rows.
 */
package com.belmerix.pmd.ui.module.main.overall

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.ui.module.main.MainActivity
import com.belmerix.pmd.ui.module.main.PatientWorkspace
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class OverallStatusTest {
    @Test
    fun patientInfoHbA1cAndStatisticsPerDayRange() {
        val server = PatientWorkspace.open()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.linearBottomNavigationTabOne).performClick()
        val results = DatabaseController.getDatabase(activity).provideResultLocalDataSource()
        idleUntil { server.results("pt-2001").all { results.isRecordHadExist(it["key"].asString) } }
        fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()
        // The count shown inside one statistic widget; null while the widget or its number view is
        // missing.
        fun count(statistic: Int) = activity.findViewById<View>(statistic)?.findViewById<TextView>(R.id.text_custom_statistics_num)?.text?.toString()
        // the server's seed readings of today may still lie ahead of the clock: only earlier days are counted here
        idleUntil { text(R.id.text_overall_status_patient_name) == "John Smith" && count(R.id.statisticDinnerBefore) == "1" }
        // The bed id, the HbA1c centre value and the bedtime count come from the seeded patient
        // and readings.
        assertEquals(listOf("5A-01", "7.4", "1"), listOf(text(R.id.text_overall_status_bed_id), text(R.id.textOverallStatusHa1cCenterValue), count(R.id.statisticBedTime)))

        activity.findViewById<View>(R.id.btn_recent_three).performClick()
        // The range change is detected by the dinner-before count turning blank, so the bedtime
        // count is read only after the new range has applied.
        idleUntil { count(R.id.statisticDinnerBefore) == "" }
        assertEquals("1", count(R.id.statisticBedTime))
        // the second page lists those days' readings, a row a day
        activity.findViewById<ViewPager2>(R.id.viewpager2_overall_content).currentItem = 1
        // The page is expected to list three rows, one for each day of the range.
        idleUntil { activity.findViewById<RecyclerView>(R.id.recyclerOverallReadings)?.adapter?.itemCount == 3 }
    }
}
