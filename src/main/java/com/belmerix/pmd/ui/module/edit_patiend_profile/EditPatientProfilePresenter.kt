/*
 * Shows the current patient's profile and sends the edits made on it to the server. On load it
 * reads the patient from currentTask and formats the birthday, gender text, flag and phone for the
 * view. Edits to gender, birthday and mobile change the held patient, then go to the server
 * through the use cases. A successful reply saves the patient to the local list, and a list result
 * of 1 writes it back to currentTask. The class is both Presenter and View: view calls are passed
 * to the wrapped view and country and phone calls to countryInfoHelper. loadPatientData must run
 * first, because patient is only set there.
 */
package com.belmerix.pmd.ui.module.edit_patiend_profile

import android.content.Context
import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutilsandroid.ICountryInfoHelper
import com.belmerix.network.APICode
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.pmd.R
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.modles.ICurrentTask
import com.belmerix.pmd.data.type.GenderType
import com.belmerix.pmd.data.usecase.edit_patient_profile.EditPatientProfileGetPatientAvatarParameters
import com.belmerix.pmd.data.usecase.edit_patient_profile.EditPatientProfileGetPatientAvatarUseCase
import com.belmerix.pmd.data.usecase.edit_patient_profile.EditPatientProfileMobileParameters
import com.belmerix.pmd.data.usecase.edit_patient_profile.EditPatientProfileMobileUseCase
import com.belmerix.pmd.data.usecase.edit_patient_profile.EditPatientProfileParameters
import com.belmerix.pmd.data.usecase.edit_patient_profile.EditPatientProfileUpdatePatientListParameters
import com.belmerix.pmd.data.usecase.edit_patient_profile.EditPatientProfileUpdatePatientListUseCase
import com.belmerix.pmd.data.usecase.edit_patient_profile.EditPatientProfileUseCase
import com.belmerix.pmd.resource.IResourceService
import com.bumptech.glide.load.model.GlideUrl
import com.google.i18n.phonenumbers.Phonenumber

/**
 * The class implements the View contract as well, so view-style calls such as showPatientProfile
 * made inside the presenter go through its own overrides, which forward to view.
 * ICountryInfoHelper is delegated to countryInfoHelper, and each of its members used here is also
 * overridden by hand to forward to the same object.
 */
