/*
 * Drives a screen that finds nearby meters over Bluetooth LE, lets the user pick a patient and
 * meter pair from a snapping wheel list, starts collecting readings from that meter and then shows
 * a summary. The activity is the View for a presenter built in initParam. The presenter decides
 * each step and calls back into methods such as searchView, showSearchMeterListView, showInitView,
 * showCollectingView and showResult, and each of these toggles groups of views through the
 * showOrHide helpers and switchBtnStatus. No search runs until a permission chain succeeds: on
 * Android 12 and later the chain first needs BLUETOOTH_CONNECT and an enabled adapter, then fine
 * location and GPS, and only then calls presenter.queryMeterList. The wheel's currentPosition
 * together with the adapter's list turns the centered row into the pair given to the presenter.
 */
package com.belmerix.pmd.ui.module.patient.ble

import android.Manifest
import android.app.AlertDialog
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.belmerix.belmerixBLE.BelmerixBleManager
import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.AppUtils
import com.belmerix.bionimeutils.ClickUtils
import com.belmerix.bionimeutils.FileUtils
import com.belmerix.bionimeutils.Logger
import com.belmerix.bionimeutils.MyLocation
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutils.setOnClickPreventMultipleListener
import com.belmerix.bionimeutils.vo.LoggerType
import com.belmerix.bionimeutilsandroid.extension.changeStatusBarColor
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.bionimeutilsandroid.logD
import com.belmerix.network.NetworkController
import com.belmerix.network.helper.NetworkInfoHelper
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.patient.PatientRepository
import com.belmerix.pmd.data.repository.result.IResultRepository
import com.belmerix.pmd.data.repository.result.ResultRepository
import com.belmerix.pmd.data.usecase.bg_readings.SyncPatientResultUseCase
import com.belmerix.pmd.data.usecase.bg_readings.UploadResultByCheckDuplicate
import com.belmerix.pmd.data.usecase.patient_ble.ISearchPatientByMeterUseCase
import com.belmerix.pmd.data.usecase.patient_ble.SearchPatientByMeterUseCase
import com.belmerix.pmd.helper.MeterIconHelper
import com.belmerix.pmd.ui.adapter.PatientBLEAdapter
import com.belmerix.pmd.ui.base.BaseActivity
import com.belmerix.pmd.ui.module.main.MainActivity
import com.belmerix.pmd.widget.AbnormalDialog
import com.belmerix.pmd.widget.CircleImageView
import com.belmerix.pmd.widget.CollectIndicatorView
import com.belmerix.pmd.widget.WheelLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import com.leochuan.CenterSnapHelper

import kotlin.Pair

import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

/**
 * PermissionsDispatcher uses this annotation to supply the checkBlePermissionWithPermissionCheck
 * and showLocationWithPermissionCheck helpers and the two-argument onRequestPermissionsResult
 * delegate that this class calls; without it those calls do not resolve.
 */
@RuntimePermissions
class PatientBLEActivity : BaseActivity(), PatientBLEContract.View, View.OnClickListener, ClickUtils.OnPreventMultipleClickListener {

    /**
     * Holds only the most recent dialog opened by showProgressDialog. showAlertMessage,
     * showCollectingView, showPressMainKeyView and showBLEErrorDialog dismiss whatever this
     * reference points to, and each call is a no-op while it is still null.
     */
    private var progressAlertDialog: ProgressDialog? = null
    /**
     * Assigned in initParam during onCreate. onStart, onStop and every click handler dereference
     * it, so it must be built before the activity reaches onStart.
     */
    private lateinit var presenter: PatientBLEContract.Presenter

    /**
     * Each lazy repository is created on first access, not at construction, because
     * databaseManager and the context-bound NetworkController are only usable once the activity
     * exists; the first access is in initView through configRepository or in initParam.
     */
    private val patientRepository by lazy { PatientRepository.getInstance( databaseManager.providePatientLocalDataSource(), NetworkController.getInstance(this).providePatientRemoteDataSource(), AppExecutors) }

    private val searchPatientByMeterUseCase: ISearchPatientByMeterUseCase by lazy { SearchPatientByMeterUseCase(patientRepository, AppExecutors)}

    private val configRepository: IConfigRepository by lazy { ConfigRepository.getInstance(
            databaseManager.provideConfigLocalDataSource(),
            NetworkController.getInstance(this).provideClinicRemoteDataSource(),
            AppExecutors
    ) }

    /**
     * A single lazy instance is shared, so syncPatientResultUseCase and
     * uploadResultByCheckDuplicate both wrap the same result repository object.
     */
    private val resultRepository: IResultRepository by lazy { ResultRepository.getInstance( databaseManager.provideResultLocalDataSource(), NetworkController.getInstance(this).provideResultRemoteDataSource(), AppExecutors) }
    private val syncPatientResultUseCase by lazy { SyncPatientResultUseCase(resultRepository) }
    /**
     * Combines the result repository, the config repository and the sync use case, and is passed
     * to the presenter as its last-but-one argument.
     */
    private val uploadResultByCheckDuplicate by lazy { UploadResultByCheckDuplicate(resultRepository, configRepository, syncPatientResultUseCase) }

