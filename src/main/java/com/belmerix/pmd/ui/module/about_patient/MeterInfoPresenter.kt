/*
 * Drives the screen that pairs a glucose meter with the current patient over Bluetooth LE and
 * collects the meter's readings. Progress is tracked in CollectBLEStep. Scan results arrive
 * through the BLEScanManager callbacks, and connectDevice builds BelmerixBleParameters and
 * connects. Broadcast actions routed into receiveBLEEvent and receiveNetworkEvent then advance the
 * step, parse and store records, and bind the meter on the server. Records from one collection
 * accumulate in resultEntityList, which queryAllResult summarises for the view before uploading.
 * meterEntity, meterLevel, currentPairingDevice and belmerixBleParameters are shared across these
 * callbacks, so the parameters must be set by connectDevice or a meter status reply before any
 * sync event uses them.
 */
package com.belmerix.pmd.ui.module.about_patient

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.util.Log

import com.belmerix.belmerixBLE.BelmerixBleManager
import com.belmerix.belmerixBLE.model.BaseSecurityRecord
import com.belmerix.belmerixBLE.model.BelmerixBleParameters
import com.belmerix.belmerixBLE.model.FullSecurityRecord
import com.belmerix.belmerixBLE.model.NoneSecurityRecord
import com.belmerix.belmerixBLE.model.SoftSecurityRecord
import com.belmerix.belmerixBLE.utils.SecurityLevel
import com.belmerix.bionimedatabase.IDatabaseManager
import com.belmerix.bionimedatabase.data.model.MeterEntity
import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.MyLocation
import com.belmerix.bionimeutils.RegularDailySchedule
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.StringUtils
import com.belmerix.bionimeutils.product.ProductNameHelper
import com.belmerix.bionimeutilsandroid.logD
import com.belmerix.bionimeutilsandroid.logE
import com.belmerix.bionimeutilsandroid.printlog
import com.belmerix.network.INetworkController
import com.belmerix.network.helper.NetworkInfoHelper
import com.belmerix.network.type.MeterStatusType
import com.belmerix.pmd.R
import com.belmerix.pmd.ble_result_parser.FullResultEntityParser
import com.belmerix.pmd.ble_result_parser.NoneResultEntityParser
import com.belmerix.pmd.ble_result_parser.SoftResultEntityParser
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.modles.ICurrentTask
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.meter.IMeterRepository
import com.belmerix.pmd.data.repository.result.IResultRepository
import com.belmerix.pmd.data.type.UnitType
import com.belmerix.pmd.data.usecase.bg_readings.UploadResultByCheckDuplicate
import com.belmerix.pmd.data.usecase.bg_readings.UploadResultByCheckDuplicateUseCaseParameters
import com.belmerix.pmd.helper.GlucoseGoalHelper
import com.belmerix.pmd.manager.BLEScanManager
import com.belmerix.pmd.resource.IResourceService

import java.io.InvalidObjectException
import java.util.TimeZone

/**
 * Acts as the contract's presenter and as the scan and BLE log listener. IMeterRepository calls,
 * such as the getMeterList used by queryMeterList, are forwarded to the injected repository
 * through Kotlin delegation.
 */
