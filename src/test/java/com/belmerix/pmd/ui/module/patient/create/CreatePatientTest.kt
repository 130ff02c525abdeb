package com.belmerix.pmd.ui.module.patient.create

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.R
import com.belmerix.pmd.forResult
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.rows
import com.belmerix.pmd.text
import com.belmerix.pmd.ui.module.care_area_patient_list.openCareArea
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CreatePatientTest {
    /**
     * In a care-area clinic that wants first and last names: number, name, gender, birthday, diabetes type and
     * diagnosis date, phone and emergency contact, care area and bed; saved on the server, then found in the care area.
     */
    @Test
    fun aNewPatientIsSavedOnTheServer() {
        val server = ClinicStandIn.start()
        // Only the search option is set here, so the form asks for separate first and last names,
        // unlike the full-name test.
        synchronized(server.store()) { server.clinic().patientSearchOption = 1 }
        // The home controller is kept so that the care-area search at the end can run on it after
        // the form closes.
        val (home, create) = openCreatePatient()
        val form = create.get()
        fun type(id: Int, text: String) = form.findViewById<EditText>(id).setText(text)
        fun click(id: Int) = form.findViewById<View>(id).performClick()
        fun choose(item: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, item, 0) }
        // DatePicker months count from zero, so month 5 is passed as 4 and still means May. The
        // wait keeps the next dialog lookup from finding this picker.
        fun pickDate(y: Int, m: Int, d: Int) = (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(y, m - 1, d); getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idleUntil { !isShowing }
        }

        type(R.id.editCreatePatientAccount, "P0007")
        type(R.id.editCreatePatientFirstName, "Nina")
        type(R.id.editCreatePatientLastName, "Park")
        click(R.id.profileItemCreatePatientGender); choose(1) // female
        click(R.id.constraintCreatePatientBirthdayDatePicker); pickDate(1990, 5, 17)
        // The label shows the year, month and day without zero padding, while the stored birthday
        // below is padded.
        assertEquals("1990/5/17", form.window.decorView.text(R.id.textCreatePatientBirthdayDate))
        click(R.id.profileItemCreatePatientTypeOfDiabetes); choose(0) // type 1
        click(R.id.imgCreatePatientDiagnosedOpen)
        click(R.id.constraintDiagnosedDatePicker); pickDate(2015, 3, 1)
        click(R.id.imgCreatePatientPhoneOpen)
        // The block fills the screen that the phone item leads to and presses Done, which brings
        // the number back into the form.
        forResult(create, form.findViewById(R.id.constraintCreatePatientPhoneItem)) { mobile ->
            mobile.findViewById<Spinner>(R.id.spinnerRegion).setSelection(6) // Singapore
            // Lets the main looper run the spinner's selection work before the number is typed.
            idleUntil { true }
            mobile.findViewById<EditText>(R.id.editPhoneNumber).setText("81234567")
            mobile.findViewById<View>(R.id.btnEditPatientDone).performClick()
        }
        click(R.id.imgCreatePatientEmergencyOpen)
        type(R.id.editCreatePatientEmergencyFirstName, "Ken")
        type(R.id.editCreatePatientEmergencyLastName, "Park")
        forResult(create, form.findViewById(R.id.constraintCreatePatientEmergencyPhoneSelector)) { mobile ->
            // Taiwan, preselected (the China flavour preselects China: the user picks Taiwan)
            if (BuildConfig.IS_CHINA) {
                mobile.findViewById<Spinner>(R.id.spinnerRegion).setSelection(2)
                idleUntil { true }
            }
            mobile.findViewById<EditText>(R.id.editPhoneNumber).setText("0912345678")
            mobile.findViewById<View>(R.id.btnEditPatientDone).performClick()
        }
        click(R.id.imgCreatePatientCareInfoOpen)
        val careInfo = form.findViewById<RecyclerView>(R.id.recyclerCreatePatientCareInfo)
        idleUntil { rows(careInfo).size == 1 }
        rows(careInfo)[0].findViewById<View>(R.id.constraintCreatePatientSelectCareInfo).performClick()
        choose(0) // Ward 5A
        // Waits for the row to show the chosen area before the bed is typed, so the bed goes into
        // the updated row.
        idleUntil { rows(careInfo)[0].text(R.id.textCareAreaName) == "Ward 5A" }
        rows(careInfo)[0].findViewById<EditText>(R.id.editCreatePatientBadId).setText("5A-07")

        click(R.id.constraintCreatePatientConfirmBtn)
        // The shown alert means the save has finished, so the server's copy can be read.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // Read under the store's lock, the same lock taken when the clinic is changed.
        val nina = synchronized(server.store()) { server.clinic().patients.first { it.patientNo == "P0007" } }
        // pickDate(1990, 5, 17) is stored as 19900517. Row 0 of the diabetes list gives type 1,
        // and the diagnosis date keeps only its year and month.
        assertEquals(listOf("Nina", "Park", "F", "19900517", 1, 2015, 3), listOf(nina.fName, nina.lName, nina.gender, nina.birthday, nina.type, nina.diagnosisYear, nina.diagnosisMonth))
        // The Singapore region gives area code 65, and Taiwan gives 886.
        assertEquals(listOf("65", "81234567", "Ken", "Park", "886", "0912345678"),
            listOf(nina.areaCode, nina.number, nina.emergencyFName, nina.emergencyLName, nina.emergencyAreaCode, nina.emergencyNumber))
        // Ward 5A, row 0, maps to care id 1 and keeps the bed typed into its row.
        assertEquals(listOf(1 to "5A-07"), nina.careAreas.map { it.careId to it.bedNo })
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Dismissing the success alert ends the form.
        idleUntil { form.isFinishing }

        // The form is torn down and home brought back, as if the user had returned to it.
        create.pause().stop().destroy()
        home.restart().resume()
        val ward5a = openCareArea(home, 0).get()
        // A lower-case keyword is typed on purpose, so the match on the stored name ignores case.
        ward5a.findViewById<EditText>(R.id.edt_search).setText("nina")
        val list = ward5a.findViewById<RecyclerView>(R.id.recycler_care_area_patient_list)
        idleUntil { rows(list).map { it.text(R.id.textItemPatientEventGridFinishedName) } == listOf("Nina Park") }
    }
}
