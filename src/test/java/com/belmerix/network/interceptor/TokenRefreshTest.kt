package com.belmerix.network.interceptor

import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.network.NetworkController
import com.belmerix.network.callback.utils.ApiException
import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * TokenInterceptor's rules on a 401: one refresh, with the stored refresh token, whose tokens the next requests use;
 * a refresh the server refuses gives the caller the 401 and leaves the stored tokens.
 */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    @Test
    fun oneRefreshWithTheStoredTokenAndARefusedRefreshGivesThe401() {
        val server = ClinicStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        val db = DatabaseController.getDatabase(app)
        val network = NetworkController.getInstance(app)
        network.operatorLogin("democlinic", "nurse01", "nurse01pw", "uuid-token", "1.0.6.31")
        idleUntil { network.getAccessToken() != "" } // the login callback stores the tokens, then hands them to the controller
        // after the login the operator-login screen loads the clinic info, which stores the clinic code the refresh names
        var loaded: Result<Unit>? = null
        ConfigRepository.getInstance(db.provideConfigLocalDataSource(), network.provideClinicRemoteDataSource(), AppExecutors)
            .loadClinicInfo("democlinic") { loaded = it }
        idleUntil { loaded != null }
        val refresh = db.getConfig("DEVICE_INFO", "refreshToken", "")
        val periods = network.providePeriodRemoteDataSource()
        fun syncPeriods(): Result<*> {
            var synced: Result<*>? = null
            periods.syncPeriodConfig("democlinic") { synced = it }
            idleUntil { synced != null }
            return synced!!
        }

        server.expireTokens()
        assertTrue(syncPeriods() is Result.Success)
        val tokens = db.getConfig("DEVICE_INFO", "accessToken", "") to db.getConfig("DEVICE_INFO", "refreshToken", "")
        assertEquals(tokens.first, network.getAccessToken())
        synchronized(server.store()) {
            assertTrue("the stored refresh token was used", server.store().tokens[refresh]!!.revoked)
            assertEquals("one refresh: the login's two tokens and one new pair", 4, server.store().tokens.size)
        }

        synchronized(server.store()) { server.store().tokens.values.filter { it.refresh }.forEach { it.revoked = true } }
        server.expireTokens()
        val refused = syncPeriods()
        assertEquals(401, ((refused as Result.Error).exception as ApiException).errorCode)
        assertEquals(tokens, db.getConfig("DEVICE_INFO", "accessToken", "") to db.getConfig("DEVICE_INFO", "refreshToken", ""))
    }
}
