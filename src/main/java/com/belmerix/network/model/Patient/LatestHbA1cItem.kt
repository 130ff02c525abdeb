/*
 * Holds one HbA1c reading, read from JSON, with defaults of id -1, value -1.0 and an empty date.
 */
package com.belmerix.network.model.Patient

import com.google.gson.annotations.SerializedName

data class LatestHbA1cItem(
    @SerializedName("id")
    var id: Long = -1,
    @SerializedName("value")
    var value : Float = -1.0F,
    @SerializedName("effectiveDate")
    var effectiveDate: String = ""
)
