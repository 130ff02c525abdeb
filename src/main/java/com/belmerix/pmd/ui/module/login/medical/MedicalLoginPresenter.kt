/*
 * Drives the clinic-and-operator login screen: it chooses the start route, verifies clinic IDs
 * through the config repository, stores the clinic code and reacts to asynchronous results.
 * Operator checks and stored-operator loads do not return values; their outcomes arrive as
 * EventBus events handled by the two subscriber methods. Those events are only received between
 * onStart and onStop. A loaded operator sets the current operator ID, fetches the latest period
 * and opens either the care-area or the patient screen. A separate path reads the privacy-policy
 * flag and picks the analytics server region.
 */
package com.belmerix.pmd.ui.module.login.medical

import com.belmerix.bionimedatabase.IDatabaseManager
import com.belmerix.bionimedatabase.data.model.OperatorEntity
import com.belmerix.bionimedatabase.event.DBEvent
import com.belmerix.bionimedatabase.event.action.DatabaseAction
import com.belmerix.bionimeutils.Logger
import com.belmerix.bionimeutils.Result
import com.belmerix.network.NetworkController
import com.belmerix.network.event.NetworkEvent
import com.belmerix.network.helper.WifiConnectHelper
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.R
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.period.IPeriodRepository
import com.belmerix.pmd.data.source.IPreferenceRepository
import com.belmerix.pmd.data.type.PatientSearchType
import com.belmerix.pmd.helper.MixPanelServer
import com.belmerix.pmd.resource.ResourceService
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MedicalLoginPresenter(
    private val view: MedicalLoginContract.View,
    private val preferenceRepository: IPreferenceRepository,
    private val configRepository: IConfigRepository,
    private val databaseManager: IDatabaseManager,
    private val networkController: NetworkController,
    private val resourceService: ResourceService,
    private val wifiConnectHelper: WifiConnectHelper,
    private val periodRepository: IPeriodRepository
) : MedicalLoginContract.Presenter {

    private var clinicId: String? = null

    /**
     * Set only when a GET_OPERATOR_DATA database event arrives.
     */
    private var operatorEntity: OperatorEntity? = null

    /**
     * Read from the default EventBus on each access, so onStart and onStop can be called
     * repeatedly without registering the same subscriber twice, which EventBus rejects.
     */
    private val eventBusRegistered: Boolean
        get() = EventBus.getDefault().isRegistered(this)

    override fun onStart() {
        if (!eventBusRegistered) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        if (eventBusRegistered) EventBus.getDefault().unregister(this)
        if (wifiConnectHelper.isReceiverRegister) wifiConnectHelper.unregisterReceiver()
    }

    /**
     * The operator flag is checked first, so when both flags are stored the saved operator is
     * resumed and the user-login screen is never opened.
     */
    override fun checkLogin(filePath: String) {
        val isMedicalLogin = preferenceRepository.isMedicalLogin()
        val isOperatorLogin = preferenceRepository.isOperatorLogin()

        if (isOperatorLogin) {
            saveOperatorData()
            return
        }

        // When neither flag is set, the log files under filePath are removed and the view is not
        // navigated.
        if (isMedicalLogin) view.intentUserLogin()
        else checkExpiredFile(filePath)
    }

    /**
     * The view hears of success only from the callback, after the clinic configuration carrying
     * the new code has been stored.
     */
    override fun saveLogin(clinicId: String) {
        this.clinicId = clinicId
        preferenceRepository.saveMedicalLogin(true)
        val clinicConfiguration = configRepository.clinicConfiguration
        clinicConfiguration.code = clinicId
        configRepository.setClinicConfiguration(clinicConfiguration) {
            view.verifySuccess()
        }
    }

    /**
     * With showCheckDialog true the user confirms a dialog showing the clinic avatar and the name
     * read after login succeeds; with false the login is saved at once.
     */
    override fun checkClinic(clinicId: String, showCheckDialog: Boolean) {
        this.clinicId = clinicId
        configRepository.clinicLogin(clinicId) {
            when (it) {
                is Result.Success -> {
                    val clinicImageUrl = networkController.loadClinicAvatar(clinicId)
                    if (showCheckDialog)
                        view.showCheckClinicDialog(clinicImageUrl, configRepository.clinicConfiguration.name, clinicId)
                    else
                        saveLogin(clinicId)
                }
                is Result.Error -> {
                    // On an unknown ID the search text is selected and its hint changed, so the
                    // user can type a new ID over it.
                    view.showSearchBarSelectAll()
                    val errorMessage = resourceService.getString(R.string.unrecognized_id)
                    view.showError(errorMessage)
                    val searchText = resourceService.getString(R.string.try_again)
                    view.changeSearchWatcherText(searchText)
                }
                else -> {}
            }
        }
    }

    /**
     * The operator check starts only after the clinic login succeeds, and saveLogin also runs, so
     * verifySuccess can fire before the operator result arrives.
     */
    override fun checkOperatorAndClinic(clinicId: String, operatorAccount: String) {
        configRepository.clinicLogin(clinicId) {
            when (it) {
                is Result.Success -> {
                    saveLogin(clinicId)
                    networkController.checkOperator(clinicId, operatorAccount)
                }
                is Result.Error -> view.showError(it.exception.toString())
                else -> {}
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkActionEvent(networkEvent: NetworkEvent) {
        val intent = networkEvent.intent
        // Actions not listed here are ignored.
        when (networkEvent.action) {
            "com.belmerix.network.check_operator_fail" -> {
                checkOperatorFail()
            }
            "com.belmerix.network.check_operator_success" -> view.intentOperatorLogin()
            "com.belmerix.network.check_server_status_wrong" -> {
                // If the intent or its errMsg extra is missing, no error is shown.
                intent?.getStringExtra("errMsg")?.let { view.showError(it) }
            }
            "com.belmerix.network.callback_on_failure" -> {
                val errorMsg = resourceService.getString(R.string.please_check_internet_status)
                view.showError(errorMsg)
            }
        }
    }

    /**
     * Sticky delivery lets an event posted before onStart registers still reach this method, and
     * deleteSticky stops it from being delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDBEventAction(dbEvent: DBEvent) {
        when (dbEvent.action) {
            DatabaseAction.GET_OPERATOR_DATA -> {
                // The cast throws if the event object is not an OperatorEntity.
                operatorEntity = dbEvent.`object` as OperatorEntity
                dbEvent.deleteSticky()
                // A null entity or serverID is stored as an empty operator ID.
                configRepository.currentOperatorId = operatorEntity?.serverID ?: ""
                getPeriodInfo(configRepository.clinicConfiguration.code)
                if (BuildConfig.IS_CHINA) operatorEntity?.let { MobclickAgent.onProfileSignIn(it.serverID) }

                // If the search option matches neither type, the screen stays where it is.
                when (configRepository.careAreaConfiguration.patientSearchOption) {
                    PatientSearchType.CAREAREA.value -> view.intentCareArea()
                    PatientSearchType.PATIENTLIST.value -> view.intentPatient()
                }
            }
        }
    }

    override fun checkMixPanelServer() {
        // The EU server is chosen if "eu" appears anywhere in the URI, not only as a host label;
        // otherwise US is used.
        val server = with(configRepository.serverConfiguration.serverUri) {
            if (contains("eu")) MixPanelServer.EU
            else MixPanelServer.US
        }
        view.initMixPanel(server)
    }

    override fun checkPrivacyPolicy() {
        configRepository.getPrivacyPolicyChecked {
            // An earlier stored acceptance proceeds to analytics setup instead of the policy dialog.
            if (it) checkMixPanelServer()
            else view.showPrivacyPolicyDialog()
        }
    }

    override fun setPrivacyPolicyAgree(agree: Boolean) {
        // The empty callback means nothing proceeds after the choice is stored.
        configRepository.setPrivacyPolicyChecked(agree) {}
    }

    private fun saveOperatorData() {
        // Falls back to "none" when no operator was stored; the operator loaded by getOperator
        // comes back through onDBEventAction.
        val careOperatorId = databaseManager.getConfig(
            "LOGIN_INFO",
            "checked_operator",
            "none"
        )
        databaseManager.getOperator(careOperatorId)
    }

    private fun checkOperatorFail() {
        val errorMessage = resourceService.getString(R.string.login_fail)
        view.showError(errorMessage)
    }

    private fun getPeriodInfo(clinicId: String) {
        // A successful result is not used here; only errors reach the view.
        periodRepository.getLatestPeriod(clinicId) {
            when (it) {
                is Result.Error -> view.showError(it.exception.message.toString())
                else -> {}
            }
        }
    }

    /**
     * Removes the log files under the given path
     */
    private fun checkExpiredFile(filePath: String) {
        Logger.removeAllFile(filePath)
    }

}
