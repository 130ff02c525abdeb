/*
 * Converts one soft BLE security record into a ResultEntity, or returns null when an equal result
 * is already stored. parser first rejects an invalid measure time, then turns the record's marker,
 * CS and temperature flags into integer fields. It resolves the period and display mark from the
 * regular daily schedule through MarkPeriod, and builds the base entity. Only after that does it
 * query stored results at the same measure time, both to drop duplicates and to shift the seconds
 * of a colliding result. The error code is assigned last, from the newest legal stored record and
 * the future-time check.
 */
package com.belmerix.pmd.ble_result_parser

import com.belmerix.belmerixBLE.model.BelmerixBleParameters
import com.belmerix.belmerixBLE.model.SoftSecurityRecord
import com.belmerix.bionimedatabase.IDatabaseManager
import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.MarkPeriod
import com.belmerix.bionimeutils.RegularDailySchedule
import com.belmerix.bionimeutils.TimezoneIndex
import com.belmerix.bionimeutilsandroid.LogUtils
import java.io.InvalidObjectException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SoftResultEntityParser(private val bleParameters: BelmerixBleParameters,
                             private val record: SoftSecurityRecord,
                             private val ruidFromMeter: Int,
                             private val regularDailySchedule: RegularDailySchedule,
                             private val dataBaseManager: IDatabaseManager,
                             private val patientEntity: PatientEntity) : BaseResultEntityParser() {
    /**
     * parser result
     *
     * @return result model
     */
    @Throws(InvalidObjectException::class)
    override fun parser(): ResultEntity? {
        // The literal measure time "INVALID" stops parsing with an InvalidObjectException instead
        // of producing an entity.
        if (record.measureDateTime == "INVALID") {
            throw InvalidObjectException("MeasureDateTime Invalid.")
        }
        val jsonString = regularDailySchedule.jsonString
        LogUtils.logI(this, jsonString)
        val measureMark = getMeasureMark(record.marker)
        var avg = 0
        // Only marker 2 sets avg to 1; marker 0 and every other marker value leave it at 0.
        if (record.marker == 0) {
            avg = 0
        } else if (record.marker == 2) {
            avg = 1
        }

        val markPeriod = MarkPeriod(regularDailySchedule)
        // One period index drives both the period and the display mark, so the two cannot
        // disagree.
        val periodIndex = markPeriod.getPeriodIndexWithMeasureMark(record.measureDateTime, measureMark)
        val measurePeriod = markPeriod.getPeriod(periodIndex)
        val displayMeasureMark = markPeriod.getMark(periodIndex)

        val isCS = if (record.isCS()) {
            1
        } else {
            0
        }
        val temperature = if (record.isTemperature()) {
            1
        } else {
            0
        }
        val glucose = record.glucose
        // No sequence second for soft records; the time zone is set from the record after the
        // entity is built.
        val sequenceCount = 0
        val meterSN = record.meterSN
        val measureTime = record.measureDateTime
        val resultEntity = createBaseResultEntity(glucose, measureMark, measurePeriod,
                displayMeasureMark, isCS, sequenceCount, glucoseMin,
                meterSN, measureTime, patientEntity)
        resultEntity.avg = avg
        resultEntity.temp = temperature
        resultEntity.ruid = record.ruid.toLong()
        // The record's time zone index is mapped through TimezoneIndex and replaces whatever the
        // base entity carried.
        resultEntity.timeZone = TimezoneIndex.getTimezone(record.timeZone)
        val resultLocalDataSource = dataBaseManager.provideResultLocalDataSource()
        val localToUtcList = resultLocalDataSource.getLocalResultByMeasureTime(resultEntity.measureTime)
        // Membership uses ResultEntity equality, so an equal result already stored at this measure
        // time yields null.
        if (localToUtcList.contains(resultEntity)) {
            LogUtils.logI(this, "The record is repeat => $resultEntity")
            return null
        }

        if (localToUtcList.isNotEmpty()) {
            // Results sharing this measure time set the new one's seconds to their count, e.g. two
            // stored results turn HH:mm:00 into HH:mm:02; display and UTC time are then recomputed
            // from the shifted value.
            resultEntity.measureTime = getMeasureTimeByCount(resultEntity.measureTime, localToUtcList.size)
            resultEntity.displayTime = resultEntity.measureTime
            resultEntity.utcTime = DateFormatUtils.getOutputCustomUTCFormat(resultEntity.measureTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss")
        }
        resultEntity.errCode = getErrorCode(resultEntity)
        return resultEntity
    }

    private fun getMeasureTimeByCount(measureTime: String, count: Int): String {
        val calendar = DateFormatUtils.stringInCalendar(measureTime, "yyyy-MM-dd HH:mm:ss")
        // The seconds field is replaced by count, not added to it.
        calendar.set(Calendar.SECOND, count)
        val date = calendar.time
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
    }

    override fun parseCurrentMeasureTime(): String {
        val baseInfoMeasureTime = record.measureDateTime
        // The seconds come from ruid modulo 60, e.g. ruid 125 gives second 5.
        val second = record.ruid % 60
        val calendar = createMeasureCalendar(baseInfoMeasureTime, second)
        return DateFormatUtils.getDate(calendar, "yyyy-MM-dd HH:mm:ss")
    }

    private fun getErrorCode(resultEntity: ResultEntity): Int {
        val resultLocalDataSource = dataBaseManager.provideResultLocalDataSource()
        // The newest legal record is looked up by the patient's server ID and this entity's meter
        // serial number, so the reverse-time check only compares within that pair.
        val lastResult = resultLocalDataSource.getNewestLegalRecord(patientEntity.serverID, resultEntity.meterSN, false)

        // Reverse-time and future records share the same error code
        if (lastResult != null && isReverseTimeRecord(resultEntity, lastResult)) {
            return 2
        }

        // Code 0 is returned only when the result is neither reverse-time nor future.
        return if (isFutureRecord(resultEntity)) {
            2
        } else 0
    }

}
