/*
 * Exercises the biomarker editor from the table. A record is added from the title menu, edited
 * from its cell, and deleted after confirmation. After each step the ClinicServer's stored records
 * and the table are checked. Every editor run goes through editor(), which builds the activity
 * MainActivity started and pauses the main screen. It then lets the step work, waits for the
 * editor to finish, and resumes the main screen before the table is checked again. type() fills
 * the named rows the way a user would.
 */
package com.belmerix.pmd.ui.module.main.biomark

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.app.AlertDialog
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.ui.module.main.MainActivity
import com.belmerix.pmd.ui.module.main.PatientWorkspace
import com.belmerix.stub.server.ClinicStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h2400dp")
class CreateAndEditBiomarkTest {
    @Test
    fun recordAddedEditedAndDeletedAndSeenInTheTable() {
        val server = PatientWorkspace.open()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<View>(R.id.linearBottomNavigationTabThree).performClick()
        fun pressures() = main.get().findViewById<View>(R.id.tableViewBiomark)?.let { views(it) }.orEmpty()
            .filter { it.id == R.id.textItemBiomarkCell && "/" in (it as TextView).text }
        // The two records the server starts with must be shown before anything is added.
        idleUntil { pressures().size == 2 }
        // Reads the server's records for that patient afresh on each call.
        val records = { server.biomarks().filter { it.puid == "pt-2001" } }

        // added from the title menu, on the clinic's empty form
        main.get().findViewById<View>(R.id.textTitleMoreMenuAddBiomark).performClick()
        editor(main) { form ->
            type(form, "Systolic" to "120", "Diastolic" to "80")
            form.findViewById<View>(R.id.textCreateBiomarkSave).performClick()
        }
        // single() also checks that only one record carries systolic 120.
        val added = records().single { value(it, "SBP") == "120" }
        // The saved record keeps the diastolic value, and its profession field holds the current
        // operator id.
        assertEquals(listOf("80", "op-1001"), listOf(value(added, "DBP"), added.profession))
        // The new record is the newest, so it leads the row.
        idleUntil { pressures().map { (it as TextView).text.toString() } == listOf("120/80", "132/84", "138/86") }

        // edited from its cell
        (pressures()[0].parent as View).performClick()
        editor(main) { form ->
            type(form, "Systolic" to "125")
            form.findViewById<View>(R.id.textCreateBiomarkSave).performClick()
        }
        // The edit must change the same record, matched by healthDataId, rather than add another.
        assertEquals("125", value(records().single { it.data["healthDataId"] == added.data["healthDataId"] }, "SBP"))
        idleUntil { pressures().map { (it as TextView).text.toString() }.first() == "125/80" }

        // deleted from its cell, after the confirmation
        (pressures()[0].parent as View).performClick()
        editor(main) { form ->
            form.findViewById<View>(R.id.constraintCreateBiomarkDelete).performClick()
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        }
        // Deleting leaves only the two starting records on the server.
        assertEquals(2, records().size)
        idleUntil { pressures().size == 2 }
    }

    /** Opens the editor the workspace started, lets it work, waits until it closes and goes back. */
    private fun editor(main: org.robolectric.android.controller.ActivityController<MainActivity>, work: (Activity) -> Unit) {
        // nextStartedActivity removes the intent it returns, so each editor() call needs a fresh
        // tap beforehand.
        val editor = Robolectric.buildActivity(CreateAndEditBiomarkActivity::class.java, shadowOf(main.get()).nextStartedActivity)
        // The main screen is paused before the editor starts, following the normal activity order.
        main.pause()
        val form = editor.setup().get()
        // The form rows arrive after setup, so the test waits for the first value field.
        idleUntil { views(form).any { it.id == R.id.editItemEditBiomarkValue } }
        work(form)
        // Saving or deleting is expected to finish the editor, and waiting here keeps the server
        // checks after that point.
        idleUntil { form.isFinishing }
        editor.pause().stop().destroy()
        main.resume()
    }

    /** Types into the values of the named items, as a user does: the field takes the focus first. */
    private fun type(form: Activity, vararg values: Pair<String, String>) {
        for ((name, value) in values) {
            // The row is the title's parent, and its value field is found inside it.
            val row = views(form).first { it.id == R.id.textItemEditBiomarkTitle && (it as TextView).text == name }.parent as View
            row.findViewById<EditText>(R.id.editItemEditBiomarkValue).apply { requestFocus(); setText(value) }
        }
    }

    /**
     * Returns the value of the first entry whose biomarkId matches, searched across every group;
     * it fails if there is none.
     */
    private fun value(record: ClinicStore.Biomark, id: String) = record.data["healthGroup"].asJsonArray
        .flatMap { it.asJsonObject["group"].asJsonArray }.map { it.asJsonObject }.first { it["biomarkId"].asString == id }["value"].asString

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf()

    /**
     * Starts from the window's decor view, so the title bar and every form row are included.
     */
    private fun views(a: Activity) = views(a.window.decorView)
}
