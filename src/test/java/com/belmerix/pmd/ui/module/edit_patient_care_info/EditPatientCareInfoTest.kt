/*
 * Drives a patient's care-area move end to end: the profile screen opens the edit screen, and
 * there the list row is changed through a picker dialog and a bed field. Leaving the screen saves
 * the change. The test then reads three places that must agree afterwards: the session server's
 * patient record, a database config flag that asks for the care-area patient list to be reloaded,
 * and the patient held by CurrentTask.
 */
package com.belmerix.pmd.ui.module.edit_patient_care_info

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.pmd.ChosenPatient
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.ui.module.about_patient.AboutPatientActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** A care-area clinic moves the patient to another care area and bed from the patient's profile. */
@RunWith(RobolectricTestRunner::class)
class EditPatientCareInfoTest {
    @Test
    fun movesThePatientToAnotherCareAreaAndBed() {
        val session = ChosenPatient.start("pt-2001") { patientSearchOption = 1 }
        val about = Robolectric.buildActivity(AboutPatientActivity::class.java, session.menu(R.id.textTitleMoreMenuAboutPatient)).setup().get()
        about.findViewById<View>(R.id.imgAboutPatientEditCareArea).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        val edit = Robolectric.buildActivity(EditPatientCareInfoActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
        val rows = edit.findViewById<RecyclerView>(R.id.recyclerEditCareInfo)
        // Measures and lays out the list before each lookup, because the RecyclerView binds no
        // view holders without a layout and findViewHolderForAdapterPosition(0) would return null;
        // calling it afresh each time also picks up the row after it is rebound.
        fun row() = rows.apply { measure(0, 0); layout(0, 0, 1080, 2000) }.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Ward 5A", row().findViewById<TextView>(R.id.textCareAreaName).text.toString())
        assertEquals("5A-01", row().findViewById<EditText>(R.id.editCreatePatientBadId).text.toString())

        // the operator's care areas arrive: with one of two in use, "add a care area" shows
        idleUntil { edit.findViewById<View>(R.id.constraintEditCareInfoMore).visibility == View.VISIBLE }
        row().findViewById<View>(R.id.constraintCreatePatientSelectCareInfo).performClick()
        val areas = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(listOf("Ward 7B"), areas.items.map { it.toString() }) // the area it is in is not offered again
        areas.clickOnItem(0)
        idleUntil { row().findViewById<TextView>(R.id.textCareAreaName).text.toString() == "Ward 7B" }
        row().findViewById<EditText>(R.id.editCreatePatientBadId).setText("7B-03")
        // Leaving by the back button is what saves the edit; nothing else in the test submits it.
        edit.findViewById<View>(R.id.linearEditCareInfoBack).performClick()

        val database = DatabaseController.getDatabase(edit)
        idleUntil { database.getConfig("CLINIC_INFO", "needReloadCareAreaPatientList", "false") == "true" }
        // single() fails unless the server keeps exactly one care area for the patient, so the
        // move must replace the old stay instead of adding a second one.
        val stay = session.server.patients().first { it.puid == "pt-2001" }.careAreas.single()
        assertEquals(2, stay.careId)
        assertEquals("7B-03", stay.bedNo)
        // The current patient's care-area entry carries the bed number as its title, so care id 2
        // pairs with 7B-03.
        assertEquals(listOf(2 to "7B-03"), CurrentTask.getInstance().currentPatient.careArea.map { it.careId to it.title })
    }
}
