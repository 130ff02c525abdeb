/*
 * Wraps a single patient entity as one parameter object.
 */
package com.belmerix.pmd.data.usecase.edit_patient_profile

import com.belmerix.bionimedatabase.data.model.PatientEntity

data class EditPatientProfileUpdatePatientListParameters(
    val patient: PatientEntity
)
