package com.belmerix.pmd.helper

import android.app.AlertDialog
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.view.View
import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.logIn
import com.belmerix.pmd.ui.module.login.check_operator.CheckOperatorActivity
import com.belmerix.pmd.ui.module.patient.create.CreatePatientActivity
import com.belmerix.pmd.ui.module.patient.event.PatientEventActivity
import com.google.firebase.provider.FirebaseInitProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The analytics calls (Mixpanel set up at the clinic login, UMeng's login, add-patient and logout calls, a
 * Firebase dynamic-link lookup) run with the served libraries on the way through the screens; Mixpanel queues its event.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    @Test
    fun analyticsCallsRunAlongTheJobs() {
        // Android creates the manifest's providers when the process starts (Robolectric leaves it to the test);
        // Firebase sets itself up in its own
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.belmerix.pmd.firebaseinitprovider")
        ClinicStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        val patients = logIn().get() as PatientEventActivity

        patients.findViewById<View>(R.id.constraintPatientEventMenu).performClick()
        patients.findViewById<View>(R.id.constraintPatientMenuAddPatient).performClick()
        assertEquals(CreatePatientActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        var event: JSONObject? = null
        idleUntil {
            event = mixpanelEvents().firstOrNull { it.getString("event") == "AddPatient" }
            event != null
        }
        val props = event!!.getJSONObject("properties")
        assertEquals("PatientMenuView Click Demo Clinic", listOf("View", "Behavior", "Clinic").joinToString(" ") { props.getString(it) })

        // the meter-warranty QR link is looked up through Firebase (the Dynamic Links service is gone: no answer)
        FirebaseHelper.checkDynamicLinkInApp(Uri.parse("https://gp920relation.page.link/store"), patients) { }
        patients.findViewById<View>(R.id.constraintPatientEventLogout).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(CheckOperatorActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** The events Mixpanel keeps in its own database until it sends them. */
    private fun mixpanelEvents(): List<JSONObject> {
        val file = RuntimeEnvironment.getApplication().getDatabasePath("mixpanel")
        if (!file.exists()) return emptyList()
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT data FROM events", null).use { c ->
                return generateSequence { if (c.moveToNext()) JSONObject(c.getString(0)) else null }.toList()
            }
        }
    }
}
