/*
 * Pairs a formula string with a float array of values.
 */
package com.belmerix.bionimedatabase.data.model

data class ResultInfo(
    val formula: String,
    val currentArray: FloatArray
)
