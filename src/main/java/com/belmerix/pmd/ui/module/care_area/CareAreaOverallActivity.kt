/*
 * Shows the care-area overview list for the signed-in operator and drives its surrounding flows:
 * loading with a retry dialog, logout, the side menu with log upload, the privacy-policy prompt,
 * and in-app update download and install. CareAreaOverallPresenter does the work and calls back
 * through the CareAreaOverallContract.View methods here, which update views, toasts and dialogs.
 * The presenter is built in initParam during onCreate, and onResume then runs the privacy check,
 * the auto-login check, a list refresh and an update check on every resume. Update results reach
 * onNetworkActionEvent through EventBus, but only between onStart and onStop.
 */
package com.belmerix.pmd.ui.module.care_area

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.downloadlibrary.DownloadService
import com.belmerix.network.NetworkController
import com.belmerix.network.callback.utils.ApiException
import com.belmerix.network.event.NetworkEvent
import com.belmerix.network.helper.NetworkInfoHelper
import com.belmerix.network.model.careArea.HiOrLoFilter
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.data.repository.care_area.CareAreaRepository
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.operator.IOperatorRepository
import com.belmerix.pmd.data.repository.operator.OperatorRepository
import com.belmerix.pmd.data.source.PreferenceRepository
import com.belmerix.pmd.data.usecase.care_area.LoadCareAreaOverallUseCase
import com.belmerix.pmd.data.usecase.check_update.CheckLastUpdateUseCase
import com.belmerix.pmd.data.usecase.current_task.GetCurrentOperatorUseCase
import com.belmerix.pmd.helper.MixPanelHelper
import com.belmerix.pmd.helper.UploadLogHelper
import com.belmerix.pmd.manager.ApiServerManager
import com.belmerix.pmd.ui.adapter.CareAreaData
import com.belmerix.pmd.ui.adapter.CareAreaOverallAdapter
import com.belmerix.pmd.ui.base.BaseActivity
import com.belmerix.pmd.ui.module.care_area_patient_list.CareAreaPatientListActivity
import com.belmerix.pmd.ui.module.login.check_operator.CheckOperatorActivity
import com.belmerix.pmd.widget.CircleImageView
import com.belmerix.pmd.widget.PatientMenuView
import com.belmerix.pmd.widget.PrivacyPolicyDialog
import com.belmerix.pmd.widget.RetryLoadingDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.alert

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

/**
 * PermissionsDispatcher processes this annotation and generates the *WithPermissionCheck wrappers
 * and the two-argument onRequestPermissionsResult used below. The annotated storage methods must
 * therefore be reached through those wrappers.
 */
