/*
 * Holds one care-area patient record as an immutable data class, combining identity, account,
 * meter, test and measurement-range values.
 */
package com.belmerix.network.model.careArea

import com.belmerix.network.model.Patient.Phone

/**
 * Only phone and testInfo lack defaults, so callers must pass both; testInfo may be null, and
 * measureRange falls back to a new MeasureRange().
 */
data class CareAreaPatient(
    val displayType: Int = 0,
    val account: String = "",
    val accountPhone: String = "",
    val uid: Int = 0,
    val puid: String = "",
    val name: String = "",
    val gender: String = "",
    val birthday: String = "",
    val type: Int = 0,
    val meters: List<String> = emptyList(),
    val phone: Phone,
    val merged: List<String> = emptyList(),
    val relation: Boolean = false,
    val isRelation: Int = 0,
    val fName: String? = "",
    val lName: String = "",
    val patientNo: String? = "",
    val testInfo: CareAreaPatientTest?,
    val bedNo: String = "",
    val measureRange: MeasureRange = MeasureRange()
)
