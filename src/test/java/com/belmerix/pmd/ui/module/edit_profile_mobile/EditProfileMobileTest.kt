package com.belmerix.pmd.ui.module.edit_profile_mobile

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.R
import com.belmerix.pmd.forResult
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.text
import com.belmerix.pmd.ui.module.patient.create.openCreatePatient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EditProfileMobileTest {
    /**
     * The new patient's phone. A number that is too long or not one of the chosen region's gets the app's
     * message and stays; a Singapore mobile number goes back to the form with its country code.
     */
    @Test
    fun aPhoneNumberIsCheckedForItsRegion() {
        ClinicStandIn.start()
        val create = openCreatePatient().second
        val form = create.get()
        form.findViewById<View>(R.id.imgCreatePatientPhoneOpen).performClick()
        forResult(create, form.findViewById(R.id.constraintCreatePatientPhoneItem)) { mobile ->
            val number = mobile.findViewById<EditText>(R.id.editPhoneNumber)
            val wrong = mobile.getString(R.string.wrong_format)
            // the region preselected: Taiwan (+886), in the China flavour China (+86)
            assertEquals(if (BuildConfig.IS_CHINA) 1 else 2, mobile.findViewById<Spinner>(R.id.spinnerRegion).selectedItemPosition)
            number.setText("81234567") // a Singapore mobile
            mobile.findViewById<View>(R.id.btnEditPatientDone).performClick()
            assertEquals(wrong, ShadowToast.getTextOfLatestToast())
            ShadowToast.reset()
            number.setText("812345678901234567890") // longer than any phone number
            mobile.findViewById<View>(R.id.btnEditPatientDone).performClick()
            assertEquals(wrong, ShadowToast.getTextOfLatestToast())
            number.setText("81234567")
            assertEquals(false, mobile.isFinishing)
            mobile.findViewById<Spinner>(R.id.spinnerRegion).setSelection(6) // Singapore (+65)
            idleUntil { true }
            mobile.findViewById<View>(R.id.btnEditPatientDone).performClick()
        }
        assertEquals("+65 81234567", form.window.decorView.text(R.id.textCreatePatientPhone))
    }
}
