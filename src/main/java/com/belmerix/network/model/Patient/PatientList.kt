/*
 * Holds one patient record as Gson reads it from JSON; every property has a default, so a key
 * missing from the payload leaves that default in place.
 */
package com.belmerix.network.model.Patient

import com.google.gson.annotations.SerializedName

data class PatientList(
    var merged: List<String> = listOf(),
    var account: String = "",
    var accountPhone: String? = "",
    var birthday: String = "",
    @SerializedName("fName") var firstName: String = "",
    var gender: String = "",
    var isRelation: Int = 0,
    @SerializedName("lName") var lastName: String = "",
    var meters: List<String> = mutableListOf(),
    var name: String = "",
    var puid: String = "",
    var relation: Boolean = false,
    var type: Int = 0,
    var uid: Long = 0,
    var careAreas: List<CareArea>? = mutableListOf(),
    var patientNo: String? = "",
    var phone: Phone = Phone(),
    var deleteTag: Int = 0
)
