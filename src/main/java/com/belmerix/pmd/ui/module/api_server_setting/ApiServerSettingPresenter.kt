/*
 * Presenter for the API server settings screen. It reads the stored server URL from the config
 * repository and splits it into host, infix flag, port and scheme for the view. On save it builds
 * the scheme from the HTTPS switch and hands the fields to ApiServerManager, whose callback
 * reports the result and then sends the view to medical login.
 */
package com.belmerix.pmd.ui.module.api_server_setting

import com.belmerix.bionimeutils.Result
import com.belmerix.network.helper.HttpUrlHelper
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.manager.ApiServerManager

class ApiServerSettingPresenter(
    private val apiServerSettingView: ApiServerSettingContract.View,
    private val configRepository: IConfigRepository,
    private val apiServerManager: ApiServerManager
) : ApiServerSettingContract.Presenter {

    override fun getCurrentServerDomain() {
        val serverConfiguration = configRepository.getServerConfiguration()
        val url = serverConfiguration.serverURL
        val response = HttpUrlHelper.splitDomainResult(url)
        // A missing host or port becomes an empty string, so the view gets a blank field instead
        // of null.
        apiServerSettingView.setCurrentIP(response.uri ?: "")
        apiServerSettingView.setCurrentInfix(response.enableInfix)
        apiServerSettingView.setCurrentPort(response.port ?: "")
        apiServerSettingView.setScheme(response.scheme)
    }

    override fun saveIP(enableHttps: Boolean, ip: String, port: String, enableInfix: Boolean) {
        val schema = if (enableHttps) "https" else "http"
        apiServerManager.saveIP(schema, ip, port, enableInfix) {
            when (it) {
                is Result.Success -> apiServerSettingView.showSuccess("Set API server successful.")
                is Result.Error -> apiServerSettingView.showError(it.exception.message ?: "Unknown Error.")
                else -> {}
            }
            // This runs after every result, including the ignored else branch, so the screen is
            // left even when saving fails.
            apiServerSettingView.goToMedicalLogin()
        }
    }
}
