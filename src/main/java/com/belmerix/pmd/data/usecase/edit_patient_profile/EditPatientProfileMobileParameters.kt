/*
 * Groups clinic and server IDs with a PatientEntity, and data-class equality compares all three
 * fields.
 */
package com.belmerix.pmd.data.usecase.edit_patient_profile

import com.belmerix.bionimedatabase.data.model.PatientEntity

data class EditPatientProfileMobileParameters(
    val clinicID: String,
    val serverID: String,
    val patientEntity: PatientEntity
)
