/*
 * Defines both sides of the check-operator screen: the presenter takes lifecycle events and user
 * requests from the activity, and answers through View to show errors, the clinic title and
 * avatar, select the search text, or move on to operator login.
 */
package com.belmerix.pmd.ui.module.login.check_operator

import com.bumptech.glide.load.model.GlideUrl

interface CheckOperatorContract {
    interface View {
        fun showError(errorMessage: String)
        fun intentOperatorLogin()
        fun showUnitTitle(unitTitle: String)
        fun showUnitImage(glideUrl: GlideUrl)
        fun showSearchViewSelectAll()
    }

    interface Presenter {
        fun onStart()
        fun onStop()
        fun getClinicName()
        fun loadClinicAvatar()
        fun checkOperator(operator_account: String)
        fun checkOperatorAndClinic(clinicId: String, operatorAccount: String)
        fun saveKeepLogin(isChecked: Boolean)
        fun saveDemoMode(isMmol: Boolean)
        fun saveLogin(clinicId: String)
    }
}
