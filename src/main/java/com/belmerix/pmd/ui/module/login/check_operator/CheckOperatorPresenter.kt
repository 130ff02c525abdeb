/*
 * Drives the operator check screen by starting network checks and turning their asynchronous
 * results into view updates. checkOperator and checkOperatorAndClinic show the shared loading
 * dialog and ask NetworkController to check the account. The outcome comes back later as a
 * NetworkEvent posted on the default EventBus, which onNetworkActionEvent handles on the main
 * thread: it dismisses the dialog and either moves on to operator login or shows an error. onStart
 * must register the presenter before a check is sent, or the result is not received here.
 * checkOperatorAndClinic first logs into the clinic through the config repository and saves the
 * new clinic code before it checks the operator.
 */
package com.belmerix.pmd.ui.module.login.check_operator

import android.content.Intent

import androidx.appcompat.app.AlertDialog

import com.belmerix.bionimedatabase.IDatabaseManager
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.network.NetworkController
import com.belmerix.network.event.NetworkEvent
import com.belmerix.network.helper.WifiConnectHelper
import com.belmerix.pmd.R
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.source.IPreferenceRepository
import com.belmerix.pmd.resource.IResourceService

import kotlin.random.Random

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CheckOperatorPresenter(
    private val view: CheckOperatorContract.View,
    private val networkController: NetworkController,
    private val configRepository: IConfigRepository,
    private val databaseManager: IDatabaseManager,
    private val preferenceRepository: IPreferenceRepository,
    private val resourceService: IResourceService,
    private val wifiConnectHelper: WifiConnectHelper,
    private val loadingDialog: AlertDialog
) : CheckOperatorContract.Presenter {

    companion object {
        @JvmStatic
        private val TAG = CheckOperatorPresenter::class.java.simpleName
    }

    private val randomId = Random.nextLong(1000, 9999)

    /**
     * Asks the default EventBus on every read instead of caching a flag, so repeated onStart or
     * onStop calls neither register twice nor unregister an unregistered subscriber.
     */
    private val eventBusRegistered: Boolean
        get() {
            return EventBus.getDefault().isRegistered(this)
        }

    override fun onStart() {
        if (!eventBusRegistered) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        if (eventBusRegistered) EventBus.getDefault().unregister(this)
        // WifiReceiver

        if (wifiConnectHelper.isReceiverRegister) {
            wifiConnectHelper.unregisterReceiver()
        }
    }

    /**
     * The clinic code comes from the stored clinic configuration, so a prior saveLogin changes
     * which clinic is checked; the dialog shown here is dismissed only in onNetworkActionEvent.
     */
    override fun checkOperator(operator_account: String) {
        loadingDialog.show()
        networkController.checkOperator(
            configRepository.getClinicConfiguration().code,
            operator_account
        )

    }

    override fun getClinicName() {
        view.showUnitTitle(configRepository.getClinicConfiguration().name)
    }

    override fun loadClinicAvatar() {
        val url = networkController.loadClinicAvatar(configRepository.getClinicConfiguration().code)
        view.showUnitImage(url)

    }

    /**
     * The checkbox state becomes the stored keep-login flag, true when checked and false
     * otherwise.
     */
    override fun saveKeepLogin(isChecked: Boolean) {
        if (isChecked) {
            preferenceRepository.saveOperatorLogin(true)
        } else {
            preferenceRepository.saveOperatorLogin(false)
        }
    }

    override fun saveDemoMode(isMmol: Boolean) {
        databaseManager.setConfig(
            "DEVICE_INFO",
            "demo_mode", "1"
        )
    }

    /**
     * Main-thread delivery is needed because every branch touches the dialog or the view. An
     * action that matches none of the four strings is ignored and leaves the loading dialog
     * showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkActionEvent(networkEvent: NetworkEvent) {
        val intent = networkEvent.intent
        var body: Intent? = null
        if (networkEvent.body != null) {
            body = networkEvent.body as Intent
        }

        networkEvent.action?.let {
            when (it) {
                "com.belmerix.network.callback_on_failure" -> {
                    loadingDialog.dismiss()
                    view.showError(
                        resourceService.getString(R.string.please_check_internet_status)
                    )
                }

                "com.belmerix.network.check_operator_success" -> {
                    loadingDialog.dismiss()
                    view.intentOperatorLogin()
                }

                "com.belmerix.network.check_operator_fail" -> {
                    loadingDialog.dismiss()
                    // Selects the whole search text so the user can type another account straight
                    // over the rejected one.
                    view.showSearchViewSelectAll()
                    view.showError(resourceService.getString(R.string.login_fail))
                }

                "com.belmerix.network.check_server_status_wrong" -> {
                    loadingDialog.dismiss()
                    // When the errMsg extra is missing, the early return leaves the dialog
                    // dismissed but shows no message.
                    val errMsg = intent?.getStringExtra(
                        "errMsg"
                    ) ?: return
                    view.showError(errMsg)
                }
            }
        }
    }

    override fun checkOperatorAndClinic(clinicId: String, operatorAccount: String) {
        // Only a Success result saves the clinic and starts the operator check, which then uses
        // clinicId directly rather than reading the configuration back.
        configRepository.clinicLogin(clinicId) { result ->
            when (result) {
                is Result.Success -> {
                    saveLogin(clinicId)
                    loadingDialog.show()
                    networkController.checkOperator(clinicId, operatorAccount)
                }

                is Result.Error -> {
                    view.showError(result.exception.toString())
                }
                else -> {}
            }
        }
    }

    override fun saveLogin(clinicId: String) {
        preferenceRepository.saveMedicalLogin(true)
        // Overwrites the code in the current configuration, so later reads such as checkOperator
        // and loadClinicAvatar use the new clinic.
        configRepository.getClinicConfiguration().let {
            it.code = clinicId
            configRepository.setClinicConfiguration(it) {
                LogUtils.logD(this, "快速切換院區 success")
            }
        }
    }
}
