/*
 * Passes the patient in the parameters to the delegated repository's updatePatientList and relays
 * the Int it reports back to the caller.
 */
package com.belmerix.pmd.data.usecase.edit_patient_profile

import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.usecase.UseCase

class EditPatientProfileUpdatePatientListUseCase(patientRepository: IPatientRepository) :
    UseCase<EditPatientProfileUpdatePatientListParameters, Int>(), IPatientRepository by patientRepository {

    override fun execute(params: EditPatientProfileUpdatePatientListParameters, result: (Int) -> Unit) {
        updatePatientList(params.patient) {
            // The Int reaches the caller only through main.execute, not directly from the
            // repository's callback.
            main.execute { result(it) }
        }
    }
}
