/*
 * Gson model of a glucose target holding diabetes type, measure ranges and A1c target, each
 * defaulting to null when absent.
 */
package com.belmerix.pmd.data.modles.glucose_target

import com.google.gson.annotations.SerializedName

data class GlucoseTarget(
    @SerializedName("diabetesType")
    val diabetesType: String? = null,
    @SerializedName("measureRange")
    val measureRange: List<MeasureRangeItem>? = null,
    @SerializedName("a1cTarget")
    val a1cTarget: String? = null
)
