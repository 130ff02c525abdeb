/*
 * Checks the operator step of login against the server started by ClinicStandIn. An unknown id
 * stays on the screen with the app's message. A known id opens the password screen, which shows
 * the operator's name and identity, and stores the operator's id in the database.
 */
package com.belmerix.pmd.ui.module.login.check_operator

import android.view.View
import android.widget.TextView
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.ui.module.login.enterClinic
import com.belmerix.pmd.ui.module.login.enterOperator
import com.belmerix.pmd.ui.module.login.launch
import com.belmerix.pmd.ui.module.login.operator.OperatorLoginActivity
import com.belmerix.pmd.ui.module.login.shortMsg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckOperatorActivityTest {
    /** An unknown operator id gets the app's message; a known one leads to the password screen. */
    @Test
    fun operatorIdIsCheckedAgainstTheServer() {
        ClinicStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        // With fromServerSetting = true, enterClinic does not wait for the clinic confirmation
        // dialog in the international flavour.
        val check = enterClinic(launch(fromServerSetting = true))
        check.get().findViewById<TextView>(R.id.edt_search).text = "nobody"
        check.get().findViewById<View>(R.id.linearCheckOperatorContinue).performClick()
        idleUntil { shortMsg() == app.getString(R.string.login_fail) }
        // A refused id starts no screen.
        assertTrue(shadowOf(check.get()).peekNextStartedActivity() == null)
        val login = enterOperator(check).get()
        assertTrue(login is OperatorLoginActivity)
        idleUntil { login.findViewById<TextView>(R.id.text_operator_login_operator_name).text.toString() == "Alice Chen" }
        assertEquals("Nurse · Demo Clinic", login.findViewById<TextView>(R.id.text_operator_login_identity_info).text.toString())
        // The default operator nurse01 is stored by its id, op-1001, under LOGIN_INFO.
        assertEquals("op-1001", DatabaseController.getDatabase(app).getConfig("LOGIN_INFO", "checked_operator", ""))
    }
}
