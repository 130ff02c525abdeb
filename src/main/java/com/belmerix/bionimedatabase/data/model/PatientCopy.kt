/*
 * Carries a patient's profile, glucose target ranges, linked meter serials and care areas as one
 * mutable, open record.
 */
package com.belmerix.bionimedatabase.data.model

import com.google.gson.Gson

/**
 * meterSNList and account have no defaults, so every caller must supply both.
 */
open class PatientCopy (
    var location: String = "",
    var birth: String = "",
    var name: String = "",
    var gender: String = "",
    var age: Int = 0,
    var height: Float = 0f,
    var weight: Float = 0f,
    var ic: String = "",
    var bedID: String = "",
    var uid: Long = 0L,
    var meterSNList: List<String> ,
    var regularDailySchedule: String = "",
    var serverID: String = "",
    var type: String = "",
    var account: String ,
    var accountPhone: String = "",
    var code: String = "",
    var phone: String = "",
    var hba1c: Float = 0f,
    var acLow: Int = 0,
    var acHigh: Int = 0,
    var pcLow: Int = 0,
    var pcHigh: Int = 0,
    var bedTimeLow: Int = 0,
    var bedTimeHigh: Int = 0,
    var isRelation: Int = 0,
    var careArea: MutableList<PatientEntity.CareArea> = mutableListOf(),

    var copyMuid: String = "",
) {

    /**
     * Each call builds a new Gson and returns the object's fields as a JSON string.
     */
    override fun toString(): String = Gson().toJson(this)
}
