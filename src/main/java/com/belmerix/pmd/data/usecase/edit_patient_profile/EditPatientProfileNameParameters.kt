/*
 * Holds the clinic code, patient server ID and patient entity for a name edit.
 */
package com.belmerix.pmd.data.usecase.edit_patient_profile

import com.belmerix.bionimedatabase.data.model.PatientEntity

data class EditPatientProfileNameParameters(
    val clinicCode: String,
    val patientServerID: String,
    val patient: PatientEntity
)
