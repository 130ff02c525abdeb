/*
 * Runs a manual glucose test entry. It loads the location, meter, strip and period lists with
 * their defaults, shows the operator and the patient, checks the typed value and the choices, and
 * uploads one test record. It implements View by delegating to the view it is given, so calls such
 * as setTimeValue or showErrorDialog go straight to that view. Shared state is the four lists, the
 * four selected IDs (-1 means none chosen), the two formatted times, the order number and the
 * operator ID. loadManualInfoData fills the lists and then fetches the operator.
 */
package com.belmerix.pmd.ui.module.manual_test_result

import com.belmerix.bionimeutils.AppUtils
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.network.model.ManualTestsUploadRequestBody
import com.belmerix.network.model.Patient.PatientManualInfoRes
import com.belmerix.pmd.R
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.modles.ICurrentTask
import com.belmerix.pmd.data.repository.patient_manual_info.IPatientManualInfoRepository
import com.belmerix.pmd.data.type.UnitType
import com.belmerix.pmd.data.usecase.invoke
import com.belmerix.pmd.data.usecase.current_task.GetCurrentOperatorUseCase
import com.belmerix.pmd.data.usecase.patient_event.PatientManualInfoUseCase
import com.belmerix.pmd.resource.IResourceService
import com.belmerix.pmd.ui.module.manual_test_result.ManualTestResultActivity.ManualInfoData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The use cases supply the lists and the operator, the repository sends the upload, and
 * clinicConfig supplies the unit and the clinic code.
 */
