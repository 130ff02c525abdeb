/*
 * Sends a patient profile update through the repository this class delegates to, and relays a
 * Success or Error result to the caller's callback via main.execute; any other Result kind is
 * dropped.
 */
package com.belmerix.pmd.data.usecase.edit_patient_profile

import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.Patient.NewPatient
import com.belmerix.network.model.Patient.PatientData
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.usecase.UseCase

class EditPatientProfileNameUseCase constructor(patientRepository: IPatientRepository) :
    UseCase<EditPatientProfileNameParameters, Result<GlobalResponseAny>>(),
    IPatientRepository by patientRepository {
    override fun execute(
        params: EditPatientProfileNameParameters,
        result: (Result<GlobalResponseAny>) -> Unit
    ) {
        // Only exceptions thrown while starting the call are caught here; anything thrown later
        // inside the callback escapes this block.
        try {
            updatePatientsProfileData(params.clinicCode, params.patientServerID, params.patient) {
                when (it) {
                    is Result.Success -> {
                        main.execute {
                            result(it)
                        }
                    }
                    is Result.Error -> {
                        main.execute {
                            result(it)
                        }
                    }
                    else -> {}
                }
            }
        } catch (exception: Exception) {
            // Unlike the callback path, this error reaches the caller directly rather than through
            // main.execute.
            result(Result.Error(exception))
        }
    }
}
