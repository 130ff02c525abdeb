/*
 * Defines the login view and presenter pair. The presenter receives lifecycle calls, keep-login
 * toggles and the password, and drives the view to show operator details or errors, or to navigate
 * onward.
 */
package com.belmerix.pmd.ui.module.login.operator

import com.bumptech.glide.load.model.GlideUrl

interface OperatorLoginContract {
  interface View {

    fun showOperatorImage(glideUrl: GlideUrl)

    fun showOperatorInfo(
      operatorName: String,
      operatorIdentity: String,
      unit: String
    )

    fun goToPatientEventActivity()

    fun goToCareAreaActivity()

    fun showError(errorMessage: String)

  }

  interface Presenter {

    fun onStart()

    fun onStop()

    fun saveKeepLogin(isChecked: Boolean)

    fun login(password: String)
  }
}
