/*
 * Gson model of one measure range: a type code with integer hi and lo bounds, all nullable.
 */
package com.belmerix.pmd.data.modles.glucose_target

import com.google.gson.annotations.SerializedName

data class MeasureRangeItem(
    @SerializedName("measureRangeType")
    val measureRangeType: Int? = null,
    @SerializedName("hi")
    val hi: Int? = null,
    @SerializedName("lo")
    val lo: Int? = null
)
