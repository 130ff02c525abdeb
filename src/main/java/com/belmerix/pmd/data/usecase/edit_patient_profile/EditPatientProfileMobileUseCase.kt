/*
 * Updates a patient's mobile data through the patient repository, which this class implements by
 * delegating to the injected instance, and passes the outcome to the caller's callback.
 */
package com.belmerix.pmd.data.usecase.edit_patient_profile

import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.usecase.UseCase

class EditPatientProfileMobileUseCase(
    patientRepository: IPatientRepository
) : UseCase<EditPatientProfileMobileParameters, Result<GlobalResponseAny>>(),
    IPatientRepository by patientRepository {
    override fun execute(
        params: EditPatientProfileMobileParameters,
        result: (Result<GlobalResponseAny>) -> Unit
    ) {
        try {
            // Delegation forwards this call to the injected repository, using the clinic ID,
            // server ID and entity from the parameters.
            this.updatePatientsMobileData(
                params.clinicID,
                params.serverID,
                params.patientEntity
            ) {
                // Deliver the repository result on the main executor
                if (it is Result.Success) {
                    main.execute { result(it) }
                } else if (it is Result.Error) {
                    main.execute { result(it) }
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown while starting the update reach the callback directly on the
            // calling thread, not through main.
            result(Result.Error(e))
        }
    }
}
