/*
 * Carries the single flag that SetHospitalizedStatusUseCase passes to setHospitalizedStatus.
 */
package com.belmerix.pmd.data.usecase.patient_event

data class SetHospitalizedStatusParameters (val isCheck: Boolean)
