/*
 * Defines the two sides of the daily glucose screen: the presenter loads patient header data and
 * one day's readings and pushes them to the view's show methods.
 */
package com.belmerix.pmd.ui.module.daily_glucose

import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.bumptech.glide.load.model.GlideUrl

interface DailyGlucoseContract {
    interface View {

        fun showPatientAvatar(glideUrl: GlideUrl)

        fun showBedID(title: String)

        fun showPatientName(name: String)

        fun showPatientAccount(account: String)

        /**
         * The view compares glucoseUnit with UnitType.mgdl.value to pick the display format.
         */
        fun showDailyTestResult(resultList: List<ResultEntity>, glucoseUnit: Int)

    }

    interface Presenter {

        fun loadPatientTitleData()

        fun getDailyTestResult(measureTime: String)

    }
}
