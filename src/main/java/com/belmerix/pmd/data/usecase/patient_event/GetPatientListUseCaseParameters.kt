/*
 * Holds the search options: the keyword and which patient list execute queries.
 */
package com.belmerix.pmd.data.usecase.patient_event

data class GetPatientListUseCaseParameters(
    val keyword: String = "",
    val isHospitalized: Boolean = false
)
