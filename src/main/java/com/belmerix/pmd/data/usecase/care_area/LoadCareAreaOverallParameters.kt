/*
 * Read-only input that pairs a clinic code with an operator ID.
 */
package com.belmerix.pmd.data.usecase.care_area

data class LoadCareAreaOverallParameters(
    val clinicCode: String,
    val operatorId: String
)
