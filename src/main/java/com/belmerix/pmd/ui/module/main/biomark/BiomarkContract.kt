/*
 * Declares the presenter and view pair for the biomark list screen. The presenter loads data and
 * patient details and resolves a tapped entry. The view shows them, including a toolbar, avatar,
 * table or empty state, errors and edit navigation.
 */
package com.belmerix.pmd.ui.module.main.biomark

import com.belmerix.network.model.biomark.BiomarkData
import com.belmerix.pmd.data.modles.biomark.BiomarkTableData
import com.bumptech.glide.load.model.GlideUrl

interface BiomarkContract {
    interface Presenter {
        fun getBiomarkData()
        fun loadPatientInfo()
        fun getBiomarkDataById(biomarkId: Int, cellId: String)
    }

    interface View {
        fun showToolbarInfo(patientName: String, phone: String, bedId: String)
        fun showAvatar(patientAvatar: GlideUrl)
        fun needFinish()
        fun setAdapter(biomarkTableData: BiomarkTableData)
        fun showNoDataView(show: Boolean)
        /**
         * Receives the entry matched by getBiomarkDataById together with the unchanged cellId.
         */
        fun goToEditBiomark(biomarkData: BiomarkData, cellId: String)
        fun showError(error: String)
    }
}
