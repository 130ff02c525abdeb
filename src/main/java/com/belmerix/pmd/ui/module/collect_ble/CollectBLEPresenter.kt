/*
 * Drives the screen that pairs a patient's Bluetooth glucose meter and pulls its readings. The
 * view calls the Contract.Presenter methods. Network replies arrive through receiveNetworkEvent,
 * scan results through the BLEScanManager callbacks, and meter progress through receiveBLEEvent.
 * All of them feed one step field, which the view mirrors through onStepChange. For a new meter,
 * didPress asks the server for the meter's status, a bindable reply builds pairing parameters and
 * rescans by name, and the sync-finish event stores and binds the meter. For a known meter,
 * startCollect resets the session, scans and connects, each record event is parsed, stored and
 * kept for the end-of-sync summary, and the summary triggers the upload.
 */
package com.belmerix.pmd.ui.module.collect_ble

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.util.Log
import com.belmerix.belmerixBLE.BelmerixBleManager
import com.belmerix.belmerixBLE.model.BaseSecurityRecord
import com.belmerix.belmerixBLE.model.BelmerixBleParameters
import com.belmerix.belmerixBLE.model.FullSecurityRecord
import com.belmerix.belmerixBLE.model.NoneSecurityRecord
import com.belmerix.belmerixBLE.model.SoftSecurityRecord
import com.belmerix.belmerixBLE.model.TenErrorCode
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
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.network.NetworkController
import com.belmerix.network.type.MeterStatusType
import com.belmerix.pmd.R
import com.belmerix.pmd.ble_result_parser.FullResultEntityParser
import com.belmerix.pmd.ble_result_parser.NoneResultEntityParser
import com.belmerix.pmd.ble_result_parser.SoftResultEntityParser
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.type.UnitType
import com.belmerix.pmd.data.usecase.bg_readings.UploadResultByCheckDuplicate
import com.belmerix.pmd.data.usecase.bg_readings.UploadResultByCheckDuplicateUseCaseParameters
import com.belmerix.pmd.data.usecase.collect_ble.SaveTenErrorDataParameters
import com.belmerix.pmd.data.usecase.collect_ble.SaveTenErrorDataUseCase
import com.belmerix.pmd.helper.GlucoseGoalHelper
import com.belmerix.pmd.manager.BLEScanManager
import com.belmerix.pmd.resource.IResourceService
import java.io.InvalidObjectException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.comparisons.compareValues

