/*
 * Loads a patient's raw readings through the repository and reports them through a callback. It
 * also exposes every repository operation by forwarding it to the injected repository. execute
 * hands the work to diskIO and asks for the list through this class's own forwarding
 * getReadingsRawDataList. It then posts the answer through main. The class holds only the
 * repository reference of its own, so its calls need no particular order.
 */
package com.belmerix.pmd.data.usecase.bg_readings

import com.belmerix.bionimedatabase.data.model.ReadingsRawData
import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.Patient.PatientResultGetRes
import com.belmerix.pmd.data.repository.result.IResultRepository
import com.belmerix.pmd.data.usecase.UseCase

/**
 * Implements IResultRepository as well as UseCase, so it can stand in wherever a repository is
 * expected. Each override below passes its arguments and callback unchanged to resultRepository
 * and returns whatever that call returns.
 */
class LoadReadingsDataUseCase(private val resultRepository: IResultRepository
) : UseCase<LoadReadingsDataParameters, Result<LoadReadingsDataResult>>(), IResultRepository {
    /**
     * Both branches report Result.Success, and nothing on this path produces Result.Error or
     * Result.Loading, so an empty load reaches the caller as Success with an empty list.
     */
    override fun execute(
        params: LoadReadingsDataParameters,
        result: (Result<LoadReadingsDataResult>) -> Unit
    ) {
        diskIO.execute {
            getReadingsRawDataList(params.patientUID) {
                // The result is routed through main whichever thread the repository callback runs
                // on.
                main.execute {
                    when {
                        // An empty repository list is replaced by a fresh arrayListOf(), so the
                        // caller gets a new empty list rather than the repository's instance.
                        it.isEmpty() -> {
                            result.invoke(Result.Success(LoadReadingsDataResult(arrayListOf())))
                        }
                        else -> {
                            result.invoke(Result.Success(LoadReadingsDataResult(it)))
                        }
                    }
                }

            }
        }
    }

    override fun checkSoftSecurityDuplicateResult(result: (Int) -> Unit) {
        resultRepository.checkSoftSecurityDuplicateResult(result)
    }

    override fun deleteDuplicateByCheckAPIResult(
        key: String,
        serverID: String,
        result: (Int) -> Unit
    ) {
        resultRepository.deleteDuplicateByCheckAPIResult(key, serverID, result)
    }

    override fun geStaticReadingsTableDataListWithCallback(
        patientUID: String,
        result: (List<ReadingsRawData>) -> Unit
    ) {
        resultRepository.geStaticReadingsTableDataListWithCallback(patientUID, result)
    }

    override fun getDynamicReadingsTableDataListWithCallback(
        patientUID: String,
        result: (List<ReadingsRawData>) -> Unit
    ) {
        resultRepository.getDynamicReadingsTableDataListWithCallback(patientUID, result)
    }

    /**
     * The nullable repository result is returned as is, so callers must handle null.
     */
    override fun getLocalResult(measureTime: String, meterSN: String): ResultEntity? {
        return resultRepository.getLocalResult(measureTime, meterSN)
    }

    override fun getLocalResultListByCallback(
        patientUID: String,
        result: (List<ResultEntity>) -> Unit
    ) {
        resultRepository.getLocalResultListByCallback(patientUID, result)
    }

    /**
     * Returns the list directly, whereas the overload below delivers the same query through a
     * callback.
     */
    override fun getMeasureResultsByDayBar(patientUID: String, queryDay: String): List<ResultEntity> {
        return resultRepository.getMeasureResultsByDayBar(patientUID, queryDay)
    }

    override fun getMeasureResultsByDayBar(
        patientUID: String,
        queryDay: String,
        result: (List<ResultEntity>) -> Unit
    ) {
        resultRepository.getMeasureResultsByDayBar(patientUID, queryDay, result)
    }

    /**
     * execute relies on this forwarder, so changing it changes what the use case reports.
     */
    override fun getReadingsRawDataList(patientUID: String, result: (List<ReadingsRawData>) -> Unit) {
        resultRepository.getReadingsRawDataList(patientUID, result)
    }

    override fun getResultCountByJoinDateInCare(patientUID: String, since: String): Int {
        return resultRepository.getResultCountByJoinDateInCare(patientUID, since)
    }

    override fun getResultCountByJoinDateTotal(serverID: String, since: String): Int {
        return resultRepository.getResultCountByJoinDateTotal(serverID, since)
    }

    override fun getShouldUploadResult(serverId: String): MutableList<ResultEntity> {
        return resultRepository.getShouldUploadResult(serverId)
    }

    override fun patientResultUploadWithCallBack(
        clinicId: String,
        serverID: String,
        resultEntity: ResultEntity,
        result: (Result<Unit>) -> Unit
    ) {
        resultRepository.patientResultUploadWithCallBack(clinicId, serverID, resultEntity, result)
    }

    override fun syncPatientResult(
        clinicId: String,
        serverID: String,
        page: String?,
        testName: String,
        result: (Result<PatientResultGetRes.DataBean>) -> Unit
    ) {
        resultRepository.syncPatientResult(clinicId, serverID, page, testName, result)
    }

    override fun updateMeasureResult(resultEntity: ResultEntity) {
        resultRepository.updateMeasureResult(resultEntity)
    }
}
