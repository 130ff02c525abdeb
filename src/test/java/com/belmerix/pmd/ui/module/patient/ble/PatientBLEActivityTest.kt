package com.belmerix.pmd.ui.module.patient.ble

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.pmd.MeterJobSetup
import com.belmerix.pmd.R
import com.belmerix.pmd.MeterJobSetup.framesUntil
import com.belmerix.pmd.ui.module.main.MainActivity
import com.belmerix.pmd.ui.module.patient.event.PatientEventActivity
import com.belmerix.stub.meter.GlucoseMeter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PatientBLEActivityTest {
    @Test
    fun collectsAMeterFoundByTheScanForThePatientItIsBoundTo() {
        val server = MeterJobSetup.loggedInNurse()
        // The server binds this meter's serial to the patient under the same uid, 777, that the
        // stub meter reports below.
        MeterJobSetup.serverMeter(server, GlucoseMeter.FULL_NAME, "pt-2002", 777)
        val meter = GlucoseMeter.full("00:11:22:33:44:55").setBonded(true).setUid(777)
            .addRecord(GlucoseMeter.Record(65, "202401020730")).addRecord(GlucoseMeter.Record(250, "202401031200"))
        meter.advertise()

        val list = Robolectric.buildActivity(PatientEventActivity::class.java).setup().get()
        list.findViewById<View>(R.id.btnPatientEventCollectOrTest).performClick()
        framesUntil { shadowOf(list).peekNextStartedActivity() != null }
        // Built from the intent the list screen started, so the BLE screen gets the extras it
        // would get in the app.
        val activity = Robolectric.buildActivity(PatientBLEActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // Moves the main looper five seconds of virtual time ahead, so tasks the screen has posted
        // with a delay get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val next = activity.findViewById<View>(R.id.textPatientBLENext)
        val wheel = activity.findViewById<RecyclerView>(R.id.recyclerPatientBLEMeterList)
        // Waits until exactly one meter is listed and Next is on screen.
        framesUntil { wheel.adapter!!.itemCount == 1 && next.isShown }
        next.performClick()
        assertEquals("Mary Jones", activity.findViewById<TextView>(R.id.textPatientBLEPatientNameOrAdd).text.toString())
        activity.findViewById<View>(R.id.textPatientBLEStartCollect).performClick()
        val count = activity.findViewById<TextView>(R.id.textPatientBLEResultCounts)
        // Waits both for the shown count and for the server to hold two readings from this meter's
        // serial for the patient.
        framesUntil { count.isShown && server.results("pt-2002").count { it.get("sn").asString == GlucoseMeter.FULL_NAME } == 2 }
        assertEquals("2", count.text.toString())
        // The readings are 65 and 250; 250 has the later timestamp, so it is the newest legal
        // record.
        assertEquals(250, MeterJobSetup.db.provideResultLocalDataSource().getNewestLegalRecord("pt-2002", GlucoseMeter.FULL_NAME, true)!!.glucoseValue)
        // Waits until the server's record for this meter carries firmware 1.02.
        framesUntil { server.meters().first { it.sn == GlucoseMeter.FULL_NAME }.firmware == "1.02" }
        activity.findViewById<View>(R.id.linearCheckOut).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
