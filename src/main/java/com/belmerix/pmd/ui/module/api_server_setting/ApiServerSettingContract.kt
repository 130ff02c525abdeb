/*
 * Pairs the server-setting screen with its presenter. The presenter pushes the stored domain's
 * parts through the View setters, and saveIP takes the form's values back, with the scheme reduced
 * to an https flag.
 */
package com.belmerix.pmd.ui.module.api_server_setting

interface ApiServerSettingContract {
    interface View {
        fun setScheme(scheme: String)

        fun setCurrentIP(ip: String)

        fun setCurrentPort(port: String)

        fun setCurrentInfix(serverInfix: Boolean)

        fun showSuccess(message: String)

        fun showError(message: String)

        fun goToMedicalLogin()
    }

    interface Presenter {
        fun getCurrentServerDomain()

        fun saveIP(enableHttps: Boolean, ip: String, port: String, enableInfix: Boolean)
    }
}
