/*
 * Mutable data holder for one glucose reading, where most fields are nullable and default to zero,
 * -1, false or an empty string.
 */
package com.belmerix.bionimedatabase.data.model

/**
 * Only comments, source and periodDisplayName have no default, so every construction must supply
 * them.
 */
data class ReadingsRawData(
    var glucoseValue: Int? = 0,
    var measureTime: String? = "",
    var meterSN: String? = "",
    var resultUpdateStatus: Int? = 0,
    var hi: Int = -1,
    var lo: Int = -1,
    var displayHi: Int = -1,
    var displayLo: Int = -1,
    var resultRange: String? = "",
    var message: String? = "",
    var comments: String?,
    var source: Int,
    var periodId: Int? = -1,
    var period: Int? = -1,
    var mark: Int? = -1,
    var periodDisplayName: String?,
    var hasMedicalOrder: Boolean = false,
    var vestingDay: String = ""
)
