/*
 * A logged-in nurse with pt-2002 chosen and an advertising soft GlucoseMeter holding two records
 * go through three MeterInfoActivity visits. One record is dated 2024-01-05 08:00 and the other
 * today at 00:00. The add flow searches, pairs and collects, and then both records are on the
 * server for pt-2002, the meter is bound to that patient, and the patient's uid is written to the
 * meter. Turning Bluetooth on with the meter's page open collects again and reports nothing after
 * today's reading. Deleting the meter drops one pager page and clears the meter's patient on the
 * server.
 */
package com.belmerix.pmd.ui.module.about_patient

import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.belmerix.pmd.MeterJobSetup
import com.belmerix.pmd.MeterJobSetup.framesUntil
import com.belmerix.pmd.R
import com.belmerix.stub.meter.GlucoseMeter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MeterInfoActivityTest {
    @Test
    fun pairsCollectsListsAndRemovesAMeter() {
        val server = MeterJobSetup.loggedInNurse()
        MeterJobSetup.choosePatient("pt-2002")
        val meter = GlucoseMeter.soft("00:11:22:33:44:77")
            .addRecord(GlucoseMeter.Record(140, "202401050800").marker(1)).addRecord(GlucoseMeter.Record(320, SimpleDateFormat("yyyyMMdd0000", Locale.US).format(Date())).marker(3))
        // The meter advertises before the search starts so the scan can find it.
        meter.advertise()

        // About the patient, "add a meter"
        val adding = Robolectric.buildActivity(MeterInfoActivity::class.java, Intent(MeterJobSetup.app, MeterInfoActivity::class.java).putExtra("goToStartSearchDirectly", true)).setup()
        var activity = adding.get()
        val button = activity.findViewById<View>(R.id.btnMeterInfo)
        framesUntil { button.isShown }
        button.performClick()
        // This advances the main looper's clock by five seconds, so delayed tasks queued by the
        // search get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        framesUntil { activity.findViewById<View>(R.id.wheel_MeterInfo_view).isShown }
        button.performClick()                                           // "Add": bind check, pairing, then collecting
        val count = activity.findViewById<TextView>(R.id.text_MeterInfo_Result_Counts)
        // The count view alone could show before the upload ends, so the wait also needs the meter
        // disconnected and both records on the server.
        framesUntil(30_000) { count.isShown && !meter.isConnected && server.results("pt-2002").count { it.get("sn").asString == GlucoseMeter.SOFT_NAME } == 2 }
        assertEquals("2", count.text.toString())
        assertEquals("pt-2002", server.meters().first { it.sn == GlucoseMeter.SOFT_NAME }.puid)
        // The uid that pairing wrote to the meter must equal the local patient's uid.
        assertEquals(MeterJobSetup.db.providePatientLocalDataSource().getPatient("pt-2002")!!.uid, meter.uid)
        button.performClick()                                           // "Done": back to the patient
        assertEquals(AboutPatientActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The adding page is torn down before the next MeterInfoActivity of the same class is
        // built.
        adding.pause().stop().destroy()

        // About the patient, the new meter
        fun meterPage() = Robolectric.buildActivity(MeterInfoActivity::class.java, Intent(MeterJobSetup.app, MeterInfoActivity::class.java).putExtra("currentMeterSN", GlucoseMeter.SOFT_NAME)).setup().get().also { page ->
            framesUntil { page.findViewById<ViewPager>(R.id.view_pager_MeterInfo).adapter?.count == 3 && page.findViewById<TextView>(R.id.text_MeterInfo_Meter_or_Add).text == GlucoseMeter.SOFT_NAME }
        }
        // A page is ready once its pager has three pages and its header shows the meter's serial.
        activity = meterPage()
        // Bluetooth turned on there: the page collects its meter, which has nothing after today's reading
        meter.advertise()
        MeterJobSetup.app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        val day = activity.findViewById<TextView>(R.id.text_MeterInfo_No_New_Data_Result_Day)
        framesUntil(30_000) { day.isShown && !meter.isConnected }
        // Only the record at today's midnight is newer than the old one, and the page reports the
        // is_one_day text.
        assertEquals(activity.getString(R.string.is_one_day), day.text.toString())

        activity = meterPage()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager_MeterInfo)
        activity.findViewById<View>(R.id.linearDeleteMeter).performClick()
        ShadowAlertDialog.getLatestAlertDialog().let { (it as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // Deleting the meter removes one of the three pages.
        framesUntil { pager.adapter?.count == 2 }
        assertNull(server.meters().first { it.sn == GlucoseMeter.SOFT_NAME }.puid)
    }
}
