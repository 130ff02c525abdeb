/*
 * Opens the biomarker tab of MainActivity on the prepared workspace and waits for the table's
 * blood-pressure cells to show the server's two records, newest first. It then taps the older
 * record's cell and checks that CreateAndEditBiomarkActivity is started. That record must arrive
 * as JSON in the biomarkData extra, with its systolic value intact.
 */
package com.belmerix.pmd.ui.module.main.biomark

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.ui.module.main.MainActivity
import com.belmerix.pmd.ui.module.main.PatientWorkspace
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h1600dp")
class BiomarkTest {
    @Test
    fun biomarkerTableShowsTheRecordsAndATappedCellOpensItsRecord() {
        PatientWorkspace.open()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.linearBottomNavigationTabThree).performClick()
        // the cells of the blood-pressure row, newest record first
        fun pressures() = activity.findViewById<View>(R.id.tableViewBiomark)?.let { cells(it).filter { "/" in it } }
        // A missing table gives null, which never equals the list, so this wait also covers the
        // table being created.
        idleUntil { pressures() == listOf("132/84", "138/86") }
        val table = activity.findViewById<View>(R.id.tableViewBiomark)
        // the patient's name comes with the patient's own load, which may answer after the table's
        idleUntil { activity.findViewById<TextView>(R.id.textBiomarkPatientName).text.toString() == "John Smith" }

        // The click goes to the cell's parent, the row item expected to handle taps.
        views(table).first { it is TextView && it.text == "138/86" }.let { it.parent as View }.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CreateAndEditBiomarkActivity::class.java.name, started.component!!.className)
        val record = JsonParser.parseString(started.getStringExtra("biomarkData")).asJsonObject
        // Values sit in groups inside healthGroup, so the systolic entry is found by its SBP id
        // across all groups.
        val systolic = record["healthGroup"].asJsonArray.flatMap { it.asJsonObject["group"].asJsonArray }.map { it.asJsonObject }.first { it["biomarkId"].asString == "SBP" }
        assertEquals("138", systolic["value"].asString)
    }

    /**
     * Depth-first list of a view and all its descendants, each parent before its children.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf()

    /**
     * Texts of every biomarker cell, in tree order.
     */
    private fun cells(table: View) = views(table).filter { it.id == R.id.textItemBiomarkCell }.map { (it as TextView).text.toString() }
}
