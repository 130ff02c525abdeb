/*
 * Shows one patient's overall status: a header with avatar, name, bed ID, account and a paged info
 * strip, a day bar, and a two-page content pager. initParam builds the presenter, which then
 * drives loading and answers through the View callbacks such as showTitleInfo and
 * showOverallContent. onResume, onHiddenChanged and day-bar clicks all re-request data through
 * presenter.initData with the day bar's current day type value. Log upload and export are gated on
 * storage permission; each shows a progress dialog that the success or fail callbacks dismiss.
 * EventBus network events about the meter list trigger a paired-meter check.
 */
package com.belmerix.pmd.ui.module.main.overall

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2

import com.belmerix.bionimeutils.FileUtils
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.bionimeutilsandroid.implement.DatabaseFileHelperImpl
import com.belmerix.network.NetworkController
import com.belmerix.network.event.NetworkEvent
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.modles.overall.OverallReadingsPageData
import com.belmerix.pmd.data.modles.overall.OverallStatusPageData
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.meter.MeterRepository
import com.belmerix.pmd.data.repository.patient.PatientRepository
import com.belmerix.pmd.data.repository.result.ResultRepository
import com.belmerix.pmd.data.type.DayType
import com.belmerix.pmd.data.usecase.overall.LoadPatientInfoUseCase
import com.belmerix.pmd.databinding.FragmentOverallStatusBinding
import com.belmerix.pmd.helper.MixPanelBehavior
import com.belmerix.pmd.helper.MixPanelHelper
import com.belmerix.pmd.resource.IResourceService
import com.belmerix.pmd.ui.adapter.OverallContentAdapter
import com.belmerix.pmd.ui.adapter.TitlePatientInfoAdapter
import com.belmerix.pmd.ui.adapter.TitlePatientInfoData
import com.belmerix.pmd.ui.adapter.TitlePatientTargetRangeData
import com.belmerix.pmd.ui.base.BaseFragment
import com.belmerix.pmd.ui.listener.OnDayBarClickListener
import com.belmerix.pmd.ui.module.about_patient.MeterInfoActivity
import com.belmerix.pmd.ui.module.collect_ble.CollectBLEActivity
import com.belmerix.pmd.widget.ProgressAlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.alert

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class OverallStatusFragment : BaseFragment(), OnDayBarClickListener, OverallStatusContract.View,
    View.OnClickListener {

    // <editor-fold defaultstate="collapsed" desc="Private variables">
    private lateinit var presenter: OverallStatusContract.Presenter
    /**
     * Assigned in onCreateView; every view getter below reads it on each access, so none of them
     * may be used before the view is inflated.
     */
    private lateinit var binding: FragmentOverallStatusBinding
    private val constraintOverallStatusBack get() = binding.constraintOverallStatusBack
    private val constraintOverallStatusMenu get() = binding.constraintOverallStatusMenu
    private val constraintOverallStatusTitlePatientInfoLeft get() = binding.constraintOverallStatusTitlePatientInfoLeft
    private val constraintOverallStatusTitlePatientInfoRight get() = binding.constraintOverallStatusTitlePatientInfoRight
    private val dayBarOverallStatus get() = binding.dayBarOverallStatus
    private val titleMoreMenuOverallStatus get() = binding.titleMoreMenuOverallStatus
    private val viewpager2OverallContent get() = binding.viewpager2OverallContent
    private val viewpager2OverallTitlePatientInfo get() = binding.viewpager2OverallTitlePatientInfo
    // showTitleInfo reaches these views through the host activity; they are in this fragment's layout.
    private val Activity.imgOverallStatusPatientAvatar get() = binding.imgOverallStatusPatientAvatar
    private val Activity.textOverallStatusAccount get() = binding.textOverallStatusAccount
    private val Activity.textOverallStatusBedId get() = binding.textOverallStatusBedId
    private val Activity.textOverallStatusPatientName get() = binding.textOverallStatusPatientName
    /**
     * Inside a block whose receiver is an Activity, this extension is resolved instead of the
     * plain property above; both return the same pager from binding.
     */
    private val Activity.viewpager2OverallTitlePatientInfo get() = binding.viewpager2OverallTitlePatientInfo
    private lateinit var resourceService: IResourceService
    /**
     * Replaced each time showUploadProgress runs; dismissed by the zip and upload result callbacks
     * and, if still showing, in onDestroy.
     */
    private var progressDialog: AlertDialog? = null
    /**
     * Built once on first access, then shared by the presenter, both adapters and the lifecycle
     * callbacks that read the care area and clinic configuration.
     */
    private val configRepository: IConfigRepository by lazy {
        ConfigRepository.getInstance(
            databaseManager.provideConfigLocalDataSource(),
            NetworkController.getInstance(
                context
            ).provideClinicRemoteDataSource(), AppExecutors
        )
    }
    private val patientRepository by lazy {
        PatientRepository.getInstance(
            databaseManager.providePatientLocalDataSource(),
            NetworkController.getInstance(context).providePatientRemoteDataSource(),
            AppExecutors
        )
    }
    /**
     * The same instance is handed to the presenter and cancelled in onDestroyView.
     */
    private val loadPatientInfoUseCase by lazy { LoadPatientInfoUseCase(patientRepository) }
    /**
     * Every page change on the content pager re-evaluates whether swiping is allowed; see
     * lockViewPager2Scroll.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            lockViewPager2Scroll(position)
        }
    } // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Live Cycle">
    companion object {

        /**
         * Takes no arguments, so the fragment carries no arguments Bundle.
         */
        @JvmStatic
        fun newInstance(): OverallStatusFragment {
            return OverallStatusFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentOverallStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The page callback registered here is removed in onDestroyView, so each view instance
     * registers and unregisters it exactly once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        viewpager2OverallContent.registerOnPageChangeCallback(onPageChangeCallback)
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initView() {
        // The more-menu is given the host activity only when one is attached; otherwise it is left
        // unset.
        activity?.let { act -> titleMoreMenuOverallStatus.activity = act }
        dayBarOverallStatus.setOnDayBarClickListener(this)
        constraintOverallStatusBack.setOnClickListener(this)
        constraintOverallStatusMenu.setOnClickListener(this)
        constraintOverallStatusTitlePatientInfoRight.setOnClickListener(this)
        constraintOverallStatusTitlePatientInfoLeft.setOnClickListener(this)
    }

    /**
     * presenter is assigned only here, so every other presenter call in this class depends on
     * initParam having run while an activity was attached.
     */
    override fun initParam() {
        activity?.let { act ->
            resourceService = (act.application as MyApplication).getResourceService()
            presenter = OverallStatusPresenter(
                this,
                ResultRepository.getInstance(
                    databaseManager.provideResultLocalDataSource(),
                    NetworkController.getInstance(act.applicationContext)
                        .provideResultRemoteDataSource(),
                    AppExecutors
                ),
                MeterRepository(
                    databaseManager.provideMeterLocalDataSource(),
                    NetworkController.getInstance(act.applicationContext)
                        .provideMeterRemoteDataSource(),
                    AppExecutors
                ),
                CurrentTask.getInstance(),
                NetworkController.getInstance(act.applicationContext), configRepository,
                loadPatientInfoUseCase, AppExecutors,
                DatabaseFileHelperImpl(act), resourceService
            )
            presenter.prepareToRegisterEventBus()
            // The first measurement load uses the care area stored in configRepository; later
            // reloads go through initData and initTitleInfo.
            presenter.getPatientMeasureData(configRepository.getCurrentCareAreaId())
            val fileUtils = FileUtils.getInstance(act.applicationContext)
            presenter.checkExpireDate(fileUtils.getLogDirectory())
        }
    }

    /**
     * Each call builds a new dialog and overwrites the field; with no activity the field becomes
     * null and nothing is shown.
     */
    private fun showUploadProgress(message: String) {
        progressDialog = activity?.let { act ->
            ProgressAlertDialog(act)
                .setProgressText(message)
                .create()
        }
        progressDialog?.show()
    } // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Permissions">
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun uploadLog() {
        // The progress dialog is shown before the presenter starts, and one of the show* result
        // callbacks is what closes it.
        val message = getString(R.string.uploading)
        showUploadProgress(message)
        activity?.applicationContext?.let { ctx ->
            val fileUtils = FileUtils.getInstance(ctx)
            presenter.prepareForUploadLogger(fileUtils.getLogDirectory())
        }
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun exportLog() {
        // Unlike uploadLog, the presenter receives both the log directory and the backup
        // directory.
        val message = getString(R.string.compressing)
        showUploadProgress(message)
        activity?.applicationContext?.let { ctx ->
            val fileUtils = FileUtils.getInstance(ctx)
            val logDir = fileUtils.getLogDirectory()
            val backupDir = fileUtils.getBackupDirectory()
            presenter.prepareForExportLogger(logDir, backupDir)
        }
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showRationaleForStorage(request: PermissionRequest) {
        activity?.let { act ->
            act.alert(R.string.permission_write_storage_rationale) {
                positiveButton(R.string.ok) { request.proceed() }
                negativeButton(R.string.cancel) { request.cancel() }
            }.show()
        }
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showDeniedForStorage() {
        activity?.let { act ->
            Toast.makeText(act, R.string.permission_write_storage_denied, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Shows the same denial toast as showDeniedForStorage.
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showNeverAskForStorage() {
        activity?.let { act ->
            Toast.makeText(act, R.string.permission_write_storage_denied, Toast.LENGTH_SHORT)
                .show()
        }
    } // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Override BaseFragment">
    override fun onResume() {
        super.onResume()
            // A fragment hidden through a transaction still receives onResume, so the refresh runs
            // only while visible; onHiddenChanged does the refresh when it is shown again.
            if (!isHidden) {
            presenter.onResume(configRepository.getCurrentCareAreaId())
            presenter.initData(dayBarOverallStatus.getCurrentDayType().getValue())
            titleMoreMenuOverallStatus
                .setManualGlucoseBtnGone(configRepository.getClinicConfiguration().canUseManualTest == 0)
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The presenter is told about the change first, before any reload is requested.
        presenter.onHiddenChanged(hidden)
        if (!hidden) {
            presenter.initData(dayBarOverallStatus.getCurrentDayType().getValue())
            presenter.initTitleInfo(configRepository.getCurrentCareAreaId())
        } else {
            // When hidden, the menu is sent onWindowSlideUp instead of reloading.
            titleMoreMenuOverallStatus.onWindowSlideUp()
        }
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while the pager and binding are still reachable.
        loadPatientInfoUseCase.cancel()
        viewpager2OverallContent.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroyView()
    }

    override fun onDestroy() {
        progressDialog?.let { progress ->
            if (progress.isShowing) progress.dismiss()
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveNetworkEvent(networkEvent: NetworkEvent) {
        // A null action is ignored. EventBus delivers this on the main thread, so the presenter is
        // called on the UI thread.
        val action = networkEvent.getAction() ?: return
        when (action) {
            "com.belmerix.network.meter_list_before_intent_success",
            "com.belmerix.network.meter_list_before_intent_fail" -> {
                // Success and failure of the meter-list request lead to the same check.
                presenter.checkHavePairedMeter()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The generated extension invokes uploadLog or exportLog when the permission was granted,
        // or the denied or never-ask handler otherwise.
        onRequestPermissionsResult(requestCode, grantResults)
    } // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Override OnDayBarClickListener">
    override fun onDayBarClick(dayType: DayType) {
        // Swiping stays off while new data loads; showOverallContent turns it back on once the new
        // adapter is set.
        viewpager2OverallContent.isUserInputEnabled = false
        presenter.initData(dayType.getValue())
    } // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Override OverallStatusContract.View">
    override fun showTitleInfo(
        patientName: String,
        patientAvatar: GlideUrl,
        bedID: String,
        account: String,
        titlePatientInfoData: TitlePatientInfoData,
        titlePatientTargetRangeData: TitlePatientTargetRangeData
    ) {
        activity?.let { act ->
            Glide.with(act).load(patientAvatar)
                .apply(
                    RequestOptions()
                        .error(R.drawable.default_avatar_no_gender)
                        .placeholder(R.drawable.default_avatar_no_gender)
                )
                .into(act.imgOverallStatusPatientAvatar)
            act.textOverallStatusPatientName.text = patientName
            // An empty bed ID hides the bed-ID view. It is only made visible and filled
            // when an ID is present.
            if(bedID.isNotEmpty()) {
                act.textOverallStatusBedId.visible()
                act.textOverallStatusBedId.text = bedID
            } else {
                act.textOverallStatusBedId.visibility = View.GONE
            }
            act.textOverallStatusAccount.text = account
            // A new adapter is made on every call with the current care area configuration, then
            // filled after it is attached.
            val adapter = TitlePatientInfoAdapter(
                resourceService,
                configRepository.getCareAreaConfiguration()
            )
            act.viewpager2OverallTitlePatientInfo.adapter = adapter
            adapter.buildMergedList(titlePatientInfoData, titlePatientTargetRangeData)
            // Positioning is deferred until the pager has laid out its new items.
            setViewPagerDefaultItem()
        }
    }

    private fun setViewPagerDefaultItem() {
        // The first child of a ViewPager2 is its internal RecyclerView; the listener is attached
        // to that child's tree observer.
        val view = viewpager2OverallTitlePatientInfo.getChildAt(0)
        val itemCount = viewpager2OverallTitlePatientInfo.adapter?.itemCount ?: 0
        if (itemCount >= 0) {
            view.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed on its first call, so the jump happens once per showTitleInfo.
                        view.viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                        // Fixed starting index; the left and right header buttons then move one
                        // item at a time from here.
                        val index = 0x3FFFFFFE
                        viewpager2OverallTitlePatientInfo.setCurrentItem(index, false)
                    }
                })
        }
    }

    override fun showOverallContent(
        overallStatusPageData: OverallStatusPageData,
        overallReadingsPageData: OverallReadingsPageData
    ) {
        // The lambda lets the adapter bring the pager back to page 0, which is the way out of page
        // 1 once swiping is locked there.
        val adapter = OverallContentAdapter(
            configRepository.getClinicConfiguration(),
            resourceService,
            { scrollToUpperPage() }
        )
        viewpager2OverallContent.adapter = adapter
        adapter.buildMergedList(overallStatusPageData, overallReadingsPageData)
        // Re-enables the swiping that onDayBarClick turned off.
        viewpager2OverallContent.isUserInputEnabled = true
    }

    private fun lockViewPager2Scroll(position: Int) {
        // Swiping is allowed on every page except index 1: position 0 gives true, position 1 gives
        // false.
        viewpager2OverallContent.isUserInputEnabled = position != 1
    }

    private fun scrollToUpperPage() {
        // Setting currentItem this way animates the scroll, and onPageSelected then re-enables
        // swiping for page 0.
        viewpager2OverallContent.currentItem = 0
    }

    override fun showZipSuccess(msg: String) {
        // All four result callbacks do the same thing: close the progress dialog, if any, and
        // toast the presenter's message.
        progressDialog?.dismiss()
        activity?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }

    override fun showZipFail(msg: String) {
        progressDialog?.dismiss()
        activity?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }

    override fun showUploadSuccess(msg: String) {
        progressDialog?.dismiss()
        activity?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }

    override fun showUploadFail(msg: String) {
        progressDialog?.dismiss()
        activity?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }

    override fun goToCollectReadings() {
        // A click event is sent with the host activity's simple class name and the clinic name
        // before the collection screen opens.
        activity?.let { act ->
            MixPanelHelper.getInstance(act)
                .sendCollectDataEvent(
                    act.javaClass.simpleName, MixPanelBehavior.Click,
                    configRepository.getClinicConfiguration().name
                )
            val intent = Intent(act, CollectBLEActivity::class.java)
            act.startActivity(intent)
        }
    }

    override fun goToMeterInfo() {
        activity?.let { act ->
            val intent = Intent(activity, MeterInfoActivity::class.java)
            act.startActivity(intent)
        }
    } // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="View.OnClickListener">
    override fun onClick(v: View) {
        when (v.id) {
            /* BACK */ R.id.constraintOverallStatusBack -> {
            // finish returns Unit, so the return only happens when no activity is attached.
            activity?.finish() ?: return
        }
            /* OPEN MORE */ R.id.constraintOverallStatusMenu -> {
            titleMoreMenuOverallStatus.onWindowSlideUpOrDown()
        }
            R.id.constraintOverallStatusTitlePatientInfoLeft -> {
                // ViewPager2 clamps the index to its item range, and this property setter scrolls
                // with animation.
                viewpager2OverallTitlePatientInfo.currentItem -= 1
            }
            R.id.constraintOverallStatusTitlePatientInfoRight -> {
                viewpager2OverallTitlePatientInfo.currentItem += 1
            }
        }
    } // </editor-fold>

    /**
     * Lets the presenter close the host activity; it does nothing when the fragment is detached.
     */
    override fun needFinish() {
        activity?.finish()
    }
}
