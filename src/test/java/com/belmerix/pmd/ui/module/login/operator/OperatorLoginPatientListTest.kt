/*
 * Logs an operator in without "keep login" at a clinic left on its default settings, and expects
 * the patient list, PatientEventActivity, to open. The operator-login preference must stay false.
 * The test then destroys the list and relaunches, expecting the app to return to
 * CheckOperatorActivity rather than a logged-in screen.
 */
package com.belmerix.pmd.ui.module.login.operator

import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.data.source.PreferenceRepository
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.ui.module.login.check_operator.CheckOperatorActivity
import com.belmerix.pmd.ui.module.login.enterClinic
import com.belmerix.pmd.ui.module.login.enterOperator
import com.belmerix.pmd.ui.module.login.enterPassword
import com.belmerix.pmd.ui.module.login.launch
import com.belmerix.pmd.ui.module.patient.event.PatientEventActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OperatorLoginPatientListTest {
    /** Without "keep login", for a patient-list clinic; a restart asks for the operator again. */
    @Test
    fun loginWithoutKeepOpensThePatientListAndARestartAsksForTheOperator() {
        ClinicStandIn.start()
        val list = enterPassword(enterOperator(enterClinic(launch(fromServerSetting = true))), "nurse01pw", keep = false)
        assertTrue(list.get() is PatientEventActivity)
        // With keep login off, isOperatorLogin stays false, and the relaunch is expected to ask
        // for the operator again.
        assertFalse(PreferenceRepository.getInstance().isOperatorLogin())

        list.pause().stop().destroy()
        val restart = launch()
        // The relaunch forwards asynchronously, so the test waits for a started activity before
        // checking its class.
        idleUntil { shadowOf(restart.get()).peekNextStartedActivity() != null }
        assertEquals(CheckOperatorActivity::class.java.name, shadowOf(restart.get()).nextStartedActivity.component!!.className)
    }
}
