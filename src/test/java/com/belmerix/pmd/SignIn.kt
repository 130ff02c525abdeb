package com.belmerix.pmd

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.belmerix.pmd.ui.module.login.medical.MedicalLoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The login screens as a user goes through them, in either flavour (for the tests of jobs 33–35 and the China flavour). */
object SignIn {
    /** The launcher as the server-setting screen opens it; the China flavour first asks for the privacy policy. */
    fun launcher(agreePrivacyPolicy: Boolean = true): ActivityController<MedicalLoginActivity> {
        val launch = Intent(RuntimeEnvironment.getApplication(), MedicalLoginActivity::class.java).putExtra("FromServerSetting", true)
        val login = Robolectric.buildActivity(MedicalLoginActivity::class.java, launch).setup()
        if (BuildConfig.IS_CHINA) {
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
                .getButton(if (agreePrivacyPolicy) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE).performClick()
        }
        return login
    }

    /** Clinic code, operator and password: returns the screen the login opens (care areas or patient list). */
    fun toFirstScreen(operator: String = "nurse01", password: String = "nurse01pw"): ActivityController<Activity> {
        val medical = launcher()
        medical.get().findViewById<EditText>(R.id.edt_search).setText("democlinic")
        medical.get().findViewById<View>(R.id.linearMedicalLoginStartVerify).performClick()
        val check = next(medical)
        check.get().findViewById<EditText>(R.id.edt_search).setText(operator)
        check.get().findViewById<View>(R.id.linearCheckOperatorContinue).performClick()
        val login = next(check)
        idleUntil { login.get().findViewById<TextView>(R.id.text_operator_login_operator_name).text.isNotEmpty() }
        login.get().findViewById<EditText>(R.id.edit_operator_login_password).apply { setText(password) }
            .onEditorAction(EditorInfo.IME_ACTION_DONE)
        return next(login)
    }

    /** Waits for the screen to start another one, starts that one and ends the first, as the system would. */
    private fun next(from: ActivityController<out Activity>): ActivityController<Activity> {
        idleUntil { shadowOf(from.get()).peekNextStartedActivity() != null }
        val intent = shadowOf(from.get()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val next = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        if (from.get().isFinishing) from.pause().stop().destroy()
        return next
    }
}
