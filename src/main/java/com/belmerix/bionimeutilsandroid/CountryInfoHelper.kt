/*
 * Converts between region codes, calling codes and dial codes, parses and formats phone numbers,
 * and picks flag drawables, using libphonenumber's PhoneNumberUtil and the CountriesFetcher
 * country list. Call init first: every method that uses CountriesFetcher reads the lateinit
 * context and throws UninitializedPropertyAccessException before init. Dial code 999 skips parsing
 * and is prefixed as "+999". String parameters that are passed to toInt throw
 * NumberFormatException on non-numeric text.
 */
package com.belmerix.bionimeutilsandroid

import android.content.Context

import com.belmerix.bionimeutilsandroid.vo.type.CountryIso
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

class CountryInfoHelper : ICountryInfoHelper {

    /**
     * Holds the application context rather than the one passed to init, so a passed Activity is
     * not retained.
     */
    private lateinit var context: Context

    private val phoneNumberUtil: PhoneNumberUtil by lazy {
        PhoneNumberUtil.getInstance()
    }

    /**
     * Dial codes for which isCountryOpen returns true, including the special 999.
     */
    private val openCountryDialCode: List<Int> by lazy {
        mutableListOf(
            886,
            1,
            853,
            86,
            852,
            60,
            65,
            999
        )
    }

    override fun init(context: Context) {
        this.context = context.applicationContext
    }

    override fun getCountryCodeByRegion(region: String): Int {
        return phoneNumberUtil.getCountryCodeForRegion(region)
    }

    override fun getRegionByCountryCode(countryCode: Int): String {
        return phoneNumberUtil.getRegionCodeForCountryCode(countryCode)
    }

    override fun getIsoByDialCode(dialCode: Int): String {
        val item = CountriesFetcher.getCountry(context, dialCode)
        return item.iso.uppercase()
    }

    override fun getPhoneNumber(phone: String, region: String): Phonenumber.PhoneNumber {
        // parse throws NumberParseException when the text cannot be read for the region; the
        // region is upper-cased to match ISO region codes.
        return phoneNumberUtil.parse(phone, region.uppercase())
    }

    override fun getLocalPhoneNumber(phoneNumber: String, region: String): String {
        return phoneNumberUtil.format(
            getPhoneNumber(phoneNumber, region),
            PhoneNumberUtil.PhoneNumberFormat.NATIONAL
        )
    }

    override fun getPhoneNumberForProfile(phoneNumber: String, region: String): String {
        // The region string is read as a dial code, so "886" selects the country whose iso drives
        // parsing.
        val country = CountriesFetcher.getCountry(context, region.toInt())
        // Dial code 999 is not a real country; keep the number as entered
        if (country.dialCode == 999) {
            return "+" + country.dialCode + phoneNumber
        }
        val number = getPhoneNumber(phoneNumber, country.iso)
        // For example, with "886" and "0912345678", this yields countryCode 886 and nationalNumber
        // 912345678, giving "+886 912345678".
        return "+" + number.countryCode + " " + number.nationalNumber
    }

    override fun checkPhoneNumberValid(phoneNumber: String, region: String): Boolean {
        // Only NumberParseException gives false; a NumberFormatException from toInt still
        // propagates.
        val number = try {
            getPhoneNumber(
                phoneNumber,
                CountriesFetcher.getCountry(context, region.toInt()).iso
            )
        } catch (e: NumberParseException) {
            return false
        }
        return phoneNumberUtil.isValidNumber(number)
    }

    override fun getTransformPhoneNumber(phoneNumber: String, code: String): String {
        // Empty input returns "" before any toInt or parse call.
        return if (phoneNumber.isNotEmpty() && code.isNotEmpty()) {
            val country = CountriesFetcher.getCountry(context, code.toInt())
            if (country.dialCode == 999) {
                "+" + country.dialCode + phoneNumber
            } else {
                phoneNumberUtil.format(
                    getPhoneNumber(phoneNumber, country.iso),
                    PhoneNumberUtil.PhoneNumberFormat.NATIONAL
                )
            }
        } else {
            ""
        }
    }

    override fun getCountryFlagByCountryCode(countryCode: Int): Int {
        val region = getRegionByCountryCode(countryCode)
        // libphonenumber returns "ZZ" for unknown calling codes, which falls to the empty flag,
        // unlike the dial-code and region variants, which default to the USA flag.
        return when (region) {
            CountryIso.TAIWAN.value -> R.drawable.world_flag_roc
            CountryIso.CHINA.value -> R.drawable.world_flag_china
            CountryIso.UNITEDSTATES.value -> R.drawable.world_flag_usa
            CountryIso.MALAYSIA.value -> R.drawable.world_flags_malaysia
            CountryIso.MACAU.value -> R.drawable.world_flag_macau
            CountryIso.SINGAPORE.value -> R.drawable.world_flag_singapore
            CountryIso.HONGKONG.value -> R.drawable.world_flag_hongkong
            else -> R.drawable.world_flag_empty
        }
    }

    override fun getCountryFlagByDialCode(dialCode: Int): Int {
        val iso = getIsoByDialCode(dialCode)
        return when (iso) {
            CountryIso.TAIWAN.value -> R.drawable.world_flag_roc
            CountryIso.CHINA.value -> R.drawable.world_flag_china
            CountryIso.UNITEDSTATES.value -> R.drawable.world_flag_usa
            CountryIso.MALAYSIA.value -> R.drawable.world_flags_malaysia
            CountryIso.MACAU.value -> R.drawable.world_flag_macau
            CountryIso.SINGAPORE.value -> R.drawable.world_flag_singapore
            CountryIso.HONGKONG.value -> R.drawable.world_flag_hongkong
            else -> R.drawable.world_flag_usa
        }
    }

    override fun getCountryFlagByRegion(region: String): Int {
        // getCountryCodeForRegion returns 0 for an unknown or empty region, so such input ends in
        // the USA branch.
        return when (getCountryCodeByRegion(region)) {
            886 -> R.drawable.world_flag_roc // 台灣
            1 -> R.drawable.world_flag_usa // 美國
            86 -> R.drawable.world_flag_china // 中國
            60 -> R.drawable.world_flags_malaysia
            852 -> R.drawable.world_flag_hongkong
            853 -> R.drawable.world_flag_macau
            65 -> R.drawable.world_flag_singapore
            else -> R.drawable.world_flag_usa // 空字串，或者無法判定就預設美國
        }
    }

    override fun isCountryOpen(dialCode: Int): Boolean {
        val item = CountriesFetcher.getCountry(context, dialCode)
        // The check uses the dialCode of the entry returned by CountriesFetcher, not the argument,
        // so the result depends on which entry that lookup gives back.
        return openCountryDialCode.contains(item.dialCode)
    }
}
