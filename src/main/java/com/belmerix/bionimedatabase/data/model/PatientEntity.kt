/*
 * Holds one patient record, with profile, meter serial numbers, glucose target bounds, care areas
 * and HbA1c readings, as mutable fields. It turns the whole object into JSON through Gson whenever
 * it is converted to a string. meterSNList and account have no defaults, so every constructor call
 * must pass them. The two nested types hold the entries of the careArea and latestHbA1c lists.
 */
package com.belmerix.bionimedatabase.data.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

open class PatientEntity(
    var location: String = "",
    var birth: String = "",
    var fName: String = "",
    var lName: String = "",
    var name: String = "",
    var gender: String = "",
    var age: Int = 0,
    var height: Float = 0F,
    var weight: Float = 0F,
    var ic: String = "",
    var bedID: String = "",
    var uid: Long = 0,
    var meterSNList: List<String>,
    var regularDailySchedule: String = "",
    var serverID: String = "",
    var type: String = "",
    var account: String,
    var accountPhone: String = "",
    var code: String = "",
    var phone: String = "",
    var hba1c: Float = 0F,
    var acLow: Int = 0,
    var acHigh: Int = 0,
    var pcLow: Int = 0,
    var pcHigh: Int = 0,
    var bedTimeLow: Int = 0,
    var bedTimeHigh: Int = 0,
    var isRelation: Int = 0,
    var careArea: List<CareArea> = arrayListOf(),
    var latestHbA1c: List<LatestHbA1cItem> = listOf(),
    var deleteTag: Int = 0
) {

    data class CareArea(
        var name: String = "",
        var title: String = "",
        var careId: Int = -1,
        var joinDate: String = ""
    )
    data class LatestHbA1cItem(
        @SerializedName("id")
        val id: Long = -1,
        @SerializedName("value")
        val value: Float = -1f,
        @SerializedName("effectiveDate")
        val effectiveDate: String = ""
    )

    override fun toString(): String {
        /**
         * A new Gson instance is built on each call, and the output includes the nested careArea
         * and latestHbA1c lists.
         */
        return Gson().toJson(this)
    }
}
