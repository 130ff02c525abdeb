package com.belmerix.pmd.ui.module.patient.event

import android.Manifest
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Intent
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.FileUtils
import com.belmerix.downloadlibrary.DownloadService
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.logIn
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/**
 * China release build: at each return to the patient list the app asks the update host for the latest
 * version, once a day; a newer one is offered ("Not now" waits for the next day), downloaded through DownloadService
 * and handed to the installer.
 * The international build asks nothing.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun newerVersionIsOfferedOnceADayDownloadedAndInstalled() {
        val server = ClinicStandIn.start()
        synchronized(server.store()) { server.store().appVersion = "1.0.6.31" }   // the installed version
        @Suppress("UNCHECKED_CAST")
        val patients = logIn() as ActivityController<PatientEventActivity>
        if (!BuildConfig.IS_CHINA) {
            patients.pause().resume()
            settle()
            assertEquals(0, versionChecks())
            assertEquals(null, offer())
            return
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        idleUntil { versionChecks() == 1 }
        settle()
        assertEquals("same version: nothing offered", null, offer())

        synchronized(server.store()) { server.store().appVersion = "1.0.6.32" }
        patients.pause().resume()
        idleUntil { offer() != null }
        // "Not now" stores today's date too: the offer does not come back today
        offer()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idleUntil { lastCheckDate() == DateFormatUtils.getCurrentDate() }
        patients.pause().resume()
        settle()
        assertEquals(2, versionChecks())
        assertEquals(null, offer())

        // the next day it is offered again
        DatabaseController.getDatabase(app).setConfig("CLINIC_INFO", "checkLastUpdateDate", "19000101")
        patients.pause().resume()
        idleUntil { offer() != null }
        offer()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // the system's DownloadManager fetches the file, then broadcasts the completion
        idleUntil { shadowOf(app).registeredReceivers.any { it.broadcastReceiver is DownloadService.DownloadReceiver } }
        val request = shadowOf(shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(DownloadService.downloadId))
        val apk = synchronized(server.store()) { server.fileUrl(server.store().apkFile) }
        assertEquals(apk, request.uri.toString())
        val bytes = URL(apk).readBytes()
        File(request.destination.path!!).writeBytes(bytes)
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, DownloadService.downloadId))
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true && offer() == null }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.belmerix.pmd.fileProvider", install.data!!.authority)
        assertArrayEquals(bytes, app.contentResolver.openInputStream(install.data!!)!!.readBytes())

        // once a day: the answer stored today's date, and a return to the list asks no more today
        assertEquals(DateFormatUtils.getCurrentDate(), lastCheckDate())
        patients.pause().resume()
        settle()
        assertEquals(3, versionChecks())
    }

    private fun lastCheckDate() = DatabaseController.getDatabase(app).getConfig("CLINIC_INFO", "checkLastUpdateDate", "")

    /** Lets a request the app would make now reach the server and its answer come back. */
    private fun settle() {
        Thread.sleep(500)
        idleUntil { true }
    }

    /** The new-version dialog, while it is showing. */
    private fun offer(): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull {
        it.isShowing && shadowOf(it).title == app.getString(R.string.find_new_version_title)
    }

    /** The update checks answered, as the app's API log records them. */
    private fun versionChecks() = File(FileUtils.getInstance(app).logDirectory).listFiles().orEmpty()
        .sumOf { Regex("接收回應: \\n\\S*versionInfo\\.json").findAll(it.readText()).count() }
}
