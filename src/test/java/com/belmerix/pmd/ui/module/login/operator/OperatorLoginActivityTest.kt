/*
 * Walks the login chain to the operator password screen with "keep login" on. A wrong password
 * must be refused, and the right one must open CareAreaOverallActivity. The test then checks what
 * the login stored: tokens, operator ids, the clinic time zone, the care-area search option and
 * every period the ClinicServer serves. enterClinic, enterOperator and enterPassword are chained,
 * each taking the controller the previous one returns. Finally the dashboard is destroyed and the
 * app relaunched, to show that a kept login starts the dashboard directly.
 */
package com.belmerix.pmd.ui.module.login.operator

import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.R
import com.belmerix.pmd.data.source.PreferenceRepository
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.ui.module.care_area.CareAreaOverallActivity
import com.belmerix.pmd.ui.module.login.enterClinic
import com.belmerix.pmd.ui.module.login.enterOperator
import com.belmerix.pmd.ui.module.login.enterPassword
import com.belmerix.pmd.ui.module.login.launch
import com.belmerix.pmd.ui.module.login.shortMsg
import com.belmerix.pmd.ui.module.login.typePassword
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OperatorLoginActivityTest {
    /**
     * With "keep login", for a care-area clinic (a wrong password first); the measurement periods synced at login; the restart after
     * "keep login" goes straight to the dashboard.
     */
    @Test
    fun keptLoginOpensTheCareAreaDashboardAndSurvivesARestart() {
        val server = ClinicStandIn.start()
        // The value 1 set here is expected back under CareAreaSection after login.
        synchronized(server.store()) { server.clinic().patientSearchOption = 1 }
        val app = RuntimeEnvironment.getApplication()
        val login = enterOperator(enterClinic(launch(fromServerSetting = true)))
        // typePassword only types and submits without following any started activity, so the
        // refusal can be read from the short message.
        typePassword(login.get(), "wrongpw", keep = true)
        idleUntil { shortMsg() == app.getString(R.string.login_fail) }
        val dashboard = enterPassword(login, "nurse01pw", keep = true)
        assertTrue(dashboard.get() is CareAreaOverallActivity)
        val db = DatabaseController.getDatabase(app)
        // Only the token prefixes are fixed, so only they are compared.
        assertTrue(db.getConfig("DEVICE_INFO", "accessToken", "").startsWith("at-"))
        assertTrue(db.getConfig("DEVICE_INFO", "refreshToken", "").startsWith("rt-"))
        assertEquals("1001", db.getConfig("DEVICE_INFO", "server_operator_uid", ""))
        assertEquals("op-1001", db.getConfig("CurrentTaskSection", "currentOperatorId", ""))
        assertEquals("Europe/London", db.getConfig("CLINIC_INFO", "timeZone", ""))
        assertEquals("1", db.getConfig("CareAreaSection", "patientSearchOption", ""))
        val periods = db.providePeriodLocalDataSource()
        // Each served period maps its code to its display name. The local table is polled because
        // the period sync may finish after the dashboard opens.
        val served = server.clinic().periods.associate { it["periodCode"].asString to it["periodDisplayName"].asString }
        idleUntil { served.all { (code, name) -> periods.getPeriod(code)?.displayPeriod == name } }
        assertTrue(PreferenceRepository.getInstance().isOperatorLogin())

        // The dashboard is torn down fully so the relaunch sees only what the login persisted.
        dashboard.pause().stop().destroy()
        val restart = launch()
        // The relaunched login screen forwards on its own, so the test waits until it has started
        // something before reading which activity that is.
        idleUntil { shadowOf(restart.get()).peekNextStartedActivity() != null }
        assertEquals(CareAreaOverallActivity::class.java.name, shadowOf(restart.get()).nextStartedActivity.component!!.className)
    }
}
