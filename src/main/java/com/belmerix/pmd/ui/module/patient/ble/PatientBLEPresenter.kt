/*
 * Drives a screen that finds a patient's glucose meter over Bluetooth LE, pairs with it or
 * collects its readings, stores them locally, and then shows a summary and uploads them. A scan
 * through BLEScanManager reports devices, which the delegated searchPatientByMeter use case maps
 * to patient/meter pairs for the user to pick. checkToConnectMeter and the NetworkEvent handler
 * then lead through didPress to startCollect, a name-filtered scan, and connectDevice, which
 * builds BelmerixBleParameters and connects. From then on, BLEEvent broadcasts deliver firmware,
 * brand and model details, records, progress and record-count checks. Records are saved by
 * security level into resultEntityList and the database, and at 100% progress queryAllResult shows
 * the summary. currentCollectBLEStep, meterEntity, belmerixBleParameters and resultEntityList are
 * shared across these callbacks, and events arrive only while the presenter is registered between
 * onStart and onStop.
 */
package com.belmerix.pmd.ui.module.patient.ble

import android.bluetooth.BluetoothDevice
import com.belmerix.belmerixBLE.BelmerixBleManager
import com.belmerix.belmerixBLE.model.BaseSecurityRecord
import com.belmerix.belmerixBLE.model.BelmerixBleParameters
import com.belmerix.belmerixBLE.model.FullSecurityRecord
import com.belmerix.belmerixBLE.model.NoneSecurityRecord
import com.belmerix.belmerixBLE.model.SoftSecurityRecord
import com.belmerix.belmerixBLE.utils.SecurityLevel
import com.belmerix.bionimedatabase.IDatabaseManager
import com.belmerix.bionimedatabase.data.model.MeterEntity
import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.MyLocation
import com.belmerix.bionimeutils.RegularDailySchedule
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.StringUtils
import com.belmerix.bionimeutils.excutor.IAppExecutors
import com.belmerix.bionimeutils.product.ProductNameHelper
import com.belmerix.bionimeutilsandroid.logD
import com.belmerix.bionimeutilsandroid.logE
import com.belmerix.network.INetworkController
import com.belmerix.network.event.NetworkEvent
import com.belmerix.network.helper.NetworkInfoHelper
import com.belmerix.pmd.ble_result_parser.FullResultEntityParser
import com.belmerix.pmd.ble_result_parser.NoneResultEntityParser
import com.belmerix.pmd.ble_result_parser.SoftResultEntityParser
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.modles.ICurrentTask
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.type.UnitType
import com.belmerix.pmd.data.usecase.bg_readings.UploadResultByCheckDuplicate
import com.belmerix.pmd.data.usecase.bg_readings.UploadResultByCheckDuplicateUseCaseParameters
import com.belmerix.pmd.data.usecase.patient_ble.ISearchPatientByMeterUseCase
import com.belmerix.pmd.helper.GlucoseGoalHelper
import com.belmerix.pmd.manager.BLEScanManager
import com.belmerix.pmd.receiver.BLEEvent
import com.belmerix.pmd.resource.IResourceService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.InvalidObjectException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The class also serves as the scan listener and as the BLE manager's log listener, so manager log
 * lines reach the view through onAppendBleLog. searchPatientByMeter calls are forwarded to the
 * searchPatientByMeterUseCase constructor argument through Kotlin interface delegation.
 */
