/*
 * Pairs the landscape readings view, which shows readings with a glucose unit, an empty state or a
 * title date, with a presenter that loads records.
 */
package com.belmerix.pmd.ui.module.main.landscape_readings

import com.belmerix.pmd.data.modles.OverallReadingsItem

interface LandscapeReadingsContract {
    interface View {
        fun showRecord(landscapeReadingsItemList: List<OverallReadingsItem>, glucoseUnit: Int)

        fun showEmptyView()

        fun updateTitleDate(year: String, month: String)
    }

    interface Presenter {
        fun parserMonth(index: Int, nowMonth: String)

        fun getRecord()
    }
}
