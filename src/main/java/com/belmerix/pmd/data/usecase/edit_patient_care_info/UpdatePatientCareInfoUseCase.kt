/*
 * Sends a patient's care info update to the repository and relays the outcome to the caller's
 * callback, keyed by clinic ID and the patient's server ID.
 */
package com.belmerix.pmd.data.usecase.edit_patient_care_info

import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.usecase.UseCase

/**
 * Delegation forwards updatePatientsProfileData to the injected patientRepository.
 */
class UpdatePatientCareInfoUseCase(
    patientRepository: IPatientRepository
) : UseCase<UpdatePatientCareInfoParameters, Result<GlobalResponseAny>>(),
    IPatientRepository by patientRepository {


    override fun execute(
        params: UpdatePatientCareInfoParameters,
        result: (Result<GlobalResponseAny>) -> Unit
    ) {
        updatePatientsProfileData(
            params.clinicID,
            params.patientEntity.serverID,
            params.patientEntity
        ) {
            // Success and Error reach the caller through main.execute; any other Result is
            // dropped, so result is never called.
            when (it) {
                is Result.Success -> main.execute { result(it) }
                is Result.Error -> main.execute { result(it) }
                else -> {}
            }
        }
    }

}
