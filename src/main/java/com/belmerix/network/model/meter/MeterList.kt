/*
 * Data class for one meter list entry, filled by Gson, where the supplierName key fills
 * registerClinic and every property has a default.
 */
package com.belmerix.network.model.meter

import com.google.gson.annotations.SerializedName

data class MeterList(
        var modelName: String? = "",
        var brandName: String? = "",
        var relation : Boolean = false,
        var muid: Int = 0,
        var sn: String = "",
        var status: Int = 0,
        var warranty: Long? = 0,
        var ruid: Int = 0,
        private var isRelation: Int = 0,
        @SerializedName("firmware_version") var firmwareVersion: String? = "",
        @SerializedName("supplierName") var registerClinic: String? = "",
        var registerTime: Long? = 0
) {
    /**
     * Reads the private isRelation constructor property, which has no generated getter, so this
     * name does not clash; the property still counts in equals, hashCode and copy.
     */
    fun isRelation(): Int {
        return isRelation
    }

    fun setRelation(isRelation: Int) {
        this.isRelation = isRelation
    }
}
