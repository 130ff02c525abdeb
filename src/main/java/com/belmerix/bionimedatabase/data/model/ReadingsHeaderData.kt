/*
 * Mutable data holder for three reading counts, each defaulting to zero.
 */
package com.belmerix.bionimedatabase.data.model

data class ReadingsHeaderData(
    var totalMeasureCount: Int = 0,
    var availableMeasureCount: Int = 0,
    var glucoseDaySum: Int = 0
)
