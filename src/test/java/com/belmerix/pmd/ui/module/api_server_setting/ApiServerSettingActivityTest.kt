/*
 * Runs two servers: ClinicStandIn as the old one, and a ClinicServer on port 0 whose clinic is
 * renamed. The test enters the clinic and scans "SettingServer" on the operator check to open the
 * server setting, which shows the old port. It types the new port, saves and confirms. The login
 * screen must come back with the new server_url stored, the saved clinic code emptied and the
 * medical login flag cleared. Entering the clinic again must then show the new server's clinic
 * name, which proves the calls go to the new server.
 */
package com.belmerix.pmd.ui.module.api_server_setting

import android.content.DialogInterface
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.R
import com.belmerix.pmd.data.source.PreferenceRepository
import com.belmerix.pmd.next
import com.belmerix.pmd.ui.module.login.enterClinic
import com.belmerix.pmd.ui.module.login.launch
import com.belmerix.pmd.ui.module.login.medical.MedicalLoginActivity
import com.belmerix.pmd.ui.module.login.scan
import com.belmerix.stub.server.ClinicServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ApiServerSettingActivityTest {
    /** By hand: reached by the "SettingServer" QR on the operator check; saving clears the old login. */
    @Test
    fun serverTypedByHandIsSavedAndTheLoginStartsAgainOnIt() {
        val old = ClinicStandIn.start()
        // Port 0 lets the system pick a free port; server.port() reports the one chosen.
        val server = ClinicServer.start(0)
        // The rename holds the lock on the server's store, which the serving threads also read.
        synchronized(server.store()) { server.clinic().name = "Clinic on the new server" }
        val check = enterClinic(launch(fromServerSetting = true))
        val setting = next(scan(check, R.id.img_qr_code_half, "SettingServer"))
        val port = setting.get().findViewById<EditText>(R.id.editApiServerSettingPort)
        // The setting screen starts from the stored server, so its port field shows the old
        // server's port.
        assertEquals(old.port().toString(), port.text.toString())
        assertFalse("http", setting.get().findViewById<CheckedTextView>(R.id.checkApiServerSettingSchemeLabel).isChecked)
        port.setText(server.port().toString())
        setting.get().findViewById<TextView>(R.id.btnApiServerSettingSetServer).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val login = next(setting)
        assertTrue(login.get() is MedicalLoginActivity)
        val db = DatabaseController.getDatabase(RuntimeEnvironment.getApplication())
        assertEquals(server.url(), db.getConfig("ServerSection", "server_url", ""))
        // An empty clinic code means the previous clinic login was cleared.
        assertEquals("", db.getConfig("CLINIC_INFO", "code", ""))
        assertFalse(PreferenceRepository.getInstance().isMedicalLogin())
        val newCheck = enterClinic(login)
        // A different clinic name from the new server shows that the new address was used.
        assertEquals("Clinic on the new server", newCheck.get().findViewById<TextView>(R.id.textCheckOperatorUnitTitle).text.toString())
    }
}
