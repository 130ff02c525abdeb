/*
 * Holds one patient test record as an immutable data class. Every property has a default, so it
 * can be built with no arguments, and any field left unset stays at zero, an empty string or 0f.
 */
package com.belmerix.network.model.careArea

/**
 * The generated equals, hashCode and copy cover all listed properties, including each display and
 * hi/lo limit field.
 */
data class CareAreaPatientTest(
    val time: String = "",
    val result: Int = 0,
    val mark: Int = 0,
    val period: Int = 0,
    val displayTime: String = "",
    val displayResult: Int = 0,
    val displayMark: Int = 0,
    val displayPeriod: Int = 0,
    val cs: Int = 0,
    val temp: Int = 0,
    val avg: Int = 0,
    val src: Int = 0,
    val sn: String = "",
    val utcTime: String = "",
    val timezone: String = "",
    val key: String = "",
    val acHi: Int = 0,
    val acLo: Int = 0,
    val pcHi: Int = 0,
    val pcLo: Int = 0,
    val bedHi: Int = 0,
    val bedLo: Int = 0,
    val displayHi: Int = 0,
    val displayLo: Int = 0,
    val lon: Float = 0f,
    val lat: Float = 0f,
    val ruid: Int = 0,
    val errCode: Int = 0,
    val deleteTag: Int = 0,
    val note: Int = 0,
    val photo: Int = 0,
    val comment: Int = 0,
    val medicine: Int = 0,
    val insulin: Int = 0,
    val sport: Int = 0,
    val carbohydrates: Int = 0,
    val hi: Int = 0,
    val lo: Int = 0,
    val update: String = ""
)
