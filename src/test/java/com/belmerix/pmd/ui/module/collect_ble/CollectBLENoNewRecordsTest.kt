package com.belmerix.pmd.ui.module.collect_ble

import android.view.View
import android.widget.TextView
import com.belmerix.pmd.MeterJobSetup
import com.belmerix.pmd.MeterJobSetup.framesUntil
import com.belmerix.pmd.R
import com.belmerix.stub.meter.GlucoseMeter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A paired meter read twice: the second time it has nothing new, and the screen says so with the last reading's date (today's: "on one day"). */
@RunWith(RobolectricTestRunner::class)
class CollectBLENoNewRecordsTest {
    @Test
    fun aPairedMeterWithNoNewRecordsSaysSo() {
        val server = MeterJobSetup.loggedInNurse()
        MeterJobSetup.serverMeter(server, GlucoseMeter.FULL_NAME, "pt-2004", 700)   // paired earlier
        MeterJobSetup.choosePatient("pt-2004")
        val today = Date()
        val meter = GlucoseMeter.full("00:11:22:33:44:BB").setBonded(true).setUid(700).addRecord(GlucoseMeter.Record(130, SimpleDateFormat("yyyyMMdd0000", Locale.US).format(today)))

        assertEquals(listOf("1"), collect(meter, R.id.text_collect_ble_result_counts))
        assertEquals(listOf(MeterJobSetup.app.getString(R.string.last_test_date, SimpleDateFormat("yyyy/MM/dd 00:00", Locale.US).format(today)), MeterJobSetup.app.getString(R.string.is_one_day)),
            collect(meter, R.id.text_collect_ble_no_new_data_result_last_date, R.id.text_collect_ble_no_new_data_result_day))
    }

    /** The meter advertising (its key pressed), its page, "start collect"; the texts the screen ends on. */
    private fun collect(meter: GlucoseMeter, vararg ids: Int): List<String> {
        meter.advertise()
        val controller = Robolectric.buildActivity(CollectBLEActivity::class.java).setup()
        val activity = controller.get()
        val button = activity.findViewById<TextView>(R.id.btnCollectBle)
        framesUntil { button.isShown && button.text == activity.getString(R.string.start_collect) }
        button.performClick()
        val result = activity.findViewById<TextView>(ids[0])
        framesUntil { result.isShown && !meter.isConnected }                  // the session over
        Thread.sleep(1000) // the button ignores a second press within a second (wall clock)
        button.performClick()                                          // "Done" / "OK"
        framesUntil { activity.isFinishing }
        controller.pause().stop().destroy()
        return ids.map { activity.findViewById<TextView>(it).text.toString() }
    }
}
