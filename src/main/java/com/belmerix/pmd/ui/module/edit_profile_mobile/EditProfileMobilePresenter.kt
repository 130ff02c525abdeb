/*
 * Checks a phone number entered on the profile-mobile screen and reports the result through the
 * view. The presenter forwards every View call and country lookup to the objects it is given, so
 * showErrorToast, checkPhoneSuccess, getIsoByDialCode and checkPhoneNumberValid run on those.
 */
package com.belmerix.pmd.ui.module.edit_profile_mobile

import com.belmerix.bionimeutilsandroid.ICountryInfoHelper
import com.belmerix.pmd.R
import com.belmerix.pmd.resource.IResourceService

class EditProfileMobilePresenter(
    view: EditProfileMobileContract.View,
    private val resourceService: IResourceService,
    countryInfoHelper: ICountryInfoHelper
) : EditProfileMobileContract.Presenter, EditProfileMobileContract.View by view,
    ICountryInfoHelper by countryInfoHelper {

    /**
     * The branches are tested in order and the first match wins, so input shorter than two
     * characters never reaches the country checks.
     */
    override fun checkPhoneFormat(countryNumber: Int, phoneNumber: String) {
        when {
            phoneNumber.length < 2 -> {
                val errorMessage = resourceService.getString(R.string.wrong_format)
                showErrorToast(errorMessage)
            }
            // Mainland China numbers with 11 digits are accepted without further validation
            getIsoByDialCode(countryNumber) == "CN" && phoneNumber.length == 11 -> checkPhoneSuccess(
                countryNumber,
                phoneNumber
            )
            // The dial code is passed as its decimal string, so 886 becomes "886".
            checkPhoneNumberValid(phoneNumber, countryNumber.toString()) -> checkPhoneSuccess(
                countryNumber,
                phoneNumber
            )
            else -> {
                val errorMessage = resourceService.getString(R.string.wrong_format)
                showErrorToast(errorMessage)
            }
        }
    }
}
