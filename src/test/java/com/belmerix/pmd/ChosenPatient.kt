package com.belmerix.pmd

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.ui.module.care_area_patient_list.CareAreaPatientListActivity
import com.belmerix.pmd.ui.module.main.MainActivity
import com.belmerix.pmd.ui.module.patient.event.PatientEventActivity
import com.belmerix.stub.server.ClinicServer
import com.belmerix.stub.server.ClinicStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * For the patient screens' tests: nurse01 logged in on the login screens (logIn, in the build's flavour), and a patient
 * tapped in the patient list (patient-list clinics) or in a care area's patient list (care-area clinics), which sets
 * CurrentTask and opens the workspace as the app does. `clinic` changes the stand-in's clinic first.
 */
object ChosenPatient {
    private const val WAIT = 60_000L // the sync runs slowly on a busy machine

    class Session(val server: ClinicServer, val list: Activity, val main: MainActivity) {
        /** Opens the readings' title menu and taps an item; returns the screen it starts. */
        fun menu(item: Int): Intent {
            main.findViewById<View>(R.id.constraintBGReadingsMenu).performClick()
            main.findViewById<View>(item).performClick()
            return shadowOf(main).nextStartedActivity
        }
    }

    fun start(puid: String, clinic: ClinicStore.Clinic.() -> Unit = {}): Session {
        val server = ClinicStandIn.start()
        synchronized(server.store()) { server.clinic().clinic() }
        val home = logIn().get()
        val patient = server.patients().first { it.puid == puid }
        val list = if (home is PatientEventActivity) {
            home.also {
                it.findViewById<View>(R.id.btnPatientEventSearchPatient).performClick()
                // the sync may list the patients before all of them are stored: the user pulls the list down again
                tapRow(it.findViewById(R.id.recycler_patient_event), patient.fName) { it.onRefresh() }
            }
        } else { // the care-area dashboard: tap the patient's care area, then the patient
            val careArea = synchronized(server.store()) { server.clinic().careAreas.first { it.id == patient.careAreas[0].careId }.name }
            tapRow(home.findViewById(R.id.recyclerCareAreaOverall), careArea)
            Robolectric.buildActivity(CareAreaPatientListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get().also {
                tapRow(it.findViewById(R.id.recycler_care_area_patient_list), patient.fName)
            }
        }
        idleUntil(WAIT) { CurrentTask.getInstance().currentPatient.serverID == puid && shadowOf(list).peekNextStartedActivity() != null }
        // the workspace opens on the readings, which reload the patient's profile into CurrentTask
        val chosen = CurrentTask.getInstance().currentPatient
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        idleUntil(WAIT) { CurrentTask.getInstance().currentPatient !== chosen }
        return Session(server, list, main)
    }

    private fun tapRow(recycler: RecyclerView, text: String, pullDown: () -> Unit = {}) {
        var row: View? = null
        var pulled = System.currentTimeMillis()
        idleUntil(WAIT) {
            if (System.currentTimeMillis() - pulled > 5000) pullDown().also { pulled = System.currentTimeMillis() }
            recycler.measure(0, 0); recycler.layout(0, 0, 1080, 5000)
            row = (0 until recycler.childCount).map { recycler.getChildAt(it) }.firstOrNull { hasText(it, text) }
            row != null
        }
        row!!.performClick()
    }

    private fun hasText(v: View, text: String): Boolean =
        (v as? TextView)?.text?.toString()?.contains(text) == true ||
            (v is android.view.ViewGroup && (0 until v.childCount).any { hasText(v.getChildAt(it), text) })
}
