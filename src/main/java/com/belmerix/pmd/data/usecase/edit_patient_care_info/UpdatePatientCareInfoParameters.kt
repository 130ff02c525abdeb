/*
 * Holds the clinic ID and patient entity needed to update care info.
 */
package com.belmerix.pmd.data.usecase.edit_patient_care_info

import com.belmerix.bionimedatabase.data.model.PatientEntity

data class UpdatePatientCareInfoParameters(val clinicID: String, val patientEntity: PatientEntity)
