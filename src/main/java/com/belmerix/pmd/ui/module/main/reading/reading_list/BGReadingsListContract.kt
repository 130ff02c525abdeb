/*
 * Declares both sides of the glucose reading list screen. The Presenter loads, syncs and deletes
 * readings for the current patient. The View shows the outcome: lists, no-data, progress, errors
 * and a delete confirmation. Calls go both ways, because the presenter reloads the screen through
 * View.loadReadingsDataByMode after syncs and deletes.
 */
package com.belmerix.pmd.ui.module.main.reading.reading_list

import com.belmerix.bionimedatabase.data.model.ReadingsRawData
import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimedatabase.data.model.ReadingsHeaderData
import com.belmerix.pmd.data.modles.ReadingsItem

import java.util.HashMap

interface BGReadingsListContract {

    interface View {
        /**
         * Kotlin carries the default needSync = false to every override, and an override may not
         * redeclare it, so a call with no argument means no sync.
         */
        fun loadReadingsDataByMode(needSync: Boolean = false)
        fun showNewHistory(readingsItems: List<ReadingsItem>, headerItemHashMap: HashMap<String, ReadingsHeaderData>)
        fun showPeriodListReadings(dataList: List<ReadingsRawData>)
        fun showNoDataView()
        fun hideProgressDialog()
        fun showErrorMessage(errorMessage: String)
        fun showLoadingDialog()
        fun updateLoadingDialog(current: Int, total: Int)
        fun stopRefresh()
        fun deleteManualFailed(errMsg: String)
        fun refreshParentTitleInfo()
        fun showWebKeyInResultDialog(resultEntityList: List<ResultEntity>, messageValue: String)
    }

    interface Presenter {
        fun getMeasureHistory(needSync: Boolean = false)
        fun getMeasureHistoryByPeriod(needSync: Boolean = false)
        fun getPatientMeasureData(page: String? = null)
        fun deleteManualInfoForReadingsRawData(data: ReadingsRawData)
        fun deleteManualInfoForResultEntityList(resultEntityList: List<ResultEntity>)
        fun checkWebKeyInResultEntityList(resultEntityList: List<ResultEntity>)
    }
}
