/*
 * Fetches a patient record for a clinic and server ID pair and passes success or error results to
 * the caller through the main executor.
 */
package com.belmerix.pmd.data.usecase.overall

import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.Result
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.usecase.UseCase

/**
 * Delegation to patientRepository gives this class every IPatientRepository method, so
 * getPatientInfoData runs on the injected repository.
 */
class LoadPatientInfoUseCase(patientRepository: IPatientRepository) : UseCase<LoadPatientInfoParameters, Result<PatientEntity>>(), IPatientRepository by patientRepository {

    // Loads the patient and hands the outcome back on the main executor.
    override fun execute(params: LoadPatientInfoParameters, result: (Result<PatientEntity>) -> Unit) {
        getPatientInfoData(params.clinicID, params.serverID) {
            // Any other Result variant is dropped, so result is not invoked for it.
            when (it) {
                is Result.Success -> main.execute { result(it) }
                is Result.Error -> main.execute { result(it) }
                else -> {}
            }
        }
    }
}
