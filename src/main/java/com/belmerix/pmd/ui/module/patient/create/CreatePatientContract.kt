/*
 * Declares the view and presenter roles for the create-patient form. Presenter methods mostly
 * return Unit, so their results reach the screen through View calls such as editPatientPhone,
 * addPatientPhone or the date pickers. Only isGenderEmpty and isBirthdayEmpty answer directly.
 * Picker results go back through the update methods, and checkRequired and uploadPatientToServer
 * take the remaining form fields as arguments.
 */
package com.belmerix.pmd.ui.module.patient.create

import com.belmerix.pmd.ui.adapter.CareAreaData
import com.belmerix.pmd.ui.adapter.CareInfoData

/**
 * Has no members of its own and only groups the two nested interfaces.
 */
class CreatePatientContract {
    interface View {
        fun lockSubmitButtonClickable(isEnabled: Boolean)
        fun dismissLoadingDialog()
        fun showDiabetesTypeDialog(currentDiabetesType: DiabetesType)
        fun showDiagnosedDateSelector(type: DateType)
        fun showDiagnosedDatePicker(year: Int, month: Int, day: Int)
        fun showBirthdayTypePicker(type: DateType)
        fun showBirthdayDatePicker(year: Int, month: Int, day: Int)
        fun showSuccessDialog()
        fun showError(errorMessage: String)
        fun showErrorAlert(errorMessage: String)
        fun editPatientPhone(phoneArea: String, phone: String)
        fun addPatientPhone()
        fun editEmergencyPhone(phoneArea: String, phone: String)
        fun addEmergencyPhone()
        fun showGenderDialog(currentGender: String)
        fun setEditCareInfoMoreVisibility(moreIsGone: Boolean)
        /**
         * Area labels and CareAreaData entries are passed side by side, so the two should keep the
         * same order and size.
         */
        fun showCareAreaDialog(
            careAreaSingleArray: Array<CharSequence>,
            careAreaArray: List<CareAreaData>,
            position: Int
        )

        fun setFullNameStyle()
        fun setSplitNameStyle()
        /**
         * Both return Unit despite the get prefix, so any input they gather has to reach the
         * presenter through another call.
         */
        fun getEditTextFullNameInput()
        fun getEditTextSplitNameInput()
    }

    interface Presenter {
        fun checkAdapterCareInfoListSize(size: Int)
        fun updateCareInfoDataNameList(careInfoDataList: List<CareInfoData>)
        /**
         * Most fields arrive as emptiness flags worked out by the view, while the patient number
         * is passed as its text.
         */
        fun checkRequired(
            isFullNameEmpty: Boolean,
            isFirstNameEmpty: Boolean,
            isLastNameEmpty: Boolean,
            patientNumber: String,
            isCareInfoListEmpty: Boolean
        )

        fun updatePhone(phoneArea: String, phone: String)
        /**
         * Returns nothing, so the stored phone can reach the screen only through a View method.
         */
        fun getPatientPhone()
        fun resetPhone()
        fun getEmergencyPhone()
        fun resetEmergency()
        fun getSelectedGender()
        fun isGenderEmpty(): Boolean
        fun loadCareAreaList(position: Int)
        fun getSelectedDiagnosedDate()
        fun getSelectedDiagnosedDateType()
        fun updateDiagnosedDate(year: Int, month: Int, dayOfMonth: Int)
        fun updateDiagnosedDateType(type: DateType)
        fun resetDiagnosedDate()
        fun getSelectedBirthdayDate()
        fun getSelectedBirthdayType()
        fun getNameConfig()
        fun isBirthdayEmpty(): Boolean
        fun getSelectedDiabetesType()
        fun updateDiabetesType(diabetesType: DiabetesType)
        /**
         * Overloaded: this form sets the date from picker parts, and the one below sets only the
         * DateType.
         */
        fun updateBirthdayType(year: Int, month: Int, dayOfMonth: Int)
        fun updateBirthdayType(dateType: DateType)
        fun updateEmergencyPhone(phoneArea: String, phone: String)
        /**
         * Names are passed already split into first and last parts, and the diagnosis span is
         * passed as whole years.
         */
        fun uploadPatientToServer(
            fName: String,
            lName: String,
            patientNo: String,
            diagnosedYears: Int,
            emergencyFName: String,
            emergencyLName: String,
            careInfoDataList: List<CareInfoData>
        )

        fun updateGender(newContent: String)
        /**
         * Takes an age in years, not a calendar year.
         */
        fun setBirthYear(yearsOld: Int)
    }

}
