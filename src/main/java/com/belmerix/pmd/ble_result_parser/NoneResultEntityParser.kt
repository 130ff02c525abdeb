/*
 * Turns a NoneSecurityRecord into a ResultEntity without any database checks. Period and display
 * mark always come from MarkPeriod and the daily schedule, and the record's own sequence count
 * sets the seconds. The result carries ruid 0, errCode 0 and the device's default time zone.
 */
package com.belmerix.pmd.ble_result_parser

import com.belmerix.belmerixBLE.model.BelmerixBleParameters
import com.belmerix.belmerixBLE.model.NoneSecurityRecord
import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.MarkPeriod
import com.belmerix.bionimeutils.RegularDailySchedule
import java.io.InvalidObjectException
import java.util.TimeZone

class NoneResultEntityParser(
    private val bleParameters: BelmerixBleParameters,
    private val noneSecurityRecord: NoneSecurityRecord,
    private val regularDailySchedule: RegularDailySchedule,
    private val patientEntity: PatientEntity
) : BaseResultEntityParser() {
    @Throws(InvalidObjectException::class)
    override fun parser(): ResultEntity {
        if (noneSecurityRecord.measureDateTime == "INVALID") {
            throw InvalidObjectException("MeasureDateTime Invalid.")
        }
        // Uses the base marker mapping, not the Full override.
        val isBeforeMeal = getMeasureMark(noneSecurityRecord.marker)
        // Marker 2 flags an average reading, stored in avg.
        val isAverageMark = when (noneSecurityRecord.marker) {
            2 -> {
                1
            }
            else -> {
                0
            }
        }
        val markPeriod = MarkPeriod(regularDailySchedule)
        val periodIndex = markPeriod.getPeriodIndexWithMeasureMark(
            noneSecurityRecord.measureDateTime,
            isBeforeMeal
        )
        val measurePeriod = markPeriod.getPeriod(periodIndex)
        //region display mark
        val displayMark = markPeriod.getMark(periodIndex)
        //endregion
        val isCS = if (noneSecurityRecord.isCS) 1 else 0
        // The temperature flag goes to temp, overwriting the 0 that createBaseResultEntity set.
        val isTempMeasure = if (noneSecurityRecord.isTemperature) 1 else 0
        val glucose = noneSecurityRecord.glucose
        // Passed as-is, so the seconds come from this count; a value of 60 or more pushes the time
        // into the next minute.
        val sequenceCount = noneSecurityRecord.sequenceCount
        val measureMeterSN = noneSecurityRecord.meterSN
        val measureDateTime = noneSecurityRecord.measureDateTime
        val resultEntity = createBaseResultEntity(
            glucose,
            isBeforeMeal,
            measurePeriod,
            displayMark,
            isCS,
            sequenceCount,
            glucoseMin,
            measureMeterSN,
            measureDateTime,
            patientEntity
        )
        resultEntity.ruid = 0L
        resultEntity.deleteTag = 0
        resultEntity.avg = isAverageMark
        resultEntity.temp = isTempMeasure
        // Time zone is the device's current default, not one taken from the record.
        resultEntity.timeZone = TimeZone.getDefault().id
        resultEntity.errCode = 0
        return resultEntity
    }

    override fun parseCurrentMeasureTime(): String {
        // Uses the same seconds rule as parser(), without building the entity or checking for the
        // INVALID time string.
        val measureCalendar =
            createMeasureCalendar(
                noneSecurityRecord.measureDateTime,
                noneSecurityRecord.sequenceCount
            )
        return DateFormatUtils.getDate(
            measureCalendar,
            "yyyy-MM-dd HH:mm:ss"
        )
    }
}
