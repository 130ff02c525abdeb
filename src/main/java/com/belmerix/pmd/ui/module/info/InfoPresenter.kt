/*
 * Maps a tapped entry's string resource id to the matching navigation call on the view.
 */
package com.belmerix.pmd.ui.module.info

import androidx.annotation.StringRes
import com.belmerix.pmd.R

class InfoPresenter(
    val view: InfoContract.View
) : InfoContract.Presenter {

    override fun onInfoMenuClick(@StringRes infoNameRes: Int) {
        // Only the three ids listed in InfoActivity are handled, and any other id throws
        // IllegalStateException.
        when (infoNameRes) {
            R.string.service_agreement_text -> view.openServiceAgreementWebSite()
            R.string.privacy_policy_text -> view.openPrivacyPolicyWebSite()
            R.string.icp -> view.goToICPActivity()
            else -> throw IllegalStateException()
        }
    }

}
