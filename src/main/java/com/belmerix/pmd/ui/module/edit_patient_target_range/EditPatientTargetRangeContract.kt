/*
 * Declares the View and Presenter interfaces for editing a patient's target ranges. These cover
 * HbA1c bounds picked on two wheels, glucose ranges in mg/dL or mmol/L, and the diabetes type. The
 * presenter supplies wheel lists and default positions and pushes the values to display through
 * showPatientTargetRange.
 */
package com.belmerix.pmd.ui.module.edit_patient_target_range

import com.belmerix.pmd.ui.module.patient.create.DiabetesType

interface EditPatientTargetRangeContract {
    
    interface View {
        
        /**
         * One dialog method serves every DialogWheels value. The caller passes both wheel indexes,
         * the item list and the unit flag.
         */
        fun setWheelsStyleDialog(
            leftIndex: Int,
            rightIndex: Int,
            items: List<*>,
            dialogWheels: EditPatientTargetRangeActivity.DialogWheels,
            isUnitMgdL: Boolean
        )
        
        fun setSystemErrorMessage()
        
        fun setOtherErrorMessage()
        
        fun showPleaseSelectARangeToast()
        
        fun showErrorDialog()
        
        fun showDiabetesTypeDialog(selectedDiabetesType: DiabetesType)
        
        fun showPatientTargetRange(
            diabetesType: String,
            fbsRange: String,
            acRange: String,
            pcRange: String,
            bedtimeRange: String
        )
    }
    
    interface Presenter {
        
        /**
         * The HbA1c value arrives as a String and is matched against the integer list to give a
         * wheel index.
         */
        fun getHbA1cLeftDefaultPosition(hbA1cLeftList: List<Int>, hbA1c: String): Int
        
        fun getHbA1cRightDefaultPosition(hbA1cRightList: List<Int>, hbA1c: String): Int
        
        fun setHbA1cLeftList(): List<Int>
        
        fun setHbA1cRightList(): List<Int>
        
        fun updatePatientHbA1c(leftValue: Int, rightValue: Int)
        
        /**
         * The mmol/L variant takes Float bounds, while the mg/dL variant below takes Int bounds.
         */
        fun updateMMolPatientWheelView(
            dialogWheels: EditPatientTargetRangeActivity.DialogWheels,
            high: Float,
            low: Float
        )
        
        fun updateMgdLPatientWheelView(
            dialogWheels: EditPatientTargetRangeActivity.DialogWheels,
            high: Int,
            low: Int
        )
        
        fun getSelectedDiabetesType()
        
        /**
         * Like the HbA1c methods, this turns a stored type string into a position in the given
         * list.
         */
        fun getDiabetesTypeDialogDefaultPosition(diabetesTypeList: List<String>, type: String): Int
        
        fun updateDiabetesType(diabetesType: DiabetesType)
        
        fun loadPatientData()
        
        fun switchDialogWheels(dialogWheels: EditPatientTargetRangeActivity.DialogWheels)
    }
}
