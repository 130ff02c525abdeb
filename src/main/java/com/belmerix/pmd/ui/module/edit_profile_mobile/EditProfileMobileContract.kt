/*
 * Declares the two sides of the phone-edit screen: the presenter validates a code and number, and
 * the view shows errors or accepts the checked result.
 */
package com.belmerix.pmd.ui.module.edit_profile_mobile

interface EditProfileMobileContract {

    interface View {
        fun showErrorDialog(errorMessage: Int)

        fun showErrorToast(errorMessage: String)

        fun checkPhoneSuccess(countryNumber: Int, phoneNumberChecked: String)
    }

    interface Presenter {
        fun checkPhoneFormat(countryNumber: Int, phoneNumber: String)
    }
}
