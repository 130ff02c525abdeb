/*
 * Sends the clinic and server IDs, the current year and month, and the patient entity to the
 * repository's updatePatientDiabetes, then relays a success or an error to the caller through the
 * main executor.
 */
package com.belmerix.pmd.data.usecase.edit_patient_diabetes_type

import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.usecase.UseCase
import java.util.Calendar

/**
 * Repository calls are delegated to the constructor argument.
 */
class EditPatientDiabetesTypeUseCase(patientRepository: IPatientRepository) : UseCase<EditPatientDiabetesTypeParameters, Result<GlobalResponseAny>>(), IPatientRepository by patientRepository {
    override fun execute(params: EditPatientDiabetesTypeParameters, result: (Result<GlobalResponseAny>) -> Unit) {
        try {
            updatePatientDiabetes(params.clinicID, params.serverID, currentYear(), currentMonth(),params.patientEntity) {
                // Any other result variant is ignored, so result is never called for it.
                when (it) {
                    is Result.Success -> main.execute { result(it) }
                    is Result.Error -> main.execute { result(it) }
                    else -> {}
                }
            }

        } catch (e: Exception) {
            // Synchronous failures reach the caller directly, not through main.
            result(Result.Error(e))
        }
    }

    private fun currentYear(): Int {
        return Calendar.getInstance().get(Calendar.YEAR)

    }

    // Calendar months are zero-based
    private fun currentMonth(): Int {
        return Calendar.getInstance().get(Calendar.MONTH) + 1
    }
}
