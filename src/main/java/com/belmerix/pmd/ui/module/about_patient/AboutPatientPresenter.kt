/*
 * Reads the current patient from the task and formats each part of the record for the
 * about-patient view. loadPatientData runs five loaders in turn, and each loader reads the patient
 * again. Each loader hands text or lists to the show methods, which only forward to the view.
 * Strings come from the resource service, so they follow the current locale. Glucose values follow
 * the clinic's unit setting. The meter list arrives later through a use-case callback.
 */
package com.belmerix.pmd.ui.module.about_patient

import com.belmerix.bionimedatabase.data.model.MeterEntity
import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.AppUtils
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutilsandroid.ICountryInfoHelper
import com.belmerix.network.INetworkController
import com.belmerix.pmd.R
import com.belmerix.pmd.configuration.impl.CareAreaConfig
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.modles.ICurrentTask
import com.belmerix.pmd.data.type.GenderType
import com.belmerix.pmd.data.type.PatientSearchType
import com.belmerix.pmd.data.type.UnitType
import com.belmerix.pmd.data.usecase.about_patient.IAboutPatientUseCase
import com.belmerix.pmd.resource.IResourceService
import com.bumptech.glide.load.model.GlideUrl

/**
 * The presenter also implements View, so the loaders can call show methods without a qualifier
 * inside patient.apply. The use case and the country helper are delegated to, which is why
 * getGlucoseMeter, getCountryFlagByCountryCode and getTransformPhoneNumber are called without a
 * receiver.
 */
