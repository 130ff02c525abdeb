/*
 * Declares the view and presenter sides of the remark overview screen. The presenter loads patient
 * info, prepares downloads and deletes remarks. The view shows the toolbar, avatar, list and empty
 * state, and reports each download or delete.
 */
package com.belmerix.pmd.ui.module.main.remark

import com.belmerix.pmd.ui.adapter.RemarkData
import com.bumptech.glide.load.model.GlideUrl

interface RemarkOverallContract {
    interface Presenter {
        fun loadPatientInfo()

        fun prepareToStartDownloadFile(url: String, fileName: String)

        fun deleteRemark(remarkID: Long)
    }

    interface View {
        fun showToolbarInfo(patientName: String, phone: String, bedId: String)

        fun showAvatar(patientAvatar: GlideUrl)

        fun showError(error: String)

        fun setAdapter(
            list: List<RemarkData>,
            mealPeriod: List<String>,
            operatorId: String
        )

        fun showNoDataView(isNoData: Boolean)

        fun needFinish()

        fun readyToDownload(filename: String, fileType: String)

        fun deleteSuccess()

        fun downloadSuccess()

        fun showMealRangeData(mealList: List<String>)

        fun showEditOrDeleteDialog(remarkId: Int)
    }
}
