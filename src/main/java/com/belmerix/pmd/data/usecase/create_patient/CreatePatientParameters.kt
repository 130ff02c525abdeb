/*
 * Holds the form input for creating a patient under a clinic. Birthday and diagnosis dates arrive
 * split into separate ints, and several fields are var so they can be changed after construction.
 */
package com.belmerix.pmd.data.usecase.create_patient

import com.belmerix.pmd.ui.adapter.CareInfoData

data class CreatePatientParameters(
    val clinicId: String,
    val fName: String,
    val lName: String,
    val patientNo: String,
    val gender: String,
    var birthdayYear: Int,
    var birthdayMonth: Int,
    var birthdayDayOfMonth: Int,
    val diabetesType: String,
    val phoneArea: String? = null,
    val phone: String,
    var diagnosedYear: Int? = null,
    var diagnosedMonth: Int,
    var emergencyFName: String? = null,
    var emergencyLName: String? = null,
    var emergencyPhoneArea: String? = null,
    var emergencyPhone: String,
    val careInfoDataList: List<CareInfoData>? = null
)
