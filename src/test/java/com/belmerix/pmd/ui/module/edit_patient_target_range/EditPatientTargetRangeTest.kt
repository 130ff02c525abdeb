/*
 * Edits a patient's targets through the real screens: the profile opens the target-range editor,
 * each row opens a dialog with two wheels, and confirming saves to the session server and to the
 * local database. The helpers below re-read the server record and the stored patient on every
 * call, so the waits see fresh values. The steps run in order on one patient, so each later check
 * also shows that the earlier saves survive.
 */
package com.belmerix.pmd.ui.module.edit_patient_target_range

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.qqtheme.framework.widget.WheelView
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.pmd.ChosenPatient
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.ui.module.about_patient.AboutPatientActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Target ranges, HbA1c goal and diabetes type edited from the patient's profile. */
@RunWith(RobolectricTestRunner::class)
class EditPatientTargetRangeTest {
    @Test
    fun editsTargetRangesAndDiabetesTypeOnTheServerAndInTheDatabase() {
        val session = ChosenPatient.start("pt-2001")
        val about = Robolectric.buildActivity(AboutPatientActivity::class.java, session.menu(R.id.textTitleMoreMenuAboutPatient)).setup().get()
        about.findViewById<View>(R.id.imgAboutPatientEditTargetRange).performClick()
        val edit = Robolectric.buildActivity(EditPatientTargetRangeActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
        val server = { session.server.patients().first { it.puid == "pt-2001" } }
        val stored = { DatabaseController.getDatabase(edit).providePatientLocalDataSource().getPatient("pt-2001")!! }
        fun shown(id: Int) = edit.findViewById<View>(id).findViewById<TextView>(R.id.textChoose).text.toString()
        // Sets wheel indexes, not values: in the mg/dL dialog index 0 is 20, so 90 is index 70.
        // The id of the done button also decides which pair of wheels belongs to the dialog.
        fun pick(row: Int, left: Int, right: Int, done: Int) { // turns the dialog's two wheels and confirms
            edit.findViewById<View>(row).performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            val (l, r) = if (done == R.id.btnDoneMgDl) R.id.wheel_MgDlLeft to R.id.wheel_MgDlRight else R.id.wheel_hbA1cLeft to R.id.wheel_hbA1cRight
            dialog.findViewById<WheelView>(l)!!.selectedIndex = left
            dialog.findViewById<WheelView>(r)!!.selectedIndex = right
            dialog.findViewById<View>(done)!!.performClick()
        }
        assertEquals("80 - 130 " + edit.getString(R.string.unit_mgdl), shown(R.id.includeTargetRangeAC))

        pick(R.id.includeTargetRangeAC, 90 - 20, 140 - 20, R.id.btnDoneMgDl) // the wheels run from 20 mg/dL
        idleUntil { server().acLow == 90 && server().acHigh == 140 && stored().acHigh == 140 }
        assertEquals("90 - 140 " + edit.getString(R.string.unit_mgdl), shown(R.id.includeTargetRangeAC))

        // a range whose low end is not below its high end is refused
        pick(R.id.includeTargetRangePC, 180 - 20, 180 - 20, R.id.btnDoneMgDl)
        assertEquals(edit.getString(R.string.please_select_a_range_as_small_to_large), ShadowToast.getTextOfLatestToast())
        // The refused pick saves nothing, and the server's PC low keeps its 80.
        assertEquals(80, server().pcLow)

        // Index 6 on the whole-number wheel and index 5 on the tenths wheel give 6.5.
        pick(R.id.includeTargetRangeHbA1c, 6, 5, R.id.btnDoneHba1c)
        idleUntil { server().hba1c == 6.5f && stored().hba1c == 6.5f }

        edit.findViewById<View>(R.id.includeTargetRangeDiabetesType).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // The server keeps the type as a number and the database keeps it as a string, so 1 and
        // "1" are both checked.
        idleUntil { server().type == 1 && stored().type == "1" }
        assertEquals(edit.getString(R.string.type_1st), shown(R.id.includeTargetRangeDiabetesType))
        // Changing the type leaves the AC high of 140, saved earlier, in place.
        assertEquals(140, stored().acHigh)
    }
}
