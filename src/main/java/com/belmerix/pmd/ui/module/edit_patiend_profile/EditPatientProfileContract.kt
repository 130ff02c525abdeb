/*
 * Defines the two-way contract for editing a patient profile: the presenter offers load, check and
 * update actions, and the view offers display, dialog, save and error callbacks that the presenter
 * calls with its results.
 */
package com.belmerix.pmd.ui.module.edit_patiend_profile

import com.bumptech.glide.load.model.GlideUrl

interface EditPatientProfileContract {
    interface Presenter {
        fun loadPatientData()
        fun checkGender()
        fun updatePatientBirthday(birthday: String)
        fun updateProfileMobile(countryNumber: Int, phoneNumber: String)
        fun checkCountryIsNotOpen()
        fun updatePatientData(gender: String)
    }

    interface View {
        fun showPatientAccount(account: String)
        fun showPatientName(name: String)
        fun showPatientAvatar(url: GlideUrl)
        fun showPatientGender(gender: String)
        fun showPatientBirthday(birthday: String)
        /**
         * The country flag and the local phone number default to null, so a caller can show the
         * date and gender without any phone details.
         */
        fun showPatientProfile(
            date: String,
            gender: String,
            countryFlagByCountryCode: Int? = null,
            localPhoneNumber: String? = null
        )

        fun setBorderColorMale()
        fun setBorderColorFemale()
        fun showGenderDialog(gender: String)
        fun saveGender(gender: String)
        fun showBirthdayDialog()
        fun saveBirthday(birthday: String)
        fun setPhoneChangeUnEnable()
        fun saveFirstNameAndLastName(firstName: String, lastName: String, fullName: String)
        fun saveRegionByCountryCode(country: String)
        fun showErrorDialog(errorMessage: Int)
    }
}
