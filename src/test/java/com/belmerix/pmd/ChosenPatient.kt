package com.belmerix.pmd

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.network.NetworkController
import com.belmerix.network.helper.WifiConnectHelper
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.period.PeriodRepository
import com.belmerix.pmd.data.source.PreferenceRepository
import com.belmerix.pmd.ui.module.care_area.CareAreaOverallActivity
import com.belmerix.pmd.ui.module.care_area_patient_list.CareAreaPatientListActivity
import com.belmerix.pmd.ui.module.login.check_operator.CheckOperatorActivity
import com.belmerix.pmd.ui.module.login.medical.MedicalLoginContract
import com.belmerix.pmd.ui.module.login.medical.MedicalLoginPresenter
import com.belmerix.pmd.ui.module.login.operator.OperatorLoginActivity
import com.belmerix.pmd.ui.module.main.MainActivity
import com.belmerix.pmd.ui.module.patient.event.PatientEventActivity
import com.belmerix.pmd.widget.SearchBarView
import com.belmerix.stub.server.ClinicServer
import com.belmerix.stub.server.ClinicStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * For the patient screens' tests: the clinic code confirmed (the clinic-code screen's presenter), the operator checked and
 * logged in on the operator screens, and a patient tapped in the patient list (patient-list clinics) or in a care area's
 * patient list (care-area clinics), which sets CurrentTask and opens the workspace as the app does. `clinic` changes the
 * stand-in's clinic first.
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
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val network = NetworkController.getInstance(app)
        val database = DatabaseController.getDatabase(app)
        val configRepository = ConfigRepository.getInstance(database.provideConfigLocalDataSource(), network.provideClinicRemoteDataSource(), AppExecutors)
        val noView = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MedicalLoginContract.View::class.java)) { _, _, _ -> null } as MedicalLoginContract.View
        MedicalLoginPresenter(noView, PreferenceRepository.getInstance(), configRepository, database, network, app.resourceService,
            WifiConnectHelper(app), PeriodRepository(database.providePeriodLocalDataSource(), network.providePeriodRemoteDataSource(), AppExecutors)
        ).checkClinic(server.clinic().code, false)
        idleUntil(WAIT) { PreferenceRepository.getInstance().isMedicalLogin() }

        val check = Robolectric.buildActivity(CheckOperatorActivity::class.java).setup().get()
        check.findViewById<SearchBarView>(R.id.searchBarCheckOperator).setEdtInputText("nurse01")
        check.findViewById<View>(R.id.linearCheckOperatorContinue).performClick()
        idleUntil(WAIT) { shadowOf(check).peekNextStartedActivity() != null }
        val login = Robolectric.buildActivity(OperatorLoginActivity::class.java, shadowOf(check).nextStartedActivity).setup().get()
        idleUntil(WAIT) { login.findViewById<TextView>(R.id.text_operator_login_operator_name).text.isNotEmpty() } // the operator is shown
        login.findViewById<EditText>(R.id.edit_operator_login_password).apply { setText("nurse01pw"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        idleUntil(WAIT) { shadowOf(login).peekNextStartedActivity() != null }

        val next = shadowOf(login).nextStartedActivity
        val patient = server.patients().first { it.puid == puid }
        val list = if (next.component?.className == PatientEventActivity::class.java.name) {
            Robolectric.buildActivity(PatientEventActivity::class.java, next).setup().get().also {
                it.findViewById<View>(R.id.btnPatientEventSearchPatient).performClick()
                // the sync may list the patients before all of them are stored: the user pulls the list down again
                tapRow(it.findViewById(R.id.recycler_patient_event), patient.fName) { it.onRefresh() }
            }
        } else { // the care-area dashboard: tap the patient's care area, then the patient
            val careArea = synchronized(server.store()) { server.clinic().careAreas.first { it.id == patient.careAreas[0].careId }.name }
            val overall = Robolectric.buildActivity(CareAreaOverallActivity::class.java, next).setup().get()
            tapRow(overall.findViewById(R.id.recyclerCareAreaOverall), careArea)
            Robolectric.buildActivity(CareAreaPatientListActivity::class.java, shadowOf(overall).nextStartedActivity).setup().get().also {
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
