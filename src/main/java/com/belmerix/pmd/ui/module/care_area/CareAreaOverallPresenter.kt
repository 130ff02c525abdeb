/*
 * Presents the care-area overview screen by running use cases and repository calls and passing
 * their results to CareAreaOverallActivity. Each presenter method starts one asynchronous call and
 * reacts in its callback with view calls. The presenter shares clinicConfig and currentOperator
 * between methods, and preferenceRepository's operator-login flag links logout to the auto-login
 * check. The APK download is two-step: prepareToStartDownloadAPK sets up the shared
 * DownloadService, then the view starts the download. The presenter also implements
 * IResourceService by forwarding every call to the injected resourceService.
 */
package com.belmerix.pmd.ui.module.care_area

import android.content.Context

import com.belmerix.bionimedatabase.data.model.OperatorEntity
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutilsandroid.logD
import com.belmerix.bionimeutilsandroid.logE
import com.belmerix.bionimeutilsandroid.downloadservice.parser.DownloadFileUrlParser
import com.belmerix.downloadlibrary.DownloadService
import com.belmerix.network.NetworkController
import com.belmerix.network.helper.NetworkInfoHelper
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.R
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.source.IPreferenceRepository
import com.belmerix.pmd.data.usecase.invoke
import com.belmerix.pmd.data.usecase.care_area.LoadCareAreaOverallParameters
import com.belmerix.pmd.data.usecase.care_area.LoadCareAreaOverallUseCase
import com.belmerix.pmd.data.usecase.check_update.CheckLastUpdateUseCase
import com.belmerix.pmd.data.usecase.current_task.GetCurrentOperatorUseCase
import com.belmerix.pmd.manager.ApiServerManager
import com.belmerix.pmd.resource.IResourceService
import com.umeng.analytics.MobclickAgent