    /**
     * Starts at StartSearch and is overwritten whenever the presenter reports a new step through
     * onStepChange.
     */
    private var currentBLEStep: PatientBLEPresenter.CollectBLEStep = PatientBLEPresenter.CollectBLEStep.StartSearch

    companion object {
        private const val TAG = "PatientBLEActivity"
    }

    /**
     * initView has to run before initParam. initParam can reach presenter.queryMeterList through
     * the permission chain, and the presenter's callbacks use the adapter that initView assigns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_patient_ble)
        initView()
        initParam()
    }

    /**
     * Passes this activity as the view. The receiver is registered before the permission check
     * because checkPermission may open the system Bluetooth enable request, and the STATE_ON
     * broadcast that follows is what resumes the chain.
     */
    override fun initParam() {
        presenter = PatientBLEPresenter(
                this,
                NetworkController.getInstance(this),
                databaseManager,
                (applicationContext as MyApplication).resourceService,
                CurrentTask.getInstance(),
                configRepository.clinicConfiguration,
                BelmerixBleManager.getInstance(this),
                MyLocation.getInstance(this),
                NetworkInfoHelper(this),
                AppExecutors,
                searchPatientByMeterUseCase, uploadResultByCheckDuplicate, configRepository
        )
        registerPermissionReceiver()
        checkPermission()
    }