class AboutPatientPresenter(
    private val view: AboutPatientContract.View,
    aboutPatientUseCase: IAboutPatientUseCase,
    private val currentTask: ICurrentTask,
    private val clinicConfig: ClinicConfig,
    private val careAreaConfig: CareAreaConfig,
    private val resourceService: IResourceService,
    countryInfoHelper: ICountryInfoHelper,
    private val networkController: INetworkController
) : AboutPatientContract.Presenter, AboutPatientContract.View, IAboutPatientUseCase by aboutPatientUseCase, ICountryInfoHelper by countryInfoHelper {

    /**
     * The loaders share no state, so their order only sets the order of the view calls.
     */
    override fun loadPatientData() {
        loadPatientBasicData(); loadPatientProfileData(); loadPatientTargetData(); loadPatientPracticeGroup(); loadPatientGlucoseMeter()
    }

    private fun loadPatientBasicData() {
        val patient = currentTask.getCurrentPatient()
        patient.apply {
            // The avatar URL is built by the network controller from the clinic code and the
            // patient's server ID. Names inside apply resolve to the patient first.
            showPatientAvatar(networkController.loadPatientAvatar(clinicConfig.code, serverID))
            showPatientName(name)
            showPatientAccount(account)
        }
    }

    private fun loadPatientProfileData() {
        val patient = currentTask.getCurrentPatient()
        // With these patterns, a stored birth date of 19800512 becomes 1980/05/12.
        val birth = DateFormatUtils.getCustomDateFormat(patient.birth, "yyyyMMdd", "yyyy/MM/dd")
        patient.apply {
            // The flag and phone are shown only when the country code and phone are both
            // non-empty. The code must be numeric here, because toInt() throws otherwise.
            if (code.isNotEmpty() && phone.isNotEmpty()) {
                showPatientProfile(
                    date = birth,
                    gender = getGender(gender),
                    countryFlagByCountryCode = getCountryFlagByCountryCode(code.toInt()),
                    localPhoneNumber = getTransformPhoneNumber(phoneNumber = phone, code = code)
                )
                getCountryFlagByCountryCode(code.toInt())
            } else {
                // The two optional parameters keep their null defaults.
                showPatientProfile(date = birth, gender = getGender(gender))
            }
        }
    }

    private fun loadPatientTargetData() {
        val patient = currentTask.getCurrentPatient()
        patient.apply {
            selectDiabetesType(type)
            String.format(resourceService.getString(R.string.hba1c_lower_than), hba1c)
            getGlucoseRange(acLow, acHigh).toString() + getUnit().toString()
            getGlucoseRange(pcLow, pcHigh).toString() + getUnit().toString()
            getGlucoseRange(bedTimeLow, bedTimeHigh).toString() + getUnit().toString()
            // Each range reads as "low - high unit". For example, mg/dL with acLow 70 and acHigh
            // 130 gives "70 - 130" followed by a space and the unit string.
            showPatientTargetRange(
                selectDiabetesType(type),
                String.format(resourceService.getString(R.string.hba1c_lower_than), hba1c),
                getGlucoseRange(acLow, acHigh).toString() + " " + getUnit(),
                getGlucoseRange(pcLow, pcHigh).toString() + " " + getUnit(),
                getGlucoseRange(bedTimeLow, bedTimeHigh).toString() + " " + getUnit()
            )
        }
    }

    private fun loadPatientPracticeGroup() {
        val patient = currentTask.getCurrentPatient()
        showPatientPracticeGroup(patient.careArea)
    }

    private fun loadPatientGlucoseMeter() {
        // If the callback gets null or an empty list, the view is never told about meters.
        getGlucoseMeter(currentTask.getCurrentPatient().serverID) { meterList ->
            if (meterList?.isNotEmpty() == true) showPatientGlucoseMeter(meterList)
        }
    }

    /**
     * The clinic's unit setting is compared with the mg/dL type value. Any other value counts as
     * mmol.
     */
    private fun isMgdL(): Boolean = clinicConfig.unit == UnitType.mgdl.value

    private fun getUnit() =
        if (isMgdL()) resourceService.getString(R.string.unit_mgdl) else resourceService.getString(R.string.unit_blood_mmol)

    /**
     * A gender that matches neither enum value shows as an empty string.
     */
    private fun getGender(gender: String) =
        when (gender) {
            GenderType.MALE.value -> resourceService.getString(R.string.male)
            GenderType.FEMALE.value -> resourceService.getString(R.string.female)
            else -> ""
        }

    /**
     * Types are matched as strings "1" to "6". Any other value falls back to the same label as
     * type "5".
     */
    private fun selectDiabetesType(type: String): String =
        when (type) {
            "1" -> resourceService.getString(R.string.type_1st)
            "2" -> resourceService.getString(R.string.type_2nd)
            "3" -> resourceService.getString(R.string.type_3rd)
            "4" -> resourceService.getString(R.string.type_4th)
            "5" -> resourceService.getString(R.string.type_5th)
            "6" -> resourceService.getString(R.string.type_6th_long)
            else -> resourceService.getString(R.string.type_5th)
        }

    /**
     * In mg/dL the integer is shown as is. Otherwise AppUtils produces the mmol string from the
     * stored integer.
     */
    private fun getGlucoseValue(value: Int): String =
        if (isMgdL()) value.toString() else AppUtils.getMmolString(value)


    private fun getGlucoseRange(lowGlucose: Int, highGlucose: Int): String =
        "${getGlucoseValue(lowGlucose)} - ${getGlucoseValue(highGlucose)}"

    override fun checkEditCareInfoEnable() {
        // The edit button appears only when patient search is set to the care-area option.
        // Otherwise nothing is called, and the view keeps whatever it shows.
        if (careAreaConfig.patientSearchOption == PatientSearchType.CAREAREA.value) showEditCareInfoButton()
    }

    /**
     * This and the following overrides only forward to the real view.
     */
    override fun showEditCareInfoButton() {
        view.showEditCareInfoButton()
    }

    override fun showPatientAccount(account: String) {
        view.showPatientAccount(account)
    }

    override fun showPatientAvatar(url: GlideUrl) {
        view.showPatientAvatar(url)
    }

    override fun showPatientGlucoseMeter(meterList: List<MeterEntity>) {
        view.showPatientGlucoseMeter(meterList)
    }

    override fun showPatientName(name: String) {
        view.showPatientName(name)
    }

    override fun showPatientPracticeGroup(careArea: List<PatientEntity.CareArea>) {
        view.showPatientPracticeGroup(careArea)
    }

    override fun showPatientProfile(date: String, gender: String, countryFlagByCountryCode: Int?, localPhoneNumber: String?) {
        view.showPatientProfile(date, gender, countryFlagByCountryCode, localPhoneNumber)
    }

    override fun showPatientTargetRange(diabetesType: String, HbA1c: String, acRange: String, pcRange: String, bedtimeRange: String) {
        view.showPatientTargetRange(diabetesType, HbA1c, acRange, pcRange, bedtimeRange)
    }
}
