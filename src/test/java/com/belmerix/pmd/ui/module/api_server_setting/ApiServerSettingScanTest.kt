/*
 * Starts only a ClinicServer on a free port and waits until the app has stored a server address.
 * It then opens the server setting from the launcher's scanner. Scanning an address ending in
 * "/API" fills the host and port fields and checks the infix box, and the same address with a
 * trailing slash gives the same port. After saving, the stored url is the server's url followed by
 * "API/", and entering the clinic reaches the server's "Demo Clinic".
 */
package com.belmerix.pmd.ui.module.api_server_setting

import android.content.DialogInterface
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.next
import com.belmerix.pmd.ui.module.login.enterClinic
import com.belmerix.pmd.ui.module.login.launch
import com.belmerix.pmd.ui.module.login.scan
import com.belmerix.stub.server.ClinicServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ApiServerSettingScanTest {
    /** Scanned: the launcher's scanner opens the setting, whose scanner reads "scheme://host:port/API", also with a trailing slash. */
    @Test
    fun scannedServerWithInfixIsSavedAndUsed() {
        val server = ClinicServer.start(0)
        val db = DatabaseController.getDatabase(RuntimeEnvironment.getApplication())
        // The wait for a stored server_url comes before the launch, so the setting screen starts
        // from a stored address.
        idleUntil { db.getConfig("ServerSection", "server_url", "") != "" }
        val setting = next(scan(launch(), R.id.img_qr_code_half, "SettingServer"))
        scan(setting, R.id.imgApiServerSettingQrCodeScan, "http://127.0.0.1:${server.port()}/API")
        assertEquals("127.0.0.1", setting.get().findViewById<EditText>(R.id.editApiServerSettingServer).text.toString())
        assertEquals(server.port().toString(), setting.get().findViewById<EditText>(R.id.editApiServerSettingPort).text.toString())
        assertTrue(setting.get().findViewById<CheckedTextView>(R.id.checkApiServerSettingInfixLabel).isChecked)
        // the same address with a trailing slash gives the same port
        scan(setting, R.id.imgApiServerSettingQrCodeScan, "http://127.0.0.1:${server.port()}/API/")
        assertEquals(server.port().toString(), setting.get().findViewById<EditText>(R.id.editApiServerSettingPort).text.toString())
        setting.get().findViewById<TextView>(R.id.btnApiServerSettingSetServer).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val login = next(setting)
        assertEquals("${server.url()}API/", db.getConfig("ServerSection", "server_url", ""))
        assertEquals("Demo Clinic", enterClinic(login).get().findViewById<TextView>(R.id.textCheckOperatorUnitTitle).text.toString())
    }
}
