/*
 * Bridges patient glucose results between a local store and a remote service and adds threading to
 * both. ResultRepository implements its own interface and delegates to the two data sources and
 * the executor set, so bare calls such as getResult, patientResultGetWithCallback, diskIO and main
 * resolve to those delegates. Sync work runs on diskIO. A fetched page is mapped to ResultEntity
 * rows and inserted locally, then reported as Success, Loading or Error from its paging fields.
 * Local list queries send their results back through the main executor.
 */
package com.belmerix.pmd.data.repository.result

import com.belmerix.bionimedatabase.data.model.ReadingsRawData
import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimedatabase.source.IResultLocalDataSource
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.IAppExecutors
import com.belmerix.network.model.Patient.PatientResultGetRes
import com.belmerix.network.model.global.GlobalResponseObject
import com.belmerix.network.source.IResultRemoteDataSource
import com.belmerix.network.type.PatientResultFromType
import com.belmerix.pmd.data.modles.SingletonHolder

/**
 * The constructor is private, so callers get the shared instance through the companion, which is
 * built from the three dependencies.
 */
class ResultRepository private constructor(
    private val localDataSource: IResultLocalDataSource,
    private val remoteDataSource: IResultRemoteDataSource,
    private val appExecutors: IAppExecutors
) : IResultRepository, IResultRemoteDataSource by remoteDataSource, IResultLocalDataSource by localDataSource, IAppExecutors by appExecutors {

    companion object : SingletonHolder<ResultRepository, IResultLocalDataSource, IResultRemoteDataSource, IAppExecutors>(
        ::ResultRepository
    )

    /**
     * Runs synchronously on the caller's thread through the delegated local getResult, and returns
     * null when no row matches.
     */
    override fun getLocalResult(measureTime: String, meterSN: String): ResultEntity? = getResult(measureTime, meterSN)

    override fun getMeasureResultsByDayBar(patientUID: String, queryDay: String, result: (List<ResultEntity>) -> Unit) {
        diskIO.execute {
            // Calls the two-argument overload reached through delegation, not this three-argument
            // method, so there is no recursion. The callback then runs on the diskIO thread.
            val results = getMeasureResultsByDayBar(patientUID, queryDay)
            result.invoke(results)
        }
    }

    override fun patientResultUploadWithCallBack(clinicId: String, serverID: String, resultEntity: ResultEntity, result: (Result<Unit>) -> Unit) {
        diskIO.execute {
            // The upload reports its outcome through the passed callback; this wrapper only moves
            // the call onto diskIO.
            patientResultUpload(clinicId, serverID, resultEntity, result)
        }
    }

    override fun syncPatientResult(
        clinicId: String, serverID: String, page: String?, testName: String, result: (Result<PatientResultGetRes.DataBean>) -> Unit
    ) {
        diskIO.execute {
            // Fetches one page of results. A null page is passed through to the remote source
            // unchanged.
            patientResultGetWithCallback(clinicId, serverID, page) {
                // Only Success and Error are handled. Any other Result subtype from the fetch
                // never invokes the caller's callback.
                if (it is Result.Success) {
                    syncPatientResultSuccess(serverID, testName, it, result)
                } else if (it is Result.Error) {
                    result.invoke(Result.Error(it.exception))
                }
            }
        }
    }

    //private functions
    private fun syncPatientResultSuccess(
        serverID: String, testName: String, success: Result.Success<GlobalResponseObject<PatientResultGetRes.DataBean>>,
        result: (Result<PatientResultGetRes.DataBean>) -> Unit
    ) {
        // A response without data is treated as a failure before any mapping or database work
        // happens.
        if (success.value.data == null) {
            result.invoke(Result.Error(Exception("Server response data is null")))
            return
        }
        success.value.data?.let { dataBean ->
            val pageCount = dataBean.pageable
            val data = dataBean.tests
            val measureResultArrayList = arrayListOf<ResultEntity>()
            // When totalResult is zero, nothing is inserted and the page is reported as Success at
            // once.
            if (pageCount.totalResult > 0) {
                for (testsBean in data) {
                    val resultEntity = ResultEntity()
                    // Each of the four timestamps is reformatted from the compact yyyyMMddHHmmss
                    // pattern to yyyy-MM-dd HH:mm:ss before it is stored.
                    val measureTime = DateFormatUtils.getCustomDateFormat(
                        testsBean.time, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"
                    )
                    val displayTime = DateFormatUtils.getCustomDateFormat(
                        testsBean.displayTime, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"
                    )
                    val utcTime = DateFormatUtils.getCustomDateFormat(
                        testsBean.utcTime, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"
                    )
                    val update = DateFormatUtils.getCustomDateFormat(
                        testsBean.update, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"
                    )
                    resultEntity.patientUID = serverID
                    resultEntity.testName = testName
                    // Every row built from server data gets status 100, whatever status it had
                    // before.
                    resultEntity.updateStatus = 100
                    resultEntity.measureTime = measureTime
                    resultEntity.glucoseValue = testsBean.result
                    resultEntity.mark = testsBean.mark
                    // The server period is kept twice: as text in period and as the raw value in
                    // periodCode.
                    resultEntity.period = testsBean.period.toString()
                    resultEntity.periodCode = testsBean.period
                    resultEntity.displayTime = displayTime
                    resultEntity.displayResult = testsBean.displayResult
                    resultEntity.displayMark = testsBean.displayMark
                    resultEntity.displayPeriod = testsBean.displayPeriod
                    resultEntity.cs = testsBean.cs
                    resultEntity.temp = testsBean.temp
                    resultEntity.avg = testsBean.avg
                    resultEntity.src = testsBean.src
                    resultEntity.meterSN = testsBean.sn
                    resultEntity.utcTime = utcTime
                    resultEntity.timeZone = testsBean.timezone
                    resultEntity.key = testsBean.key
                    resultEntity.acHi = testsBean.acHi
                    resultEntity.acLo = testsBean.acLo
                    resultEntity.pcHi = testsBean.pcHi
                    resultEntity.pcLo = testsBean.pcLo
                    resultEntity.bedHi = testsBean.bedHi
                    resultEntity.bedLo = testsBean.bedLo
                    resultEntity.displayHi = testsBean.displayHi
                    resultEntity.displayLo = testsBean.displayLo
                    resultEntity.lon = testsBean.lon
                    resultEntity.lat = testsBean.lat
                    resultEntity.ruid = testsBean.ruid
                    resultEntity.errCode = testsBean.errCode
                    resultEntity.deleteTag = testsBean.deleteTag
                    resultEntity.note = testsBean.note
                    resultEntity.photo = testsBean.photo
                    resultEntity.comment = testsBean.comment
                    resultEntity.medicine = testsBean.medicine
                    resultEntity.insulin = testsBean.insulin
                    resultEntity.sport = testsBean.sport
                    resultEntity.carbohydrates = testsBean.carbohydrates
                    resultEntity.hi = testsBean.hi
                    resultEntity.lo = testsBean.lo
                    resultEntity.update = update
                    // The source label is derived from src through PatientResultFromType, so it
                    // matches the raw src stored above.
                    resultEntity.resultFrom = PatientResultFromType.gerString(testsBean.src)
                    resultEntity.periodId = testsBean.periodId
                    // The server sends an integer flag here; only the exact value 1 maps to true,
                    // and any other value becomes false.
                    resultEntity.hasMedicalOrder = (testsBean.hasMedicalOrder == 1)
                    resultEntity.vestingDay = testsBean.vestingDay
                    measureResultArrayList.add(resultEntity)
                }
                // The page is written as one list. The paging outcome is reported only after the
                // insert callback fires, so callers never see a page before it is stored.
                insertMeasureResultListWithCallback(measureResultArrayList) {
                    when {
                        // Paging outcome: visitPage 5 of totalPage 5 means the last page and gives
                        // Success. Page 6 of 5 gives Error. Page 2 of 5 gives Loading with the
                        // same dataBean, which tells the caller more pages remain.
                        pageCount.visitPage == pageCount.totalPage -> result.invoke(Result.Success(dataBean))

                        pageCount.visitPage > pageCount.totalPage -> result.invoke(Result.Error(Exception("Server response page error")))
                        else -> result.invoke(Result.Loading(dataBean))
                    }
                }
            } else {
                result.invoke(Result.Success(dataBean))
            }
        }
    }

    override fun getLocalResultListByCallback(patientUID: String, result: (List<ResultEntity>) -> Unit) {
        // The local source answers on a thread it chooses, and main.execute moves delivery to the
        // main executor, so UI code can use the list directly.
        getLocalResultByCallback(patientUID) {
            main.execute {
                result(it)
            }
        }
    }

    override fun getDynamicReadingsTableDataListWithCallback(patientUID: String, result: (List<ReadingsRawData>) -> Unit) {
        // Same hand-off to main as the list query above, applied to the dynamic readings table
        // rows.
        getDynamicReadingsTableDataList(patientUID) {
            main.execute {
                result(it)
            }
        }
    }

    override fun geStaticReadingsTableDataListWithCallback(patientUID: String, result: (List<ReadingsRawData>) -> Unit) {
        // Same hand-off to main, here for the static readings table rows.
        geStaticReadingsTableDataList(patientUID) {
            main.execute {
                result(it)
            }
        }
    }
}
