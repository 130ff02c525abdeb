/*
 * Declares the pair of interfaces that link the screen for editing a patient's care areas to its
 * presenter. The presenter loads the clinic's care areas and the patient's current entries and
 * pushes them to the View. The View reports list changes back and asks for the save.
 */
package com.belmerix.pmd.ui.module.edit_patient_care_info

import com.belmerix.pmd.ui.adapter.CareAreaData
import com.belmerix.pmd.ui.adapter.CareInfoData

interface EditPatientCareInfoContract {

    interface View {
        fun showErrorAlert(errorMessage: String)

        fun showError(errorMessage: String)

        /**
         * Both collections are built together, so the name at index i labels the CareAreaData at
         * index i. itemPosition is the position given to loadCareAreaList, passed back unchanged.
         */
        fun showCareAreaDialog(
            careAreaNameArray: Array<CharSequence>,
            careAreaDataList: List<CareAreaData>,
            itemPosition: Int
        )

        fun showCurrentCareInfoList(originalList: ArrayList<CareInfoData>)

        fun setCareInfoListIsNeedGoneAddView(size: Int)

        fun setEditCareInfoMoreVisibility(isGone: Boolean)

        fun onFinish()
    }

    interface Presenter {
        fun loadCareAreaList(position: Int)

        fun loadOriginalCareInfo()

        fun updateCareInfoDataNameList(careInfoList: List<CareInfoData>)

        fun updatePatientCareInfo(newCareInfoList: List<CareInfoData>)

        fun checkAdapterCareInfoListSize(size: Int)
    }

}
