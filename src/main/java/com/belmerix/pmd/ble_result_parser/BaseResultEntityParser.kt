/*
 * Builds the common part of a ResultEntity from a meter record and gives subclasses time checks
 * for each record kind. A subclass's parser() works out mark and period, then calls
 * createBaseResultEntity. That call parses the yyyyMMddHHmm measure time into a Calendar and
 * assigns the vesting day from the patient's wake-up schedule. It also copies the patient's
 * glucose targets, flags out-of-range values, stamps local and UTC times and a key, and runs
 * GlucoseGoalHelper.calGoal. isReverseTimeRecord and isFutureRecord read the entity's utcTime, so
 * they need an entity already built by createBaseResultEntity.
 */
package com.belmerix.pmd.ble_result_parser

import com.belmerix.belmerixBLE.model.BaseSecurityRecord
import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.RegularDailySchedule
import com.belmerix.pmd.helper.GlucoseGoalHelper
import java.io.InvalidObjectException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

abstract class BaseResultEntityParser {
    companion object {
        private const val GLUCOSE_MAX = 600
    }

    protected val glucoseMax: Int = GLUCOSE_MAX
    /**
     * Lower bound that subclasses pass into createBaseResultEntity as its glucoseMin argument;
     * values below it get lo = 1.
     */
    protected val glucoseMin: Int = 10

    protected fun isReverseTimeRecord(
        resultEntity: ResultEntity,
        lastResultEntity: ResultEntity
    ): Boolean {
        val measureDateTime =
            DateFormatUtils.getCustomDateFormat(resultEntity.utcTime, "yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmm")
        val lastDateTime =
            DateFormatUtils.getCustomDateFormat(
                lastResultEntity.utcTime,
                "yyyy-MM-dd HH:mm:ss",
                "yyyyMMddHHmm"
            )
        // Both utcTime strings are reformatted to yyyyMMddHHmm and compared as numbers, so a
        // record counts as reverse only when its packed value is below the previous one's minus
        // one; a record one unit earlier still passes.
        return (measureDateTime.toLong() < lastDateTime.toLong() - 1)
    }

    protected fun isFutureRecord(
        resultEntity: ResultEntity
    ): Boolean {
        val measureDateTime =
            DateFormatUtils.getCustomDateFormat(resultEntity.utcTime, "yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmm")
        val currentUtcTime = DateFormatUtils.getCurrentUTCWithoutSeconds()
        // Uses the same packed-minute comparison against the current UTC time without seconds,
        // letting a record lie one unit ahead of now before it counts as future.
        return measureDateTime.toLong() > currentUtcTime.toLong() + 1
    }

    protected fun appendErrorCodeLog(errorCode: Int, record: BaseSecurityRecord) {
        // Codes 2, 3 and 4 get a message with the record appended; any other code gives an empty
        // string.
        val log = when (errorCode) {
            2 -> {
                "Record's measure datetime is reverse or future.\n$record"
            }
            3 -> {
                "Record's Ruid is exist or not correct.\n$record"
            }
            4 -> {
                "Record's uid is empty.\n$record"
            }
            else -> ""
        }
        if (log.isEmpty()) {
            return
        }

    }

