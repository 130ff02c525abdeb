package com.belmerix.pmd.ui.module.care_area_patient_list

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.logIn
import com.belmerix.pmd.next
import com.belmerix.pmd.row
import com.belmerix.pmd.rows
import com.belmerix.pmd.scanQr
import com.belmerix.pmd.text
import com.belmerix.pmd.ui.module.main.MainActivity
import com.belmerix.stub.server.ClinicServer
import com.belmerix.stub.server.ClinicStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CareAreaPatientListTest {
    /**
     * A care area's patients page by page, found by text and by a scanned QR code; the patient tapped or found
     * alone becomes the current patient (saved with its meter) and opens MainActivity; then another care area.
     */
    @Test
    fun findAPatientInACareArea() {
        careAreaClinic()
        val overall = logIn()
        var area = openCareArea(overall, 0)
        val screen = area.get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_care_area_patient_list)
        idleUntil { list.adapter!!.itemCount == 20 }
        assertEquals("Ward 5A Internal Medicine", screen.window.decorView.text(R.id.textCareAreaPatientListCareAreaName))
        assertEquals(listOf("John Smith", "Mary Jones", "Guest 01"), names(list).take(3))
        idleUntil { screen.window.decorView.text(R.id.textCareAreaFilterAll) == "All(24)" }

        // scrolling to the end of the first page loads the second
        list.scrollToPosition(19)
        idleUntil { list.adapter!!.itemCount == 24 }
        list.scrollToPosition(23)
        assertEquals("Guest 22", names(list).last())

        // John's patient number as a QR code: the only match opens him (a search after paging starts at page 1)
        scanQr(area, screen.findViewById(R.id.img_qr_code_half), "P0001")
        idleUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivityForResult.intent.component!!.className)
        assertEquals("pt-2001", CurrentTask.getInstance().currentPatient.serverID)
        val db = DatabaseController.getDatabase(RuntimeEnvironment.getApplication())
        assertEquals("John", db.providePatientLocalDataSource().getPatient("pt-2001")!!.fName)
        idleUntil { db.provideMeterLocalDataSource().getMeter("GM7001000001")?.puid == "pt-2001" }

        // typed text finds Mary; clearing it brings back the whole list
        screen.findViewById<EditText>(R.id.edt_search).setText("mary")
        idleUntil { names(list) == listOf("Mary Jones") }
        screen.findViewById<View>(R.id.img_clear).performClick()
        idleUntil { names(list).take(2) == listOf("John Smith", "Mary Jones") }

        // another care area: back to the dashboard, Ward 7B, tap Wei Zhang
        screen.findViewById<View>(R.id.imgCareAreaPatientListBack).performClick()
        area.pause().stop().destroy()
        overall.restart().resume()
        area = openCareArea(overall, 1)
        val ward7b = area.get().findViewById<RecyclerView>(R.id.recycler_care_area_patient_list)
        idleUntil { names(ward7b) == listOf("Wei Zhang", "Fatima Khan") }
        rows(ward7b)[0].performClick()
        idleUntil { shadowOf(area.get()).peekNextStartedActivityForResult() != null }
        assertEquals("pt-2003", CurrentTask.getInstance().currentPatient.serverID)
    }

    private fun names(list: RecyclerView) = rows(list).map { it.text(R.id.textItemPatientEventGridFinishedName) }
}

/** A care-area clinic (the dashboard after login) where 22 more patients stay in Ward 5A: two pages of 20. */
private fun careAreaClinic(): ClinicServer {
    val server = ClinicStandIn.start()
    synchronized(server.store()) {
        server.clinic().patientSearchOption = 1
        for (i in 1..22) server.clinic().patients.add(ClinicStore.Patient().apply {
            puid = "pt-31%02d".format(i); uid = 3100 + i; fName = "Guest"; lName = "%02d".format(i); patientNo = "G%02d".format(i)
            gender = "F"; updated = System.currentTimeMillis()
            careAreas.add(ClinicStore.CareStay().apply { careId = 1; bedNo = "5A-%02d".format(10 + i); joinDate = "2024/01/02 08:00:00" })
        })
    }
    return server
}

/** Taps the care area in the dashboard's list; returns its patient list. */
fun openCareArea(overall: ActivityController<Activity>, index: Int): ActivityController<Activity> {
    val areas = overall.get().findViewById<RecyclerView>(R.id.recyclerCareAreaOverall)
    idleUntil { areas.adapter!!.itemCount == 2 }
    row(areas, index).performClick()
    return next(overall)
}
