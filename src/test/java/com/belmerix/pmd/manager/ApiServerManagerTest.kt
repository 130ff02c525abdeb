package com.belmerix.pmd.manager

import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.network.NetworkController
import com.belmerix.network.interceptor.OutsideHostsInterceptor
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.ui.module.login.enterClinic
import com.belmerix.pmd.ui.module.login.enterOperator
import com.belmerix.pmd.ui.module.login.enterPassword
import com.belmerix.pmd.ui.module.login.launch
import com.belmerix.pmd.ui.module.login.pickRegion
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApiServerManagerTest {
    /**
     * Logged in through a region's server (reached only through the outside-host mapping), the app moves to
     * the server the clinic's information names, and its calls then reach that server without the mapping. The China
     * flavour picks no region: it logs in on the server set and stays on the one the clinic's information names.
     */
    @Test
    fun serverNamedByTheClinicReplacesTheRegionServer() {
        val server = ClinicStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        val launcher = launch()
        if (!BuildConfig.IS_CHINA) pickRegion(launcher.get(), "Singapore")
        enterPassword(enterOperator(enterClinic(launcher)), "nurse01pw", keep = false)
        val db = DatabaseController.getDatabase(app)
        idleUntil { db.getConfig("ServerSection", "server_url", "") == server.url() }

        System.clearProperty(OutsideHostsInterceptor.OUTSIDE_HOSTS_URL)
        val network = NetworkController.getInstance(app)
        var loaded: Result<Unit>? = null
        ConfigRepository.getInstance(db.provideConfigLocalDataSource(), network.provideClinicRemoteDataSource(), AppExecutors)
            .loadClinicInfo("democlinic") { loaded = it }
        idleUntil { loaded != null }
        assertTrue("$loaded", loaded is Result.Success)
    }
}
