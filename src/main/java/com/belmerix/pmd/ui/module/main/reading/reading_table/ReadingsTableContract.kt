/*
 * Defines the contract between the readings table screen and its presenter: the presenter pushes
 * loading progress, period titles, table rows or an empty state to the view, and the view asks for
 * data and page syncs.
 */
package com.belmerix.pmd.ui.module.main.reading.reading_table

import com.belmerix.bionimedatabase.data.model.PeriodEntity
import com.belmerix.pmd.data.modles.ReadingsTableData

interface ReadingsTableContract {
    interface View {

        fun showLoadingDialog()
        fun hideProgressDialog()
        fun updateLoadingDialog(current: Int, total: Int)
        fun showReadingsTable(overallReadingsItemList: List<ReadingsTableData>, periodList: List<PeriodEntity>)
        fun showNoData()
        fun showTitle(periodList: List<PeriodEntity>)
        fun stopRefresh()
        fun refreshParentTitleInfo()
    }

    interface Presenter {
        /**
         * When needSync is true, the presenter renders local data first and then starts a server
         * sync from the first page.
         */
        fun generateOverallData(needSync: Boolean = false)
        fun getPatientMeasureData(page: String? = null)
    }
}