@RuntimePermissions
class CareAreaOverallActivity : BaseActivity(), CareAreaOverallContract.View,
        View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, RetryLoadingDialog.RetryListener, PatientMenuView.OnPatientMenuViewClick,
        UploadLogHelper.UploadLogHelperCallback {

    /**
     * Assigned in initParam. Any presenter call made before onCreate has run initParam throws
     * UninitializedPropertyAccessException.
     */
    lateinit var careAreaOverallPresenter: CareAreaOverallPresenter

    /**
     * Built on first use, which is setOverallList during initView. Row taps go to onItemClick. The
     * same instance also supplies headers to the sticky decoration.
     */
    private val careAreaOverallAdapter: CareAreaOverallAdapter by lazy {
        CareAreaOverallAdapter(this::onItemClick, (application as MyApplication).resourceService)
    }
    /**
     * Combines the remote and local care-area data sources. It is shared only through
     * loadCareAreaOverallUseCase.
     */
    private val careAreaRepository: CareAreaRepository by lazy {
        CareAreaRepository(
            NetworkController.getInstance(this).provideCareAreaRemoteDataSource(),
            databaseManager.provideCareAreaLocalDataSource(), AppExecutors
        )
    }
    private val loadCareAreaOverallUseCase: LoadCareAreaOverallUseCase by lazy {
        LoadCareAreaOverallUseCase(careAreaRepository)
    }

    private val checkLastUpdateUseCase: CheckLastUpdateUseCase by lazy {
        CheckLastUpdateUseCase(NetworkController.getInstance(this))
    }

    /**
     * Refers to configRepository and operatorRepository, which are declared further down. This
     * works because each delegate is lazy and is resolved on first access, not in declaration
     * order.
     */
    private val getCurrentOperatorUseCase: GetCurrentOperatorUseCase by lazy {
        GetCurrentOperatorUseCase(configRepository, operatorRepository)
    }
    private val operatorRepository: IOperatorRepository by lazy {
        OperatorRepository(
            databaseManager.provideOperatorLocalDataSource(),
            NetworkController.getInstance(this).provideOperatorRemoteDataSource(), AppExecutors
        )
    }
    /**
     * Obtained through ConfigRepository.getInstance. It is also used directly for the current
     * care-area id and the last update-check date.
     */
    internal val configRepository: IConfigRepository by lazy {
        ConfigRepository.getInstance(
            databaseManager.provideConfigLocalDataSource(),
            NetworkController.getInstance(this).provideClinicRemoteDataSource(), AppExecutors
        )
    }

    /**
     * Both filters stay null until the presenter calls setHiAndLoFilter. onItemClick forwards
     * whatever value they hold at that moment, null included.
     */
    private var hiFilter: HiOrLoFilter? = null
    private var loFilter: HiOrLoFilter? = null

    private val TAG = this::class.java.simpleName
    private lateinit var stickyRecyclerHeadersDecoration: StickyRecyclerHeadersDecoration

    /**
     * retryLoadingDialog keeps the buttons, messages and timer. retryLoadingDialogView is the
     * AlertDialog created from it, and that is what gets shown and dismissed. Both are created on
     * the first showLoadingDialog call.
     */
    private val retryLoadingDialog: RetryLoadingDialog by lazy { RetryLoadingDialog(this, getString(R.string.loading)) }
    private val retryLoadingDialogView: AlertDialog by lazy { retryLoadingDialog.create() }

    private val uploadLogHelper: UploadLogHelper by lazy { UploadLogHelper(this) }

    /**
     * Wires the presenter to this view and its dependencies, including an ApiServerManager built
     * from the same config repository and network controller. It then asks for the current
     * operator, whose name arrives in setOperator.
     */
    override fun initParam() {
        careAreaOverallPresenter = CareAreaOverallPresenter(
            this,
            getCurrentOperatorUseCase,
            loadCareAreaOverallUseCase,
            configRepository,
            PreferenceRepository.getInstance(),
            NetworkController.getInstance(this),
            NetworkInfoHelper(this),
            (application as MyApplication).resourceService,
            checkLastUpdateUseCase,
            ApiServerManager(
                configRepository,
                NetworkController.getInstance(this),
                databaseManager,
                PreferenceRepository.getInstance(),
                AppExecutors,
                MixPanelHelper.getInstance(this)
            )
        )
        careAreaOverallPresenter.getOperator()
        uploadLogHelper.setUploadLogHelperCallback(this)
    }

    private fun initView() {
        findViewById<ConstraintLayout>(R.id.constraintCareAreaOverallLogout).setOnClickListener(this)
        findViewById<SwipeRefreshLayout>(R.id.swipeCareAreaOverall).setOnRefreshListener(this)
        findViewById<ConstraintLayout>(R.id.constraintCareAreaOverallMenu).setOnClickListener(this)

        showLoadingDialog()
        setOverallList()

        findViewById<PatientMenuView>(R.id.customCareAreaOverMenu).setPatientMenuViewOnClick(this)

        findViewById<View>(R.id.viewCareAreaOverMask).setOnClickListener(this)
    }

    /**
     * initView runs before initParam, so the loading dialog is already visible when the presenter
     * is created. The first data load comes later, from onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_care_area_overall)
        initView()
        initParam()
    }

    /**
     * EventBus throws if an already registered subscriber registers again, hence the isRegistered
     * guard.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * After unregistering, update-check events posted while the activity is stopped are not
     * delivered here.
     */
    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Cancels the three use cases before teardown. It dismisses the loading dialog if it is still
     * showing, because a dialog left showing on a destroyed activity leaks its window.
     */
    override fun onDestroy() {
        loadCareAreaOverallUseCase.cancel()
        checkLastUpdateUseCase.cancel()
        getCurrentOperatorUseCase.cancel()
        if (retryLoadingDialogView.isShowing) retryLoadingDialogView.dismiss()
        super.onDestroy()
    }

    /**
     * Runs on every resume, not only the first. Returning from the patient list or from settings
     * therefore reloads the overview and checks for an update again. The privacy check runs only
     * in builds where BuildConfig.IS_CHINA is true.
     */
    override fun onResume() {
        super.onResume()
        if (BuildConfig.IS_CHINA) careAreaOverallPresenter.checkPrivacyPolicy()
        careAreaOverallPresenter.checkIsOperatorAutoLogin()
        onRefresh()
        prepareToCheckLastUpdate()
    }

    /**
     * The decoration wraps the same adapter, so header views come from the adapter's header
     * binding for the current list.
     */
    private fun setOverallList() {
        stickyRecyclerHeadersDecoration = StickyRecyclerHeadersDecoration(careAreaOverallAdapter)
        findViewById<RecyclerView>(R.id.recyclerCareAreaOverall).addItemDecoration(stickyRecyclerHeadersDecoration)

        findViewById<RecyclerView>(R.id.recyclerCareAreaOverall).adapter = careAreaOverallAdapter
        findViewById<RecyclerView>(R.id.recyclerCareAreaOverall).layoutManager = LinearLayoutManager(this)
    }

    /**
     * Hands the new list to the adapter and stops the pull-to-refresh spinner. An empty list
     * simply clears the rows.
     */
    override fun setOverallData(list: List<CareAreaData>) {
        careAreaOverallAdapter.submitList(list)
        findViewById<SwipeRefreshLayout>(R.id.swipeCareAreaOverall).isRefreshing = false
        // Redraw the sticky headers once the submitted list has been laid out.
        findViewById<RecyclerView>(R.id.recyclerCareAreaOverall).post {
            stickyRecyclerHeadersDecoration.invalidateHeaders()
        }
    }

    override fun setOperator(operatorName: String) {
        findViewById<AppCompatTextView>(R.id.textCareAreaOverallOperatorName).text = operatorName
        findViewById<PatientMenuView>(R.id.customCareAreaOverMenu).setPatientMenuClinicName(operatorName)
        uploadLogHelper.name = operatorName
    }

    /**
     * Stores the tapped area as the current care area before opening its patient list with the
     * current hi/lo filters.
     */
    internal fun onItemClick(item: CareAreaData) {
        configRepository.setCurrentCareAreaId(item.id)
        CareAreaPatientListActivity.intent(this, item.id, hiFilter, loFilter)
    }

    /**
     * An ApiException with errorCode 401 sets the token-expired text. Any other code, or any other
     * exception type, sets the generic load-failure text. For example, an error code of 500 gives
     * loading_fail. The toast shows exception.message through toString(), so a null message
     * appears as the text "null". The dialog is then switched to its failed state and its retry
     * timer is stopped.
     */
    override fun showError(exception: Exception) {
        if (exception is ApiException) {
            if (exception.errorCode == 401)
                retryLoadingDialog.setMessage(getString(R.string.accesstoken_expired))
            else
                retryLoadingDialog.setMessage(getString(R.string.loading_fail))
        } else {
            retryLoadingDialog.setMessage(getString(R.string.loading_fail))
        }
        findViewById<SwipeRefreshLayout>(R.id.swipeCareAreaOverall).isRefreshing = false
        Toast.makeText(this, exception.message.toString(), Toast.LENGTH_SHORT).show()
        retryLoadingDialog.setLoadingFail()
        retryLoadingDialog.stopRetryTimer()
    }

    override fun showMessage(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Uses the application context, so the request is not tied to this activity's lifecycle. The
     * default no-gender avatar appears while loading and on failure. The same URL is also passed
     * to the side menu.
     */
    override fun showOperatorAvator(glideUrl: GlideUrl) {
        Glide.with(applicationContext).load(glideUrl)
            .apply(
                RequestOptions()
                    .error(R.drawable.default_avatar_no_gender)
                    .placeholder(R.drawable.default_avatar_no_gender)
            )
            .into(findViewById<CircleImageView>(R.id.imgCareAreaOverallOperatorAvatar))
        findViewById<PatientMenuView>(R.id.customCareAreaOverMenu)
            .setPatientMenuAvatar(applicationContext, glideUrl)
    }

    /**
     * A null view or any other id falls through the when and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.constraintCareAreaOverallLogout ->
                checkLogOut()
            R.id.constraintCareAreaOverallMenu ->
                onMenuWindowSlideDown()
            R.id.viewCareAreaOverMask ->
                onMenuWindowSlideUp()
        }
    }

    /**
     * Logout happens only after the positive button. The empty negative handler just lets the
     * dialog close.
     */
    private fun checkLogOut() {
        alert(getString(R.string.logout_this_account)) {
            positiveButton(R.string.alert_logout) {
                careAreaOverallPresenter.logout()
            }
            negativeButton(R.string.alert_cancel) {

            }
        }.show()
    }

    /**
     * Finishing removes this screen from the back stack, so pressing back from the login screen
     * does not return here.
     */
    override fun goToLogin() {
        startActivity(Intent(this, CheckOperatorActivity::class.java))
        finish()
    }

    /**
     * Closes only this activity.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Whether the user has allowed this app to install packages.
     */
    private fun getHaveInstallPermission(): Boolean {
        // canRequestPackageInstalls exists from API 26. The only caller reaches it inside the API
        // 26 and above branch of downloadSuccess.
        return packageManager.canRequestPackageInstalls()
    }

    /**
     * Touching outside does not close this dialog. Its single button leads to the system setting,
     * and the result comes back through onActivityResult.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun openInstallPermissionDialog() {
        alert(getString(R.string.allow_unknown_source_permission_message),
            getString(R.string.allow_unknown_source_permission_title)
        ) {
            positiveButton("前往設定") {
                openInstallPermissionSetting()
            }
        }.show().setCanceledOnTouchOutside(false)
    }

    /**
     * Opens the unknown-sources setting for this package. The request code INSTALL_PERMISSION_FLAG
     * is what onActivityResult matches to resume the install.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    internal fun openInstallPermissionSetting() {
        startActivityForResult(
            Intent(
                Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:$packageName")
            ),
            INSTALL_PERMISSION_FLAG
        )
    }

    private fun installApk() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val file = DownloadService.queryDownloadedApk(this)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                val contentUri = FileProvider.getUriForFile(this, "$packageName.fileProvider", file)
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            this.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Called by the presenter once the download may begin. DownloadService.startDownload starts
     * the download.
     */
    override fun readyToDownload() {
        DownloadService.startDownload(this)
    }

    /**
     * Below API 26 the APK installs straight away. On newer versions without install permission,
     * the path runs through openInstallPermissionDialog, then openInstallPermissionSetting, then
     * onActivityResult, and only then installApk.
     */
    override fun downloadSuccess() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            installApk()
        } else {
            if (getHaveInstallPermission()) {
                installApk()
            } else {
                openInstallPermissionDialog()
            }
        }

    }

    /**
     * OK hands control back to the presenter to start the download again. This dialog has no
     * cancel button.
     */
    override fun showReDownloadDialog() {
        alert("Download fail. Please download again") {
            positiveButton(android.R.string.ok) {
                careAreaOverallPresenter.prepareToDownloadAPKAgain()
            }
        }.show()
    }

    /**
     * Both buttons first save today's date as a yyyyMMdd string. The download, or the dismissal,
     * runs only in the callback after that save. The dialog cannot be cancelled, so the user must
     * choose one of the two.
     */
    override fun showFindNewVersionDialog(versionName: String, apkLink: String) {
        alert(getString(R.string.find_new_version_message), getString(R.string.find_new_version_title)) {
            positiveButton(getString(R.string.find_new_version_download)) {

                configRepository.setLastCheckUpdateDate(DateFormatUtils.getCurrentDate("yyyyMMdd")) {
                    this@CareAreaOverallActivity.checkPermissionToPrepareDownloadWithPermissionCheck(
                        apkLink
                    )
                }

            }
            negativeButton(getString(R.string.not_now)) { dialog ->
                configRepository.setLastCheckUpdateDate(DateFormatUtils.getCurrentDate("yyyyMMdd")) {
                    dialog.dismiss()
                }
            }
            setCancelable(false)
        }.show()
    }

    /**
     * Reached only through the generated checkPermissionToPrepareDownloadWithPermissionCheck,
     * which calls it once WRITE_EXTERNAL_STORAGE is granted.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun checkPermissionToPrepareDownload(apkLink: String) {
        careAreaOverallPresenter.prepareToStartDownloadAPK(apkLink)
    }

    /**
     * The presenter decides whether to check. A found or failed result arrives later as a
     * NetworkEvent.
     */
    fun prepareToCheckLastUpdate() {
        careAreaOverallPresenter.checkLastUpdate()
    }

    /**
     * proceed re-issues the system permission request. cancel ends it, and the dispatcher then
     * treats the permission as denied.
     */
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showRationaleForStorage(request: PermissionRequest) {
        alert(getString(R.string.permission_write_storage_rationale)) {
            positiveButton(getString(R.string.ok)) {
                request.proceed()
            }

            negativeButton(getString(R.string.cancel)) {
                request.cancel()
            }
        }.show()
    }

    /**
     * Both the denied and the never-ask-again cases show the same toast and do nothing more.
     */
    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showDeniedForStorage() {
        Toast.makeText(this, R.string.permission_write_storage_denied, Toast.LENGTH_SHORT).show()
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showNeverAskForStorage() {
        Toast.makeText(this, R.string.permission_write_storage_denied, Toast.LENGTH_SHORT).show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Only a RESULT_OK return from the unknown-sources setting restarts the install. Any other
     * result code or request code is ignored here.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == INSTALL_PERMISSION_FLAG) {
                installApk()
            }
        }

    }

    /**
     * Shared by pull-to-refresh, onResume and retry, so every reload goes through the presenter's
     * getOverallData.
     */
    override fun onRefresh() {
        careAreaOverallPresenter.getOverallData()
    }

    /**
     * The button listeners are replaced after show(), because an AlertDialog's buttons exist only
     * once it is shown. With the listeners replaced, the buttons no longer close the dialog on
     * their own, so each handler dismisses it explicitly. Disagreeing records false and then logs
     * out.
     */
    override fun showPrivacyPolicyDialog() {
        val privacyPolicyDialog: AlertDialog = PrivacyPolicyDialog(supportFragmentManager, this).create()
        privacyPolicyDialog.show()
        privacyPolicyDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            careAreaOverallPresenter.setPrivacyPolicyAgree(true)
            privacyPolicyDialog.dismiss()
        }
        privacyPolicyDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
            careAreaOverallPresenter.setPrivacyPolicyAgree(false)
            privacyPolicyDialog.dismiss()
            careAreaOverallPresenter.logout()
        }
    }

    override fun showPrivacyDisagree() {
        Toast.makeText(
            this, getString(
                R.string.privacy_policy_disagree_msg, getString(R.string.privacy_policy_text),
                getString(R.string.service_agreement_text)
            ), Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * The listener is set on every show, so retry, wait, log-export and logout clicks from the
     * dialog reach this activity.
     */
    override fun showLoadingDialog() {
        retryLoadingDialogView.show()
        retryLoadingDialog.setRetryBtnText(getString(R.string.retry))
        retryLoadingDialog.setWaitBtnText(getString(R.string.continue_waiting))
        retryLoadingDialog.listener = this
    }

    /**
     * Stops the retry timer before dismissing, so the timer does not keep running after the dialog
     * is gone.
     */
    override fun hideLoadingDialog() {
        retryLoadingDialog.stopRetryTimer()
        retryLoadingDialogView.dismiss()
    }

    /**
     * Hides the retry buttons again, and the dialog keeps waiting.
     */
    override fun onWaitClick() {
        retryLoadingDialog.hideButton()
    }

    /**
     * Calls cancelByCheck on the in-flight load before asking the presenter for the data again.
     */
    override fun onRetryClick() {
        loadCareAreaOverallUseCase.cancelByCheck()
        careAreaOverallPresenter.getOverallData()
    }

    /**
     * The label is passed through to UploadLogHelper.startUploadLog as-is.
     */
    override fun onLogExportClick() {
        uploadLogHelper.startUploadLog("CareAreaRetryLog")
    }

    /**
     * Stops the pending load and closes the dialog before the presenter logs out.
     */
    override fun onLogoutClick() {
        loadCareAreaOverallUseCase.cancel()
        retryLoadingDialogView.dismiss()
        careAreaOverallPresenter.logout()
    }

    /**
     * After 5000 ms the retry buttons are shown. The runnable then removes its own callback from
     * the handler.
     */
    override fun setRetryTimer() {
        val handler = Handler()
        handler.postDelayed(object : Runnable {
            override fun run() {
                retryLoadingDialog.showButton()
                handler.removeCallbacks(this)
            }
        }, 5000)
    }

    /**
     * Other ids are ignored. Uploading a log first goes through the storage permission check.
     */
    override fun onPatientMenuViewClick(resId: Int) {
        when (resId) {
            R.id.imgPatientMenuClose -> onMenuWindowSlideUp()
            R.id.constraintPatientMenuUploadLog -> clickUploadLogWithPermissionCheck()
        }
    }

    /**
     * Reached only through clickUploadLogWithPermissionCheck once storage permission is granted.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun clickUploadLog() {
        uploadLogHelper.showUploadLogAlert()
    }

    private fun onMenuWindowSlideDown() {
        findViewById<PatientMenuView>(R.id.customCareAreaOverMenu).onWindowSlideDown()
    }

    private fun onMenuWindowSlideUp() {
        findViewById<PatientMenuView>(R.id.customCareAreaOverMenu).onWindowSlideUp()
    }

    /**
     * Collapses the side menu once the log upload reports that it has finished.
     */
    override fun setUploadLogFinish() {
        onMenuWindowSlideUp()
    }

    /**
     * Hiding uses gone, so the mask takes no layout space and cannot receive the taps that
     * collapse the menu.
     */
    override fun onMaskViewVisibility(visible: Boolean) {
        if (visible) {
            findViewById<View>(R.id.viewCareAreaOverMask).visible()
        } else {
            findViewById<View>(R.id.viewCareAreaOverMask).gone()
        }
    }

    /**
     * Delivered on the main thread, and only while registered between onStart and onStop. A null
     * intent does nothing in either branch. The dialog opens only when APK_LINK is present, and a
     * missing VERSION extra becomes "unknown version". Any other action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkActionEvent(networkEvent: NetworkEvent) {
        val intent = networkEvent.intent
        when (networkEvent.action) {
            "com.belmerix.network.find_new_app_version_for_cn_success" -> {
                intent?.let {
                    val versionName = it.getStringExtra("VERSION")
                    val apkLink = it.getStringExtra("APK_LINK")
                    if (apkLink != null) {
                        showFindNewVersionDialog(
                            versionName ?: "unknown version",
                            apkLink
                        )
                    }

                }
            }
            "com.belmerix.network.find_new_app_version_for_cn_fail" -> {
                intent?.let {
                    showMessage(getString(R.string.fail_to_check_app_lastest_version))
                }
            }
        }
    }

    /**
     * Stores both filters for later item taps. Both are non-null, and each call replaces the
     * previous pair.
     */
    override fun setHiAndLoFilter(hiFilter: HiOrLoFilter, loFilter: HiOrLoFilter) {
        this.hiFilter = hiFilter
        this.loFilter = loFilter
    }

    companion object {
        /**
         * Request code for the install-permission settings screen. onActivityResult matches it
         * before installing.
         */
        private const val INSTALL_PERMISSION_FLAG = 4096
    }
}
