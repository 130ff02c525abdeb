package com.belmerix.pmd.ui.module.login.medical

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.ui.module.login.launch
import com.belmerix.pmd.ui.module.login.operator.OperatorLoginActivity
import com.belmerix.pmd.ui.module.login.scan
import com.belmerix.pmd.ui.module.login.snackbar
import com.belmerix.stub.server.ClinicServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FastLoginTest {
    /**
     * On a fresh install (the app's own server), a fast-login QR switches server and clinic. The China flavour
     * offers no fast login: the scanned text is taken as a clinic code, which it is not, and nothing changes.
     */
    @Test
    fun fastLoginQrSwitchesServerAndClinicAndAsksForThePassword() {
        val server = ClinicServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        val db = DatabaseController.getDatabase(app)
        idleUntil { db.getConfig("ServerSection", "server_url", "") != "" }
        val launcher = launch()
        val qr = """{"type":"OperatorFastLogin","data":{"operator":"nurse01","domain":"${server.url()}","instituteCode":"democlinic"}}"""
        scan(launcher, R.id.img_qr_code_half, qr)
        if (BuildConfig.IS_CHINA) {
            idleUntil { snackbar(launcher.get()) == app.getString(R.string.verify_fail) }
            assertEquals(qr, launcher.get().findViewById<EditText>(R.id.edt_search).text.toString())
            assertEquals(null, shadowOf(launcher.get()).nextStartedActivity)
            assertEquals("https://api.clinic-cloud.example/", db.getConfig("ServerSection", "server_url", ""))
            assertEquals("", db.getConfig("CLINIC_INFO", "code", ""))
            return
        }
        // The launcher opens the operator check and also hears the operator check's answer: either screen may be the
        // one that opens the password screen first, so every screen started is followed.
        val screens = mutableListOf<Activity>(launcher.get())
        idleUntil {
            for (screen in screens.toList()) shadowOf(screen).nextStartedActivity?.let { intent ->
                @Suppress("UNCHECKED_CAST")
                screens += Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            }
            screens.any { it is OperatorLoginActivity }
        }
        val login = screens.first { it is OperatorLoginActivity }
        idleUntil { login.findViewById<TextView>(R.id.text_operator_login_operator_name).text.toString() == "Alice Chen" }
        assertEquals(server.url(), db.getConfig("ServerSection", "server_url", ""))
        assertEquals("democlinic", db.getConfig("CLINIC_INFO", "code", ""))
        assertEquals("op-1001", db.getConfig("LOGIN_INFO", "checked_operator", ""))
    }
}
