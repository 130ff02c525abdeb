/*
 * Defines the MVP contract for the care area overview screen. The presenter loads operator
 * details, overall data, privacy-policy state and update checks, and pushes the results back
 * through the View callbacks. These callbacks also carry the app-update flow, from the new-version
 * dialog through loading, retry and re-download prompts to download success.
 */
package com.belmerix.pmd.ui.module.care_area

import com.belmerix.network.model.careArea.HiOrLoFilter
import com.belmerix.pmd.ui.adapter.CareAreaData
import com.bumptech.glide.load.model.GlideUrl

interface CareAreaOverallContract {
    interface View {
        fun setOperator(operatorName: String)

        fun setOverallData(list: List<CareAreaData>)

        /**
         * The avatar is passed as a GlideUrl rather than a string, so the view can load it
         * directly with Glide.
         */
        fun showOperatorAvator(glideUrl: GlideUrl)

        fun goToLogin()

        fun showPrivacyPolicyDialog()

        fun showPrivacyDisagree()

        fun showMessage(msg: String)

        fun showError(exception: Exception)

        fun showFindNewVersionDialog(versionName: String, apkLink: String)

        fun showReDownloadDialog()

        fun setRetryTimer()

        fun showLoadingDialog()

        fun readyToDownload()

        fun downloadSuccess()

        fun hideLoadingDialog()

        /**
         * Both thresholds arrive in one call, so the view always updates them together.
         */
        fun setHiAndLoFilter(hiFilter: HiOrLoFilter, loFilter: HiOrLoFilter)
    }

    interface Presenter {
        fun getOperator()

        fun checkIsOperatorAutoLogin()

        fun checkPrivacyPolicy()

        fun checkLastUpdate()

        fun getOverallData()

        fun logout()

        fun prepareToStartDownloadAPK(apkLink: String)

        fun setPrivacyPolicyAgree(agree: Boolean)

        fun prepareToDownloadAPKAgain()
    }
}
