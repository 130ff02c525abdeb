/*
 * Declares how measurement results are stored, queried, uploaded and synced. It works with
 * ResultEntity records and ReadingsRawData rows, keyed by patient UID, server ID, meter serial or
 * measure time. Several queries come in two forms: one returns its value directly and the other
 * passes it to a callback lambda.
 */
package com.belmerix.pmd.data.repository.result

import com.belmerix.bionimedatabase.data.model.ReadingsRawData
import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.Patient.PatientResultGetRes

interface IResultRepository {
    fun updateMeasureResult(resultEntity: ResultEntity)

    /**
     * Callback form of the day-bar query. The overload below returns the same list directly.
     */
    fun getMeasureResultsByDayBar(patientUID: String, queryDay: String, result: (resultList: List<ResultEntity>) -> Unit)

    fun getMeasureResultsByDayBar(patientUID: String, queryDay: String): List<ResultEntity>

    /**
     * The nullable return lets an implementation report that no result matches both the measure
     * time and the meter serial.
     */
    fun getLocalResult(measureTime: String, meterSN: String): ResultEntity?

    fun getLocalResultListByCallback(patientUID: String, result: (resultList: List<ResultEntity>) -> Unit)

    fun getReadingsRawDataList(patientUID: String, result: (resultList: List<ReadingsRawData>) -> Unit)

    fun getShouldUploadResult(serverId: String): MutableList<ResultEntity>

    fun deleteDuplicateByCheckAPIResult(key: String, serverID: String, result: (isDeleted: Int) -> Unit)

    /**
     * The callback receives a Result of Unit, so it signals only success or failure and carries no
     * payload.
     */
    fun patientResultUploadWithCallBack(clinicId: String, serverID: String, resultEntity: ResultEntity, result: (Result<Unit>) -> Unit)

    fun getResultCountByJoinDateInCare(patientUID: String, since: String): Int

    /**
     * Counts by server ID for the total, whereas the in-care count above is keyed by patient UID.
     */
    fun getResultCountByJoinDateTotal(serverID: String, since: String): Int

    fun getDynamicReadingsTableDataListWithCallback(patientUID: String, result: (List<ReadingsRawData>) -> Unit)

    fun geStaticReadingsTableDataListWithCallback(patientUID: String, result: (List<ReadingsRawData>) -> Unit)

    fun checkSoftSecurityDuplicateResult(result: (duplicationCount: Int) -> Unit)

    /**
     * page defaults to an empty string and may also be null. The response data bean reaches the
     * callback wrapped in Result.
     */
    fun syncPatientResult(
        clinicId: String,
        serverID: String,
        page: String? = "",
        testName: String,
        result: (Result<PatientResultGetRes.DataBean>) -> Unit
    )
}
