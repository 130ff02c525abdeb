package com.belmerix.pmd.ui.module.care_area

import android.Manifest
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.logIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** From the care-area dashboard's side menu: the upload is named after the operator. */
@RunWith(RobolectricTestRunner::class)
class CareAreaMenuLogUploadTest {
    @Test
    fun sideMenuUploadsTheLogsUnderTheOperatorsName() {
        val server = ClinicStandIn.start()
        // Holding the store's lock keeps this write from interleaving with the server reading the
        // clinic; the value is set before login, which is expected to land on
        // CareAreaOverallActivity.
        synchronized(server.store()) { server.clinic().patientSearchOption = 1 }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val dashboard = logIn().get() as CareAreaOverallActivity
        // The upload's file name and comment are built from the operator's data, so the test waits
        // until the name is loaded before opening the menu.
        idleUntil { dashboard.findViewById<android.widget.TextView>(R.id.textCareAreaOverallOperatorName).text == "Alice Chen" }

        dashboard.findViewById<View>(R.id.constraintCareAreaOverallMenu).performClick()
        dashboard.findViewById<View>(R.id.constraintPatientMenuUploadLog).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.editDialogUploadInputView).setText("ward list")
        dialog.findViewById<View>(R.id.textDialogUploadSend).performClick()

        // The upload finishes off the test thread; idleUntil keeps polling until the server has
        // one.
        idleUntil { server.slackUploads().isNotEmpty() }
        // single() also fails if the send produced more than one upload.
        val upload = server.slackUploads().single()
        // The file name is passed as the failure message, so a mismatch shows the actual name.
        assertTrue(upload.fileName, upload.fileName.startsWith("pmd-op-1001(Alice Chen)Log_"))
        assertTrue(upload.fields["initial_comment"]!!.contains("Name: Alice Chen\nMessage: ward list"))
    }
}
