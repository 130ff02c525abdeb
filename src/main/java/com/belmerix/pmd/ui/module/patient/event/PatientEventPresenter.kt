/*
 * Drives the patient list screen: it loads the signed-in operator, shows the locally stored
 * patients, syncs the patient list with the server and reports sync progress to the view. A small
 * set of shared fields ties the steps together. isCheckStatus holds the hospitalized-only filter
 * and decides which search runs. keyword holds the last search text and is reused when sync
 * results arrive. syncPatientResult keeps the latest sync state and blocks a second sync while one
 * reports Loading. initOperatorData must succeed before anything reads operatorEntity. The same
 * presenter also persists the grid or list layout, checks for app updates, drives APK download
 * callbacks, handles auto-login server changes and handles privacy policy consent.
 */
package com.belmerix.pmd.ui.module.patient.event

import android.os.PowerManager
import com.belmerix.bionimedatabase.IDatabaseManager
import com.belmerix.bionimedatabase.data.model.OperatorEntity
import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.bionimeutilsandroid.downloadservice.parser.DownloadFileUrlParser
import com.belmerix.downloadlibrary.DownloadService
import com.belmerix.network.INetworkController
import com.belmerix.network.helper.NetworkInfoHelper
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.R
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.modles.ICurrentTask
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.source.IPreferenceRepository
import com.belmerix.pmd.data.usecase.invoke
import com.belmerix.pmd.data.usecase.check_update.CheckLastUpdateUseCase
import com.belmerix.pmd.data.usecase.current_task.GetCurrentOperatorUseCase
import com.belmerix.pmd.data.usecase.patient_event.DifferenceSetPatientPage
import com.belmerix.pmd.data.usecase.patient_event.DifferenceSetPatientSyncParameters
import com.belmerix.pmd.data.usecase.patient_event.DifferenceSetPatientSyncUseCase
import com.belmerix.pmd.data.usecase.patient_event.GetHospitalizedStatusParameters
import com.belmerix.pmd.data.usecase.patient_event.GetHospitalizedStatusUseCase
import com.belmerix.pmd.data.usecase.patient_event.GetPatientListUseCase
import com.belmerix.pmd.data.usecase.patient_event.GetPatientListUseCaseParameters
import com.belmerix.pmd.data.usecase.patient_event.SetHospitalizedStatusParameters
import com.belmerix.pmd.data.usecase.patient_event.SetHospitalizedStatusUseCase
import com.belmerix.pmd.manager.ApiServerManager
import com.belmerix.pmd.resource.IResourceService
import com.umeng.analytics.MobclickAgent

