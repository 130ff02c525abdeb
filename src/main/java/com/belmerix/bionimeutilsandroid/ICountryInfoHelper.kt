/*
 * Declares the phone and country lookups an implementation provides. These convert between dial
 * codes, region codes and flag Int values, parse and format numbers using libphonenumber's
 * PhoneNumber, validate numbers and check whether a dial code is open. init receives the Context
 * first.
 */
package com.belmerix.bionimeutilsandroid

import android.content.Context

import com.google.i18n.phonenumbers.Phonenumber

interface ICountryInfoHelper {
    fun init(context: Context)
    fun getRegionByCountryCode(countryCode: Int): String?
    fun getCountryFlagByCountryCode(countryCode: Int): Int
    fun getIsoByDialCode(dialCode: Int): String?
    fun getCountryCodeByRegion(region: String): Int
    /**
     * Region defaults to an empty string when a caller omits it.
     */
    fun getPhoneNumber(phone: String, region: String = ""): Phonenumber.PhoneNumber
    fun getLocalPhoneNumber(phoneNumber: String, region: String = ""): String

    /**
     * 取得轉換後的顯示電話
     *
     * @param phoneNumber = 國碼(選)+手機號碼
     * @return +(dialCode) localNumber
     */
    fun getTransformPhoneNumber(phoneNumber: String, code: String): String
    fun getPhoneNumberForProfile(phoneNumber: String, region: String = ""): String
    fun checkPhoneNumberValid(phoneNumber: String, region: String): Boolean
    fun getCountryFlagByDialCode(dialCode: Int): Int
    fun getCountryFlagByRegion(region: String): Int
    fun isCountryOpen(dialCode: Int): Boolean
}
