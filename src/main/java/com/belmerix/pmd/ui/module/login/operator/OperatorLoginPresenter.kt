/*
 * Presenter for the operator login screen. On construction it asks the database for the operator
 * stored as the checked account. That result arrives as a sticky DBEvent, which fills
 * operatorEntity and drives the operator info and avatar shown by the view. login sends the
 * credentials with a persisted device UUID through the network controller, and the outcome comes
 * back as a NetworkEvent on the main thread. On success it loads clinic info, syncs the latest
 * period, records the current operator, navigates by the care-area search option and re-saves the
 * API server address if the clinic URL or port changed; onStart and onStop bracket all event
 * delivery.
 */
package com.belmerix.pmd.ui.module.login.operator

import android.util.Log

import androidx.appcompat.app.AlertDialog

import com.belmerix.bionimedatabase.IDatabaseManager
import com.belmerix.bionimedatabase.data.model.OperatorEntity
import com.belmerix.bionimedatabase.event.DBEvent
import com.belmerix.bionimedatabase.event.action.DatabaseAction
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.network.NetworkController
import com.belmerix.network.event.NetworkEvent
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.R
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.period.IPeriodRepository
import com.belmerix.pmd.data.source.IPreferenceRepository
import com.belmerix.pmd.data.type.PatientSearchType
import com.belmerix.pmd.manager.ApiServerManager
import com.belmerix.pmd.resource.IResourceService
import com.umeng.analytics.MobclickAgent

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OperatorLoginPresenter(
    internal val operatorLoginView: OperatorLoginContract.View,
    private val databaseManager: IDatabaseManager,
    private val networkController: NetworkController,
    private val preferenceRepository: IPreferenceRepository,
    private val configRepository: IConfigRepository,
    private val clinicConfig: ClinicConfig,
    private val resourceService: IResourceService,
    private val periodRepository: IPeriodRepository,
    private val apiServerManager: ApiServerManager,
    private val loadingDialog: AlertDialog
) : OperatorLoginContract.Presenter {

    /**
     * Assigned only in onDBActionEvent, while login and saveLoginSuccess read it, so the operator
     * event must be handled before login is called; reading a lateinit property earlier throws.
     */
    private lateinit var operatorEntity: OperatorEntity

    init {
        // The lookup is asynchronous and runs before onStart registers with the bus; the result
        // still reaches this presenter because onDBActionEvent subscribes as sticky.
        getCheckedOperator()
    }

    private fun getCheckedOperator() {
        // When no account is stored under LOGIN_INFO / checked_operator, the lookup is made with
        // the account "none".
        val account = databaseManager.getConfig("LOGIN_INFO", "checked_operator", "none")
        databaseManager.getOperator(account)
    }

    /**
     * Checked first by onStart and onStop, because EventBus throws when the same subscriber is
     * registered twice, so repeated lifecycle calls stay harmless.
     */
    private fun checkEventBusRegistored(): Boolean {
        return EventBus.getDefault().isRegistered(this)
    }

    override fun onStart() {
        if (!checkEventBusRegistored()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        if (checkEventBusRegistored()) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun login(password: String) {
        val account = operatorEntity.account
        if (account != null) {
            loadingDialog.show()

            // The UUID is created once as a random UUID string with the current epoch milliseconds
            // appended. It is stored under login / UUID so that every later login reuses the same
            // value.
            var UUID = configRepository.getConfig("login", "UUID")
            if (UUID == null) {
                UUID = java.util.UUID.randomUUID().toString() + Calendar.getInstance().timeInMillis
                networkController.operatorLogin(
                    clinicConfig.code,
                    account,
                    password,
                    UUID,
                    "1.0.6.31"
                )
                // Stored right after the request is sent, whatever the login outcome turns out to
                // be.
                configRepository.setConfig("login", "UUID", UUID)
            } else {
                networkController.operatorLogin(
                    clinicConfig.code,
                    account,
                    password,
                    UUID,
                    "1.0.6.31"
                )
            }


        }
    }

    /**
     * Each handled action dismisses the loading dialog opened by login; any other action leaves
     * the dialog showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkActionEvent(networkEvent: NetworkEvent) {
        val intent = networkEvent.intent

        when (networkEvent.action) {
            "com.belmerix.network.operator_login_success" -> {
                loadingDialog.dismiss()
                getClinicInfo()
            }
            "com.belmerix.network.operator_login_fail" -> {
                loadingDialog.dismiss()
                operatorLoginView.showError(resourceService.getString(R.string.login_fail))
            }
            "com.belmerix.network.callback_on_failure" -> {
                loadingDialog.dismiss()
                operatorLoginView.showError(resourceService.getString(R.string.please_check_internet_status))
            }
            "com.belmerix.network.check_server_status_wrong" -> {
                loadingDialog.dismiss()
                // Server-status errors carry their message in the "errMsg" extra; when that extra
                // is absent, no error is shown.
                val errMsg = intent!!.getStringExtra("errMsg")
                errMsg?.let {
                    operatorLoginView.showError(errMsg)
                }
            }
        }
    }

    /**
     * Sticky delivery lets an event posted before registration still arrive once onStart
     * registers. deleteSticky stops the same operator event from being delivered again on the next
     * registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDBActionEvent(dbEvent: DBEvent) {
        Log.e(TAG, "onDBActionEvent: ")
        when (dbEvent.action) {
            DatabaseAction.GET_OPERATOR_DATA -> {
                val operatorEntity = dbEvent.`object` as OperatorEntity
                this.operatorEntity = operatorEntity
                dbEvent.deleteSticky()
                operatorLoginView.showOperatorInfo(
                    operatorEntity.name,
                    getOperatorIdentity(operatorEntity.identity),
                    clinicConfig.name
                )
                val account = operatorEntity.account
                loadOperatorAvatar(account)
            }
        }
    }

    /**
     * Stores the server ID as the current operator before navigating. A search option equal to the
     * CAREAREA value opens the care area screen, and one equal to PATIENTLIST opens the patient
     * event screen; a null or any other value leaves the user here.
     */
    private fun saveLoginSuccess() {
        configRepository.setCurrentOperatorId(operatorEntity.serverID)
        // The analytics sign-in is recorded only in builds where IS_CHINA is set.
        if (BuildConfig.IS_CHINA) {
            MobclickAgent.onProfileSignIn(operatorEntity.serverID)
        }
        val searchOption = configRepository.getCareAreaConfiguration().patientSearchOption
        val careAreaSearchOption = PatientSearchType.CAREAREA.value
        val patientSearchOption = PatientSearchType.PATIENTLIST.value

        if (searchOption != null) {
            if (searchOption == careAreaSearchOption) {
                operatorLoginView.goToCareAreaActivity()
            } else if (searchOption == patientSearchOption) {
                operatorLoginView.goToPatientEventActivity()
            }
        }
    }

    private fun getClinicInfo() {
        // Read before loadClinicInfo so the values it refreshes can be compared with the earlier
        // ones afterwards.
        val orgIP = configRepository.getClinicConfiguration().url
        val orgPort = configRepository.getClinicConfiguration().port

        configRepository.loadClinicInfo(clinicConfig.code) { result ->
            when (result) {
                is Result.Success -> {
                    // The period sync is started without waiting for it; if it fails, an error is
                    // shown, but navigation in saveLoginSuccess has already gone ahead.
                    getPeriodInfo(clinicConfig.code)
                    saveLoginSuccess()
                    val ip = configRepository.getClinicConfiguration().url
                    val port = configRepository.getClinicConfiguration().port

                    LogUtils.logD(this, "重設server 原url:$orgIP 新url:$ip")

                    // The address is saved only when the URL or the port differs from before, and
                    // the port is passed as a string.
                    if (orgIP != ip || orgPort != port) {
                        apiServerManager.saveIpFromServer(ip, port.toString()) {
                            when (it) {
                                is Result.Success -> { /* nothing to do */
                                }
                                is Result.Error -> operatorLoginView.showError(it.exception.toString())
                                else -> {}
                            }
                        }
                    }
                }
                is Result.Error -> operatorLoginView.showError(resourceService.getString(R.string.get_clinic_info_fail))
                else -> {}
            }
        }
    }

    private fun getPeriodInfo(clinicId: String) {
        periodRepository.getLatestPeriod(clinicId) { result ->
            when (result) {
                is Result.Success -> LogUtils.logD(this, "Sync Latest Period Success")
                is Result.Error -> operatorLoginView.showError(result.exception.message.toString())
                else -> {}
            }
        }
    }

    /**
     * Identity codes 1 to 8 map to profession labels; any other code, for example 0 or 9, gives
     * "Not Define".
     */
    private fun getOperatorIdentity(identityCode: Int): String {
        return when (identityCode) {

            1 -> resourceService.getString(R.string.glucose_management_profession_type1)
            2 -> resourceService.getString(R.string.glucose_management_profession_type2)
            3 -> resourceService.getString(R.string.glucose_management_profession_type3)
            4 -> resourceService.getString(R.string.glucose_management_profession_type4)
            5 -> resourceService.getString(R.string.glucose_management_profession_type5)
            6 -> resourceService.getString(R.string.glucose_management_profession_type6)
            7 -> resourceService.getString(R.string.glucose_management_profession_type7)
            8 -> resourceService.getString(R.string.glucose_management_profession_type8)
            else -> {
                "Not Define"
            }
        }
    }

    private fun loadOperatorAvatar(account: String) {
        // Passes the view whatever the network controller returns for this clinic code and
        // account.
        operatorLoginView.showOperatorImage(networkController.loadOperatorAvatar(clinicConfig.code, account))
    }

    override fun saveKeepLogin(isChecked: Boolean) {
        // Stores the keep-login choice exactly as it was checked.
        if (isChecked) preferenceRepository.saveOperatorLogin(true) else preferenceRepository.saveOperatorLogin(false)
    }

    companion object {
        private const val TAG = "OperatorLoginPresenter"
    }
}
