package com.belmerix.pmd.ui.module.edit_patiend_profile

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.pmd.ChosenPatient
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.ui.module.about_patient.AboutPatientActivity
import com.belmerix.pmd.ui.module.edit_profile_mobile.EditProfileMobileActivity
import com.belmerix.pmd.ui.module.edit_profile_name.EditProfileNameActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Gender, birthday, name and mobile edited from the patient's profile. */
@RunWith(RobolectricTestRunner::class)
class EditPatientProfileTest {
    @Test
    fun editsGenderBirthdayNameAndMobileOnTheServerAndInTheDatabase() {
        val session = ChosenPatient.start("pt-2001")
        // The about screen is built from the intent the session's more-menu item starts.
        val about = Robolectric.buildActivity(AboutPatientActivity::class.java, session.menu(R.id.textTitleMoreMenuAboutPatient)).setup().get()
        about.findViewById<View>(R.id.imgAboutPatientEditProfile).performClick()
        val profile = Robolectric.buildActivity(EditPatientProfileActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
        val server = { session.server.patients().first { it.puid == "pt-2001" } }
        val stored = { DatabaseController.getDatabase(profile).providePatientLocalDataSource().getPatient("pt-2001")!! }
        // Each profile row is an included layout, so the value text is looked up inside the row's
        // own view.
        fun row(id: Int) = profile.findViewById<View>(id).findViewById<TextView>(R.id.textEditPatientProfileValue).text.toString()

        profile.findViewById<View>(R.id.layoutEditPatientProfileGender).performClick()
        // The dialog's item at index 1 is female, as the checks below expect.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // Both sides are polled together because the server call and the database write finish
        // asynchronously.
        idleUntil { server().gender == "F" && stored().gender == "F" }
        assertEquals(profile.getString(R.string.female), row(R.id.layoutEditPatientProfileGender))

        profile.findViewById<View>(R.id.layoutEditPatientProfileBirthday).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1960, 0, 2); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        idleUntil { server().birthday == "19600102" && stored().birth == "19600102" }
        assertEquals("1960/01/02", row(R.id.layoutEditPatientProfileBirthday))

        profile.findViewById<View>(R.id.layoutEditPatientProfileName).performClick()
        val name = Robolectric.buildActivity(EditProfileNameActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        // The name screen opens pre-filled with the patient's current first name.
        assertEquals("John", name.findViewById<EditText>(R.id.editEditPatientFirstName).text.toString())
        name.findViewById<EditText>(R.id.editEditPatientLastName).setText("Smythe")
        name.findViewById<View>(R.id.btnEditPatientDone).performClick()
        // The name screen finishes only after saving, so the server and the database are checked
        // without further polling.
        idleUntil { name.isFinishing }
        assertEquals("Smythe", server().lName)
        assertEquals("Smythe", stored().lName)

        profile.findViewById<View>(R.id.layoutEditPatientProfileMobile).performClick()
        // The started request is kept because its intent is needed to route the result back.
        val request = shadowOf(profile).nextStartedActivityForResult
        val mobile = Robolectric.buildActivity(EditProfileMobileActivity::class.java, request.intent).setup().get()
        mobile.findViewById<EditText>(R.id.editPhoneNumber).setText("912345678") // a Taiwan mobile: Taiwan is the screen's default region
        mobile.findViewById<View>(R.id.btnEditPatientDone).performClick()
        idleUntil { mobile.isFinishing }
        // Robolectric does not return results between hand-built activities, so the mobile
        // screen's result code and intent are handed to the profile screen here.
        shadowOf(profile).receiveResult(request.intent, shadowOf(mobile).resultCode, shadowOf(mobile).resultIntent)
        idleUntil { server().number == "912345678" && stored().phone == "912345678" }
        // The leading "+" is removed before comparing, so the check passes whether or not the
        // server stores it; 886 is the calling code for the screen's default region.
        assertEquals("886", server().areaCode.removePrefix("+"))
        // The current patient in memory must also carry the edits made earlier in this test.
        assertEquals("Smythe", CurrentTask.getInstance().currentPatient.lName)
        assertEquals("19600102", CurrentTask.getInstance().currentPatient.birth)
    }
}
