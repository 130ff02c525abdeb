/*
 * Carries the clinic ID, server ID, hba1c string and patient entity that one target-range edit
 * request needs.
 */
package com.belmerix.pmd.data.usecase.edit_patient_target_range

import com.belmerix.bionimedatabase.data.model.PatientEntity

data class EditPatientTargetRangeParameters(val clinicID: String,
                                            val serverID: String,
                                            val hba1c: String,
                                            val patientEntity: PatientEntity)