class MeterInfoPresenter(
    private val view: MeterInfoContract.View,
    repository: IMeterRepository,
    private val networkController: INetworkController,
    private val databaseController: IDatabaseManager,
    private val resourceService: IResourceService,
    private val currentTask: ICurrentTask,
    private val clinicConfig: ClinicConfig,
    private val belmerixBleManager: BelmerixBleManager,
    private val gpsLocation: MyLocation,
    private val networkInfoHelper: NetworkInfoHelper,
    private val resultRepository: IResultRepository,
    private val uploadResultByCheckDuplicate: UploadResultByCheckDuplicate,
    private val configRepository: IConfigRepository
) : MeterInfoContract.Presenter, BLEScanManager.OnBLEScanListener, BelmerixBleManager.BleLogListener,
    IMeterRepository by repository {

    private val TAG = "MeterInfoPresenter"
    /**
     * The meter being paired, collected or shown. connectDevice replaces it with the stored row
     * for the device name, or with a new entity when none exists, and setCurrentMeter replaces it
     * from the view.
     */
    private var meterEntity: MeterEntity? = null
    /**
     * Readings parsed in the current collection. It is null until the first startCollect, emptied
     * at each startCollect and cleared again on a count-mismatch retry. queryAllResult does
     * nothing while it is null.
     */
    private var resultEntityList: MutableList<ResultEntity>? = null
    /**
     * Set from the device in connectDevice during collection. FULL_SECURITY turns on target
     * ranges, the record-count check, and the security flag passed to getNewestLegalRecord.
     */
    private var meterLevel: SecurityLevel? = null
    private var lastTestDate: String? = null
    /**
     * Both are filled by the get_ruid_and_total_from_meter event. ruidFromMeter feeds
     * checkRecordCount and the full and soft parsers, while totalFromMeter is only stored.
     */
    private var ruidFromMeter = 0
    private var totalFromMeter = 0
    private var brandName: String? = null
    /**
     * Set after the first count mismatch, so the next checkRecordCount ends the collection
     * whatever the counts are; this allows at most one retry per collection.
     */
    private var isRetry = false
    /**
     * Only full-security records increment this. It is the expected growth of the ruid checked in
     * checkRecordCount.
     */
    private var addedResultCount = 0
    /**
     * Assigned either by connectDevice while collecting or by the CanBind branch of a meter status
     * reply. Reading it before either has run throws UninitializedPropertyAccessException.
     */
    private lateinit var belmerixBleParameters: BelmerixBleParameters
    /**
     * A copy of the last scan result. Its order matches the names given to
     * showSearchMeterListView, and didPress relies on that when it indexes it with
     * searchMeterPosition.
     */
    private lateinit var bluetoothDeviceList: MutableList<BluetoothDevice>
    /**
     * The patient's meters from the local database, reloaded by checkAndPreparePairView. Their sn
     * values are used for the page index and are handed to every scan.
     */
    private lateinit var meterList: MutableList<MeterEntity>
    /**
     * The address of the last device passed to connectDevice. onBLESCanNoFound uses it to
     * reconnect directly when a collection scan finds nothing.
     */
    private var connectDeviceMacAddress: String? = null
    /**
     * The device chosen for pairing or collection. A disconnect event overwrites it with the
     * event's device, and a successful unbind clears it.
     */
    private var currentPairingDevice: BluetoothDevice? = null
    private var currentCollectBLEStep = CollectBLEStep.StartSearch
    /**
     * Overwritten by setStoreCode or by an accepted store code in prepareToGetStoreInfo, then sent
     * by registerWarranty.
     */
    private var storeCode: String = "BELMERIX"
    private val noDataTxt = resourceService.getString(R.string.no_data)

    private var percent = 0

    /**
     * A new meter moves from StartSearch through AddMeter and Pairing to Paired. A known meter
     * moves from PrepareSearchCollect through SearchCollect to Done. didPress treats NotFound like
     * StartSearch and starts a scan.
     */
    enum class CollectBLEStep {
        StartSearch,
        PrepareSearchCollect,
        AddMeter,
        Pairing,
        Paired,
        SearchCollect,
        Done,
        NotFound,
    }

    /**
     * Refreshes the patient's meter list, passing the online flag. Both callbacks do the same
     * thing, so the screen is rebuilt from the local database whether the fetch succeeds or fails.
     */
    override fun queryMeterList(meterSN: String?, isGoToStartSearch: Boolean) {
        getMeterList(
            networkInfoHelper.isOnline(),
            clinicConfig.code,
            currentTask.currentPatient.serverID,
            {
                checkHavePairedMeter(meterSN, isGoToStartSearch)
            },
            {
                checkHavePairedMeter(meterSN, isGoToStartSearch)
            })
    }

    override fun checkHavePairedMeter(meterSN: String?, isGoToStartSearch: Boolean) { // 檢查是否有已配對 meter，若有正在配對的裝置則開始收集資料
        // The rebuild has to come first because it resets currentCollectBLEStep; startCollect then
        // moves the step on to SearchCollect for a pending device.
        checkAndPreparePairView(meterSN, isGoToStartSearch)
        currentPairingDevice?.apply {
            startCollect(this.name)
        }
    }

    /**
     * Sets the step and returns a 1-based page into meterList, where 0 means the start-search
     * page. For example, with sns [X, Y] and meterSN Y, indexOf gives 1 and the page is 2. A
     * serial that is not in the list gives indexOf -1, and therefore page 0.
     */
    private fun checkPageIndex(meterSN: String?, isGoToStartSearch: Boolean): Int {
        var index = 0
        if (meterSN == null) {
            if (isGoToStartSearch) {
                currentCollectBLEStep = CollectBLEStep.StartSearch
            } else {
                if (meterList.size > 0) {
                    currentCollectBLEStep = CollectBLEStep.PrepareSearchCollect
                    if (currentPairingDevice != null) {
                        // A pending device whose name is not among the stored serials also gives
                        // -1 + 1 = 0 here.
                        index = meterList.map { it.sn }.indexOf(currentPairingDevice?.name) + 1
                    } else index = 1
                } else {
                    currentCollectBLEStep = CollectBLEStep.StartSearch
                }
            }
        } else {
            currentCollectBLEStep = CollectBLEStep.PrepareSearchCollect
            index = meterList.map { it.sn }.indexOf(meterSN) + 1
        }
        return index
    }

    /**
     * Rebuilds the meter page: reloads meters, picks the step and page, shows the list and header,
     * and only then tells the view the step.
     */
    private fun checkAndPreparePairView(meterSN: String? = null, isGoToStartSearch: Boolean = false) {

        // Must run before checkPageIndex, which reads meterList. A null result from the database
        // becomes an empty list, which then selects StartSearch.
        meterList =
            databaseController.provideMeterLocalDataSource()
                .getPatientMeterList(currentTask.currentPatient.serverID)?.toMutableList() ?: mutableListOf()


        val index = checkPageIndex(meterSN, isGoToStartSearch)

        view.showMeterListView()

        view.showInitView(
            currentTask.currentPatient.name,
            networkController.loadPatientAvatar(clinicConfig.code, currentTask.currentPatient.serverID),
            meterList,
            index
        )


        onAppendBleLog("當前病患：${currentTask.currentPatient.name} \nMeter：${printlog(meterList.map { it.sn })}")
        view.onStepChange(currentCollectBLEStep)
        onAppendBleLog("CurrentBLEStep：${currentCollectBLEStep.name}")
    }

    override fun cancelAndFinish() {
        // Stops any running scan so that no scan callback reaches this presenter after the view
        // finishes.
        BLEScanManager.stopScan()
        view.didFinish()
    }

    /**
     * The arguments choose the step first: a search position other than -1 selects AddMeter,
     * otherwise a non-empty device name selects PrepareSearchCollect. In Done neither override
     * applies, so the press finishes the screen.
     */
    override fun didPress(searchMeterPosition: Int, collectDeviceName: String) {
        if (currentCollectBLEStep != CollectBLEStep.Done) {
            if (searchMeterPosition != -1) {
                changeCollectBLEStep(CollectBLEStep.AddMeter)
            } else if (collectDeviceName != "") {
                changeCollectBLEStep(CollectBLEStep.PrepareSearchCollect)
            }
        }

        when (currentCollectBLEStep) {
            CollectBLEStep.StartSearch -> {
                // scanMeter returns false when Bluetooth is unavailable, and then the search view
                // is not shown.
                if (scanMeter()) view.searchView(true)
            }
            CollectBLEStep.NotFound -> {
                if (scanMeter()) view.searchView(true)
            }
            CollectBLEStep.PrepareSearchCollect -> {
                startCollect(collectDeviceName)
            }
            CollectBLEStep.AddMeter -> {
                view.showProgressDialog(resourceService.getString(R.string.ble_pairing))
                // The position must fall within the most recent scan list, because onBLEScanResult
                // replaced bluetoothDeviceList with that list.
                val bleDevice = bluetoothDeviceList[searchMeterPosition]
                currentPairingDevice = bleDevice
                bleDevice?.let { bleDevice ->
                    networkController.meterStatus(clinicConfig.code, currentTask.currentPatient.serverID, bleDevice.name)
                }
            }
            CollectBLEStep.Done -> doneAndFinish()
            else -> {}
        }
    }

    override fun notNow() {
        // Only acts while the start-search page is shown; in other steps the call is ignored.
        if (currentCollectBLEStep == CollectBLEStep.StartSearch) {
            view.showMeterListView()
            BLEScanManager.stopScan()
        }
    }

    override fun reScanMeter() {
        if (scanMeter()) view.searchView(true)
    }

    override fun cancelAddMeter() {
        // Dropping the link before returning to the list means that no pairing events for this
        // device continue the flow.
        belmerixBleManager.disconnect()
        view.showMeterListView()
    }

    /**
     * Resets the per-collection state before scanning so that counts and results from an earlier
     * run cannot leak into checkRecordCount or queryAllResult.
     */
    override fun startCollect(meterName: String) {
        changeCollectBLEStep(CollectBLEStep.SearchCollect)
        resultEntityList = mutableListOf()
        addedResultCount = 0
        isRetry = false

        // Location updates start here so that addResultShareData can attach coordinates to records
        // parsed during this collection.
        gpsLocation.start()

        if (scanMeter(meterName)) {
            // 開始掃描後顯示 Searching Dialog
            view.showProgressDialog(resourceService.getString(R.string.searching))
        }
    }

    override fun doneAndFinish() {
        view.didFinish()
    }

    override fun didShowResult() {
        // Only once the step is Done does the view's call rebuild the summary from
        // resultEntityList.
        if (currentCollectBLEStep == CollectBLEStep.Done) {
            logE("didShowResult")
            queryAllResult()
        }
    }

    /**
     * The usual way to change the step, because it also notifies the view and the log.
     * meter_sync_finish and checkPageIndex write the field directly instead.
     */
    override fun changeCollectBLEStep(collectBLEStep: CollectBLEStep) {
        currentCollectBLEStep = collectBLEStep
        view.onStepChange(currentCollectBLEStep)

        onAppendBleLog("CurrentBLEStep：${currentCollectBLEStep.name}")
    }

    override fun onBLEScanResult(bluetoothDeviceList: MutableList<BluetoothDevice>) {
        // Keeps its own copy so that later changes to the scanner's list cannot shift the
        // positions the view reports.
        this.bluetoothDeviceList = mutableListOf<BluetoothDevice>().also {
            it.addAll(bluetoothDeviceList)
        }
        view.showSearchMeterListView(bluetoothDeviceList.map { it.name })
    }

    /**
     * Registers for BLE log lines before connecting so that the connection's log reaches the view.
     */
    override fun onBLEScanPositionResult(bluetoothDevice: BluetoothDevice) {
        belmerixBleManager.setBleLogListener(this)
        currentPairingDevice = bluetoothDevice
        bluetoothDevice?.let { bluetoothDevice ->
            connectDevice(bluetoothDevice)
        } ?: run {
            logE("Cannot connect to bleDevice!")
        }
    }

    /**
     * During a collection it falls back to connecting by the stored MAC address; only when there
     * is no address or no remote device does it report that no meter was found. In any other step
     * it shows the no-meter view.
     */
    override fun onBLESCanNoFound() {
        onAppendBleLog("onBLESCanNoFound")
        if (currentCollectBLEStep == CollectBLEStep.SearchCollect) {
            connectDeviceMacAddress?.let { connectDeviceMacAddress ->
                val bleDevice = belmerixBleManager.getRemoteDevice(connectDeviceMacAddress)
                bleDevice?.let { bleDevice ->
                    connectDevice(bleDevice)
                } ?: run {
                    view.showAlertMessage(message = resourceService.getString(R.string.no_meter_found))
                }
            } ?: run {
                view.showAlertMessage(message = resourceService.getString(R.string.no_meter_found))

            }
        } else {
            view.noMeterView(true)
        }
    }

    /**
     * Works in two modes. While collecting, it builds new parameters from the stored meter's ruid
     * and muid. Otherwise it is pairing: it moves to Pairing and copies the patient id and muid
     * into meterEntity from the parameters set by the meter status reply. Both modes then hand the
     * parameters to the manager before connecting.
     */
    private fun connectDevice(bluetoothDevice: BluetoothDevice) {
        onAppendBleLog("connectDevice")
        val meterLocalSource = databaseController.provideMeterLocalDataSource()
        // The device name serves as the meter serial, both for this lookup and for a new entity.
        meterEntity = meterLocalSource.getMeter(bluetoothDevice.name)
        if (meterEntity == null) {
            meterEntity = MeterEntity(bluetoothDevice.name)
        }

        connectDeviceMacAddress = bluetoothDevice.address

        if (currentCollectBLEStep == CollectBLEStep.SearchCollect) {
            meterLevel = belmerixBleManager.getLevel(bluetoothDevice)

            meterEntity?.let {
                val ruid = it.ruid
                val muid = it.muid

                // The stored ruid is read again from the database by device name; the entity's own
                // ruid is used when no row exists.
                val ruidFromDb = databaseController.provideMeterLocalDataSource().getMeter(bluetoothDevice.name)?.ruid ?: ruid

                // Only the clinic's mg/dL setting selects MG_DL; any other unit value falls
                // through to MMOL_L.
                val unit = if (clinicConfig.unit == UnitType.mgdl.value) {
                    BelmerixBleParameters.Unit.MG_DL
                } else {
                    BelmerixBleParameters.Unit.MMOL_L
                }

                // The stored muid is passed for both identifier arguments, and pairing is off in
                // this mode.
                val builder = BelmerixBleParameters.Builder(muid.toLong(), muid.toLong(), false, false, unit)
                    .setRuidFromDb(ruidFromDb)
                    .isSyncAll(false)

                // Target ranges go to the meter only for FULL_SECURITY; other levels connect
                // without them.
                if (meterLevel == SecurityLevel.FULL_SECURITY) {
                    val patient = currentTask.currentPatient
                    builder.setTargetRange(
                        patient.acLow, patient.acHigh,
                        patient.pcLow, patient.pcHigh
                    )
                }
                view.showCollectingView()
                belmerixBleParameters = builder.build()
            } ?: run {
                view.showBLEErrorDialog(message = resourceService.getString(R.string.blue_connection_failed))
                return
            }
        } else {
            changeCollectBLEStep(CollectBLEStep.Pairing)
            meterEntity?.puid = currentTask.currentPatient.serverID
            // When the server gave no meter uid (0), the first constructor argument is used
            // instead. For example, meterUid 0 and uid 57 give muid 57.
            if (belmerixBleParameters.meterUid.toInt() == 0) {
                meterEntity?.muid = belmerixBleParameters.uid.toInt()
            } else {
                meterEntity?.muid = belmerixBleParameters.meterUid.toInt()
            }
        }

        onAppendBleLog(
            "connectDevice：${bluetoothDevice.name} \nUid：${belmerixBleParameters.uid} \nRuid：${belmerixBleParameters.ruidFromDb} \nMuid：${belmerixBleParameters.meterUid} \nSecurityLevel：${meterLevel?.name ?: "null"}"
        )

        // The manager receives the parameters before connect, so the connection uses the ones
        // built just above.
        belmerixBleManager.setBleParameters(belmerixBleParameters)
        belmerixBleManager.connect(bluetoothDevice)
    }

    /**
     * Handles the network broadcast actions. After any action, including an unrecognised one, the
     * loading state is closed: meter_list_success calls showLoadingData(false) and every other
     * action calls showLoadFinishData.
     */
    override fun receiveNetworkEvent(action: String, intent: Intent) {

        when (action) {
            "com.belmerix.network.check_server_status_wrong" -> {
                // The server's message is preferred; the generic cannot-pair text is used when the
                // extra is missing.
                intent.getStringExtra("errMsg")?.let { errMsg ->
                    view.showAlertMessage(message = errMsg)
                } ?: run {
                    view.showAlertMessage(message = resourceService.getString(R.string.cannot_paired))
                }
                checkHavePairedMeter(meterSN = null, isGoToStartSearch = false)
            }
            "com.belmerix.network.meter_status_success" -> {
                // A missing status extra falls back to CanNotBind, so the user is told the meter
                // belongs to someone else.
                val meterStatus = intent.getIntExtra("meter_status", MeterStatusType.CanNotBind.value)
                Log.d(TAG, "Meter Status = $meterStatus")
                if (meterStatus == MeterStatusType.CanBind.value) {
                    onAppendBleLog("Meter Status = Can Bind")
                    // 0 when the server sends no muid; connectDevice then uses the patient uid
                    // instead.
                    val muid = intent.getIntExtra("meter_muid", 0)
                    val unit = if (clinicConfig.unit == UnitType.mgdl.value) {
                        BelmerixBleParameters.Unit.MG_DL
                    } else {
                        BelmerixBleParameters.Unit.MMOL_L
                    }

                    // Builds pairing parameters from the patient uid and the server muid;
                    // connectDevice's pairing branch reads these.
                    belmerixBleParameters =
                        BelmerixBleParameters(currentTask.currentPatient.uid, muid, true, false, unit)

                    // Rescans for just this device's name; the scan callback
                    // onBLEScanPositionResult then calls connectDevice.
                    currentPairingDevice?.let { bleDevice ->
                        scanMeter(bleDevice.name)
                    }

                } else if (meterStatus == MeterStatusType.CanNotBind.value) {
                    onAppendBleLog("Meter Status = bind with another user")
                    view.showAlertMessage(message = resourceService.getString(R.string.meter_already_bound_with_another_user))
                } else if (meterStatus == MeterStatusType.IsBind.value) {
                    onAppendBleLog("Meter Status = is bind")
                    view.showAlertMessage(message = resourceService.getString(R.string.meter_isbind))
                }
            }
            "com.belmerix.network.meter_list_success" -> {
                checkHavePairedMeter(meterSN = null, isGoToStartSearch = false)
            }
            "com.belmerix.network.meter_list_fail" -> {
                checkHavePairedMeter(meterSN = null, isGoToStartSearch = false)
            }
            "com.belmerix.network.meter_bind_patient_fail" -> {
            }
            "com.belmerix.network.meter_bind_patient_success" -> {
                // A default brand is filled in before meterEdit so that the server never receives
                // an empty brandModel.
                checkWhetherAddDefaultBrandName()
                meterEntity?.apply {
                    networkController.meterEdit(
                        clinicConfig.code,
                        currentTask.currentPatient.serverID,
                        sn,
                        firmware_version,
                        model,
                        brandModel
                    )
                }
            }
            "com.belmerix.network.meter_status_fail" -> {
                view.showAlertMessage(message = resourceService.getString(R.string.cannot_paired))
            }
        }

        if (action != "com.belmerix.network.meter_list_success") {
            view.showLoadFinishData()
        } else {
            view.showLoadingData(false)
        }
    }

    /**
     * Handles the BLE broadcast actions coming from the meter connection and moves the collection
     * or pairing along.
     */
    override fun receiveBLEEvent(action: String, intent: Intent) {
        when (action) {
            "com.belmerix.android.ble.check_record_count" -> {
                checkRecordCount()
            }
            "com.belmerix.android.ble.get_firmware_version" -> {
                // A missing firmware extra returns from the whole handler without changing the
                // meter.
                checkEditFirmWare(intent.getStringExtra("firmware_version") ?: return)
            }
            "com.belmerix.android.ble.get_brand_name" -> {
                brandName = intent.getStringExtra("brand_name")
            }
            "com.belmerix.android.ble.get_glucose" -> {
                // The parcelled record's security type selects the parser and the storage rule.
                intent.getParcelableExtra<BaseSecurityRecord>("glucose_value")?.apply {
                    when (this) {
                        is FullSecurityRecord -> {
                            saveFullRecordToDB(this)
                        }
                        is SoftSecurityRecord -> {
                            saveSoftRecordToDB(this)
                        }
                        is NoneSecurityRecord -> {
                            saveNoneRecordToDB(this)
                        }
                    }
                }
            }
            "com.belmerix.android.ble.get_ruid_and_total_from_meter" -> {
                ruidFromMeter = intent.getIntExtra("ruid_from_meter", 0)
                totalFromMeter = intent.getIntExtra("total_from_meter", 0)
            }
            "com.belmerix.android.ble.get_model_name" -> {
                val modelName = intent.getStringExtra("model_name")
                // setBrandName runs first so that the product name below is built from a defaulted
                // brand when the meter sent none.
                setBrandName()
                meterEntity?.model = modelName
                meterEntity?.product_name = ProductNameHelper.getProductName(brandName, modelName)

            }
            "com.belmerix.android.ble.get_error_code" -> {
                // Only this error code resets to StartSearch and shows a dialog; other codes are
                // ignored.
                if (intent.getIntExtra("error_code", 0) == 133) {
                    changeCollectBLEStep(CollectBLEStep.StartSearch)
                    view.showBLEErrorDialog(message = resourceService.getString(R.string.ble_error_133_content))
                }

            }
            "com.belmerix.android.ble.syncing" -> {
                // The percentage is truncated, so 99.7 becomes 99, and queryAllResult runs only on
                // an exact 100.
                percent = intent.getDoubleExtra("percent", 0.toDouble()).toInt()
                checkIsCanShowResult(percent)
            }
            "com.belmerix.android.ble.meter_sync_finish" -> {
                // After a pairing sync the meter is stored locally, binding is requested from the
                // server and the step becomes Paired; after a collection the step becomes Done.
                // The field is set directly, so the view and the log are told here.
                currentCollectBLEStep = if (belmerixBleParameters.isPair()) {
                    meterEntity?.let { meterEntity ->
                        // Insert MeterTable
                        databaseController.provideMeterLocalDataSource().insertMeter(meterEntity)
                        // Call Network API to Bind Meter
                        networkController.meterBindPatient(
                            clinicConfig.code,
                            currentTask.currentPatient.serverID,
                            meterEntity.sn
                        )
                    }
                    CollectBLEStep.Paired
                } else {
                    CollectBLEStep.Done
                }
                view.onStepChange(currentCollectBLEStep)
                onAppendBleLog("CurrentBLEStep：${currentCollectBLEStep.name}")
            }
            "com.belmerix.android.ble.ble_bonding" -> {
                intent.getParcelableExtra<BluetoothDevice>("bluetooth_device")?.let {
                    // The press-key prompt is shown only outside collection, where the bonding
                    // belongs to a pairing.
                    if (currentCollectBLEStep != CollectBLEStep.SearchCollect)
                        view.showPressMainKeyView(it.name)
                }
            }
            "com.belmerix.android.ble.disconnected" -> {
                // A reported error, or a disconnect during Pairing or SearchCollect, resets to
                // StartSearch, shows a connection error and removes the bond, and exceptions from
                // that removal are swallowed. A disconnect after a pairing sync rebuilds the meter
                // list.
                val hasError = intent.getBooleanExtra("has_error_in_pair", false)
                // Overwritten from the event's extra, so this can become null, and then no bond is
                // removed.
                currentPairingDevice = intent.getParcelableExtra("bluetooth_device")

                if (hasError || currentCollectBLEStep == CollectBLEStep.Pairing || currentCollectBLEStep == CollectBLEStep.SearchCollect) {
                    changeCollectBLEStep(CollectBLEStep.StartSearch)
                    view.showBLEErrorDialog(message = resourceService.getString(R.string.blue_connection_failed))
                    currentPairingDevice?.let {
                        try {
                            belmerixBleManager.removeBond(it)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    if (belmerixBleParameters.isPair()) {
                        checkHavePairedMeter(meterSN = null, isGoToStartSearch = false)
                    }
                }
            }
        }
    }

    override fun receiveUnbindNetworkEvent(action: String?, body: Any?) {
        when (action) {
            "com.belmerix.network.meter_unbind_patient_success" -> {
                // Clearing the pending device makes checkPageIndex fall back to page 1 when meters
                // remain.
                currentPairingDevice = null
                checkAndPreparePairView(meterSN = null, isGoToStartSearch = false)
            }
            "com.belmerix.network.meter_unbind_patient_fail" -> {
            }
        }
    }

    override fun setCurrentMeter(meterEntity: MeterEntity?) {
        this.meterEntity = meterEntity
    }

    /**
     * Maps the warranty status to a sheet: register when there is none, or the done menu flagged
     * as expired or covered.
     */
    override fun prepareToClickWarranty() {
        if (meterEntity == null) {
            view.showErrorToast("error")
            return
        }
        when (checkWarrantyExpired(meterEntity!!)) {
            "none" -> view.showRegisterWarrantyBottomSheet()
            "expirated" -> showMeterRegisterDoneMenu(true)
            "covered" -> showMeterRegisterDoneMenu(false)
            else -> {}
        }
    }

    override fun prepareToSetWarrantyTime(meterEntity: MeterEntity) {
        when (checkWarrantyExpired(meterEntity)) {
            "none" -> view.setWarrantyNotRegistered()
            "expirated" -> { if (TimeZone.getDefault().id == "Asia/Taipei") view.setLifetimeWarranty() else view.setWarrantyExpirated() }
            "covered" -> { if (TimeZone.getDefault().id == "Asia/Taipei") view.setLifetimeWarranty() else view.setWarrantyCovered(DateFormatUtils.getCustomDateFormatByTimestamp(meterEntity.warranty_time!!, "yyyy/MM/dd")) }
        }
    }

    override fun prepareToSetProductName(meterEntity: MeterEntity) {
        // The product name is built from the stored brand and model.
        view.setProductName(ProductNameHelper.getProductName(meterEntity.brandModel, meterEntity.model))
    }

    /**
     * Asks the server to unbind the meter; the reply arrives in receiveUnbindNetworkEvent, and
     * nothing happens when meterEntity or its sn is null.
     */
    override fun deleteMeter() {
        if (networkInfoHelper.isOnline()) {
            meterEntity?.sn?.let { sn ->
                networkController.meterUnbindPatient(clinicConfig.code, currentTask.currentPatient.serverID, sn)
            }
        } else {
            view.showErrorToast(resourceService.getString(R.string.please_check_connection_status))
        }
    }

    override fun prepareToGetStoreInfo(storeCode: String) {
        if (networkInfoHelper.isOnline()) {
            // A true result from checkQRCodeTxt is treated as an invalid code, and storeCode is
            // then left unchanged.
            if (StringUtils.checkQRCodeTxt(storeCode)) {
                view.showErrorToast(resourceService.getString(R.string.qrcode_is_not_correct))
            } else {
                this.storeCode = storeCode
                networkController.getStoreInfo(storeCode)
            }
        } else {
            view.showErrorToast(resourceService.getString(R.string.please_check_connection_status))
        }
    }

    override fun setStoreCode(storeCode: String) {
        this.storeCode = storeCode
    }

    private fun checkWhetherAddDefaultBrandName() {
        if (meterEntity?.brandModel.isNullOrEmpty()) {
            meterEntity?.brandModel = "N/A"
        }
    }

    /**
     * Returns "none" for a null, empty or "0" warranty_time, and otherwise compares it, read as
     * yyyyMMdd, with today: a value before today gives "expirated", any other gives "covered".
     */
    private fun checkWarrantyExpired(meter: MeterEntity): String {
        if (meter.warranty_time.isNullOrEmpty() || meter.warranty_time == "0") {
            return "none"
        }

        val month = meter.warranty_time
        return if (isPastDate(month!!)) {
            "expirated"
        } else {
            "covered"
        }
    }

    private fun isPastDate(pastDate: String): Boolean =
        DateFormatUtils.checkIsPastDate(pastDate, DateFormatUtils.getCurrentDate("yyyyMMdd"), "yyyyMMdd")

    /**
     * The scan filters out paired devices and receives the patient's known serials together with
     * the optional target name. It returns false and asks for Bluetooth to be turned on when
     * checkBLE fails.
     */
    private fun scanMeter(meterName: String = ""): Boolean {
        BLEScanManager.shouldFilterOutPairedDevice = true
        if (BLEScanManager.checkBLE()) {
            BLEScanManager.startScan(this, meterList.map { it.sn }, meterName)
            return true
        } else {
            view.showOpenBLEDialog()
            return false
        }
    }

    /**
     * Meters that are not FULL_SECURITY end the broadcast at once, without any count check. For
     * full security the meter's ruid must equal the last stored ruid (0 if none) plus the records
     * added. For example, stored 40 plus 5 added matches a reported 45 and moves to Done. A
     * reported 44 resets the counters, sets isRetry and asks the view to parse again, and the next
     * check ends the collection. Nothing happens when there is no pending device.
     */
    private fun checkRecordCount() {
        if (meterLevel != SecurityLevel.FULL_SECURITY) {
            view.stopBLEBroadcast()
            return
        }
        logD("Check Record Count")
        currentPairingDevice?.apply {
            // 提取 DB 中最後一筆 ruid
            val lastRuid =
                databaseController.provideMeterLocalDataSource().getMeter(this.name)?.ruid // 若數量不符則需要 retry 一次

            this@MeterInfoPresenter.logD("lastRuid: $lastRuid, ruidFromMeter: $ruidFromMeter, isRetry:$isRetry")

            if (ruidFromMeter == (lastRuid ?: 0) + addedResultCount || isRetry) {
                changeCollectBLEStep(CollectBLEStep.Done)
                view.stopBLEBroadcast()
            } else {
                addedResultCount = 0
                resultEntityList?.clear()
                isRetry = true
                view.bleRetryParse()
            }
        }
    }

    private fun saveFullRecordToDB(fullSecurityRecord: FullSecurityRecord) {
        logD("saveFullRecordToDB")
        onAppendBleLog("saveFullRecordToDB")
        // An InvalidObjectException from the parser drops this one record and leaves the counters
        // unchanged.
        val resultEntity = try {
            FullResultEntityParser(
                belmerixBleParameters, fullSecurityRecord, ruidFromMeter, RegularDailySchedule(currentTask.currentPatient.regularDailySchedule),
                databaseController, currentTask.currentPatient
            ).parser()
        } catch (e: InvalidObjectException) {
            e.printStackTrace()
            return
        }

        // Counted before the error-code check, so records that are kept out of the database still
        // raise the expected ruid.
        addedResultCount += 1
        resultEntity.apply {
            patientUID = currentTask.currentPatient.serverID
            testName = currentTask.currentPatient.name
            updateStatus = 0
            // 位置資訊
            addResultShareData(this)
            resultEntityList?.add(this)
            // Records with errCode 3 stay in resultEntityList, and therefore in the summary, but
            // are not written to the database.
            if (resultEntity.errCode != 3) {
                databaseController.provideResultLocalDataSource().insertMeasureResult(this)

            } else {
                this@MeterInfoPresenter.logD("Error Code = ${resultEntity.errCode}")
            }
        }
    }

    /**
     * Unlike full records, soft records do not count toward addedResultCount. Each stored one also
     * sets the configuration flag that asks for a duplicate-result check.
     */
    private fun saveSoftRecordToDB(softSecurityRecord: SoftSecurityRecord) {
        logD("saveSoftRecordToDB")
        onAppendBleLog("saveSoftRecordToDB")
        val resultEntity = try {
            SoftResultEntityParser(
                belmerixBleParameters, softSecurityRecord, ruidFromMeter, RegularDailySchedule(currentTask.currentPatient.regularDailySchedule), databaseController, currentTask.currentPatient
            ).parser()
        } catch (e: InvalidObjectException) {
            e.printStackTrace()
            return
        }

        resultEntity?.apply {
            patientUID = currentTask.currentPatient.serverID
            testName = currentTask.currentPatient.name
            updateStatus = 0
            addResultShareData(this)
            resultEntityList?.add(this)
            if (resultEntity.errCode != 3) {
                databaseController.provideResultLocalDataSource().insertMeasureResult(this)
            } else {
                this@MeterInfoPresenter.logD("Error Code = ${resultEntity.errCode}")
            }

            configRepository.setNeedCheckDuplicatePatientResult(true) {
                this@MeterInfoPresenter.logD("已收到SoftRecord需確認是否重複")
            }
        }
    }

    /**
     * Duplicates are detected by the record's key rather than by its error code. A record that
     * already exists is still added to resultEntityList, so it appears in the summary.
     */
    private fun saveNoneRecordToDB(noneSecurityRecord: NoneSecurityRecord) {
        logD("saveNoneRecordToDB")
        onAppendBleLog("saveNoneRecordToDB")
        val resultEntity = try {
            NoneResultEntityParser(
                belmerixBleParameters, noneSecurityRecord, RegularDailySchedule(currentTask.currentPatient.regularDailySchedule), currentTask.currentPatient
            ).parser().also {
                logE("最後時間 $lastTestDate")
            }
        } catch (e: InvalidObjectException) {
            e.printStackTrace()
            return
        }

        resultEntity?.apply {
            patientUID = currentTask.currentPatient.serverID
            testName = currentTask.currentPatient.name
            updateStatus = 0
            addResultShareData(this)
            resultEntityList?.add(this)
            if (!databaseController.provideResultLocalDataSource().isRecordHadExist(key)) {
                databaseController.provideResultLocalDataSource().insertMeasureResult(this)
            } else {
                Log.d(TAG, "noneSecurityRecord is Exist!")
            }
        }
    }

    /**
     * check 是否重複
     */
    private fun uploadResult(){
        // The use case receives the clinic, patient and name. A positive count of uploaded
        // readings is logged, and an error only has its message logged.
        uploadResultByCheckDuplicate(
            UploadResultByCheckDuplicateUseCaseParameters(
                clinicConfig.code,
                currentTask.currentPatient.serverID,
                patientName = currentTask.currentPatient.name
            )
        ) { result ->
            when(result){
                is Result.Success -> {
                    if (result.value>0){
                        logD("已成功上傳 ${result.value} 筆 量測資料")
                    }
                }
                is Result.Error -> {
                    logE(result.exception.message.toString())
                }
                else -> {}
            }
        }
    }
    
    private fun addResultShareData(resultEntity: ResultEntity){
        // Coordinates are set only when a best location is known; otherwise lon and lat keep
        // whatever the parser produced.
        gpsLocation.currentBestLocation?.also {
            resultEntity.lon = it.longitude
            resultEntity.lat = it.latitude
        }
    }

    private fun checkIsCanShowResult(percent: Int) {
        logE("Sync percent: $percent%")
        // Anything below 100 only updates the progress animation; the summary is built once, at
        // exactly 100.
        if (percent != 100) {
            view.showCollectingAnimatorView(percent)
        } else {
            logE("Prepare for queryAllResult")
            queryAllResult()
            logE("Done queryAllResult")
        }
    }

    /**
     * Summarises this collection: hyper and hypo shares are rounded percentages, and the date span
     * runs from the earliest to the latest reading. For example, 7 hyper readings out of 20 give
     * "35", and 1 out of 3 gives 33.3, shown as "33". With no new readings it falls back to the
     * newest stored legal record, or shows no data when there is none.
     */
    private fun queryAllResult() {
        resultEntityList?.apply {
            val hyperCount = filter { GlucoseGoalHelper.isHyperGlucose(it) }
            val hypoCount = filter { GlucoseGoalHelper.isHypoGlucose(it) }
            val totalCount = size

            if (totalCount > 0) {
                onAppendBleLog("prepare to show Collect Result...")
                val hyper = Math.round(hyperCount.size / totalCount.toFloat() * 100.0).toString()
                val hypo = Math.round(hypoCount.size / totalCount.toFloat() * 100.0).toString()

                // Sorting the "yyyy-MM-dd HH:mm:ss" strings puts them in time order, so index 0 is
                // the earliest reading and the last index is the latest.
                val orderList = sortedBy { it.measureTime }

                val testDate = DateFormatUtils.getCustomDateFormat(
                    orderList[0].measureTime,
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy/MM/dd"
                )
                val endOfTestDate = DateFormatUtils.getCustomDateFormat(
                    orderList[totalCount - 1].measureTime,
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy/MM/dd"
                )

                val numberOfDay = DateFormatUtils.getDiffDays(testDate, endOfTestDate, "yyyy/MM/dd")

                view.showResult(totalCount, numberOfDay, testDate, endOfTestDate, hypoCount.size, hypo, hyperCount.size, hyper)
                // The abnormal check receives the sorted list so that its first and last entries
                // give the abnormal date range.
                checkAbnormalTime(orderList)

                // Uploading starts only after the summary is shown and only when at least one
                // reading was collected.
                uploadResult()

            } else {
                this@MeterInfoPresenter.logD("Current MeterSn ${meterEntity?.sn}")
                this@MeterInfoPresenter.logD("Current Meter Security: ${meterLevel?.name}")
                onAppendBleLog("NoNewRecord，Current MeterSn ${meterEntity?.sn} \nCurrent Meter Security: ${meterLevel?.name}")

                lastTestDate = getLastTestDate()
                if (lastTestDate == null) {
                    view.showNoDataResult()
                    onAppendBleLog("showNoDataResult")
                } else {
                    val lastTestTime = DateFormatUtils.getCustomDateFormat(
                        lastTestDate,
                        "yyyy-MM-dd HH:mm:ss",
                        "yyyy/MM/dd HH:mm"
                    )
                    val currentTime = DateFormatUtils.getCurrentDate("yyyy/MM/dd HH:mm")
                    val timeDiff = DateFormatUtils.getDiffDays(lastTestTime, currentTime, "yyyy/MM/dd HH:mm")
                    // The Taiwan-language check decides whether today is tested on the raw stored
                    // string or on the reformatted minute-precision time.
                    val isToday =
                        if (StringUtils.isLanguageIsTw()) DateFormatUtils.isToday(lastTestDate, "yyyy-MM-dd HH:mm:ss") else DateFormatUtils.isToday(
                            lastTestTime,
                            "yyyy/MM/dd HH:mm"
                        )
                    val lastCustomTime = DateFormatUtils.getCustomDateFormat(lastTestTime, "yyyy/MM/dd HH:mm", "yyyy/MM/dd HH:mm")
                    view.showNoNewDataResult(timeDiff, lastCustomTime, isToday)
                }
            }
        }
    }

    /**
     * Returns null when there is no current meter or no stored legal record. The FULL_SECURITY
     * flag is passed through to the lookup.
     */
    private fun getLastTestDate(): String? {
        val meter = meterEntity ?: return null
        val newestRecord = databaseController.provideResultLocalDataSource().getNewestLegalRecord(
            currentTask.currentPatient.serverID, meter.sn, meterLevel == SecurityLevel.FULL_SECURITY
        )

        logD("在 DB 的最後有效量測時間 : ${newestRecord?.measureTime}")
        onAppendBleLog("在 DB 的最後有效量測時間 : ${newestRecord?.measureTime}")
        return newestRecord?.measureTime
    }

    private fun checkAbnormalTime(orderList: List<ResultEntity>) {
        // Only errCode 2 readings count here; an empty result means no dialog is shown.
        val outError = orderList.filter { it.errCode == 2 }
        if (outError.isEmpty()) return
        logD("checkAbnormalTime has abnormal data")
        onAppendBleLog("checkAbnormalTime has abnormal data")
        val startTestDate = DateFormatUtils.getCustomDateFormat(
            outError[0].measureTime,
            "yyyy-MM-dd HH:mm:ss",
            "yyyy/MM/dd"
        )
        val endTestDate = DateFormatUtils.getCustomDateFormat(
            outError[outError.size - 1].measureTime,
            "yyyy-MM-dd HH:mm:ss",
            "yyyy/MM/dd"
        )
        val abnormalCount = outError.size

        view.showAbnormalDialog(abnormalCount, startTestDate, endTestDate)
    }

    private fun checkEditFirmWare(firmwareVersion: String) {
        // Ignored when there is no current meter; the value reaches the server later through
        // meterEdit.
        meterEntity?.firmware_version = firmwareVersion
    }

    private fun setBrandName() {
        // A null or empty brand from the meter is replaced by a fixed default before it is copied
        // to the entity.
        if (brandName == null || brandName?.isEmpty() == true) brandName = "Rightest"
        meterEntity?.brandModel = brandName
    }

    override fun onAppendBleLog(log: String?) {
        // Null log lines are dropped; every other line goes to the view tagged with TAG.
        log?.let { view.appendLog(it, TAG) }
    }

    /**
     * Fills the register menu from the current meter, with the no-data text wherever a field is
     * missing; without a meter it only writes a log line.
     */
    override fun setMeterInfoForRegisterMenu(storeName: String) {
        if (meterEntity != null) {
            meterEntity?.let {
                view.showMeterRegisterMenu(
                    getMeterDisplaySerial(it.sn),
                    it.model ?: noDataTxt,
                    it.firmware_version ?: noDataTxt,
                    noDataTxt,
                    DateFormatUtils.getTodayStr(),
                    DateFormatUtils.getMeterWarrantyDate(),
                    storeName
                )
            }
        } else {
            onAppendBleLog("MeterRegister setMeterInfoForRegisterMenu is null")
        }
    }

    /**
     * Sends the meter serial together with the current storeCode, which is either the default or
     * the last code accepted or set.
     */
    override fun registerWarranty() {
        if (networkInfoHelper.isOnline()) {
            if (meterEntity != null) {
                meterEntity?.let {
                    networkController.registerWarranty(
                        clinicConfig.code, currentTask.currentPatient.serverID, it.sn, storeCode
                    )
                }
            } else {
                onAppendBleLog("MeterRegister registerWarranty is null")
            }
        } else {
            view.showErrorToast(resourceService.getString(R.string.please_check_connection_status))
        }
    }

    /**
     * The registration and warranty times are formatted as timestamps; missing values show the
     * no-data text.
     */
    private fun showMeterRegisterDoneMenu(isExpired: Boolean) {
        meterEntity?.let {
            view.showMeterRegisterDoneMenu(
                isExpired,
                getMeterDisplaySerial(it.sn), it.model ?: noDataTxt, it.firmware_version ?: noDataTxt, noDataTxt,
                it.registerTime?.let { time -> DateFormatUtils.getCustomDateFormatByTimestamp(time, "yyyy/MM/dd") } ?: noDataTxt,
                it.warranty_time?.let { time -> DateFormatUtils.getCustomDateFormatByTimestamp(time, "yyyy/MM/dd") } ?: noDataTxt,
                it.registerClinic ?: noDataTxt
            )
        }
    }

    // 序號含 "_A" 或 "_B" 時以括號顯示後綴
    private fun getMeterDisplaySerial(serial: String): String {
        // Every underscore becomes "(" and a ")" is appended, so "123_A" becomes "123(A)".
        return if (serial.isNotEmpty() && serial.contains("_A") || serial.contains("_B")) {
            serial.replace("_", "(") + ")"
        } else serial
    }
}
