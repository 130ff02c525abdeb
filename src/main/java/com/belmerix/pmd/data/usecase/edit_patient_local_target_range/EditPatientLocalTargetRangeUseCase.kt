/*
 * Updates a patient's locally stored target range by sending the given PatientEntity to the
 * repository's updateTargetRangeList under the UseCase contract. The same class implements
 * IPatientRepository, and each interface method it overrides forwards its arguments unchanged to
 * the injected patientRepository. A call to execute takes patientEntity from
 * EditPatientLocalTargetRangeParameters and passes it through the forwarding updateTargetRangeList
 * into the repository. The repository's success callback then posts the Int to the inherited main
 * executor, which runs the caller's result. Only the repository reference is kept, so instances
 * share whatever state that repository holds.
 */
package com.belmerix.pmd.data.usecase.edit_patient_local_target_range

import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.Patient.NewPatient
import com.belmerix.network.model.Patient.PatientData
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.usecase.UseCase

/**
 * Every override below must keep its signature identical to IPatientRepository, since the class is
 * usable anywhere that interface is required.
 */
class EditPatientLocalTargetRangeUseCase (private val patientRepository: IPatientRepository):
        UseCase<EditPatientLocalTargetRangeParameters, Int>(), IPatientRepository{

    /**
     * Routes through this class's updateTargetRangeList forwarder, so the Int reaching result is
     * unchanged from the repository's success value. The repository's own callback never runs
     * result directly. No result arrives if success is never called.
     */
    override fun execute(params: EditPatientLocalTargetRangeParameters, result: (Int) -> Unit) {
        // Deliver the repository callback on the main executor
        updateTargetRangeList(params.patientEntity){
            main.execute { result(it) }
        }
    }

    /**
     * Both callback arguments, the Result and the extra String, reach the caller exactly as the
     * repository supplies them.
     */
    override fun differentSetSyncAllPatient(
        clinicId: String,
        lastTime: String,
        result: ((Result<PatientData>, String) -> Unit)?
    ) {
        patientRepository.differentSetSyncAllPatient(clinicId, lastTime, result)
    }

    /**
     * This is the method execute relies on; editing it changes what this use case stores.
     */
    override fun updateTargetRangeList(patientEntity: PatientEntity, success: (Int) -> Unit) {
        patientRepository.updateTargetRangeList(patientEntity, success)
    }

    override fun updateDiabetesTypeList(patientEntity: PatientEntity, success: (Int) -> Unit) {
        patientRepository.updateDiabetesTypeList(patientEntity, success)
    }

    override fun getPatientInfoData(
        code: String,
        serverID: String,
        result: ((Result<PatientEntity>) -> Unit)?
    ) {
        patientRepository.getPatientInfoData(code, serverID, result)
    }

    override fun updatePatientsProfileData(code: String, serverID: String, patient: PatientEntity, result: ((Result<GlobalResponseAny>)->Unit)?) {
        patientRepository.updatePatientsProfileData(code, serverID, patient, result)
    }

    override fun updatePatientsMobileData(code: String, serverID: String, patient: PatientEntity, result: ((Result<GlobalResponseAny>) -> Unit)?) {
        patientRepository.updatePatientsMobileData(code, serverID, patient, result)
    }

    /**
     * result must be non-null and returns Any per the interface; it goes to the repository without
     * being called here.
     */
    override fun updatePatientDiabetes(clinicId: String, serverID: String, diagnosisYear: Int, diagnosisYearMonth: Int, patientEntity: PatientEntity, result: (Result<GlobalResponseAny>) -> Any) {
        patientRepository.updatePatientDiabetes(clinicId, serverID,diagnosisYear, diagnosisYearMonth, patientEntity, result)
    }

    /**
     * hba1c stays a String here and is handed over unparsed, so any format checking happens in the
     * repository, if at all.
     */
    override fun updatePatientTargetRange(clinicId: String, serverID: String, hba1c: String, patientEntity: PatientEntity, result: ((Result<GlobalResponseAny>) -> Unit)?) {
        patientRepository.updatePatientTargetRange(clinicId, serverID, hba1c, patientEntity, result)
    }

    override fun getRemovablePoctPatientList(result: (Result<Unit>) -> Unit) {
        patientRepository.getRemovablePoctPatientList(result)
    }

    override fun getPoctPatientList(lastUpdateTime: String, result: (Result<String>) -> Unit) {
        patientRepository.getPoctPatientList(lastUpdateTime, result)
    }

    /**
     * Synchronous and without the main executor: the repository's PatientEntity, or null, comes
     * back directly on the caller's thread.
     */
    override fun getPatient(serverID: String): PatientEntity? {
        return patientRepository.getPatient(serverID)
    }

    override fun updatePatientList(patientEntity: PatientEntity, success: (Int) -> Unit) {
        patientRepository.updatePatientList(patientEntity, success)
    }

    override fun createPatient(
        clinicId: String,
        newPatient: NewPatient,
        result: (Result<Unit>) -> Unit
    ) {
        patientRepository.createPatient(clinicId, newPatient, result)
    }

    /**
     * A null page is forwarded unchanged; this class applies no default.
     */
    override fun syncTargetPatient(clinicId: String, page:Int?, result: ((Result<PatientData>) -> Unit)?) {
        patientRepository.syncTargetPatient(clinicId, page, result)
    }

    override fun syncAllPatient(clinicId: String, result: ((Result<PatientData>) -> Unit)?) {
        patientRepository.syncAllPatient(clinicId, result)
    }

    override fun differentSetSyncTargetPatient(clinicId: String, lastTime: String, page:Int?, result: ((Result<PatientData>, String) -> Unit)?) {
        patientRepository.differentSetSyncTargetPatient(clinicId, lastTime, page, result)
    }

    /**
     * Returns nothing and takes no callback, so success or failure of the insert is not visible
     * through this method.
     */
    override fun insertPatient(patientEntity: PatientEntity) {
        patientRepository.insertPatient(patientEntity)
    }

    override fun getHospitalizedPatientListData(keyword:String, result: (List<PatientEntity>) -> Unit) {
        patientRepository.getHospitalizedPatientListData(keyword, result)
    }

    override fun getPatientListWithCallback(keyword: String, result: (Result<List<PatientEntity>>) -> Unit) {
        patientRepository.getPatientListWithCallback(keyword, result)
    }

    /**
     * Hands the complete serverID array and the optional callback over in a single call; empty or
     * duplicate IDs are not filtered here.
     */
    override fun deleteAbandonedPatient(serverID: Array<String>, success: ((Boolean) -> Unit)?) {
        patientRepository.deleteAbandonedPatient(serverID,success)
    }

    /**
     * isOnline is only passed along; choosing between a network or local search is left to the
     * repository.
     */
    override fun searchPatientBySn(isOnline:Boolean,clinic: String, meter: String, result: ((Result<PatientEntity>)->Unit)?) {
        patientRepository.searchPatientBySn(isOnline,clinic, meter,result)
    }
}