class PatientBLEPresenter(private val view: PatientBLEContract.View,
                          private val networkController: INetworkController,
                          private val databaseController: IDatabaseManager,
                          private val resourceService: IResourceService,
                          private val currentTask: ICurrentTask,
                          private val clinicConfig: ClinicConfig,
                          private val belmerixBleManager: BelmerixBleManager,
                          private val gpsLocation: MyLocation,
                          private val networkInfoHelper: NetworkInfoHelper,
                          private val appExecutors: IAppExecutors,
                          searchPatientByMeterUseCase: ISearchPatientByMeterUseCase,
                          private val uploadResultByCheckDuplicate: UploadResultByCheckDuplicate,
                          private val configRepository: IConfigRepository) : PatientBLEContract.Presenter, BLEScanManager.OnBLEScanListener, BelmerixBleManager.BleLogListener, ISearchPatientByMeterUseCase by searchPatientByMeterUseCase {

    private val TAG = PatientBLEPresenter::class.java.simpleName
    /**
     * Holds the last sync progress, truncated from the double in the syncing event, so 99.9
     * becomes 99.
     */
    private var percent = 0

    /**
     * Works as the screen's state machine; didPress, onBLESCanNoFound, connectDevice and the
     * disconnect handler all branch on it. It is changed through changeCollectBLEStep, which also
     * notifies the view, except in the meter_sync_finish handler, which sets it and notifies the
     * view directly.
     */
    private var currentCollectBLEStep = CollectBLEStep.StartSearch
    /**
     * Holds patient/string pairs filled asynchronously after a scan; position indexes into it for
     * checkHavePairedMeter and saveCurrentPatient.
     */
    private val patientList = ArrayList<Pair<PatientEntity, String>>()
    /**
     * The serial numbers of these meters become the scan filter in scanMeter.
     */
    private var meterList = mutableListOf<MeterEntity>()
    private var position = 0
    /**
     * Holds the records collected in the current sync, and is the only input to the summary in
     * queryAllResult. startCollect replaces it, and a record-count retry clears it.
     */
    private var resultEntityList = mutableListOf<ResultEntity>()
    /**
     * Only full-security records increment this, and checkRecordCount compares it against the
     * meter's RUID.
     */
    private var addedResultCount = 0

    private var meterLevel: SecurityLevel? = null
    private var meterEntity: MeterEntity? = null
    /**
     * This must be built by a SearchCollect connect before the pairing branch of connectDevice or
     * the disconnected and meter_sync_finish handlers read it, because reading a lateinit property
     * before assignment throws.
     */
    private lateinit var belmerixBleParameters: BelmerixBleParameters
    /**
     * Remembered so that onBLESCanNoFound can retry by MAC address when a collect scan finds
     * nothing.
     */
    private var connectDeviceMacAddress: String? = null
    /**
     * Permits one record-count retry per collect; startCollect resets it.
     */
    private var isRetry = false
    /**
     * Set by the get_brand_name event and defaulted in setBrandName when that event never came or
     * carried an empty value.
     */
    private var brandName: String? = null

    /**
     * Becomes true after a meter is bound at the end of pairing; while it is false, queryAllResult
     * pushes the meter info to the server.
     */
    private val isFirstBind = AtomicBoolean(false)
    private var currentMeter = ""
    /**
     * Once checkToConnectMeter sets this, backToSelectMeter stops returning to the meter list.
     */
    private var isCheckToConnectMeter = false

    private var lastTestDate: String? = null

    private var ruidFromMeter = 0 // 設備端總 RUID 數量
    private var totalFromMeter = 0
    /**
     * Set when a scan hit is connected and again from each disconnect event; it is used for
     * removeBond and for the RUID lookup in checkRecordCount.
     */
    private var currentPairingDevice: BluetoothDevice? = null

    /**
     * The getter asks EventBus on every read, so repeated onStart or onStop calls do not
     * double-register or fail.
     */
    private val eventBusRegistered: Boolean
        get() = EventBus.getDefault().isRegistered(this)

    override fun onStart() {
        if (!eventBusRegistered) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs on the connecting BLE event. A null result keeps the previous list, and the call then
     * re-enters didPress with the interface's default arguments.
     */
    override fun queryMeterList() {
        val meters = databaseController.provideMeterLocalDataSource().allMeter

        if (meters != null) {
            this.meterList = meters.toMutableList()
        }
        didPress()
    }

    /**
     * This requires patientList to hold an entry at position, because the entry is read no matter
     * which step was chosen.
     */
    override fun checkHavePairedMeter() {
        currentCollectBLEStep = if (patientList.size > 0) {
            CollectBLEStep.PrepareSearchCollect
        } else {
            CollectBLEStep.StartSearch
        }
        view.showInitView(patientList[position], networkController.loadPatientAvatar(clinicConfig.code, currentTask.currentPatient.serverID))
    }

    override fun selectPairMeter(position: Int) {
        this.position = position
    }

    override fun saveCurrentPatient() {
        currentTask.currentPatient = patientList[position].first
    }

    override fun cancelAndFinish() {
        BLEScanManager.stopScan()
        view.didFinish()
    }

    /**
     * The step is adjusted first unless it is Done. A searchMeterPosition other than -1 selects
     * AddMeter, and otherwise a non-empty name selects PrepareSearchCollect. For example,
     * didPress(collectDeviceName = "X") from StartSearch moves to PrepareSearchCollect and then
     * calls startCollect("X").
     */
    override fun didPress(searchMeterPosition: Int, collectDeviceName: String) {
        if (currentCollectBLEStep != CollectBLEStep.Done) {
            if (searchMeterPosition != -1) {
                this.changeCollectBLEStep(CollectBLEStep.AddMeter)
            } else {
                if (collectDeviceName != "") {
                    this.changeCollectBLEStep(CollectBLEStep.PrepareSearchCollect)
                }
            }
        }

        // The switch acts on the adjusted step; AddMeter, Pairing, Paired and SearchCollect do
        // nothing here.
        when (currentCollectBLEStep) {
            CollectBLEStep.StartSearch -> {
                // scanning
                if (scanMeter()) {
                    view.searchView(true)
                }
            }
            CollectBLEStep.PrepareSearchCollect -> {
                startCollect(collectDeviceName)
            }
            CollectBLEStep.Done -> {
                doneAndFinish()
            }
            else -> {}
        }
    }

    /**
     * This only acts while still searching; in later steps the call is ignored.
     */
    override fun notNow() {
        if (currentCollectBLEStep == CollectBLEStep.StartSearch) {
            BLEScanManager.stopScan()
            view.didFinish()
        }
    }

    override fun reScanMeter() {
        if (scanMeter()) {
            view.searchView(true)
        }
    }

    override fun backToSelectMeter() {
        if (isCheckToConnectMeter) {
            return
        }
        view.showSearchMeterListView(patientList)
    }

    /**
     * The step must be SearchCollect before scanning, so that connectDevice and onBLESCanNoFound
     * take their collect branches. Per-sync counters are reset, and GPS is started so
     * addResultShareData can attach coordinates to each record.
     */
    override fun startCollect(meterName: String) {
        changeCollectBLEStep(CollectBLEStep.SearchCollect)
        resultEntityList = ArrayList()
        addedResultCount = 0
        isRetry = false
        gpsLocation.start()
        if (scanMeter(meterName)) {
            view.showProgressDialog(resourceService.getString(com.belmerix.pmd.R.string.searching))
        }
    }

    override fun doneAndFinish() {
        view.didFinish()
    }

    /**
     * This rebuilds the summary only after a sync has reached Done.
     */
    override fun didShowResult() {
        if (currentCollectBLEStep == CollectBLEStep.Done) {
            logE("didShowResult")
            queryAllResult()
        }
    }

    override fun changeCollectBLEStep(collectBLEStep: CollectBLEStep) {
        currentCollectBLEStep = collectBLEStep
        view.onStepChange(currentCollectBLEStep)
        onAppendBleLog("CurrentBLEStep：${currentCollectBLEStep.name}")
    }

    /**
     * The list is cleared at once, but new entries are appended on the main executor when the use
     * case calls back, so the view is only updated from the main thread.
     */
    override fun onBLEScanResult(bluetoothDeviceList: MutableList<BluetoothDevice>) {
        this.patientList.clear()
        searchPatientByMeter(isOnline = networkInfoHelper.isOnline, clinicId = clinicConfig.code, device = bluetoothDeviceList) {
            appExecutors.main.execute {
                this.patientList.addAll(it)
                this.showBLEScanResult()
            }
        }
    }

    private fun showBLEScanResult() {
        if (patientList.isNotEmpty()) {
            view.showSearchMeterListView(patientList)
        } else {
            view.noMeterView(true)
        }
    }

    /**
     * The log listener is attached before connecting so that the manager's connection logs reach
     * the view.
     */
    override fun onBLEScanPositionResult(bluetoothDevice: BluetoothDevice) {
        belmerixBleManager.setBleLogListener(this)
        this.currentPairingDevice = bluetoothDevice
        bluetoothDevice.let { connectDevice(it) } ?: logE("Cannot connect to bleDevice!")
    }

    /**
     * During a collect, a failed scan falls back to the device at the last connected MAC address;
     * an alert appears only if no such address or device exists. Outside a collect, the no-meter
     * view is shown instead.
     */
    override fun onBLESCanNoFound() {
        onAppendBleLog("onBLESCanNoFound")
        if (this.currentCollectBLEStep == CollectBLEStep.SearchCollect) {
            // 連線失敗 改以 Mac end 的 BLE Device 連 直到連上 或是 掃描失敗為止
            if (connectDeviceMacAddress != null) {
                val remoteDevice = belmerixBleManager.getRemoteDevice(connectDeviceMacAddress)
                if (remoteDevice != null) {
                    connectDevice(remoteDevice)
                } else {
                    view.showAlertMessage(resourceService.getString(com.belmerix.pmd.R.string.no_meter_found))
                }
            } else {
                view.showAlertMessage(resourceService.getString(com.belmerix.pmd.R.string.no_meter_found))
            }
        } else {
            view.noMeterView(true)
        }
    }

    override fun onAppendBleLog(log: String?) {
        log?.let { view.appendLog(it, TAG) }
    }

    /**
     * Paired devices are not filtered out, and the scan is limited to known meter serials plus an
     * optional name. A false return means BLE was unavailable and the open-BLE dialog was shown,
     * so callers only update their views on true.
     */
    private fun scanMeter(meterName: String = ""): Boolean {
        BLEScanManager.shouldFilterOutPairedDevice = false
        return if (BLEScanManager.checkBLE()) {
            val meterSerials = meterList.map { meterEntity -> meterEntity.sn }
            BLEScanManager.startScan(this, meterSerials, meterName)
            true
        } else {
            view.showOpenBLEDialog()
            false
        }
    }

    /**
     * A meter unknown to the database gets a new MeterEntity named after the device. In
     * SearchCollect, new parameters are built. In other steps, the parameters from the earlier
     * collect are reused and only the entity is filled with the patient and meter UID.
     */
    private fun connectDevice(bluetoothDevice: BluetoothDevice) {
        onAppendBleLog("connectDevice")
        meterEntity = databaseController.provideMeterLocalDataSource().getMeter(bluetoothDevice.name) ?: MeterEntity(bluetoothDevice.name)
        connectDeviceMacAddress = bluetoothDevice.address
        if (currentCollectBLEStep == CollectBLEStep.SearchCollect) {
            meterLevel = belmerixBleManager.getLevel(bluetoothDevice)
            if (meterEntity == null) {
                view.showBLEErrorDialog(resourceService.getString(com.belmerix.pmd.R.string.blue_connection_failed))
                return
            }

            val ruid = meterEntity!!.ruid
            val muid = meterEntity!!.muid
            // 再去 db 查一次 ruid
            val ruidFromDb = databaseController.provideMeterLocalDataSource().getMeter(bluetoothDevice.name)?.ruid ?: ruid
            // Any clinic unit other than the mg/dL value maps to mmol/L.
            val unit = if (clinicConfig.unit == UnitType.mgdl.value) {
                BelmerixBleParameters.Unit.MG_DL
            } else {
                BelmerixBleParameters.Unit.MMOL_L
            }

            // The stored muid is passed as both of the first two ids, and syncing is limited
            // rather than full, with a start point given by ruidFromDb.
            val builder = BelmerixBleParameters.Builder(muid.toLong(), muid.toLong(), false, false, unit)
                    .setRuidFromDb(ruidFromDb)
                    .isSyncAll(false)
            // Only full-security meters receive the patient's before-meal and after-meal target
            // range.
            if (meterLevel == SecurityLevel.FULL_SECURITY) {
                builder.setTargetRange(currentTask.currentPatient.acLow, currentTask.currentPatient.acHigh, currentTask.currentPatient.pcLow, currentTask.currentPatient.pcHigh)
            }
            this.view.showCollectingView()
            belmerixBleParameters = builder.build()

        } else {
            changeCollectBLEStep(CollectBLEStep.Pairing)
            meterEntity?.puid = currentTask.currentPatient.serverID
            // A meterUid of 0 falls back to uid; for example, meterUid 0 with uid 57 stores muid
            // 57.
            if (this.belmerixBleParameters.meterUid.toInt() == 0) {
                meterEntity?.muid = belmerixBleParameters.uid.toInt()
            } else {
                meterEntity?.muid = belmerixBleParameters.meterUid.toInt()
            }
        }

        onAppendBleLog("connectDevice：${bluetoothDevice.name} \nUid：${belmerixBleParameters.uid} \nRuid：${belmerixBleParameters.ruidFromDb} \nMuid：${belmerixBleParameters.meterUid} \nSecurityLevel：${meterLevel?.name ?: "null"}")

        // The parameters have to be handed to the manager before connect, because the connection
        // uses them.
        belmerixBleManager.setBleParameters(this.belmerixBleParameters)
        belmerixBleManager.connect(bluetoothDevice)
    }

    /**
     * Returns the larger of the two RUIDs; for example, a meter RUID of 10 and a last result RUID
     * of "12" give 12.
     */
    private fun checkShouldUseLastUID(meterEntity: MeterEntity, lastResult: ResultEntity): Int {
        return if (meterEntity.ruid >= lastResult.ruid.toInt()) meterEntity.ruid else lastResult.ruid.toInt()
    }

    /**
     * Used after a successful bind so that the server edit never sends an empty brand.
     */
    private fun checkWhetherAddDefaultBrandName() {
        val brandName = this.meterEntity?.brandModel
        if (brandName.isNullOrEmpty()) {
            this.meterEntity?.brandModel = "N/A"
        }
    }

    /**
     * Only full-security meters have their count verified; other levels stop the broadcast at once
     * without changing the step. The check expects the meter RUID to equal the DB RUID plus the
     * records added. For example, 40 + 5 = 45 leads to Done. A meter RUID of 43 instead discards
     * the collected list and asks the view to parse again once, and a second mismatch still ends
     * in Done.
     */
    private fun checkRecordCount() {
        if (this.meterLevel != SecurityLevel.FULL_SECURITY) {
            view.stopBLEBroadcast()
            return
        }

        logD("Check Record Count")

        if (this.currentPairingDevice != null) {


            // 再去 db 查一次 ruid
            val lastRuid = databaseController.provideMeterLocalDataSource().getMeter(currentPairingDevice!!.name)?.ruid
            logD("lastRuid: $lastRuid, ruidFromMeter: $ruidFromMeter, isRetry:$isRetry")
            if (ruidFromMeter != addedResultCount + (lastRuid ?: 0) && !isRetry) {
                addedResultCount = 0
                resultEntityList.clear()
                this.isRetry = true
                view.bleRetryParse()
                return
            }
            changeCollectBLEStep(CollectBLEStep.Done)
            view.stopBLEBroadcast()
        }
    }

    /**
     * A record the parser rejects with InvalidObjectException is dropped without notice. A record
     * that parses is counted and kept for the summary even when its errCode of 3 keeps it out of
     * the database.
     */
    private fun saveFullRecordToDB(fullSecurityRecord: FullSecurityRecord) {
        logD("saveFullRecordToDB")
        onAppendBleLog("saveFullRecordToDB")

        val saveEntity: ResultEntity
        try {
            saveEntity = FullResultEntityParser(this.belmerixBleParameters,
                    fullSecurityRecord,
                    ruidFromMeter,
                    RegularDailySchedule(currentTask.currentPatient.regularDailySchedule),
                    databaseController,
                    currentTask.currentPatient).parser()
        } catch (e: InvalidObjectException) {
            e.printStackTrace()
            return
        }

        this.addedResultCount++
        saveEntity.patientUID = currentTask.currentPatient.serverID
        saveEntity.testName = currentTask.currentPatient.name
        saveEntity.updateStatus = 0
        addResultShareData(saveEntity)

        resultEntityList?.add(saveEntity)

        if (saveEntity.errCode != 3) {
            databaseController.provideResultLocalDataSource().insertMeasureResult(saveEntity)
        } else {
            logD("Error Code = ${saveEntity.errCode}")
        }
    }

    /**
     * The parser may return null, and such a record is skipped. Accepted records are marked
     * through status rather than updateStatus, and each one sets the repository flag asking for a
     * duplicate-result check.
     */
    private fun saveSoftRecordToDB(softSecurityRecord: SoftSecurityRecord) {
        logD("saveSoftRecordToDB")
        onAppendBleLog("saveSoftRecordToDB")

        val saveEntity: ResultEntity?
        try {
            logD(currentTask.currentPatient.toString())
            saveEntity = SoftResultEntityParser(this.belmerixBleParameters,
                    softSecurityRecord,
                    ruidFromMeter,
                    RegularDailySchedule(currentTask.currentPatient.regularDailySchedule),
                    databaseController,
                    currentTask.currentPatient).parser()
        } catch (e: InvalidObjectException) {
            e.printStackTrace()
            return
        }

        if (saveEntity != null) {
            saveEntity.patientUID = currentTask.currentPatient.serverID
            saveEntity.testName = currentTask.currentPatient.name
            saveEntity.status = "0"
            addResultShareData(saveEntity)
            resultEntityList.add(saveEntity)
            if (saveEntity.errCode != 3) {
                databaseController.provideResultLocalDataSource().insertMeasureResult(saveEntity)
            } else {
                logD("Error Code = ${saveEntity.errCode}")
            }
            configRepository.setNeedCheckDuplicatePatientResult(true) {
                logD("已收到SoftRecord需確認是否重複")
            }
        }
    }

    /**
     * Duplicates are detected by the record key, and only new keys are inserted. Every parsed
     * record, duplicate or not, still goes into resultEntityList and so counts in the summary.
     */
    private fun saveNoneRecordToDB(noneSecurityRecord: NoneSecurityRecord) {
        logD("saveNoneRecordToDB")
        onAppendBleLog("saveNoneRecordToDB")
        val saveEntity: ResultEntity?
        try {
            val regularDailySchedule = RegularDailySchedule(currentTask.currentPatient.regularDailySchedule)
            saveEntity = NoneResultEntityParser(this.belmerixBleParameters, noneSecurityRecord, regularDailySchedule, currentTask.currentPatient).parser()
            logE("最後時間 $lastTestDate")
        } catch (e: InvalidObjectException) {
            e.printStackTrace()
            return
        }

        if (saveEntity != null) {
            saveEntity.patientUID = currentTask.currentPatient.serverID
            saveEntity.testName = currentTask.currentPatient.name
            saveEntity.updateStatus = 0
            addResultShareData(saveEntity)
            resultEntityList.add(saveEntity)

            //檢查是否已經存在
            if (!databaseController.provideResultLocalDataSource().isRecordHadExist(saveEntity.key)) {
                databaseController.provideResultLocalDataSource().insertMeasureResult(saveEntity)
            } else {
                logD(TAG, "noneSecurityRecord is Exist!")
            }
        }
    }

    /**
     * The result is only logged: a success reports the number uploaded when it is above zero, an
     * error logs its message, and the view is not updated.
     */
    private fun uploadResult() {
        uploadResultByCheckDuplicate(UploadResultByCheckDuplicateUseCaseParameters(clinicConfig.code, currentTask.currentPatient.serverID, currentTask.currentPatient.name)) {
            when (it) {
                is Result.Success -> {
                    if (it.value > 0) {
                        logD("已成功上傳 ${it.value} 筆 量測資料")
                    }
                }
                is Result.Error -> logE(it.exception.message.toString())
                else -> {}
            }
        }
    }

    /**
     * Overwrites coordinates only when GPS has a best fix; otherwise lat and lon keep whatever the
     * parser set.
     */
    private fun addResultShareData(resultEntity: ResultEntity) {
        if (gpsLocation.currentBestLocation != null) {
            resultEntity.lon = gpsLocation.currentBestLocation.longitude
            resultEntity.lat = gpsLocation.currentBestLocation.latitude
        }
    }

    /**
     * Only exactly 100 ends the sync display; any lower value, including truncated values such as
     * 99.9, just updates the animation.
     */
    private fun checkIsCanShowResult(percent: Int) {
        logE("Sync percent: $percent%")
        if (percent != 100) {
            view.showCollectingAnimatorView(percent)
        } else {
            logE("Prepare for queryAllResult")
            queryAllResult()
            logE("Done queryAllResult")
        }
    }

    /**
     * A record can count as both high and low, because the two checks are independent. Percentages
     * are rounded; for example, 1 low out of 3 gives 33.33, shown as "33". Sorting compares
     * measureTime strings, and in the yyyy-MM-dd HH:mm:ss layout their lexical order matches time
     * order.
     */
    private fun queryAllResult() {
        checkIsFirstTimeSync()
        var lowCount = 0
        var highCount = 0
        for (i in resultEntityList) {
            if (GlucoseGoalHelper.isHyperGlucose(i)) {
                highCount += 1
            }
            if (GlucoseGoalHelper.isHypoGlucose(i)) {
                lowCount += 1
            }
        }

        val amount = resultEntityList.size
        if (amount > 0) {
            onAppendBleLog("prepare to show Collect Result...")

            val resultPercentageOfLow = Math.round(lowCount / amount.toFloat() * 100.0).toString()
            val resultPercentageOfHigh = Math.round(highCount / amount.toFloat() * 100.0).toString()

            val sortList = resultEntityList.sortedWith(Comparator { o1, o2 -> compareValues(o1.measureTime, o2.measureTime) })

            val firstMeasureTime = DateFormatUtils.getCustomDateFormat(sortList[0].measureTime, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd")
            val lastMeasureTime = DateFormatUtils.getCustomDateFormat(sortList[amount - 1].measureTime, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd")

            // The span is counted at day granularity between the first and last reading dates.
            val days = DateFormatUtils.getDiffDays(firstMeasureTime, lastMeasureTime, "yyyy/MM/dd")

            view.showResult(amount, days, firstMeasureTime, lastMeasureTime, lowCount, resultPercentageOfLow, highCount, resultPercentageOfHigh)

            // The abnormal dialog and the upload follow the summary, and both happen only when new
            // records were collected.
            checkAbnormalTime(sortList)

            uploadResult()
        } else { // 沒有找到任何新的資料
            logD("Current MeterSn ${meterEntity?.sn}")
            logD("Current Meter Security: ${meterLevel?.name}")
            onAppendBleLog("NoNewRecord，Current MeterSn ${meterEntity?.sn} \nCurrent Meter Security: ${meterLevel?.name}")

            // With nothing new, the newest valid reading already stored for this patient and meter
            // is used instead; if there is none, the no-data view is shown.
            lastTestDate = getLastTestDate()

            if (lastTestDate == null) {
                view.showNoDataResult()
                onAppendBleLog("showNoDataResult")
                return
            }
            val tempTestDate = DateFormatUtils.getCustomDateFormat(lastTestDate!!, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm")

            val todayDate = DateFormatUtils.getCurrentDate("yyyy/MM/dd HH:mm")

            val day = DateFormatUtils.getDiffDays(tempTestDate, todayDate, "yyyy/MM/dd HH:mm")

            val isToday : Boolean
            // With the Taiwan language setting the stored timestamp is checked, and otherwise its
            // minute-precision conversion is checked; both describe the same moment in different
            // layouts.
            isToday = if(StringUtils.isLanguageIsTw()){
                DateFormatUtils.isToday(lastTestDate, "yyyy-MM-dd HH:mm:ss")
            }else {
                DateFormatUtils.isToday(tempTestDate, "yyyy/MM/dd HH:mm")
            }

            val lastMeasureTime = DateFormatUtils.getCustomDateFormat(tempTestDate, "yyyy/MM/dd HH:mm", "yyyy/MM/dd HH:mm")

            view.showNoNewDataResult(day, lastMeasureTime, isToday)
        }
    }

    /**
     * Returns null when there is no current meter or no stored record. The third argument limits
     * the search according to whether the meter is full-security.
     */
    private fun getLastTestDate(): String? {
        meterEntity?.apply {
            val lastRecord = databaseController.provideResultLocalDataSource()
                    .getNewestLegalRecord(currentTask.currentPatient.serverID,
                            sn,
                            meterLevel == SecurityLevel.FULL_SECURITY)
            logD("在 DB 的最後有效量測時間 : ${lastRecord?.measureTime}")
            onAppendBleLog("在 DB 的最後有效量測時間 : ${lastRecord?.measureTime}")
            return lastRecord?.measureTime
        }
        return null
    }

    /**
     * The list passed in is already sorted by time, so the first and last entries with errCode 2
     * give the date range for the dialog.
     */
    private fun checkAbnormalTime(orderList: List<ResultEntity>) {
        val abnormalList = orderList.filter { it.errCode == 2 }
        if (abnormalList.isEmpty()) return

        logD("checkAbnormalTime has abnormal data")
        onAppendBleLog("checkAbnormalTime has abnormal data")

        val firstMeasureTime = DateFormatUtils.getCustomDateFormat(abnormalList[0].measureTime, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd")
        val lastMeasureTime = DateFormatUtils.getCustomDateFormat(abnormalList[abnormalList.size - 1].measureTime, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd")

        view.showAbnormalDialog(abnormalList.count(), firstMeasureTime, lastMeasureTime)
    }

    /**
     * The firmware value is only kept on the entity until editMeterInfo sends it to the server.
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
     * Falls back to a fixed default brand and always copies the result onto the current meter
     * entity.
     */
    private fun setBrandName() {
        if (brandName.isNullOrEmpty()) {
            brandName = "Rightest"
        }
        meterEntity?.brandModel = brandName
    }

    /**
     * Sends the meter's serial, firmware, model and brand to the server for the current patient;
     * it does nothing when no meter entity exists.
     */
    private fun editMeterInfo() {
        meterEntity?.apply {
            networkController.meterEdit(clinicConfig.code, currentTask.currentPatient.serverID, this.sn, this.firmware_version, this.model, this.brandModel)
        }
    }

    /**
     * When online, the server's answer comes back later as a NetworkEvent that continues the flow.
     * When offline, collection starts at once with the local meter data.
     */
    override fun checkToConnectMeter(meter: String) {
        this.isCheckToConnectMeter = true
        // check Server status
        if (networkInfoHelper.isOnline) {
            currentMeter = meter
            networkController.meterStatus(clinicConfig.code, currentTask.currentPatient.serverID, meter)
        } else {
            didPress(collectDeviceName = meter)
        }
    }

    /**
     * Runs on the main thread. On a status success, the server's RUID and MUID overwrite the local
     * meter, with 0 when an extra is missing, before the DB update callback resumes collection on
     * the main executor. A meter not found locally is collected right away by name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveNetworkEvent(networkEvent: NetworkEvent) {
        val action = networkEvent.action
        val intent = networkEvent.intent
        if (action != null) {
            when (action) {
                "com.belmerix.network.meter_status_success" -> {
                    val meter = databaseController.provideMeterLocalDataSource().getMeter(currentMeter)
                    if (meter != null) {
                        if (intent != null) meter.ruid = intent.getIntExtra("meter_ruid", 0)
                        if (intent != null) meter.muid = intent.getIntExtra("meter_muid", 0)
                        val warrantyTime = intent?.getStringExtra("meter_warranty")
                        if (warrantyTime != null) meter.warranty_time = warrantyTime
                    }
                    if (meter != null) {
                        databaseController.provideMeterLocalDataSource().updateMeter(arrayOf(meter)) {
                            appExecutors.main.execute {
                                didPress(collectDeviceName = meter.sn)
                            }
                        }
                    } else {
                        didPress(collectDeviceName = currentMeter)
                    }
                }
                "com.belmerix.network.check_server_status_wrong" -> {
                    val errMsg = intent?.getStringExtra("errMsg")
                    if (errMsg != null) {
                        view.showAlertMessage(errMsg)
                    } else {
                        view.showAlertMessage(resourceService.getString(com.belmerix.pmd.R.string.cannot_paired))
                    }
                }
                "com.belmerix.network.meter_status_fail" -> {
                    didPress(collectDeviceName = currentMeter)
                }
                "com.belmerix.network.meter_bind_patient_success" -> {
                    // After the server binds the meter, a default brand is filled in and the meter
                    // details are pushed.
                    checkWhetherAddDefaultBrandName()
                    if (meterEntity != null) editMeterInfo()
                }
                "com.belmerix.network.meter_bind_patient_fail" -> {
                }
            }
        }
    }

    /**
     * Runs on the main thread; each action string updates shared state or advances the step, and
     * unknown actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveBLEEvent(bleEvent: BLEEvent) {
        val action = bleEvent.action
        val intent = bleEvent.intent
        if (action != null) {
            when (action) {
                "com.belmerix.android.ble.get_firmware_version" -> {
                    val firmwareVersion = intent.getStringExtra("firmware_version")
                    if (firmwareVersion != null) {
                        checkEditFirmWare(firmwareVersion)
                    }
                }
                "com.belmerix.android.ble.ble_bonding" -> {
                    val device = intent.getParcelableExtra<BluetoothDevice>("bluetooth_device")
                    // The press-main-key prompt appears only while pairing, not during a collect.
                    if (currentCollectBLEStep != CollectBLEStep.SearchCollect && device != null) view.showPressMainKeyView(device.name)
                }
                "com.belmerix.android.ble.connecting" -> {
                    queryMeterList()
                }
                "com.belmerix.android.ble.disconnected" -> {
                    // An error flag or a disconnect during Pairing or SearchCollect resets to
                    // StartSearch and removes the bond, ignoring any exception it throws.
                    // Otherwise, a pairing connection goes on to show the paired-meter view.
                    val hasError = intent.getBooleanExtra("has_error_in_pair", false)
                    this.currentPairingDevice = intent.getParcelableExtra<BluetoothDevice>("bluetooth_device")
                    if (hasError || currentCollectBLEStep == CollectBLEStep.Pairing || currentCollectBLEStep == CollectBLEStep.SearchCollect) {
                        // restart status
                        this.changeCollectBLEStep(CollectBLEStep.StartSearch)
                        view.showBLEErrorDialog(resourceService.getString(com.belmerix.pmd.R.string.blue_connection_failed))

                        if (this.currentPairingDevice != null) {
                            try {
                                belmerixBleManager.removeBond(this.currentPairingDevice)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        return
                    }

                    if (belmerixBleParameters.isPair) {
                        checkHavePairedMeter()
                    }
                }
                "com.belmerix.android.ble.get_error_code" -> {
                    // Only error code 133 is acted on; any other code is ignored.
                    val errorCode = intent.getIntExtra("error_code", 0)
                    if (errorCode == 133) {
                        changeCollectBLEStep(CollectBLEStep.StartSearch)
                        view.showBLEErrorDialog(resourceService.getString(com.belmerix.pmd.R.string.ble_error_133_content))
                    }
                }
                "com.belmerix.android.ble.get_brand_name" -> this.brandName = intent.getStringExtra("brand_name")
                "com.belmerix.android.ble.get_model_name" -> {
                    val modelName = intent.getStringExtra("model_name")
                    // The brand default is applied before the product name is derived, so the name
                    // never uses a missing brand.
                    setBrandName()
                    meterEntity?.model = modelName
                    meterEntity?.product_name = ProductNameHelper.getProductName(this.brandName, modelName)
                }
                "com.belmerix.android.ble.get_glucose" -> {
                    // The record is routed to the saver for its security level; any other record
                    // type is ignored.
                    val recordEntity = intent.getParcelableExtra<BaseSecurityRecord>("glucose_value")
                    if (recordEntity is FullSecurityRecord) {
                        saveFullRecordToDB(recordEntity)
                    } else if (recordEntity is SoftSecurityRecord) {
                        saveSoftRecordToDB(recordEntity)
                    } else if (recordEntity is NoneSecurityRecord) {
                        saveNoneRecordToDB(recordEntity)
                    }
                }
                "com.belmerix.android.ble.get_ruid_and_total_from_meter" -> {
                    // These values feed the parsers and checkRecordCount; a missing extra leaves
                    // 0.
                    ruidFromMeter = intent.getIntExtra("ruid_from_meter", 0)
                    totalFromMeter = intent.getIntExtra("total_from_meter", 0)
                }
                "com.belmerix.android.ble.check_record_count" -> {
                    checkRecordCount()
                }
                "com.belmerix.android.ble.syncing" -> {
                    percent = intent.getDoubleExtra("percent", 0.0).toInt()
                    checkIsCanShowResult(percent)
                }
                "com.belmerix.android.ble.meter_sync_finish" -> {
                    // When pairing, the meter is stored and bound to the patient on the server,
                    // and isFirstBind stops queryAllResult from sending a second meter edit. A
                    // non-pairing sync finishes in Done.
                    currentCollectBLEStep = if (belmerixBleParameters.isPair) {
                        meterEntity?.let { meter ->
                            databaseController.provideMeterLocalDataSource().insertMeter(meter)
                            networkController.meterBindPatient(clinicConfig.code, currentTask.currentPatient.serverID, meter.sn)
                            this.isFirstBind.set(true)
                        }
                        CollectBLEStep.Paired
                    } else {
                        CollectBLEStep.Done
                    }

                    view.onStepChange(currentCollectBLEStep)
                    onAppendBleLog("CurrentBLEStep：${currentCollectBLEStep.name}")
                }
            }
        }
    }

    /**
     * Only StartSearch, PrepareSearchCollect and Done trigger actions in didPress; the other steps
     * are set and reported to the view.
     */
    enum class CollectBLEStep {
        StartSearch,
        PrepareSearchCollect,
        AddMeter,
        Pairing,
        Paired,
        SearchCollect,
        Done
    }
}
