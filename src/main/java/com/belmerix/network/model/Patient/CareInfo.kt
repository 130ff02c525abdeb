/*
 * Pairs a required careId with a bed number that defaults to empty.
 */
package com.belmerix.network.model.Patient

data class CareInfo(
    var careId: Int,
    var bedNo: String = ""
)
