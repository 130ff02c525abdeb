package com.belmerix.network.model.careArea

/**
 * The clinic's default high or low filter of the care-area overview: days back, percent of
 * readings out of range and period mark.
 */
data class HiOrLoFilter(
    var days: Int = 1,
    var percent: Int = 0,
    var periodMark: Int = 0
)
