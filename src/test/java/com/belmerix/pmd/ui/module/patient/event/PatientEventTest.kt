package com.belmerix.pmd.ui.module.patient.event

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.source.PreferenceRepository
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.logIn
import com.belmerix.pmd.scanQr
import com.belmerix.pmd.ui.adapter.PatientRecentAdapter
import com.belmerix.pmd.text
import com.belmerix.pmd.ui.module.login.check_operator.CheckOperatorActivity
import com.belmerix.pmd.ui.module.main.MainActivity
import com.belmerix.stub.server.ClinicServer
import com.belmerix.stub.server.ClinicStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PatientEventTest {
    /**
     * The first search syncs the clinic's 60 patients into the database page by page (the progress bar at half
     * after the first of two pages); then search by keyword and by QR code, the hospitalized filter, grid and list,
     * log out.
     */
    @Test
    fun syncSearchFilterAndLogOut() {
        guestClinic()
        val events = logIn()
        val screen = events.get()
        val db = DatabaseController.getDatabase(RuntimeEnvironment.getApplication())
        val bar = screen.findViewById<ProgressBar>(R.id.progress_bar_patient_event)
        val shown = mutableSetOf<Int>()
        screen.findViewById<View>(R.id.btnPatientEventSearchPatient).performClick()
        stepUntil({ if (bar.isShown) shown += bar.progress }) { bar.progress == 100 }
        assertTrue("progress shown: $shown", 50 in shown)
        assertFalse(bar.isShown)
        idleUntil { db.providePatientLocalDataSource().getPatientListByKeyword("").size == 60 }
        val list = screen.findViewById<RecyclerView>(R.id.recycler_patient_event)
        val search = screen.findViewById<View>(R.id.search_bar_popup)

        // a keyword finds the patients whose name, account, bed or patient number has it
        search.findViewById<EditText>(R.id.edt_search).setText("guest 5")
        idleUntil { names(list) == (55 downTo 50).map { "Guest $it" } }
        assertEquals("6 patients found", screen.window.decorView.text(R.id.text_filter_info))
        search.findViewById<EditText>(R.id.edt_search).setText("jones")
        idleUntil { names(list) == listOf("Mary Jones") }

        // grid and list, remembered
        screen.findViewById<View>(R.id.constraintPatientEventSwitchList).performClick()
        assertTrue(list.layoutManager is GridLayoutManager)
        idleUntil { db.getConfig("CLINIC_INFO", "grid", "") == "true" }
        screen.findViewById<View>(R.id.constraintPatientEventSwitchList).performClick()
        assertFalse(list.layoutManager is GridLayoutManager)
        assertEquals(listOf("Mary Jones"), names(list))

        // the hospitalized filter (its box shows in China builds) keeps the patients in a care area with a bed
        search.findViewById<View>(R.id.img_clear).performClick()
        screen.findViewById<View>(R.id.checkbox_screening_hospitalized_patients).performClick()
        idleUntil { names(list).toSet() == setOf("John Smith", "Mary Jones", "Wei Zhang", "Fatima Khan") }
        idleUntil { db.getConfig("CLINIC_INFO", "hospitalized", "") == "true" }
        screen.findViewById<View>(R.id.checkbox_screening_hospitalized_patients).performClick()

        // back, then Mary's patient number scanned: the only match is the current patient and opens MainActivity
        screen.findViewById<View>(R.id.constraintPatientEventCancel).performClick()
        scanQr(events, screen.findViewById(R.id.btnPatientEventScan), "P0002")
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals("pt-2002", CurrentTask.getInstance().currentPatient.serverID)

        // log out, confirmed
        screen.findViewById<View>(R.id.constraintPatientEventLogout).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(CheckOperatorActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertFalse(PreferenceRepository.getInstance().isOperatorLogin())
    }

    /** The names the list holds (the screen shows a few of them at a time). */
    private fun names(list: RecyclerView) = (list.adapter as PatientRecentAdapter).dataList.map { it.name }

    /** Runs the main looper one message at a time, looking at the screen after each, until the condition holds. */
    private fun stepUntil(look: () -> Unit, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        val looper = shadowOf(Looper.getMainLooper())
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
            look()
        }
    }
}

/** A patient-list clinic with 55 more patients: 60 in all, two pages of the patient sync. */
private fun guestClinic(): ClinicServer {
    val server = ClinicStandIn.start()
    synchronized(server.store()) {
        for (i in 1..55) server.clinic().patients.add(ClinicStore.Patient().apply {
            puid = "pt-32%02d".format(i); uid = 3200 + i; fName = "Guest"; lName = "%02d".format(i); patientNo = "G%02d".format(i)
            gender = "M"; updated = System.currentTimeMillis()
        })
    }
    return server
}
