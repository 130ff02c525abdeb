/*
 * Defines the contract between the medical login screen and its presenter. The presenter gets
 * start and stop hooks, checks for login, analytics, the privacy policy and the clinic, and saves
 * the chosen clinic. The view exposes the calls for dialogs, errors and navigation that the
 * presenter uses to report each result.
 */
package com.belmerix.pmd.ui.module.login.medical

import com.belmerix.pmd.helper.MixPanelServer
import com.bumptech.glide.load.model.GlideUrl

interface MedicalLoginContract {
    interface View {
        fun initMixPanel(server: MixPanelServer)
        fun initUmeng()
        /**
         * The GlideUrl is passed to the view so it can load the clinic image in the confirmation
         * dialog along with its name and id.
         */
        fun showCheckClinicDialog(glideUrl: GlideUrl, clinicName: String, clinicId: String)

        fun showError(errorMessage: String)
        fun intentPatient()
        fun intentUserLogin()
        fun intentOperatorLogin()
        fun intentCareArea()
        fun showSearchBarSelectAll()
        fun showPrivacyDisagree()
        /**
         * Both parameters default to null, so a caller can show the dialog without a custom title
         * or without a callback.
         */
        fun showPrivacyPolicyDialog(titleText: String? = null, callback: (() -> Unit)? = null)
        fun verifySuccess()
        fun changeSearchWatcherText(message: String)
    }

    interface Presenter {
        fun onStart()
        fun onStop()

        fun checkLogin(filePath: String)

        fun checkMixPanelServer()

        fun checkPrivacyPolicy()
        fun setPrivacyPolicyAgree(agree: Boolean)

        /**
         * The showCheckClinicDialog flag lets a caller check a clinic either with or without
         * asking the view for confirmation.
         */
        fun checkClinic(clinicId: String, showCheckDialog: Boolean)
        fun checkOperatorAndClinic(clinicId: String, operatorAccount: String)
        fun saveLogin(clinicId: String)
    }
}