class PatientEventPresenter(
    private  val patientEventView: PatientEventContract.View,
    private val databaseManager: IDatabaseManager,
    private val preferenceRepository: IPreferenceRepository,
    private val configRepository: IConfigRepository,
    private val getCurrentOperatorUseCase: GetCurrentOperatorUseCase,
    private val checkLastUpdateUseCase: CheckLastUpdateUseCase,
    private val getPatientListUseCase: GetPatientListUseCase,
    private val getHospitalizedPatientStatusUseCase: GetHospitalizedStatusUseCase,
    private val setHospitalizedStatusUseCase: SetHospitalizedStatusUseCase,
    private val differenceSetPatientSyncUseCase: DifferenceSetPatientSyncUseCase,
    private val networkController: INetworkController,
    private val networkInfoHelper: NetworkInfoHelper,
    private val clinicConfig: ClinicConfig,
    private val currentTask: ICurrentTask,
    resourceService: IResourceService,
    private val apiServerManager: ApiServerManager,
    private val powerManager: PowerManager
):PatientEventContract.Presenter, IResourceService by resourceService {
    /**
     * Copies the persisted hospitalized-only flag into isCheckStatus, which the filter routing,
     * initial load and checkbox state all read afterwards.
     */
    override fun getHospitalizedStatus() {
        getHospitalizedPatientStatusUseCase(GetHospitalizedStatusParameters(Unit)){ getStatus ->
            this.isCheckStatus = getStatus
        }
    }

    /**
     * Persists the new flag, and only when that succeeds re-reads it and reruns the current search
     * so the list matches the checkbox; on failure the list and flag stay as they were.
     */
    override fun setHospitalizedStatus(isCheck: Boolean,keyword: String) {
        setHospitalizedStatusUseCase(SetHospitalizedStatusParameters(isCheck)) {
            if (it) {
                getHospitalizedStatus()
                switchNowPatientFilter(keyword)
            }
        }
    }

    /**
     * Routes one keyword to either the hospitalized-only query or the full patient query,
     * depending on the stored filter flag.
     */
    override fun switchNowPatientFilter(keyword: String) {
        if (isCheckStatus) {
            searchHospitalizedPatientWithFilter(keyword)
        } else {
            searchPatientWithFilter(keyword)
        }
    }

    override fun setQRcodeScanningPatientsStatus(isScanning: Boolean) {
         isQRCodeScanStatus = isScanning
    }

    /**
     * QR scan mode takes precedence over the hospitalized filter and passes isQrCodeScan = true,
     * so a scan that matches exactly one patient opens that patient directly.
     */
    override fun switchNowPatientFilterCheckQRcode(keyword: String) {
        getHospitalizedStatus()
        if (isQRCodeScanStatus){
            searchPatientWithFilter(keyword,isQRCodeScanStatus)
        }else{
            if (isCheckStatus) {
                searchHospitalizedPatientWithFilter(keyword)
            } else {
                searchPatientWithFilter(keyword)
            }
        }


    }

    companion object {
        private const val TAG = "PatientEventPresenter"
    }

    /**
     * Assigned only when the operator load succeeds in initOperatorData; the avatar and identity
     * helpers read it, so they must run after that assignment.
     */
    private lateinit var operatorEntity: OperatorEntity
    private var clinicID: String? = null
    /**
     * Starts as Success with page 0 of 0, so the first syncPatientList call is not blocked and
     * checkPrevResultFinish treats the initial state as finished. A Loading value marks a sync in
     * progress.
     */
    private var syncPatientResult: Result<DifferenceSetPatientPage> =
        Result.Success(DifferenceSetPatientPage(0, 0))
    private var isGrid: Boolean = false
    /**
     * Null until the first filtered search; the sync handlers reuse it through orEmpty(), so a
     * refresh keeps the user's current search.
     */
    private var keyword: String? = null
    /**
     * The last list handed to the view; switchList and setRecycleView rebuild the RecyclerView
     * from it without querying again.
     */
    private var patientEntityList: List<PatientEntity> = listOf()
    private var isCheckStatus: Boolean = false
    private var isQRCodeScanStatus: Boolean = false

    /**
     * On success it fills the operator header, restores the filter and layout flags, then shows
     * local patients. If the operator cannot be loaded, the presenter logs out.
     */
    override fun initOperatorData() {
        clinicID = clinicConfig.code
        getCurrentOperatorUseCase {
            if (it is Result.Success) {

                operatorEntity = it.value
                patientEventView.showOperatorName(operatorEntity.name.orEmpty())
                patientEventView.showOperatorIdentityInfo(loadOperatorIdentityInFo())
                loadOperatorAvatar()
                getHospitalizedStatus()
                setGridFlag()
                patientEventView.setCheckBox(isCheckStatus)
                loadLocalPatientList()
            } else if (it is Result.Error) {
                LogUtils.logD(this, it.exception.message.orEmpty())
                logout()
            }
        }
    }

    /**
     * Shows local data first, then starts a plain sync (not the collect flow), which refreshes the
     * same list when results arrive.
     */
    override fun initPatientData() {
        getHospitalizedStatus()
        setGridFlag()
        patientEventView.setCheckBox(isCheckStatus)
        loadLocalPatientList()
        syncPatientList(false)
    }

    /**
     * An empty stored response time is treated as "never synced". An offline manual refresh
     * reports failure and resets progress to 0. Every other case, including offline startup after
     * an earlier sync, falls through to initPatientData.
     */
    override fun checkFirstTimeInitData(isRefresh: Boolean) {
        configRepository.getResponseTime { serverTime ->
            when {
                // Never synced before and no connection
                serverTime.isEmpty() && !networkInfoHelper.isOnline -> {
                    patientEventView.showFirstTimeSyncDisconnect()
                    patientEventView.stopRefresh()
                }
                isRefresh && !networkInfoHelper.isOnline -> {
                    patientEventView.showError(getString(R.string.patient_sync_fail))
                    patientEventView.setSyncProgress(0)
                    patientEventView.stopRefresh()
                }
                else -> initPatientData()
            }
        }
    }

    override val listType: Boolean get() {
        return isGrid
    }


    /**
     * Unfiltered query: on success the result is also kept for layout switches; on error the view
     * gets an empty list.
     */
    override fun searchPatient() {
        getPatientListUseCase.addParameters(GetPatientListUseCaseParameters()) {
            if (it is Result.Success) {
                getPatientEntityList(it.value)
                patientEventView.showSearchResult(it.value)
            } else if (it is Result.Error) {
                patientEventView.showSearchResult(mutableListOf())
            }
        }
    }

    /**
     * A QR scan with exactly one match sets the current patient and navigates without touching
     * patientEntityList. On a query error while a sync is Loading, the view shows its waiting
     * state instead of only an empty list.
     */
    override fun searchPatientWithFilter(keyword: String,isQrCodeScan:Boolean) {
        this.keyword = keyword
        getPatientListUseCase.addParameters(GetPatientListUseCaseParameters(keyword)) {
            if (it is Result.Success) {
                patientEventView.showWaitData(false)
                if (it.value.size == 1 && isQrCodeScan) {
                    currentTask.setCurrentPatient(it.value[0])
                    patientEventView.goToMainActivity()
                } else {
                    getPatientEntityList(it.value)
                    patientEventView.showSearchResult(it.value)
                }
            } else if (it is Result.Error) {
                patientEventView.showSearchResult(mutableListOf())
                if (syncPatientResult is Result.Loading) {
                    patientEventView.showWaitData(true)
                }
            }
        }
    }

    /**
     * The second parameter true restricts the query to hospitalized patients; success handling
     * lives in searchHospitalizedPatientListResult.
     */
    override fun searchHospitalizedPatientWithFilter(keyword: String) {
        this.keyword = keyword
        getPatientListUseCase.addParameters(GetPatientListUseCaseParameters(keyword,true)) {
            if (it is Result.Success) {
                searchHospitalizedPatientListResult(it.value)
            } else if (it is Result.Error) {
                patientEventView.showSearchResult(mutableListOf())
            }
        }
    }

    /**
     * Re-reads the stored flag before toggling, so the flip is relative to the persisted value.
     * For example, stored false becomes true, the grid view is shown, the icon offers list, and
     * true is saved back. The save callback is empty.
     */
    override fun switchList() {
        setGridFlag()
        isGrid = !isGrid
        if (isGrid) {
            patientEventView.setGridRecyclerView(patientEntityList)
            patientEventView.setBtnSwitchIconToList()
        } else {
            patientEventView.setLinearRecyclerView(patientEntityList)
            patientEventView.setBtnSwitchIconToGrid()
        }

        configRepository.setGridStatus(isGrid) {

        }
    }

    private fun setGridFlag() {
        configRepository.getGridStatus {
            isGrid = it
        }
    }

    /**
     * Applies the stored layout to the current list without toggling it.
     */
    override fun setRecycleView() {
        setGridFlag()
        if (isGrid) {
            patientEventView.setGridRecyclerView(patientEntityList)
            patientEventView.setBtnSwitchIconToList()
        } else {
            patientEventView.setLinearRecyclerView(patientEntityList)
            patientEventView.setBtnSwitchIconToGrid()
        }
    }

    /**
     * Only China release builds check, and only when the last check date is past today ("yyyyMMdd"
     * format) and the device is online.
     */
    override fun checkLastUpdate() {
        configRepository.getLastCheckUpdateDate {
            val isOverTime = BuildConfig.IS_CHINA && BuildConfig.BUILD_TYPE == "release" && DateFormatUtils.checkIsPastDate(
                    it,
                    DateFormatUtils.getCurrentDate(),
                    "yyyyMMdd")
            if (isOverTime && networkInfoHelper.isOnline) {
                checkLastUpdateUseCase(   CheckLastUpdateUseCase.CheckLastUpdateUseCaseParameter(
                        "1.0.6.31"))
            }
        }
    }

    /**
     * Registers success, failure and progress callbacks on DownloadService, then lets the view
     * request permission before the download starts. Offline, nothing is registered and an error
     * is shown.
     */
    override fun prepareToStartDownloadAPK(apkLink: String) {
        if (networkInfoHelper.isOnline) {
            DownloadService.init(DownloadFileUrlParser(apkLink), "app-china-gp942-release.apk")
            DownloadService.setOnDownloadSuccess { onDownloadSuccess() }
            DownloadService.setOnDownloadFail { onDownloadFail(it) }
            patientEventView.readyToDownloadByCheckPermission()
            DownloadService.setOnProgress { progress, total -> onProgress(progress, total) }
        } else {
            patientEventView.showError(getString(R.string.please_check_connection_status))
        }
    }

    /**
     * Reuses the DownloadService setup from prepareToStartDownloadAPK and only asks the view to
     * run the permission check again.
     */
    override fun prepareToDownloadAPKAgain() {
        if (networkInfoHelper.isOnline) {
            patientEventView.readyToDownloadByCheckPermission()
        } else {
            patientEventView.showError(getString(R.string.please_check_connection_status))
        }
    }

    private fun onDownloadSuccess() {
        patientEventView.showDownloadSuccessDialog()
        patientEventView.dismissDownloadingDialog()
    }

    private fun onDownloadFail(reason: Int) {
        LogUtils.logE(this, reason.toString())
        patientEventView.showReDownloadDialog()
        patientEventView.dismissDownloadingDialog()
    }

    /**
     * Percent by floating division: 512 of 2048 bytes gives 0.25 * 100 = 25. With totalBytes 0,
     * Kotlin's toInt turns NaN into 0 and positive infinity into Int.MAX_VALUE.
     */
    private fun onProgress(currentBytes: Int, totalBytes: Int) {
        patientEventView.setDownloadProgress(((currentBytes.toDouble() / totalBytes) * 100).toInt())
    }


    /**
     * A scanner search with exactly one match saves that patient and opens the main screen.
     * Otherwise the count and list are shown and kept. In both cases the view's scan state is
     * reset afterwards.
     */
    private fun searchHospitalizedPatientListResult(result: List<PatientEntity>) {
        patientEventView.stopRefresh()
        if (patientEventView.searchByScanner && result.size == 1) {
            saveCurrentPatient(result[0])
            patientEventView.goToMainActivity()
        } else {
            patientEventView.setTextFilterInfo(result.size.toString())
            patientEventView.showSearchResult(result)
            patientEntityList = result
        }
        patientEventView.initScanResultAndIsSearchByScanner()
    }

    /**
     * The callback receives Loading results for page progress as well as the final Success or
     * Error. Nothing happens while clinicID is null, and it is only set in initOperatorData.
     */
    override fun syncPatientList(isCollectData: Boolean) {
        // A sync is already running
        if (syncPatientResult is Result.Loading) {
            return
        }
        if (clinicID != null) {
            differenceSetPatientSyncUseCase(DifferenceSetPatientSyncParameters(clinicID!!)) {
                if (isCollectData) {
                    goToCollectByPatientList(it)
                } else {
                    syncPatientListResult(it)
                }
            }
        }
    }

    /**
     * The hospitalized path uses an empty keyword, so every hospitalized patient is listed.
     */
    private fun loadLocalPatientList() {
        if (isCheckStatus) {
            searchHospitalizedPatientWithFilter("")
        } else {
            searchPatient()
        }
    }

    /**
     * Stores the list only, so a later layout switch shows the same patients; the view is not
     * updated here.
     */
    override fun getPatientEntityList(patientEntityList: List<PatientEntity>) {
        this.patientEntityList = patientEntityList
    }

    /**
     * Only a finished successful sync reruns the current filter and pins progress at 100; Loading
     * or Error leaves the screen unchanged.
     */
    override fun checkPrevResultFinish() {
        if (syncPatientResult is Result.Success) {
            switchNowPatientFilter(keyword.orEmpty())
            patientEventView.setSyncProgress(100)
        }
    }

    /**
     * Storing the result first makes a Loading value block further syncs until Success or Error
     * arrives. Progress works like this: page 3 of 4 gives 3f / 4 * 100 = 75. Progress updates are
     * skipped while the screen is not interactive.
     */
    private fun goToCollectByPatientList(result: Result<DifferenceSetPatientPage>) {
        syncPatientResult = result
        when (result) {
            is Result.Success -> {
                patientEventView.setSyncProgress(100)
                patientEventView.goToPatientBLEActivity()
            }
            is Result.Loading -> {
                if (powerManager.isInteractive) {
                    val i = ((result.value.currentPage.toFloat() / result.value.totalPage) * 100).toInt()
                    patientEventView.setSyncProgress(i)
                } else {
                    LogUtils.logD(this,"螢幕正處於關閉狀態")
                }
            }
            is Result.Error -> {
                patientEventView.stopRefresh()
                patientEventView.setSyncProgress(0)

                // An empty response time means no sync has ever succeeded, so the failure gets a
                // blocking dialog; otherwise a lighter error is shown.
                configRepository.getResponseTime {
                    if (it.isEmpty()) {
                        patientEventView.showErrorDialog(getString(R.string.patient_sync_fail))
                    }else{
                        patientEventView.showError(getString(R.string.patient_sync_fail))
                    }
                }

            }
        }

    }

    /**
     * Unlike the collect flow, each Loading page also re-runs the current filter while the screen
     * is on, so newly synced patients appear as pages arrive.
     */
    private fun syncPatientListResult(result: Result<DifferenceSetPatientPage>) {
        syncPatientResult = result
        when (result) {
            is Result.Success -> {
                switchNowPatientFilter(keyword.orEmpty())
                patientEventView.setSyncProgress(100)
            }
            is Result.Loading -> {
                if (powerManager.isInteractive){
                    switchNowPatientFilter(keyword.orEmpty())
                    val i =
                        ((result.value.currentPage.toFloat() / result.value.totalPage) * 100).toInt()
                    patientEventView.setSyncProgress(i)
                }else{
                    LogUtils.logD(this,"螢幕正處於關閉狀態")
                }
            }
            is Result.Error -> {
                patientEventView.stopRefresh()
                patientEventView.setSyncProgress(0)

                configRepository.getResponseTime {
                    if (it.isEmpty()) {
                        patientEventView.showErrorDialog(getString(R.string.patient_sync_fail))
                    }else{
                        patientEventView.showError(getString(R.string.patient_sync_fail))
                    }
                }
            }
        }
    }

    /**
     * Clears the saved login flag before leaving for the login screen, then ends the analytics
     * profile session.
     */
    override fun logout() {
        preferenceRepository.saveOperatorLogin(false)
        patientEventView.goToLogin()
        MobclickAgent.onProfileSignOff()
    }

    override fun saveCurrentPatient(currentPatient: PatientEntity) {
        currentTask.setCurrentPatient(currentPatient)
    }

    /**
     * The URL and port are captured before reloading clinic info so they can be compared
     * afterwards. The address is saved again only if either value changed, and failures from
     * either step are shown to the user.
     */
    override fun checkIsOperatorAutoLogin() {
        if (preferenceRepository.isOperatorLogin()) {
            val currentUrl = configRepository.clinicConfiguration.url
            val currentPort = configRepository.clinicConfiguration.port
            configRepository.loadClinicInfo(clinicConfig.code) {
                if (it is Result.Success) {
                    val url = configRepository.clinicConfiguration.url
                    val port = configRepository.clinicConfiguration.port
                    LogUtils.logD(this,"重設server 原url:${currentUrl} 新url:${url}")
                    // Server address changed after reloading clinic info
                    if (url != currentUrl || port != currentPort) {
                        apiServerManager.saveIpFromServer(url, port.toString()) {
                            if (it is Result.Error) {
                                patientEventView.showError(it.exception.toString())
                            }
                        }
                    }
                } else if (it is Result.Error) {
                    patientEventView.showError(getString(R.string.get_clinic_info_fail))
                }
            }
        }
    }

    /**
     * Nothing is shown when the operator has no account or the network controller returns no URL.
     */
    private fun loadOperatorAvatar() {
        operatorEntity.account?.let { operatorAccount ->
            networkController.loadOperatorAvatar(clinicConfig.code, operatorAccount)
                ?.let { url ->
                    patientEventView.showOperatorImage(url)
                }
        }

    }

    /**
     * Identity codes 1 to 8 map to profession strings. For example, identity 3 gives the type3
     * text combined with the clinic name. Any other code hits the "Not Define" sentinel, and only
     * the clinic name is shown.
     */
    private fun loadOperatorIdentityInFo():String{
        val identityStr = when(operatorEntity.identity){
            1-> getString(R.string.glucose_management_profession_type1)
            2-> getString(R.string.glucose_management_profession_type2)
            3-> getString(R.string.glucose_management_profession_type3)
            4-> getString(R.string.glucose_management_profession_type4)
            5-> getString(R.string.glucose_management_profession_type5)
            6-> getString(R.string.glucose_management_profession_type6)
            7-> getString(R.string.glucose_management_profession_type7)
            8-> getString(R.string.glucose_management_profession_type8)
            else-> "Not Define"
        }
        return if (identityStr == "Not Define"){
            getString(R.string.clinic_info,clinicConfig.name)
        }else{
            getString(R.string.identity_info, identityStr, clinicConfig.name)
        }
    }

    /**
     * The dialog appears only while consent has not been recorded; once it is stored as true,
     * later calls show nothing.
     */
    override fun checkPrivacyPolicy() {
        configRepository.getPrivacyPolicyChecked {
            if (!it) {
                patientEventView.showPrivacyPolicyDialog()
            }
        }
    }

    /**
     * Persists the choice; the completion callback is empty, so a failed save is not reported.
     */
    override fun setPrivacyPolicyAgree(agree: Boolean) {
        configRepository.setPrivacyPolicyChecked(agree) {

        }
    }

}
