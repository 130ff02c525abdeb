/*
 * Carries the PatientEntity whose local target range should be updated.
 */
package com.belmerix.pmd.data.usecase.edit_patient_local_target_range

import com.belmerix.bionimedatabase.data.model.PatientEntity

data class EditPatientLocalTargetRangeParameters(
        val patientEntity: PatientEntity
)
