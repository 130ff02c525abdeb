/*
 * Pairs an upper and a lower measurement bound, each as an integer flag and a string value.
 */
package com.belmerix.network.model.careArea

data class MeasureRange(
    val maxMeasureFlag: Int = 0,
    val maxMeasureValue: String = "",
    val minMeasureFlag: Int = 0,
    val minMeasureValue: String = "",
)
