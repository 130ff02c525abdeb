/*
 * Bundles one care-area patient's values into a data class, which gives value equality and copy
 * across all thirteen constructor fields.
 */
package com.belmerix.pmd.ui.adapter

import com.belmerix.network.model.careArea.CareAreaPatientTest

/**
 * Only testInfo lacks a default, so every construction must pass it, even as null; glucoseRange,
 * isHeader and patientCounts are var and can change after construction.
 */
data class CareAreaPatientData(
    val puid: String = "",
    val name: String = "",
    val gender: String = "",
    val patientNo: String = "",
    val testInfo: CareAreaPatientTest?,
    val bedNo: String = "",
    var glucoseRange: String = "",
    var isHeader: Boolean = false,
    var patientCounts: Int = 0,
    // maxFlag and maxValue
    val maxMeasureFlag: Int = 0,
    val maxMeasureValue: String = "",
    // minFlag and minValue
    val minMeasureFlag: Int = 0,
    val minMeasureValue: String = ""

)
