/*
 * Immutable pair giving a current page number and a total page count.
 */
package com.belmerix.pmd.data.usecase.patient_event

data class DifferenceSetPatientPage(
    val currentPage: Int,
    val totalPage: Int
)
