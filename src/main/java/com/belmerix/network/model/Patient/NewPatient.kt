/*
 * Collects data for a new patient as mutable properties. Birthday and diabetes dates are split
 * into separate string parts, and both phone numbers are Phone objects.
 */
package com.belmerix.network.model.Patient

import com.google.gson.annotations.SerializedName

class NewPatient{
    var fName: String? = ""
    var lName: String = ""
    var mobile: Phone? = Phone()
    var gender: String = ""
    var birthdayYear: String = ""
    var birthdayMonth: String = ""
    var birthdayDay: String = ""
    var patientNo: String = ""
    var type: String = ""
    var diabetesDateYear: String? = ""
    var diabetesDateMonth: String? = ""
    var emergencyFName: String? = ""
    var emergencyLName: String? = ""
    var emergencyMobile: Phone? = Phone()
    /**
     * The JSON key is careAreas, but each element is a CareInfo holding careId and bedNo.
     */
    @SerializedName("careAreas")
    var careInfoList: List<CareInfo>? = emptyList()
}
