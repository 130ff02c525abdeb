/*
 * Runs the screen that collects meter readings over Bluetooth LE, with CollectBLEPresenter making
 * the decisions and this activity drawing whatever state the presenter reports through the
 * CollectBLEContract.View callbacks. onCreate inflates the binding, builds the views and then the
 * presenter, and asks it for the meter list. The pager shows an "add a new meter" page at index 0,
 * followed by one page per meter name. Pressing the main button runs the Bluetooth-scan permission
 * check (API 31 and up), then the location permission check, then the GPS check, and only then
 * reaches startPairOrSync and presenter.didPress. currentPosition, currentBLEStep, meterList and
 * indicateImageList are shared by the pager, arrow and loading helpers, so they must be set before
 * those helpers read them.
 */
package com.belmerix.pmd.ui.module.collect_ble

import android.Manifest
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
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
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager
import cn.qqtheme.framework.widget.WheelView
import com.belmerix.belmerixBLE.BelmerixBleManager
import com.belmerix.bionimeutils.AppUtils
import com.belmerix.bionimeutils.ClickUtils
import com.belmerix.bionimeutils.FileUtils
import com.belmerix.bionimeutils.Logger
import com.belmerix.bionimeutils.MyLocation
import com.belmerix.bionimeutils.NetworkUtil
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutils.setOnClickPreventMultipleListener
import com.belmerix.bionimeutils.vo.LoggerType
import com.belmerix.bionimeutilsandroid.extension.changeStatusBarColor
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.inVisible
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.network.NetworkController
import com.belmerix.network.event.NetworkEvent
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.error_record.ErrorRecordRepository
import com.belmerix.pmd.data.repository.error_record.IErrorRecordRepository
import com.belmerix.pmd.data.repository.meter_battery.IMeterBatteryRepository
import com.belmerix.pmd.data.repository.meter_battery.MeterBatteryRepository
import com.belmerix.pmd.data.repository.result.IResultRepository
import com.belmerix.pmd.data.repository.result.ResultRepository
import com.belmerix.pmd.data.usecase.bg_readings.SyncPatientResultUseCase
import com.belmerix.pmd.data.usecase.bg_readings.UploadResultByCheckDuplicate
import com.belmerix.pmd.data.usecase.collect_ble.SaveTenErrorDataUseCase
import com.belmerix.pmd.databinding.ActivityCollectBleBinding
import com.belmerix.pmd.helper.MeterIconHelper
import com.belmerix.pmd.receiver.BLEEvent
import com.belmerix.pmd.ui.adapter.CollectBLEPageAdapter
import com.belmerix.pmd.ui.base.BaseActivity
import com.belmerix.pmd.widget.AbnormalDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

/**
 * PermissionsDispatcher generates the ...WithPermissionCheck functions and the two-argument
 * onRequestPermissionsResult used below from the annotated methods in this class.
 */
