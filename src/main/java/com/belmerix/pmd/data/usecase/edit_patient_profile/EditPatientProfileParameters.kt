/*
 * Groups a clinic ID, a server ID and a patient entity into one parameter object.
 */
package com.belmerix.pmd.data.usecase.edit_patient_profile

import com.belmerix.bionimedatabase.data.model.PatientEntity

data class EditPatientProfileParameters(
    val clinicID: String,
    val serverID: String,
    val patientEntity: PatientEntity
)
