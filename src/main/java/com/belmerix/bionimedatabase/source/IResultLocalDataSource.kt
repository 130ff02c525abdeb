/*
 * Defines storage and queries for measurement results: inserting single entries or lists, looking
 * them up by test, measure time, meter serial or patient, counting and checking records by meter
 * serial and ruid, and updating or removing duplicate results. Some methods return values directly
 * while others deliver lists, counts or flags through callbacks, so each caller must follow that
 * method's own style.
 */
package com.belmerix.bionimedatabase.source

import com.belmerix.bionimedatabase.data.model.ReadingsRawData
import com.belmerix.bionimedatabase.data.model.ResultEntity

interface IResultLocalDataSource {
    fun insertMeasureResult(resultEntity: ResultEntity)
    fun getMeasureResult(testName: String, testID: String, result: ((List<ResultEntity>) -> Unit)? = null)
    fun getMeasureResultByEventBus(testName: String, testID: String)
    /**
     * Two optional callbacks split the outcome: one receives the loaded results, the other covers
     * the case with no results.
     */
    fun getEngineerMeasureResult(testName: String, testID: String, onMeasureResultLoaded: ((List<ResultEntity>) -> Unit)? = null, onNoMeasureResult: (() -> Unit)? = null)
    /**
     * The Boolean flag chooses whether inserting the list should also send an event; the callback
     * variant below hands back a LongArray instead.
     */
    fun insertMeasureResultList(resultEntityList: List<ResultEntity>, isNeedSendEvent: Boolean)
    fun insertMeasureResultListWithCallback(resultEntityList: List<ResultEntity>, result: (LongArray) -> Unit)
    fun isRecordHadExist(key: String): Boolean
    fun getResult(measureTime: String, meterSN: String): ResultEntity?
    fun getResultCountByJoinDateInCare(patientUID: String, since: String): Int
    fun getResultCountByJoinDateTotal(patientUID: String, since: String): Int
    fun getLocalResultByCallback(patientUID: String, result: (List<ResultEntity>) -> Unit)
    fun getLocalResultByMeasureTime(measureTime: String): MutableList<ResultEntity>
    fun getMeasureResultsByDayBar(patientUID: String, queryDay: String): MutableList<ResultEntity>
    fun getShouldUploadResult(serverId: String): MutableList<ResultEntity>
    fun getReadingsRawDataList(patientUID: String, result: (List<ReadingsRawData>) -> Unit)
    fun getDynamicReadingsTableDataList(patientUID: String, result: (List<ReadingsRawData>) -> Unit)
    fun geStaticReadingsTableDataList(patientUID: String, result: (List<ReadingsRawData>) -> Unit)
    fun getLastRecord(serverId: String, meterSN: String): ResultEntity?
    fun checkRuidExist(meterSN: String, ruid: Long): Boolean
    fun getNewestLegalRecord(serverId: String, meterSN: String, isFullSecurity: Boolean): ResultEntity?
    fun getRecordCountByMeterSerialAndRuidRange(meterSN: String, minRuid: Int, maxRuid: Int, patientUID: String): Int
    fun updateMeasureResult(resultEntity: ResultEntity)
    fun getLatestRuid(meterSN: String): Int
    fun updateResultStatus(updateStatus: Int, modifyTime: String, message: String, measureTime: String, meterSN: String, result: (Boolean) -> Unit)
    fun deleteDuplicateByCheckAPIResult(key: String, serverId: String, result: ((Int) -> Unit))
    fun checkSoftSecurityDuplicateResult(result: (Int) -> Unit)
}