@RuntimePermissions
class CollectBLEActivity : BaseActivity(), View.OnClickListener, ViewPager.OnPageChangeListener,
    ClickUtils.OnPreventMultipleClickListener,
    CollectBLEContract.View {

    /**
     * Assigned only in initParam. Every callback that forwards to it, including the EventBus
     * subscribers, relies on onCreate having finished first; onStart runs after onCreate, so
     * registration comes late enough.
     */
    private lateinit var collectBLEPresenter: CollectBLEContract.Presenter
    /**
     * Every view getter below reads through this binding, so none of them may be touched before
     * onCreate inflates it.
     */
    private lateinit var binding: ActivityCollectBleBinding
    private val btnCollectBle get() = binding.btnCollectBle
    private val collectIndicatorCollectBle get() = binding.collectIndicatorCollectBle
    private val constraintCollectBleBack get() = binding.constraintCollectBleBack
    private val constraintCollectBleCollectReadings get() = binding.constraintCollectBleCollectReadings
    private val constraintCollectBleNoNewResult get() = binding.constraintCollectBleNoNewResult
    private val constraintCollectBleNotNow get() = binding.constraintCollectBleNotNow
    private val constraintCollectBlePressMainKey get() = binding.constraintCollectBlePressMainKey
    private val constraintCollectBleReSearch get() = binding.constraintCollectBleReSearch
    private val constraintCollectBleResult get() = binding.constraintCollectBleResult
    private val constraintCollectBleSearch get() = binding.constraintCollectBleSearch
    private val constraint_collect_ble_root get() = binding.constraintCollectBleRoot
    private val constraintGroupCollectBleTitle get() = binding.constraintGroupCollectBleTitle
    private val imgCollectBleAvatar get() = binding.imgCollectBleAvatar
    private val imgCollectBleCancel get() = binding.imgCollectBleCancel
    private val imgCollectBleNoMeterFound get() = binding.imgCollectBleNoMeterFound
    private val imgCollectBlePressKeyButton get() = binding.imgCollectBlePressKeyButton
    private val imgCollectBleSearchMeter get() = binding.imgCollectBleSearchMeter
    private val linearCollectBleCancel get() = binding.linearCollectBleCancel
    private val linearCollectBleIndicate get() = binding.linearCollectBleIndicate
    private val linearPagerLeftArrow get() = binding.linearPagerLeftArrow
    private val linearPagerRightArrow get() = binding.linearPagerRightArrow
    private val progressCollectBleLoadingData get() = binding.progressCollectBleLoadingData
    private val progressCollectBleLoadingDataGreen get() = binding.progressCollectBleLoadingDataGreen
    private val textCollectBleLoadingData get() = binding.textCollectBleLoadingData
    private val textCollectBleMeterOrAdd get() = binding.textCollectBleMeterOrAdd
    private val textCollectBleNoMeterFound get() = binding.textCollectBleNoMeterFound
    private val textCollectBleNoMeterFoundDescription get() = binding.textCollectBleNoMeterFoundDescription
    private val textCollectBleNoNewDataResultDay get() = binding.textCollectBleNoNewDataResultDay
    private val textCollectBleNoNewDataResultLastDate get() = binding.textCollectBleNoNewDataResultLastDate
    private val textCollectBleNotNow get() = binding.textCollectBleNotNow
    private val textCollectBlePatientNameOrAdd get() = binding.textCollectBlePatientNameOrAdd
    private val textCollectBleResultCounts get() = binding.textCollectBleResultCounts
    private val textCollectBleResultCountsDate get() = binding.textCollectBleResultCountsDate
    private val textCollectBleResultHyperNum get() = binding.textCollectBleResultHyperNum
    private val textCollectBleResultHyperPercent get() = binding.textCollectBleResultHyperPercent
    private val textCollectBleResultHypoNum get() = binding.textCollectBleResultHypoNum
    private val textCollectBleResultHypoPercent get() = binding.textCollectBleResultHypoPercent
    private val textCollectBleResultInDay get() = binding.textCollectBleResultInDay
    private val textCollectBleSelectMeter get() = binding.textCollectBleSelectMeter
    private val viewPagerCollectBle get() = binding.viewPagerCollectBle
    private val wheelCollectBleView get() = binding.wheelCollectBleView
    /**
     * Holds the latest dialog opened by showProgressDialog. The result, error, no-meter and
     * press-key views dismiss it through this reference.
     */
    private var progressAlertDialog: ProgressDialog? = null
    /**
     * Index of the selected pager page, where 0 is the add-a-meter page. It picks the loading
     * spinner colour and the arrow visibility, and it must be updated before changeLoadingStyle
     * runs.
     */
    private var currentPosition: Int = 0
    /**
     * Built in initView and cancelled in onDestroy. Because it is lateinit, onDestroy depends on
     * initView having run.
     */
    private lateinit var flickerAnimator: ObjectAnimator
    /**
     * One indicator dot per pager page, in page order, so index 0 is the add page and the size is
     * meterList.size + 1. createArrows receives this size as the page count.
     */
    private lateinit var indicateImageList: MutableList<ImageView>
    /**
     * Page i (for i > 0) shows meterList[i - 1]. It is assigned in showInitView before the adapter
     * is set, so onPageSelected can index it.
     */
    private lateinit var meterList: List<String>

    /**
     * Lazy, so it is first built when initParam passes getClinicConfiguration() to the presenter.
     * The same instance is then shared with uploadResultByCheckDuplicate.
     */
    private val configRepository: IConfigRepository by lazy {
        ConfigRepository.getInstance(
            databaseManager.provideConfigLocalDataSource(),
            NetworkController.getInstance(this).provideClinicRemoteDataSource(), AppExecutors
        )
    }

    private val errorRecordRepository: IErrorRecordRepository by lazy {
        ErrorRecordRepository(
            errorRecordLocalDataSource = databaseManager.provideErrorRecordLocalDataSource(),
            AppExecutors
        )
    }

    private val meterBatteryRepository: IMeterBatteryRepository by lazy {
        MeterBatteryRepository(
            meterBatteryLocalDataSource = databaseManager.provideMeterBatteryLocalDataSource(),
            AppExecutors
        )
    }

    private val resultRepository: IResultRepository by lazy {
        ResultRepository.getInstance(
            databaseManager.provideResultLocalDataSource(),
            NetworkController.getInstance(this).provideResultRemoteDataSource(), AppExecutors
        )
    }

    /**
     * Given to the presenter and cancelled in onDestroy. Since initParam already forces the lazy
     * value, onDestroy cancels the same instance the presenter uses.
     */
    private val saveTenErrorDataUseCase by lazy {
        SaveTenErrorDataUseCase(
            errorRecordRepository,
            meterBatteryRepository
        )
    }

    private val syncPatientResultUseCase by lazy {
        SyncPatientResultUseCase(
            resultRepository
        )
    }

    /**
     * Shares resultRepository with syncPatientResultUseCase, so both use cases work against one
     * repository instance.
     */
    private val uploadResultByCheckDuplicate by lazy {
        UploadResultByCheckDuplicate(
            resultRepository,
            configRepository,
            syncPatientResultUseCase
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initView, because every view getter reads it.
        binding = ActivityCollectBleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView must run before initParam: the presenter created there may call back into views
        // that use flickerAnimator or the click wiring.
        initView()
        initParam()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered guard stops a repeated onStart from registering twice, which EventBus
        // rejects with an exception. Events reach this screen only between onStart and onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroy() {
        // The use case is stopped before the activity goes away, so its work does not keep running
        // against a destroyed screen.
        saveTenErrorDataUseCase.cancel()
        flickerAnimator.cancel()
        super.onDestroy()
        // Pairs with registerPermissionReceiver in initParam; the receiver must stay registered
        // until this point to catch Bluetooth turning on.
        unregisterPermissionReceiver()
    }

    // region EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun networkEvent(networkEvent: NetworkEvent) {
        // Events missing either the action or the intent are dropped; otherwise both are forwarded
        // to the presenter on the main thread.
        if (networkEvent.action != null && networkEvent.intent != null) {
            collectBLEPresenter.receiveNetworkEvent(networkEvent.action!!, networkEvent.intent!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bleEvent(bleEvent: BLEEvent) {
        // Unlike networkEvent, BLE events are forwarded without any null filtering, and the
        // presenter decides what to do with them.
        val action = bleEvent.action
        val intent = bleEvent.intent
        collectBLEPresenter.receiveBLEEvent(action, intent)
    }

    // endregion

    private fun initView() {
        // Every control except the main button goes through onClick. The main button is routed to
        // onPreventMultipleClick with the interval argument 1000, so repeated taps are collapsed
        // before the permission chain starts.
        linearCollectBleCancel.setOnClickListener(this)
        constraintCollectBleReSearch.setOnClickListener(this)
        constraintCollectBleBack.setOnClickListener(this)
        btnCollectBle.setOnClickPreventMultipleListener(this, 1000)
        constraintCollectBleNotNow.setOnClickListener(this)
        linearPagerLeftArrow.setOnClickListener(this)
        linearPagerRightArrow.setOnClickListener(this)
        // ORing the flag adds an underline while keeping the paint's other flags.
        textCollectBleNotNow.paint.let { it.flags = it.flags or Paint.UNDERLINE_TEXT_FLAG }
        // handle Flicker
        flickerAnimator = ObjectAnimator.ofFloat(imgCollectBlePressKeyButton, "alpha", 1f, 0.5f)
        // The key image fades from alpha 1 to 0.5 over 800 ms and back again (REVERSE), so one
        // full blink lasts 1600 ms and repeats until cancelled.
        flickerAnimator.duration = 800
        flickerAnimator.repeatCount = ObjectAnimator.INFINITE
        flickerAnimator.repeatMode = ObjectAnimator.REVERSE
    }

    override fun initParam() {
        // The presenter gets this activity as its view, plus the shared singletons and the use
        // cases. Its callbacks then drive every show... method below.
        collectBLEPresenter = CollectBLEPresenter(
            this,
            NetworkController.getInstance(this),
            databaseManager,
            (application as MyApplication).resourceService,
            CurrentTask.getInstance(),
            configRepository.getClinicConfiguration(),
            BelmerixBleManager.getInstance(this),
            MyLocation.getInstance(this),
            saveTenErrorDataUseCase,
            uploadResultByCheckDuplicate,
            configRepository
        )
        // Registered before the query starts so that a Bluetooth STATE_ON arriving during the flow
        // can resume the location check.
        registerPermissionReceiver()
        // Shows the loading indicator until a presenter callback such as showMeterListView hides
        // it again.
        startQuery()

        // The wheel hides its divider and disables cycling, so the selected index always stays
        // inside the item list instead of wrapping around.
        val dividerConfig = WheelView.DividerConfig()
        dividerConfig.apply {
            setShadowColor(AppUtils.getColor(this@CollectBLEActivity, R.color.collect_ble_button_background))
            setVisible(false)
            setRatio(1.0F)
        }

        wheelCollectBleView.setDividerConfig(dividerConfig)
        wheelCollectBleView.setTextColor(AppUtils.getColor(this, R.color.enterprise_white))
        wheelCollectBleView.setTextSize(25F)
        wheelCollectBleView.setCycleDisable(true)
        wheelCollectBleView.setUseWeight(true)
    }

    /**
     * Builds the indicator dots and pages again from scratch each time it is called;
     * removeAllViews and the fresh indicateImageList keep old dots from piling up.
     */
    override fun showInitView(
        patientName: String,
        patientAvatar: GlideUrl?,
        meterList: List<String>,
        defaultViewPageIndex: Int
    ) {
        linearCollectBleIndicate.removeAllViews()
        textCollectBlePatientNameOrAdd.text = getString(R.string.is_meter, patientName)
        // The default avatar is shown while the image loads and again if the load fails.
        Glide.with(this).load(patientAvatar).apply(
            RequestOptions()
                .error(R.drawable.default_avatar_no_gender)
                .placeholder(R.drawable.default_avatar_no_gender)
        )
            .into(imgCollectBleAvatar)
        // viewPageContainer
        val viewPageContainer = mutableListOf<View>()
        indicateImageList = mutableListOf()
        // The inclusive range makes meterList.size + 1 pages. For example, two meters give pages
        // 0, 1 and 2, where page 0 is the add page and pages 1 and 2 show meterList[0] and
        // meterList[1].
        for (i in 0..meterList.size) {
            // viewPageIndicate
            createViewPageIndicate(i)
            val container = createViewPageContainerView(i, meterList)
            viewPageContainer.add(container)
        }
        // Stored before the adapter and current item are set, so a page selection fired by those
        // calls can read meterList.
        this.meterList = meterList
        viewPagerCollectBle.adapter = CollectBLEPageAdapter(viewPageContainer)
        viewPagerCollectBle.addOnPageChangeListener(this)
        // Selects the starting page the presenter chose. ViewPager reports a change of page
        // through onPageSelected, which recolours the screen and sets the presenter step.
        viewPagerCollectBle.currentItem = defaultViewPageIndex
    }

    /**
     * Appends exactly one dot per call, so the order of calls decides the index in
     * indicateImageList, and that index must match the page number. Page 0 gets the add icon and
     * every other page starts unselected.
     */
    private fun createViewPageIndicate(position: Int) {
        val imageView = ImageView(this)
        if (position == 0) {
            imageView.setImageDrawable(
                AppUtils.getDrawable(
                    this,
                    R.drawable.ic_add_indicate
                )
            )
        } else {
            imageView.setImageDrawable(
                AppUtils.getDrawable(
                    this,
                    R.drawable.ic_indicate_un_select
                )
            )
        }
        // Each dot is 10 dp square with 5 dp on either side, so each one takes 20 dp of the row.
        val layoutParams = LinearLayout.LayoutParams(
            AppUtils.dp2px(this, 10F),
            AppUtils.dp2px(this, 10F)
        )
        layoutParams.marginStart = AppUtils.dp2px(this, 5F)
        layoutParams.marginEnd = AppUtils.dp2px(this, 5F)
        indicateImageList.add(imageView)
        linearCollectBleIndicate.addView(imageView, layoutParams)
    }

    /**
     * Inflates one pager page. Page 0 shows the add-meter icon at sizes taken from dimension
     * resources; meter pages use a fixed 130 x 148 dp icon looked up by meter name.
     */
    private fun createViewPageContainerView(position: Int, meterList: List<String>): View {
        // Inflated without a parent, so the root view's own layout params are dropped and the
        // pager adapter decides its size. The inner icon keeps the params from the layout file,
        // which are edited below.
        val view: View = layoutInflater.inflate(R.layout.custom_collect_ble_meter, null)
        val imgCollectBleMeterIcon = view.findViewById<ImageView>(R.id.imgCollectBleMeterIcon)
        if (position == 0) {
            val lp: ViewGroup.LayoutParams = imgCollectBleMeterIcon.layoutParams
            lp.width = resources.getDimensionPixelSize(R.dimen.collect_ble_meter_icon_width)
            lp.height = resources.getDimensionPixelSize(R.dimen.collect_ble_meter_icon_height)
            imgCollectBleMeterIcon.layoutParams = lp
            imgCollectBleMeterIcon.setImageDrawable(
                AppUtils.getDrawable(
                    this,
                    R.drawable.ic_add_meter
                )
            )
        } else {
            val lp: ViewGroup.LayoutParams = imgCollectBleMeterIcon.layoutParams
            lp.width = AppUtils.dp2px(this, 130f)
            lp.height = AppUtils.dp2px(this, 148f)
            imgCollectBleMeterIcon.layoutParams = lp
            imgCollectBleMeterIcon.setImageDrawable(
                AppUtils.getDrawable(
                    this,
                    MeterIconHelper.getMeterIcon(meterList[position - 1])
                )
            )
        }
        return view
    }

    private fun startQuery() {
        // Asks for the saved meter list and whether a meter is already paired. The answers come
        // back through view callbacks such as showInitView and showMeterListView.
        collectBLEPresenter.queryMeterList()
        collectBLEPresenter.checkHavePairedMeter()
        showLoadingData(true)
    }

    /**
     * Several helpers below each set btnCollectBle and linearCollectBleCancel, so the last call
     * wins. Here showOrHideMeterListView(true) comes last and leaves both of them visible.
     */
    override fun showMeterListView() {
        showOrHideNoMeterFoundView(false)
        showOrHideSearchView(false)
        showOrHideSearchMeterListView(false)
        showOrHidePressMainKeyView(false)
        showOrHideMeterListView(true)
        constraintCollectBleCollectReadings.visibility = View.GONE
        showLoadingData(false)
    }

    /**
     * Order matters here because the helpers overwrite one another. With true, the final
     * showOrHideSearchView(true) leaves the button GONE, and the earlier calls have already hidden
     * the cancel control. With false, the meter list, the no-meter text and the wheel all become
     * visible together.
     */
    override fun searchView(isShowSearchView: Boolean) {
        showOrHideMeterListView(!isShowSearchView)
        showOrHideNoMeterFoundView(!isShowSearchView)
        showOrHideSearchMeterListView(!isShowSearchView)
        showOrHideSearchView(isShowSearchView)
    }

    override fun noMeterView(isShowNoMeterView: Boolean) {
        // The no-meter result may arrive while a progress dialog is still up, so the dialog is
        // closed first.
        progressAlertDialog?.dismiss()
        showOrHideSearchView(!isShowNoMeterView)
        showOrHideSearchMeterListView(!isShowNoMeterView)
        // Called last so its VISIBLE settings for the cancel control and the button win over the
        // GONE set by showOrHideSearchMeterListView(false).
        showOrHideNoMeterFoundView(isShowNoMeterView)
        btnCollectBle.text = getString(R.string.searching_again)
        showLoadingData(false)
        // Reports the NotFound step back to the presenter, so later arrow handling treats the
        // screen as outside the search pages.
        collectBLEPresenter.changeCollectBLEStep(CollectBLEPresenter.CollectBLEStep.NotFound)
    }

    override fun showSearchMeterListView(meterList: List<String>) {
        showOrHideSearchView(false)
        showOrHidePressMainKeyView(false)
        showOrHideSearchMeterListView(true)
        // 根據 meterList 的數量，減少 wheel 的 item
        wheelCollectBleView.setItems(meterList)
        // Keeps the old selection inside the new list. For example, a selection of 3 with a new
        // two-item list becomes index 1, while a selection still in range is left alone.
        if (wheelCollectBleView.selectedIndex >= meterList.size && wheelCollectBleView.selectedIndex > 0) {
            wheelCollectBleView.selectedIndex = meterList.size - 1
        }
        // From this state, pressing the button reaches startPairOrSync's wheel branch, which sends
        // the selected index.
        btnCollectBle.text = getString(R.string.add)
    }

    override fun showPressMainKeyView(meterName: String) {
        // Reached after a meter is chosen, possibly while a progress dialog is still showing, so
        // that dialog is closed first.
        progressAlertDialog?.dismiss()
        showOrHideSearchMeterListView(false)
        showOrHidePressMainKeyView(true)
        textCollectBlePatientNameOrAdd.text = getString(R.string.add_this_meter)
        textCollectBleMeterOrAdd.text = meterName
    }

    /**
     * Starting restarts the blink; cancelling stops the alpha at whatever value it has reached.
     * The image's panel is hidden in the same call, so the partial alpha is not seen.
     */
    private fun showFlickerAnimate(isShow: Boolean) {
        if (isShow) {
            flickerAnimator.start()
        } else {
            flickerAnimator.cancel()
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the pager area keeps its layout space while other panels
     * are drawn over it.
     */
    private fun showOrHideMeterListView(isShow: Boolean) {
        constraintGroupCollectBleTitle.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        viewPagerCollectBle.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        btnCollectBle.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        linearCollectBleIndicate.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        linearCollectBleCancel.visibility = if (!isShow) View.INVISIBLE else View.VISIBLE
    }

    /**
     * The search panel and the main button are mutually exclusive: while searching, the button is
     * GONE.
     */
    private fun showOrHideSearchView(isShow: Boolean) {
        constraintCollectBleSearch.visibility = if (isShow) View.VISIBLE else View.GONE
        imgCollectBleSearchMeter.visibility = if (isShow) View.VISIBLE else View.GONE
        constraintCollectBleNotNow.visibility = if (isShow) View.VISIBLE else View.GONE
        btnCollectBle.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    /**
     * Showing the no-meter state also shows the cancel control and the main button, which then
     * offers searching again.
     */
    private fun showOrHideNoMeterFoundView(isShow: Boolean) {
        textCollectBleNoMeterFound.visibility = if (isShow) View.VISIBLE else View.GONE
        imgCollectBleNoMeterFound.visibility = if (isShow) View.VISIBLE else View.GONE
        linearCollectBleCancel.visibility = if (isShow) View.VISIBLE else View.GONE
        btnCollectBle.visibility = if (isShow) View.VISIBLE else View.GONE
        textCollectBleNoMeterFoundDescription.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun showOrHideSearchMeterListView(isShow: Boolean) {
        linearCollectBleCancel.visibility = if (isShow) View.VISIBLE else View.GONE
        textCollectBleSelectMeter.visibility = if (isShow) View.VISIBLE else View.GONE
        constraintCollectBleReSearch.visibility = if (isShow) View.VISIBLE else View.GONE
        wheelCollectBleView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * While the user is asked to press the meter's key, the main button is hidden and only the
     * back and cancel controls remain. The blinking follows the same flag.
     */
    private fun showOrHidePressMainKeyView(isShow: Boolean) {
        btnCollectBle.visibility = if (isShow) View.GONE else View.VISIBLE
        constraintGroupCollectBleTitle.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        linearCollectBleCancel.visibility = if (isShow) View.VISIBLE else View.GONE
        constraintCollectBlePressMainKey.visibility =
            if (isShow) View.VISIBLE else View.GONE
        constraintCollectBleBack.visibility = if (isShow) View.VISIBLE else View.GONE
        showFlickerAnimate(isShow)
    }

    private fun showLeftArrow(isLeftShow: Boolean) {
        if (isLeftShow) {
            linearPagerLeftArrow.visible()
        } else {
            linearPagerLeftArrow.gone()
        }
    }

    private fun showRightArrow(isRightShow: Boolean) {
        if (isRightShow) {
            linearPagerRightArrow.visible()
        } else {
            linearPagerRightArrow.gone()
        }
    }

    /**
     * Does nothing with one page or fewer, leaving the arrows as they were. The left arrow is
     * hidden on the first page and the right arrow on the last. For example, with 3 pages: page 0
     * shows only a grey right arrow, page 1 shows both arrows with a black right arrow, and page 2
     * shows only the left arrow.
     */
    private fun createArrows(
        position: Int = currentPosition,
        viewCount: Int
    ) {
        if (viewCount <= 1) return
        if (position != 0) {
            showLeftArrow(true)
        } else {
            showLeftArrow(false)
        }
        if (position == viewCount - 1) {
            showRightArrow(false)
        } else {
            showRightArrow(true)
        }

        // change arrow color
        val imageView = findViewById<AppCompatImageView>(R.id.imgPagerRightArrow)
        if (position == 0) {
            imageView.setImageResource(R.drawable.ic_pager_arrow_right_gray)
        } else {
            imageView.setImageResource(R.drawable.ic_pager_arrow_right_black)
        }
    }

    override fun showProgressDialog(message: String) {
        // Replaces the stored reference. It cannot be cancelled by the user, so it stays up until
        // a later callback dismisses it.
        progressAlertDialog = indeterminateProgressDialog(message)
        progressAlertDialog?.setCancelable(false)
        progressAlertDialog?.show()
    }

    override fun showCollectingView() {
        // The dismiss is skipped while the activity is finishing.
        if (!isFinishing) {
            progressAlertDialog?.dismiss()
        }
        // Switches from the meter pages to the collecting panel. From now on startPairOrSync
        // treats a button press as acting on the current meter.
        constraintCollectBleCollectReadings.visibility = View.VISIBLE
        viewPagerCollectBle.visibility = View.GONE
        btnCollectBle.visibility = View.GONE
        linearCollectBleCancel.visibility = View.GONE
        linearCollectBleIndicate.visibility = View.GONE
    }

    override fun showCollectingAnimatorView(percent: Int) {
        // The callback is reset on each update and fires once the indicator finishes animating,
        // which is how the presenter learns it can move on to the result.
        collectIndicatorCollectBle.animationEndCallback = {
            collectBLEPresenter.didShowResult()
        }
        // percent is passed as given; the indicator either starts or continues toward it.
        collectIndicatorCollectBle.startOrUpdate(percent)
    }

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
        constraintCollectBleCollectReadings.visibility = View.GONE
        constraintCollectBleNoNewResult.gone()
        btnCollectBle.visibility = View.VISIBLE
        constraintCollectBleResult.visibility = View.VISIBLE
        btnCollectBle.text = getString(R.string.done)
        // result
        textCollectBleResultCounts.text = count.toString()
        textCollectBleResultInDay.text = getString(R.string.readings_in_days, days.toString())
        // The date range line is only written when at least one date is non-empty; otherwise the
        // text from the layout or an earlier call stays.
        if (startDate.isNotEmpty() || endDate.isNotEmpty()) {
            textCollectBleResultCountsDate.text =
                getString(R.string.collect_ble_start_to_end, startDate, endDate)
        }
        // hyper
        textCollectBleResultHyperNum.text = hyperCount.toString()
        textCollectBleResultHyperPercent.text =
            getString(R.string.hyper_percent, hyperPercent)
        // hypo
        textCollectBleResultHypoNum.text = hypoCount.toString()
        textCollectBleResultHypoPercent.text =
            getString(R.string.hypo_percent, hypoPercent)
    }

    override fun showNoNewDataResult(
        days: Int,
        lastDate: String,
        isToday: Boolean
    ) {
        constraintCollectBleCollectReadings.visibility = View.GONE
        constraintCollectBleResult.gone()
        btnCollectBle.visibility = View.VISIBLE
        btnCollectBle.text = getString(R.string.ok)
        // isToday takes precedence over days, giving a one-day message whatever the count is.
        if (isToday) {
            textCollectBleNoNewDataResultDay.text = getString(R.string.is_one_day)
        } else {
            textCollectBleNoNewDataResultDay.text = getString(R.string.for_days, days.toString())
        }
        textCollectBleNoNewDataResultLastDate.text =
            getString(R.string.last_test_date, lastDate)
        constraintCollectBleNoNewResult.visible()
    }

    /**
     * Reuses the no-new-result panel, overwriting only its last-date line. The day line and the
     * result panel are left as they were.
     */
    override fun showNoDataResult() {
        constraintCollectBleCollectReadings.visibility = View.GONE
        btnCollectBle.visibility = View.VISIBLE
        btnCollectBle.text = getString(R.string.ok)
        textCollectBleNoNewDataResultLastDate.text =
            getString(R.string.no_data_result)
        constraintCollectBleNoNewResult.visible()
    }

    override fun showAbnormalDialog(readings: Int, startDate: String, endDate: String) {
        // The message format receives the reading count as a string, then the start date, then the
        // end date, in that order.
        AbnormalDialog(this)
            .setTitleText(getString(R.string.found_abnormal_time_title))
            .setMessageText(
                String.format(
                    getString(R.string.found_abnormal_time_message),
                    readings.toString(),
                    startDate,
                    endDate
                )
            )
            .positive(getString(R.string.ok))
            .create()
            .show()
    }

    override fun didFinish() {
        // Tells the calling screen that collection completed before this screen closes.
        setResult(RESULT_OK)
        finish()
    }

    override fun showAlertMessage(title: String, message: String) {
        progressAlertDialog?.dismiss()
        (alert(message, title) {
            positiveButton(getString(R.string.confirm)) {}
        }.show() as AlertDialog).setCancelable(false)
    }

    override fun showBLEErrorDialog(title: String, message: String) {
        progressAlertDialog?.dismiss()
        (alert(message, title) {
            positiveButton(getString(R.string.confirm)) {
                this@CollectBLEActivity.finish()
            }
        }.show() as AlertDialog).setCancelable(false)
    }

    override fun showOpenBLEDialog() {
        // Started with startActivity, so no result comes back here. The receiver's STATE_ON
        // handling is what continues the flow once Bluetooth is on.
        startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }

    override fun stopBLEBroadcast() {
        // Sent as a broadcast with the given action, so any receiver registered for that action
        // acts on it; nothing else is attached to the intent.
        val intent = Intent()
        intent.action = "com.belmerix.android.ble.stop_ble_broadcast"
        sendBroadcast(intent)
    }

    override fun bleRetryParse() {
        val intent = Intent()
        intent.action = "com.belmerix.android.ble.retry_parse_record"
        sendBroadcast(intent)
    }

    /**
     * The last step reported through onStepChange. onPageSelected reads it to decide whether the
     * arrows may show.
     */
    private var currentBLEStep: CollectBLEPresenter.CollectBLEStep =
        CollectBLEPresenter.CollectBLEStep.StartSearch

    override fun onStepChange(collectBLEStep: CollectBLEPresenter.CollectBLEStep) {
        currentBLEStep = collectBLEStep
        // Page arrows only appear in the two pre-search steps. Every other step hides both arrows
        // so the user cannot switch meters mid-flow.
        if (collectBLEStep == CollectBLEPresenter.CollectBLEStep.StartSearch
            || collectBLEStep == CollectBLEPresenter.CollectBLEStep.PrepareSearchCollect
        ) {
            createArrows(currentPosition, indicateImageList.size)
        } else {
            showLeftArrow(false)
            showRightArrow(false)
        }
    }

    /**
     * Adds the presenter's Bluetooth log lines to the app's log directory under the BLUETOOTH
     * type, tagged with the caller's TAG.
     */
    override fun appendLog(log: String, TAG: String) {
        Logger.appendLog(
            FileUtils.getInstance(applicationContext).logDirectory,
            LoggerType.BLUETOOTH,
            TAG,
            log
        )
    }
    // region Permission

    companion object {
        val requestCodeCollectBLE = 1000
    }

    /**
     * Both actions registered in registerPermissionReceiver arrive here, but only a Bluetooth
     * change to STATE_ON is acted on. A missing state extra reads as 0 and is ignored.
     */
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!intent.action.isNullOrEmpty() &&
                intent.action == BluetoothAdapter.ACTION_STATE_CHANGED &&
                intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE,
                    0
                )
                == BluetoothAdapter.STATE_ON
            ) {
                // Once Bluetooth is on, the flow resumes at the location permission step, the same
                // place a button press leads to.
                this@CollectBLEActivity.showLocationWithPermissionCheck()
            }
        }
    }

    private fun registerPermissionReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        registerReceiver(receiver, intentFilter)
    }

    private fun unregisterPermissionReceiver() {
        // Must be matched by registerPermissionReceiver; Android throws if a receiver that was
        // never registered is unregistered.
        unregisterReceiver(receiver)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The two-argument call is the generated PermissionsDispatcher dispatcher. It routes the
        // result to the matching @NeedsPermission, @OnPermissionDenied or @OnNeverAskAgain method.
        onRequestPermissionsResult(
            requestCode, grantResults
        )
    }

    @NeedsPermission(Manifest.permission.BLUETOOTH_SCAN)
    fun checkBlePermission() {
        showLocationWithPermissionCheck()
    }

    @OnPermissionDenied(Manifest.permission.BLUETOOTH_SCAN)
    fun showDeniedForCheckBle() {
        Toast.makeText(this, R.string.bluetooth_permission_rationale, Toast.LENGTH_SHORT).show()
        this@CollectBLEActivity.finish()
    }

    @OnNeverAskAgain(Manifest.permission.BLUETOOTH_SCAN)
    fun showNeverAskForCheckBle() {
        Toast.makeText(this, R.string.bluetooth_permission_rationale, Toast.LENGTH_SHORT).show()
        this@CollectBLEActivity.finish()
    }

    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    fun showLocation() {
        if (!onCheckGps()) {
            showGpsDialog()
        } else {
            startPairOrSync()
        }
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    fun showDeniedForLocation() {
        Toast.makeText(this, R.string.location_permission_rationale, Toast.LENGTH_SHORT).show()
        this@CollectBLEActivity.finish()
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    fun showNeverAskForLocation() {
        Toast.makeText(this, R.string.location_permission_rationale, Toast.LENGTH_SHORT).show()
        this@CollectBLEActivity.finish()
    }

    /**
     * 確認是否開啟 GPS
     */
    private fun onCheckGps(): Boolean {
        // Checks only the GPS provider. Other location providers being on does not count.
        return (getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(
            LocationManager.GPS_PROVIDER
        )
    }

    /**
     * The settings button opens the system location settings. Cancel just closes the dialog, and
     * the user has to press the main button again to retry.
     */
    private fun showGpsDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.bluetooth_with_locate_premission)
            .setPositiveButton(
                R.string.setting
            ) { dialog, _ ->
                startActivity(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                )
                dialog.dismiss()
            }
            .setNegativeButton(
                R.string.cancel
            ) { _, _ ->
            }
            .show()
    }

    // endregion

    override fun onBackPressed() {
        // Back press is ignored on this screen
    }

    /**
     * Required by ViewPager.OnPageChangeListener; only page selection matters on this screen.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * currentPosition is set first because changeLoadingStyle and createArrows below both read it.
     */
    override fun onPageSelected(position: Int) {
        currentPosition = position
        changeLoadingStyle()
        if (position == 0) {
            // On the add page, dots 1 and up use the un_select_1 drawable and dot 0 keeps its add
            // icon.
            for (i in 1 until indicateImageList.size) {
                indicateImageList[i].setImageDrawable(
                    AppUtils.getDrawable(
                        this,
                        R.drawable.ic_indicate_un_select_1
                    )
                )
            }
            btnCollectBle.text = getString(R.string.start_search)
            btnCollectBle.background = AppUtils.getDrawable(
                this,
                R.drawable.bolder_of_button_collect_readings
            )
            textCollectBleMeterOrAdd.text = getString(R.string.add_a_new)
            textCollectBleMeterOrAdd.setTextColor(
                AppUtils.getColor(
                    this,
                    R.color.enterprise_white_op50
                )
            )
            textCollectBlePatientNameOrAdd.setTextColor(
                AppUtils.getColor(
                    this,
                    R.color.enterprise_white
                )
            )
            constraint_collect_ble_root.setBackgroundColor(
                AppUtils.getColor(
                    this,
                    R.color.collect_ble_meter_add_background
                )
            )
            imgCollectBleCancel.setImageDrawable(
                AppUtils.getDrawable(
                    this,
                    R.drawable.ic_cancel_white
                )
            )
            this.changeStatusBarColor(R.color.collect_ble_meter_add_background)
            collectBLEPresenter.changeCollectBLEStep(CollectBLEPresenter.CollectBLEStep.StartSearch)
        } else {
            // Every meter dot is reset before the selected one is highlighted. For example, with
            // three meters and page 2 selected, dots 1 and 3 are unselected and dot 2 is selected.
            for (i in 1 until indicateImageList.size) {
                indicateImageList[i].setImageDrawable(
                    AppUtils.getDrawable(
                        this,
                        R.drawable.ic_indicate_un_select
                    )
                )
            }

            indicateImageList[position].setImageDrawable(
                AppUtils.getDrawable(
                    this,
                    R.drawable.ic_indicate_select
                )
            )
            btnCollectBle.text = getString(R.string.start_collect)
            btnCollectBle.background = AppUtils.getDrawable(
                this,
                R.drawable.bolder_of_button_collect_readings_green
            )
            // This text is later sent by startPairOrSync as the meter name for didPress, so it has
            // to track the selected page.
            textCollectBleMeterOrAdd.text = meterList[position - 1]
            textCollectBleMeterOrAdd.setTextColor(
                AppUtils.getColor(
                    this,
                    R.color.pmd_black
                )
            )
            textCollectBlePatientNameOrAdd.setTextColor(
                AppUtils.getColor(
                    this,
                    R.color.pmd_black
                )
            )
            constraint_collect_ble_root.setBackgroundColor(
                AppUtils.getColor(
                    this,
                    R.color.pmd_background
                )
            )
            imgCollectBleCancel.setImageDrawable(
                AppUtils.getDrawable(
                    this,
                    R.drawable.ic_cancel_gray
                )
            )
            this.changeStatusBarColor(R.color.enterprise_black)
            // Meter pages set PrepareSearchCollect and the add page sets StartSearch, keeping the
            // presenter's step in line with the page the user sees.
            collectBLEPresenter.changeCollectBLEStep(CollectBLEPresenter.CollectBLEStep.PrepareSearchCollect)
        }
        // Uses the step last reported through onStepChange, not the one just requested, so the
        // arrows follow whatever state the presenter has actually confirmed.
        if (currentBLEStep == CollectBLEPresenter.CollectBLEStep.StartSearch
            || currentBLEStep == CollectBLEPresenter.CollectBLEStep.PrepareSearchCollect
        ) {
            createArrows(currentPosition, indicateImageList.size)
        } else {
            showLeftArrow(false)
            showRightArrow(false)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.linearCollectBleCancel -> {
                collectBLEPresenter.cancelAndFinish()
            }
            R.id.constraintCollectBleReSearch -> {
                collectBLEPresenter.reScanMeter()
            }
            R.id.constraintCollectBleBack -> {
                collectBLEPresenter.cancelAddMeter()
            }
            R.id.constraintCollectBleNotNow -> {
                // Loading is shown before calling the presenter, and the arrows are redrawn for
                // the current page because the search state is being left.
                showLoadingData(true)
                collectBLEPresenter.notNow()
                createArrows(currentPosition, indicateImageList.size)
            }
            R.id.linearPagerLeftArrow -> {
                // arrowScroll moves the pager one page in the given direction.
                viewPagerCollectBle.arrowScroll(View.FOCUS_LEFT)
            }
            R.id.linearPagerRightArrow -> {
                viewPagerCollectBle.arrowScroll(View.FOCUS_RIGHT)
            }
        }
    }

    override fun onPreventMultipleClick(v: View) {
        if (v.id == R.id.btnCollectBle) {
            // Loading and both page arrows are hidden while the permission, GPS and pairing chain
            // runs.
            showLoadingData(false)
            showLeftArrow(false)
            showRightArrow(false)
            // From API 31 the Bluetooth permission is checked first
            if (Build.VERSION.SDK_INT >= 31) {
                checkBlePermissionWithPermissionCheck()
            } else {
                showLocationWithPermissionCheck()
            }
        }
    }

    private fun startPairOrSync() {
        // Which didPress overload runs depends on what is on screen. A visible wheel sends the
        // selected meter index, for example didPress(1), but only when there is a network
        // connection. The collecting panel or a meter page sends -1 and the shown meter name. The
        // add page sends no arguments.
        if (wheelCollectBleView.visibility == View.VISIBLE) {
            if (NetworkUtil.getConnectivityEnable(this)) {
                collectBLEPresenter.didPress(wheelCollectBleView.selectedIndex)
            } else {
                // Without connectivity, the wheel choice is not sent and only a toast is shown.
                val toast = Toast.makeText(
                    this,
                    getString(R.string.please_turn_on_internet_connection),
                    Toast.LENGTH_SHORT
                )
                toast.show()
            }
        } else if (constraintCollectBleCollectReadings.visibility == View.VISIBLE
            || (viewPagerCollectBle.visibility == View.VISIBLE && viewPagerCollectBle.currentItem > 0)
        ) {
            collectBLEPresenter.didPress(
                -1,
                textCollectBleMeterOrAdd.text.toString()
            )
        } else {
            collectBLEPresenter.didPress()
        }
    }

    /**
     * Page 0 uses the plain spinner with white text; meter pages use the green spinner with black
     * text. Hiding uses inVisible, so the layout does not shift.
     */
    override fun showLoadingData(show: Boolean) {
        if (show) {
            if (currentPosition == 0) {
                progressCollectBleLoadingData.visible()
                progressCollectBleLoadingDataGreen.inVisible()
                textCollectBleLoadingData.setTextColor(AppUtils.getColor(this, R.color.enterprise_white))
            } else {
                progressCollectBleLoadingDataGreen.visible()
                progressCollectBleLoadingData.inVisible()
                textCollectBleLoadingData.setTextColor(AppUtils.getColor(this, R.color.enterprise_black))
            }
            textCollectBleLoadingData.visible()
        } else {
            progressCollectBleLoadingData.inVisible()
            progressCollectBleLoadingDataGreen.inVisible()
            textCollectBleLoadingData.inVisible()
        }
    }

    /**
     * Ends with the same hidden state as showLoadingData(false), but first resets the text colour
     * to match the current page.
     */
    override fun showLoadFinishData() {
        if (currentPosition == 0) {
            textCollectBleLoadingData.setTextColor(AppUtils.getColor(this, R.color.enterprise_white))
        } else {
            textCollectBleLoadingData.setTextColor(AppUtils.getColor(this, R.color.enterprise_black))
        }
        progressCollectBleLoadingData.inVisible()
        progressCollectBleLoadingDataGreen.inVisible()
        textCollectBleLoadingData.inVisible()
    }

    /**
     * Swaps spinners only when the other colour is currently showing, so a hidden loading state
     * stays hidden while the text colour still follows the page.
     */
    private fun changeLoadingStyle() {
        if (currentPosition == 0) {
            if (progressCollectBleLoadingDataGreen.visibility == View.VISIBLE) {
                progressCollectBleLoadingDataGreen.inVisible()
                progressCollectBleLoadingData.visible()
            }
            textCollectBleLoadingData.setTextColor(AppUtils.getColor(this, R.color.enterprise_white))
        } else {
            if (progressCollectBleLoadingData.visibility == View.VISIBLE) {
                progressCollectBleLoadingData.inVisible()
                progressCollectBleLoadingDataGreen.visible()
            }
            textCollectBleLoadingData.setTextColor(AppUtils.getColor(this, R.color.enterprise_black))
        }
    }
}
