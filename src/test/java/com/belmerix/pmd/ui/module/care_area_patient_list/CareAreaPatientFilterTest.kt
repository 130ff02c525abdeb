package com.belmerix.pmd.ui.module.care_area_patient_list

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.logIn
import com.belmerix.pmd.rows
import com.belmerix.pmd.text
import com.example.wheelviewpicker.WheelPicker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CareAreaPatientFilterTest {
    /**
     * The high and low filters group Ward 5A's patients by their highest or lowest reading of the chosen day and
     * period (today and all periods at first); all shows everyone again.
     */
    @Test
    fun highLowDateAndPeriodFilters() {
        val server = ClinicStandIn.start()
        synchronized(server.store()) { server.clinic().patientSearchOption = 1 }
        val screen = openCareArea(logIn(), 0).get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_care_area_patient_list)
        val decor = screen.window.decorView
        idleUntil { decor.text(R.id.textCareAreaFilterHigh) == "High(1)" }
        assertEquals(listOf("All(2)", "Low(1)"), listOf(decor.text(R.id.textCareAreaFilterAll), decor.text(R.id.textCareAreaFilterLow)))

        screen.findViewById<View>(R.id.textCareAreaFilterHigh).performClick()
        idleUntil { cells(list) == listOf(">= 300 (1)", "John Smith") }
        screen.findViewById<View>(R.id.textCareAreaFilterLow).performClick()
        idleUntil { cells(list) == listOf("40 - 54 (1)", "Mary Jones") }
        assertEquals("Today, All periods", decor.text(R.id.textCareAreaPatientListFilter))

        // yesterday Mary's lowest was 64
        pick(screen, 0, 1)
        assertEquals("Yesterday, All periods", decor.text(R.id.textCareAreaPatientListFilter))
        idleUntil { cells(list) == listOf("55 - 69 (1)", "Mary Jones") }
        // and nobody was low at midnight yesterday
        pick(screen, 1, 1)
        assertEquals("Yesterday, Midnight", decor.text(R.id.textCareAreaPatientListFilter))
        idleUntil { cells(list).isEmpty() }

        screen.findViewById<View>(R.id.textCareAreaFilterAll).performClick()
        idleUntil { cells(list) == listOf("John Smith", "Mary Jones") }
    }

    /** Each row: a group header "range (count)" or a patient's name. */
    private fun cells(list: RecyclerView) = rows(list).map {
        it.findViewById<View>(R.id.textCareAreaPatientListRange)?.let { _ ->
            "${it.text(R.id.textCareAreaPatientListRange)} (${it.text(R.id.textCareAreaPatientListRangeIndex)})"
        } ?: it.findViewById<View>(R.id.textPatientListFilterName)?.let { _ -> it.text(R.id.textPatientListFilterName) }
        ?: it.text(R.id.textItemPatientEventGridFinishedName)
    }

    /**
     * Opens the filter sheet, taps its time (0) or period (1) row, turns the wheel `steps` items down by tapping the
     * item there, confirms, and closes the sheet, which reloads the list.
     */
    private fun pick(screen: Activity, row: Int, steps: Int) {
        screen.findViewById<View>(R.id.textCareAreaPatientListFilter).performClick()
        frames(screen)
        rows(screen.findViewById(R.id.recyclerCareAreaSelect))[row].performClick()
        frames(screen)
        val wheel = screen.findViewById<WheelPicker>(R.id.wheelPicker)
        // the app sets the wheel's text to 32 px and the space between items to 36 px
        val item = Paint().apply { textSize = 32f }.fontMetrics.let { Math.round(it.descent - it.ascent) + 36 }
        val t = SystemClock.uptimeMillis()
        val y = wheel.height / 2f + steps * item
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.width / 2f, y, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wheel.width / 2f, y, 0))
        frames(screen)
        screen.findViewById<View>(R.id.textWheelPickerDone).performClick()
        screen.findViewById<View>(R.id.imgCareAreaSelectCancel).performClick()
        frames(screen)
    }

    /** Lets half a second of frames run and draws each, as the screen would (a wheel turns as it is drawn). */
    private fun frames(screen: Activity) {
        val decor = screen.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            decor.draw(canvas)
        }
    }
}