class ManualTestResultPresenter(
    view: ManualTestResultContract.View,
    private val resourceService: IResourceService,
    private val getCurrentOperatorUseCase: GetCurrentOperatorUseCase,
    private val currentTask: ICurrentTask,
    private val clinicConfig: ClinicConfig,
    private val patientManualInfoUseCase: PatientManualInfoUseCase,
    private val patientManualInfoRepository: IPatientManualInfoRepository
) : ManualTestResultContract.Presenter,
    ManualTestResultContract.View by view {

    /**
     * Both fields hold the same instant as yyyyMMddHHmmss, this one in the device zone and the
     * next in UTC. Both stay empty until checkTimeIsTodayOrOtherDay runs.
     */
    private var uploadMeasureTime = ""                                          // 測試時間
    private var uploadUTCMeasureTime = ""                                       // 測試UTC時間
    /**
     * Both ends of each range are accepted: in mmol/L 0.1 and 55.5 pass and 55.6 fails; in mg/dL
     * only whole numbers from 1 to 999 pass.
     */
    private val MIN_MANUAL_MMOL = 0.1                                           // 馬上測試血糖值最小值 (mmol單位)
    private val MAX_MANUAL_MMOL = 55.5                                          // 馬上測試血糖值最大值 (mmol單位)
    private val MIN_MANUAL_MGDL = 1                                             // 馬上測試血糖值最小值 (mg/dl單位)
    private val MAX_MANUAL_MGDL = 999                                           // 馬上測試血糖值最大值 (mg/dl單位)

    /**
     * Each list keeps the order the server returns, which is also the order shown in the choice
     * dialogs.
     */
    private val locationList = ArrayList<ManualInfoData>()          // 站點資料列表
    private val meterList = ArrayList<ManualInfoData>()             // 測試儀器資料列表
    private val stripList = ArrayList<ManualInfoData>()             // 測試片子資料列表
    private val periodList = ArrayList<ManualInfoData>()            // 測量時段資料列表

    // 選擇的手動測試資料ID
    private var selectLocationDataID = -1
    private var selectMeterDataID = -1
    private var selectStripDataID = -1
    /**
     * The period gets no server default, so it stays -1 until the user picks one; -1 in any of
     * these IDs blocks the upload in checkCanBeDone.
     */
    private var selectPeriodDataID = -1

    private var orderNumber = ""                                                // 訂單編號
    /**
     * Filled from the current operator's serverID, or left empty when that is null; an empty value
     * makes checkManualListIsError report failure.
     */
    private var operatorID = ""                                                 // 護理師ID

    /**
     * Sorts each returned entry into a list by its dataType and drops entries of any other type.
     * Each location, meter or strip entry overwrites the selected ID with its defaultDataID, so
     * the last such entry sets the default. An empty result or an error shows the list error
     * without fetching the operator.
     */
    override fun loadManualInfoData() {
        patientManualInfoUseCase {
            when (it) {
                is Result.Success -> {
                    if (it.value.isNotEmpty()) {
                        for (manualInfo in it.value) {
                            when (manualInfo.dataType) {
                                PatientManualInfoRes.locationData -> {
                                    locationList.add(ManualInfoData(manualInfo.dataID, manualInfo.dataName))
                                    // 設定預設地點值
                                    selectLocationDataID = manualInfo.defaultDataID
                                }
                                PatientManualInfoRes.meterData -> {
                                    meterList.add(ManualInfoData(manualInfo.dataID, manualInfo.dataName))
                                    // 設定預設儀器值
                                    selectMeterDataID = manualInfo.defaultDataID
                                }
                                PatientManualInfoRes.stripData -> {
                                    stripList.add(ManualInfoData(manualInfo.dataID, manualInfo.dataName))
                                    // 設定預設測試片子值
                                    selectStripDataID = manualInfo.defaultDataID
                                }
                                PatientManualInfoRes.periodData -> {
                                    periodList.add(ManualInfoData(manualInfo.dataID, manualInfo.dataName))
                                }
                                else -> {}
                            }
                        }
                        // Runs only after every entry is sorted, so the lists and defaults are
                        // complete when the names are looked up.
                        loadOperatorData()
                    } else {
                        checkManualListIsError()
                    }
                }
                is Result.Error -> checkManualListIsError()
                else -> {}
            }
        }
    }

    override fun checkTimeIsTodayOrOtherDay(calendar: Calendar) {
        // One formatter is used twice, first in the device zone and then after switching to UTC,
        // so the order of these steps matters; at UTC+8, a local 14:30 appears as 06:30 in the UTC
        // string.
        val uploadDateTimeFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        uploadMeasureTime = uploadDateTimeFormat.format(calendar.time)
        uploadDateTimeFormat.timeZone = TimeZone.getTimeZone("UTC")
        uploadUTCMeasureTime = uploadDateTimeFormat.format(calendar.time)
        // The view gets the today label plus HH:mm when the time falls on the current day, and the
        // full yyyy/MM/dd HH:mm otherwise.
        setTimeValue(
            if (DateFormatUtils.isTodayByCalendar(calendar)) {
                // 今天的時間
                val todayTimeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                resourceService.getString(R.string.today) + " " + todayTimeFormat.format(calendar.time)
            } else {
                // 所有天數 除今天之外的時間
                val otherDayTiemFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
                otherDayTiemFormat.format(calendar.time)
            }
        )
    }

    /**
     * Names are looked up before the operator request. The location lookup may also move
     * selectLocationDataID to the first entry when the default ID matches no entry.
     */
    private fun loadOperatorData() {
        val selectLocationDataName = getDataNameByDataID(selectLocationDataID, locationList, true)
        val selectTestPieceDataName = getDataNameByDataID(selectStripDataID, stripList, false)
        val selectMeasuringInstrumentDataName = getDataNameByDataID(selectMeterDataID, meterList, false)
        // 讀取護理師資訊
        getCurrentOperatorUseCase {
            when (it) {
                is Result.Success -> {
                    // A null name is shown as empty text. A null serverID leaves operatorID empty,
                    // and the check below then reports it.
                    val operatorName = it.value.name ?: ""
                    operatorID = it.value.serverID ?: ""
                    setManualTestValue(
                        operatorName,
                        selectLocationDataName,
                        selectTestPieceDataName,
                        selectMeasuringInstrumentDataName
                    )
                    // Runs after a success too, because one data type may have no entries even
                    // though the overall result was not empty.
                    checkManualListIsError()
                }
                is Result.Error -> {
                    // Unless an earlier call set operatorID, it is still empty here, so the check
                    // that follows shows the list error.
                    showErrorToast(it.exception.message.toString())
                    checkManualListIsError()
                }
                else -> {}
            }
        }
    }

    // 檢查手動測試列表
    private fun checkManualListIsError() {
        // Each `or` operand is evaluated; any empty list or a missing operator ID leads to the one
        // list error call.
        if (locationList.isEmpty() or meterList.isEmpty() or
            stripList.isEmpty() or periodList.isEmpty() or operatorID.isEmpty()
        ) {
            showManualInfoListError()
        }
    }

    override fun loadPatientInfo() {
        setPatientName(currentTask.currentPatient.name)
    }

    /**
     * Only mmol/L needs a change in the view; any other unit value leaves the view as it is.
     */
    override fun checkUnitType() {
        if (isUnitTypeIsMMol()) {
            setMMolType()
        }
    }

    /**
     * Gathers every problem instead of stopping at the first one, and uploads only when none is
     * found.
     */
    override fun checkCanBeDone(text: String) {
        LogUtils.logD(this, "selectLocationDataID $selectLocationDataID")
        LogUtils.logD(this, "selectMeterDataID $selectMeterDataID")
        LogUtils.logD(this, "selectPeriodDataID $selectPeriodDataID")
        LogUtils.logD(this, "selectStripDataID $selectStripDataID")
        // Each failed check adds a new line under this header. For example, a blank value with no
        // period chosen gives the header, then the unit error line, then the period error line.
        var errorMessage = resourceService.getString(R.string.please_check)
        var hasError = false
        // 血糖值有誤
        if (checkGlucoseValue(text)) {
            hasError = true
            errorMessage += if (isUnitTypeIsMMol()) {
                "\n" + resourceService.getString(R.string.manual_error_mmoL)
            } else {
                "\n" + resourceService.getString(R.string.manual_error_mgdL)
            }
        }

        // 站點有誤
        if (selectLocationDataID == -1) {
            hasError = true
            errorMessage += "\n" + resourceService.getString(R.string.execution_site_error)
        }

        // 儀器有誤
        if (selectMeterDataID == -1) {
            hasError = true
            errorMessage += "\n" + resourceService.getString(R.string.measuring_instrument_error)
        }

        // 時段有誤
        if (selectPeriodDataID == -1) {
            hasError = true
            errorMessage += "\n" + resourceService.getString(R.string.measurement_period_error)
        }

        // 測試片子有誤
        if (selectStripDataID == -1) {
            hasError = true
            errorMessage += "\n" + resourceService.getString(R.string.test_piece_error)
        }

        if (hasError) {
            // 顯示錯誤Dialog
            showErrorDialog(errorMessage)
        } else {
            // 上傳測試資料
            uploadManualInfo(text)
        }
    }

    private fun uploadManualInfo(glucoseValue: String) {
        // Loading is shown before the request is built and stays up until the view handles success
        // or failure.
        showUploadLoading()
        // The IDs are sent as strings, and none is -1 here because checkCanBeDone rejects that
        // case first.
        val requestBody = ManualTestsUploadRequestBody().apply {
            operatorId = this@ManualTestResultPresenter.operatorID
            meterId = selectMeterDataID.toString()
            // The value is always sent as whole mg/dL: an mmol/L entry goes through
            // AppUtils.getMgdLInt, and a mg/dL entry is parsed directly. Neither parse can fail,
            // because checkGlucoseValue already accepted the text.
            testValue = if (isUnitTypeIsMMol()) {
                AppUtils.getMgdLInt(glucoseValue.toFloat())
            } else {
                glucoseValue.toInt()
            }
            testDate = uploadMeasureTime
            testUtcDate = uploadUTCMeasureTime
            // The device time zone ID is sent with the local time and the UTC time.
            timezone = TimeZone.getDefault().id // Asia/Taipei, Europe/London
            testPeriodId = selectPeriodDataID.toString()
            // Stays empty unless setOrderNumberValue was called.
            dispatchNo = orderNumber
            stripId = selectStripDataID.toString()
            locationId = selectLocationDataID.toString()
        }
        // Sent for the clinic code and the current patient's server ID. Success and failure only
        // notify the view, and no presenter state is reset.
        patientManualInfoRepository.patientManualInfoUpload(
            clinicConfig.code,
            currentTask.currentPatient.serverID,
            requestBody
        ) {
            when (it) {
                is Result.Success -> {
                    uploadSuccess()
                }
                is Result.Error -> showUploadFailedToast(it.exception.message.toString())
                else -> {}
            }
        }
    }

    // 判斷血糖值是否有誤
    private fun checkGlucoseValue(value: String) = if (isUnitTypeIsMMol()) {
        // Returns true when the value is invalid: blank text, text that does not parse, or a
        // number outside the range. In mmol/L "5.6" passes; in mg/dL "100" passes but "100.5"
        // fails, because it must parse as an Int.
        if (value.isNotBlank()) {
            val result = value.toFloatOrNull()
            result == null || result < MIN_MANUAL_MMOL || result > MAX_MANUAL_MMOL
        } else {
            true
        }
    } else {
        if (value.isNotBlank()) {
            val result = value.toIntOrNull()
            result == null || result < MIN_MANUAL_MGDL || result > MAX_MANUAL_MGDL
        } else {
            true
        }
    }

    /**
     * position is only passed on to the dialog. ManualTest values other than these three cases do
     * nothing here.
     */
    override fun selectManualTest(manualTest: ManualTestResultActivity.ManualTest, position: Int) {
        when (manualTest) {
            ManualTestResultActivity.ManualTest.ExecutionSite -> showChoiceDialog(
                ManualTestResultActivity.ManualTest.ExecutionSite,
                getDataNameCharSequenceList(locationList),
                position
            )
            ManualTestResultActivity.ManualTest.TestPiece -> showChoiceDialog(
                ManualTestResultActivity.ManualTest.TestPiece,
                getDataNameCharSequenceList(stripList),
                position
            )
            ManualTestResultActivity.ManualTest.MeasuringInstrument ->
                showChoiceDialog(
                    ManualTestResultActivity.ManualTest.MeasuringInstrument,
                    getDataNameCharSequenceList(meterList),
                    position
                )
            else -> {}
        }
    }

    override fun selectMeasurementPeriod() {
        // The dialog lists the period names in periodList order; the chosen name comes back
        // through setSelectPeriodDataID.
        showMeasurementPeriodDialog(getDataNameCharSequenceList(periodList))
    }

    override fun setSelectManualTestDataID(
        manualTest: ManualTestResultActivity.ManualTest,
        text: String
    ) {
        // Maps the chosen display name back to its ID; a name that is not in the list sets -1,
        // which checkCanBeDone then reports.
        when (manualTest) {
            ManualTestResultActivity.ManualTest.ExecutionSite ->
                selectLocationDataID = getDataIDByDataName(text, locationList)
            ManualTestResultActivity.ManualTest.TestPiece ->
                selectStripDataID = getDataIDByDataName(text, stripList)
            ManualTestResultActivity.ManualTest.MeasuringInstrument ->
                selectMeterDataID = getDataIDByDataName(text, meterList)
            else -> {}
        }
    }

    override fun setSelectPeriodDataID(text: String) {
        // A name that matches no period sets -1, so the upload stays blocked.
        selectPeriodDataID = getDataIDByDataName(text, periodList)
    }

    override fun setOrderNumberValue(text: String) {
        orderNumber = text
    }

    // 判斷顯示血糖單位是否為mmol/L
    private fun isUnitTypeIsMMol() = clinicConfig.unit == UnitType.mmol.value

    // 取得指定的資料名稱
    private fun getDataNameByDataID(
        dataID: Int,
        dataList: List<ManualInfoData>,
        isLocation: Boolean
    ): String {
        // When several entries share the ID, the last match wins; an empty list returns "" and
        // changes nothing.
        var dataName = ""
        if (dataList.isNotEmpty()) {
            for (obj in dataList) {
                if (obj.dataID == dataID) {
                    dataName = obj.dataName
                }
            }

            // 當前站點沒預設值，設定第一個資料站點
            if (isLocation && dataName.isEmpty()) {
                dataName = dataList[0].dataName
                selectLocationDataID = dataList[0].dataID
                LogUtils.logD(
                    this,
                    "沒預設站點,設定第一個資料站點 dataName-> $dataName  dataID -> $selectLocationDataID"
                )
            }
        }
        return dataName
    }

    // 取得資料名稱列表
    private fun getDataNameCharSequenceList(dataList: List<ManualInfoData>): List<CharSequence> {
        val charSequenceList = ArrayList<CharSequence>()
        // The names keep the list order, so a dialog position matches the index in the source
        // list.
        for (obj in dataList) {
            charSequenceList.add(obj.dataName)
        }
        return charSequenceList
    }

    // 取得指定的資料ID
    private fun getDataIDByDataName(
        dataName: String,
        dataList: List<ManualInfoData>
    ): Int {
        // Names must match exactly; with duplicate names the last entry's ID wins, and no match
        // gives -1.
        var dataID = -1
        for (obj in dataList) {
            if (obj.dataName == dataName) {
                dataID = obj.dataID
            }
        }
        return dataID
    }
}
