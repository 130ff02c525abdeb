/*
 * Pairs a new simulated glucose meter and collects its data end to end. A nurse is logged in and
 * pt-2003 is chosen. The meter is built with a battery level, two readings and two error records,
 * then set advertising. The screen's pager offers an add page plus one page per known meter. The
 * test chooses the add page and presses the single button twice: once to search, then Add. It
 * waits until the readings reach the server, the binding is stored, and battery and error rows are
 * in the local database. A final press is Done.
 */
package com.belmerix.pmd.ui.module.collect_ble

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.belmerix.bionimedatabase.MyRoomDatabase
import com.belmerix.pmd.MeterJobSetup
import com.belmerix.pmd.MeterJobSetup.framesUntil
import com.belmerix.pmd.R
import com.belmerix.stub.meter.GlucoseMeter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CollectBLEActivityTest {
    @Test
    fun pairsANewMeterThenCollectsItsRecordsErrorsAndBattery() {
        val server = MeterJobSetup.loggedInNurse()
        MeterJobSetup.choosePatient("pt-2003")
        // Two readings here are why the result count below is "2" and the server must hold two
        // results from this meter.
        val meter = GlucoseMeter.full("00:11:22:33:44:66").setBattery(87)
            .addRecord(GlucoseMeter.Record(110, "202401020730")).addRecord(GlucoseMeter.Record(190, "202401021200"))
            .addErrorRecord(GlucoseMeter.ErrorRecord(5)).addErrorRecord(GlucoseMeter.ErrorRecord(9))
        meter.advertise()

        val activity = Robolectric.buildActivity(CollectBLEActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager_collect_ble)
        framesUntil { pager.adapter?.count == 2 }                      // the add page and GM7001000003
        pager.currentItem = 0                                           // swiped to "add a new meter"
        val button = activity.findViewById<View>(R.id.btnCollectBle)
        // The first press starts the search for the advertising meter.
        button.performClick()
        // Five seconds of main-looper time let the search run before the wheel is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        framesUntil { activity.findViewById<View>(R.id.wheel_collect_ble_view).isShown }
        Thread.sleep(1000) // the button ignores a second press within a second (wall clock)
        button.performClick()                                           // "Add": bind check, pairing, then collecting
        val count = activity.findViewById<TextView>(R.id.text_collect_ble_result_counts)
        // Up to 30 seconds for pairing and collecting. All three conditions must hold together:
        // the count shown, the meter disconnected and both readings on the server.
        framesUntil(30_000) { count.isShown && !meter.isConnected && server.results("pt-2003").count { it.get("sn").asString == GlucoseMeter.FULL_NAME } == 2 }
        assertEquals("2", count.text.toString())
        // Pairing must have bound this serial on the server to the chosen patient with model
        // GM572.
        val bound = server.meters().first { it.sn == GlucoseMeter.FULL_NAME }
        assertEquals("pt-2003" to "GM572", bound.puid to bound.modelName)
        val sql = MyRoomDatabase.getDatabase(activity).openHelper.readableDatabase
        // Battery rows are written asynchronously, so the test polls until two MeterBattery rows
        // hold 87.
        framesUntil { sql.query("SELECT count(*) FROM MeterBattery WHERE voltage = 87").use { it.moveToFirst(); it.getInt(0) } == 2 }
        // Error numbers are read row by row and sorted, so their order in the table does not
        // matter.
        assertEquals(listOf(5, 9), sql.query("SELECT errorNumber FROM ErrorRecord WHERE meterSN = ?", arrayOf(GlucoseMeter.FULL_NAME)).use { c -> List(c.count) { c.moveToPosition(it); c.getInt(0) }.sorted() })
        // The same one-second guard applies before the Done press.
        Thread.sleep(1000)
        button.performClick()                                           // "Done"
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
