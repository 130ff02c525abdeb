/*
 * Carries the PatientEntity whose local diabetes type should be updated.
 */
package com.belmerix.pmd.data.usecase.edit_patient_local_diabetes_type

import com.belmerix.bionimedatabase.data.model.PatientEntity

data class EditPatientLocalDiabetesTypeParameters(
        val patientEntity: PatientEntity
)
