package com.belmerix.bionimeutils

import com.belmerix.bionimeutils.MarkPeriod.MARK_AFTER
import com.belmerix.bionimeutils.MarkPeriod.MARK_BEFORE
import com.belmerix.bionimeutils.MarkPeriod.MARK_NONE
import org.junit.Assert.assertEquals
import org.junit.Test

/** The period a meter reading falls in (what the BLE record parsers store), from the patient's stored daily schedule. */
class MarkPeriodTest {
    // as PatientInfoCallback and PatientRepository store the server's daily schedule
    private val schedule = "{wake_up_time:\"06:00\";breakfast_time:\"06:30\";lunch_time:\"11:00\";dinner_time:\"17:00\";bed_time:\"22:00\";" +
        "wake_up_time_weekend:\"08:00\";breakfast_time_weekend:\"09:00\";lunch_time_weekend:\"13:00\";dinner_time_weekend:\"19:00\";bed_time_weekend:\"23:30\"}"

    private fun period(schedule: String, time: String, mark: Int) =
        MarkPeriod(RegularDailySchedule(schedule)).getPeriodIndexWithMeasureMark(time, mark)

    @Test
    fun mealWindowsFollowTheWeekdayOrWeekendSchedule() {
        // Wednesday: wake-up 06:00, breakfast 06:30, lunch 11:00, dinner 17:00, bed 22:00
        assertEquals(MarkPeriod.MARK_PERIOD_BEFORE_LUNCH, period(schedule, "202401101030", MARK_BEFORE))
        assertEquals(MarkPeriod.MARK_PERIOD_AFTER_LUNCH, period(schedule, "202401101130", MARK_AFTER))
        assertEquals(MarkPeriod.MARK_PERIOD_AFTER_DINNER, period(schedule, "202401101730", MARK_AFTER))
        assertEquals(MarkPeriod.MARK_PERIOD_WAKE_UP, period(schedule, "202401100500", MARK_NONE))
        assertEquals(MarkPeriod.MARK_PERIOD_MIDNIGHT, period(schedule, "202401100100", MARK_NONE))
        // Saturday: breakfast 09:00, lunch 13:00, dinner 19:00
        assertEquals(MarkPeriod.MARK_PERIOD_BEFORE_BREAKFAST, period(schedule, "202401131030", MARK_BEFORE))
        assertEquals(MarkPeriod.MARK_PERIOD_AFTER_BREAKFAST, period(schedule, "202401131200", MARK_AFTER))
        assertEquals(MarkPeriod.MARK_PERIOD_AFTER_LUNCH, period(schedule, "202401131800", MARK_AFTER))
        // a patient without a schedule gets the app's default one (weekday breakfast 08:00, lunch 12:00)
        assertEquals(MarkPeriod.MARK_PERIOD_BEFORE_BREAKFAST, period("", "202401101030", MARK_BEFORE))
        assertEquals(MarkPeriod.MARK_PERIOD_AFTER_BREAKFAST, period("", "202401101130", MARK_AFTER))
        // bedtime after midnight: a reading at 00:30 still belongs to the evening before
        val lateBed = "{wake_up_time:\"07:00\";breakfast_time:\"08:00\";lunch_time:\"12:00\";dinner_time:\"18:30\";bed_time:\"01:00\";" +
            "wake_up_time_weekend:\"07:00\";breakfast_time_weekend:\"08:00\";lunch_time_weekend:\"12:00\";dinner_time_weekend:\"18:30\";bed_time_weekend:\"01:00\"}"
        assertEquals(MarkPeriod.MARK_PERIOD_BEFORE_DINNER, period(lateBed, "202401100030", MARK_BEFORE))
        assertEquals(MarkPeriod.MARK_PERIOD_AFTER_DINNER, period(lateBed, "202401100030", MARK_AFTER))
    }
}
