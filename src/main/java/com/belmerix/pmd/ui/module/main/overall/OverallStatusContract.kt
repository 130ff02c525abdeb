/*
 * Declares the two sides of the overall-status screen. The presenter takes care area ids, a day
 * count, log directories and the fragment's hidden, resume and pause events. The view takes title
 * info, the status and readings page content, zip and upload outcome messages, navigation requests
 * and a finish request.
 */
package com.belmerix.pmd.ui.module.main.overall

import com.belmerix.pmd.data.modles.overall.OverallReadingsPageData
import com.belmerix.pmd.data.modles.overall.OverallStatusPageData
import com.belmerix.pmd.ui.adapter.TitlePatientInfoData
import com.belmerix.pmd.ui.adapter.TitlePatientTargetRangeData
import com.bumptech.glide.load.model.GlideUrl

interface OverallStatusContract {
    /**
     * Each zip and upload outcome reaches the view only as a message string.
     */
    interface View {
        fun showTitleInfo(
            patientName: String,
            patientAvatar: GlideUrl,
            bedID: String,
            account: String,
            titlePatientInfoData: TitlePatientInfoData,
            titlePatientTargetRangeData: TitlePatientTargetRangeData)

        fun showOverallContent(
            overallStatusPageData: OverallStatusPageData,
            overallReadingsPageData: OverallReadingsPageData)

        fun goToCollectReadings()

        fun goToMeterInfo()

        fun showZipFail(msg: String)

        fun showZipSuccess(msg: String)

        fun showUploadFail(msg: String)

        fun showUploadSuccess(msg: String)

        fun needFinish()
    }

    /**
     * onResume takes the same care area id as initTitleInfo and getPatientMeasureData.
     */
    interface Presenter {
        fun initTitleInfo(careAreaId: Int)

        fun initData(day: Int)

        fun getPatientMeasureData(careAreaId: Int)

        fun prepareToRegisterEventBus()

        fun checkHavePairedMeter()

        fun prepareForCheckMeterList()

        fun checkExpireDate(filePath: String)

        fun selectTestType()

        fun prepareForUploadLogger(logDirectory: String)

        /**
         * Export takes a log directory and a backup directory, while upload takes only the log
         * directory.
         */
        fun prepareForExportLogger(logDirectory: String, backupDirectory: String)

        fun onHiddenChanged(hidden: Boolean)

        fun onResume(careAreaId: Int)

        fun onPause()
    }
}
