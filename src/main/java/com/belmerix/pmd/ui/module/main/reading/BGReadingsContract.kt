/*
 * Declares the two sides of the readings screen. The presenter loads title info and measure data
 * by care area id, prepares log upload and export, and starts the result upload. The view shows
 * title info, toasts, and zip and upload messages, and it also moves to the collect-readings or
 * meter-info screens or finishes.
 */
package com.belmerix.pmd.ui.module.main.reading

import com.belmerix.pmd.ui.adapter.TitlePatientInfoData
import com.belmerix.pmd.ui.adapter.TitlePatientTargetRangeData
import com.bumptech.glide.load.model.GlideUrl

interface BGReadingsContract {
    interface View {
        fun showTitleInfo(
            patientName: String,
            patientAvatar: GlideUrl,
            bedID: String,
            account: String,
            titlePatientInfoData: TitlePatientInfoData,
            titlePatientTargetRangeData: TitlePatientTargetRangeData)

        fun goToCollectReadings()

        fun goToMeterInfo()

        fun showToast(text: String)

        fun showZipFail(msg: String)

        fun showZipSuccess(msg: String)

        fun showUploadFail(msg: String)

        fun showUploadSuccess(msg: String)

        fun needFinish()
    }

    interface Presenter {
        fun initTitleInfo(careAreaId: Int)

        fun getPatientMeasureData(careAreaId: Int)

        fun prepareForUploadLogger(logDirectory: String)

        fun prepareForExportLogger(logDirectory: String, backupDirectory: String)

        fun startUploadResult()
    }
}
