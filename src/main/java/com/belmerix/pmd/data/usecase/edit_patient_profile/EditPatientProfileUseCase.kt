/*
 * Requests a profile update for the given clinic ID, server ID and patient entity through the
 * delegated repository, and relays the repository's Success or Error to the caller via
 * main.execute.
 */
package com.belmerix.pmd.data.usecase.edit_patient_profile

import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.usecase.UseCase

class EditPatientProfileUseCase(patientRepository: IPatientRepository) :
    UseCase<EditPatientProfileParameters, Result<GlobalResponseAny>>(), IPatientRepository by patientRepository {

    override fun execute(params: EditPatientProfileParameters, result: (Result<GlobalResponseAny>) -> Unit) {
        try {
            updatePatientsProfileData(params.clinicID, params.serverID, params.patientEntity) {
                // A Result that is neither Success nor Error produces no callback at all.
                if (it is Result.Success) {
                    main.execute { result(it) }
                } else if (it is Result.Error) {
                    main.execute { result(it) }
                }
            }
        } catch (e: Exception) {
            // This Error is passed straight to result rather than through main.execute.
            result(Result.Error(e))
        }
    }
}
