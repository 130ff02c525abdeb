/*
 * Turns CreatePatientParameters into a NewPatient request on the diskIO executor and hands it to
 * the injected patient repository, passing the repository's outcome back through the caller's
 * callback. The class also implements IPatientRepository itself. Every one of those methods
 * forwards its arguments unchanged to patientRepository, so the use case can stand in wherever a
 * repository is expected. execute returns nothing directly; the result arrives only when the
 * repository invokes the callback.
 */
package com.belmerix.pmd.data.usecase.create_patient

import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.Patient.CareInfo
import com.belmerix.network.model.Patient.NewPatient
import com.belmerix.network.model.Patient.PatientData
import com.belmerix.network.model.Patient.Phone
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.usecase.UseCase

/**
 * Both a UseCase that takes CreatePatientParameters and yields Result<Unit>, and a pass-through
 * IPatientRepository backed by patientRepository.
 */
class CreatePatientUseCase(
    private val patientRepository: IPatientRepository
) : UseCase<CreatePatientParameters, Result<Unit>>(), IPatientRepository {

    /**
     * Runs all field mapping inside diskIO.execute, so both the mapping and the repository call
     * happen on that executor rather than the caller's thread.
     */
    override fun execute(params: CreatePatientParameters, result: (Result<Unit>) -> Unit) {
        diskIO.execute {
            val newPatient = NewPatient()
            newPatient.fName = params.fName
            newPatient.lName = params.lName
            // mobile is assigned null whenever phoneArea is null, even if phone is present; a
            // Phone is built only when an area code exists.
            newPatient.mobile = params.phoneArea?.let { Phone(it, params.phone) }
            newPatient.gender = params.gender
            // The request stores birth year, month and day as strings, so the values are converted
            // here.
            newPatient.birthdayYear = params.birthdayYear.toString()
            newPatient.birthdayMonth = params.birthdayMonth.toString()
            newPatient.birthdayDay = params.birthdayDayOfMonth.toString()
            newPatient.patientNo = params.patientNo
            newPatient.type = params.diabetesType
            // The diagnosis year and month are written together, and only when diagnosedYear is
            // present. Without a year, neither diabetes date field is set, even if diagnosedMonth
            // has a value.
            params.diagnosedYear?.let {
                newPatient.diabetesDateYear = it.toString()
                newPatient.diabetesDateMonth = params.diagnosedMonth.toString()
            }
            // Unlike mobile, emergencyMobile is not assigned at all when the area is null, so it
            // keeps whatever default NewPatient gives it.
            params.emergencyPhoneArea?.let { newPatient.emergencyMobile = Phone(it, params.emergencyPhone) }
            newPatient.emergencyFName = params.emergencyFName
            newPatient.emergencyLName = params.emergencyLName
            // When careInfoDataList is null, careInfoList becomes null; an empty input gives an
            // empty list. Otherwise each entry maps to one CareInfo of (careAreaId, bedId) in the
            // same order, so two inputs yield two CareInfo items.
            newPatient.careInfoList = params.careInfoDataList?.let {
                val careInfoList = mutableListOf<CareInfo>()
                it.forEach { careInfoData ->
                    careInfoList.add(CareInfo(careInfoData.careAreaId, careInfoData.bedId))
                }
                careInfoList
            }
            // The qualified this routes the call through this class's own createPatient, which
            // forwards to the repository. The caller's callback receives the repository's Result
            // unchanged.
            this@CreatePatientUseCase.createPatient(params.clinicId, newPatient) { result(it) }
        }
    }

    /**
     * From here on each override simply delegates to patientRepository with the same arguments,
     * adding no logic, threading or error handling of its own.
     */
    override fun insertPatient(patientEntity: PatientEntity) {
        patientRepository.insertPatient(patientEntity)
    }

    override fun updatePatientsProfileData(
        code: String, serverID: String, patient: PatientEntity, result: ((Result<GlobalResponseAny>) -> Unit)?
    ) {
        patientRepository.updatePatientsProfileData(code, serverID, patient, result)
    }

    override fun updatePatientList(patientEntity: PatientEntity, success: (Int) -> Unit) {
        patientRepository.updatePatientList(patientEntity, success)
    }

    override fun updateDiabetesTypeList(patientEntity: PatientEntity, success: (Int) -> Unit) {
        patientRepository.updateDiabetesTypeList(patientEntity, success)
    }

    override fun updateTargetRangeList(patientEntity: PatientEntity, success: (Int) -> Unit) {
        patientRepository.updateTargetRangeList(patientEntity, success)
    }

    override fun getRemovablePoctPatientList(result: (Result<Unit>) -> Unit) {
        patientRepository.getRemovablePoctPatientList(result)
    }

    /**
     * This lookup is synchronous, unlike most methods here, and returns null when the repository
     * has no matching patient.
     */
    override fun getPatient(serverID: String): PatientEntity? {
        return patientRepository.getPatient(serverID)
    }

    override fun getHospitalizedPatientListData(keyword: String, result: (List<PatientEntity>) -> Unit) {
        patientRepository.getHospitalizedPatientListData(keyword, result)
    }

    override fun getPatientListWithCallback(keyword: String, result: (Result<List<PatientEntity>>) -> Unit) {
        patientRepository.getPatientListWithCallback(keyword, result)
    }

    override fun getPatientInfoData(code: String, serverID: String, result: ((Result<PatientEntity>) -> Unit)?) {
        patientRepository.getPatientInfoData(code, serverID, result)
    }

    /**
     * execute depends on this forward; changing it changes how new patients are submitted.
     */
    override fun createPatient(clinicId: String, newPatient: NewPatient, result: (Result<Unit>) -> Unit) {
        patientRepository.createPatient(clinicId, newPatient, result)
    }

    override fun deleteAbandonedPatient(
        serverID: Array<String>,
        success: ((Boolean) -> Unit)?
    ) {
        patientRepository.deleteAbandonedPatient(serverID, success)
    }

    override fun getPoctPatientList(lastUpdateTime: String, result: (Result<String>) -> Unit) {
        patientRepository.getPoctPatientList(lastUpdateTime, result)
    }

    override fun searchPatientBySn(
        isOnline: Boolean,
        clinic: String,
        meter: String,
        result: ((Result<PatientEntity>) -> Unit)?
    ) {
        patientRepository.searchPatientBySn(isOnline, clinic, meter, result)
    }

    override fun syncAllPatient(clinicId: String, result: ((Result<PatientData>) -> Unit)?) {
        patientRepository.syncAllPatient(clinicId, result)
    }

    override fun syncTargetPatient(clinicId: String, page: Int?, result: ((Result<PatientData>) -> Unit)?) {
        patientRepository.syncTargetPatient(clinicId, page, result)
    }

    /**
     * Here the callback receives a lastTime string alongside the Result, and it is passed through
     * untouched.
     */
    override fun differentSetSyncAllPatient(
        clinicId: String,
        lastTime: String,
        result: ((Result<PatientData>, lastTime: String) -> Unit)?
    ) {
        patientRepository.differentSetSyncAllPatient(clinicId, lastTime, result)
    }

    override fun differentSetSyncTargetPatient(
        clinicId: String,
        lastTime: String,
        page: Int?,
        result: ((Result<PatientData>, lastTime: String) -> Unit)?
    ) {
        patientRepository.differentSetSyncTargetPatient(clinicId, lastTime, page, result)
    }

    override fun updatePatientsMobileData(
        code: String, serverID: String, patient: PatientEntity, result: ((Result<GlobalResponseAny>) -> Unit)?
    ) {
        patientRepository.updatePatientsMobileData(code, serverID, patient, result)
    }

    override fun updatePatientTargetRange(
        clinicId: String, serverID: String, hba1c: String, patientEntity: PatientEntity, result: ((Result<GlobalResponseAny>) -> Unit)?
    ) {
        patientRepository.updatePatientTargetRange(clinicId, serverID, hba1c, patientEntity, result)
    }

    /**
     * This callback returns Any rather than Unit, matching the interface signature.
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
}
