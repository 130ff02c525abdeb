/*
 * Drives the screen that lists a patient's meters and starts Bluetooth search, pairing and reading
 * collection, and meter warranty registration. It acts as the View for MeterInfoPresenter. User
 * taps pass through a runtime-permission and GPS check, then reach the presenter, which calls back
 * into the show/hide methods here. Network and BLE results arrive as EventBus events: some are
 * forwarded to the presenter and some are handled here. Page 0 of the pager is always the "add a
 * meter" page, and page n shows meterList[n - 1]; currentPosition, meterList, indicateImageList
 * and currentBLEStep keep that mapping. onCreate must run initView, then initParam, then
 * initBottomSheetBehavior.
 */
package com.belmerix.pmd.ui.module.about_patient

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.animation.ObjectAnimator
import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import cn.qqtheme.framework.widget.WheelView

import com.belmerix.belmerixBLE.BelmerixBleManager
import com.belmerix.bionimedatabase.data.model.MeterEntity
import com.belmerix.bionimeutils.AppUtils
import com.belmerix.bionimeutils.FileUtils
import com.belmerix.bionimeutils.IntentExtraBoolean
import com.belmerix.bionimeutils.IntentExtraString
import com.belmerix.bionimeutils.Logger
import com.belmerix.bionimeutils.MyLocation
import com.belmerix.bionimeutils.NetworkUtil
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutils.vo.LoggerType
import com.belmerix.bionimeutilsandroid.extension.changeStatusBarColor
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.inVisible
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.network.NetworkController
import com.belmerix.network.event.MeterUnbindEvent
import com.belmerix.network.event.NetworkEvent
import com.belmerix.network.event.RegisterWarrantyEvent
import com.belmerix.network.event.StoreInfoEvent
import com.belmerix.network.helper.NetworkInfoHelper
import com.belmerix.network.model.global.GlobalResponseObject
import com.belmerix.network.model.store.StoreInfo
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.meter.MeterRepository
import com.belmerix.pmd.data.repository.result.ResultRepository
import com.belmerix.pmd.data.usecase.bg_readings.SyncPatientResultUseCase
import com.belmerix.pmd.data.usecase.bg_readings.UploadResultByCheckDuplicate
import com.belmerix.pmd.databinding.ActivityMeterInfoBinding
import com.belmerix.pmd.helper.FirebaseHelper
import com.belmerix.pmd.helper.MeterIconHelper
import com.belmerix.pmd.receiver.BLEEvent
import com.belmerix.pmd.ui.adapter.MeterInfoPageAdapter
import com.belmerix.pmd.ui.adapter.RegisterMeterMenuAdapter
import com.belmerix.pmd.ui.base.BaseActivity
import com.belmerix.pmd.ui.module.code_scanner.CodeScannerActivity
import com.belmerix.pmd.ui.module.register_warranty.warranty_info.WarrantyInfoActivity
import com.belmerix.pmd.widget.AbnormalDialog
import com.belmerix.pmd.widget.LoadingWindow
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.util.Locale
import java.util.TimeZone


