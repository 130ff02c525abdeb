package com.belmerix.pmd.handler

import android.view.View
import android.widget.EditText
import com.belmerix.bionimeutils.FileUtils
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.ui.module.login.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.zip.ZipInputStream

/**
 * An uncaught exception sends its report to the Slack webhook and the zipped logs to the Slack upload, then
 * goes on to the handler that was there before (the China flavour installs no CrashHandler).
 */
@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    companion object {
        val handedOn = mutableListOf<Throwable>()
        val platformHandler = Thread.UncaughtExceptionHandler { _, e ->
            handedOn.add(e)
            // Android's own handler kills the process and never returns
            throw IllegalStateException("process killed")
        }

        /** In place before MyApplication starts, as Android's handler is. */
        @BeforeClass @JvmStatic
        fun installPlatformHandler() = Thread.setDefaultUncaughtExceptionHandler(platformHandler)
    }

    @Test
    fun uncaughtExceptionIsReportedWithTheLogsThenHandedOn() {
        val server = ClinicStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        val login = launch(fromServerSetting = true).get()
        login.findViewById<EditText>(R.id.edt_search).setText("noclinic")
        login.findViewById<View>(R.id.linearMedicalLoginStartVerify).performClick()
        idleUntil { File(FileUtils.getInstance(app).logDirectory).list()?.isNotEmpty() == true }

        val crash = IllegalStateException("boom")
        Thread { throw crash }.apply { start(); join() }

        assertEquals(listOf(crash), handedOn)
        if (!BuildConfig.IS_CHINA) {
            idleUntil { server.webhookMessages().isNotEmpty() && server.slackUploads().isNotEmpty() }
            val report = server.webhookMessages().single().body
            assertTrue(report, report.contains("java.lang.IllegalStateException: boom"))
            assertTrue(report, report.contains("CrashHandlerTest"))
            val zip = ZipInputStream(server.slackUploads().single().bytes.inputStream())
            val entries = zip.use { generateSequence { it.nextEntry }.map { e -> e.name }.toList() }
            assertTrue(entries.toString(), entries.any { it.startsWith("APILog_") } && "poct2.db" in entries)
        } else {   // no report: the China flavour installs no CrashHandler (MyApplication pre-initialises UMeng instead)
            Thread.sleep(500)
            assertTrue(server.webhookMessages().isEmpty() && server.slackUploads().isEmpty())
        }
    }
}
