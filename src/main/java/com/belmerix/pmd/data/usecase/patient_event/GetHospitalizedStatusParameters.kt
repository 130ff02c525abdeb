/*
 * The parameter object's only field is Unit, so it carries no data.
 */
package com.belmerix.pmd.data.usecase.patient_event

data class GetHospitalizedStatusParameters(
    val nothing: Unit
)
