/*
 * Carries the clinic ID, server ID and patient entity into the diabetes-type edit.
 */
package com.belmerix.pmd.data.usecase.edit_patient_diabetes_type

import com.belmerix.bionimedatabase.data.model.PatientEntity

data class EditPatientDiabetesTypeParameters(val clinicID: String, val serverID: String, val patientEntity: PatientEntity)