    protected fun createBaseResultEntity(
        glucose: Int,
        measureMark: Int,
        measurePeriod: Int,
        displayMeasureMark: Int,
        isCSData: Int,
        sequenceCount: Int,
        glucoseMin: Int,
        meterSN: String,
        measureDateTime: String,
        patientEntity: PatientEntity
    ): ResultEntity {
        val resultEntity = ResultEntity()
        val regularDailySchedule = RegularDailySchedule(patientEntity.regularDailySchedule)
        val measureCalendar =
            createMeasureCalendar(measureDateTime, sequenceCount)
        // Second-resolution stamp used in the key: the minute string plus the sequence count
        // padded to two digits, so sequence 5 appends "05".
        val key =
            measureDateTime +
                String.format(Locale.ENGLISH, "%02d", sequenceCount)

        //region calculate vesting day
        val wakeupTime = measureCalendar.clone() as Calendar
        wakeupTime.set(Calendar.HOUR_OF_DAY, 0)
        wakeupTime.set(Calendar.MINUTE, 0)
        wakeupTime.set(Calendar.SECOND, 0)

        // Saturday and Sunday use the weekend wake-up time; the string needs a colon, since
        // createPeriodCalendar splits on it.
        val timeString: String =
            if (isWeekend(measureCalendar)) {
                regularDailySchedule.wakeup_weekend
            } else {
                regularDailySchedule.wakeup
            }
        val dailyWakeupTime =
            createPeriodCalendar(measureCalendar, timeString)
        val vestingDayCalendar = measureCalendar.clone() as Calendar
        // A period 0 record measured between midnight and wake-up belongs to the previous day
        if (measurePeriod == 0 && !measureCalendar.before(
                wakeupTime
            ) && measureCalendar.before(dailyWakeupTime)
        ) {
            // Example: with wake-up 06:30, a period 0 reading at 05:10 falls in the window, so the
            // vesting day becomes the previous calendar date; a reading at 06:30 or later keeps
            // its own date.
            vestingDayCalendar.add(Calendar.DATE, -1)
        }
        val year: Int = vestingDayCalendar.get(Calendar.YEAR)
        val month: String =
            String.format(
                Locale.ENGLISH,
                "%02d",
                vestingDayCalendar.get(Calendar.MONTH) + 1
            )
        val date: String =
            String.format(
                Locale.ENGLISH,
                "%02d",
                vestingDayCalendar.get(Calendar.DATE)
            )
        // Vesting day is yyyyMMdd with zero-padded month and day; Calendar months start at 0,
        // hence the +1 above.
        val vestingDay = year.toString() + month + date
        //endregion
        resultEntity.vestingDay = vestingDay
        resultEntity.acLo = patientEntity.acLow
        resultEntity.acHi = patientEntity.acHigh
        resultEntity.pcLo = patientEntity.pcLow
        resultEntity.pcHi = patientEntity.pcHigh
        resultEntity.bedLo = patientEntity.bedTimeLow
        resultEntity.bedHi = patientEntity.bedTimeHigh
        resultEntity.updateStatus = 0
        resultEntity.meterSN = meterSN
        resultEntity.glucoseValue = glucose
        resultEntity.displayResult = glucose
        resultEntity.mark = measureMark
        resultEntity.displayMark = displayMeasureMark
        resultEntity.periodCode = measurePeriod
        resultEntity.period = measurePeriod.toString()
        resultEntity.displayPeriod = measurePeriod
        resultEntity.cs = isCSData
        resultEntity.temp = 0
        resultEntity.src = 3
        //region set lo/hi for ResultEntity
        if (glucose > GLUCOSE_MAX) {
            // Above 600 sets hi and below the passed glucoseMin sets lo; values in range leave hi
            // and lo as ResultEntity constructs them.
            resultEntity.hi = 1
            resultEntity.lo = 0
        } else if (glucose < glucoseMin) {
            resultEntity.hi = 0
            resultEntity.lo = 1
        }
        //endregion

        val fullDateTimeFormat = "yyyy-MM-dd HH:mm:ss"
        resultEntity.measureTime =
            DateFormatUtils.getDate(measureCalendar, fullDateTimeFormat)
        resultEntity.displayTime = resultEntity.measureTime

        resultEntity.update = resultEntity.measureTime
        resultEntity.utcTime =
            DateFormatUtils.getDateUTC(measureCalendar, fullDateTimeFormat)

        // Key joins meter serial, the second-resolution stamp and the glucose value, so the same
        // meter, second and value give the same key.
        resultEntity.key =
            generateKey(meterSN, key, glucose)
        GlucoseGoalHelper.calGoal(resultEntity)
        return resultEntity
    }

    private fun isWeekend(measureCalendar: Calendar): Boolean {
        return measureCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || measureCalendar.get(
            Calendar.DAY_OF_WEEK
        ) == Calendar.SUNDAY
    }

    private fun createPeriodCalendar(
        measureCalendar: Calendar,
        periodTimeString: String
    ): Calendar {
        val calendar = measureCalendar.clone() as Calendar
        // Expects "hour:minute"; a string without a colon or with non-numeric parts throws here.
        val hour = (periodTimeString.split(":")[0]).toInt()
        val minute = (periodTimeString.split(":")[1]).toInt()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0
        return calendar
    }

    protected fun createMeasureCalendar(
        measureDateTime: String,
        sequenceCount: Int
    ): Calendar {
        // Parses in the device default locale and zone; on a parse failure the stack trace is
        // printed and the current time is used instead.
        val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault())
        var date = Date()
        try {
            date = simpleDateFormat.parse(measureDateTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        // The parsed time has zero seconds, so adding the sequence count sets the seconds; a count
        // of 60 or more rolls into the next minute, which the Full parser avoids with ruid % 60.
        if (sequenceCount != 0) {
            calendar.add(Calendar.SECOND, sequenceCount)
        } else {
            calendar.set(Calendar.SECOND, sequenceCount)
        }
        return calendar
    }

    private fun generateKey(
        meterSN: String,
        measureDateTime: String,
        measureGlucose: Int
    ): String {
        return meterSN + measureDateTime + measureGlucose
    }

    /**
     * Maps marker 1 to 2, marker 3 to 1 and everything else to 0 as the before-meal mark;
     * FullResultEntityParser overrides this mapping.
     */
    protected open fun getMeasureMark(marker: Int): Int {
        return when (marker) {
            1 -> {
                2
            }
            3 -> {
                1
            }
            else -> {
                0
            }
        }
    }

    /**
     * parser() throws InvalidObjectException for an unusable record; parseCurrentMeasureTime gives
     * the local measure time with seconds derived as in createMeasureCalendar.
     */
    @Throws(InvalidObjectException::class)
    abstract fun parser(): ResultEntity?
    abstract fun parseCurrentMeasureTime(): String
}
