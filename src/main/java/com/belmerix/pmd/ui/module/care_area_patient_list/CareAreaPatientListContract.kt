/*
 * Defines the MVP contract between the care-area patient list screen and its presenter. The
 * presenter receives user actions: choosing a care area, switching filters, setting the sort type,
 * searching by text or QR code, loading the next page and picking a date and period. It drives the
 * screen back through the View callbacks for patient rows, care-area names, filter lists, high and
 * low ranges, wheel pickers, progress dialogs, errors and navigation to the main activity.
 */
package com.belmerix.pmd.ui.module.care_area_patient_list

import com.belmerix.network.model.careArea.HiOrLoFilter
import com.belmerix.pmd.ui.adapter.CareAreaPatientData
import com.belmerix.pmd.ui.adapter.CareAreaSelectAdapter
import com.belmerix.pmd.widget.CareAreaFilterView

interface CareAreaPatientListContract {
    interface View {

        fun addPatientData(careAreaPatientData: MutableList<CareAreaPatientData>)
        fun setPatientData(careAreaPatientData: MutableList<CareAreaPatientData>)
        fun setCareAreaName(name: String)
        fun setSearchBar(word: String)
        fun setCareAreaFilerList(list: MutableList<String>)
        fun setRecyclerScrollToTop()
        fun setHiAndLoRange(hiRange: Int, loRange: Int)
        fun showError(e: Exception)
        fun setDefaultFilter(date: String, period: String)
        fun showLoadingDialog()
        fun stopProgressDialog()
        fun setCareAreaSelectView(careAreaSelectDataList: MutableList<CareAreaSelectAdapter.CareAreaSelectData>)
        fun goToMainActivity()
        fun showSingleWheelPicker(title: String, items: List<String>, position: Int, timeFilterTxt: String)
    }
    interface Presenter {
        fun resetData()
        fun loadCareAreaSelectView()
        fun selectCareAreaSelect(careAreaSelect: CareAreaSelectAdapter.CareAreaSelect)
        fun switchCareAreaFilter(filter: CareAreaFilterView.CareAreaFilter)
        fun setFilterTxt(filterTxt: String)
        fun setSortType(sortType: Int)
        fun setDefaultFilter(hiFilter: HiOrLoFilter?, loFilter: HiOrLoFilter?)
        fun getCareAreaDetailWithFilterWord(isQRCode: Boolean = false, isLoadNextPage: Boolean = false, showProgress: Boolean = false)
        fun loadPatientInfo(puid: String)
        fun loadNextPage()
        fun searchPatient(text: String, isQRCode: Boolean)
        fun setDateAndPeriod(timeFilterDate: String, timeFilterPeriod: String)
    }
}
