/*
 * Runs the patient event screen. It shows the operator, lists patients in a linear or three-column
 * grid, filters them by typed or scanned text, and starts the collect, scan, logout, log upload
 * and app update flows. Most decisions go to a PatientEventContract.Presenter built in initParam
 * from lazily created repositories and use cases, and the presenter drives the screen through the
 * View methods here. Network and database results arrive as EventBus posts handled on the main
 * thread. The searchText, scanResult and isSearchByScanner fields carry the current search between
 * the text watcher, the scanner result and those handlers.
 */
package com.belmerix.pmd.ui.module.patient.event

import android.Manifest.permission
import android.app.Activity
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimedatabase.event.DBEvent
import com.belmerix.bionimedatabase.event.action.DatabaseAction
import com.belmerix.bionimeutils.ClickUtils
import com.belmerix.bionimeutils.IntentExtraBoolean
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutils.setOnClickPreventMultipleListener
import com.belmerix.bionimeutilsandroid.KeyboardUtils
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.inVisible
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.downloadlibrary.DownloadService
import com.belmerix.network.NetworkController
import com.belmerix.network.event.NetworkEvent
import com.belmerix.network.helper.NetworkInfoHelper
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.meter.IMeterRepository
import com.belmerix.pmd.data.repository.meter.MeterRepository
import com.belmerix.pmd.data.repository.operator.IOperatorRepository
import com.belmerix.pmd.data.repository.operator.OperatorRepository
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.repository.patient.PatientRepository
import com.belmerix.pmd.data.source.PreferenceRepository
import com.belmerix.pmd.data.type.constant.CodeScannerResultCodeConst
import com.belmerix.pmd.data.usecase.check_update.CheckLastUpdateUseCase
import com.belmerix.pmd.data.usecase.current_task.GetCurrentOperatorUseCase
import com.belmerix.pmd.data.usecase.patient_event.DifferenceSetPatientSyncUseCase
import com.belmerix.pmd.data.usecase.patient_event.GetHospitalizedStatusUseCase
import com.belmerix.pmd.data.usecase.patient_event.GetPatientListUseCase
import com.belmerix.pmd.data.usecase.patient_event.SetHospitalizedStatusUseCase
import com.belmerix.pmd.data.usecase.patient_event.SyncPatientListUseCase
import com.belmerix.pmd.databinding.ActivityPatientEventBinding
import com.belmerix.pmd.helper.MixPanelBehavior
import com.belmerix.pmd.helper.MixPanelHelper
import com.belmerix.pmd.helper.UploadLogHelper
import com.belmerix.pmd.manager.ApiServerManager
import com.belmerix.pmd.ui.adapter.PatientRecentAdapter
import com.belmerix.pmd.ui.base.BaseActivity
import com.belmerix.pmd.ui.listener.OnPatientEventClickListener
import com.belmerix.pmd.ui.listener.OnPatientRecentClickListener
import com.belmerix.pmd.ui.module.code_scanner.CodeScannerActivity
import com.belmerix.pmd.ui.module.login.check_operator.CheckOperatorActivity
import com.belmerix.pmd.ui.module.main.MainActivity
import com.belmerix.pmd.ui.module.patient.ble.PatientBLEActivity
import com.belmerix.pmd.ui.module.patient.recent.PatientRecentActivity
import com.belmerix.pmd.widget.DownloadProgressDialog
import com.belmerix.pmd.widget.PatientMenuView
import com.belmerix.pmd.widget.PrivacyPolicyDialog
import com.belmerix.pmd.widget.SearchBarView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions


