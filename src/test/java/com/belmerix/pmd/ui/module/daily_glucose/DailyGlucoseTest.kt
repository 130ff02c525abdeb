package com.belmerix.pmd.ui.module.daily_glucose

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.pmd.ChosenPatient
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Locale

/** A screen nothing in the app starts, started through its own helper: one day of the current patient. */
@RunWith(RobolectricTestRunner::class)
class DailyGlucoseTest {
    @Test
    fun showsTheCurrentPatientsReadingsOfTheDay() {
        val session = ChosenPatient.start("pt-2002")
        // the readings tab syncs the server's results into the database
        val results = DatabaseController.getDatabase(session.main).provideResultLocalDataSource()
        idleUntil { session.server.results("pt-2002").all { results.isRecordHadExist(it["key"].asString) } }
        // the day of yesterday's 171 reading, as the app stores its measure time
        val time = session.server.results("pt-2002").first { it["result"].asInt == 171 }["time"].asString
        val measureTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(time)!!)
        DailyGlucoseActivity.intent(session.main, measureTime) // its own helper; nothing in the app calls it
        val daily = Robolectric.buildActivity(DailyGlucoseActivity::class.java, shadowOf(session.main).nextStartedActivity).setup().get()
        fun text(id: Int) = daily.findViewById<TextView>(id).text.toString()
        assertTrue(text(R.id.textDailyGlucosePatientName), text(R.id.textDailyGlucosePatientName).contains("Mary"))
        assertEquals("[5A-02]", text(R.id.textDailyGlucoseBedNo))
        val avatar = daily.findViewById<ImageView>(R.id.imgDailyGlucoseAvatar).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()
        assertTrue(avatar, avatar.contains("/clinic/democlinic/patients/pt-2002/avatar"))

        // yesterday's two readings, one page each; today's are left out
        val pager = daily.findViewById<ViewPager>(R.id.viewpagerDailyGlucose)
        idleUntil { pager.adapter != null }
        pager.measure(0, 0); pager.layout(0, 0, 1080, 1000)
        val pages = (0 until pager.childCount).map { texts(pager.getChildAt(it)) }
        assertEquals(setOf(listOf("171", "19:40"), listOf("64", "12:00")), pages.toSet())
        assertEquals(2, pager.adapter!!.count)
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
}
