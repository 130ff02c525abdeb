/*
 * Stores and reads measurement results through ResultDao, and gets diskIO by delegating
 * IAppExecutors to the injected executor. Writes and the callback-style reads run on diskIO, so
 * their callbacks and EventBus posts happen on that executor's thread, not the caller's. Insert
 * and update paths announce themselves by posting a DBEvent whose action names the operation and
 * whose payload is an empty string. Plain returning getters call the DAO directly on the caller's
 * thread and block it for the query.
 */
package com.belmerix.bionimedatabase.source.implement

import android.util.Log
import com.belmerix.bionimedatabase.dao.ResultDao
import com.belmerix.bionimedatabase.data.model.ReadingsRawData
import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimedatabase.event.DBEvent
import com.belmerix.bionimedatabase.event.action.DatabaseAction
import com.belmerix.bionimedatabase.source.IResultLocalDataSource
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.excutor.IAppExecutors
import org.greenrobot.eventbus.EventBus

/**
 * Interface delegation forwards every IAppExecutors member to appExecutor, which is what makes
 * diskIO usable inside the method bodies below.
 */
class ResultLocalDataSourceImpl(
    private val resultDao: ResultDao,
    appExecutor: IAppExecutors
) : IResultLocalDataSource, IAppExecutors by appExecutor {
    override fun insertMeasureResult(resultEntity: ResultEntity) {
        diskIO.execute {
            val row = resultDao.insertResult(resultEntity)
            // The event goes out only when the DAO returns a positive row id; a result of zero or
            // below posts nothing.
            if (row > 0) EventBus.getDefault().post(
                DBEvent(
                    DatabaseAction.INSERT_PATIENT_MEASURE_DATA, String()
                )
            )
        }
    }

    override fun insertMeasureResultList(resultEntityList: List<ResultEntity>, isNeedSendEvent: Boolean) {
        diskIO.execute {
            resultDao.insertResult(resultEntityList)
            // Whether this event is posted depends only on isNeedSendEvent, not on what the batch
            // insert returned.
            if (isNeedSendEvent) EventBus.getDefault().post(
                DBEvent(
                    DatabaseAction.INSERT_ALL_PATIENT_MEASURE_DATA, String()
                )
            )
        }
    }

    override fun insertMeasureResultListWithCallback(
        resultEntityList: List<ResultEntity>, result: (LongArray) -> Unit
    ) {
        diskIO.execute {
            val rows = resultDao.insertResult(resultEntityList)
            // The caller gets the DAO's per-entity result array on the diskIO thread, and no event
            // is posted on this path.
            result.invoke(rows)
        }
    }

    override fun updateMeasureResult(resultEntity: ResultEntity) {
        diskIO.execute {
            resultDao.updateResult(resultEntity)
            // The post follows every update, however many rows the DAO actually changed.
            EventBus.getDefault().post(
                DBEvent(
                    DatabaseAction.UPLOAD_PATIENT_MEASURE_DATA, String()
                )
            )
        }
    }

    override fun isRecordHadExist(key: String): Boolean {
        // Runs synchronously; a record counts as existing when the key lookup returns any non-null
        // entity.
        return null != resultDao.getResultByKey(key)
    }

    override fun getEngineerMeasureResult(
        testName: String, testID: String, onMeasureResultLoaded: ((List<ResultEntity>) -> Unit)?,
        onNoMeasureResult: (() -> Unit)?
    ) {
        // Unlike the other query methods this one runs on the caller's thread and builds its bound
        // from getCurrentDateTime rather than getCurrentDate. Exactly one callback branch is
        // taken: a null or empty list goes to onNoMeasureResult, and a null callback makes its
        // branch do nothing.
        val queryDayTime = DateFormatUtils.getCurrentDateTime(DateFormatUtils.formatTimeForPOCT2)
        val resultList = resultDao.getResultList(testID, queryDayTime)
        if (resultList.isNullOrEmpty()) {
            onNoMeasureResult?.invoke()
        } else {
            onMeasureResultLoaded?.invoke(resultList)
        }
    }

    override fun getMeasureResult(testName: String, testID: String, result: ((List<ResultEntity>) -> Unit)?) {
        diskIO.execute {
            // The query is skipped when nobody listens for the result
            if (result != null) {
                val queryDayTime = DateFormatUtils.getCurrentDate(DateFormatUtils.formatTimeForPOCT2)
                val resultList = resultDao.getResultList(testID, queryDayTime)
                result.invoke(resultList)
            }
        }
    }

    override fun getMeasureResultByEventBus(testName: String, testID: String) {
        diskIO.execute {
            val queryDayTime = DateFormatUtils.getCurrentDate(DateFormatUtils.formatTimeForPOCT2)
            val resultList = resultDao.getResultList(testID, queryDayTime)
            val dbEvent = DBEvent()
            // Subscribers have to match this literal action string, and they receive the result
            // list through the object field.
            dbEvent.action = "RESULT_QUERY_SUCCESS"
            dbEvent.`object` = resultList
            EventBus.getDefault().post(dbEvent)
        }
    }

    override fun getResult(measureTime: String, meterSN: String): ResultEntity? {
        return resultDao.getResult(measureTime, meterSN)
    }

    override fun getNewestLegalRecord(serverId: String, meterSN: String, isFullSecurity: Boolean): ResultEntity? {
        // True reads the latest record by RUID and false by UTC; getLastRecord below always uses
        // the RUID lookup.
        return when (isFullSecurity) {
            true -> resultDao.getLastResultByRUID(serverId, meterSN)
            false -> resultDao.getLastResultByUTC(serverId, meterSN)
        }
    }

    override fun getLastRecord(serverId: String, meterSN: String): ResultEntity? {
        return resultDao.getLastResultByRUID(serverId, meterSN)
    }

    override fun checkRuidExist(meterSN: String, ruid: Long): Boolean {
        return null != resultDao.checkRuid(meterSN, ruid)
    }

    override fun getShouldUploadResult(serverId: String): MutableList<ResultEntity> {
        return resultDao.getShouldUploadResult(serverId)
    }

    override fun getRecordCountByMeterSerialAndRuidRange(
        meterSN: String, minRuid: Int, maxRuid: Int, patientUID: String
    ): Int {
        Log.d(
            "TAG", "getRecordCountByMeterSerialAndRuidRange: " + meterSN + " , " + minRuid + ", " + maxRuid
        )
        // The count is the size of the matching list, so every matching entity is loaded just to
        // count it; patientUID filters the query but is not logged.
        return resultDao.getRecordCountByMeterSerialAndRuidRange(meterSN, minRuid, maxRuid, patientUID).size
    }

    override fun getLatestRuid(meterSN: String): Int {
        return resultDao.getLatestRuid(meterSN)
    }

    override fun getMeasureResultsByDayBar(patientUID: String, queryDay: String): MutableList<ResultEntity> {
        // The day-bar range runs from queryDay up to the current moment, so records timestamped
        // later than now are left out.
        val queryEndTime = DateFormatUtils.getCurrentDateTimeForPOCT2()
        return resultDao.getResultListByDayBar(patientUID, queryDay, queryEndTime)
    }

    override fun getResultCountByJoinDateInCare(patientUID: String, since: String): Int {
        // Both join-date counts, this one and the total below, are list sizes rather than counting
        // queries.
        return resultDao.getResultListByJoinDateInCare(patientUID, since).size
    }

    override fun getResultCountByJoinDateTotal(patientUID: String, since: String): Int {
        return resultDao.getResultListByJoinDateTotal(patientUID, since).size
    }

    override fun updateResultStatus(
        updateStatus: Int,
        modifyTime: String,
        message: String,
        measureTime: String,
        meterSN: String,
        result: (Boolean) -> Unit
    ) {
        diskIO.execute {
            // measureTime arrives as a compact fourteen-digit yyyyMMddHHmmss string and is
            // rewritten to the dashed, colon-separated form before it is matched.
            val measureTimeDBFormat = DateFormatUtils.getCustomDateFormat(
                measureTime, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"
            )
            val updateResult = resultDao.updateResultStatus(
                updateStatus, modifyTime, message, measureTimeDBFormat, meterSN
            )
            // Success means exactly one row changed; zero rows or several rows both report false.
            result.invoke(updateResult == 1)
        }
    }

    override fun getReadingsRawDataList(patientUID: String, result: (List<ReadingsRawData>) -> Unit) {
        diskIO.execute {
            // This and the two readings-table methods below hand the DAO list to the callback
            // unchanged on the diskIO thread.
            result.invoke(resultDao.getReadingsRawDataList(patientUID))
        }
    }

    override fun getDynamicReadingsTableDataList(patientUID: String, result: (List<ReadingsRawData>) -> Unit) {
        diskIO.execute {
            result.invoke(resultDao.getDynamicReadingsTableDataList(patientUID))
        }
    }

    override fun geStaticReadingsTableDataList(patientUID: String, result: (List<ReadingsRawData>) -> Unit) {
        diskIO.execute {
            result.invoke(resultDao.getStaticReadingsRawDataList(patientUID))
        }
    }

    override fun getLocalResultByCallback(patientUID: String, result: (List<ResultEntity>) -> Unit) {
        diskIO.execute {
            result.invoke(resultDao.getResultList(patientUID))
        }
    }

    override fun getLocalResultByMeasureTime(measureTime: String): MutableList<ResultEntity> {
        return resultDao.getGlucoseRecordEntityByDateTime(measureTime)
    }

    /**
     * The DAO's integer result is passed straight to the callback; this method does no filtering
     * of its own.
     */
    override fun checkSoftSecurityDuplicateResult(result: (Int) -> Unit) {
        diskIO.execute {
            result.invoke(resultDao.getSoftSecurityDuplicateResult())
        }
    }

    override fun deleteDuplicateByCheckAPIResult(key: String, serverId: String, result: (Int) -> Unit) {
        diskIO.execute {
            // The callback receives the DAO's integer return for the delete as is, on the diskIO
            // thread.
            result.invoke(resultDao.deleteDuplicateByCheckAPIResult(key, serverId))
        }
    }
}
