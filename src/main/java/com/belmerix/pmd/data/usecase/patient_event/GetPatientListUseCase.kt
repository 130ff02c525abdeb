/*
 * Runs patient list searches off the main thread and keeps a queue of requests so that callers
 * only see the newest finished search. addParameters appends a queue entry and calls execute.
 * execute picks the hospitalized or general repository query on diskIO and posts the outcome on
 * main. getResult then hands back the latest filled result in the queue and nulls the older ones.
 * The class also implements IPatientRepository by forwarding every other call to the injected
 * repository.
 */
package com.belmerix.pmd.data.usecase.patient_event

import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.network.model.Patient.NewPatient
import com.belmerix.network.model.Patient.PatientData
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.usecase.UseCase

/**
 * Acts as both a use case and a repository pass-through, so callers can reach patient queries
 * through this one object.
 */
class GetPatientListUseCase(val patientRepository: IPatientRepository) :
    UseCase<GetPatientListUseCaseParameters, Result<List<PatientEntity>>>(),
    IPatientRepository {

    /**
     * Holds the searches in request order; this class only appends to it. A null result means the
     * search is still pending or was superseded by a newer one.
     */
    val list = arrayListOf<GetPatientListUseCaseQueue>()

    /**
     * Moves to diskIO for the query and back to main for the callback, so result always runs on
     * main.
     */
    override fun execute(params: GetPatientListUseCaseParameters, result: (Result<List<PatientEntity>>) -> Unit) {
        diskIO.execute {
            // The hospitalized search reports an empty list as an Error rather than as an empty
            // Success.
            if (params.isHospitalized) {
                getHospitalizedPatientListData(params.keyword) { patients ->
                    if (patients.isNotEmpty()) {
                        main.execute { result(Result.Success(patients)) }
                    } else {
                        main.execute { result(Result.Error(Exception("No any patient in this search"))) }
                    }
                }
            } else {
                // The general search's Result is passed through unchanged.
                getPatientListWithCallback(params.keyword) {
                    main.execute { result(it) }
                }
            }
        }
    }

    /**
     * Queues a search and runs it; when it finishes, result receives the newest result in the
     * queue, which may belong to a later search. Example: search "a", then "ab". If "ab" finishes
     * first, its result is delivered. When "a" finishes later, its callback also receives the "ab"
     * result, because index 1 is still filled.
     */
    fun addParameters(params: GetPatientListUseCaseParameters, result: (Result<List<PatientEntity>>) -> Unit) {
        val item = GetPatientListUseCaseQueue(params = params, result = null)
        list.add(item)

        // The item just added is last and has a null result, so this always picks it.
        val nullItem = list.lastOrNull { it.result == null }

        nullItem?.let {
            execute(it.params) { executeResult ->
                val index = list.indexOfLast { it.params == nullItem.params }
                list.getOrNull(index)?.result = executeResult

                // Delivery goes through getResult rather than executeResult, so a stale answer is
                // replaced by a newer one.
                getResult { result(it) }
            }
        }
    }

    /**
     * Scans from the newest entry down and returns the first filled result. Every older slot is
     * nulled, and newer entries that are still pending are left as they are.
     */
    private fun getResult(result: (Result<List<PatientEntity>>) -> Unit) {
        var finalResult: Result<List<PatientEntity>>? = null

        try {
            // The newest finished result wins; older ones are discarded
            for (index in list.indices.reversed()) {
                val itemResult = list[index].result
                if (itemResult != null) {
                    clearPrevResult(index)
                    finalResult = itemResult
                    break
                }
            }

            finalResult?.let {
                result(it)
            } ?: kotlin.run {
                // Reached only when no entry holds a result.
                result(Result.Error(Exception("Error")))
            }
        } catch (e: Exception) {
            // An exception is only logged, and result is not invoked in that case.
            LogUtils.logD(this, e.toString())
        }
    }

    /**
     * Nulls the results of entries before index and leaves index itself filled, so a later
     * completion can find it again.
     */
    private fun clearPrevResult(index: Int) {
        for (i in 0 until index) {
            list[i].result = null
        }
    }

    /**
     * From here on, every override passes its arguments straight to patientRepository and returns
     * its value.
     */
    override fun createPatient(clinicId: String, newPatient: NewPatient, result: (Result<Unit>) -> Unit) =
        patientRepository.createPatient(clinicId, newPatient, result)

    override fun deleteAbandonedPatient(serverID: Array<String>, success: ((Boolean) -> Unit)?) =
        patientRepository.deleteAbandonedPatient(serverID, success)

    override fun differentSetSyncAllPatient(
        clinicId: String,
        lastTime: String,
        result: ((Result<PatientData>, String) -> Unit)?
    ) = patientRepository.differentSetSyncAllPatient(clinicId, lastTime, result)

    override fun differentSetSyncTargetPatient(
        clinicId: String,
        lastTime: String,
        page: Int?,
        result: ((Result<PatientData>, String) -> Unit)?
    ) = patientRepository.differentSetSyncTargetPatient(clinicId, lastTime, page, result)

    /**
     * Backs the hospitalized branch of execute.
     */
    override fun getHospitalizedPatientListData(keyword: String, result: (List<PatientEntity>) -> Unit) =
        patientRepository.getHospitalizedPatientListData(keyword, result)

    override fun getPatient(serverID: String): PatientEntity? = patientRepository.getPatient(serverID)

    override fun getPatientInfoData(code: String, serverID: String, result: ((Result<PatientEntity>) -> Unit)?) =
        patientRepository.getPatientInfoData(code, serverID, result)

    /**
     * Backs the non-hospitalized branch of execute.
     */
    override fun getPatientListWithCallback(keyword: String, result: (Result<List<PatientEntity>>) -> Unit) =
        patientRepository.getPatientListWithCallback(keyword, result)

    override fun getPoctPatientList(lastUpdateTime: String, result: (Result<String>) -> Unit) =
        patientRepository.getPoctPatientList(lastUpdateTime, result)

    override fun getRemovablePoctPatientList(result: (Result<Unit>) -> Unit) =
        patientRepository.getRemovablePoctPatientList(result)

    override fun insertPatient(patientEntity: PatientEntity) = patientRepository.insertPatient(patientEntity)

    override fun searchPatientBySn(isOnline: Boolean, clinic: String, meter: String, result: ((Result<PatientEntity>) -> Unit)?) =
        patientRepository.searchPatientBySn(isOnline, clinic, meter, result)

    override fun syncAllPatient(clinicId: String, result: ((Result<PatientData>) -> Unit)?) =
        patientRepository.syncAllPatient(clinicId, result)

    override fun syncTargetPatient(clinicId: String, page: Int?, result: ((Result<PatientData>) -> Unit)?) =
        patientRepository.syncTargetPatient(clinicId, page, result)

    override fun updateDiabetesTypeList(patientEntity: PatientEntity, success: (Int) -> Unit) =
        patientRepository.updateDiabetesTypeList(patientEntity, success)

    override fun updatePatientDiabetes(clinicId: String,
                                       serverID: String,
                                       diagnosisYear: Int,
                                       diagnosisYearMonth: Int,
                                       patientEntity: PatientEntity,
                                       result: (Result<GlobalResponseAny>) -> Any
    ) = patientRepository.updatePatientDiabetes(clinicId, serverID, diagnosisYear, diagnosisYearMonth, patientEntity, result)

    override fun updatePatientList(patientEntity: PatientEntity, success: (Int) -> Unit) =
        patientRepository.updatePatientList(patientEntity, success)

    override fun updatePatientTargetRange(clinicId: String,
                                          serverID: String,
                                          hba1c: String,
                                          patientEntity: PatientEntity,
                                          result: ((Result<GlobalResponseAny>) -> Unit)?
    ) = patientRepository.updatePatientTargetRange(clinicId, serverID, hba1c, patientEntity, result)

    override fun updatePatientsMobileData(code: String,
                                          serverID: String,
                                          patient: PatientEntity,
                                          result: ((Result<GlobalResponseAny>) -> Unit)?
    ) = patientRepository.updatePatientsMobileData(code, serverID, patient, result)

    override fun updatePatientsProfileData(code: String,
                                           serverID: String,
                                           patient: PatientEntity,
                                           result: ((Result<GlobalResponseAny>) -> Unit)?
    ) = patientRepository.updatePatientsProfileData(code, serverID, patient, result)

    override fun updateTargetRangeList(patientEntity: PatientEntity, success: (Int) -> Unit) =
        patientRepository.updateTargetRangeList(patientEntity, success)
}
