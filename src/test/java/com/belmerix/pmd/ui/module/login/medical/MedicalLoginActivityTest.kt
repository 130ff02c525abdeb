/*
 * Drives the medical (clinic) login screen under Robolectric against a ClinicServer. A blank code
 * must be refused, an unknown code must be refused, and a known clinic code must be accepted. The
 * steps depend on BuildConfig.IS_CHINA: other flavours pick a region first and tap through a
 * confirmation dialog, while the China flavour skips both. After acceptance the test follows the
 * started activity to CheckOperatorActivity. It then reads back the server URL and clinic code
 * stored in the database and the medical-login flag in PreferenceRepository.
 */
package com.belmerix.pmd.ui.module.login.medical

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.R
import com.belmerix.pmd.data.source.PreferenceRepository
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.next
import com.belmerix.pmd.ui.module.login.check_operator.CheckOperatorActivity
import com.belmerix.pmd.ui.module.login.launch
import com.belmerix.pmd.ui.module.login.pickRegion
import com.belmerix.pmd.ui.module.login.snackbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MedicalLoginActivityTest {
    /**
     * Region picked, clinic code typed (a malformed and an unknown one first), clinic confirmed. The China
     * flavour has no region picker and asks for no confirmation: the clinic is looked up on the server already set.
     */
    @Test
    fun clinicCodeWithRegionIsConfirmedAndLeadsToOperatorCheck() {
        val server = ClinicStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        val controller = launch()
        val login = controller.get()
        // The server_url assertion at the end expects the URL of the region picked here.
        if (!BuildConfig.IS_CHINA) pickRegion(login, "Singapore")
        val code = login.findViewById<EditText>(R.id.edt_search)
        val verify = login.findViewById<View>(R.id.linearMedicalLoginStartVerify)
        // The verify control is hidden while the code field is empty.
        assertFalse("no verify without a code", verify.isShown)
        // A whitespace-only code must give verify_fail, a different message from the
        // unknown-clinic case that follows.
        code.setText(" ")
        verify.performClick()
        // The check answers asynchronously, so idleUntil keeps running queued work until the
        // snackbar shows the expected text.
        idleUntil { snackbar(login) == app.getString(R.string.verify_fail) }
        code.setText("noclinic")
        verify.performClick()
        idleUntil { snackbar(login) == app.getString(R.string.unrecognized_id) }
        code.setText("democlinic")
        verify.performClick()
        if (!BuildConfig.IS_CHINA) {
            // The confirmation dialog appears only after the server answers, so the test waits
            // until the latest dialog holds the continue button before reading it.
            idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnDialogUnitCheckContinue) != null }
            val confirm = ShadowDialog.getLatestDialog()
            assertEquals("Demo Clinic", confirm.findViewById<TextView>(R.id.textDialogUnitCheckName).text.toString())
            confirm.findViewById<View>(R.id.btnDialogUnitCheckContinue).performClick()
        }
        // next(controller) builds the activity the login started; on China this follows directly
        // from the verify click.
        val check = next(controller).get()
        assertTrue(check is CheckOperatorActivity)
        assertEquals("Demo Clinic", check.findViewById<TextView>(R.id.textCheckOperatorUnitTitle).text.toString())
        val db = DatabaseController.getDatabase(app)
        // On China the clinic stays on the URL already configured, which is the ClinicServer's
        // own; elsewhere the stored URL is the picked region's.
        assertEquals(if (BuildConfig.IS_CHINA) server.url() else "https://sg.api.clinic-cloud.example:443/", db.getConfig("ServerSection", "server_url", ""))
        assertEquals("democlinic", db.getConfig("CLINIC_INFO", "code", ""))
        assertTrue(PreferenceRepository.getInstance().isMedicalLogin())
    }
}
