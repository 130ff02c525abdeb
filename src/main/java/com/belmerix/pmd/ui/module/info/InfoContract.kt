/*
 * Pairs the info screen's view and presenter: the presenter receives a tapped entry's string id,
 * and the view carries out the navigation.
 */
package com.belmerix.pmd.ui.module.info

import androidx.annotation.StringRes

interface InfoContract {

    interface View {

        fun openPrivacyPolicyWebSite()

        fun openServiceAgreementWebSite()

        fun goToICPActivity()

    }

    interface Presenter {

        fun onInfoMenuClick(@StringRes infoNameRes: Int)

    }

}
