/*
 * Checks the landscape readings page. First the readings tab copies the server's results for the
 * patient into the local database. The activity is then rotated, and one day's row of the day list
 * is read column by column. Each row has nine period columns, from midnight to bedtime, compared
 * as joined texts. Finally the meal-mode button is expected to bring back the portrait readings
 * fragment.
 */
package com.belmerix.pmd.ui.module.main.landscape_readings

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.ui.module.main.MainActivity
import com.belmerix.pmd.ui.module.main.PatientWorkspace
import com.belmerix.pmd.ui.module.main.reading.BGReadingsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h1800dp")
class LandscapeReadingsTest {
    @Test
    fun rotationShowsTheStoredReadingsByDayAndPeriod() {
        val server = PatientWorkspace.open()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // the readings tab syncs the server's results into the database
        val results = DatabaseController.getDatabase(activity).provideResultLocalDataSource()
        // The test waits on the database, not the UI, because the landscape page shows stored
        // rows; every server key must exist locally before rotating.
        idleUntil { server.results("pt-2001").all { results.isRecordHadExist(it["key"].asString) } }
        // The qualifier switches the resources, and the configuration change delivers landscape to
        // the running activity.
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange(Configuration(activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        // At least two day rows are needed, because row 1 is read below.
        idleUntil { (activity.findViewById<ViewGroup>(R.id.recycler_landscape_readings)?.childCount ?: 0) >= 2 }
        val days = activity.findViewById<ViewGroup>(R.id.recycler_landscape_readings)
        // The column order follows the row's period order, Midnight through BedTime.
        val columns = listOf(R.id.linearItemLandscapeMidnight, R.id.linearItemLandscapeWake, R.id.linearItemLandscapeBreakfastAC,
            R.id.linearItemLandscapeBreakfastPC, R.id.linearItemLandscapeLunchAC, R.id.linearItemLandscapeLunchPC,
            R.id.linearItemLandscapeDinnerAC, R.id.linearItemLandscapeDinnerPC, R.id.linearItemLandscapeBedTime)
        // Joins all texts under each column, so an empty column gives an empty string.
        fun row(i: Int) = columns.map { texts(days.getChildAt(i).findViewById(it)).joinToString() }
        // yesterday's row (today's seed readings may still lie ahead of the clock)
        assertEquals(listOf("", "", "128", "", "", "196", "", "", "144"), row(1))

        // The meal-mode button is expected to leave landscape mode for the readings fragment.
        activity.findViewById<View>(R.id.btnLandscapeReadingsChangeMealMode).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag(BGReadingsFragment::class.java.simpleName)!!.isVisible }
    }

    /**
     * Collects leaf texts depth first; leaves that are not TextViews add nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
}
