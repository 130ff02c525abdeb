/*
 * Keeps the state of a new-patient form and turns view requests into view calls and use-case
 * invocations. The view reads selections through the get methods, which pass the stored values to
 * dialogs and pickers, and writes them back through the update and reset methods, so every form
 * field lives in this presenter. When it is built it loads the clinic's care areas once;
 * loadCareAreaList and checkAdapterCareInfoListSize read that list, and updateCareInfoDataNameList
 * tracks which areas are already chosen. checkRequired validates the form, and
 * uploadPatientToServer builds the request from the stored fields plus the names and care info
 * passed in.
 */
package com.belmerix.pmd.ui.module.patient.create

import android.content.Context

import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.Result
import com.belmerix.pmd.R
import com.belmerix.pmd.configuration.impl.CareAreaConfig
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.type.PatientNameType
import com.belmerix.pmd.data.type.PatientSearchType
import com.belmerix.pmd.data.usecase.care_area.LoadCareAreaOverallParameters
import com.belmerix.pmd.data.usecase.care_area.LoadCareAreaOverallReturnParameters
import com.belmerix.pmd.data.usecase.care_area.LoadCareAreaOverallUseCase
import com.belmerix.pmd.data.usecase.create_patient.CreatePatientParameters
import com.belmerix.pmd.data.usecase.create_patient.CreatePatientUseCase
import com.belmerix.pmd.resource.IResourceService
import com.belmerix.pmd.ui.adapter.CareAreaData
import com.belmerix.pmd.ui.adapter.CareInfoData

/**
 * Delegating IResourceService to resourceService lets checkRequired call getString directly.
 */
