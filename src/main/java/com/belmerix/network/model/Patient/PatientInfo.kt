/*
 * Carries one patient's profile as read from JSON, including phone, target, schedule, care areas
 * and HbA1c entries. Every field starts at an empty or zero default.
 */
package com.belmerix.network.model.Patient

import com.google.gson.annotations.SerializedName

class PatientInfo {
    var merged: List<String> = emptyList()
    var account = ""
    /**
     * This is the only nullable field. The other text fields default to empty strings.
     */
    var accountPhone: String? = null
    var uid = 0L
    var puid = ""
    var name: String = ""
    @SerializedName("fName")
    var firstName = ""
    @SerializedName("lName")
    var lastName = ""
    var patientNo = ""
    var gender = ""
    var birthday = ""
    var height = 0.0f
    var weight = 0.0f
    var type = 0
    var isRelation = 0
    var phone: Phone = Phone()
    var target: Target = Target()
    var dailySchedule: DailySchedule = DailySchedule()

    /**
     * The JSON key is "meters".
     */
    @SerializedName("meters")
    var pairMeters: List<String> = ArrayList<String>()
    var careAreas: List<CareArea> = ArrayList<CareArea>()

    /**
     * This annotation names the same key as the property itself.
     */
    @SerializedName("latestHbA1c")
    var latestHbA1c: List<LatestHbA1cItem> = ArrayList<LatestHbA1cItem>()
    var deleteTag = 0
}