// 抓取ble資料
class CollectBLEPresenter(
    private val collectBLEView: CollectBLEContract.View,
    private val networkController: NetworkController,
    private val databaseController: IDatabaseManager,
    private val resourceService: IResourceService,
    private val currentTask: CurrentTask,
    private val clinicConfig: ClinicConfig,
    private val belmerixBleManager: BelmerixBleManager,
    private val gpsLocation: MyLocation,
    private val saveTenErrorDataUseCase: SaveTenErrorDataUseCase,
    private val uploadResultByCheckDuplicate: UploadResultByCheckDuplicate,
    private val configRepository: IConfigRepository
) : CollectBLEContract.Presenter, BLEScanManager.OnBLEScanListener, BelmerixBleManager.BleLogListener {

    /**
     * Steps the screen moves through. changeCollectBLEStep is the usual way to set one, so the
     * view and the log see each change; meter_sync_finish sets the field directly but makes the
     * same two follow-up calls.
     */
    enum class CollectBLEStep {
        StartSearch,
        PrepareSearchCollect,
        AddMeter,
        Pairing,
        Paired,
        SearchCollect,//按出現的Meter來搜尋Meter進行Collect
        Done,
        NotFound
    }

    /**
     * Devices from the last scan callback, replaced as a whole each time. didPress indexes this
     * list with the position the view reports, so that position must come from the list the same
     * callback produced.
     */
    private lateinit var bluetoothDeviceList: MutableList<BluetoothDevice>
    /**
     * Serial numbers of the patient's locally stored meters, passed to every scan.
     */
    private lateinit var meterList: MutableList<String>
    /**
     * Meter being connected. connectDevice fills it from the local table or creates it new. The
     * firmware, model and brand events update it, and editMeterInfo sends it to the server.
     */
    private var meterEntity: MeterEntity? = null

    /**
     * Device chosen for pairing or found by a scan. The device carried in a disconnect event also
     * overwrites it, and checkHavePairedMeter then uses it to preselect a meter and resume
     * collection.
     */
    private var currentPairingDevice: BluetoothDevice? = null
    /**
     * Both values come from the get_ruid_and_total_from_meter event. ruidFromMeter feeds the
     * record parsers and the count comparison in checkRecordCount.
     */
    private var ruidFromMeter = 0
    private var totalFromMeter = 0
    //已儲存的Result數量
    private var addedResultCount = 0
    /**
     * Last sync progress in whole percent, truncated from the double in the syncing event; exactly
     * 100 triggers the summary.
     */
    private var percent = 0
    //Meter Level
    private var meterLevel: SecurityLevel? = null
    //抓取的Result
    private var resultEntityList: MutableList<ResultEntity>? = null
    //ruid問題設定
    private var isRetry = false
    //上次測量日期
    private var lastTestDate: String? = null
    //meterBrandname
    private var brandName: String? = null

    /**
     * Set in two places: connectDevice sets it for collection, and receiveNetworkEvent sets it
     * when the server says the meter can be bound. Its isPair flag is what later separates the
     * pairing flow from the collection flow in the disconnect and sync-finish events.
     */
    private lateinit var belmerixBleParameters: BelmerixBleParameters
    /**
     * Address of the last connected device, kept so that a scan that finds nothing during
     * SearchCollect can still reconnect through getRemoteDevice.
     */
    private var connectDeviceMacAddress: String? = null

    private val TAG = "CollectBLEPresenter"

    //代表目前的BLE步驟
    private var currentCollectBLEStep: CollectBLEStep = CollectBLEStep.StartSearch

    private var log: String = ""

    /**
     * Set once a meter is bound in meter_sync_finish. While it is set, checkIsFirstTimeSync skips
     * editMeterInfo, because the bind-success network event sends the meter details instead.
     */
    private val isFirstBind: AtomicBoolean = AtomicBoolean(false)

    /**
     * The reply arrives as meter_list_success or meter_list_fail in receiveNetworkEvent, and both
     * lead to checkHavePairedMeter.
     */
    override fun queryMeterList() {
        networkController.meterList(clinicConfig.code, currentTask.currentPatient.serverID, false)
    }

    override fun checkHavePairedMeter() {
        // Rebuilds the list of the patient's stored meter serials; a null from the data source
        // gives an empty list.
        meterList = databaseController.provideMeterLocalDataSource().getPatientMeterList(currentTask.currentPatient.serverID)?.map { it.sn }?.toMutableList() ?: mutableListOf()
        var currentPairedPosition = 0

        if (meterList.size > 0) {
            currentCollectBLEStep = CollectBLEStep.PrepareSearchCollect

            // The position sent to the view is one-based into meterList, with 0 meaning none
            // selected. For example, a held device named as the second serial gives 2, while a
            // name not in the list gives indexOf -1 plus 1, which is 0.
            if (currentPairingDevice != null) {
                //太好了，連上我們所要收資料的血糖機
                currentPairedPosition = meterList.indexOf(currentPairingDevice!!.name) + 1
            } else {
                //沒有連上血糖機或是因為新增所以連上沒有配對的血糖機
                currentPairedPosition = 1
            }
        } else {
            currentCollectBLEStep = CollectBLEStep.StartSearch
            currentPairedPosition = 0
        }

        collectBLEView.showMeterListView()
        collectBLEView.showInitView(
            currentTask.currentPatient.name,
            networkController.loadPatientAvatar(clinicConfig.code, currentTask.currentPatient.serverID),
            meterList,
            currentPairedPosition
        )

        onAppendBleLog("當前病患：${currentTask.currentPatient.name} \nMeter：${LogUtils.printlog(this, meterList)}")
        collectBLEView.onStepChange(currentCollectBLEStep)
        onAppendBleLog("CurrentBLEStep：${currentCollectBLEStep.name}")

        // When a device is still held, for example after a disconnect that ended pairing,
        // collection restarts at once with its name.
        if (currentPairingDevice != null) {
            startCollect(currentPairingDevice!!.name)
        }
    }

    override fun cancelAndFinish() {
        BLEScanManager.stopScan()
        collectBLEView.didFinish()
    }

    /**
     * The position wins over the name: a non-negative position starts adding a meter, otherwise a
     * non-empty name starts collection. Once the step is Done, neither is applied and the press
     * just finishes.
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
            // The search view is shown only when scanMeter found Bluetooth on; otherwise scanMeter
            // has already asked the view to enable it.
            CollectBLEStep.StartSearch, CollectBLEStep.NotFound -> if (scanMeter()) {
                collectBLEView.searchView(true)
            }
            CollectBLEStep.PrepareSearchCollect -> {
                startCollect(collectDeviceName)
            }
            // The server check comes before any Bluetooth connection; its answer arrives as
            // meter_status_success or meter_status_fail.
            CollectBLEStep.AddMeter -> {
                collectBLEView.showProgressDialog(resourceService.getString(R.string.ble_pairing))
                currentPairingDevice = bluetoothDeviceList[searchMeterPosition]
                currentPairingDevice?.let { device ->
                    networkController.meterStatus(clinicConfig.code, currentTask.currentPatient.serverID, device.name)
                }
            }
            // Done makes any press close the screen.
            CollectBLEStep.Done -> doneAndFinish()
            else -> {}
        }
    }

    /**
     * Acts only at StartSearch; in every other step the press is ignored.
     */
    override fun notNow() {
        if (currentCollectBLEStep == CollectBLEStep.StartSearch) {
            collectBLEView.showMeterListView()
            //先暫停BLE的搜尋
            BLEScanManager.stopScan()
        }
    }

    override fun reScanMeter() {
        if (scanMeter()) {
            collectBLEView.searchView(true)
        }
    }

    /**
     * Drops any connection made for pairing and returns to the meter list without changing the
     * step.
     */
    override fun cancelAddMeter() {
        belmerixBleManager.disconnect()
        collectBLEView.showMeterListView()
    }

    /**
     * Resets the per-session results, count and retry flag before scanning, so an earlier run
     * cannot leak into checkRecordCount or the summary. Location tracking starts here so that
     * addResultShareData can stamp coordinates on each record.
     */
    override fun startCollect(meterName: String) {
        changeCollectBLEStep(CollectBLEStep.SearchCollect)

        //找出來的resultEntity的暫存
        resultEntityList = mutableListOf()
        //已儲存Result數量歸零
        addedResultCount = 0
        //Retry :False
        isRetry = false

        gpsLocation.start()
        //也有可能配對血糖機就直接到這一步
        if (scanMeter(meterName)) {
            collectBLEView.showProgressDialog(resourceService.getString(R.string.searching))
        }
    }

    override fun doneAndFinish() {
        collectBLEView.didFinish()
    }

    /**
     * Rebuilds the summary only once the step has reached Done.
     */
    override fun didShowResult() {
        if (currentCollectBLEStep == CollectBLEStep.Done) {
            LogUtils.logE(this, "didShowResult")
            queryAllResult()
        }
    }

    /**
     * The single place that keeps the step field, the view and the on-screen log in agreement.
     */
    override fun changeCollectBLEStep(collectBLEStep: CollectBLEStep) {
        currentCollectBLEStep = collectBLEStep
        collectBLEView.onStepChange(collectBLEStep)
        onAppendBleLog("CurrentBLEStep：${currentCollectBLEStep.name}")
    }

    /**
     * Copies the incoming list so later changes to the caller's list cannot shift the positions
     * didPress uses. Names go to the view in the same order.
     */
    override fun onBLEScanResult(bluetoothDeviceList: MutableList<BluetoothDevice>) {
        this.bluetoothDeviceList = mutableListOf()
        this.bluetoothDeviceList.addAll(bluetoothDeviceList)
        val meterNameList = mutableListOf<String>()
        bluetoothDeviceList.forEach {
            meterNameList.add(it.name)
        }
        collectBLEView.showSearchMeterListView(meterNameList)
    }

    /**
     * Called when a scan finds the wanted device. The log listener is registered before
     * connecting, so the manager's log lines reach the view.
     */
    override fun onBLEScanPositionResult(bluetoothDevice: BluetoothDevice) {
        belmerixBleManager.setBleLogListener(this)
        currentPairingDevice = bluetoothDevice
        bluetoothDevice?.let {
            connectDevice(it)
        } ?: LogUtils.logE(this, "Cannot connect to bleDevice!")
    }

    /**
     * During collection, a failed scan falls back to the remembered MAC address before showing an
     * alert. Outside collection, the view shows its no-meter state instead.
     */
    override fun onBLESCanNoFound() {
        onAppendBleLog("onBLESCanNoFound")
        if (currentCollectBLEStep == CollectBLEStep.SearchCollect) {
            if (connectDeviceMacAddress != null) {
                val remoteDevice = belmerixBleManager.getRemoteDevice(connectDeviceMacAddress!!)
                if (remoteDevice != null) {
                    connectDevice(remoteDevice)
                } else {
                    collectBLEView.showAlertMessage(message = resourceService.getString(R.string.no_meter_found))
                }
            } else {
                collectBLEView.showAlertMessage(message = resourceService.getString(R.string.no_meter_found))
            }
        } else {
            collectBLEView.noMeterView(true)
        }
    }

    /**
     * Parameters are chosen by step. In SearchCollect, fresh collection parameters are built from
     * the stored meter. In any other step, the pairing parameters from the meter-status reply are
     * reused and the patient and meter ids are copied into the entity. Either way the same
     * parameters are handed to the manager before connect.
     */
    private fun connectDevice(bluetoothDevice: BluetoothDevice) {
        onAppendBleLog("connectDevice")
        // Looked up by the advertised device name, which is used as the meter serial throughout;
        // an unknown name gets a new entity.
        meterEntity = databaseController.provideMeterLocalDataSource().getMeter(bluetoothDevice.name) ?: MeterEntity(bluetoothDevice.name)
        connectDeviceMacAddress = bluetoothDevice.address
        if (currentCollectBLEStep == CollectBLEStep.SearchCollect) {
            meterLevel = belmerixBleManager.getLevel(bluetoothDevice)

            if (meterEntity == null) {
                collectBLEView.showBLEErrorDialog(message = resourceService.getString(R.string.blue_connection_failed))
                return
            }

            // The ruid is read again from the stored row, and the entity's own ruid is the
            // fallback when the table has no row.
            val uid = meterEntity!!.ruid
            val muid = meterEntity!!.muid
            val ruidFromDb = databaseController
                .provideMeterLocalDataSource()
                .getMeter(bluetoothDevice.name)
                ?.ruid

            // muid fills both id positions and both flags are false; the unit follows the clinic
            // setting.
            belmerixBleParameters = BelmerixBleParameters.Builder(
                muid.toLong(),
                muid.toLong(),
                false,
                false,
                if (clinicConfig.unit == UnitType.mgdl.value) BelmerixBleParameters.Unit.MG_DL else BelmerixBleParameters.Unit.MMOL_L
            ).run {
                setRuidFromDb(ruidFromDb ?: uid)
                isSyncAll(false)
                // Target ranges are passed only for full-security meters.
                if (meterLevel == SecurityLevel.FULL_SECURITY) {
                    currentTask.currentPatient.run {
                        setTargetRange(acLow, acHigh, pcLow, pcHigh)
                    }
                }
                // The collecting view is shown inside the builder block, before connect is called.
                collectBLEView.showCollectingView()
                build()
            }
        } else {
            //進行配對
            changeCollectBLEStep(CollectBLEStep.Pairing)
            // The patient's server id becomes the meter's owner. muid is taken from meterUid, or
            // from uid when meterUid is zero.
            meterEntity?.puid = currentTask.currentPatient.serverID
            if (belmerixBleParameters.meterUid.toInt() == 0) {
                meterEntity?.muid = belmerixBleParameters.uid.toInt()
            } else {
                meterEntity?.muid = belmerixBleParameters.meterUid.toInt()
            }
        }
        onAppendBleLog("connectDevice：${bluetoothDevice.name} \nUid：${belmerixBleParameters.uid} \nRuid：${belmerixBleParameters.ruidFromDb} \nMuid：${belmerixBleParameters.meterUid} \nSecurityLevel：${meterLevel?.name ?: "null"}")
        belmerixBleManager.setBleParameters(belmerixBleParameters)
        belmerixBleManager.connect(bluetoothDevice)
    }

    /**
     * Routes network broadcasts by action name. After any action the loading indicator is updated,
     * and meter_list_success is the only action that uses showLoadingData(false).
     */
    override fun receiveNetworkEvent(action: String, intent: Intent) {
        when (action) {
            "com.belmerix.network.meter_status_success" -> {
                // A missing extra counts as CanNotBind, so an incomplete reply shows the
                // bound-to-another-user message.
                val meterStatus = intent.getIntExtra("meter_status", MeterStatusType.CanNotBind.value)
                Log.d(TAG, "Meter Status = $meterStatus")
                when (meterStatus) {
                    MeterStatusType.CanBind.value -> {
                        //Meter 可以被綁定
                        onAppendBleLog("Meter Status = Can Bind")
                        // A missing muid defaults to 0, which connectDevice then replaces with
                        // uid.
                        val muid = intent.getIntExtra("meter_muid", 0)

                        val unit = if (clinicConfig.unit == UnitType.mgdl.value) {
                            BelmerixBleParameters.Unit.MG_DL
                        } else {
                            BelmerixBleParameters.Unit.MMOL_L
                        }
                        // These parameters carry the pairing flag as true, which marks the
                        // following connect, disconnect and sync-finish events as part of the
                        // pairing flow.
                        belmerixBleParameters = BelmerixBleParameters(
                            currentTask.currentPatient.uid,
                            muid,
                            true,
                            false,
                            unit
                        )
                        // Rescans by the chosen name; the hit arrives in onBLEScanPositionResult,
                        // which connects.
                        if (currentPairingDevice != null) {
                            scanMeter(currentPairingDevice!!.name)
                        }
                    }
                    MeterStatusType.CanNotBind.value -> {
                        //他人的Meter
                        onAppendBleLog("Meter Status = bind with another user")
                        collectBLEView.showAlertMessage(
                            message = resourceService.getString(R.string.meter_already_bound_with_another_user)
                        )
                    }
                    MeterStatusType.IsBind.value -> {
                        //已綁定
                        onAppendBleLog("Meter Status = is bind")
                        collectBLEView.showAlertMessage(
                            message = resourceService.getString(R.string.meter_isbind)
                        )
                    }
                }
            }
            "com.belmerix.network.meter_status_fail" -> {
                collectBLEView.showAlertMessage(
                    message = resourceService.getString(R.string.cannot_paired)
                )
            }
            "com.belmerix.network.meter_bind_patient_success" -> {
                // After the server binds the meter, an empty brand is defaulted and the meter
                // details are sent.
                checkWhetherAddDefaultBrandName()
                if (meterEntity != null) {
                    editMeterInfo()
                }
            }
            "com.belmerix.network.check_server_status_wrong" -> {
                // Shows the server's own message if present, otherwise a generic pairing failure,
                // and then refreshes the meter list view.
                intent.getStringExtra("errMsg")?.let { collectBLEView.showAlertMessage(message = it) }
                    ?: collectBLEView.showAlertMessage(message = resourceService.getString(R.string.cannot_paired))
                checkHavePairedMeter()
            }
            "com.belmerix.network.meter_list_success", "com.belmerix.network.meter_list_fail" -> {
                checkHavePairedMeter()
            }
        }

        if (action != "com.belmerix.network.meter_list_success") {
            collectBLEView.showLoadFinishData()
        } else {
            collectBLEView.showLoadingData(false)
        }
    }

    /**
     * Handles events from the Bluetooth manager: bonding, ids and totals, records, progress, count
     * check, sync finish, disconnect, and meter details.
     */
    override fun receiveBLEEvent(action: String, intent: Intent) {
        when (action) {
            "com.belmerix.android.ble.ble_bonding" -> {
                val bleDevice = intent.getParcelableExtra<BluetoothDevice>("bluetooth_device")
                // The press-key prompt is shown only outside collection; during SearchCollect,
                // bonding shows nothing.
                if (currentCollectBLEStep != CollectBLEStep.SearchCollect && bleDevice != null) {
                    collectBLEView.showPressMainKeyView(bleDevice.name)
                }
            }
            "com.belmerix.android.ble.syncing" -> {
                // Progress is truncated, so 99.9 gives 99, and only an exact 100.0 shows the
                // summary.
                percent = intent.getDoubleExtra("percent", 0.0).toInt()
                checkIsCanShowResult(percent)
            }
            "com.belmerix.android.ble.get_ruid_and_total_from_meter" -> {
                ruidFromMeter = intent.getIntExtra("ruid_from_meter", 0)
                totalFromMeter = intent.getIntExtra("total_from_meter", 0)
            }
            "com.belmerix.android.ble.get_glucose" -> {
                // Dispatches by record class; a missing record or any other type is ignored.
                val record = intent.getParcelableExtra<BaseSecurityRecord>("glucose_value")
                when (record) {
                    is FullSecurityRecord -> saveFullRecordToDB(record)
                    is SoftSecurityRecord -> saveSoftRecordToDB(record)
                    is NoneSecurityRecord -> saveNoneRecordToDB(record)
                }
            }
            "com.belmerix.android.ble.disconnected" -> {
                // A pair error, or a drop while pairing or collecting, resets to StartSearch,
                // shows an error and tries to remove the bond, printing any exception. A drop in
                // another step under pairing parameters refreshes the meter list instead, which
                // also resumes collection with the held device.
                val hasErrorInPair = intent.getBooleanExtra("has_error_in_pair", false)
                currentPairingDevice = intent.getParcelableExtra("bluetooth_device")
                if (hasErrorInPair || currentCollectBLEStep == CollectBLEStep.Pairing || currentCollectBLEStep == CollectBLEStep.SearchCollect) {
                    changeCollectBLEStep(CollectBLEStep.StartSearch)
                    collectBLEView.showBLEErrorDialog(
                        message = resourceService.getString(R.string.blue_connection_failed)
                    )
                    try {
                        currentPairingDevice?.let { belmerixBleManager.removeBond(it) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    if (belmerixBleParameters.isPair) {
                        checkHavePairedMeter()
                    }
                }
            }
            "com.belmerix.android.ble.check_record_count" -> {
                checkRecordCount()
            }
            "com.belmerix.android.ble.meter_sync_finish" -> {
                // Pairing ends with the meter saved locally, bound on the server and isFirstBind
                // set, while collection ends at Done. The step is written directly, with the same
                // view update and log as changeCollectBLEStep.
                val step: CollectBLEStep
                if (belmerixBleParameters.isPair) {
                    meterEntity?.let {
                        databaseController.provideMeterLocalDataSource().insertMeter(it)
                        networkController.meterBindPatient(clinicConfig.code, currentTask.currentPatient.serverID, it.sn)
                        isFirstBind.set(true)
                    }
                    step = CollectBLEStep.Paired
                } else {
                    step = CollectBLEStep.Done
                }
                currentCollectBLEStep = step
                collectBLEView.onStepChange(step)
                onAppendBleLog("CurrentBLEStep：${currentCollectBLEStep.name}")
            }
            "com.belmerix.android.ble.get_firmware_version" -> {
                val firmwareVersion = intent.getStringExtra("firmware_version")
                if (firmwareVersion != null) {
                    checkEditFirmWare(firmwareVersion)
                }
            }
            "com.belmerix.android.ble.get_model_name" -> {
                val modelName = intent.getStringExtra("model_name")
                // Brand is defaulted before it is stored, so the product name uses the brand
                // event's value only if that event arrived before the model event.
                setBrandName()
                meterEntity?.model = modelName
                meterEntity?.product_name = ProductNameHelper.getProductName(brandName, modelName)
            }
            "com.belmerix.android.ble.get_ten_error_code_and_battery_voltage" -> {
                LogUtils.logD(this, "測試")
                // Error codes are saved only when the list is present and a meter entity exists; a
                // missing voltage is saved as 0.
                val tenErrorCode = intent.getParcelableArrayListExtra<TenErrorCode>("ten_error_code")
                val batteryVoltage = intent.getIntExtra("battery_voltage", 0)
                if (tenErrorCode != null) {
                    meterEntity?.let { meter ->
                        saveTenErrorDataUseCase.invoke(SaveTenErrorDataParameters(meter.sn, tenErrorCode, batteryVoltage))
                    }
                }
            }
            "com.belmerix.android.ble.get_error_code" -> {
                val errorCode = intent.getIntExtra("error_code", 0)
                // Only code 133 is acted on; it resets the step and shows its own message, and all
                // other codes are ignored.
                if (errorCode == 133) {
                    changeCollectBLEStep(CollectBLEStep.StartSearch)
                    collectBLEView.showBLEErrorDialog(
                        message = resourceService.getString(R.string.ble_error_133_content)
                    )
                }
            }
            "com.belmerix.android.ble.get_brand_name" -> {
                // Held until the model event, where setBrandName writes it to the entity.
                brandName = intent.getStringExtra("brand_name")
            }
        }
    }

    // 有些廠商沒有返回brandName時，在這裡增加預設值
    private fun checkWhetherAddDefaultBrandName() {
        // Applies only when brandModel is null or empty, so a brand already set by setBrandName is
        // kept.
        if (meterEntity?.brandModel.isNullOrEmpty()) {
            meterEntity?.brandModel = "N/A"
        }
    }

    /**
     * Every scan filters out already-paired devices. An empty name is passed when no particular
     * meter is wanted. Returns whether the scan started.
     */
    private fun scanMeter(meterName: String = ""): Boolean {
        BLEScanManager.shouldFilterOutPairedDevice = true
        return if (BLEScanManager.checkBLE()) {
            BLEScanManager.startScan(this, meterList, meterName)
            true
        } else {
            collectBLEView.showOpenBLEDialog()
            false
        }
    }

    private fun checkRecordCount(){
        // Only full-security meters get the count check. Other meters just stop listening to
        // Bluetooth broadcasts, without a step change.
        if (meterLevel != SecurityLevel.FULL_SECURITY) {
            collectBLEView.stopBLEBroadcast()
            return
        }
        LogUtils.logD(this,"Check Record Count")
        // Without a held device the check returns with no step change and broadcasts left running.
        val device = currentPairingDevice ?: return
        val name: String = device.name

        val lastRuid = databaseController.provideMeterLocalDataSource().getMeter(name)?.ruid
        LogUtils.logD(this,"lastRuid: $lastRuid, ruidFromMeter: $ruidFromMeter, isRetry:$isRetry")
        // The count check expects the meter's ruid to equal the stored ruid plus the records saved
        // in this sync. For example, stored ruid 40 and 5 saved records means ruidFromMeter must
        // be 45. On a mismatch the count and the session's results are cleared and a single
        // re-parse is requested. isRetry makes the second pass go to Done whatever the counts are.
        if (ruidFromMeter != (lastRuid ?: 0) + addedResultCount && !isRetry) {
            addedResultCount = 0
            resultEntityList?.clear()
            isRetry = true
            collectBLEView.bleRetryParse()
        } else {
            changeCollectBLEStep(CollectBLEStep.Done)
            collectBLEView.stopBLEBroadcast()
        }
    }

    /**
     * Records that fail to parse are dropped without counting. Each parsed record counts toward
     * addedResultCount whatever its errCode, and checkRecordCount compares against that total.
     */
    private fun saveFullRecordToDB(fullSecurityRecord: FullSecurityRecord) {
        LogUtils.logD(this, "saveFullRecordToDB")
        onAppendBleLog("saveFullRecordToDB")
        val resultEntity = try {
            FullResultEntityParser(
                belmerixBleParameters,
                fullSecurityRecord,
                ruidFromMeter,
                RegularDailySchedule(currentTask.currentPatient.regularDailySchedule),
                databaseController,
                currentTask.currentPatient
            ).parser()
        } catch (e: InvalidObjectException) {
            e.printStackTrace()
            return
        }
        addedResultCount += 1

        resultEntity.patientUID = currentTask.currentPatient.serverID
        resultEntity.testName = currentTask.currentPatient.name
        resultEntity.updateStatus = 0

        //添加分享的資料
        addResultShareData(resultEntity)

        //把同步後的結果放在暫存中，給結束後顯示比較結果
        resultEntityList?.add(resultEntity)

        // Records with errCode 3 stay in the summary list but are not written to the local table.
        if (resultEntity.errCode != 3) {
            databaseController.provideResultLocalDataSource().insertMeasureResult(resultEntity)
        } else {
            LogUtils.logD(this, "Error Code = ${resultEntity.errCode}")
        }
    }

    /**
     * Like full records, soft records skip the table on errCode 3. Unlike them, they are not added
     * to addedResultCount; instead each one sets a config flag so duplicate results get checked
     * later.
     */
    private fun saveSoftRecordToDB(softSecurityRecord: SoftSecurityRecord) {
        LogUtils.logD(this, "saveSoftRecordToDB")
        onAppendBleLog("saveSoftRecordToDB")
        val resultEntity: ResultEntity?
        try {
            resultEntity = SoftResultEntityParser(
                belmerixBleParameters,
                softSecurityRecord,
                ruidFromMeter,
                RegularDailySchedule(currentTask.currentPatient.regularDailySchedule),
                databaseController,
                currentTask.currentPatient
            ).parser()
        } catch (e: InvalidObjectException) {
            e.printStackTrace()
            return
        }

        resultEntity?.let {
            resultEntity.patientUID = currentTask.currentPatient.serverID
            resultEntity.testName = currentTask.currentPatient.name
            resultEntity.updateStatus = 0

            //添加分享的資料
            addResultShareData(resultEntity)

            //把同步後的結果放在暫存中，給結束後顯示比較結果
            resultEntityList?.add(resultEntity)

            if (resultEntity.errCode != 3) {
                databaseController.provideResultLocalDataSource().insertMeasureResult(resultEntity)
            } else {
                LogUtils.logD(this, "Error Code = ${resultEntity.errCode}")
            }

            // The flag is set once per parsed soft record; the callback only logs.
            configRepository.setNeedCheckDuplicatePatientResult(true) {
                LogUtils.logD(this, "已收到SoftRecord需確認是否重複")
            }
        }
    }

    /**
     * None-security records have no errCode filter and are not counted. A record whose key already
     * exists locally is not inserted again, though it still joins the summary list.
     */
    private fun saveNoneRecordToDB(noneSecurityRecord: NoneSecurityRecord) {
        LogUtils.logD(this, "saveNoneRecordToDB")
        onAppendBleLog("saveNoneRecordToDB")
        val resultEntity: ResultEntity?
        try {
            resultEntity = NoneResultEntityParser(
                belmerixBleParameters,
                noneSecurityRecord,
                RegularDailySchedule(currentTask.currentPatient.regularDailySchedule),
                currentTask.currentPatient
            ).parser()
            LogUtils.logE(this, "最後時間 $lastTestDate")
        } catch (e: InvalidObjectException) {
            e.printStackTrace()
            return
        }

        resultEntity?.let {
            resultEntity.patientUID = currentTask.currentPatient.serverID
            resultEntity.testName = currentTask.currentPatient.name
            resultEntity.updateStatus = 0

            //添加分享的資料
            addResultShareData(resultEntity)

            //把同步後的結果放在暫存中，給結束後顯示比較結果
            resultEntityList?.add(resultEntity)

            val resultEntityKey = resultEntity.key
            if (!databaseController.provideResultLocalDataSource().isRecordHadExist(resultEntityKey)) {
                databaseController.provideResultLocalDataSource().insertMeasureResult(resultEntity)
            } else {
                Log.d(TAG, "noneSecurityRecord is Exist!")
            }
        }
    }

    //上傳
    private fun uploadResult() {
        // Upload goes through the duplicate-checking use case for the current patient. The outcome
        // is only logged, and a success count of zero logs nothing.
        val parameters = UploadResultByCheckDuplicateUseCaseParameters(
            clinicConfig.code,
            currentTask.currentPatient.serverID,
            currentTask.currentPatient.name
        )

        uploadResultByCheckDuplicate.invoke(parameters) {
            when (it) {
                is Result.Success -> if (it.value > 0) LogUtils.logD(this, "已成功上傳 ${it.value} 筆 量測資料")
                is Result.Error -> LogUtils.logE(this, it.exception.message.toString())
                else -> {}
            }
        }
    }

    /**添加分享的資料
     *
     */
    private fun addResultShareData(resultEntity: ResultEntity) {
        // Without a known best location, the record keeps the coordinates it already had.
        gpsLocation.currentBestLocation?.let { location ->
            resultEntity.lon = location.longitude
            resultEntity.lat = location.latitude
        }
    }

    private fun checkIsCanShowResult(percent: Int) {
        LogUtils.logE(this, "Sync percent: $percent%")
        // Any value short of exactly 100 only advances the collecting animation.
        if (percent != 100) {
            collectBLEView.showCollectingAnimatorView(percent)
        } else {
            LogUtils.logE(this, "Prepare for queryAllResult")
            queryAllResult()
            LogUtils.logE(this, "Done queryAllResult")
        }
    }

    //顯示結果
    private fun queryAllResult() {
        // Sends the meter details first unless a bind already did; when the results list is null,
        // nothing further happens.
        checkIsFirstTimeSync()
        resultEntityList?.let { resultEntityList ->
            var hypoCount = 0
            var hyperCount = 0
            // Each reading is tested against both helpers independently, so the hypo and hyper
            // counts are kept separately.
            for (resultEntity in resultEntityList) {
                if (GlucoseGoalHelper.isHyperGlucose(resultEntity)) {
                    hyperCount++
                }
                if (GlucoseGoalHelper.isHypoGlucose(resultEntity)) {
                    hypoCount++
                }
            }

            var hypoPercentage = "null"
            var hyperPercentage = "null"

            val resultCount = resultEntityList.size
            if (resultCount > 0) {
                onAppendBleLog("prepare to show Collect Result...")
                resultCount.let {
                    // Rounded to whole percent; for example, 2 hypo readings out of 3 give 66.67,
                    // shown as 67.
                    hypoPercentage = Math.round(hypoCount.toFloat() / resultCount * 100.toDouble()).toString()
                    hyperPercentage = Math.round(hyperCount.toFloat() / resultCount * 100.toDouble()).toString()
                }

                // Sorting by measureTime makes the first and last entries the earliest and latest
                // readings. The day span is taken from date-only strings, so times of day do not
                // affect it.
                val maxMinSortList = resultEntityList.sortedWith(Comparator { o1, o2 -> compareValues(o1.measureTime, o2.measureTime) })
                val oldTestDate =
                    DateFormatUtils.getCustomDateFormat(maxMinSortList[0].measureTime, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd")
                val newTestDate =
                    DateFormatUtils.getCustomDateFormat(
                        maxMinSortList[resultCount - 1].measureTime,
                        "yyyy-MM-dd HH:mm:ss",
                        "yyyy/MM/dd"
                    )

                val day = DateFormatUtils.getDiffDays(oldTestDate, newTestDate, "yyyy/MM/dd")

                collectBLEView.showResult(resultCount, day, oldTestDate, newTestDate, hypoCount, hypoPercentage, hyperCount, hyperPercentage)

                //檢查是否有異常資料
                checkAbnormalTime(maxMinSortList)
                uploadResult()
            } else {
                LogUtils.logD(this, "Current MeterSn ${meterEntity?.sn}")
                LogUtils.logD(this, "Current Meter Security: ${meterLevel?.name}")
                onAppendBleLog("NoNewRecord，Current MeterSn ${meterEntity?.sn} \nCurrent Meter Security: ${meterLevel?.name}")
                // With no new readings, the newest valid reading in the local table decides
                // between the no-data view and the no-new-data view.
                lastTestDate = getLastTestDate()
                if (lastTestDate == null) {
                    collectBLEView.showNoDataResult()
                    onAppendBleLog("showNoDataResult")
                } else {

                    val oldTestDate =
                        DateFormatUtils.getCustomDateFormat(lastTestDate!!, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm")
                    var today = DateFormatUtils.getCurrentDate("yyyy/MM/dd HH:mm")
                    val timeDifference = DateFormatUtils.getDiffDays(oldTestDate, today, "yyyy/MM/dd HH:mm")
                    // With the TW language setting, whether the last reading was today is judged
                    // from the raw timestamp; otherwise it is judged from the minute-level
                    // reformatted string.
                    val hasCollectedToday = if (StringUtils.isLanguageIsTw()) DateFormatUtils.isToday(lastTestDate, "yyyy-MM-dd HH:mm:ss") else DateFormatUtils.isToday(oldTestDate, "yyyy/MM/dd HH:mm")

                    // 回傳所有要顯示的狀況由前端控制要顯示什麼文案
                    collectBLEView.showNoNewDataResult(
                        timeDifference,
                        DateFormatUtils.getCustomDateFormat(oldTestDate, "yyyy/MM/dd HH:mm", "yyyy/MM/dd HH:mm"),
                        hasCollectedToday
                    )
                }
            }
        }
    }

    /**
     * Looks up the newest legal record for this patient and meter serial, limited by whether the
     * meter is full security. Returns null when no meter entity is set or no record exists.
     */
    private fun getLastTestDate(): String? {
        meterEntity?.let { meterEntity ->
            val newestResultEntity = databaseController.provideResultLocalDataSource().getNewestLegalRecord(currentTask.currentPatient.serverID, meterEntity.sn, meterLevel == SecurityLevel.FULL_SECURITY)
            LogUtils.logD(this, "在 DB 的最後有效量測時間 : ${newestResultEntity?.measureTime}")
            onAppendBleLog("在 DB 的最後有效量測時間 : ${newestResultEntity?.measureTime}")
            return newestResultEntity?.measureTime
        }
        return null
    }

    //是否有異常資料
    private fun checkAbnormalTime(orderList: List<ResultEntity>) {
        // Here errCode 2 marks a reading as abnormal. The dialog gets the count and the dates of
        // the first and last such readings, in the order given.
        val abnormalList = orderList.filter { it.errCode == 2 }
        if (abnormalList.isNotEmpty()) {
            LogUtils.logD(this, "checkAbnormalTime has abnormal data")
            onAppendBleLog("checkAbnormalTime has abnormal data")
            val oldTestDate =
                DateFormatUtils.getCustomDateFormat(abnormalList[0].measureTime, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd")
            val newTestDate =
                DateFormatUtils.getCustomDateFormat(
                    abnormalList[abnormalList.size - 1].measureTime,
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy/MM/dd"
                )

            collectBLEView.showAbnormalDialog(abnormalList.size, oldTestDate, newTestDate)
        }
    }

    /**
     * Only stores the version on the entity; it reaches the server with the next editMeterInfo
     * call.
     */
    private fun checkEditFirmWare(firmwareVersion: String) {
        meterEntity?.firmware_version = firmwareVersion
    }

    private fun checkIsFirstTimeSync() {
        if (!isFirstBind.get()) {
            editMeterInfo()
        }
    }

    /**
     * Falls back to a fixed default brand when the meter sent none, then writes the brand to the
     * entity.
     */
    private fun setBrandName() {
        if (brandName.isNullOrEmpty()) {
            brandName = "Rightest"
        }
        meterEntity?.brandModel = brandName
    }

    /**
     * Sends the meter's serial, firmware, model and brand to the server; does nothing without a
     * meter entity.
     */
    private fun editMeterInfo() {
        meterEntity?.let {
            networkController.meterEdit(
                clinicConfig.code,
                currentTask.currentPatient.serverID,
                it.sn,
                it.firmware_version,
                it.model,
                it.brandModel
            )
        }
    }

    /**
     * Null lines are dropped; every other line goes to the view tagged with TAG.
     */
    override fun onAppendBleLog(log: String?) {
        log?.let {
            collectBLEView.appendLog(it, TAG)
        }
    }
}
