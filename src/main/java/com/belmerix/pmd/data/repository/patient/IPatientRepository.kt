/*
 * Declares the patient repository contract: creating, looking up and searching patients, syncing
 * patient lists from a clinic in full or as a difference since a given time, updating profile,
 * diabetes and target-range data, and removing abandoned patients. Apart from getPatient and
 * insertPatient, each operation hands back its outcome through a callback rather than a return
 * value, and several of those callbacks are nullable so that callers may omit them.
 */
package com.belmerix.pmd.data.repository.patient

import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.Patient.NewPatient
import com.belmerix.network.model.Patient.PatientData
import com.belmerix.network.model.global.GlobalResponseAny

interface IPatientRepository {
    fun createPatient(clinicId: String, newPatient: NewPatient, result: (Result<Unit>) -> Unit)

    /**
     * Returns the entity directly instead of through a callback; the nullable type leaves a
     * missing patient for the caller to handle.
     */
    fun getPatient(serverID: String): PatientEntity?

    fun getPatientInfoData(code: String, serverID: String, result: ((Result<PatientEntity>) -> Unit)?)

    fun insertPatient(patientEntity: PatientEntity)

    fun getHospitalizedPatientListData(keyword: String, result: (List<PatientEntity>) -> Unit)

    fun updatePatientsMobileData(code: String, serverID: String, patient: PatientEntity, result: ((Result<GlobalResponseAny>) -> Unit)?)

    fun updateDiabetesTypeList(patientEntity: PatientEntity, success: (Int) -> Unit)

    fun updatePatientsProfileData(code: String, serverID: String, patient: PatientEntity, result: ((Result<GlobalResponseAny>) -> Unit)?)

    /**
     * The callback's return type is Any rather than Unit, so a lambda ending in any expression is
     * accepted.
     */
    fun updatePatientDiabetes(
        clinicId: String,
        serverID: String,
        diagnosisYear: Int,
        diagnosisYearMonth: Int,
        patientEntity: PatientEntity,
        result: (Result<GlobalResponseAny>) -> Any
    )

    fun getPatientListWithCallback(keyword: String, result: (Result<List<PatientEntity>>) -> Unit)

    fun searchPatientBySn(isOnline: Boolean, clinic: String, meter: String, result: ((Result<PatientEntity>) -> Unit)?)

    /**
     * The callback defaults to null, so a sync can be started without listening for its outcome.
     */
    fun syncAllPatient(clinicId: String, result: ((Result<PatientData>) -> Unit)? = null)

    /**
     * Takes the lastTime to diff from and reports a second string, differentDataBaseTime,
     * alongside each result.
     */
    fun differentSetSyncAllPatient(
        clinicId: String,
        lastTime: String,
        result: ((Result<PatientData>, differentDataBaseTime: String) -> Unit)? = null
    )

    fun syncTargetPatient(clinicId: String, page: Int? = null, result: ((Result<PatientData>) -> Unit)? = null)

    fun differentSetSyncTargetPatient(
        clinicId: String,
        lastTime: String,
        page: Int? = null,
        result: ((Result<PatientData>, differentDataBaseTime: String) -> Unit)? = null
    )

    fun updatePatientTargetRange(
        clinicId: String,
        serverID: String,
        hba1c: String,
        patientEntity: PatientEntity,
        result: ((Result<GlobalResponseAny>) -> Unit)?
    )

    fun updateTargetRangeList(patientEntity: PatientEntity, success: (Int) -> Unit)

    fun updatePatientList(patientEntity: PatientEntity, success: (Int) -> Unit)

    fun getPoctPatientList(lastUpdateTime: String, result: (Result<String>) -> Unit)

    fun getRemovablePoctPatientList(result: (Result<Unit>) -> Unit)

    /**
     * Takes several server IDs in one call and reports a single Boolean for all of them.
     */
    fun deleteAbandonedPatient(serverID: Array<String>, success: ((Boolean) -> Unit)?)
}