class CareAreaOverallPresenter(
    private val view: CareAreaOverallActivity,
    private val getCurrentOperatorUseCase: GetCurrentOperatorUseCase,
    private val loadCareAreaOverallUseCase: LoadCareAreaOverallUseCase,
    private val configRepository: IConfigRepository,
    private val preferenceRepository: IPreferenceRepository,
    private val networkController: NetworkController,
    private val networkInfoHelper: NetworkInfoHelper,
    private val resourceService: IResourceService,
    private val checkLastUpdateUseCase: CheckLastUpdateUseCase,
    private val apiServerManager: ApiServerManager
) : CareAreaOverallContract.Presenter, IResourceService {

    /**
     * Read once at construction; its clinic code keys the overview load, the avatar URL and the
     * clinic-info reload.
     */
    private val clinicConfig: ClinicConfig = configRepository.getClinicConfiguration()
    /**
     * Set only when getOperator succeeds, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentOperator: OperatorEntity

    override fun getOverallData() {
        // The retry timer is armed before the load starts, so it runs whatever the result is.
        view.setRetryTimer()
        loadCareAreaOverallUseCase.invoke(
            LoadCareAreaOverallParameters(
                clinicCode = clinicConfig.code,
                operatorId = configRepository.getCurrentOperatorId()
            )
        ) {
            // Any Result case other than Success or Error is ignored.
            when (it) {
                is Result.Success -> {
                    view.setOverallData(list = it.value.careAreaDataList)
                    // Only the success path hides the loading dialog; the error path only calls
                    // showError.
                    view.hideLoadingDialog()
                    view.setHiAndLoFilter(
                        hiFilter = it.value.hiFilter,
                        loFilter = it.value.loFilter
                    )
                }

                is Result.Error -> view.showError(exception = it.exception)
                else -> {}
            }
        }
    }

    override fun getOperator() {
        getCurrentOperatorUseCase.invoke {
            if (it is Result.Success) {
                currentOperator = it.value
                view.setOperator(currentOperator.name)
                view.showOperatorAvator(
                    glideUrl = networkController.loadOperatorAvatar(
                        clinicConfig.code,
                        currentOperator.account
                    )
                )
            } else if (it is Result.Error) {
                // A missing message is logged as an empty string rather than skipped.
                logD(it.exception.message ?: "")
                // Any failure to get the current operator signs the user out and sends them to
                // login.
                logout()
            }
        }
    }

    override fun logout() {
        // Clearing this flag makes later checkIsOperatorAutoLogin calls do nothing.
        preferenceRepository.saveOperatorLogin(false)
        view.goToLogin()
        MobclickAgent.onProfileSignOff()
    }

    override fun checkLastUpdate() {
        // Runs only in release builds where BuildConfig.IS_CHINA is true; other builds never query
        // the update service.
        configRepository.getLastCheckUpdateDate { lastCheckTime ->
            if (BuildConfig.IS_CHINA && BuildConfig.BUILD_TYPE == "release") {
                // Not past day
                if (!DateFormatUtils.checkIsPastDate(lastCheckTime, DateFormatUtils.getCurrentDate(), "yyyyMMdd")) {
                    // With the "yyyyMMdd" pattern, a check stored earlier the same day is not
                    // past, so the update check runs at most once per calendar day.
                    return@getLastCheckUpdateDate
                }
                // When offline, the check is skipped without any message.
                if (networkInfoHelper.isOnline()) {
                    checkLastUpdateUseCase.invoke(
                        CheckLastUpdateUseCase.CheckLastUpdateUseCaseParameter(
                            BuildConfig.VERSION_NAME
                        )
                    )
                }
            }
        }
    }

    override fun checkIsOperatorAutoLogin() {
        if (preferenceRepository.isOperatorLogin()) {
            // The old url and port are captured before the reload so the callback can tell whether
            // they changed.
            val currentUrl = configRepository.getClinicConfiguration().url
            val currentPort = configRepository.getClinicConfiguration().port
            configRepository.loadClinicInfo(clinicId = clinicConfig.code) {
                if (it is Result.Success) {
                    val newUrl = configRepository.getClinicConfiguration().url
                    val newPort = configRepository.getClinicConfiguration().port

                    // Save the server address again when the clinic's url or port changed
                    if (newUrl != currentUrl || newPort != currentPort) {
                        // The port is converted to a String for saveIpFromServer; only a failure
                        // is reported, and success needs no view update.
                        apiServerManager.saveIpFromServer(newUrl, newPort.toString()) { serverIp ->
                            if (serverIp is Result.Error) {
                                view.showError(serverIp.exception)
                            }
                        }
                    }
                } else if (it is Result.Error) {
                    // The repository's own exception is dropped and replaced by a localized
                    // generic message.
                    view.showError(Exception(getString(R.string.get_clinic_info_fail)))
                }
            }
        }
    }

    override fun prepareToStartDownloadAPK(apkLink: String) {
        if (networkInfoHelper.isOnline()) {
            val apkFileName = "app-china-gp942-release.apk"
            // DownloadService is configured through static calls, so this setup replaces any
            // earlier URL, file name and callbacks.
            DownloadService.init(DownloadFileUrlParser(apkLink), apkFileName)
            DownloadService.setOnDownloadSuccess(this::onDownloadSuccess)
            DownloadService.setOnDownloadFail(this::onDownloadFail)
            view.readyToDownload()
        } else {
            view.showMessage(getString(R.string.please_check_connection_status))
        }
    }

    /**
     * Uses the DownloadService setup from prepareToStartDownloadAPK, so it must be called after
     * it.
     */
    override fun prepareToDownloadAPKAgain() {
        if (networkInfoHelper.isOnline()) {
            view.readyToDownload()
        } else {
            view.showMessage(getString(R.string.please_check_connection_status))
        }
    }

    private fun onDownloadSuccess() {
        view.downloadSuccess()
    }

    private fun onDownloadFail(errorCode: Int) {
        // The error code is only logged; the user is offered a retry whatever the code is.
        logE(errorCode.toString())
        view.showReDownloadDialog()
    }

    override fun checkPrivacyPolicy() {
        configRepository.getPrivacyPolicyChecked {
            // The dialog shows only while the stored flag is false.
            if (!it) {
                view.showPrivacyPolicyDialog()
            }
        }
    }

    override fun setPrivacyPolicyAgree(agree: Boolean) {
        // The callback is empty, so a failed save is not reported.
        configRepository.setPrivacyPolicyChecked(agree) {}
    }

    override fun getColor(resColor: Int): Int = resourceService.getColor(resColor)

    override fun getString(res: Int) = resourceService.getString(res)

    override fun getString(resId: Int, vararg formatArgs: Any?) =
        resourceService.getString(resId, *formatArgs)

    /**
     * Forwards the context to resourceService, which backs the getString and getColor overrides.
     */
    override fun init(context: Context) {
        resourceService.init(context)
    }
}
