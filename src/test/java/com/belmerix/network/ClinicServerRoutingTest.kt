package com.belmerix.network

import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.network.api.PeriodAPI
import com.belmerix.network.event.NetworkEvent
import com.belmerix.network.interceptor.OutsideHostsInterceptor
import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.source.PreferenceRepository
import com.belmerix.pmd.helper.MixPanelHelper
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.manager.ApiServerManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Where the app's requests go: a remote data source's request to the server of the server setting (its "/API" infix
 * and the operator's access token), and the outside hosts (Slack, update check) to pmd.outsideHostsUrl, and only those.
 */
@RunWith(RobolectricTestRunner::class)
class ClinicServerRoutingTest {
    /**
     * A copy-on-write list, because the bus may deliver events on another thread while the test
     * thread reads them.
     */
    private val events = java.util.concurrent.CopyOnWriteArrayList<NetworkEvent>()

    @Subscribe
    fun onNetworkEvent(event: NetworkEvent) {
        events += event
    }

    @Test
    fun requestsGoToTheConfiguredServerAndOutsideHostsToTheirMapping() {
        val server = ClinicStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        val db = DatabaseController.getDatabase(app)
        val network = NetworkController.getInstance(app)
        // the server-setting screen's save with "/API" ticked
        var saved: Result<Unit>? = null
        // saveIP stores the scheme, host, port and infix flag, and reports through the callback
        // that the next line waits for.
        ApiServerManager(ConfigRepository.getInstance(db.provideConfigLocalDataSource(), network.provideClinicRemoteDataSource(), AppExecutors),
            network, db, PreferenceRepository.getInstance(), AppExecutors, MixPanelHelper.getInstance(app))
            .saveIP("http", "127.0.0.1", server.port().toString(), true) { saved = it }
        idleUntil { saved != null }
        network.operatorLogin("democlinic", "nurse01", "nurse01pw", "uuid-routing", "1.0.6.31")
        // Waits until a non-empty token has been stored.
        idleUntil { network.getAccessToken() != "" } // the login callback stores the tokens, then hands them to the controller
        // the outside hosts go to another name of the stand-in, so a clinic request that took that mapping would show
        System.setProperty(OutsideHostsInterceptor.OUTSIDE_HOSTS_URL, "http://localhost:${server.port()}")

        val periods = network.providePeriodRemoteDataSource()
        var synced: Result<*>? = null
        periods.syncPeriodConfig("democlinic") { synced = it }
        idleUntil { synced != null }
        assertTrue("$synced", synced is Result.Success)
        // Rebuilds the same call synchronously to read the request that went out; the cast relies
        // on the data source implementing PeriodAPI.
        val sent = (periods as PeriodAPI).getPeriod(network.getHeaderWithAccessToken(), "democlinic").execute().raw().request
        // The path starts with /API because the infix was ticked at save.
        assertEquals("http://127.0.0.1:${server.port()}/API/api/profession/v1/clinic/democlinic/period", sent.url.toString())
        assertEquals("Bearer " + db.getConfig("DEVICE_INFO", "accessToken", ""), sent.header("Authorization"))

        network.sendAppErrorMessageToSlack("crash text", "15", "Google", "Pixel", "1.0.6.31", "international")
        idleUntil { server.webhookMessages().any { it.path == "/services/APP_ERROR_WEBHOOK_PLACEHOLDER" && it.body.contains("crash text") } }
        val log = File(app.cacheDir, "pmd-log.zip").apply { writeText("log lines") }
        network.uploadLoggerToSlack(log, "upload", false)
        idleUntil { server.slackUploads().isNotEmpty() }
        // The upload carries the file's bytes unchanged.
        assertEquals("log lines", String(server.slackUploads()[0].bytes))
        // Registered only now, so events sent earlier are not collected.
        EventBus.getDefault().register(this)
        network.checkAppVersionForChina("1.0.6.31")
        idleUntil { events.any { it.action?.contains("find_new_app_version") == true } }
        val found = events.first { it.action?.contains("find_new_app_version") == true }
        assertEquals("com.belmerix.network.find_new_app_version_for_cn_success", found.action)
        assertEquals("1.0.6.32", found.intent.getStringExtra("VERSION"))
    }
}
