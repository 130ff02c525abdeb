/*
 * Gson model of a meter's editable fields, where the JSON keys sn and firmware_version map onto
 * Kotlin names and relation is held both as a Boolean and as an Int flag.
 */
package com.belmerix.network.model.meter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MeterEdit {
    @Expose
    @SerializedName("sn")
    var meterSN: String = ""

    @Expose
    var modelName: String = ""

    @Expose
    var brandName: String = ""

    @Expose
    var ruid: Int = 0

    @Expose
    var relation: Boolean = false

    @Expose
    var status: Int = 0

    @Expose
    var warranty: Long? = 0

    @Expose
    var muid: Int? = 0

    @Expose
    @SerializedName("firmware_version")
    var firmwareVersion: String = ""

    @Expose
    private var isRelation: Int = 0

    fun isRelation(): Int {
        return isRelation
    }

    /**
     * Takes an Int, so it overloads, rather than clashes with, the setRelation(Boolean) setter
     * generated for relation.
     */
    fun setRelation(IsRelation: Int) {
        this.isRelation = IsRelation
    }
}