class EditPatientProfilePresenter(
    private val view: EditPatientProfileContract.View,
    private val editPatientProfileUseCase: EditPatientProfileUseCase,
    private val editPatientProfileMobileUseCase: EditPatientProfileMobileUseCase,
    private val editPatientProfileGetPatientAvatarUseCase: EditPatientProfileGetPatientAvatarUseCase,
    private val editPatientProfileUpdatePatientListUseCase: EditPatientProfileUpdatePatientListUseCase,
    private val currentTask: ICurrentTask,
    private val clinicConfig: ClinicConfig,
    private val resourceService: IResourceService,
    private val countryInfoHelper: ICountryInfoHelper
) : ICountryInfoHelper by countryInfoHelper, EditPatientProfileContract.Presenter,
    EditPatientProfileContract.View {

    /**
     * Set only by loadPatientProfileData and then changed in place by the update methods. Any
     * method that reads it before loadPatientData has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var patient: PatientEntity

    /**
     * Profile data must load first, because that step assigns patient, which checkGender and the
     * update methods depend on.
     */
    override fun loadPatientData() {
        loadPatientProfileData()
        loadPatientBasicData()
    }

    override fun checkGender() {
        // Only the literal "M" selects the male border; any other value, including an empty
        // string, gets the female border.
        if (patient.gender == "M") {
            setBorderColorMale()
        } else {
            setBorderColorFemale()
        }
    }

    private fun loadPatientBasicData() {
        val currentPatient = currentTask.getCurrentPatient()
        // Stored birth is yyyyMMdd and is shown as yyyy/MM/dd, for example 19900115 becomes
        // 1990/01/15.
        val birthday = DateFormatUtils.getCustomDateFormat(
            currentPatient.birth,
            "yyyyMMdd",
            "yyyy/MM/dd"
        )
        val getPatientAvatarParameters = EditPatientProfileGetPatientAvatarParameters(
            clinicConfig.code,
            currentPatient.serverID
        )
        // The use case's callback gives back a GlideUrl, which searchPatientAvatar passes on to
        // the view.
        editPatientProfileGetPatientAvatarUseCase.invoke(getPatientAvatarParameters) {
            searchPatientAvatar(it)
        }
        showPatientName(currentPatient.name)
        showPatientAccount(currentPatient.account)
        // The first name, last name and full name are handed to the view to keep.
        saveFirstNameAndLastName(currentPatient.fName,currentPatient.lName,currentPatient.name)
        saveBirthday(birthday)
        saveGender(currentPatient.gender)
    }

    private fun loadPatientProfileData() {
        val currentPatient = currentTask.getCurrentPatient()
        patient = currentPatient
        val date = DateFormatUtils.getCustomDateFormat(
            currentPatient.birth,
            "yyyyMMdd",
            "yyyy/MM/dd"
        )
        // Flag and phone are shown only when both the dial code and the phone are present.
        // code.toInt() throws NumberFormatException if the stored code is not numeric. Otherwise
        // the two-argument showPatientProfile is called, with no flag or phone.
        if (currentPatient.code.isNotEmpty() && currentPatient.phone.isNotEmpty()) {
            val gender = getGender(currentPatient.gender)
            val flag = getCountryFlagByCountryCode(currentPatient.code.toInt())
            val localPhoneNumber = getPhoneNumberForProfile(currentPatient.phone, currentPatient.code)
            showPatientProfile(date,gender,flag,localPhoneNumber)
            // The dial code is turned into a region ISO and then into a country code. If no region
            // matches, countryCode is null and the saved string is "null".
            val region = getIsoByDialCode(currentPatient.code.toInt())
            val countryCode = region?.let { getCountryCodeByRegion(it) }
            saveRegionByCountryCode("$countryCode")
        } else {
            val gender = getGender(currentPatient.gender)
            showPatientProfile(date,gender)
        }
    }

    fun searchPatientAvatar(avatar: GlideUrl) {
        showPatientAvatar(avatar)
    }

    /**
     * On SUCCESS the patient is saved to the local list and the gender is shown again. SYSTEMERROR
     * shows the error dialog, and any other result code does nothing. A transport-level
     * Result.Error is reported as SYSTEMERROR.
     */
    fun updateProfileGender(response: Result<GlobalResponseAny>) {
        if (response is Result.Success) {
            if (response.value.result == APICode.SUCCESS) {
                updateCurrentPatient()
                val gender = getGender(patient.gender)
                showPatientGender(gender)
            } else if (response.value.result == APICode.SYSTEMERROR) {
                showErrorDialog(response.value.result)
            }
        } else if (response is Result.Error) {
            showErrorDialog(APICode.SYSTEMERROR)
        }
    }

    /**
     * Handles results the same way as updateProfileGender, but on SUCCESS it shows the birthday
     * again, reformatted from yyyyMMdd.
     */
    fun updateProfileBirthday(response: Result<GlobalResponseAny>) {
        if (response is Result.Success) {
            if (response.value.result == APICode.SUCCESS) {
                updateCurrentPatient()
                val birthday = DateFormatUtils.getCustomDateFormat(
                    patient.birth,
                    "yyyyMMdd",
                    "yyyy/MM/dd"
                )
                showPatientBirthday(birthday)
            } else if (response.value.result == APICode.SYSTEMERROR) {
                showErrorDialog(response.value.result)
            }
        } else if (response is Result.Error) {
            showErrorDialog(APICode.SYSTEMERROR)
        }
    }

    /**
     * Gives the localized label for a GenderType value; an unknown value gives an empty string,
     * which the view then shows as blank.
     */
    private fun getGender(gender: String) =
        when (gender) {
            GenderType.MALE.value -> resourceService.getString(R.string.male)
            GenderType.FEMALE.value -> resourceService.getString(R.string.female)
            else -> ""
        }

    override fun updatePatientData(gender: String) {
        // The view and the held patient are updated before the request is sent. The changed entity
        // goes into the parameters, so the local copy keeps the new gender whatever the server
        // replies.
        saveGender(gender)
        patient.gender = gender
        val updateGenderParameters = EditPatientProfileParameters(
            clinicConfig.code,
            patient.serverID,
            patient
        )
        editPatientProfileUseCase.invoke(updateGenderParameters) {
            updateProfileGender(it)
        }
    }

    override fun updatePatientBirthday(birthday: String) {
        // The value should be in yyyyMMdd, since updateProfileBirthday and the load code parse
        // patient.birth with that pattern.
        patient.birth = birthday
        val updateBirthdayParameters = EditPatientProfileParameters(
            clinicConfig.code,
            patient.serverID,
            patient
        )
        editPatientProfileUseCase.invoke(updateBirthdayParameters) {
            updateProfileBirthday(it)
        }
    }

    /**
     * Only a result of 1 from the patient-list update commits patient to currentTask; any other
     * value leaves currentTask holding its previous patient.
     */
    fun updateCurrentPatientData(result : Int){
        if (result == 1){
            currentTask.setCurrentPatient(patient)
        }
    }

    private fun updateCurrentPatient() {
        val updatePatientListParameters = EditPatientProfileUpdatePatientListParameters(
            patient
        )
        editPatientProfileUpdatePatientListUseCase.invoke(updatePatientListParameters) {
            updateCurrentPatientData(it)
        }

    }

    /**
     * The dial code is stored as a string, for example 886 becomes "886". The lambda's
     * updateProfileMobile(it) resolves to the Result overload below, because it is a
     * Result<GlobalResponseAny>, not an Int.
     */
    override fun updateProfileMobile(countryNumber: Int, phoneNumber: String) {
        patient.code = countryNumber.toString()
        patient.phone = phoneNumber
        val updateProfileMobileParameters = EditPatientProfileMobileParameters(
            clinicConfig.code,
            patient.serverID,
            patient
        )
        editPatientProfileMobileUseCase.invoke(updateProfileMobileParameters) {
            updateProfileMobile(it)
        }
    }

    /**
     * On SUCCESS only the local save runs; the view is not refreshed with the new number here.
     */
    fun updateProfileMobile(response: Result<GlobalResponseAny>) {
        if (response is Result.Success) {
            if (response.value.result == APICode.SUCCESS) {
                updateCurrentPatient()
            } else if (response.value.result == APICode.SYSTEMERROR) {
                showErrorDialog(response.value.result)
            }
        } else if (response is Result.Error) {
            showErrorDialog(APICode.SYSTEMERROR)
        }
    }

    override fun checkCountryIsNotOpen() {
        // Reads the code from currentTask rather than patient, so it works before loadPatientData.
        // An empty code leaves phone editing enabled.
        val code = currentTask.getCurrentPatient().code
        if (code.isNotEmpty() && !isCountryOpen(code.toInt())) {
            setPhoneChangeUnEnable()
        }
    }

    /**
     * Each of these overrides passes the call unchanged to countryInfoHelper.
     */
    override fun checkPhoneNumberValid(phoneNumber: String, region: String): Boolean {
        return countryInfoHelper.checkPhoneNumberValid(phoneNumber, region)
    }

    override fun getCountryCodeByRegion(region: String): Int {
        return countryInfoHelper.getCountryCodeByRegion(region)
    }

    override fun getCountryFlagByCountryCode(countryCode: Int): Int {
        return countryInfoHelper.getCountryFlagByCountryCode(countryCode)
    }

    override fun getCountryFlagByDialCode(dialCode: Int): Int {
        return countryInfoHelper.getCountryFlagByDialCode(dialCode)
    }

    override fun getCountryFlagByRegion(region: String): Int {
        return countryInfoHelper.getCountryFlagByRegion(region)
    }

    override fun getIsoByDialCode(dialCode: Int): String? {
        return countryInfoHelper.getIsoByDialCode(dialCode)
    }

    override fun getLocalPhoneNumber(phoneNumber: String, region: String): String {
        return countryInfoHelper.getLocalPhoneNumber(phoneNumber,region)
    }

    override fun getPhoneNumber(phone: String, region: String): Phonenumber.PhoneNumber {
        return countryInfoHelper.getPhoneNumber(phone, region)
    }

    override fun getPhoneNumberForProfile(phoneNumber: String, region: String): String {
        return countryInfoHelper.getPhoneNumberForProfile(phoneNumber, region)
    }

    override fun getRegionByCountryCode(countryCode: Int): String? {
        return countryInfoHelper.getRegionByCountryCode(countryCode)
    }

    override fun getTransformPhoneNumber(phoneNumber: String, code: String): String {
        return countryInfoHelper.getTransformPhoneNumber(phoneNumber,code)
    }

    override fun init(context: Context) {
        return countryInfoHelper.init(context)
    }

    override fun isCountryOpen(dialCode: Int): Boolean {
        return countryInfoHelper.isCountryOpen(dialCode)
    }

    /**
     * These View overrides pass each call straight to the wrapped view, so the presenter's own
     * view-style calls reach the screen.
     */
    override fun saveBirthday(birthday: String) {
        view.saveBirthday(birthday)
    }

    override fun saveFirstNameAndLastName(firstName: String, lastName: String, fullName: String) {
        view.saveFirstNameAndLastName(firstName, lastName , fullName)
    }

    override fun saveGender(gender: String) {
        view.saveGender(gender)
    }

    override fun saveRegionByCountryCode(country: String) {
        view.saveRegionByCountryCode(country)
    }

    override fun setBorderColorFemale() {
        view.setBorderColorFemale()
    }

    override fun setBorderColorMale() {
        view.setBorderColorMale()
    }

    override fun setPhoneChangeUnEnable() {
        view.setPhoneChangeUnEnable()
    }

    override fun showBirthdayDialog() {
        view.showBirthdayDialog()
    }

    override fun showErrorDialog(errorMessage: Int) {
        view.showErrorDialog(errorMessage)
    }

    override fun showGenderDialog(gender: String) {
       view.showGenderDialog(gender)
    }

    override fun showPatientAccount(account: String) {
        view.showPatientAccount(account)
    }


    override fun showPatientAvatar(url: GlideUrl) {
        view.showPatientAvatar(url)
    }

    override fun showPatientBirthday(birthday: String) {
        view.showPatientBirthday(birthday)
    }

    override fun showPatientGender(gender: String) {
       view.showPatientGender(gender)
    }

    override fun showPatientName(name: String) {
        view.showPatientName(name)
    }

    /**
     * The flag and local phone number are nullable, so a profile with no phone can be shown.
     */
    override fun showPatientProfile(
        date: String,
        gender: String,
        countryFlagByCountryCode: Int?,
        localPhoneNumber: String?
    ) {
        view.showPatientProfile(date , gender , countryFlagByCountryCode , localPhoneNumber)
    }
}
