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

/** A paired meter read twice: the second time it has nothing new, and the screen says so with the last reading's date. */
@RunWith(RobolectricTestRunner::class)
class CollectBLENoNewRecordsTest {
    @Test
    fun aPairedMeterWithNoNewRecordsSaysSo() {
        val server = MeterJobSetup.loggedInNurse()
        MeterJobSetup.serverMeter(server, GlucoseMeter.FULL_NAME, "pt-2004", 700)   // paired earlier
        MeterJobSetup.choosePatient("pt-2004")
        val meter = GlucoseMeter.full("00:11:22:33:44:BB").setBonded(true).setUid(700).addRecord(GlucoseMeter.Record(130, "202401020730"))

        assertEquals("1", collect(meter, R.id.text_collect_ble_result_counts))
        assertEquals(MeterJobSetup.app.getString(R.string.last_test_date, "2024/01/02 07:30"), collect(meter, R.id.text_collect_ble_no_new_data_result_last_date))
    }

    /** The meter advertising (its key pressed), its page, "start collect"; the text the screen ends on. */
    private fun collect(meter: GlucoseMeter, id: Int): String {
        meter.advertise()
        val controller = Robolectric.buildActivity(CollectBLEActivity::class.java).setup()
        val activity = controller.get()
        val button = activity.findViewById<TextView>(R.id.btnCollectBle)
        framesUntil { button.isShown && button.text == activity.getString(R.string.start_collect) }
        button.performClick()
        val result = activity.findViewById<TextView>(id)
        framesUntil { result.isShown && !meter.isConnected }                  // the session over
        Thread.sleep(1000) // the button ignores a second press within a second (wall clock)
        button.performClick()                                          // "Done" / "OK"
        framesUntil { activity.isFinishing }
        controller.pause().stop().destroy()
        return result.text.toString()
    }
}
