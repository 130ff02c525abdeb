package com.belmerix.pmd.ui.module.patient.event

import android.view.View
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.logIn
import com.belmerix.pmd.pullDown
import com.belmerix.stub.server.ClinicStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DifferenceSetSyncTest {
    /**
     * After the first sync, pulling the list down asks only for what changed since the last response time: a new
     * patient, Mary's new name and the meter moved to her from Wei come; John's name, changed on the server without
     * being marked as changed, stays.
     */
    @Test
    fun theNextSyncBringsOnlyTheChanges() {
        val server = ClinicStandIn.start()
        val screen = logIn().get() as PatientEventActivity
        val db = DatabaseController.getDatabase(RuntimeEnvironment.getApplication())
        val patients = db.providePatientLocalDataSource()
        screen.findViewById<View>(R.id.btnPatientEventSearchPatient).performClick()
        idleUntil { patients.getPatientListByKeyword("").size == 5 && db.getConfig("CLINIC_INFO", "lastResponseTime", "") != "" }
        val firstTime = db.getConfig("CLINIC_INFO", "lastResponseTime", "")

        synchronized(server.store()) {
            server.clinic().patient("pt-2001").apply { fName = "Johnny"; updated = 0 }
            server.clinic().patient("pt-2002").apply { lName = "Brown"; updated = System.currentTimeMillis() + 1000 }
            server.clinic().meters["GM7001000003"]!!.puid = "pt-2002"
            server.clinic().patients.add(ClinicStore.Patient().apply {
                puid = "pt-2006"; uid = 2006; fName = "Nina"; lName = "Park"; patientNo = "P0006"; updated = System.currentTimeMillis() + 1000
            })
        }
        Thread.sleep(1000) // a later response time than the first sync's, which has whole seconds
        pullDown(screen.findViewById(R.id.swipe_patient_event), screen)
        idleUntil { patients.getPatient("pt-2006") != null && patients.getPatient("pt-2002")!!.name == "Mary Brown" }
        assertEquals("John Smith", patients.getPatient("pt-2001")!!.name)
        assertEquals(6, patients.getPatientListByKeyword("").size)
        idleUntil { db.provideMeterLocalDataSource().getMeter("GM7001000003")?.puid == "pt-2002" }
        idleUntil { db.getConfig("CLINIC_INFO", "lastResponseTime", "") != firstTime }
    }
}
