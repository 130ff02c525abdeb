/*
 * Holds one country's dialing, unit, glucose, server and timezone settings, with Gson mapping two
 * fields to the JSON keys metricGlucoseType and iso2. A nullable secondary constructor turns
 * missing values into zero, empty strings or an empty list and upper-cases the ISO code; equality
 * and hashing compare only the upper-cased ISO code.
 */
package com.belmerix.bionimeutilsandroid.vo

import com.google.gson.annotations.SerializedName

data class Country (
    var name: String,
    var dialCode: Int,
    var priority: Int,
    var unit: Int,
    var areaCodes: List<String>,
    @SerializedName("metricGlucoseType")
    var glucoseMinimumType: Int,
    @SerializedName("iso2")
    var iso: String,
    var displayName: String,
    var serverIP: String,
    var timezone: String,
    var displayPhoneCode: String) {

    constructor(
        name: String?,
        dialCode: Int?,
        priority: Int?,
        unit: Int?,
        areaCodes: List<String>? = arrayListOf(),
        glucoseMinimumType: Int?,
        iso: String?,
        displayName: String?,
        serverIP: String?,
        timezone: String?,
        displayPhoneCode: String?
    ) : this(
        name ?: "",
        dialCode ?: 0,
        priority ?: 0,
        unit ?: 0,
        areaCodes ?: arrayListOf(),
        glucoseMinimumType ?: 0,
        iso?.uppercase() ?: "",
        displayName ?: "",
        serverIP ?: "",
        timezone ?: "",
        displayPhoneCode ?: ""
    )

    /**
     * The stored value is ignored; each read returns the current iso upper-cased.
     */
    var isoUpper: String = iso
        get() = iso.uppercase()

    override fun equals(other: Any?): Boolean {
        if (other is Country) {
            // The primary constructor keeps iso as given, so both sides are upper-cased here; "gb"
            // equals "GB".
            if (other.iso.uppercase() == iso.uppercase())
                return true
        }
        return false
    }

    override fun hashCode(): Int = iso.uppercase().hashCode()

}
