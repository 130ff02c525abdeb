/*
 * Runs a patient target-range update as a use case: execute unpacks the parameters, sends them
 * through updatePatientTargetRange to the injected patient repository, and hands success or error
 * back on the main executor. The class also implements IPatientRepository itself, and every other
 * repository method is a straight pass-through to the same patientRepository, with arguments and
 * callbacks unchanged. No state is held beyond that repository reference, so calls need no
 * particular order. Exceptions thrown while starting the update are turned into an error result.
 */
package com.belmerix.pmd.data.usecase.edit_patient_target_range

import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.Patient.NewPatient
import com.belmerix.network.model.Patient.PatientData
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.usecase.UseCase

/**
 * Being both a UseCase and an IPatientRepository lets callers use this object wherever the
 * repository interface is expected, while the actual work is left to the injected repository.
 */
class EditPatientTargetRangeUseCase(private val patientRepository: IPatientRepository) :
    UseCase<EditPatientTargetRangeParameters, Result<GlobalResponseAny>>(), IPatientRepository {

    // Delivers the repository result on the main executor
    override fun execute(params: EditPatientTargetRangeParameters, result: (Result<GlobalResponseAny>) -> Unit) {
        // The try covers only what runs synchronously inside this call; if the repository reports
        // back later on another thread, a throw there does not reach this catch.
        try {
            // Calls this class's own override rather than the repository directly, so both paths
            // share one delegation; the callback passed here is always non-null even though the
            // parameter is nullable.
            updatePatientTargetRange(params.clinicID, params.serverID, params.hba1c, params.patientEntity) {
                // Only Success and Error are forwarded; any other Result variant falls into the
                // empty branch, so the caller's callback is never invoked for it.
                when(it) {
                    is Result.Success -> main.execute { result(it) }
                    is Result.Error -> main.execute { result(it) }
                    else -> {}
                }
            }
        } catch (e: Exception) {
            // Unlike the normal path, this error is delivered straight on the calling thread, not
            // through main.
            result(Result.Error(e))
        }
    }

    /**
     * Pass-through like the methods below: the repository's callback is handed over as is, so
     * results arrive on whatever thread the repository uses, with no main-executor hop.
     */
    override fun createPatient(clinicId: String, newPatient: NewPatient, result: (Result<Unit>) -> Unit) {
        patientRepository.createPatient(clinicId, newPatient, result)
    }

    override fun syncTargetPatient(clinicId: String, page: Int?, result: ((Result<PatientData>) -> Unit)?) {
        patientRepository.syncTargetPatient(clinicId, page, result)
    }

    override fun differentSetSyncTargetPatient(
        clinicId: String,
        lastTime: String,
        page: Int?,
        result: ((Result<PatientData>, String) -> Unit)?
    ) {
        patientRepository.differentSetSyncTargetPatient(clinicId, lastTime, page, result)
    }

    override fun differentSetSyncAllPatient(clinicId: String, lastTime: String, result: ((Result<PatientData>, String) -> Unit)?) {
        patientRepository.differentSetSyncAllPatient(clinicId, lastTime, result)
    }

    override fun syncAllPatient(clinicId: String, result: ((Result<PatientData>) -> Unit)?) {
        patientRepository.syncAllPatient(clinicId, result)
    }

    /**
     * Synchronous lookup that returns the repository's value as is, null included.
     */
    override fun getPatient(serverID: String): PatientEntity? {
        return patientRepository.getPatient(serverID)
    }

    override fun insertPatient(patientEntity: PatientEntity) {
        patientRepository.insertPatient(patientEntity)
    }

    override fun getHospitalizedPatientListData(keyword: String, result: (List<PatientEntity>) -> Unit) {
        patientRepository.getHospitalizedPatientListData(keyword, result)
    }

    /**
     * The array of server IDs and the optional success callback go through unchanged; an empty
     * array is not checked here.
     */
    override fun deleteAbandonedPatient(serverID: Array<String>, success: ((Boolean) -> Unit)?) {
        patientRepository.deleteAbandonedPatient(serverID, success)
    }

    override fun getPatientListWithCallback(keyword: String, result: (Result<List<PatientEntity>>) -> Unit) {
        patientRepository.getPatientListWithCallback(keyword, result)
    }

    override fun getPatientInfoData(code: String, serverID: String, result: ((Result<PatientEntity>) -> Unit)?) {
        patientRepository.getPatientInfoData(code, serverID, result)
    }

    override fun searchPatientBySn(isOnline: Boolean, clinic: String, meter: String, result: ((Result<PatientEntity>) -> Unit)?) {
        patientRepository.searchPatientBySn(isOnline, clinic, meter, result)
    }

    override fun getPoctPatientList(lastUpdateTime: String, result: (Result<String>) -> Unit) {
        patientRepository.getPoctPatientList(lastUpdateTime, result)
    }

    /**
     * This and the next two list updates pass the entity and an Int callback straight through;
     * what the Int means is left to the repository.
     */
    override fun updateTargetRangeList(patientEntity: PatientEntity, success: (Int) -> Unit) {
        patientRepository.updateTargetRangeList(patientEntity, success)
    }

    override fun updateDiabetesTypeList(patientEntity: PatientEntity, success: (Int) -> Unit) {
        patientRepository.updateDiabetesTypeList(patientEntity, success)
    }

    override fun updatePatientList(patientEntity: PatientEntity, success: (Int) -> Unit) {
        patientRepository.updatePatientList(patientEntity, success)
    }

    override fun getRemovablePoctPatientList(result: (Result<Unit>) -> Unit) {
        patientRepository.getRemovablePoctPatientList(result)
    }

    /**
     * The result lambda here returns Any, matching the interface, and is forwarded without being
     * wrapped.
     */
    override fun updatePatientDiabetes(
        clinicId: String,
        serverID: String,
        diagnosisYear: Int,
        diagnosisYearMonth: Int,
        patientEntity: PatientEntity,
        result: (Result<GlobalResponseAny>) -> Any
    ) {
        patientRepository.updatePatientDiabetes(clinicId, serverID, diagnosisYear, diagnosisYearMonth, patientEntity, result)
    }

    override fun updatePatientsProfileData(
        code: String,
        serverID: String,
        patient: PatientEntity,
        result: ((Result<GlobalResponseAny>) -> Unit)?
    ) {
        patientRepository.updatePatientsProfileData(code, serverID, patient, result)
    }

    override fun updatePatientsMobileData(
        code: String,
        serverID: String,
        patient: PatientEntity,
        result: ((Result<GlobalResponseAny>) -> Unit)?
    ) {
        patientRepository.updatePatientsMobileData(code, serverID, patient, result)
    }

    /**
     * Also used by execute, which supplies its own callback; direct callers of this method get
     * results without the main-executor hop.
     */
    override fun updatePatientTargetRange(
        clinicId: String,
        serverID: String,
        hba1c: String,
        patientEntity: PatientEntity,
        result: ((Result<GlobalResponseAny>) -> Unit)?
    ) {
        patientRepository.updatePatientTargetRange(clinicId, serverID, hba1c, patientEntity, result)
    }
}