class CreatePatientPresenter(
    private val view: CreatePatientContract.View,
    private val resourceService: IResourceService,
    private val careAreaConfig: CareAreaConfig,
    private val clinicConfig: ClinicConfig,
    private val configRepository: IConfigRepository,
    private val loadCareAreaOverallUseCase: LoadCareAreaOverallUseCase,
    private val createPatientUseCase: CreatePatientUseCase
) : CreatePatientContract.Presenter, IResourceService by resourceService {
    /**
     * An empty string means no gender is chosen; isGenderEmpty and checkRequired rely on this.
     */
    private var gender: String = ""
    private var birthdayType = DateType.Date
    /**
     * A value of -1 in all three birthday fields marks "not set" for isBirthdayEmpty.
     */
    private var birthdayYear = -1
    private var birthdayMonth = -1
    private var birthdayDayOfMonth = -1
    /**
     * Today's date is read once, when the presenter is built; it is the picker default and the
     * reference year for checkBirthYearValid.
     */
    private var thisYear = DateFormatUtils.getCurrentDate("yyyy").toInt()
    private var thisMonth = DateFormatUtils.getCurrentDate("MM").toInt()
    private var thisDate = DateFormatUtils.getCurrentDate("dd").toInt()
    private var diabetesType = DiabetesType.Type2nd
    private var phoneArea: String = ""
    private var phone: String = ""
    private var diagnosedDateType = DateType.Date
    /**
     * The diagnosed date starts as today, and resetDiagnosedDate restores that; unlike the
     * birthday it has no empty marker.
     */
    private var diagnosedYear = DateFormatUtils.getCurrentDate("yyyy").toInt()
    private var diagnosedMonth = DateFormatUtils.getCurrentDate("MM").toInt()
    private var diagnosedDayOfMonth = DateFormatUtils.getCurrentDate("dd").toInt()
    private var emergencyPhoneArea: String = ""
    private var emergencyPhone: String = ""
    /**
     * Holds the names of care areas already chosen, which loadCareAreaList leaves out; being a
     * set, duplicate names collapse.
     */
    private val careInfoDataNameList: MutableSet<String> = mutableSetOf()
    /**
     * Filled only by a successful load callback, so it stays empty while loading or after a
     * failure.
     */
    private var useCaseCareAreaDataList: List<CareAreaData> = emptyList()
    /**
     * Keeps the text of the last load failure, which loadCareAreaList shows when no areas are
     * loaded.
     */
    private var errMsg: String = ""

    /**
     * Loading starts at construction, so the list may still be empty when the view first asks for
     * it.
     */
    init {
        loadCareAreaOverallUseCase()
    }

    private fun loadCareAreaOverallUseCase() {
        val params =
            LoadCareAreaOverallParameters(clinicConfig.code, configRepository.getCurrentOperatorId())
        loadCareAreaOverallUseCase.invoke(params) {
            // Any other Result kind is ignored, which leaves both the list and errMsg unchanged.
            when (it) {
                is Result.Success -> it.value.also { result ->
                    useCaseCareAreaDataList = result.careAreaDataList
                }
                is Result.Error -> errMsg = it.exception.toString()
                else -> {}
            }
        }
    }

    override fun getNameConfig() {
        // Option values other than the two known ones call neither style method.
        when (careAreaConfig.patientNameOption) {
            PatientNameType.FULL_NAME.value -> view.setFullNameStyle()
            PatientNameType.SPLIT_NAME.value -> view.setSplitNameStyle()
        }
    }

    override fun getSelectedGender() {
        view.apply {
            showGenderDialog(gender)
        }
    }

    override fun getSelectedBirthdayType() {
        view.apply {
            showBirthdayTypePicker(birthdayType)
        }
    }

    override fun getSelectedBirthdayDate() {
        // The picker opens on today when no birthday is stored, and on the stored date otherwise.
        if (isBirthdayEmpty()) {
            view.apply {
                showBirthdayDatePicker(thisYear, thisMonth, thisDate)
            }
        } else {
            view.apply {
                showBirthdayDatePicker(birthdayYear, birthdayMonth, birthdayDayOfMonth)
            }
        }
    }

    override fun getSelectedDiabetesType() {
        view.apply {
            showDiabetesTypeDialog(diabetesType)
        }
    }

    override fun getSelectedDiagnosedDateType() {
        view.apply {
            showDiagnosedDateSelector(diagnosedDateType)
        }
    }

    override fun getSelectedDiagnosedDate() {
        view.apply {
            showDiagnosedDatePicker(diagnosedYear, diagnosedMonth, diagnosedDayOfMonth)
        }
    }

    override fun updateGender(gender: String) {
        this.gender = gender
    }

    override fun updateBirthdayType(dateType: DateType) {
        birthdayType = dateType
    }

    /**
     * This overload stores the three birthday date parts rather than the birthday type.
     */
    override fun updateBirthdayType(birthdayYear: Int, birthdayMonth: Int, birthdayDayOfMonth: Int) {
        this.birthdayYear = birthdayYear
        this.birthdayMonth = birthdayMonth
        this.birthdayDayOfMonth = birthdayDayOfMonth
    }

    override fun updateDiabetesType(diabetesType: DiabetesType) {
        this.diabetesType = diabetesType
    }

    override fun updatePhone(phoneArea: String, phone: String) {
        this.phoneArea = phoneArea
        this.phone = phone
    }

    override fun resetPhone() {
        phoneArea = ""
        phone = ""
    }

    override fun getPatientPhone() {
        // Only the number is checked, so a stored area with an empty phone still opens the add
        // flow.
        if (phone.isEmpty()) {
            view.addPatientPhone()
        } else {
            view.editPatientPhone(phoneArea, phone)
        }
    }

    override fun updateDiagnosedDateType(dateType: DateType) {
        diagnosedDateType = dateType
    }

    override fun updateDiagnosedDate(diagnosedYear: Int, diagnosedMonth: Int, diagnosedDayOfMonth: Int) {
        this.diagnosedYear = diagnosedYear
        this.diagnosedMonth = diagnosedMonth
        this.diagnosedDayOfMonth = diagnosedDayOfMonth
    }

    override fun resetDiagnosedDate() {
        diagnosedYear = DateFormatUtils.getCurrentDate("yyyy").toInt()
        diagnosedMonth = DateFormatUtils.getCurrentDate("MM").toInt()
        diagnosedDayOfMonth = DateFormatUtils.getCurrentDate("dd").toInt()
    }

    override fun updateEmergencyPhone(emergencyPhoneArea: String, emergencyPhone: String) {
        this.emergencyPhoneArea = emergencyPhoneArea
        this.emergencyPhone = emergencyPhone
    }

    override fun resetEmergency() {
        emergencyPhoneArea = ""
        emergencyPhone = ""
    }

    override fun getEmergencyPhone() {
        if (emergencyPhone.isEmpty()) {
            view.addEmergencyPhone()
        } else {
            view.editEmergencyPhone(emergencyPhoneArea, emergencyPhone)
        }
    }

    /**
     * Works only in YearsOld mode and turns an age into 1 January of the current year minus
     * yearsOld. For example, 30 gives the current year minus 30, month 1, day 1; in Date mode the
     * call does nothing.
     */
    override fun setBirthYear(yearsOld: Int) {
        if (birthdayType == DateType.YearsOld) {
            birthdayYear = DateFormatUtils.getCurrentDate("yyyy").toInt() - yearsOld
            birthdayMonth = 1
            birthdayDayOfMonth = 1
        }
    }

    /**
     * Two kinds of empty are reported differently: nothing loaded shows errMsg (or
     * no_care_info_choose when errMsg is empty), while everything already chosen shows
     * no_care_info_choose.
     */
    override fun loadCareAreaList(position: Int) {
        if (useCaseCareAreaDataList.isNotEmpty()) {
            val listName: MutableList<CharSequence> = mutableListOf()
            val listData: MutableList<CareAreaData> = mutableListOf()
            // Keeps the loaded order and skips names already chosen, so listName and listData stay
            // index-aligned for the dialog.
            useCaseCareAreaDataList.forEach {
                val name = it.name
                if (!careInfoDataNameList.contains(name)) {
                    listName += name
                    listData += it
                }
            }

            if (listName.isNotEmpty()) {
                view.showCareAreaDialog(
                    listName.toTypedArray(),
                    listData,
                    position
                )
            } else {
                view.showError(resourceService.getString(R.string.no_care_info_choose))
            }
        } else {
            view.showError(errMsg.ifEmpty { resourceService.getString(R.string.no_care_info_choose) })
        }
    }

    override fun uploadPatientToServer(
        fName: String,
        lName: String,
        patientNo: String,
        diagnosedYears: Int,
        emergencyFName: String,
        emergencyLName: String,
        careInfoDataList: List<CareInfoData>
    ) {
        // In YearsOld mode diagnosedYears becomes a year with month 1; for example, 5 gives the
        // current year minus 5. This changes presenter state, and the day is not part of the
        // request.
        if (diagnosedDateType == DateType.YearsOld) {
            diagnosedYear = DateFormatUtils.getCurrentDate("yyyy").toInt() - diagnosedYears
            diagnosedMonth = 1
        }

        // diabetesType is sent as its numeric value in text form; for example, Type6th sends "6".
        val params = CreatePatientParameters(
            clinicId = clinicConfig.code,
            fName = fName,
            lName = lName,
            patientNo = patientNo,
            gender = gender,
            birthdayYear = birthdayYear,
            birthdayMonth = birthdayMonth,
            birthdayDayOfMonth = birthdayDayOfMonth,
            diabetesType = diabetesType.value.toString(),
            phoneArea = phoneArea,
            phone = phone,
            diagnosedYear = diagnosedYear,
            diagnosedMonth = diagnosedMonth,
            emergencyFName = emergencyFName,
            emergencyLName = emergencyLName,
            emergencyPhoneArea = emergencyPhoneArea,
            emergencyPhone = emergencyPhone,
            careInfoDataList = careInfoDataList
        )

        // On every result kind the callback dismisses the loading dialog and calls
        // lockSubmitButtonClickable(false).
        createPatientUseCase.invoke(params) {
            view.dismissLoadingDialog()
            when (it) {
                is Result.Success -> view.showSuccessDialog()
                is Result.Error -> view.showErrorAlert(it.exception.message ?: it.exception.toString())
                else -> {}
            }
            view.lockSubmitButtonClickable(false)
        }
    }

    override fun isBirthdayEmpty(): Boolean {
        // The birthday counts as empty only when all three parts are -1; the setters fill them
        // together.
        return birthdayYear == -1 && birthdayMonth == -1 && birthdayDayOfMonth == -1
    }

    override fun isGenderEmpty(): Boolean {
        return gender.isEmpty()
    }

    override fun checkRequired(
        isFullNameEmpty: Boolean,
        isFirstNameEmpty: Boolean,
        isLastNameEmpty: Boolean,
        account: String,
        isCareInfoListEmpty: Boolean
    ) {
        var checkPass = true
        // Each failed check adds its label on a new line, so one alert lists every problem at
        // once.
        var errorMessage = "${getString(R.string.please_check)}\n"

        // An unknown name option always fails the name check.
        val isPatientNameEmpty = when (careAreaConfig.patientNameOption) {
            PatientNameType.FULL_NAME.value -> isFullNameEmpty
            PatientNameType.SPLIT_NAME.value -> {
                isFirstNameEmpty || isLastNameEmpty
            }
            else -> true
        }
        if (isPatientNameEmpty) {
            checkPass = false
            errorMessage = "$errorMessage${getString(R.string.name_column)}\n"
        }

        // The empty case is checked first because the regex's * would also match an empty account.
        // A non-empty account must be ASCII letters and digits only.
        if (account.isEmpty()) {
            checkPass = false
            errorMessage = "$errorMessage${getString(R.string.patient_number_column)}\n"
        } else if (!checkAccountPattern(account)) {
            checkPass = false
            errorMessage = "$errorMessage${getString(R.string.patient_number_column_format)}\n"
        }

        if (isBirthdayEmpty()) {
            checkPass = false
            errorMessage = "$errorMessage${getString(R.string.birthday_column)}\n"
        } else {
            // The age range is checked only in YearsOld mode; a birthday picked as a date is not
            // range-checked.
            if (birthdayType == DateType.YearsOld) {
                if (!checkBirthYearValid()) {
                    checkPass = false
                    errorMessage = "$errorMessage${getString(R.string.birthday_column_valid)}\n"
                }
            }
        }

        if (isGenderEmpty()) {
            checkPass = false
            errorMessage = "$errorMessage${getString(R.string.gender_column)}\n"
        }

        // A care area is required only when the patient search option is CAREAREA.
        if ((careAreaConfig.patientSearchOption == PatientSearchType.CAREAREA.value) && isCareInfoListEmpty) {
            checkPass = false
            errorMessage = "$errorMessage${getString(R.string.care_area_column)}\n"
        }

        when {
            !checkPass -> {
                view.showErrorAlert(errorMessage)
            }
            else -> {
                // When every check passes, nothing is uploaded here; the view is asked for the
                // name input that matches the configured style.
                when (careAreaConfig.patientNameOption) {
                    PatientNameType.FULL_NAME.value -> view.getEditTextFullNameInput()
                    PatientNameType.SPLIT_NAME.value -> view.getEditTextSplitNameInput()
                }
            }
        }
    }

    override fun updateCareInfoDataNameList(careInfoList: List<CareInfoData>) {
        // The set is rebuilt from scratch each time, and entries with a null careAreaName are
        // skipped.
        careInfoDataNameList.clear()
        careInfoList.forEach { careInfo ->
            careInfo.careAreaName?.also {
                careInfoDataNameList += it
            }
        }
    }

    override fun checkAdapterCareInfoListSize(size: Int) {
        // The flag is true when every loaded area is used or none are. For example, with 3 loaded,
        // size 3 gives true and size 1 gives false, and with none loaded, size 0 gives true.
        view.setEditCareInfoMoreVisibility(size == useCaseCareAreaDataList.size || size == 0)
    }

    private fun checkAccountPattern(account: String): Boolean {
        val pattern = "^[a-zA-Z0-9]*$".toRegex()
        return account.matches(pattern)
    }

    private fun checkBirthYearValid(): Boolean {
        // Uses the year read at construction and an inclusive range. For example, a birth year 30
        // below it gives age 30, which is valid, while a birth year after it gives a negative age,
        // which is invalid.
        val age = thisYear - birthdayYear
        return (age in 0..200)
    }
}
