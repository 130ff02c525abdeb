/*
 * Checks the create-patient form's own validation before anything is sent. Local helpers type,
 * click, pick from the latest list dialog, and read and dismiss the confirm dialog. Each confirm
 * call closes its alert and waits until it is gone, so the next call reads a fresh message. The
 * form is filled in three rounds: empty, partly wrong, then right, and the server's patient count
 * is checked after each failing round.
 */
package com.belmerix.pmd.ui.module.patient.create

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.rows
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CreatePatientRequiredTest {
    /**
     * In a care-area clinic that wants one full name: the empty form lists every missing field, a patient number
     * with a space and an age of 250 get their own lines, and nothing reaches the server until the form is right;
     * then the full name is sent as the last name and the age as a birth year.
     */
    @Test
    fun missingOrWrongFieldsGetTheAppsMessage() {
        val server = ClinicStandIn.start()
        // Both clinic options are set under the store's lock before the form is opened, so the
        // form is built with them. The visible full-name field checked below follows from these
        // options.
        synchronized(server.store()) { server.clinic().patientSearchOption = 1; server.clinic().patientNameOption = 2 }
        val form = openCreatePatient().second.get()
        fun s(id: Int) = form.getString(id)
        fun type(id: Int, text: String) = form.findViewById<EditText>(id).setText(text)
        fun click(id: Int) = form.findViewById<View>(id).performClick()
        // Clicks the given row of the newest dialog's list, the same way a tap on that row would.
        fun choose(item: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, item, 0) }
        fun confirm(): String {
            click(R.id.constraintCreatePatientConfirmBtn)
            val alert = ShadowAlertDialog.getLatestAlertDialog()
            // The message is captured by also before the positive button dismisses the alert. The
            // wait afterwards keeps a later confirm from reading this closed dialog.
            return shadowOf(alert).message.toString().also { alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idleUntil { !alert.isShowing } }
        }
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.constraintCreatePatientFullName).visibility)

        // The expected text is the please-check line followed by one label per missing field, in
        // this order, each ending with a newline.
        assertEquals(listOf(R.string.please_check, R.string.name_column, R.string.patient_number_column, R.string.birthday_column,
            R.string.gender_column, R.string.care_area_column).joinToString("") { s(it) + "\n" }, confirm())

        type(R.id.editCreatePatientFullName, "Lena Fischer")
        type(R.id.editCreatePatientAccount, "P 8")
        // Row 1 switches the birthday to an age in years, which is what makes the years-old field
        // usable.
        click(R.id.constraintCreatePatientBirthdayType); choose(1) // years old
        type(R.id.editCreatePatientYearsOld, "250")
        click(R.id.profileItemCreatePatientGender); choose(0)
        // The name and gender lines are gone now. The spaced number gets the format line, the age
        // of 250 gets the validity line, and the care area is still missing.
        assertEquals(listOf(R.string.please_check, R.string.patient_number_column_format, R.string.birthday_column_valid,
            R.string.care_area_column).joinToString("") { s(it) + "\n" }, confirm())
        // The server still holds only its five starting patients, so no failed confirm created
        // one.
        assertEquals(5, server.patients().size)

        type(R.id.editCreatePatientAccount, "P0008")
        type(R.id.editCreatePatientYearsOld, "34")
        click(R.id.imgCreatePatientCareInfoOpen)
        val careInfo = form.findViewById<RecyclerView>(R.id.recyclerCreatePatientCareInfo)
        // The care-info list needs its one row before that row's selector can be clicked.
        idleUntil { rows(careInfo).size == 1 }
        rows(careInfo)[0].findViewById<View>(R.id.constraintCreatePatientSelectCareInfo).performClick()
        choose(1) // Ward 7B
        click(R.id.constraintCreatePatientConfirmBtn)
        // A sixth patient on the server shows that this confirm went through.
        idleUntil { server.patients().size == 6 }
        val lena = server.patients().last()
        // The single full name lands in the last name and leaves the first name empty. The age 34
        // becomes January 1 of the current year minus 34, written as that year followed by 0101.
        assertEquals(listOf("", "Lena Fischer", "M", "${Calendar.getInstance().get(Calendar.YEAR) - 34}0101", "P0008"),
            listOf(lena.fName, lena.lName, lena.gender, lena.birthday, lena.patientNo))
        // Row 1 of the care-area list maps to care id 2.
        assertEquals(listOf(2), lena.careAreas.map { it.careId })
    }
}