import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class MeterInfoActivity : BaseActivity(), MeterInfoContract.View, View.OnClickListener,
    ViewPager.OnPageChangeListener {

    /**
     * Holds the launch helper and the Intent extras it writes, so callers and onCreate read the
     * same keys.
     */
    companion object {

        /**
         * Delegated Intent properties: each read or write goes through the extra named by the
         * string key, so the property name and the key must stay in step with any other code that
         * sets these extras.
         */
        var Intent.currentMeterSN by IntentExtraString("currentMeterSN")
        var Intent.goToStartSearchDirectly by IntentExtraBoolean("goToStartSearchDirectly")

        /**
         * Starts the screen for an optional serial number. startQuery later passes both extras to
         * presenter.queryMeterList and checkHavePairedMeter, which pick the starting page and may
         * jump straight to searching.
         */
        fun intent(
            context: Context,
            currentMeterSN: String? = null,
            goToStartSearchDirectly: Boolean = false
        ) {
            val intent = Intent(context, MeterInfoActivity::class.java)
            intent.currentMeterSN = currentMeterSN
            intent.goToStartSearchDirectly = goToStartSearchDirectly
            context.startActivity(intent)
        }

        /**
         * Request code passed to CodeScannerActivity in startScanner; onActivityResult only acts
         * on results that carry this code.
         */
        val SCAN_CODE = 0b100101101
    }

    /**
     * Created in initParam. Every View callback, click handler and event subscriber calls it, so
     * none of them may run before initParam.
     */
    lateinit var presenter: MeterInfoContract.Presenter
    /**
     * Inflated in onCreate. Each view getter below reads through it on every access, so none may
     * be touched before onCreate sets it.
     */
    private lateinit var binding: ActivityMeterInfoBinding
    private val btnMeterInfo get() = binding.btnMeterInfo
    private val collectIndicatorMeterInfo get() = binding.collectIndicatorMeterInfo
    private val constraintGroupMeterInfoTitle get() = binding.constraintGroupMeterInfoTitle
    private val constraintMeterInfoCollectReadings get() = binding.constraintMeterInfoCollectReadings
    private val constraintMeterInfoNoNewResult get() = binding.constraintMeterInfoNoNewResult
    private val constraintMeterInfoNotNow get() = binding.constraintMeterInfoNotNow
    private val constraintMeterInfoPressMainKey get() = binding.constraintMeterInfoPressMainKey
    private val constraintMeterInfoReSearch get() = binding.constraintMeterInfoReSearch
    private val constraintMeterInfoResult get() = binding.constraintMeterInfoResult
    private val constraintMeterInfoSearch get() = binding.constraintMeterInfoSearch
    private val constraintProductDetail get() = binding.constraintProductDetail
    private val constraintWarrantyInfo get() = binding.constraintWarrantyInfo
    private val coordinatorMeterInfoRootView get() = binding.coordinatorMeterInfoRootView
    private val groupMeterRegisterDoneProduct get() = binding.includeMeterInfoRegisterMeterDone.groupMeterRegisterDoneProduct
    private val imgIncludeMeterRegisterMenuMeterIcon get() = binding.includeMeterInfoRegisterMenu.imgIncludeMeterRegisterMenuMeterIcon
    private val imgMeterInfoAvatar get() = binding.imgMeterInfoAvatar
    private val imgMeterInfoBack get() = binding.imgMeterInfoBack
    private val imgMeterInfoNoMeterFound get() = binding.imgMeterInfoNoMeterFound
    private val imgMeterInfoPressKeyButton get() = binding.imgMeterInfoPressKeyButton
    private val imgMeterInfoSearchMeter get() = binding.imgMeterInfoSearchMeter
    private val imgMeterRegisterDoneCancel get() = binding.includeMeterInfoRegisterMeterDone.imgMeterRegisterDoneCancel
    private val imgPagerRightArrow get() = binding.imgPagerRightArrow
    private val includeMeterInfoRegisterMenu: View get() = binding.includeMeterInfoRegisterMenu.root
    private val includeMeterInfoRegisterMeterDone: View get() = binding.includeMeterInfoRegisterMeterDone.root
    private val includeMeterInfoStartWarranty: View get() = binding.includeMeterInfoStartWarranty.root
    private val linearDeleteMeter get() = binding.linearDeleteMeter
    private val linearMeterInfoBack get() = binding.linearMeterInfoBack
    private val linearMeterInfoCancel get() = binding.linearMeterInfoCancel
    private val linearMeterInfoIndicate get() = binding.linearMeterInfoIndicate
    private val linearPagerLeftArrow get() = binding.linearPagerLeftArrow
    private val linearPagerRightArrow get() = binding.linearPagerRightArrow
    private val linearQCTest get() = binding.linearQCTest
    private val progressMeterInfoLoadingData get() = binding.progressMeterInfoLoadingData
    private val progressMeterInfoLoadingDataGreen get() = binding.progressMeterInfoLoadingDataGreen
    private val recyclerIncludeMeterRegisterMenu get() = binding.includeMeterInfoRegisterMenu.recyclerIncludeMeterRegisterMenu
    private val recyclerMeterRegisterDone get() = binding.includeMeterInfoRegisterMeterDone.recyclerMeterRegisterDone
    private val scrollRootView get() = binding.scrollRootView
    private val textFwVersionDetail get() = binding.textFwVersionDetail
    private val textIncludeMeterRegisterMenuBtn get() = binding.includeMeterInfoRegisterMenu.textIncludeMeterRegisterMenuBtn
    private val textIncludeMeterRegisterMenuCancel get() = binding.includeMeterInfoRegisterMenu.textIncludeMeterRegisterMenuCancel
    private val textIncludeRegisterMeterBtn get() = binding.includeMeterInfoStartWarranty.textIncludeRegisterMeterBtn
    private val textIncludeRegisterMeterLearn get() = binding.includeMeterInfoStartWarranty.textIncludeRegisterMeterLearn
    private val textIncludeRegisterMeterNotNow get() = binding.includeMeterInfoStartWarranty.textIncludeRegisterMeterNotNow
    private val textMeterInfoLoadingData get() = binding.textMeterInfoLoadingData
    private val textMeterInfoMeterOrAdd get() = binding.textMeterInfoMeterOrAdd
    private val textMeterInfoNoMeterFound get() = binding.textMeterInfoNoMeterFound
    private val textMeterInfoNoMeterFoundDescription get() = binding.textMeterInfoNoMeterFoundDescription
    private val textMeterInfoNoNewDataResultDay get() = binding.textMeterInfoNoNewDataResultDay
    private val textMeterInfoNoNewDataResultLastDate get() = binding.textMeterInfoNoNewDataResultLastDate
    private val textMeterInfoNotNow get() = binding.textMeterInfoNotNow
    private val textMeterInfoPatientNameOrAdd get() = binding.textMeterInfoPatientNameOrAdd
    private val textMeterInfoResultCounts get() = binding.textMeterInfoResultCounts
    private val textMeterInfoResultCountsDate get() = binding.textMeterInfoResultCountsDate
    private val textMeterInfoResultHyperNum get() = binding.textMeterInfoResultHyperNum
    private val textMeterInfoResultHyperPercent get() = binding.textMeterInfoResultHyperPercent
    private val textMeterInfoResultHypoNum get() = binding.textMeterInfoResultHypoNum
    private val textMeterInfoResultHypoPercent get() = binding.textMeterInfoResultHypoPercent
    private val textMeterInfoResultInDay get() = binding.textMeterInfoResultInDay
    private val textMeterInfoSelectMeter get() = binding.textMeterInfoSelectMeter
    private val textMeterNameDetail get() = binding.textMeterNameDetail
    private val textMeterRegisterDoneProductDate get() = binding.includeMeterInfoRegisterMeterDone.textMeterRegisterDoneProductDate
    private val textMeterRegisterDoneProductTitle get() = binding.includeMeterInfoRegisterMeterDone.textMeterRegisterDoneProductTitle
    private val textMeterRegisterDoneProductTxt get() = binding.includeMeterInfoRegisterMeterDone.textMeterRegisterDoneProductTxt
    private val textMeterRegisterDoneWarranty get() = binding.includeMeterInfoRegisterMeterDone.textMeterRegisterDoneWarranty
    private val textQCTestDetail get() = binding.textQCTestDetail
    private val textSerialNumberDetail get() = binding.textSerialNumberDetail
    private val textWarrantyDetail get() = binding.textWarrantyDetail
    private val viewMeterInfoTransparencyBackground get() = binding.viewMeterInfoTransparencyBackground
    private val viewPagerMeterInfo get() = binding.viewPagerMeterInfo
    private val wheelMeterInfoView get() = binding.wheelMeterInfoView

    /**
     * Lazily built so databaseManager and NetworkController are only touched once the activity
     * exists. Unlike the other two repositories it is constructed directly rather than through
     * getInstance.
     */
    private val repository by lazy {
        MeterRepository(
            databaseManager.provideMeterLocalDataSource(),
            NetworkController.getInstance(this).provideMeterRemoteDataSource(),
            AppExecutors
        )
    }

    /**
     * Also used by getWarrantyPrivacy during initView, so it is first created there, before the
     * presenter.
     */
    private val configRepository by lazy {
        ConfigRepository.getInstance(
            databaseManager.provideConfigLocalDataSource(),
            NetworkController.getInstance(this).provideClinicRemoteDataSource(),
            AppExecutors
        )
    }

    // region Result Repository
    private val resultRepository by lazy {
        ResultRepository.getInstance(
            databaseManager.provideResultLocalDataSource(),
            NetworkController.getInstance(this).provideResultRemoteDataSource(),
            AppExecutors
        )
    }
    /**
     * Both use cases wrap resultRepository. uploadResultByCheckDuplicate also pulls in
     * configRepository and syncPatientResultUseCase, so its first access in initParam creates the
     * whole chain.
     */
    private val syncPatientResultUseCase by lazy {
        SyncPatientResultUseCase(resultRepository)
    }
    private val uploadResultByCheckDuplicate by lazy {
        UploadResultByCheckDuplicate(resultRepository, configRepository, syncPatientResultUseCase)
    }
    //endregion
    private lateinit var meterList: List<MeterEntity>
    /**
     * Mirrors the selected pager page, where 0 is the add page and n is meterList[n - 1]. It is
     * written only by onPageSelected and read for arrows and loading-text colours.
     */
    private var currentPosition = 0
    /**
     * Holds only the most recent dialog from showProgressDialog. Several result callbacks dismiss
     * it through a null-safe call, so an earlier dialog replaced here would no longer be
     * reachable.
     */
    private var progressAlertDialog: ProgressDialog? = null

    // region pageView
    private lateinit var indicateImageList: MutableList<ImageView>
    //endregion

    // region for BottomSheet
    private lateinit var registerMeterBehavior: BottomSheetBehavior<View>
    /**
     * Set in initBottomSheetBehavior for the start-warranty, register-menu and register-done
     * sheets. switchBottomSheetStates and hideAllBottomSheet read them and need that method to
     * have run first.
     */
    private lateinit var registerMeterMenuBehavior: BottomSheetBehavior<View>
    private lateinit var registerMeterMenuDone: BottomSheetBehavior<View>

    /**
     * Spinners shown over coordinatorMeterInfoRootView. The register window is closed by
     * receiveRegisterWarrantyNetWorkEvent and the search window by receiveStoreInfoNetworkEvent or
     * the failure branches of the scan flow; showErrorToast closes both.
     */
    private val registerMeterLoadingWindow: LoadingWindow by lazy {
        LoadingWindow(this, getString(R.string.registering_meter))
    }
    private val searchMeterInfoLoadingWindow: LoadingWindow by lazy {
        LoadingWindow(this, getString(R.string.searching))
    }

    /**
     * Ties the shared dimming overlay to a sheet's slide. The same overlay view is passed for all
     * three sheets, so whichever sheet moves drives it.
     */
    class BottomSheetCallback(private val view: View) :
        BottomSheetBehavior.BottomSheetCallback() {
        /**
         * slideOffset runs from 0 when collapsed to 1 when expanded, so the overlay fades in step
         * with the sheet; for example, halfway up it sits at alpha 0.5.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            view.visibility = View.VISIBLE
            view.alpha = slideOffset
        }

        /**
         * Removes the overlay from layout once the sheet is fully collapsed, so it no longer
         * catches taps; onSlide makes it visible again on the next drag.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                view.visibility = View.GONE
            }
        }
    }
    //endregion

    private var currentBLEStep = MeterInfoPresenter.CollectBLEStep.StartSearch

    /**
     * A store name equal to this is left out of the place-of-purchase row in both register menus.
     */
    private val BELMERIX_NAME = "Example Vendor"
    /**
     * Fallback store code handed to the presenter when the store-info lookup fails.
     */
    private val BELMERIX = "BELMERIX"

    /**
     * Registered in initParam and unregistered in onDestroy, so it stays active for the activity's
     * whole lifetime, not only while visible.
     */
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            val action = intent.action
            // The filter also admits location-provider changes, but only a Bluetooth switch into
            // STATE_ON passes this test; the EXTRA_STATE default of 0 never matches STATE_ON.
            if (action != null && action.isNotEmpty() && action == BluetoothAdapter.ACTION_STATE_CHANGED
                && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0) == BluetoothAdapter.STATE_ON
            ) {
                // Resumes the same permission, GPS and pairing chain that btnMeterInfo starts, for
                // example after showOpenBLEDialog has asked the user to switch Bluetooth on.
                this@MeterInfoActivity.showLocationWithPermissionCheck()
            }
        }
    }

    // region life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeterInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters: initView creates flickerAnimator, initParam creates the presenter and
        // starts the query, and the bottom-sheet behaviors are bound last, before any sheet is
        // switched by user input.
        initView()
        initParam()
        initBottomSheetBehavior()
    }

    override fun onStart() {
        super.onStart()

        // EventBus throws if the same subscriber registers twice, hence the check. Pairing with
        // onStop means events arrive only while the screen is started, and are dropped while it is
        // in the background.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()

        // Guarded the same way, because unregistering a subscriber that is not registered only
        // logs a warning and would hide an ordering mistake.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Forwards generic network events to the presenter on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun networkEvent(networkEvent: NetworkEvent) {

        networkEvent.apply {
            // The event is dropped unless both action and intent are non-null; the !! inside only
            // restates what the two let blocks already checked.
            action?.let {
                intent?.let {
                    presenter.receiveNetworkEvent(action!!, intent!!)
                }
            }
        }
    }

    /**
     * Passes BLE events through unchanged; the presenter decides what each action means.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bleEvent(bleEvent: BLEEvent) {

        bleEvent.apply {
            presenter.receiveBLEEvent(action, intent)
        }
    }

    /**
     * Result of a meter unbind request, handed to the presenter with its raw body.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun unbindMeterEvent(meterUnbindEvent: MeterUnbindEvent) {
        presenter.receiveUnbindNetworkEvent(meterUnbindEvent.action, meterUnbindEvent.body)
    }

    /**
     * Handles the reply to presenter.prepareToGetStoreInfo, which the scan flow starts. A success
     * with a store name opens the register menu with that name; a success without a name, or a
     * failure, shows the invalid-supplier toast.
     */
    @Suppress("UNCHECKED_CAST")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveStoreInfoNetworkEvent(networkEvent: StoreInfoEvent) {
        networkEvent.action?.let { action ->

            when (action) {
                "com.belmerix.network.get_store_info_success" -> {
                    // The unchecked cast assumes a success event always carries a
                    // GlobalResponseObject<StoreInfo>; any other body type would throw
                    // ClassCastException here.
                    val storeName = (networkEvent.body as GlobalResponseObject<StoreInfo>).data?.name
                    if (storeName != null) {
                        presenter.setMeterInfoForRegisterMenu(storeName)
                        switchBottomSheetStates(BottomSheetStates.MENU_REGISTER)
                    } else {
                        showErrorToast(getString(R.string.not_legal_supplier))
                    }
                }

                "com.belmerix.network.get_store_info_fail" -> {
                    showErrorToast(getString(R.string.not_legal_supplier))
                    // 失敗時改用預設的代號
                    presenter.setStoreCode(BELMERIX)
                }
            }

            // Runs for any non-null action, including ones not listed above. An event with a null
            // action leaves the search spinner showing.
            searchMeterInfoLoadingWindow.dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRegisterWarrantyNetWorkEvent(networkEvent: RegisterWarrantyEvent) {

        val action = networkEvent.action
        // Any non-empty action closes the registering spinner at the end, whichever branch
        // matched.
        if (action != null && action.isNotEmpty()) {
            when (action) {
                "com.belmerix.network.result_not_meter_owner" -> showErrorToast(getString(R.string.not_meter_owner))
                "com.belmerix.network.result_meter_not_active" -> showErrorToast(getString(R.string.meter_not_active))
                "com.belmerix.network.result_store_code_error" -> showErrorToast(getString(R.string.not_legal_supplier))
                "com.belmerix.network.register_warranty_success" -> {
                    // A successful registration reloads the meter list for the same serial number
                    // with direct-search off, so the warranty details shown on the page refresh.
                    presenter.queryMeterList(this@MeterInfoActivity.intent.currentMeterSN, false)
                }
                "com.belmerix.network.result_meter_already_register_warranty" -> showErrorToast(getString(R.string.already_register))
                "com.belmerix.network.register_warranty_fail" -> showErrorToast(getString(R.string.register_meter_fail))

            }
            registerMeterLoadingWindow.dismiss()
        }

    }
    //endregion

    private fun initView() {

        // Every tappable view shares onClick, which dispatches on view id, so a new listener here
        // also needs a branch there.
        linearDeleteMeter.setOnClickListener(this)

        constraintMeterInfoReSearch.setOnClickListener(this)

        linearMeterInfoBack.setOnClickListener(this)

        btnMeterInfo.setOnClickListener(this)

        constraintMeterInfoNotNow.setOnClickListener(this)

        linearPagerLeftArrow.setOnClickListener(this)

        linearPagerRightArrow.setOnClickListener(this)

        constraintWarrantyInfo.setOnClickListener(this)

        linearQCTest.setOnClickListener(this)

        linearMeterInfoCancel.setOnClickListener(this)

        // ORs in the underline flag so the existing paint flags are kept.
        textMeterInfoNotNow.paint.let { it.flags = it.flags or Paint.UNDERLINE_TEXT_FLAG }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Builds the pulsing effect for the press-main-key image: alpha goes from 1.0 to 0.5 over
        // 800 ms, reversing without end. It is only created here; showFlickerAnimate starts and
        // cancels it.
        ObjectAnimator.ofFloat(imgMeterInfoPressKeyButton, "alpha", 1.0f, 0.5f).apply {
            duration = 800
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }.also {
            flickerAnimator = it
        }

        //region register meter
        viewMeterInfoTransparencyBackground.setOnClickListener(this)
        //endregion

        //region for unRegister bottom sheet
        textIncludeRegisterMeterNotNow.setOnClickListener(this)
        textIncludeRegisterMeterBtn.setOnClickListener(this)
        textIncludeRegisterMeterLearn.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        textIncludeRegisterMeterLearn.paint.isAntiAlias = true
        textIncludeRegisterMeterLearn.setOnClickListener(this)
        //endregion

        //region for menu register bottom sheet
        recyclerIncludeMeterRegisterMenu.layoutManager = LinearLayoutManager(this)
        recyclerIncludeMeterRegisterMenu.setHasFixedSize(true)
        textIncludeMeterRegisterMenuCancel.setOnClickListener(this)
        textIncludeMeterRegisterMenuBtn.setOnClickListener(this)
        //endregion

        //region for done register menu sheet
        recyclerMeterRegisterDone.layoutManager = LinearLayoutManager(this)
        recyclerMeterRegisterDone.setHasFixedSize(true)
        imgMeterRegisterDoneCancel.setOnClickListener(this)
        // The privacy text is read from a raw resource once, at creation, using the clinic locale
        // available at that moment.
        textMeterRegisterDoneWarranty.text = getWarrantyPrivacy()
        //endregion

        // region click to stop bottom sheet
        includeMeterInfoStartWarranty.setOnClickListener(this)
        includeMeterInfoRegisterMenu.setOnClickListener(this)
        includeMeterInfoRegisterMeterDone.setOnClickListener(this)
        //endregion
    }

    override fun initParam() {

        // The presenter receives this activity as its View plus every data source it uses. The
        // clinic configuration is read once here, so later configuration changes do not reach this
        // presenter.
        presenter = MeterInfoPresenter(
            this,
            repository,
            NetworkController.getInstance(this),
            databaseManager,
            (application as MyApplication).resourceService,
            CurrentTask.getInstance(),
            configRepository.getClinicConfiguration(),
            BelmerixBleManager.getInstance(this),
            MyLocation.getInstance(this),
            NetworkInfoHelper(this),
            resultRepository,
            uploadResultByCheckDuplicate,
            configRepository
        )

        // Registered before startQuery so a Bluetooth switch-on during the first load is not
        // missed.
        registerPermissionReceiver()

        // Needs the presenter from above; it also shows the loading spinner until the presenter
        // reports back.
        startQuery()

        // The wheel is used by showSearchMeterListView for the list of found meters. Its divider
        // is hidden, and the ratio and shadow settings only apply if it is shown.
        val dividerConfig = WheelView.DividerConfig().apply {
            setShadowColor(AppUtils.getColor(this@MeterInfoActivity, R.color.collect_ble_button_background))
            setVisible(false)
            setRatio(1.0f)
        }

        wheelMeterInfoView.setDividerConfig(dividerConfig)
        wheelMeterInfoView.setTextColor(AppUtils.getColor(this, R.color.enterprise_white))
        wheelMeterInfoView.setTextSize(25F)
        // Disabling cycling stops the wheel wrapping from the last name back to the first, so
        // selectedIndex stays within the list order.
        wheelMeterInfoView.setCycleDisable(true)
        wheelMeterInfoView.setUseWeight(true)
    }

    // region bottom sheet
    private fun initBottomSheetBehavior() {

        // Binds each included layout to its own BottomSheetBehavior and the shared overlay
        // callback. Calling switchBottomSheetStates before this would hit an uninitialised
        // lateinit.
        registerMeterBehavior = BottomSheetBehavior.from(includeMeterInfoStartWarranty).apply {
            setBottomSheetCallback(BottomSheetCallback(viewMeterInfoTransparencyBackground))
        }

        registerMeterMenuBehavior = BottomSheetBehavior.from(includeMeterInfoRegisterMenu).apply {
            setBottomSheetCallback(BottomSheetCallback(viewMeterInfoTransparencyBackground))
        }

        registerMeterMenuDone = BottomSheetBehavior.from(includeMeterInfoRegisterMeterDone).apply {
            setBottomSheetCallback(BottomSheetCallback(viewMeterInfoTransparencyBackground))
        }
    }

    /**
     * Expanding one sheet does not collapse the others; callers clear them first with CLEAR_ALL
     * where needed, as the onClick branches do.
     */
    private fun switchBottomSheetStates(status: BottomSheetStates) {

        when (status) {
            BottomSheetStates.UN_REGISTER -> registerMeterBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetStates.MENU_REGISTER -> registerMeterMenuBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetStates.DONE_REGISTER -> registerMeterMenuDone.state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetStates.CLEAR_ALL -> hideAllBottomSheet()
        }
    }

    /**
     * Only expanded sheets are collapsed. A sheet that is mid-drag or already collapsed is left
     * alone, and its collapse is what hides the overlay through BottomSheetCallback.
     */
    private fun hideAllBottomSheet() {

        if (registerMeterBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            registerMeterBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        if (registerMeterMenuBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            registerMeterMenuBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        if (registerMeterMenuDone.state == BottomSheetBehavior.STATE_EXPANDED) {
            registerMeterMenuDone.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * UN_REGISTER is the start-warranty sheet, MENU_REGISTER the details-before-registering sheet,
     * DONE_REGISTER the registered-details sheet, and CLEAR_ALL collapses whichever are open.
     */
    private enum class BottomSheetStates {
        UN_REGISTER, MENU_REGISTER, DONE_REGISTER, CLEAR_ALL
    }
    // endregion

    override fun showInitView(patientName: String, patientAvatar: GlideUrl, meterList: List<MeterEntity>, defaultViewPageIndex: Int) {

        // Clearing the indicator row first lets a repeated call rebuild the dots without
        // duplicates.
        linearMeterInfoIndicate.removeAllViews()
        textMeterInfoPatientNameOrAdd.text = getString(R.string.is_meter, patientName)
        Glide
            .with(applicationContext)
            .load(patientAvatar)
            .apply(
                RequestOptions()
                    .error(R.drawable.default_avatar_no_gender)
                    .placeholder(R.drawable.default_avatar_no_gender)
            )
            .into(imgMeterInfoAvatar)

        // Builds one page and one dot per index from 0 through meterList.size inclusive. For
        // example, two meters give indices 0, 1 and 2: the add page plus one page per meter, and
        // three dots.
        indicateImageList = mutableListOf()
        (0..meterList.size).map { index ->
            createViewPageIndicate(index)
            // The serial list is rebuilt on each pass but only meterList[index - 1] is read, so
            // page index n gets the icon for meter n - 1.
            createViewPageContainerView(index, meterList.map { meterEntity -> meterEntity.sn })
        }.also {
            this.meterList = meterList
            // meterList must be stored before the pager can fire onPageSelected, because that
            // callback indexes into it.
            viewPagerMeterInfo.adapter = MeterInfoPageAdapter(it)
            viewPagerMeterInfo.addOnPageChangeListener(this)

            // defaultViewPageIndex uses the same numbering as the pager, so 0 selects the add page
            // and 2 selects meterList[1].
            viewPagerMeterInfo.currentItem = defaultViewPageIndex
            showInfoListOrButton(viewPagerMeterInfo.currentItem)
            createArrows(currentPosition, indicateImageList.size)

            // Sets up the page styling and the presenter's current meter directly, so the screen
            // and presenter agree from the start even if the page-change listener does not fire
            // for this initial item.
            if (defaultViewPageIndex == 0) {
                showStartSearchView()
                presenter.setCurrentMeter(null)
            } else {
                showStartSyncView(defaultViewPageIndex)
                presenter.setCurrentMeter(meterList[defaultViewPageIndex - 1])
            }
        }
    }

    /**
     * Page 0's dot uses the add icon and every other dot starts unselected. Each dot is a 10 dp
     * square with 5 dp margins on both sides, and is recorded in indicateImageList in page order.
     */
    private fun createViewPageIndicate(position: Int) {

        ImageView(this).apply {

            if (position == 0) {
                setImageDrawable(AppUtils.getDrawable(this@MeterInfoActivity, R.drawable.ic_add_indicate))
            } else {
                setImageDrawable(AppUtils.getDrawable(this@MeterInfoActivity, R.drawable.ic_indicate_un_select))
            }
        }.also {
            val layoutParams = LinearLayout.LayoutParams(
                AppUtils.dp2px(this@MeterInfoActivity, 10F),
                AppUtils.dp2px(this@MeterInfoActivity, 10F)
            )
            layoutParams.marginStart = AppUtils.dp2px(this@MeterInfoActivity, 5F)
            layoutParams.marginEnd = AppUtils.dp2px(this@MeterInfoActivity, 5F)

            indicateImageList.add(it)
            linearMeterInfoIndicate.addView(it, layoutParams)
        }
    }

    /**
     * Inflated with no parent, which is why the icon's own layout params are edited directly. Page
     * 0 gets the add-meter image at dimension-resource size; meter pages get a 130 x 148 dp icon
     * picked by serial number through MeterIconHelper.
     */
    private fun createViewPageContainerView(position: Int, meterList: List<String>): View =
        layoutInflater.inflate(R.layout.custom_collect_ble_meter, null).apply {
            findViewById<ImageView>(R.id.imgCollectBleMeterIcon).apply {
                if (position == 0) {

                    layoutParams = layoutParams.apply {
                        width = this@MeterInfoActivity.resources.getDimensionPixelSize(R.dimen.collect_ble_meter_icon_width)
                        height = this@MeterInfoActivity.resources.getDimensionPixelSize(R.dimen.collect_ble_meter_icon_height)
                    }
                    this.setImageDrawable(AppUtils.getDrawable(this@MeterInfoActivity, R.drawable.ic_add_meter))
                } else {
                    layoutParams = layoutParams.apply {
                        width = AppUtils.dp2px(this@MeterInfoActivity, 130F)
                        height = AppUtils.dp2px(this@MeterInfoActivity, 148F)
                    }
                    this.setImageDrawable(AppUtils.getDrawable(this@MeterInfoActivity, MeterIconHelper.getMeterIcon(meterList[position - 1])))
                }
            }
        }

    /**
     * The helpers below share btnMeterInfo and linearMeterInfoBack, so the last call wins. Here
     * showOrHidePressMainKeyView(false) sets back to GONE and showOrHideMeterListView(true) then
     * makes it visible again.
     */
    override fun showMeterListView() {
        showOrHideNoMeterFoundView(false)
        showOrHideSearchView(false)
        showOrHideSearchMeterListView(false)
        showOrHidePressMainKeyView(false)

        showOrHideMeterListView(true)
        // On a meter page this hides the main button again and shows the delete link and product
        // details instead.
        showInfoListOrButton(viewPagerMeterInfo.currentItem)

        constraintMeterInfoCollectReadings.visibility = View.GONE
        showLoadingData(false)
    }

    /**
     * For example, searchView(true) leaves the meter list invisible, hides the no-meter and wheel
     * views, and shows the search animation. The back link ends visible and the main button ends
     * GONE.
     */
    override fun searchView(isShowSearchView: Boolean) {
        showOrHideMeterListView(isShowSearchView.not())
        showOrHideNoMeterFoundView(isShowSearchView.not())
        showOrHideSearchMeterListView(isShowSearchView.not())

        showOrHideSearchView(isShowSearchView)
    }

    /**
     * The no-meter view is applied last, so on true the cancel link shows, back hides and the
     * button reappears as "search again". The presenter is then moved to the NotFound step.
     */
    override fun noMeterView(isShowNoMeterView: Boolean) {
        progressAlertDialog?.dismiss()

        showOrHideSearchView(isShowNoMeterView.not())
        showOrHideSearchMeterListView(isShowNoMeterView.not())
        showOrHideNoMeterFoundView(isShowNoMeterView)

        showLoadingData(false)

        btnMeterInfo.text = getString(R.string.searching_again)

        presenter.changeCollectBLEStep(MeterInfoPresenter.CollectBLEStep.NotFound)
    }

    /**
     * Replaces the wheel items with the found meter names and relabels the button as add;
     * startPairOrSync then treats a visible wheel as the selection case.
     */
    override fun showSearchMeterListView(meterList: List<String>) {
        showOrHideSearchView(false)
        showOrHidePressMainKeyView(false)

        showOrHideSearchMeterListView(true)

        wheelMeterInfoView.apply {
            setItems(meterList)
            // Keeps the wheel selection within the new list. For example, with index 5 and three
            // names it becomes 2; an index of 0 is never changed.
            if (selectedIndex >= meterList.size && selectedIndex > 0) {
                selectedIndex = meterList.size - 1
            }
        }

        btnMeterInfo.text = getString(R.string.add)
    }

    /**
     * Switches to the prompt asking the user to press the meter's main key, which starts the
     * flicker animation and shows the meter name as the subtitle.
     */
    override fun showPressMainKeyView(meterName: String) {
        progressAlertDialog?.dismiss()

        showOrHideSearchMeterListView(false)

        showOrHidePressMainKeyView(true)

        textMeterInfoPatientNameOrAdd.text = getString(R.string.add_this_meter)

        textMeterInfoMeterOrAdd.text = meterName
    }

    /**
     * Not cancelable, so it stays until a later callback dismisses it: noMeterView,
     * showPressMainKeyView, the two alert methods or showCollectingView.
     */
    override fun showProgressDialog(message: String) {

        progressAlertDialog = indeterminateProgressDialog(message).apply {
            setCancelable(false)
            show()
        }
    }

    /**
     * Closes any progress dialog first so the alert is not hidden behind it. Confirming does
     * nothing more than close the alert.
     */
    override fun showAlertMessage(title: String, message: String) {

        progressAlertDialog?.dismiss()
        alert(message, title) {
            positiveButton(getString(R.string.confirm)) { }
        }.show().apply {
            setCancelable(false)
        }
    }

    /**
     * Unlike showAlertMessage, confirming ends the flow through presenter.cancelAndFinish, and the
     * dialog cannot be dismissed without choosing.
     */
    override fun showBLEErrorDialog(title: String, message: String) {
        progressAlertDialog?.dismiss()
        alert(message, title) {
            positiveButton(getString(R.string.confirm)) { presenter.cancelAndFinish() }
        }.show().apply {
            setCancelable(false)
        }
    }

    /**
     * Only asks the system to enable Bluetooth; when the adapter reaches STATE_ON, receiver
     * restarts the permission chain.
     */
    override fun showOpenBLEDialog() {

        startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }

    /**
     * Sent as a plain broadcast with a custom action, so it reaches whatever receiver listens for
     * that action string.
     */
    override fun stopBLEBroadcast() {

        Intent().apply {
            action = "com.belmerix.android.ble.stop_ble_broadcast"
        }.apply {
            sendBroadcast(this)
        }
    }

    /**
     * Asks the BLE side, through the same broadcast channel, to retry parsing a record.
     */
    override fun bleRetryParse() {

        Intent().apply {
            action = "com.belmerix.android.ble.retry_parse_record"
        }.apply {
            sendBroadcast(this)
        }
    }

    /**
     * Stores the step for onPageSelected. The page arrows are only shown while the step is
     * StartSearch or PrepareSearchCollect, so the user cannot change pages during a search or
     * collection. Needs showInitView to have filled indicateImageList.
     */
    override fun onStepChange(MeterInfoStep: MeterInfoPresenter.CollectBLEStep) {

        this.currentBLEStep = MeterInfoStep

        if (MeterInfoStep == MeterInfoPresenter.CollectBLEStep.StartSearch || MeterInfoStep == MeterInfoPresenter.CollectBLEStep.PrepareSearchCollect) {
            createArrows(currentPosition, indicateImageList.size)
        } else {
            showLeftArrow(false)
            showRightArrow(false)
        }
    }

    /**
     * Appends to the Bluetooth log file in the app's log directory; the presenter supplies the
     * tag.
     */
    override fun appendLog(log: String, TAG: String) {

        Logger.appendLog(
            FileUtils.getInstance(applicationContext).logDirectory,
            LoggerType.BLUETOOTH,
            TAG,
            log
        )
    }

    /**
     * Closes both loading windows before the toast, so every error path that reports here also
     * ends a pending register or store lookup spinner.
     */
    override fun showErrorToast(toast: String) {
        registerMeterLoadingWindow.onDimissLoading()
        searchMeterInfoLoadingWindow.onDimissLoading()
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show()
    }

    /**
     * These four setters write the warranty row of the product details: an expired date shows in
     * black, a covered date or lifetime warranty in blue, and not-registered in red.
     */
    override fun setWarrantyExpirated() {
        textWarrantyDetail.text = getString(R.string.expirated)
        textWarrantyDetail.setTextColor(AppUtils.getColor(this@MeterInfoActivity, R.color.enterprise_black))
    }

    override fun setWarrantyCovered(warrantyTime: String) {
        textWarrantyDetail.text = String.format(getString(R.string.coverd_until), warrantyTime)
        textWarrantyDetail.setTextColor(AppUtils.getColor(this@MeterInfoActivity, R.color.pmd_primary_blue))
    }

    override fun setLifetimeWarranty() {
        textWarrantyDetail.text = getString(R.string.lifetime_warranty)
        textWarrantyDetail.setTextColor(AppUtils.getColor(this@MeterInfoActivity, R.color.pmd_primary_blue))
    }

    override fun setWarrantyNotRegistered() {
        textWarrantyDetail.text = getString(R.string.not_registered_yet)
        textWarrantyDetail.setTextColor(AppUtils.getColor(this@MeterInfoActivity, R.color.pmd_register_meter_red))
    }

    override fun setProductName(productName: String) {
        textMeterNameDetail.text = productName
    }

    override fun showCollectingView() {
        // Dismissing a dialog while the activity is finishing is skipped; the dialog goes away
        // with the window anyway.
        if (this.isFinishing.not()) {
            progressAlertDialog?.dismiss()
        }

        // Hides the pager, button, back link, dots, delete link and product details so only the
        // collection progress shows during transfer.
        constraintMeterInfoCollectReadings.visibility = View.VISIBLE

        viewPagerMeterInfo.visibility = View.GONE

        btnMeterInfo.visibility = View.GONE

        linearMeterInfoBack.visibility = View.GONE

        linearMeterInfoIndicate.visibility = View.GONE

        linearDeleteMeter.gone()

        constraintProductDetail.gone()
    }

    override fun showCollectingAnimatorView(percent: Int) {
        collectIndicatorMeterInfo.apply {
            // The callback is replaced on every update, and presenter.didShowResult runs once the
            // indicator's animation reaches its end.
            animationEndCallback = {
                presenter.didShowResult()
            }
        }.also {
            it.startOrUpdate(percent)
        }
    }

    /**
     * Replaces the collection progress with the result summary and relabels the button as done.
     * The hyper and hypo percentages arrive as preformatted strings and are placed into their
     * templates unchanged.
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

        constraintMeterInfoCollectReadings.visibility = View.GONE

        constraintMeterInfoNoNewResult.gone()

        btnMeterInfo.visibility = View.VISIBLE

        constraintMeterInfoResult.visibility = View.VISIBLE

        btnMeterInfo.text = getString(R.string.done)

        textMeterInfoResultCounts.text = count.toString()

        textMeterInfoResultInDay.text = getString(R.string.readings_in_days, days.toString())

        textMeterInfoResultCountsDate.run {
            // The date range is only rewritten when at least one end is non-empty; with both empty
            // the view keeps whatever text it had.
            if (startDate.isNotEmpty() || endDate.isNotEmpty()) {
                text = getString(R.string.collect_ble_start_to_end, startDate, endDate)
            }
        }

        textMeterInfoResultHyperNum.text = hyperCount.toString()

        textMeterInfoResultHyperPercent.text = getString(R.string.hyper_percent, hyperPercent)

        textMeterInfoResultHypoNum.text = hypoCount.toString()

        textMeterInfoResultHypoPercent.text = getString(R.string.hypo_percent, hypoPercent)
    }

    /**
     * When isToday is true the day count is not shown and a fixed one-day message is used;
     * otherwise days fills the for-days template, for example 3 becomes the three-day text.
     */
    override fun showNoNewDataResult(days: Int, lastDate: String, isToday: Boolean) {
        constraintMeterInfoCollectReadings.visibility = View.GONE
        constraintMeterInfoResult.gone()
        btnMeterInfo.visibility = View.VISIBLE
        btnMeterInfo.text = getString(R.string.ok)
        textMeterInfoNoNewDataResultLastDate.text = getString(R.string.last_test_date, lastDate)
        if (isToday) {
            textMeterInfoNoNewDataResultDay.text = getString(R.string.is_one_day)
        } else {
            textMeterInfoNoNewDataResultDay.text = getString(R.string.for_days, days.toString())
        }
        constraintMeterInfoNoNewResult.visible()
    }

    /**
     * Reuses the no-new-result panel, replacing its last-date line with the no-data message.
     */
    override fun showNoDataResult() {
        constraintMeterInfoCollectReadings.visibility = View.GONE
        btnMeterInfo.visibility = View.VISIBLE
        btnMeterInfo.text = getString(R.string.ok)
        textMeterInfoNoNewDataResultLastDate.text = getString(R.string.no_data_result)
        constraintMeterInfoNoNewResult.visible()
    }

    /**
     * Shows the number of readings with an abnormal time and their date range. OK only closes the
     * dialog.
     */
    override fun showAbnormalDialog(readings: Int, startDate: String, endDate: String) {

        AbnormalDialog(this)
            .setTitleText(getString(R.string.found_abnormal_time_title))
            .setMessageText(String.format(getString(R.string.found_abnormal_time_message), readings.toString(), startDate, endDate))
            .positive(getString(R.string.ok))
            .create()
            .show()

    }

    /**
     * Always opens AboutPatientActivity before finishing, rather than returning to whatever screen
     * launched this one.
     */
    override fun didFinish() {

        startActivity(Intent(this, AboutPatientActivity::class.java))
        finish()
    }

    //endregion

    private fun showOrHideMeterListView(isShow: Boolean) {
        // Uses INVISIBLE rather than GONE, so the list area keeps its space while hidden and other
        // panels do not shift position.
        constraintGroupMeterInfoTitle.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        viewPagerMeterInfo.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        btnMeterInfo.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        linearMeterInfoIndicate.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        linearMeterInfoBack.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The main button is the inverse of the search view: it is hidden while searching and shown
     * otherwise.
     */
    private fun showOrHideSearchView(isShow: Boolean) {
        constraintMeterInfoSearch.visibility = if (isShow) View.VISIBLE else View.GONE
        imgMeterInfoSearchMeter.visibility = if (isShow) View.VISIBLE else View.GONE
        constraintMeterInfoNotNow.visibility = if (isShow) View.VISIBLE else View.GONE
        btnMeterInfo.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    /**
     * Showing the no-meter view trades the back link for the cancel link and keeps the button
     * visible for a new search.
     */
    private fun showOrHideNoMeterFoundView(isShow: Boolean) {
        textMeterInfoNoMeterFound.visibility = if (isShow) View.VISIBLE else View.GONE
        imgMeterInfoNoMeterFound.visibility = if (isShow) View.VISIBLE else View.GONE
        linearMeterInfoCancel.visibility = if (isShow) View.VISIBLE else View.GONE

        linearMeterInfoBack.visibility = if (isShow) View.GONE else View.VISIBLE
        btnMeterInfo.visibility = if (isShow) View.VISIBLE else View.GONE
        textMeterInfoNoMeterFoundDescription.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    //region search meter
    private fun showOrHideSearchMeterListView(isShow: Boolean) {
        // Like the no-meter view, the wheel list shows cancel in place of back; onClick treats
        // both links the same.
        linearMeterInfoCancel.visibility = if (isShow) View.VISIBLE else View.GONE
        linearMeterInfoBack.visibility = if (isShow) View.GONE else View.VISIBLE
        textMeterInfoSelectMeter.visibility = if (isShow) View.VISIBLE else View.GONE
        constraintMeterInfoReSearch.visibility = if (isShow) View.VISIBLE else View.GONE
        wheelMeterInfoView.visibility = if (isShow) View.VISIBLE else View.GONE
    }
    //endregion

    //region press mainkey
    private fun showOrHidePressMainKeyView(isShow: Boolean) {
        // Alongside the panel, this starts or stops the flicker animator built in initView.
        btnMeterInfo.visibility = if (isShow) View.GONE else View.VISIBLE
        constraintGroupMeterInfoTitle.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        linearMeterInfoBack.visibility = if (isShow) View.VISIBLE else View.GONE
        constraintMeterInfoPressMainKey.visibility = if (isShow) View.VISIBLE else View.GONE
        showFlickerAnimate(isShow)
    }

    private fun showFlickerAnimate(isShow: Boolean) {
        if (isShow) {
            flickerAnimator.start()
        } else {
            flickerAnimator.cancel()
        }
    }
    //endregion

    private fun showInfoListOrButton(position: Int) {
        // Page 0 offers the main button; meter pages instead show product details and the delete
        // link and hide the button.
        if (position == 0) {
            constraintProductDetail.gone()
            linearDeleteMeter.gone()
            btnMeterInfo.visible()
        } else {
            constraintProductDetail.visible()
            linearDeleteMeter.visible()
            btnMeterInfo.gone()
        }
    }

    //region pager arrow
    private lateinit var flickerAnimator: ObjectAnimator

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
     * With at most one page both arrows hide. Otherwise the left arrow hides on the first page and
     * the right arrow on the last. For example, with three pages, position 0 shows only a grey
     * right arrow, position 1 shows both with a black right arrow, and position 2 shows only the
     * left arrow.
     */
    private fun createArrows(position: Int = currentPosition, viewCount: Int) {

        if (viewCount <= 1) {
            showLeftArrow(false)
            showRightArrow(false)
        } else {
            showLeftArrow(position != 0)
            showRightArrow(position != viewCount - 1)
            imgPagerRightArrow.apply {
                if (position == 0) {
                    setImageResource(R.drawable.ic_pager_arrow_right_gray)
                } else {
                    setImageResource(R.drawable.ic_pager_arrow_right_black)
                }
            }
        }
    }
    //endregion

    override fun showLoadFinishData() {
        // Picks the text colour for the current page before hiding the loading views, so the next
        // showLoadingData starts with a matching colour; page 0 uses white and meter pages black.
        if (currentPosition == 0) {
            textMeterInfoLoadingData.setTextColor(AppUtils.getColor(this, R.color.enterprise_white))
        } else {
            textMeterInfoLoadingData.setTextColor(AppUtils.getColor(this, R.color.enterprise_black))
        }
        progressMeterInfoLoadingData.inVisible()
        progressMeterInfoLoadingDataGreen.inVisible()
        textMeterInfoLoadingData.inVisible()
    }

    /**
     * Page 0 uses the plain progress bar with white text, and meter pages the green one with black
     * text; only one bar is visible at a time.
     */
    override fun showLoadingData(show: Boolean) {

        if (show) {

            if (currentPosition == 0) {
                progressMeterInfoLoadingData.visible()
                progressMeterInfoLoadingDataGreen.inVisible()
                textMeterInfoLoadingData.setTextColor(AppUtils.getColor(this, R.color.enterprise_white))
            } else {
                progressMeterInfoLoadingDataGreen.visible()
                progressMeterInfoLoadingData.inVisible()
                textMeterInfoLoadingData.setTextColor(AppUtils.getColor(this, R.color.enterprise_black))
            }

            textMeterInfoLoadingData.visible()
        } else {
            progressMeterInfoLoadingData.inVisible()
            progressMeterInfoLoadingDataGreen.inVisible()
            textMeterInfoLoadingData.inVisible()
        }
    }

    // region activity result
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the scanner's request code is handled; results for any other code are ignored apart
        // from the super call.
        when (requestCode) {
            SCAN_CODE -> {

                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A missing result string falls through to the elvis branch and only
                        // toasts. In that case the search spinner was never shown, so nothing
                        // needs dismissing.
                        data?.getStringExtra("result")?.let { result ->
                            if (result.isBlank().not()) {

                                // The spinner is shown before branching; each failure branch below
                                // closes it, and the store-info event handler closes it on the
                                // normal path.
                                coordinatorMeterInfoRootView.let { coordinatorLayout ->

                                    searchMeterInfoLoadingWindow.show(coordinatorLayout)

                                    // A result containing the dynamic-link host is parsed as a URI
                                    // whose storeCode parameter carries the store. Any other
                                    // non-blank text is used directly as the store code.
                                    if (result.contains("gp920relation.page.link")) {

                                        val dynamicLink = Uri.parse(result)

                                        // The link is only resolved when online and the build
                                        // flavor is neither of the two China flavors; otherwise
                                        // the user is asked to turn on a connection.
                                        if (NetworkInfoHelper(this).isOnline() && BuildConfig.FLAVOR != "china" && BuildConfig.FLAVOR != "chinaStage") {

                                            // The helper's callback supplies the resolved URI,
                                            // whose store code is then checked.
                                            FirebaseHelper.checkDynamicLinkInApp(dynamicLink, this) {
                                                checkStoreCode(it)
                                            }
                                        } else {

                                            searchMeterInfoLoadingWindow.onDimissLoading()
                                            Toast.makeText(
                                                this,
                                                getString(R.string.please_turn_on_internet_connection),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    } else {
                                        // The raw scanned text goes to the presenter as the store
                                        // code; its reply arrives in receiveStoreInfoNetworkEvent.
                                        presenter.prepareToGetStoreInfo(result)
                                    }
                                }
                            } else {

                                searchMeterInfoLoadingWindow.onDimissLoading()
                                Toast.makeText(
                                    this,
                                    getString(R.string.qrcode_is_not_correct),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } ?: Toast.makeText(this, getString(R.string.qrcode_is_not_correct), Toast.LENGTH_SHORT).show()
                    }
                    // Cancelling the scanner only does something when it reports that skip was
                    // pressed. The register menu then opens with an empty store name, which leaves
                    // out the place-of-purchase row.
                    Activity.RESULT_CANCELED -> {

                        data?.let {
                            if (it.getBooleanExtra("isSkipButton", false)) {
                                presenter.setMeterInfoForRegisterMenu("")
                                switchBottomSheetStates(BottomSheetStates.MENU_REGISTER)
                            }
                        }
                    }
                }
            }
        }
    }
    // endregion

    private fun checkStoreCode(uri: Uri) {

        // getQueryParameter returns null when the link has no storeCode parameter.
        val storeCode = uri.getQueryParameter("storeCode")

        // The literal value NONE marks a link without a valid store, so it is rejected with the
        // incorrect-QR toast.
        if (storeCode == "NONE") {
            searchMeterInfoLoadingWindow.onDimissLoading()
            Toast.makeText(this, getString(R.string.qrcode_is_not_correct), Toast.LENGTH_LONG).show()
        } else {
            // A missing parameter only closes the spinner, without any message.
            if (storeCode != null) {
                presenter.prepareToGetStoreInfo(storeCode)
            } else {
                searchMeterInfoLoadingWindow.onDimissLoading()
            }
        }
    }

    // region view pager callback

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Also fires when the arrow links call arrowScroll, so button paging and swiping follow the
     * same path.
     */
    override fun onPageSelected(position: Int) {

        currentPosition = position

        // Page 0 clears the presenter's meter and returns it to StartSearch. Any other page
        // selects meterList[position - 1] and uses PrepareSearchCollect, for example page 2
        // selects meterList[1].
        if (currentPosition == 0) {

            showStartSearchView()

            presenter.run {
                changeCollectBLEStep(MeterInfoPresenter.CollectBLEStep.StartSearch)
                setCurrentMeter(null)
            }
        } else {

            showStartSyncView(currentPosition)

            presenter.run {
                changeCollectBLEStep(MeterInfoPresenter.CollectBLEStep.PrepareSearchCollect)
                setCurrentMeter(meterList[position - 1])
            }
        }

        showInfoListOrButton(position)

        // Reads currentBLEStep as last delivered to onStepChange. During a search or collection
        // the arrows stay hidden, even after a page change.
        if (currentBLEStep == MeterInfoPresenter.CollectBLEStep.StartSearch || currentBLEStep == MeterInfoPresenter.CollectBLEStep.PrepareSearchCollect) {
            createArrows(currentPosition, indicateImageList.size)
        } else {
            showLeftArrow(false)
            showRightArrow(false)
        }
    }

    /**
     * Resets every meter dot, starting at index 1 so the add dot is left alone, then marks the dot
     * for position as selected. position must be at least 1, because meterList[position - 1] is
     * read below.
     */
    private fun showStartSyncView(position: Int) {

        (1 until indicateImageList.size).forEach {

            indicateImageList[it].setImageDrawable(
                AppUtils.getDrawable(
                    this@MeterInfoActivity,
                    R.drawable.ic_indicate_un_select
                )
            )
        }.also {
            indicateImageList[position].setImageDrawable(
                AppUtils.getDrawable(
                    this@MeterInfoActivity,
                    R.drawable.ic_indicate_select
                )
            )
        }

        btnMeterInfo.text = getString(R.string.start_collect)
        btnMeterInfo.background =
            AppUtils.getDrawable(this@MeterInfoActivity, R.drawable.bolder_of_button_collect_readings_green)

        textMeterInfoMeterOrAdd.apply {
            // Shows the serial number of the meter for this page. startPairOrSync later reads this
            // text back as the serial to sync.
            text = meterList.map { it.sn }[position - 1]
            setTextColor(AppUtils.getColor(this@MeterInfoActivity, R.color.pmd_black))
        }
        textMeterInfoPatientNameOrAdd.setTextColor(AppUtils.getColor(this, R.color.pmd_black))
        scrollRootView.setBackgroundColor(AppUtils.getColor(this, R.color.pmd_background))
        imgMeterInfoBack.setImageDrawable(AppUtils.getDrawable(this, R.drawable.ic_back_black))

        changeStatusBarColor(R.color.enterprise_black)

        // Converts from pager numbering to meterList numbering before showing details.
        showProductDetail(true, position - 1)
    }

    /**
     * Switches every meter dot to the alternate unselected style and applies the add page's
     * colours, button and status bar; -1 is passed only to satisfy the signature, since details
     * are hidden.
     */
    private fun showStartSearchView() {

        (1 until indicateImageList.size).forEach {
            indicateImageList[it].setImageDrawable(
                AppUtils.getDrawable(
                    this@MeterInfoActivity,
                    R.drawable.ic_indicate_un_select_1
                )
            )
        }

        btnMeterInfo.text = getString(R.string.start_search)
        btnMeterInfo.background =
            AppUtils.getDrawable(this@MeterInfoActivity, R.drawable.bolder_of_button_collect_readings)

        textMeterInfoMeterOrAdd.apply {
            text = getString(R.string.add_a_new)
            setTextColor(AppUtils.getColor(this@MeterInfoActivity, R.color.enterprise_white_op50))
        }
        textMeterInfoPatientNameOrAdd.setTextColor(AppUtils.getColor(this, R.color.enterprise_white))
        scrollRootView.setBackgroundColor(AppUtils.getColor(this, R.color.collect_ble_meter_add_background))
        imgMeterInfoBack.setImageDrawable(AppUtils.getDrawable(this, R.drawable.ic_back_white))

        changeStatusBarColor(R.color.collect_ble_meter_add_background)

        showProductDetail(false, -1)
    }

    /**
     * position is a meterList index, not a pager index, and is only read when visible is true.
     */
    private fun showProductDetail(visible: Boolean, position: Int) {
        if (visible) {

            // Scrolling is enabled only while product details are shown, and switched off on the
            // add page.
            scrollRootView.isScrollable = true
            constraintProductDetail.visible()

            // The name and warranty lines are filled by the presenter through setProductName and
            // the warranty setters. Serial, firmware and the QC line are written directly, with a
            // null becoming empty text.
            meterList[position].apply {
                presenter.prepareToSetProductName(this)
                textSerialNumberDetail.text = sn
                textFwVersionDetail.text = firmware_version ?: ""
                presenter.prepareToSetWarrantyTime(this)
                textQCTestDetail.text = warranty_time ?: ""
            }
        } else {
            scrollRootView.isScrollable = false

            constraintProductDetail.gone()
        }
    }
    // endregion

    override fun onBackPressed() {
        // 這邊如果是此頁面直接back的時候是需要不能直接返回的
    }

    // region Runtime Permission

    override fun onDestroy() {
        // The animator is cancelled before the view tears down so it does not keep animating a
        // detached image.
        flickerAnimator.cancel()
        super.onDestroy()
        // Pairs with registerPermissionReceiver in initParam. Since unregisterReceiver throws for
        // a receiver that was never registered, onDestroy relies on initParam having run.
        unregisterPermissionReceiver()
    }

    /**
     * Checks only the GPS provider, so a device with network-based location alone still counts as
     * off and gets the settings dialog.
     */
    private fun onCheckGps(): Boolean {

        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Always asks for the meter list. When there is no connectivity it also asks the presenter to
     * check for already-paired meters, so the screen can still fill offline. The spinner shown
     * here stays until the presenter hides it.
     */
    private fun startQuery() {

        presenter.queryMeterList(intent.currentMeterSN, intent.goToStartSearchDirectly)

        if (NetworkUtil.getConnectivityEnable(this).not()) {
            presenter.checkHavePairedMeter(intent.currentMeterSN, intent.goToStartSearchDirectly)
        }

        showLoadingData(true)
    }

    /**
     * Reached only after permissions and GPS pass. The branch is chosen from which views are
     * visible, not from a stored state.
     */
    private fun startPairOrSync() {
        // A visible wheel means the user is choosing from found meters. Adding one needs
        // connectivity, and the wheel index is passed to the presenter.
        if (wheelMeterInfoView.visibility == View.VISIBLE) {
            if (NetworkUtil.getConnectivityEnable(this)) {
                presenter.didPress(
                    wheelMeterInfoView.selectedIndex
                )
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.please_turn_on_internet_connection), Toast.LENGTH_SHORT
                )
                    .show()
            }

        } else {
            // While collecting, or on a meter page, -1 means no wheel selection and the subtitle
            // text supplies the serial number. On the add page didPress runs with no arguments,
            // which starts a search.
            if (constraintMeterInfoCollectReadings.visibility == View.VISIBLE || (viewPagerMeterInfo.visibility == View.VISIBLE && viewPagerMeterInfo.currentItem > 0)) {
                presenter.didPress(-1, textMeterInfoMeterOrAdd.text.toString())
            } else {
                presenter.didPress()
            }
        }
    }

    /**
     * Bluetooth state changes drive receiver. Provider changes are also delivered, but receiver
     * ignores them.
     */
    private fun registerPermissionReceiver() {

        val intentFilter = IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        }
        registerReceiver(receiver, intentFilter)
    }

    private fun unregisterPermissionReceiver() {

        unregisterReceiver(receiver)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forwards to the PermissionsDispatcher helper; without this call none of the annotated
        // granted, denied or never-ask methods would run.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * On Android 12 and later the Bluetooth scan and connect permissions come first; once both are
     * granted the location request follows.
     */
    @TargetApi(Build.VERSION_CODES.S)
    @NeedsPermission(BLUETOOTH_SCAN, BLUETOOTH_CONNECT)
    fun checkBlePermission() {
        showLocationWithPermissionCheck()
    }

    /**
     * Refusing Bluetooth permissions, whether permanently or once, closes the screen after a
     * toast, because no later step can run without them.
     */
    @TargetApi(Build.VERSION_CODES.S)
    @OnNeverAskAgain(BLUETOOTH_SCAN, BLUETOOTH_CONNECT)
    fun showNeverAskForCheckBle() {
        Toast.makeText(this, R.string.bluetooth_permission_rationale, Toast.LENGTH_SHORT).show()
        finish()
    }

    @TargetApi(Build.VERSION_CODES.S)
    @OnPermissionDenied(BLUETOOTH_SCAN, BLUETOOTH_CONNECT)
    fun showDeniedForCheckBle() {
        Toast.makeText(this, R.string.bluetooth_permission_rationale, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Last gate before pairing: with location granted, GPS must also be on, otherwise the settings
     * dialog is shown and the user must tap the button again.
     */
    @NeedsPermission(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
    fun showLocation() {
        if (onCheckGps().not()) {
            showGpsDialog()
        } else {
            startPairOrSync()
        }
    }

    /**
     * A permanent or single refusal of location ends the activity the same way as the Bluetooth
     * case.
     */
    @OnNeverAskAgain(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
    fun showNeverAskForLocation() {
        Toast.makeText(this, R.string.location_permission_rationale, Toast.LENGTH_SHORT).show()
        finish()
    }

    @OnPermissionDenied(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
    fun showDeniedForLocation() {
        Toast.makeText(this, R.string.location_permission_rationale, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Settings only opens the system location page; nothing resumes automatically on return, and
     * cancel just closes the dialog.
     */
    private fun showGpsDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.bluetooth_with_locate_premission)
            .setPositiveButton(R.string.setting) { dialog, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .show()
    }
    // endregion

    data class MeterModel(
        var textTitle: String,
        var textMessage: String
    )

    // region register meter
    private fun startScanner() {
        /**
         * Opens the scanner for the warranty flow; its result returns to onActivityResult under
         * SCAN_CODE.
         */
        CodeScannerActivity.intent(
            this,
            "warranty", SCAN_CODE
        )
    }

    /**
     * Opens the first sheet, which offers scanning the store code, learning more or not now.
     */
    override fun showRegisterWarrantyBottomSheet() {
        switchBottomSheetStates(BottomSheetStates.UN_REGISTER)
    }

    override fun showMeterRegisterMenu(
        meterSN: String,
        model: String,
        firmware: String,
        qualityControl: String,
        registerDate: String,
        warrantyDate: String,
        storeName: String
    ) {

        // Fills the register-menu list but does not expand it; receiveStoreInfoNetworkEvent and
        // the skip path expand MENU_REGISTER themselves. The list has six rows, or seven when a
        // place of purchase is added.
        recyclerIncludeMeterRegisterMenu.adapter = mutableListOf<MeterModel>().run {

            imgIncludeMeterRegisterMenuMeterIcon.setImageDrawable(AppUtils.getDrawable(this@MeterInfoActivity, MeterIconHelper.getMeterIcon(meterSN)))
            add(MeterModel(getString(R.string.product_name), model))
            add(MeterModel(getString(R.string.serial_number), meterSN))
            add(MeterModel(getString(R.string.firmware_version), firmware))
            add(MeterModel(getString(R.string.quality_control), qualityControl))
            add(MeterModel(getString(R.string.registration_date), registerDate))
            // With the device time zone set to Asia/Taipei the warranty row always reads as
            // lifetime, whatever warrantyDate holds.
            if (TimeZone.getDefault().id == "Asia/Taipei") {
                add(MeterModel(getString(R.string.warranty_expires), getString(R.string.lifetime_warranty)))
            } else {
                add(MeterModel(getString(R.string.warranty_expires), warrantyDate))
            }

            // The row is skipped for a blank name, such as the skip path's empty string, and for
            // BELMERIX_NAME.
            if (storeName.isNotBlank() && storeName != BELMERIX_NAME) {
                add(MeterModel(getString(R.string.place_of_purchase), storeName))
            }

            RegisterMeterMenuAdapter(this, false)
        }
    }

    override fun showMeterRegisterDoneMenu(
        isExpired: Boolean,
        meterSN: String,
        model: String,
        firmware: String,
        qualityControl: String,
        registerTime: String,
        warrantyTime: String,
        storeName: String
    ) {
        // Unlike the register menu, this method expands its sheet itself, before the list is
        // filled.
        switchBottomSheetStates(BottomSheetStates.DONE_REGISTER)

        recyclerMeterRegisterDone.adapter = mutableListOf<MeterModel>().run {
            textMeterRegisterDoneProductDate.text =
                String.format(Locale.getDefault(), getString(R.string.register_time_to_warranty), registerTime, warrantyTime)

            add(MeterModel(getString(R.string.product_name), model))
            add(MeterModel(getString(R.string.serial_number), meterSN))
            add(MeterModel(getString(R.string.firmware_version), firmware))
            add(MeterModel(getString(R.string.quality_control), qualityControl))
            add(MeterModel(getString(R.string.registration_date), registerTime))
            // The three cases are checked in this order. The Asia/Taipei time zone gives the
            // lifetime layout and hides the date lines. Otherwise an expired warranty hides the
            // product group and adds the expired suffix to its date, and a current warranty shows
            // the group with the plain date.
            if (TimeZone.getDefault().id == "Asia/Taipei") {
                groupMeterRegisterDoneProduct.visibility = View.VISIBLE
                textMeterRegisterDoneProductDate.gone()
                textMeterRegisterDoneProductTxt.gone()
                textMeterRegisterDoneProductTitle.text = getString(R.string.lifetime_warranty_detail)
                add(MeterModel(getString(R.string.warranty_expires), getString(R.string.lifetime_warranty)))
            } else if (isExpired) {
                groupMeterRegisterDoneProduct.visibility = View.GONE
                add(MeterModel(getString(R.string.warranty_expires), warrantyTime + getString(R.string.is_expired)))
            } else {
                groupMeterRegisterDoneProduct.visibility = View.VISIBLE
                add(MeterModel(getString(R.string.warranty_expires), warrantyTime))
            }

            if (storeName.isNotBlank() && storeName != BELMERIX_NAME) {
                add(MeterModel(getString(R.string.place_of_purchase), storeName))
            }

            // isExpired is passed so the adapter can style rows for the expired case; the register
            // menu always passes false.
            RegisterMeterMenuAdapter(this, isExpired)
        }
    }

    /**
     * Returns the whole text of one raw resource, chosen from the clinic locale string and the
     * device time zone.
     */
    private fun getWarrantyPrivacy(): String {
        // 根据地区获取字符串内容

        val clinicLocale = configRepository.getClinicConfiguration().locale

        // The checks are ordered. For example, a locale containing zh and tw on a device outside
        // the Asia/Taipei time zone fails the first test and gets the CN text, because the second
        // test only looks for zh. Anything without zh gets English.
        val inputStream = if (clinicLocale.isZhTW()) {
            resources.openRawResource(R.raw.warranty_privacy_text_tw_20210507)
        } else if (clinicLocale.isZhCN()) {
            resources.openRawResource(R.raw.warranty_privacy_text_cn_20190124)
        } else {
            resources.openRawResource(R.raw.warranty_privacy_text_en_20170501)
        }

        val writer = StringWriter()
        // Copies the stream in 1024-character chunks until read returns -1.
        val buffer = CharArray(1024)
        try {
            val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
            var n: Int
            while (reader.read(buffer).also { n = it } != -1) {
                writer.write(buffer, 0, n)
            }
            inputStream.close()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // On an encoding or I/O error the text read so far is returned, which may be empty.
        return writer.toString()
    }

    /**
     * Case-insensitive substring checks, so any locale string containing both zh and tw qualifies,
     * but only together with the Asia/Taipei time zone.
     */
    private fun String.isZhTW() =
        this.contains("zh", true) &&
            this.contains("tw", true) &&
            TimeZone.getDefault().id == "Asia/Taipei"

    private fun String.isZhCN() =
        this.contains("zh", true)

    // endregion

    override fun onClick(v: View) {
        // Dispatches every click registered in initView by view id; ids without a branch, such as
        // the sheet roots, do nothing.
        when (v.id) {
            // Asks the presenter to search again from the wheel list view.
            R.id.constraintMeterInfoReSearch -> presenter.reScanMeter()

            R.id.linearMeterInfoBack,
            R.id.linearMeterInfoCancel -> presenter.cancelAndFinish()

            // Hides the spinner and arrows before the permission chain, so paging is blocked while
            // it runs. Denial finishes the activity rather than restoring them.
            R.id.btnMeterInfo -> {

                showLoadingData(false)
                showLeftArrow(false)
                showRightArrow(false)

                // Android 12 and later need the Bluetooth permissions before location. Older
                // versions go straight to the location check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    checkBlePermissionWithPermissionCheck()
                } else {
                    showLocationWithPermissionCheck()
                }
            }

            // Tells the presenter to skip searching, shows the spinner until it reports back, and
            // restores the arrows for the current page.
            R.id.constraintMeterInfoNotNow -> {

                showLoadingData(true)
                presenter.notNow()
                createArrows(currentPosition, indicateImageList.size)
            }

            // arrowScroll moves one page, which raises onPageSelected like a swipe.
            R.id.linearPagerLeftArrow -> {
                viewPagerMeterInfo.arrowScroll(View.FOCUS_LEFT)
            }

            R.id.linearPagerRightArrow -> {
                viewPagerMeterInfo.arrowScroll(View.FOCUS_RIGHT)
            }

            R.id.constraintWarrantyInfo -> {
                presenter.prepareToClickWarranty()
            }

            R.id.linearQCTest -> {
            }

            // The overlay, both cancel controls and not now all collapse every open sheet.
            R.id.viewMeterInfoTransparencyBackground,
            R.id.textIncludeMeterRegisterMenuCancel,
            R.id.imgMeterRegisterDoneCancel,
            R.id.textIncludeRegisterMeterNotNow -> switchBottomSheetStates(BottomSheetStates.CLEAR_ALL)

            // The spinner shown here is closed by receiveRegisterWarrantyNetWorkEvent, or by
            // showErrorToast on an error.
            R.id.textIncludeMeterRegisterMenuBtn -> {
                registerMeterLoadingWindow.show(coordinatorMeterInfoRootView)

                presenter.registerWarranty()

                switchBottomSheetStates(BottomSheetStates.CLEAR_ALL)
            }

            // Sheets are cleared before the scanner opens, so the menu sheet can be expanded
            // cleanly from onActivityResult.
            R.id.textIncludeRegisterMeterBtn -> {
                switchBottomSheetStates(BottomSheetStates.CLEAR_ALL)
                startScanner()
            }

            // Opens the warranty information screen with fixed arguments.
            R.id.textIncludeRegisterMeterLearn -> WarrantyInfoActivity.intent(this, "none", "")

            R.id.linearDeleteMeter -> {

                val title = getString(R.string.remove_meter_title)

                // The meter is only deleted through the positive button; the dialog cannot be
                // cancelled by tapping outside or pressing back.
                alert(title) {

                    positiveButton(getString(R.string.remove_the_meter)) { presenter.deleteMeter() }

                    negativeButton(getString(R.string.cancel)) { }
                }.show().apply {
                    setCancelable(false)
                }
            }
        }
    }
}
