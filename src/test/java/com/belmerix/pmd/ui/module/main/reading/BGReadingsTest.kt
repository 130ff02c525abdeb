/*
 * Covers the readings page. Unsent meter readings must upload once the main screen is shown, and a
 * reading added on the server must appear, and be stored locally, after a pull-to-refresh. The
 * table tab must show today's values by period. readFromMeter adds two soft-security readings, one
 * already on the server, and the count check expects each value to be on the server exactly once.
 * pull() fakes the drag gesture and ends the spinner's animation by reflection.
 */
package com.belmerix.pmd.ui.module.main.reading

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.ui.module.main.MainActivity
import com.belmerix.pmd.ui.module.main.PatientWorkspace
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class BGReadingsTest {
    @Test
    fun pendingReadingsUploadWhenShownAndPullToRefreshSyncs() {
        val server = PatientWorkspace.open()
        val day = SimpleDateFormat("yyyyMMdd", Locale.US)
        // Yesterday as yyyyMMdd: the current time less 86,400,000 ms, which is one day.
        val yesterday = day.format(Date(System.currentTimeMillis() - 86_400_000))
        // the meter hands over today's 142 again (the server has it already: 07:10, or the time it was seeded at before
        // then) and yesterday's 10:00 101
        val at142 = server.results("pt-2001").first { it["result"].asInt == 142 }["time"].asString.take(12)
        PatientWorkspace.readFromMeter("GM7001000001", soft = true, at142 to 142, "${yesterday}1000" to 101)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val results = DatabaseController.getDatabase(RuntimeEnvironment.getApplication()).provideResultLocalDataSource()
        // The upload wait is given a longer limit of 30_000.
        idleUntil(30_000) { results.getShouldUploadResult("pt-2001").isEmpty() }
        // Counts the patient's live server results (deleteTag 0) with that value; 1 for 142 means
        // the handed-over duplicate added no second row.
        val onServer = { value: Int -> server.results("pt-2001").count { it["result"].asInt == value && it["deleteTag"].asInt == 0 } }
        assertEquals(listOf(1, 1), listOf(onServer(142), onServer(101)))
        PatientWorkspace.selectReadingsTab(activity, R.string.readings_tab_list)
        // The list view may be created only after the tab switch, so the test waits for it.
        idleUntil { activity.findViewById<View>(R.id.swipeReadingsList) != null }
        val list = activity.findViewById<View>(R.id.swipeReadingsList)
        idleUntil { "101" in texts(list) }

        synchronized(server.store()) {
            // The new server entry copies one of the patient's results and gets the value 77 and a
            // new key, so it differs from the stored rows only in those fields.
            val web = server.clinic().results.first { it["puid"].asString == "pt-2001" }.deepCopy()
            listOf("result", "displayResult").forEach { web.addProperty(it, 77) }
            web.addProperty("key", "web-entry-77")
            server.clinic().results.add(web)
        }
        pull(list)
        idleUntil { "77" in texts(list) }
        // The refresh must also have stored the new entry locally, found by its key.
        assertEquals(true, results.isRecordHadExist("web-entry-77"))

        PatientWorkspace.selectReadingsTab(activity, R.string.readings_tab_form)
        idleUntil { (activity.findViewById<ViewGroup>(R.id.recyclerReadingsTable)?.childCount ?: 0) > 0 }
        val table = activity.findViewById<ViewGroup>(R.id.recyclerReadingsTable)
        // today's row: one column per period, Midnight ... Bedtime
        val row = table.getChildAt(0).findViewById<ViewGroup>(R.id.constraintItemReadingsTableRoot)
        // Only plain LinearLayout children count as period columns; comparing the exact class
        // leaves out subclasses and the row's other views.
        val columns = (0 until row.childCount).map { row.getChildAt(it) }.filter { it.javaClass == android.widget.LinearLayout::class.java }
        // Only the first line of each column's text is compared.
        assertEquals(listOf("", "", "142", "262", "315", "", "", "", ""), columns.map { texts(it).joinToString().substringBefore("\n") })
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /**
     * A finger drags down over the whole pull-to-refresh layout. Robolectric ends view animations
     * without View.onAnimationEnd, where the layout's spinner hands the refresh to its listener, so
     * that end is signalled here once the gesture has started the refresh.
     */
    private fun pull(v: View) {
        val t = SystemClock.uptimeMillis()
        val x = v.width / 2f
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5f, 0))
        // Ten moves, each a tenth of the height apart and 20 ms apart, drag from near the top to
        // below the bottom; for a height of 1000 the y goes 105, 205 … 1005.
        for (i in 1..10) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, 5f + i * v.height / 10f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, 5f + v.height, 0))
        // Fails early if the gesture did not start a refresh, before any reflection is attempted.
        check((v as SwipeRefreshLayout).isRefreshing) { "the drag started no refresh" }
        // The spinner is found by its class's simple name, since the class is not public.
        val spinner = (0 until v.childCount).map { v.getChildAt(it) }.first { it.javaClass.simpleName == "CircleImageView" }
        // View.onAnimationEnd is protected, so it is opened by reflection and invoked on the
        // spinner to end its animation.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }
}
