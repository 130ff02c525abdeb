/*
 * Checks a first start: the default server URL stored in the ServerSection config, and the
 * clinic-code field shown on the login activity once setup() has taken it through create, start
 * and resume.
 */
package com.belmerix.pmd

import android.widget.EditText
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.pmd.ui.module.login.medical.MedicalLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appStartsOnTheClinicCodeLogin() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // onCreate ran: on a first start it stores the default server setting
        idleUntil { DatabaseController.getDatabase(app).getConfig("ServerSection", "server_url", "") != "" }
        // The stored URL must match this default exactly, whereas the wait above accepted any
        // non-empty value.
        assertEquals("https://api.clinic-cloud.example/", DatabaseController.getDatabase(app).getConfig("ServerSection", "server_url", ""))
        val activity = Robolectric.buildActivity(MedicalLoginActivity::class.java).setup().get()
        // Runs the main looper once, so that work the activity posted while starting settles
        // before its views are read.
        idleUntil { true }
        val field = activity.findViewById<EditText>(R.id.edt_search)
        assertNotNull("clinic-code field", field)
        assertEquals(true, field.isShown)
    }
}
