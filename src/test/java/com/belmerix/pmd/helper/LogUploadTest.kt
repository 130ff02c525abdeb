/*
 * Drives the login screen against ClinicStandIn with a clinic code the server does not know, so
 * that an API log file is written first. It then long-presses the version text and sends the
 * upload dialog with a message. The Slack upload the server captured is checked for its file name,
 * its comment and the entries inside its zip. Last come the success toast and the closed dialog.
 * The wait for the APILog_ file comes before the long press, so the zip can be expected to hold
 * that log.
 */
package com.belmerix.pmd.helper

import android.Manifest
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.belmerix.bionimeutils.FileUtils
import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.ui.module.login.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.zip.ZipInputStream

/** A long press on the login's version text uploads the zipped logs and database to Slack. */
@RunWith(RobolectricTestRunner::class)
class LogUploadTest {
    @Test
    fun longPressOnTheVersionUploadsLogsAndDatabase() {
        val server = ClinicStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val login = launch(fromServerSetting = true).get()
        // a clinic code the server does not know: the request and its answer go to the API log
        login.findViewById<EditText>(R.id.edt_search).setText("noclinic")
        login.findViewById<View>(R.id.linearMedicalLoginStartVerify).performClick()
        // The directory is taken from FileUtils, the same helper the app uses for its logs, so the
        // test looks where the API log is written.
        val logDir = File(FileUtils.getInstance(app).logDirectory)
        // list() returns null while the directory does not exist; comparing with true counts that
        // as "not yet" instead of failing.
        idleUntil { logDir.list()?.any { it.startsWith("APILog_") } == true }

        login.findViewById<TextView>(R.id.textMedicalLoginAppVersion).performLongClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.editDialogUploadInputView).setText("clinic code refused")
        dialog.findViewById<TextView>(R.id.textDialogUploadSend).performClick()

        // The upload runs off the main thread, so the test polls the server until it has captured
        // at least one upload.
        idleUntil { server.slackUploads().isNotEmpty() }
        // single() fails if more than one upload arrived, so the long press must send exactly one.
        val upload = server.slackUploads().single()
        // The name must start with "pmd-", carry the parenthesised page label and "Log_", and end
        // with exactly 14 digits and ".zip".
        assertTrue(upload.fileName, upload.fileName.matches(Regex("pmd-.*\\(登入頁\\)Log_\\d{14}\\.zip")))
        // The comment field carries the text typed into the dialog.
        assertTrue(upload.fields["initial_comment"]!!.contains("Message: clinic code refused"))
        // generateSequence stops at the first null from nextEntry, which yields every entry name
        // in the archive.
        val entries = ZipInputStream(upload.bytes.inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.map { it.name }.toList()
        }
        assertTrue(entries.toString(), entries.any { it.startsWith("APILog_") })
        assertTrue(entries.toString(), "poct2.db" in entries)
        // The toast shows only after the upload completes, so it is awaited before the dialog is
        // checked.
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.upload_log_success) }
        assertEquals(false, dialog.isShowing)
    }
}
