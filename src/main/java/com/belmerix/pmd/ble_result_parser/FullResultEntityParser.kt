/*
 * Turns a FullSecurityRecord into a ResultEntity and checks it against stored records. parser()
 * rejects an INVALID time and picks period and display mark either from the marker or from
 * MarkPeriod and the daily schedule. It then builds the base entity with ruid % 60 as the seconds
 * and sets ruid and time zone before calling getErrorCode. getErrorCode reads ruid, meterSN and
 * utcTime from that entity and queries the result local data source, so each parser() call goes
 * through the database manager.
 */
package com.belmerix.pmd.ble_result_parser

import com.belmerix.belmerixBLE.model.BelmerixBleParameters
import com.belmerix.belmerixBLE.model.FullSecurityRecord
import com.belmerix.belmerixBLE.utils.SecurityLevel
import com.belmerix.bionimedatabase.IDatabaseManager
import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.MarkPeriod
import com.belmerix.bionimeutils.RegularDailySchedule
import com.belmerix.bionimeutils.TimezoneIndex
import java.io.InvalidObjectException

class FullResultEntityParser(
    private val bleParameters: BelmerixBleParameters,
    private val fullSecurityRecord: FullSecurityRecord,
    private val ruidFromMeter: Int,
    private val regularDailySchedule: RegularDailySchedule,
    private val databaseManager: IDatabaseManager,
    private val patientEntity: PatientEntity
) : BaseResultEntityParser() {
    @Throws(InvalidObjectException::class)
    override fun parser(): ResultEntity {
        if (fullSecurityRecord.measureDateTime == "INVALID")
            throw InvalidObjectException("MeasureDateTime Invalid.")

        //region Assign period logic
        val isBeforeMeal = getMeasureMark(fullSecurityRecord.marker)
        // Markers 3, 4 and 6 carry a fixed period (5, 0 and 6); for them the display mark is the
        // before-meal mark, which this class's getMeasureMark sets to 0 for those markers.
        val isAssignPeriod = checkPeriodAssigned(fullSecurityRecord.marker)

        var measurePeriod = checkMeasurePeriod(fullSecurityRecord.marker)

        val markPeriod =
            MarkPeriod(regularDailySchedule)
        val displayMark: Int
        displayMark = if (isAssignPeriod) {
            isBeforeMeal
        } else {
            // Any other marker gets its period and display mark from the measure time and
            // before-meal mark through MarkPeriod, replacing the -1 from checkMeasurePeriod.
            val periodIndex =
                markPeriod.getPeriodIndexWithMeasureMark(fullSecurityRecord.measureDateTime, isBeforeMeal)
            measurePeriod = markPeriod.getPeriod(periodIndex)
            markPeriod.getMark(periodIndex)
        }
        //endregion

        val isCS = if (fullSecurityRecord.isCS) 1 else 0
        val glucose = fullSecurityRecord.glucose
        // Ruid modulo 60 becomes the seconds, so ruid 125 gives 5.
        val sequenceCount = fullSecurityRecord.ruid % 60
        val measureMeterSN = fullSecurityRecord.meterSN
        val measureDateTime = fullSecurityRecord.measureDateTime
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
        resultEntity.avg = 0
        resultEntity.temp = 0
        // Must be set before getErrorCode, which checks this ruid against stored ones.
        resultEntity.ruid = fullSecurityRecord.ruid.toLong()
        resultEntity.timeZone = TimezoneIndex.getTimezone(fullSecurityRecord.timeZone)

        val errCode = getErrorCode(resultEntity)
        //region calculate errCode
        resultEntity.errCode = errCode
        // Code 3 records are kept but tagged as deleted.
        if (errCode == 3) {
            resultEntity.deleteTag = 1
        }
        //endregion

        return resultEntity
    }

    override fun parseCurrentMeasureTime(): String {
        val measureCalendar =
            createMeasureCalendar(
                fullSecurityRecord.measureDateTime,
                fullSecurityRecord.ruid % 60
            )
        return DateFormatUtils.getDate(
            measureCalendar,
            "yyyy-MM-dd HH:mm:ss"
        )
    }

    //region errCode 判斷
    /**
     * 判斷紀錄是否為錯誤紀錄
     */
    private fun getErrorCode(resultEntity: ResultEntity): Int {
        var errCode = 0
        val previousRecord =
            databaseManager.provideResultLocalDataSource().getNewestLegalRecord(
                patientEntity.serverID, resultEntity.meterSN,
                true
            )

        // Checks run in order. Code 4 for a zero uid under full security wins. Otherwise code 3
        // applies unless the meter reported a positive ruid and this ruid is positive and not yet
        // stored. Such a new ruid then gets 2 if it is earlier than the newest legal record or in
        // the future, else 0.
        if (bleParameters.securityLevel == SecurityLevel.FULL_SECURITY &&
            fullSecurityRecord.uid.toInt() == 0
        ) {
            errCode = 4
            return errCode
        }

        if (ruidFromMeter > 0 &&
            !databaseManager.provideResultLocalDataSource()
                .checkRuidExist(resultEntity.meterSN, resultEntity.ruid) &&
            resultEntity.ruid > 0
        ) {
            // With no previous legal record, only the future check applies.
            if (previousRecord != null &&
                isReverseTimeRecord(
                    resultEntity,
                    previousRecord
                )
            ) {
                errCode = 2
            } else if (isFutureRecord(resultEntity)) {
                errCode = 2
            }
            return errCode
        }
        errCode = 3
        return errCode
    }
    //endregion

    //region checkMeasurePeriod
    private fun checkMeasurePeriod(marker: Int): Int {
        val measurePeriod = when (marker) {
            3 -> {
                5
            }
            4 -> {
                0
            }
            6 -> {
                6
            }
            else -> {
                -1
            }
        }
        return measurePeriod
    }
    //endregion

    //region checkPeriod
    //只要有分配那幾個 marker, 就不需要取 period
    private fun checkPeriodAssigned(marker: Int): Boolean {
        val isAssignPeriod = when (marker) {
            3,
            4,
            6 -> {
                true
            }
            else -> {
                false
            }
        }
        return isAssignPeriod
    }
    //endregion

    //region override getMeasureMark
    override fun getMeasureMark(marker: Int): Int {
        // Unlike the base mapping, marker 0 means 2 and marker 1 means 1; all others, including
        // the fixed-period markers, give 0.
        return when (marker) {
            0 -> {
                2
            }
            1 -> {
                1
            }
            else -> {
                0
            }
        }
    }
    //endregion
}
