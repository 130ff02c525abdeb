/*
 * Opens the manual glucose entry from the readings menu for a session that ChosenPatient starts
 * with patientSearchOption 1. It checks the four prefilled rows and changes the site through its
 * dialog. A submit with a bad value and no period must name both errors and post nothing. A valid
 * submit must post the value, site and period and finish with RESULT_OK. The result is handed back
 * to the readings screen, and the local database is polled until the new reading arrives.
 */
package com.belmerix.pmd.ui.module.manual_test_result

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.pmd.ChosenPatient
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** A manual glucose test keyed in from the readings' menu, for a patient of a care area. */
@RunWith(RobolectricTestRunner::class)
class ManualTestResultTest {
    @Test
    fun keysInATestWithTheCareAreasChoicesAndSeesItInTheReadings() {
        val session = ChosenPatient.start("pt-2001") { patientSearchOption = 1 }
        val main = session.main
        main.findViewById<View>(R.id.constraintBGReadingsMenu).performClick()
        main.findViewById<View>(R.id.textTitleMoreMenuManualGlucose).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        val manual = Robolectric.buildActivity(ManualTestResultActivity::class.java, started.intent).setup().get()
        val rows = manual.findViewById<RecyclerView>(R.id.recyclerManualTestResult)
        // Four rows in order: patient, site, strip lot and meter.
        idleUntil { rows.adapter?.itemCount == 4 }
        // The list is measured and laid out again before every lookup, so view holders exist for
        // all four positions even after a dialog has changed a row.
        fun row(i: Int) = rows.apply { measure(0, 0); layout(0, 0, 1080, 2000) }.findViewHolderForAdapterPosition(i)!!.itemView
        fun value(i: Int) = row(i).findViewById<TextView>(R.id.textListItemManualResultValue).text.toString()
        assertEquals(listOf("Alice Chen", "Bedside", "Strip lot 2301", "POCT meter A"), (0..3).map { value(it) })

        // the sites of Ward 5A only, then the other one chosen
        row(1).performClick()
        val sites = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        // The site dialog lists exactly these two sites, and index 1 is chosen.
        assertEquals(listOf("Bedside", "Ward 5A nurse station"), sites.items.map { it.toString() })
        sites.clickOnItem(1)
        idleUntil { value(1) == "Ward 5A nurse station" }

        // out of range and no period: the app's message names both
        val field = manual.findViewById<EditText>(R.id.editManualTestResultValue)
        // 1000 is submitted while no measurement period has been chosen yet.
        field.setText("1000")
        manual.findViewById<View>(R.id.textManualTestResultMakeUp).performClick()
        val error = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
        assertTrue(error, error.contains(manual.getString(R.string.manual_error_mgdL)) && error.contains(manual.getString(R.string.measurement_period_error)))
        // After the refused submit, no result with src 4 (the manual post's marker) is on the
        // server.
        assertTrue(session.server.results("pt-2001").none { it.get("src").asInt == 4 })

        manual.findViewById<View>(R.id.textManualTestResultMeasurementPeriod).performClick()
        // Dialog index 2 is posted as periodId 3.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2) // Before Breakfast
        field.setText("123")
        manual.findViewById<View>(R.id.textManualTestResultMakeUp).performClick()
        idleUntil { manual.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(manual).resultCode)
        val posted = session.server.results("pt-2001").single { it.get("src").asInt == 4 }
        assertEquals(123, posted.get("result").asInt)
        // locationId arrives as the string "2" for the site chosen at dialog index 1.
        assertEquals("2", posted.get("locationId").asString)
        assertEquals(3, posted.get("periodId").asInt)

        // back on the readings, which sync it from the server
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null)
        val db = DatabaseController.getDatabase(main).provideResultLocalDataSource()
        var readings = listOf<ResultEntity>()
        // readings is set by the callback, and each pass of the condition asks again and checks
        // the latest list, so the wait ends once the synced 123 has been stored locally.
        idleUntil { db.getLocalResultByCallback("pt-2001") { readings = it }; readings.any { it.glucoseValue == 123 } }
    }
}
