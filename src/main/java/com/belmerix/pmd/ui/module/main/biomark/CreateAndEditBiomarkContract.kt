/*
 * Declares the presenter and view pair for creating or editing a biomark. The presenter supplies a
 * blank form, saves, deletes by id and loads patient info. The view receives the blank form,
 * errors, toolbar details and a back signal.
 */
package com.belmerix.pmd.ui.module.main.biomark

import com.belmerix.network.model.biomark.BiomarkData
import com.bumptech.glide.load.model.GlideUrl

interface CreateAndEditBiomarkContract {
    interface Presenter {
        fun getEmptyBiomarkFormToFill()
        fun saveBiomarkEdit(biomarkData: BiomarkData)
        fun deleteBiomarkById(biomarkId: Int)
        fun getPatientInfo()
    }

    interface View {
        fun backToPreviousActivity()
        fun setEmptyBiomark(emptyBiomarkData: BiomarkData)
        fun showErrorAlert(errorMessage: String)
        fun showErrorMessage(message: String)
        /**
         * Takes the name and avatar together, unlike the list screen's separate calls.
         */
        fun showToolbarInfo(patientName:String,patientAvatar: GlideUrl)
    }
}