import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.alert
import org.jetbrains.anko.toast

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class PatientEventActivity : BaseActivity(), View.OnClickListener, PatientEventContract.View,
        OnPatientEventClickListener, OnPatientRecentClickListener, SearchBarView.OnSearchBarClickListener,
        SwipeRefreshLayout.OnRefreshListener, CompoundButton.OnCheckedChangeListener, ClickUtils.OnPreventMultipleClickListener,
        PatientMenuView.OnPatientMenuViewClick, UploadLogHelper.UploadLogHelperCallback {

    /**
     * Request codes for startActivityForResult. onActivityResult compares against them, so each
     * must differ from the others and from ACTION_REQUEST_ENABLE_REQUEST (426) for results to
     * reach the right branch.
     */
    companion object {
        private val TAG: String = "PatientEventActivity"
        private const val METERSN_CODE = 999
        private const val QRCODE_CODE = 998
        private const val PATIENT_EVENT_TO_SCAN_PATIENT = 17
        private const val INSTALL_PERMISSION_FLAG = 4096
        /**
         * Delegated extension property that stores a Boolean extra under the key "showList" on any
         * Intent. checkShowList reads it back from the launching intent.
         */
        private var Intent.showList: Boolean by IntentExtraBoolean("showList")

        /**
         * Starts the activity itself rather than returning an Intent. The with block ends in
         * startActivity, so a caller gets Unit back.
         */
        @JvmStatic
        fun intent(context: Context, showList: Boolean) = with(Intent(context, PatientEventActivity::class.java)) {
            this.showList = showList
            // FLAG_ACTIVITY_FORWARD_RESULT passes any result this activity sets on to the caller's
            // own result target, when the calling context was itself started for a result.
            this.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            context.startActivity(this)
        }
    }

    /**
     * The dialog and its builder are kept apart: show and dismiss go through downloadDialog, while
     * progress text and the cancel handler go through downloadDialogBuilder.
     */
    private var downloadDialog: androidx.appcompat.app.AlertDialog? = null
    private var downloadDialogBuilder: DownloadProgressDialog? = null
    /**
     * Assigned in initParam, which onCreate calls right after initView. The text watcher, checkbox
     * and click listeners all call it, so they must not fire before that point.
     */
    internal lateinit var patientEventPresenter: PatientEventContract.Presenter
    private lateinit var binding: ActivityPatientEventBinding
    /**
     * Each of these getters reads from binding on every access, so they are usable only after
     * onCreate has assigned binding.
     */
    private val btnPatientEventCollectOrTest get() = binding.btnPatientEventCollectOrTest
    private val btnPatientEventScan get() = binding.btnPatientEventScan
    private val btnPatientEventSearchPatient get() = binding.btnPatientEventSearchPatient
    private val checkboxScreeningHospitalizedPatients get() = binding.checkboxScreeningHospitalizedPatients
    private val constraintPatientEventCancel get() = binding.constraintPatientEventCancel
    private val constraintPatientEventLogout get() = binding.constraintPatientEventLogout
    private val constraintPatientEventMenu get() = binding.constraintPatientEventMenu
    private val constraintPatientEventSwitchList get() = binding.constraintPatientEventSwitchList
    private val constraintRoot get() = binding.constraintRoot
    private val constraintSearchList get() = binding.constraintSearchList
    private val customPatientEventMenu get() = binding.customPatientEventMenu
    private val groupInitial get() = binding.groupInitial
    private val groupSearchList get() = binding.groupSearchList
    private val imgOperatorAvatar get() = binding.imgOperatorAvatar
    private val imgPatientEventSwitchList get() = binding.imgPatientEventSwitchList
    private val progressBarPatientEvent get() = binding.progressBarPatientEvent
    private val recyclerPatientEvent get() = binding.recyclerPatientEvent
    private val searchBarPopup get() = binding.searchBarPopup
    private val swipePatientEvent get() = binding.swipePatientEvent
    private val textFilterInfo get() = binding.textFilterInfo
    private val textIdentityInfo get() = binding.textIdentityInfo
    private val textOperatorName get() = binding.textOperatorName
    private val textPatientEventPlzWait get() = binding.textPatientEventPlzWait
    private val viewPatientEventMask get() = binding.viewPatientEventMask
    /**
     * Holds the last patient list from a GET_PATIENT_LIST database event that was not taken as a
     * single scanner match.
     */
    private var patientEntityList: List<PatientEntity> = listOf()
    /**
     * showPatient sets scanResult and isSearchByScanner together. They are cleared together after
     * every patient-list database event and by initScanResultAndIsSearchByScanner.
     */
    private var scanResult: String? = null
    /**
     * Mirrors the search box. The watcher writes it, and onRefresh, onCheckedChanged and
     * setTextFilterInfo read it.
     */
    private var searchText: String = ""
    private var isSearchByScanner: Boolean = false
    /**
     * The repositories are created on first use from the inherited databaseManager and the shared
     * NetworkController. Patient and config come from getInstance, while meter and operator are
     * built fresh for this activity.
     */
    private val patientRepository: IPatientRepository by lazy {
        PatientRepository.getInstance(
                databaseManager.providePatientLocalDataSource(),
                NetworkController.getInstance(this).providePatientRemoteDataSource(),
                AppExecutors)
    }
    private val meterRepository: IMeterRepository by lazy {
        MeterRepository(
                databaseManager.provideMeterLocalDataSource(),
                NetworkController.getInstance(this).provideMeterRemoteDataSource(),
                AppExecutors)
    }
    internal val configRepository: IConfigRepository by lazy {
        ConfigRepository.getInstance(
                databaseManager.provideConfigLocalDataSource(),
                NetworkController.getInstance(this).provideClinicRemoteDataSource(),
                AppExecutors)
    }
    private val operatorRepository: IOperatorRepository by lazy {
        OperatorRepository(
                databaseManager.provideOperatorLocalDataSource(),
                NetworkController.getInstance(this).provideOperatorRemoteDataSource(),
                AppExecutors)
    }
    /**
     * The use cases are lazy and share the repositories above. onDestroy calls cancel on all
     * seven, which forces creation of any that were never used.
     */
    private val syncPatientListUseCase by lazy { SyncPatientListUseCase(patientRepository, meterRepository, configRepository) }
    private val checkLastUpdateUseCase by lazy { CheckLastUpdateUseCase(NetworkController.getInstance(this)) }
    private val getHospitalizedStatusUseCase by lazy { GetHospitalizedStatusUseCase(configRepository) }
    private val setHospitalizedStatusUseCase by lazy { SetHospitalizedStatusUseCase(configRepository) }
    private val differenceSetPatientSyncUseCase by lazy {
        DifferenceSetPatientSyncUseCase(patientRepository, meterRepository, configRepository)
    }
    private val getCurrentOperatorUseCase by lazy {
        GetCurrentOperatorUseCase(configRepository, operatorRepository)
    }
    private val getPatientListUseCase by lazy { GetPatientListUseCase(patientRepository) }
    private val uploadLogHelper by lazy { UploadLogHelper(this) }
    /**
     * Used for isInteractive checks, which gate EventBus registration in onStart and onStop and
     * skip progress updates while the screen is off.
     */
    private val powerManager by lazy { getSystemService(Context.POWER_SERVICE) as PowerManager }
    /**
     * Request code for the system Bluetooth enable prompt. A RESULT_OK for it continues to
     * PatientBLEActivity.
     */
    private val ACTION_REQUEST_ENABLE_REQUEST = 426
    private var isQRcodeScanningPatients = false
    /**
     * Runs after every edit of the search box. With text present it switches the bar to its typing
     * state (QR half hidden, done and clear buttons shown). With the box emptied it restores the
     * default input type and hides the filter count.
     */
    private val searchWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            searchText = s.toString()
            if (s.isNotEmpty()) {
                searchBarPopup.hideGrpQrHalf()
                searchBarPopup.showBtnSearchDone()
                searchBarPopup.showImgClear()
            } else {
                searchBarPopup.resetInputType()
                textFilterInfo.inVisible()
            }
            // Runs for empty text too, so clearing the box refilters the presenter with an empty
            // string.
            patientEventPresenter.switchNowPatientFilterCheckQRcode(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * Setting isChecked in code also fires onCheckedChanged when the value changes. That in turn
     * calls setHospitalizedStatus on the presenter.
     */
    override fun setCheckBox(isCheck: Boolean) {
        checkboxScreeningHospitalizedPatients.isChecked = isCheck
    }

    /**
     * Sends the new hospitalized filter together with the current search text, so the presenter
     * can refilter on both.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        patientEventPresenter.setHospitalizedStatus(isChecked, searchText)
    }

    /**
     * The style is applied before inflating so the layout picks it up. initView wires the
     * listeners before initParam creates the presenter and starts the initial loads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        theme.applyStyle(R.style.LoginTheme, true)
        binding = ActivityPatientEventBinding.inflate(layoutInflater)
        setContentView(binding.root)
        searchBarPopup.getContext(this)
        initView()
        initParam()
    }

    /**
     * A restart clears the presenter's QR scanning flag, as onResume does again right after.
     */
    override fun onRestart() {
        super.onRestart()
        patientEventPresenter.setQRcodeScanningPatientsStatus(false)
    }

    /**
     * Registers for EventBus posts only when not already registered and the screen is interactive.
     * Otherwise (already registered, or screen off) it calls checkPrevResultFinish on the
     * presenter instead.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this) && powerManager.isInteractive) {
            EventBus.getDefault().register(this)
        } else {
            patientEventPresenter.checkPrevResultFinish()
        }
    }

    /**
     * Every resume clears the QR scanning flag and checks operator auto-login. The IS_CHINA build
     * also checks the privacy policy and the latest app version, whose outcomes come back as
     * dialogs or NetworkEvent posts.
     */
    override fun onResume() {
        super.onResume()
        patientEventPresenter.setQRcodeScanningPatientsStatus(false)
        patientEventPresenter.checkIsOperatorAutoLogin()
        if (BuildConfig.IS_CHINA) {
            patientEventPresenter.checkPrivacyPolicy()
            patientEventPresenter.checkLastUpdate()
        }
    }

    /**
     * Unregisters only while the screen is interactive. If the screen is already off, the
     * subscription stays and events keep arriving while the activity is stopped.
     */
    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this) && powerManager.isInteractive) {
            EventBus.getDefault().unregister(this)
        } else {
            progressBarPatientEvent.progress
        }
    }

    /**
     * Removes any registration still left, which covers the screen-off path in onStop. It then
     * cancels each use case before handing over to super.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        syncPatientListUseCase.cancel()
        checkLastUpdateUseCase.cancel()
        getPatientListUseCase.cancel()
        getHospitalizedStatusUseCase.cancel()
        setHospitalizedStatusUseCase.cancel()
        differenceSetPatientSyncUseCase.cancel()
        getCurrentOperatorUseCase.cancel()
        super.onDestroy()
    }

    /**
     * Called by the presenter to drop scanner state. scanResult becomes an empty string, not null.
     */
    override fun initScanResultAndIsSearchByScanner() {
        scanResult = ""
        isSearchByScanner = false
    }

    /**
     * Passes the view, data sources, use cases, network helpers, clinic configuration, current
     * task, resource service, an ApiServerManager and the power manager into the presenter.
     */
    override fun initParam() {
        patientEventPresenter = PatientEventPresenter(this,
                databaseManager,
                PreferenceRepository.getInstance(),
                configRepository,
                getCurrentOperatorUseCase,
                checkLastUpdateUseCase,
                getPatientListUseCase,
                getHospitalizedStatusUseCase,
                setHospitalizedStatusUseCase,
                differenceSetPatientSyncUseCase,
                NetworkController.getInstance(this),
                NetworkInfoHelper(this),
                configRepository.clinicConfiguration,
                CurrentTask.getInstance(),
                (application as MyApplication).resourceService,
                ApiServerManager(
                        configRepository,
                        NetworkController.getInstance(this),
                        databaseManager,
                        PreferenceRepository.getInstance(),
                        AppExecutors,
                        MixPanelHelper.getInstance(this)),
                powerManager)
        // Operator data and the recycler setup come first, because checkShowList may filter the
        // list and open the search view straight away.
        patientEventPresenter.initOperatorData()
        patientEventPresenter.setRecycleView()
        checkShowList()
        // Lets the helper call setUploadLogFinish here when an upload completes.
        uploadLogHelper.setUploadLogHelperCallback(this)
    }

    private fun initView() {
        constraintRoot.setOnClickListener(this)
        btnPatientEventSearchPatient.setOnClickPreventMultipleListener(this)
        btnPatientEventScan.setOnClickPreventMultipleListener(this)
        btnPatientEventCollectOrTest.setOnClickPreventMultipleListener(this)
        constraintPatientEventLogout.setOnClickListener(this)
        constraintPatientEventSwitchList.setOnClickListener(this)
        // Starts as a vertical list. setGridRecyclerView and setLinearRecyclerView swap the layout
        // later.
        recyclerPatientEvent.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        constraintSearchList.setOnClickListener(this)
        searchBarPopup.resetInputType()
        searchBarPopup.setEdtInputTextWatcher(searchWatcher)
        searchBarPopup.setOnSearchBarClickListener(this)
        checkboxScreeningHospitalizedPatients.setOnCheckedChangeListener(this)
        constraintPatientEventCancel.setOnClickListener(this)
        swipePatientEvent.setOnRefreshListener(this)
        swipePatientEvent.setColorSchemeResources(
                R.color.enterprise_dodgerblue, R.color.enterprise_azure, R.color.enterprise_darkorange)
        // This callback runs for its side effect of hiding the keyboard and clearing search focus
        // whenever the refresh layout queries it. Returning false tells the layout the child
        // cannot scroll up, so pull-to-refresh stays available at any scroll position.
        swipePatientEvent.setOnChildScrollUpCallback { _, child: View? ->
            if (child != null) {
                KeyboardUtils.hideSoftInput(this)
                searchBarPopup.clearFocus()
            }
            return@setOnChildScrollUpCallback false
        }
        constraintPatientEventMenu.setOnClickListener(this)
        // Shows the main buttons. The collect/test button stays hidden in the IS_CHINA build.
        showButtons(true)
        viewPatientEventMask.setOnClickListener(this)
        customPatientEventMenu.setPatientMenuViewOnClick(this)
    }

    /**
     * Uses the no-gender avatar as both placeholder and error image. The same URL is also passed
     * to the side menu.
     */
    override fun showOperatorImage(glideUrl: GlideUrl) {
        Glide.with(this)
                .load(glideUrl)
                .apply(RequestOptions()
                        .error(R.drawable.default_avatar_no_gender)
                        .placeholder(R.drawable.default_avatar_no_gender))
                .into(imgOperatorAvatar)
        customPatientEventMenu.setPatientMenuAvatar(applicationContext, glideUrl)
    }

    /**
     * Installs a three-column grid and a new adapter built with true as its fourth argument. The
     * linear variant below differs only in the layout and false. The list passed in replaces the
     * adapter data.
     */
    override fun setGridRecyclerView(patientEntityList: List<PatientEntity>) {
        recyclerPatientEvent.layoutManager = GridLayoutManager(this, 3)
        val adapter = PatientRecentAdapter(
                (application as MyApplication).resourceService,
                this,
                configRepository.clinicConfiguration,
                true,
                NetworkController.getInstance(this),
                CurrentTask.getInstance())
        recyclerPatientEvent.adapter = adapter
        adapter.dataList = patientEntityList
    }

    override fun setLinearRecyclerView(patientEntityList: List<PatientEntity>) {
        recyclerPatientEvent.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val adapter = PatientRecentAdapter(
                (application as MyApplication).resourceService,
                this,
                configRepository.clinicConfiguration,
                false,
                NetworkController.getInstance(this),
                CurrentTask.getInstance())
        recyclerPatientEvent.adapter = adapter
        adapter.dataList = patientEntityList
    }

    /**
     * Ends the pull-to-refresh spinner. The search result, the database event and the list-failure
     * event all call it.
     */
    override fun stopRefresh() {
        swipePatientEvent.isRefreshing = false
    }

    /**
     * With an empty box, a pull runs the full load with isRefresh true. Otherwise only the filter
     * reruns, e.g. searchText "ab" calls switchNowPatientFilter("ab").
     */
    override fun onRefresh() {
        if (searchText.isEmpty()) {
            loadData(true)
        } else {
            patientEventPresenter.switchNowPatientFilter(searchText)
        }
    }

    /**
     * Clears the QR flag and opens PatientRecentActivity. The position is not used here.
     */
    override fun onPatientEventClick(position: Int) {
        patientEventPresenter.setQRcodeScanningPatientsStatus(false)
        startActivity(Intent(this, PatientRecentActivity::class.java))
    }

    override fun onPatientRecentClick(position: Int) {
        goToMainActivity()
    }

    override fun goToMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
    }

    /**
     * Lets the presenter see through the contract whether the current search came from the
     * scanner.
     */
    override val searchByScanner: Boolean get() {
        return isSearchByScanner
    }

    override fun showError(errorMessage: String) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
    }

    /**
     * Updates the count only while a search is active. With an empty box the label keeps its
     * current visibility.
     */
    override fun setTextFilterInfo(size: String) {
        if (searchText.isNotEmpty()) {
            textFilterInfo.text = getString(R.string.numbers_of_filtered_patients, size)
            textFilterInfo.visible()
        }
    }

    /**
     * The same name fills the header, the side menu and the upload helper's name field.
     */
    override fun showOperatorName(operatorName: String) {
        textOperatorName.text = operatorName
        customPatientEventMenu.setPatientMenuClinicName(operatorName)
        uploadLogHelper.name = operatorName
    }

    /**
     * Casts the current adapter, so one of the set*RecyclerView methods must have installed a
     * PatientRecentAdapter first. The count label then follows the list size.
     */
    override fun showSearchResult(patientEntityList: List<PatientEntity>) {
        val adapter = recyclerPatientEvent.adapter as PatientRecentAdapter
        adapter.dataList = patientEntityList
        setTextFilterInfo(patientEntityList.size.toString())
        stopRefresh()
    }

    /**
     * Finishes this screen after opening the operator check, so Back does not return here.
     */
    override fun goToLogin() {
        startActivity(Intent(this, CheckOperatorActivity::class.java))
        this.finish()
    }

    /**
     * Turns a scanner result into a search. A non-null result is toasted, and null becomes "".
     * isSearchByScanner is set before the text goes into the search box, so any filtering it
     * triggers already counts as a scanner search. Then the search list opens.
     */
    private fun showPatient(result: String?) {
        if (null != result) {
            toast(result)
        }
        scanResult = result ?: ""
        isSearchByScanner = true
        searchBarPopup.setEdtInputText(scanResult)
        showSearchList()
    }

    /**
     * true shows search and scan, plus collect/test outside the IS_CHINA build. false hides all
     * three.
     */
    private fun showButtons(isVisible: Boolean) {
        if (isVisible) {
            btnPatientEventSearchPatient.visible()
            btnPatientEventScan.visible()
            if (BuildConfig.IS_CHINA) {
                btnPatientEventCollectOrTest.gone()
            } else {
                btnPatientEventCollectOrTest.visible()
            }
        } else {
            btnPatientEventSearchPatient.gone()
            btnPatientEventScan.gone()
            btnPatientEventCollectOrTest.gone()
        }
    }

    override fun setBtnSwitchIconToGrid() {
        imgPatientEventSwitchList.setImageResource(R.drawable.ic_icon_menu)
    }

    override fun setBtnSwitchIconToList() {
        imgPatientEventSwitchList.setImageResource(R.drawable.ic_list_menu)
    }

    /**
     * Needs storage permission and is reached through readyToDownloadWithPermissionCheck. The
     * dialog is posted to the main executor, while the download starts at once on the calling
     * thread.
     */
    @NeedsPermission(permission.WRITE_EXTERNAL_STORAGE)
    override fun readyToDownload() {
        AppExecutors.main.execute { showDownloadingDialog() }
        DownloadService.startDownload(this)
    }

    override fun readyToDownloadByCheckPermission() {
        readyToDownloadWithPermissionCheck()
    }

    /**
     * Confirming goes on to startInstallApk.
     */
    override fun showDownloadSuccessDialog() {
        alert(getString(R.string.download_success_plz_check_notification_bar, getString(R.string.confirm))) {
            positiveButton(R.string.confirm) { startInstallApk() }
        }.show()
    }

    /**
     * From Android O on, this app needs the user's unknown-sources grant to install. Without it
     * the settings dialog opens, and installation resumes from onActivityResult under
     * INSTALL_PERMISSION_FLAG. Older versions install directly.
     */
    override fun startInstallApk() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!getHaveInstallPermission()) {
                openInstallPermissionDialog()
            } else {
                installApk()
            }
        } else {
            installApk()
        }
    }

    /**
     * Retrying repeats the permission-checked download path.
     */
    override fun showReDownloadDialog() {
        alert("Download fail. Please download again") {
            positiveButton(android.R.string.ok) { readyToDownloadByCheckPermission() }
        }.show()
    }

    /**
     * Not cancellable, so the user must choose download or not now. The download listener gets the
     * activity and the APK link. versionName is not used in the dialog.
     */
    override fun showFindNewVersionDialog(versionName: String, apkLink: String) {
        alert(R.string.find_new_version_message, R.string.find_new_version_title) {
            positiveButton(R.string.find_new_version_download, PatientEventUpdateDateListener(this@PatientEventActivity, apkLink))
            negativeButton(R.string.not_now, PatientEventUpdateDateDismissListener(this@PatientEventActivity))
            isCancelable = false
        }.show()
    }

    /**
     * Opens the scanner under QRCODE_CODE, and onActivityResult turns its result into a search.
     */
    override fun onQrClick() = CodeScannerActivity.intent(this, "search_patient", QRCODE_CODE)

    /**
     * Public entry point that lets other code ask the presenter for the update check.
     */
    fun prepareToCheckLastUpdate() {
        patientEventPresenter.checkLastUpdate()
    }

    /**
     * The permissions library shows this before asking again. proceed re-requests the permission,
     * and cancel leads to showDeniedForStorage.
     */
    @OnShowRationale(permission.WRITE_EXTERNAL_STORAGE)
    fun showRationaleForStorage(request: PermissionRequest) {
        alert(R.string.permission_write_storage_rationale) {
            positiveButton(android.R.string.ok) { request.proceed() }
            negativeButton(android.R.string.cancel) { request.cancel() }
        }.show()
    }

    @OnPermissionDenied(permission.WRITE_EXTERNAL_STORAGE)
    fun showDeniedForStorage() {
        toast(R.string.permission_write_storage_denied)
    }

    /**
     * Shows the same message as a plain denial. Once never-ask is chosen, only the system settings
     * can grant the permission.
     */
    @OnNeverAskAgain(permission.WRITE_EXTERNAL_STORAGE)
    fun showNeverAskForStorage() {
        toast(R.string.permission_write_storage_denied)
    }

    /**
     * Forwards to the generated two-argument form. That form runs the pending permission-checked
     * method, or the denied and never-ask handlers.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Registers for events first, since onStop may have unregistered while the other screen was on
     * top. RESULT_OK dispatches by request code: a QR scan starts a search, a patient scan opens
     * the main screen, the install grant installs, and Bluetooth enabled opens the BLE screen. The
     * scanner's MANUAL code opens the search list whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == QRCODE_CODE) {
                isQRcodeScanningPatients = true
                patientEventPresenter.setQRcodeScanningPatientsStatus(true)
                showPatient(data?.getStringExtra("result"))
            } else if (requestCode == PATIENT_EVENT_TO_SCAN_PATIENT) {
                goToMainActivity()
            } else if (requestCode == INSTALL_PERMISSION_FLAG) {
                installApk()
            } else if (requestCode == ACTION_REQUEST_ENABLE_REQUEST) {
                goToPatientBLEActivity()
            }
        } else if (resultCode == CodeScannerResultCodeConst.MANUAL) {
            showSearchList()
        }
    }

    /**
     * Back first closes an open search list and finishes the activity only from the initial view.
     */
    override fun onBackPressed() {
        if (groupSearchList.visibility == View.VISIBLE) {
            hideSearchList()
        } else {
            finish()
        }
    }

    /**
     * Search-area taps only drop the keyboard and focus. Cancel empties the box, which refilters
     * with "" through the watcher, closes the list and hides the keyboard using the tapped view's
     * window token.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.constraintPatientEventSwitchList -> patientEventPresenter.switchList()
            R.id.constraintRoot, R.id.constraintSearchList, R.id.constraintPatientEventSearchList -> {
                KeyboardUtils.hideSoftInput(this)
                searchBarPopup.clearFocus()
            }
            R.id.constraintPatientEventMenu -> onMenuWindowSlideDown()
            R.id.viewPatientEventMask -> onMenuWindowSlideUp()
            R.id.constraintPatientEventCancel -> {
                searchBarPopup.setEdtInputText("")
                searchBarPopup.clearFocus()
                hideSearchList()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
            R.id.constraintPatientEventLogout -> checkLogOut()
        }
    }

    /**
     * Handles network results on the main thread, keyed by action string. A new version needs an
     * APK_LINK extra and returns silently without one, and a missing VERSION becomes "unknown
     * version". A server-status error shows errMsg when present. A list success runs
     * searchPatient, and a list failure only stops the spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkActionEvent(networkEvent: NetworkEvent) {
        val intent = networkEvent.intent
        when (networkEvent.action) {
            "com.belmerix.network.find_new_app_version_for_cn_success" -> {
                if (intent != null) {
                    val versionName = intent.getStringExtra("VERSION")
                    showFindNewVersionDialog(versionName ?: "unknown version", intent.getStringExtra("APK_LINK") ?: return)
                }
            }
            "com.belmerix.network.check_server_status_wrong" -> {
                intent!!.getStringExtra("errMsg")?.let {
                    showError(it)
                } ?: return
            }
            "com.belmerix.network.patient_list_success" -> {
                patientEventPresenter.searchPatient()
            }
            "com.belmerix.network.patient_fail" -> {
                val errorMessage = getString(R.string.patient_sync_fail)
                showError(errorMessage)
            }
            "com.belmerix.network.patient_list_fail" -> {
                stopRefresh()
            }
            "com.belmerix.network.find_new_app_version_for_cn_fail" -> {
                if (intent != null) {
                    val errorMessage = getString(R.string.fail_to_check_app_lastest_version)
                    showError(errorMessage)
                }
            }
        }
    }

    /**
     * For GET_PATIENT_LIST: when the search came from the scanner and exactly one patient matches,
     * that patient is saved as current and the main screen opens. Otherwise (0 or 3 matches, or a
     * typed search) the list and its count are shown and handed to the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDBActionEvent(dbEvent: DBEvent) {
        if (dbEvent.action == DatabaseAction.GET_PATIENT_LIST) {
            val patientList = dbEvent.`object` as List<PatientEntity>
            stopRefresh()
            if (isSearchByScanner && patientList.size == 1) {
                patientEventPresenter.saveCurrentPatient(patientList[0])
                goToMainActivity()
            } else {
                textFilterInfo.text = getString(R.string.numbers_of_filtered_patients, patientList.size.toString())
                showSearchResult(patientList)
                this@PatientEventActivity.patientEntityList = patientList
                patientEventPresenter.getPatientEntityList(patientList)
            }
            // Reset after both paths, so only the first list after a scan is treated as a scanner
            // result.
            scanResult = ""
            isSearchByScanner = false
        }
    }

    /**
     * Shows the progress bar and spinner before the presenter checks first-time data. isRefresh is
     * true from pull-to-refresh and false from the search button.
     */
    private fun loadData(isRefresh: Boolean) {
        showSyncProgress(true)
        swipePatientEvent.isRefreshing = true
        patientEventPresenter.checkFirstTimeInitData(isRefresh)
    }

    override fun showOperatorIdentityInfo(identityInfo: String) {
        textIdentityInfo.text = identityInfo
    }

    /**
     * Swaps the initial group for the search group and hides the main buttons. Outside the
     * IS_CHINA build the hospitalized checkbox is hidden, and nothing here shows it again.
     */
    private fun showSearchList() {
        showSyncProgress(false)
        groupInitial.gone()
        showButtons(false)
        groupSearchList.visible()
        if (!BuildConfig.IS_CHINA) {
            checkboxScreeningHospitalizedPatients.gone()
        }
    }

    /**
     * Reverses showSearchList. Emptying the box also reaches the watcher, which refilters with an
     * empty string.
     */
    private fun hideSearchList() {
        groupSearchList.gone()
        groupInitial.visible()
        showButtons(true)
        textFilterInfo.gone()
        searchBarPopup.clearFocus()
        searchBarPopup.setEdtInputText("")
        searchBarPopup.resetInputType()
    }

    /**
     * Only the logout button acts. Cancel just closes the dialog.
     */
    private fun checkLogOut() {
        alert(getString(R.string.logout_this_account)) {
            positiveButton(R.string.alert_logout) { patientEventPresenter.logout() }
            negativeButton(R.string.alert_cancel) { }
        }.show()
    }

    /**
     * canRequestPackageInstalls exists from API 26. startInstallApk calls this only under its
     * Android O check.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun getHaveInstallPermission() = packageManager.canRequestPackageInstalls()

    /**
     * The result is cast to the framework AlertDialog so outside taps can be turned off, leaving
     * the settings button or Back to close it.
     */
    private fun openInstallPermissionDialog() {
        (alert(getString(R.string.allow_unknown_source_permission_message)
                , getString(R.string.allow_unknown_source_permission_title)) {
            positiveButton("前往設定") { openInstallPermissionSetting() }
        }.show() as android.app.AlertDialog).setCanceledOnTouchOutside(false)
    }

    /**
     * Opens the unknown-sources setting for this package. The return lands in onActivityResult
     * under INSTALL_PERMISSION_FLAG (4096).
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    internal fun openInstallPermissionSetting() {
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:$packageName"))
        startActivityForResult(intent, INSTALL_PERMISSION_FLAG)
    }

    private fun installApk() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val downloadedApk = DownloadService.queryDownloadedApk(this)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.setDataAndType(
                        FileProvider.getUriForFile(
                                this,
                                packageName + ".fileProvider",
                                downloadedApk
                        ),
                        "application/vnd.android.package-archive"
                )
            } else {
                intent.setDataAndType(Uri.fromFile(downloadedApk), "application/vnd.android.package-archive")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            showError(e.localizedMessage ?: e.toString())
        }
    }

    /**
     * When launched with showList true, this loads the hospitalized status, filters with "" and
     * opens the search list without focusing the box.
     */
    private fun checkShowList() {
        intent?.let {
            if (it.showList) {
                patientEventPresenter.getHospitalizedStatus()
                patientEventPresenter.switchNowPatientFilter("")
                showSearchList()
                searchBarPopup.clearFocus()
                searchBarPopup.resetInputType()
            }
        }
    }

    /**
     * Listeners are set after show() because an AlertDialog creates its buttons only when shown.
     * Replacing them means the dialog closes only through the explicit dismiss calls. Disagreeing
     * records false and logs out.
     */
    override fun showPrivacyPolicyDialog() {
        val ad = PrivacyPolicyDialog(supportFragmentManager, this).create()
        ad.show()
        ad.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            patientEventPresenter.setPrivacyPolicyAgree(true)
            ad.dismiss()
        }
        ad.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener {
            patientEventPresenter.setPrivacyPolicyAgree(false)
            ad.dismiss()
            patientEventPresenter.logout()
        }
    }

    override fun showPrivacyDisagree() {
        toast(getString(R.string.privacy_policy_disagree_msg
                , getString(R.string.privacy_policy_text)
                , getString(R.string.service_agreement_text)
        ))
    }

    /**
     * Collect/test asks configRepository for the response time through a callback. An empty value
     * triggers syncPatientList(true), and any other value goes straight to the BLE screen. Search
     * starts a non-refresh load and opens the search list.
     */
    override fun onPreventMultipleClick(v: View) {
        when (v.id) {
            R.id.btnPatientEventCollectOrTest -> configRepository.getResponseTime {
                if (it.isEmpty()) {
                    patientEventPresenter.syncPatientList(true)
                } else {
                    goToPatientBLEActivity()
                }
            }
            R.id.btnPatientEventScan -> CodeScannerActivity.intent(this, "search_patient", QRCODE_CODE)
            R.id.btnPatientEventSearchPatient -> {
                loadData(false)
                showSearchList()
                searchBarPopup.clearFocus()
                searchBarPopup.resetInputType()
            }
        }
    }

    /**
     * Sends a click analytics event with this class name and the clinic name before opening the
     * BLE screen.
     */
    override fun goToPatientBLEActivity() {
        MixPanelHelper.getInstance(this).sendCollectDataEvent(this.javaClass.simpleName, MixPanelBehavior.Click, configRepository.clinicConfiguration.name)
        startActivity(Intent(this, PatientBLEActivity::class.java))
    }

    /**
     * Shows the system prompt to turn Bluetooth on. Only RESULT_OK under
     * ACTION_REQUEST_ENABLE_REQUEST continues to the BLE screen.
     */
    override fun showOpenBleDialog() {
        startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), ACTION_REQUEST_ENABLE_REQUEST)
    }

    /**
     * Log upload goes through the storage permission check. The menu's logout image only slides
     * the menu up.
     */
    override fun onPatientMenuViewClick(resId: Int) {
        when (resId) {
            R.id.constraintPatientMenuUploadLog -> clickUploadLogWithPermissionCheck()
            R.id.imgPatientMenuLogout -> onMenuWindowSlideUp()
        }
    }

    /**
     * Needs both storage permissions and is reached through clickUploadLogWithPermissionCheck.
     */
    @NeedsPermission(permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE)
    fun clickUploadLog() = uploadLogHelper.showUploadLogAlert()

    private fun onMenuWindowSlideDown() = customPatientEventMenu.onWindowSlideDown()

    private fun onMenuWindowSlideUp() = customPatientEventMenu.onWindowSlideUp()

    /**
     * Called by UploadLogHelper when an upload ends, and closes the side menu.
     */
    override fun setUploadLogFinish() = onMenuWindowSlideUp()

    override fun onMaskViewVisibility(visible: Boolean) {
        if (visible) {
            viewPatientEventMask.visible()
        } else {
            viewPatientEventMask.gone()
        }
    }

    override fun showWaitData(visible: Boolean) {
        if (visible) {
            textPatientEventPlzWait.visible()
        } else {
            textPatientEventPlzWait.gone()
        }
    }

    /**
     * Hides the progress bar before telling the user the first sync needs a connection. The OK
     * button only closes the alert.
     */
    override fun showFirstTimeSyncDisconnect() {
        showSyncProgress(false)
        alert {
            message = getString(R.string.first_get_date_should_have_internet)
            positiveButton(android.R.string.ok) { }
            show()
        }
    }

    /**
     * Ignored while the screen is off. The bar shows only for values strictly between 0 and 100: 0
     * and 100 hide it, 37 shows it. The value is written even when the bar ends up hidden.
     */
    override fun setSyncProgress(progress: Int) {
        if (powerManager.isInteractive) {
            progressBarPatientEvent.progress = progress
            if (progress != 0 && progress != 100) {
                showSyncProgress(true)
            } else {
                showSyncProgress(false)
            }
        }
    }

    private fun showSyncProgress(visible: Boolean) {
        if (visible) {
            progressBarPatientEvent.visible()
        } else {
            progressBarPatientEvent.gone()
        }
    }

    /**
     * One reusable error dialog. The first showErrorDialog builds it. Later calls replace the
     * message and show it again only if it is not already visible, so repeated errors don't stack
     * dialogs.
     */
    lateinit var alertBuilder: AlertDialog.Builder
    var alertDialog: AlertDialog? = null

    override fun showErrorDialog(errorMessage: String) {
        if (null == alertDialog) {
            alertBuilder = AlertDialog.Builder(this)
            alertDialog = alertBuilder.setMessage(errorMessage)
                    .setPositiveButton(resources.getString(R.string.ok)) { _: DialogInterface, _: Int -> }
                    .create()
            alertDialog?.show()
        } else {
            alertDialog?.setMessage(errorMessage)
            if (!alertDialog!!.isShowing) {
                alertDialog?.show()
            }
        }
    }

    /**
     * Builds a new builder and dialog on each call. Cancel dismisses the dialog and stops the
     * download through DownloadService. Progress starts at 0.
     */
    override fun showDownloadingDialog() {
        downloadDialogBuilder = DownloadProgressDialog(this)
                .setProgressText(getString(R.string.downloading))
        downloadDialog = downloadDialogBuilder?.create()
        downloadDialogBuilder?.setOnCancelClick {
            downloadDialog?.dismiss()
            DownloadService.cancel(this)
        }
        setDownloadProgress(0)
        downloadDialog?.show()
    }

    override fun dismissDownloadingDialog() {
        downloadDialog?.dismiss()
    }

    /**
     * Posts to the main executor so download threads can call it. Before showDownloadingDialog has
     * created the builder, the call does nothing.
     */
    override fun setDownloadProgress(percent: Int) {
        AppExecutors.main.execute {
            downloadDialogBuilder?.setProgressStatus(percent)
        }
    }
}