    /**
     * On API 31 and above BLUETOOTH_CONNECT must be granted and the adapter enabled before
     * location is checked. Below that the chain starts directly at the location permission. The
     * check-permit button also calls this to retry.
     */
    private fun checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            checkBlePermissionWithPermissionCheck()
        } else {
            showLocationWithPermissionCheck()
        }
    }

    /**
     * Builds the wheel list and wires every control. Controls registered with
     * setOnClickPreventMultipleListener are routed to onPreventMultipleClick, and the rest are
     * routed to onClick.
     */
    private fun initView() {
        adapter = PatientBLEAdapter(configRepository.clinicConfiguration, NetworkController.getInstance(this))
        findViewById<RecyclerView>(R.id.recyclerPatientBLEMeterList).apply {
            adapter = this@PatientBLEActivity.adapter
            // The this@PatientBLEActivity qualifiers are needed because inside apply the receiver
            // is the RecyclerView, whose own adapter and layoutManager properties would otherwise
            // shadow the activity's fields. maxVisibleItemCount is set before the manager is
            // attached.
            this@PatientBLEActivity.layoutManager.maxVisibleItemCount = 3
            layoutManager = this@PatientBLEActivity.layoutManager
            // Snapping keeps one row resting in the center, and that row is what
            // layoutManager.currentPosition reports to selectPatient and to the start-collect
            // click.
            CenterSnapHelper().attachToRecyclerView(this)
            // The fade length is half the height from the layout params, so a fixed height of 300
            // px gives a 150 px fade at the top and bottom edges.
            setFadingEdgeLength(this.layoutParams.height.div(2))
        }

        findViewById<LinearLayout>(R.id.linearPatientBLECancel).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.linearPatientBLEBack).setOnClickPreventMultipleListener(this)
        findViewById<LinearLayout>(R.id.linearPatientBLEResearch).setOnClickListener(this)
        findViewById<Button>(R.id.btnPatientBLE).setOnClickPreventMultipleListener(this)
        findViewById<AppCompatTextView>(R.id.textPatientBLENext).setOnClickPreventMultipleListener(this)
        findViewById<AppCompatTextView>(R.id.textPatientBLEStartCollect).setOnClickPreventMultipleListener(this)
        findViewById<TextView>(R.id.textPatientBLENotNow).setOnClickListener(this)
        findViewById<LinearLayoutCompat>(R.id.linearCheckOut).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btnPatientBLECheckPermit).setOnClickListener(this)

        // The underline flag is added to the existing paint flags.
        findViewById<TextView>(R.id.textPatientBLENotNow).paint.let { it.flags = it.flags or Paint.UNDERLINE_TEXT_FLAG }
        findViewById<AppCompatTextView>(R.id.textCheckOut).paint.let { it.flags = it.flags or Paint.UNDERLINE_TEXT_FLAG }
    }

    /**
     * Forwards the lifecycle so the presenter can start and stop its own work together with the
     * screen.
     */
    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    /**
     * Pairs with registerPermissionReceiver in initParam, so the receiver stays active from
     * onCreate to onDestroy, including while the activity is stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterPermissionReceiver()
    }

    /**
     * Set in initView; any access before onCreate finishes initView throws.
     */
    private lateinit var adapter: PatientBLEAdapter

    /**
     * Built lazily on its first use in initView. Its currentPosition is the single source for
     * which patient and meter row counts as selected.
     */
    private val layoutManager: WheelLayoutManager by lazy {
        WheelLayoutManager.Builder(this, 0).apply {
            orientation = RecyclerView.VERTICAL
            minScale = 1f
        }.build()
    }

    /**
     * Passes the wheel's centered index to the presenter before asking it to save the current
     * patient and check for a paired meter, so the two later calls follow the selection just made.
     */
    private fun selectPatient() {
        presenter.selectPairMeter(layoutManager.currentPosition)
        presenter.saveCurrentPatient()
        presenter.checkHavePairedMeter()
    }

    /**
     * Calls finish after startActivity so this screen does not stay on the back stack under
     * MainActivity.
     */
    private fun goToMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Sizing is posted to the list's message queue so it runs after pending layout, when
     * adapter.getItemViewHeight can reflect a laid-out row. The highlight view is then exactly one
     * row tall. The scroll to centerPosition is not posted and runs right away.
     */
    private fun drawSelectView() {
        findViewById<RecyclerView>(R.id.recyclerPatientBLEMeterList).post {
            val selectViewLayoutParams = findViewById<View>(R.id.viewSelect).layoutParams
            selectViewLayoutParams.height = adapter.getItemViewHeight()
            findViewById<View>(R.id.viewSelect).requestLayout()
        }
        layoutManager.scrollToPosition(adapter.centerPosition)
    }

    /**
     * btnPatientBLE is always set to the opposite of the search panel. Because several helpers
     * touch this same button, whichever helper runs last decides its visibility.
     */
    private fun showOrHideSearchView(isShow: Boolean) {
        findViewById<ConstraintLayout>(R.id.constraintPatientBLESearch).visibility = (if (isShow) View.VISIBLE else View.GONE)
        findViewById<ImageView>(R.id.imgPatientBLESearchMeter).visibility = (if (isShow) View.VISIBLE else View.GONE)
        findViewById<TextView>(R.id.textPatientBLENotNow).visibility = (if (isShow) View.VISIBLE else View.GONE)
        findViewById<Button>(R.id.btnPatientBLE).visibility = (if (isShow) View.GONE else View.VISIBLE)
    }

    /**
     * The title group uses INVISIBLE rather than GONE when hidden, so its space in the layout is
     * kept and the views below do not shift.
     */
    private fun showOrHidePressMainKeyView(isShow: Boolean) {
        findViewById<Button>(R.id.btnPatientBLE).visibility = (if (isShow) View.GONE else View.VISIBLE)
        logD("showOrHidePressMainKeyView")
        findViewById<Group>(R.id.groupPatientBLETitle).visibility = (if (isShow) View.VISIBLE else View.INVISIBLE)
        findViewById<LinearLayout>(R.id.linearPatientBLECancel).visibility = (if (isShow) View.VISIBLE else View.GONE)
        findViewById<ConstraintLayout>(R.id.constraint_collect_ble_press_main_key).visibility = (if (isShow) View.VISIBLE else View.GONE)
        findViewById<LinearLayout>(R.id.linearPatientBLEBack).visibility = (if (isShow) View.VISIBLE else View.GONE)
    }

    /**
     * The back link is the inverse of the list. The current-meter image is hidden for both values
     * of isShow.
     */
    private fun showOrHideSearchMeterListView(isShow: Boolean) {
        findViewById<LinearLayout>(R.id.linearPatientBLECancel).visibility = (if (isShow) View.VISIBLE else View.GONE)
        findViewById<LinearLayout>(R.id.linearPatientBLEBack).visibility = (if (isShow) View.GONE else View.VISIBLE)
        findViewById<LinearLayout>(R.id.linearPatientBLEResearch).visibility = (if (isShow) View.VISIBLE else View.GONE)
        findViewById<TextView>(R.id.textPatientBLESelectMeter).visibility = (if (isShow) View.VISIBLE else View.GONE)
        findViewById<RecyclerView>(R.id.recyclerPatientBLEMeterList).visibility = (if (isShow) View.VISIBLE else View.GONE)
        findViewById<View>(R.id.viewSelect).visibility = (if (isShow) View.VISIBLE else View.GONE)
        findViewById<ImageView>(R.id.imgPatientBLECurrentMeter).gone()
    }

    /**
     * Showing this view makes cancel and btnPatientBLE visible. Hiding it sets both to GONE, so a
     * later helper or switchBtnStatus has to turn them back on.
     */
    private fun showOrHideNoMeterFoundView(isShow: Boolean) {
        findViewById<TextView>(R.id.textPatientBLENoMeterFound).visibility = (if (isShow) View.VISIBLE else View.GONE)
        findViewById<ImageView>(R.id.imgPatientBLENoMeterFound).visibility = (if (isShow) View.VISIBLE else View.GONE)
        findViewById<LinearLayout>(R.id.linearPatientBLECancel).visibility = (if (isShow) View.VISIBLE else View.GONE)
        findViewById<Button>(R.id.btnPatientBLE).visibility = (if (isShow) View.VISIBLE else View.GONE)
        findViewById<AppCompatTextView>(R.id.textPatientBLENoMeterFoundDescription).visibility = (if (isShow) View.VISIBLE else View.GONE)
    }

    /**
     * Hidden states use INVISIBLE for the title, cancel, button and meter image, which keeps the
     * layout stable while the list and highlight take their place.
     */
    private fun showOrHideStartCollectView(isShow: Boolean) {
        logD("showOrHideStartCollectView")
        findViewById<Group>(R.id.groupPatientBLETitle).visibility = (if (isShow) View.VISIBLE else View.INVISIBLE)
        findViewById<LinearLayout>(R.id.linearPatientBLECancel).visibility = (if (isShow) View.VISIBLE else View.INVISIBLE)
        findViewById<LinearLayout>(R.id.linearPatientBLEBack).visibility = (if (isShow) View.VISIBLE else View.GONE)
        findViewById<LinearLayout>(R.id.linearPatientBLEResearch).visibility = (if (isShow) View.GONE else View.VISIBLE)
        findViewById<RecyclerView>(R.id.recyclerPatientBLEMeterList).visibility = (if (isShow) View.GONE else View.VISIBLE)
        findViewById<View>(R.id.viewSelect).visibility = (if (isShow) View.GONE else View.VISIBLE)
        findViewById<Button>(R.id.btnPatientBLE).visibility = (if (isShow) View.VISIBLE else View.INVISIBLE)
        findViewById<ImageView>(R.id.imgPatientBLECurrentMeter).visibility = (if (isShow) View.VISIBLE else View.INVISIBLE)
    }

    /**
     * The readings panel and the result panel are always opposite. The meter image, the
     * no-new-result panel, the list, the highlight, cancel and back are hidden for both values of
     * isShow.
     */
    private fun showOrHideCollectingView(isShow: Boolean) {
        findViewById<ConstraintLayout>(R.id.constraintPatientBLEReadings).visibility = (if (isShow) View.VISIBLE else View.GONE)
        findViewById<ConstraintLayout>(R.id.constraintPatientBLEResult).visibility = (if (isShow) View.GONE else View.VISIBLE)
        findViewById<Button>(R.id.btnPatientBLE).visibility = (if (isShow) View.GONE else View.VISIBLE)
        findViewById<ImageView>(R.id.imgPatientBLECurrentMeter).gone()
        findViewById<ConstraintLayout>(R.id.constraintPatientBLENoNewResult).gone()
        findViewById<RecyclerView>(R.id.recyclerPatientBLEMeterList).gone()
        findViewById<View>(R.id.viewSelect).gone()
        findViewById<LinearLayout>(R.id.linearPatientBLECancel).gone()
        findViewById<LinearLayout>(R.id.linearPatientBLEBack).gone()
    }

    /**
     * Only the permit panel follows isShow. The list, highlight, back, research, meter text and
     * images are hidden in both cases and cancel is always made visible, so the user can still
     * leave the screen.
     */
    private fun showOrHideCheckPermitView(isShow: Boolean) {
        logD("showOrHideCheckPermitView")
        findViewById<ConstraintLayout>(R.id.constraintPatientBLECheckPermit).visibility = (if (isShow) View.VISIBLE else View.GONE)
        findViewById<ImageView>(R.id.imgPatientBLECurrentMeter).gone()
        findViewById<ConstraintLayout>(R.id.constraintPatientBLENoNewResult).gone()
        findViewById<RecyclerView>(R.id.recyclerPatientBLEMeterList).gone()
        findViewById<View>(R.id.viewSelect).gone()
        findViewById<LinearLayout>(R.id.linearPatientBLEBack).gone()
        findViewById<LinearLayout>(R.id.linearPatientBLECancel).visible()
        findViewById<TextView>(R.id.textPatientBLEMeterOrAdd).gone()
        findViewById<LinearLayout>(R.id.linearPatientBLEResearch).gone()

    }

    /**
     * The dialog cannot be dismissed by the user; it stays until one of the methods that dismiss
     * progressAlertDialog runs.
     */
    override fun showProgressDialog(message: String) {
        progressAlertDialog = indeterminateProgressDialog(message)
        progressAlertDialog?.setCancelable(false)
        progressAlertDialog?.show()
    }

    /**
     * Calling the helpers in this order leaves cancel visible and back gone. The later explicit
     * calls fix back, research and cancel no matter what the helpers did. setPatientList runs
     * before drawSelectView so centerPosition and the row height come from the new list. The blue
     * status bar and background mark the selection step.
     */
    override fun showSearchMeterListView(patientList: List<Pair<PatientEntity, String>>) {
        showOrHideSearchView(false)
        showOrHidePressMainKeyView(false)
        showOrHideSearchMeterListView(true)
        adapter.setPatientList(patientList)
        drawSelectView()
        findViewById<LinearLayout>(R.id.linearPatientBLEBack).gone()
        findViewById<LinearLayout>(R.id.linearPatientBLEResearch).visible()
        findViewById<LinearLayout>(R.id.linearPatientBLECancel).visible()
        findViewById<ImageView>(R.id.imgPatientBLECancel).setImageDrawable(AppUtils.getDrawable(this, R.drawable.ic_cancel_white))
        changeStatusBarColor(R.color.pmd_primary_blue)
        findViewById<ConstraintLayout>(R.id.constraintPatientBLERoot).setBackgroundColor(AppUtils.getColor(this, R.color.pmd_primary_blue))
        switchBtnStatus(PairStatus.NEXT)
    }

    /**
     * The enable request is started with startActivity, so no result comes back here. Only the
     * receiver's STATE_ON branch moves the chain on once the user turns Bluetooth on.
     */
    override fun showOpenBLEDialog() {
        showOrHideCheckPermitView(true)
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        startActivity(enableBtIntent)
    }

    /**
     * Dismisses any progress dialog first so the alert is not hidden behind it. The alert cannot
     * be cancelled, and its confirm button only closes it.
     */
    override fun showAlertMessage(message: String) {
        progressAlertDialog?.dismiss()
        (alert(message, title) {
            positiveButton(getString(R.string.confirm)) { }
        }.show() as AlertDialog).setCancelable(false)
    }

    /**
     * Both helpers set btnPatientBLE to GONE for either value of the flag.
     * switchBtnStatus(DONE_SEARCH) runs afterwards, so the button always ends visible and restyled
     * as the search-again control.
     */
    override fun noMeterView(isShowNoMeterView: Boolean) {
        showOrHideSearchView(!isShowNoMeterView)
        showOrHideNoMeterFoundView(isShowNoMeterView)
        switchBtnStatus(PairStatus.DONE_SEARCH)
        findViewById<Button>(R.id.btnPatientBLE).setBackgroundResource(R.drawable.bg_rectangle_blue_with_corner_and_stroke_white)
        findViewById<Button>(R.id.btnPatientBLE).text = getString(R.string.searching_again)
    }

    override fun didFinish() {
        finish()
    }

    /**
     * The helpers run in a fixed order, so later ones overwrite shared views. For true,
     * showOrHideSearchMeterListView(false) makes back visible and showOrHideSearchView(true) hides
     * btnPatientBLE, and the last three lines then hide research, back and cancel, leaving only
     * the search panel.
     */
    override fun searchView(isShowSearchView: Boolean) {
        showOrHideCheckPermitView(!isShowSearchView)
        showOrHideStartCollectView(!isShowSearchView)
        showOrHideNoMeterFoundView(!isShowSearchView)
        showOrHideSearchMeterListView(!isShowSearchView)
        showOrHideSearchView(isShowSearchView)

        findViewById<LinearLayout>(R.id.linearPatientBLEResearch).gone()
        findViewById<LinearLayout>(R.id.linearPatientBLEBack).gone()
        findViewById<LinearLayout>(R.id.linearPatientBLECancel).gone()
    }

    /**
     * Fills in the patient name, the meter string and the avatar, with a default image used while
     * loading and on error. The meter icon is chosen by MeterIconHelper from
     * patientAndMeter.second. Only the start-collect control is left as the action, and the screen
     * switches to the dark status bar and light background.
     */
    override fun showInitView(patientAndMeter: Pair<PatientEntity, String>, avatar: GlideUrl) {
        showOrHideSearchMeterListView(false)
        showOrHideStartCollectView(true)
        findViewById<TextView>(R.id.textPatientBLEPatientNameOrAdd).text = patientAndMeter.first.name
        logD("showInitView")
        findViewById<TextView>(R.id.textPatientBLEMeterOrAdd).text = patientAndMeter.second
        findViewById<TextView>(R.id.textPatientBLEMeterOrAdd).visible()
        Glide.with(this)
                .load(avatar)
                .apply(
                        RequestOptions()
                                .error(R.drawable.default_avatar_no_gender)
                                .placeholder(R.drawable.default_avatar_no_gender)
                )
                .into(findViewById<CircleImageView>(R.id.imgPatientBLEAvatar))
        findViewById<ImageView>(R.id.imgPatientBLECurrentMeter).setImageDrawable(AppUtils.getDrawable(this, MeterIconHelper.getMeterIcon(patientAndMeter.second)))
        switchBtnStatus(PairStatus.START_COLLECT)
        findViewById<TextView>(R.id.textPatientBLEPatientNameOrAdd).setTextColor(AppUtils.getColor(this, R.color.pmd_black))
        findViewById<TextView>(R.id.textPatientBLEMeterOrAdd).setTextColor(AppUtils.getColor(this, R.color.pmd_black))
        findViewById<TextView>(R.id.textPatientBLEMeterOrAdd).visible()
        findViewById<LinearLayout>(R.id.linearPatientBLEBack).visible()
        findViewById<ImageView>(R.id.imgPatientBLECancel).setImageDrawable(AppUtils.getDrawable(this, R.drawable.ic_cancel_gray))
        changeStatusBarColor(R.color.enterprise_black)
        findViewById<ConstraintLayout>(R.id.constraintPatientBLERoot).setBackgroundColor(AppUtils.getColor(this, R.color.pmd_background))
    }

    /**
     * Only records the step here; this method changes no views.
     */
    override fun onStepChange(currentCollectBLEStep: PatientBLEPresenter.CollectBLEStep) {
        this.currentBLEStep = currentCollectBLEStep
    }

    /**
     * Every presenter log line goes to the BLUETOOTH log category in the application's log
     * directory.
     */
    override fun appendLog(log: String, tag: String) {
        Logger.appendLog(FileUtils.getInstance(applicationContext).logDirectory, LoggerType.BLUETOOTH, tag, log)
    }

    /**
     * The dismiss is skipped once the activity is finishing; the collecting panel is shown either
     * way.
     */
    override fun showCollectingView() {
        if(!isFinishing) progressAlertDialog?.dismiss()
        showOrHideCollectingView(true)
    }

    /**
     * name is both shown as the meter text and passed to MeterIconHelper to pick the press-button
     * illustration.
     */
    override fun showPressMainKeyView(name: String) {
        progressAlertDialog?.dismiss()
        showOrHideSearchMeterListView(false)
        showOrHidePressMainKeyView(true)
        findViewById<TextView>(R.id.textPatientBLEPatientNameOrAdd).text = getString(R.string.add_this_meter)
        logD("showPressMainKeyView")
        findViewById<TextView>(R.id.textPatientBLEMeterOrAdd).text = name
        findViewById<ImageView>(R.id.imgPatientBLEPressMeter).setImageDrawable(AppUtils.getDrawable(this, MeterIconHelper.getPressMeterIcon(name)))
    }

    /**
     * Sends a broadcast with only this action string and no extras or target package, so any
     * component registered for the action receives the stop request.
     */
    override fun stopBLEBroadcast() {
        val intent = Intent()
        intent.action = "com.belmerix.android.ble.stop_ble_broadcast"
        sendBroadcast(intent)
    }

    /**
     * Like stopBLEBroadcast, the action string alone carries the request; nothing else is attached
     * to the intent.
     */
    override fun bleRetryParse() {
        val intent = Intent()
        intent.action = "com.belmerix.android.ble.retry_parse_record"
        sendBroadcast(intent)
    }

    /**
     * Unlike showAlertMessage, confirming here ends the screen through didFinish, and the dialog
     * cannot be cancelled any other way.
     */
    override fun showBLEErrorDialog(message: String) {
        progressAlertDialog?.dismiss()
        (alert(message, title) {
            positiveButton(getString(R.string.confirm)) { didFinish() }
        }.show() as AlertDialog).setCancelable(false)
    }

    /**
     * The end callback is reassigned before each update, so whenever the indicator's animation
     * ends, presenter.didShowResult is called with the current presenter.
     */
    override fun showCollectingAnimatorView(percent: Int) {
        findViewById<CollectIndicatorView>(R.id.collectIndicatorPatientBLE).animationEndCallback = { presenter.didShowResult() }
        findViewById<CollectIndicatorView>(R.id.collectIndicatorPatientBLE).startOrUpdate(percent)
    }

    /**
     * Hiding the collecting view brings up the result panel. The date range line is only rewritten
     * when at least one date is non-empty: with startDate "" and endDate "" it keeps whatever text
     * it already had.
     */
    override fun showResult(
        count: Int,
        days: Int,
        startDate: String,
        endDate: String,
        hypoCount: Int,
        hypoPercent: String,
        hyperCount: Int,
        hyperPercent: String
    ) {
        showOrHideCollectingView(false)
        switchBtnStatus(PairStatus.DONE_SEARCH)
        findViewById<Button>(R.id.btnPatientBLE).setBackgroundResource(R.drawable.bolder_of_button_collect_readings_green)
        findViewById<Button>(R.id.btnPatientBLE).text = getString(R.string.done)
        findViewById<LinearLayoutCompat>(R.id.linearCheckOut).visible()
        findViewById<TextView>(R.id.textPatientBLEResultCounts).text = count.toString()
        findViewById<TextView>(R.id.textPatientBLEResultInDay).text = getString(R.string.readings_in_days, days.toString())
        if (startDate.isNotEmpty() || endDate.isNotEmpty()) {
            findViewById<TextView>(R.id.textPatientBLEResultCountsDate).text = getString(R.string.collect_ble_start_to_end, startDate, endDate)
        }
        findViewById<TextView>(R.id.textPatientBLEResultHyperNumber).text = hyperCount.toString()
        findViewById<TextView>(R.id.textPatientBLEResultHyperPercent).text = getString(R.string.hyper_percent, hyperPercent)
        findViewById<TextView>(R.id.textPatientBLEResultHypoNumber).text = hypoCount.toString()
        findViewById<TextView>(R.id.textPatientBLEResultHypoPercent).text = getString(R.string.hypo_percent, hypoPercent)
    }

    /**
     * Reuses the no-new-result panel with a fixed no-data message and an OK button, and offers the
     * check-out link.
     */
    override fun showNoDataResult() {
        switchBtnStatus(PairStatus.DONE_SEARCH)
        findViewById<ConstraintLayout>(R.id.constraintPatientBLEReadings).gone()
        findViewById<ConstraintLayout>(R.id.constraintPatientBLENoNewResult).visible()
        findViewById<Button>(R.id.btnPatientBLE).setBackgroundResource(R.drawable.bolder_of_button_collect_readings_green)
        findViewById<Button>(R.id.btnPatientBLE).text = getString(R.string.ok)
        findViewById<LinearLayoutCompat>(R.id.linearCheckOut).visible()
        findViewById<AppCompatTextView>(R.id.textPatientBLENoNewDataResultLastDate).text = getString(R.string.no_data_result)
    }

    /**
     * isToday chooses the wording. For example, days 5 with isToday false gives for_days filled
     * with "5", while isToday true ignores days and uses is_one_day.
     */
    override fun showNoNewDataResult(days: Int, lastDate: String, isToday: Boolean) {
        findViewById<ConstraintLayout>(R.id.constraintPatientBLEReadings).gone()
        findViewById<ConstraintLayout>(R.id.constraintPatientBLEResult).gone()
        findViewById<ConstraintLayout>(R.id.constraintPatientBLENoNewResult).visible()
        switchBtnStatus(PairStatus.DONE_SEARCH)
        findViewById<Button>(R.id.btnPatientBLE).setBackgroundResource(R.drawable.bolder_of_button_collect_readings_green)
        findViewById<LinearLayoutCompat>(R.id.linearCheckOut).visible()
        findViewById<Button>(R.id.btnPatientBLE).text = getString(R.string.ok)
        findViewById<AppCompatTextView>(R.id.textPatientBLENoNewDataResultLastDate).text = getString(R.string.last_test_date, lastDate)
        if (isToday) {
            findViewById<AppCompatTextView>(R.id.textPatientBLENoNewDataResultDay).text = getString(R.string.is_one_day)
        } else {
            findViewById<AppCompatTextView>(R.id.textPatientBLENoNewDataResultDay).text = getString(R.string.for_days, days.toString())
        }
    }

    /**
     * The message is built with String.format from the resource, with the reading count as the
     * first argument and the dates as the second and third.
     */
    override fun showAbnormalDialog(readings: Int, startDate: String, endDate: String) {
        val dialog = AbnormalDialog(this)
        dialog.setTitleText(getString(R.string.found_abnormal_time_title))
            .setMessageText(String.format(getString(R.string.found_abnormal_time_message), readings.toString(), startDate, endDate))
            .positive(getString(R.string.ok)).create().show()
    }

    /**
     * Runs only after BLUETOOTH_CONNECT is granted. An enabled adapter moves on to the location
     * step; otherwise the enable request is shown, and the receiver resumes the chain later.
     */
    @NeedsPermission(Manifest.permission.BLUETOOTH_CONNECT)
    fun checkBlePermission() {
        if (onCheckBle()) {
            showLocationWithPermissionCheck()
        } else {
            showOpenBLEDialog()
        }
    }

    /**
     * Refusing the Bluetooth permission ends the screen after a short toast, so the search never
     * starts.
     */
    @OnPermissionDenied(Manifest.permission.BLUETOOTH_CONNECT)
    fun showDeniedForCheckBle() {
        Toast.makeText(this, R.string.bluetooth_permission_rationale, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Same outcome as a single refusal: a toast, then the screen closes.
     */
    @OnNeverAskAgain(Manifest.permission.BLUETOOTH_CONNECT)
    fun showNeverAskForCheckBle() {
        Toast.makeText(this, R.string.bluetooth_permission_rationale, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * The only path in this class that starts the meter query. With GPS off, the permit panel and
     * the GPS settings prompt are shown instead.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    fun showLocation() {
        if (!onCheckGps()) {
            showOrHideCheckPermitView(true)
            showGpsDialog()
        } else {
            presenter.queryMeterList()
        }
    }

    /**
     * Only the GPS provider counts, so a device with network location enabled but GPS off still
     * fails this check.
     */
    private fun onCheckGps(): Boolean {
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Returns false both when the device has no Bluetooth adapter and when the adapter is turned
     * off.
     */
    private fun onCheckBle(): Boolean {
        val bluetoothManager: BluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter: BluetoothAdapter? = bluetoothManager.adapter
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled
    }

    // Re-checks the location requirement once Bluetooth is turned on or location providers change.
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // A missing EXTRA_STATE falls back to 0, which is not STATE_ON, so that broadcast
                // is ignored. Turning Bluetooth off also leads to no action.
                BluetoothAdapter.ACTION_STATE_CHANGED -> if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0) == BluetoothAdapter.STATE_ON) {
                    showLocationWithPermissionCheck()
                }
                // Fires on any provider change, including GPS being switched off, which leads
                // showLocation back to the permit view and the GPS prompt.
                LocationManager.PROVIDERS_CHANGED_ACTION -> {
                    showLocationWithPermissionCheck()
                }
            }
        }
    }

    private fun registerPermissionReceiver() {
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        registerReceiver(receiver, filter)
    }

    private fun unregisterPermissionReceiver() {
        unregisterReceiver(receiver)
    }

    /**
     * Choosing settings leaves the app, and returning with GPS on is picked up by the
     * PROVIDERS_CHANGED branch of the receiver. Cancel only closes the prompt and leaves the
     * permit panel, whose button calls checkPermission again.
     */
    private fun showGpsDialog() {
        AlertDialog.Builder(this)
                .setMessage(R.string.bluetooth_with_locate_premission)
                .setPositiveButton(R.string.setting) { dialog, _ ->
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                }
                .show()
    }

    /**
     * Refusing location ends the screen after a toast.
     */
    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    fun showDeniedForLocation() {
        val toast = Toast.makeText(this, R.string.location_permission_rationale, Toast.LENGTH_SHORT)
        toast.show()
        finish()
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    fun showNeverAskForLocation() {
        val toast = Toast.makeText(this, R.string.location_permission_rationale, Toast.LENGTH_SHORT)
        toast.show()
        finish()
    }

    /**
     * Forwards the grant results to the PermissionsDispatcher delegate, which calls the matching
     * NeedsPermission, OnPermissionDenied or OnNeverAskAgain method.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Handles the controls registered with plain click listeners.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnPatientBLECheckPermit -> checkPermission()
            R.id.linearPatientBLECancel -> {
                presenter.cancelAndFinish()
            }
            // All action buttons are hidden right after the rescan request; the presenter's next
            // view callback shows the right one again.
            R.id.linearPatientBLEResearch -> {
                presenter.reScanMeter()
                switchBtnStatus(PairStatus.ALL_GONE)
            }
            R.id.textPatientBLENotNow -> {
                presenter.notNow()
            }
            R.id.linearCheckOut -> {
                goToMainActivity()
            }
        }
    }

    /**
     * Receives clicks from the controls registered with setOnClickPreventMultipleListener in
     * initView.
     */
    override fun onPreventMultipleClick(v: View) {
        when (v.id) {
            R.id.linearPatientBLEBack -> presenter.backToSelectMeter()
            R.id.btnPatientBLE -> presenter.didPress()
            R.id.textPatientBLENext -> selectPatient()
            R.id.textPatientBLEStartCollect -> {
                // Looks up the pair at the centered wheel position and passes only its meter
                // string to the presenter. The buttons are then hidden so a second start cannot be
                // pressed while connecting.
                presenter.checkToConnectMeter(adapter.getCurrentPairPatient(layoutManager.currentPosition).second)
                switchBtnStatus(PairStatus.ALL_GONE)
            }
        }
    }

    /**
     * Hides all three action controls first and then shows at most one of them. For example,
     * START_COLLECT leaves only textPatientBLEStartCollect visible, and ALL_GONE leaves none.
     */
    private fun switchBtnStatus(pairStatus: PairStatus) {
        findViewById<Button>(R.id.btnPatientBLE).gone()
        findViewById<AppCompatTextView>(R.id.textPatientBLEStartCollect).gone()
        findViewById<AppCompatTextView>(R.id.textPatientBLENext).gone()

        when (pairStatus) {
            PairStatus.NEXT -> {
                findViewById<AppCompatTextView>(R.id.textPatientBLENext).visible()
            }
            PairStatus.START_COLLECT -> {
                findViewById<AppCompatTextView>(R.id.textPatientBLEStartCollect).visible()
            }
            PairStatus.DONE_SEARCH -> {
                findViewById<Button>(R.id.btnPatientBLE).visible()
            }
            PairStatus.ALL_GONE -> {
                // Nothing to do because all button already was set gone in the beginning.
            }
        }
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {
    }

    /**
     * Each value names the one action control that switchBtnStatus leaves visible; ALL_GONE hides
     * all of them.
     */
    private enum class PairStatus {
        NEXT, START_COLLECT, DONE_SEARCH, ALL_GONE
    }
}
