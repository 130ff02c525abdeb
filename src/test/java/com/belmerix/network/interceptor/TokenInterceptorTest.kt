package com.belmerix.network.interceptor

import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.ui.module.login.enterClinic
import com.belmerix.pmd.ui.module.login.enterOperator
import com.belmerix.pmd.ui.module.login.enterPassword
import com.belmerix.pmd.ui.module.login.launch
import com.belmerix.pmd.ui.module.login.snackbar
import com.belmerix.pmd.ui.module.patient.event.PatientEventActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TokenInterceptorTest {
    /**
     * At login and at start-up: after "keep login" the access token ran out and the clinic dropped a period; the
     * restart's period sync gets 401, refreshes the tokens, is retried and replaces the stored periods.
     */
    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRetried() {
        val server = ClinicStandIn.start()
        val db = DatabaseController.getDatabase(RuntimeEnvironment.getApplication())
        // keep = true is what lets the later launch skip the login form.
        enterPassword(enterOperator(enterClinic(launch(fromServerSetting = true))), "nurse01pw", keep = true)
            .pause().stop().destroy()
        val periods = db.providePeriodLocalDataSource()
        // Waits until the first sync has stored BedTime, so its later absence can only come from
        // the retried sync.
        idleUntil { periods.getPeriod("BedTime") != null }
        val accessToken = db.getConfig("DEVICE_INFO", "accessToken", "")
        val refreshToken = db.getConfig("DEVICE_INFO", "refreshToken", "")
        server.expireTokens()
        synchronized(server.store()) { server.clinic().periods.removeIf { it["periodCode"].asString == "BedTime" } }

        val restart = launch()
        idleUntil { periods.getPeriod("BedTime") == null }
        assertEquals("Before Breakfast", periods.getPeriod("B_AC")!!.displayPeriod)
        // Both tokens differ from those saved at login, which shows the refresh ran.
        assertNotEquals(accessToken, db.getConfig("DEVICE_INFO", "accessToken", ""))
        assertNotEquals(refreshToken, db.getConfig("DEVICE_INFO", "refreshToken", ""))
        // The restart goes straight to PatientEventActivity without asking for the login again.
        assertEquals(PatientEventActivity::class.java.name, shadowOf(restart.get()).nextStartedActivity.component!!.className)
        // No snackbar is shown for the 401.
        assertNull(snackbar(restart.get()))
    }
}
