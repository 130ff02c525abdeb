package com.belmerix.pmd

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.network.NetworkController
import com.belmerix.network.interceptor.OutsideHostsInterceptor
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.source.PreferenceRepository
import com.belmerix.pmd.helper.MixPanelHelper
import com.belmerix.pmd.manager.ApiServerManager
import com.belmerix.stub.server.ClinicServer
import org.robolectric.Shadows.shadowOf

/** Test and run support: the clinic-server stand-in on 127.0.0.1, reached through the app's own server setting. */
object ClinicStandIn {

    /** Starts the stand-in, maps the outside hosts to it and saves it as the app's server, as the setting screen does. */
    fun start(): ClinicServer {
        val server = ClinicServer.start(0)
        System.setProperty(OutsideHostsInterceptor.OUTSIDE_HOSTS_URL, server.url().removeSuffix("/"))
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val network = NetworkController.getInstance(app)
        val database = DatabaseController.getDatabase(app)
        val manager = ApiServerManager(
            ConfigRepository.getInstance(database.provideConfigLocalDataSource(), network.provideClinicRemoteDataSource(), AppExecutors),
            network, database, PreferenceRepository.getInstance(), AppExecutors, MixPanelHelper.getInstance(app)
        )
        var saved: Result<Unit>? = null
        manager.saveIP("http", "127.0.0.1", server.port().toString(), false) { saved = it }
        idleUntil { saved != null }
        check(saved is Result.Success) { "server setting not saved: $saved" }
        return server
    }
}

/** Runs the main looper until the condition holds (background threads post their answers to it). */
fun idleUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(20)
    }
}
