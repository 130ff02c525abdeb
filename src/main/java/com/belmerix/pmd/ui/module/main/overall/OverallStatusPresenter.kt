/*
 * Builds the overall-status screen for the current patient. It produces the title header (age,
 * type, care-area duration, reading count and target ranges), the HbA1c cards and a per-day
 * readings list, then hands them to the view. Data comes from the result and meter repositories,
 * the patient record held in CurrentTask, and the network controller. Work done on the disk-IO
 * executor posts its results back to the main executor before it touches the view. EventBus
 * registration follows onResume, onPause and onHiddenChanged, and database insert events rebuild
 * both the content and the title. Log zipping, export and upload run as work objects on disk-IO
 * and report their outcome to the view.
 */
package com.belmerix.pmd.ui.module.main.overall

import com.belmerix.bionimedatabase.data.model.MeterEntity
import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimedatabase.data.type.TestType
import com.belmerix.bionimedatabase.event.DBEvent
import com.belmerix.bionimedatabase.event.action.DatabaseAction
import com.belmerix.bionimeutils.AppUtils
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.Logger
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutils.excutor.IAppExecutors
import com.belmerix.bionimeutilsandroid.IDatabaseFileHelper
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.bionimeutilsandroid.extension.registerEventBus
import com.belmerix.bionimeutilsandroid.extension.unregisterEventBus
import com.belmerix.bionimeutilsandroid.vo.type.UploadLoggerState
import com.belmerix.bionimeutilsandroid.vo.type.WorkResult
import com.belmerix.network.NetworkController
import com.belmerix.network.event.NetworkEvent
import com.belmerix.network.event.OverallNetworkEvent
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.modles.OverallReadingsItem
import com.belmerix.pmd.data.modles.overall.HbA1cCompareState
import com.belmerix.pmd.data.modles.overall.HbA1cData
import com.belmerix.pmd.data.modles.overall.OverallReadingsPageData
import com.belmerix.pmd.data.modles.overall.OverallStatusPageData
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.meter.IMeterRepository
import com.belmerix.pmd.data.repository.result.IResultRepository
import com.belmerix.pmd.data.type.PatientSearchType
import com.belmerix.pmd.data.type.UnitType
import com.belmerix.pmd.data.usecase.overall.LoadPatientInfoParameters
import com.belmerix.pmd.data.usecase.overall.LoadPatientInfoUseCase
import com.belmerix.pmd.helper.HbA1CHelper
import com.belmerix.pmd.resource.IResourceService
import com.belmerix.pmd.ui.adapter.TitlePatientInfoData
import com.belmerix.pmd.ui.adapter.TitlePatientTargetRangeData
import com.belmerix.pmd.worker.SlackUploadFileWork
import com.belmerix.pmd.worker.ZipLogFileWork
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the presenter contract and delegates database-file-helper and resource calls to the
 * injected helper and resourceService. Because of that delegation, the presenter passes itself as
 * this to ZipLogFileWork.
 */
class OverallStatusPresenter(private val overallView: OverallStatusContract.View,
                             private val resultRepository: IResultRepository,
                             private val meterRepository: IMeterRepository,
                             private val currentTask: CurrentTask,
                             private val networkController: NetworkController,
                             private val configRepository: IConfigRepository,
                             private val loadPatientInfoUseCase: LoadPatientInfoUseCase,
                             private val appExecutors: IAppExecutors,
                             helper: IDatabaseFileHelper,
                             resourceService: IResourceService)
    : OverallStatusContract.Presenter,
    IDatabaseFileHelper by helper, IResourceService by resourceService {

    /**
     * Both configuration objects are read once, when the presenter is constructed. Later reads go
     * to those same objects, not back to configRepository.
     */
    private val clinicConfig = configRepository.clinicConfiguration
    private val careAreaConfig = configRepository.careAreaConfiguration
    private var queryDay = ""
    /**
     * Sets the length of the query window in days, for both the statistics query and the per-day
     * readings list. It stays 7 until initData replaces it.
     */
    private var queryDayInt = 7

    /**
     * Recomputed on every read. Each read queries the repository synchronously for results newer
     * than 90 days before now and passes them to HbA1CHelper, so it should only be read off the
     * main thread, as generateOverallData does.
     */
    private val hbA1C: Float
        get() {
            val serverID = currentTask.currentPatient.serverID
            val strEndDate = DateFormatUtils.getPastDateStringByDay(90, "yyyy-MM-dd HH:mm:ss")

            val dataList = resultRepository.getMeasureResultsByDayBar(serverID, strEndDate)

            return HbA1CHelper.getHbA1C(dataList)
        }

    /**
     * Registers for events before building the header, so a database insert that lands after this
     * point still refreshes the screen.
     */
    override fun onResume(careAreaId: Int) {
        registerEventBus()
        initTitleInfo(careAreaId)
    }

    override fun onPause() {
        unregisterEventBus()
    }

    /**
     * Hiding the fragment stops event delivery without waiting for onPause, and showing it again
     * resumes delivery.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            unregisterEventBus()
        } else {
            registerEventBus()
        }
    }

    override fun prepareToRegisterEventBus() {
        registerEventBus()
    }

    override fun getPatientMeasureData(careAreaId: Int) {
        AppExecutors.diskIO
        val clinicCode = clinicConfig.code
        val patientId = currentTask.currentPatient.serverID
        val name = currentTask.currentPatient.name
        // Refreshes the patient record asynchronously. Only the success branch has an effect: it
        // swaps in the new patient and rebuilds the header.
        loadPatientInfoUseCase.invoke(LoadPatientInfoParameters(clinicCode, patientId)) {
            if (it is Result.Success) {
                // update currentTask 的病人
                currentTask.currentPatient = it.value
                // The header is rebuilt on the main executor because the use-case callback may
                // arrive on another thread.
                AppExecutors.main.execute { initTitleInfo(careAreaId) }
            } else if (it is Result.Error) {

            }
        }
        // Starts the remote result fetch at once, in parallel with the patient refresh rather than
        // after it.
        networkController.provideResultRemoteDataSource().patientResultGet(clinicCode, patientId, name)
    }

    /**
     * Builds all header fields from currentTask.currentPatient and shows them in one showTitleInfo
     * call. Age is whole years, taken as the day difference divided by 365 with integer division,
     * so 3652 days gives 10.
     */
    override fun initTitleInfo(careAreaId: Int) {
        val currentPatient = currentTask.currentPatient

        // TargetRange
        val strWakeTargetRangeLow: String  // 起床的最低目標
        val strWakeTargetRangeHigh: String // 起床的最高目標
        val strBefMealTargetRangeLow: String
        val strBefMealTargetRangeHigh: String
        val strAftMealTargetRangeLow: String
        val strAftMealTargetRangeHigh: String

        // When the clinic unit is mmol, each target bound is formatted by AppUtils.getMmolString.
        // Otherwise the raw value is printed with toString.
        if (clinicConfig.unit == UnitType.mmol.value) {
            strWakeTargetRangeLow = AppUtils.getMmolString(currentPatient.acLow)
            strWakeTargetRangeHigh = AppUtils.getMmolString(currentPatient.acHigh)
            strBefMealTargetRangeLow = AppUtils.getMmolString(currentPatient.pcLow)
            strBefMealTargetRangeHigh = AppUtils.getMmolString(currentPatient.pcHigh)
            strAftMealTargetRangeLow = AppUtils.getMmolString(currentPatient.bedTimeLow)
            strAftMealTargetRangeHigh = AppUtils.getMmolString(currentPatient.bedTimeHigh)
        } else {
            strWakeTargetRangeLow = currentPatient.acLow.toString()
            strWakeTargetRangeHigh = currentPatient.acHigh.toString()
            strBefMealTargetRangeLow = currentPatient.pcLow.toString()
            strBefMealTargetRangeHigh = currentPatient.pcHigh.toString()
            strAftMealTargetRangeLow = currentPatient.bedTimeLow.toString()
            strAftMealTargetRangeHigh = currentPatient.bedTimeHigh.toString()
        }

        // age
        val intAge = DateFormatUtils.getDiffDays(currentPatient.birth
                , DateFormatUtils.getCurrentDate(), "yyyyMMdd") / 365

        // type
        var type = currentPatient.type
        // Type codes "1" to "6" map to their string resources. Any other code, including an empty
        // one, shows no_data.
        var strTypeString = ""
        when (type) {
            "1" -> strTypeString = getString(R.string.type_1st)
            "2" -> strTypeString = getString(R.string.type_2nd)
            "3" -> strTypeString = getString(R.string.type_3rd)
            "4" -> strTypeString = getString(R.string.type_4th)
            "5" -> strTypeString = getString(R.string.type_5th)
            "6" -> strTypeString = getString(R.string.type_6th)
            else -> strTypeString = getString(R.string.no_data)
        }

        // careDayDuration
        var intCareDayDuration = 0
        // joinCount
        var intJoinCount = 0
        // careAreaName
        var careAreaName = ""
        // Care-area details are filled in only when the patient has care areas and the search
        // option is CAREAREA. In every other case, duration and count stay 0 and careAreaName
        // stays empty.
        if (currentPatient.careArea.isNotEmpty() && careAreaConfig.patientSearchOption == PatientSearchType.CAREAREA.value) {
            // Matches on careId. When the patient has several entries with the same careId, the
            // first one wins.
            val optionalCareArea = currentPatient.careArea.firstOrNull { it.careId == careAreaId }
            if (optionalCareArea != null) {
                careAreaName = optionalCareArea.title
                // 加入日期
                val strJoinDate = optionalCareArea.joinDate
                // An empty join date leaves the duration and the count at 0 while still showing
                // the care-area title.
                if (strJoinDate.isNotEmpty()) {
                    // parse join date
                    val parseJoinDate = DateFormatUtils.getCustomDateFormat(strJoinDate, "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss")
                    // 照護期間
                    intCareDayDuration = DateFormatUtils.getDiffDays(parseJoinDate, DateFormatUtils.getCurrentDateTimeForPOCT2(), "yyyy-MM-dd HH:mm:ss")
                    // 治療數
                    if (clinicConfig.glucoseReportConfig && careAreaConfig.glucoseReportConfig) {
                        // The in-care count is used only when both the clinic and the care-area
                        // glucoseReportConfig flags are true. If either flag is off, the total
                        // count since the join date is used instead.
                        intJoinCount = resultRepository.getResultCountByJoinDateInCare(currentPatient.serverID, parseJoinDate)
                    } else {
                        intJoinCount = resultRepository.getResultCountByJoinDateTotal(currentPatient.serverID, parseJoinDate)
                    }
                }
            } else {
                // The patient is not in the requested care area, so the view is told to finish,
                // and the header is not shown.
                this.overallView.needFinish()
                return
            }
        }

        val patientInfoData = TitlePatientInfoData(intAge.toString()
                , strTypeString
                , intCareDayDuration.toString()
                , intJoinCount.toString())

        val patientTargetRangeData = TitlePatientTargetRangeData("$strWakeTargetRangeLow~$strWakeTargetRangeHigh"
                , "$strBefMealTargetRangeLow~$strBefMealTargetRangeHigh"
                , "$strAftMealTargetRangeLow~$strAftMealTargetRangeHigh")

        // The bedID slot shows the care-area name under the CAREAREA search option, which can be
        // empty. Otherwise it shows the patient's bed ID. Each target pair is joined with a tilde,
        // so a low of 70 and a high of 130 show as "70~130".
        overallView.showTitleInfo(patientName = currentPatient.name
                , patientAvatar = networkController.loadPatientAvatar(clinicConfig.code, currentPatient.serverID)
                , bedID = if (careAreaConfig.patientSearchOption == PatientSearchType.CAREAREA.value) careAreaName else currentPatient.bedID
                , account = currentPatient.account
                , titlePatientInfoData = patientInfoData
                , titlePatientTargetRangeData = patientTargetRangeData)
    }

    /**
     * Must run before the content is meaningful, because generateOverallData reads queryDayInt.
     */
    override fun initData(day: Int) {
        queryDayInt = day
        queryDay = DateFormatUtils.getPastDateStringByDay(day, "yyyy-MM-dd HH:mm:ss")

        //home content
        generateOverallData()
    }

    override fun checkExpireDate(filePath: String) {
        // Expiry checking is scoped by the current patient's uid.
        Logger.checkExpiredFile(filePath, currentTask.currentPatient.uid)
    }

    override fun prepareForUploadLogger(logDirectory: String) {
        // Zips the log directory in Upload mode. If the zip succeeds, the resulting file name is
        // passed on to uploadSlackFile.
        val work = ZipLogFileWork(UploadLoggerState.Upload,
                logDirectory,
                currentTask.currentPatient.uid.toString(),
                this,
                currentTask.currentPatient.name)
        // The result callback is attached before the work is queued on disk-IO, so it is already
        // set when doWork finishes. The callback hops to the main executor before it touches the
        // view. Results other than SUCCESS and FAILURE are ignored.
        work.setWorkResult {
            appExecutors.main.execute {
                when (it) {
                    WorkResult.SUCCESS -> {
                        uploadSlackFile(logDirectory, work.fileName)
                    }
                    WorkResult.FAILURE -> {
                        overallView.showZipFail("Zip failed!")
                    }
                    else -> {
                    }
                }
            }
        }
        // doWork runs on the disk-IO executor, not on the calling thread.
        appExecutors.diskIO.execute(work::doWork)
    }

    override fun prepareForExportLogger(logDirectory: String, backupDirectory: String) {
        // In Export mode, backupDirectory takes the argument slot where the upload path passes the
        // patient name.
        val work = ZipLogFileWork(UploadLoggerState.Export,
                logDirectory,
                currentTask.currentPatient.uid.toString(),
                this, backupDirectory)
        work.setWorkResult {
            appExecutors.main.execute {
                when (it) {
                    WorkResult.SUCCESS -> {
                        overallView.showZipSuccess("Export success!!")
                    }
                    WorkResult.FAILURE -> {
                        overallView.showZipFail("Export failed!")
                    }
                    else -> {
                    }
                }
            }
        }
        appExecutors.diskIO.execute(work::doWork)
    }

    override fun prepareForCheckMeterList() {
        // The meter-list request passes true as its last argument. receiveNetworkEvent reacts to
        // the meter_list_before_intent actions.
        networkController.meterList(clinicConfig.code, currentTask.currentPatient.serverID, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveOverallNetworkEvent(networkEvent: OverallNetworkEvent) {
        // Events with a null action return before deleteSticky, so they are not removed from the
        // sticky store here.
        if (networkEvent.action == null) {
            return
        }

        when (networkEvent.action) {
            "com.belmerix.network.patient_result_get_fail" -> {
            }
        }
        // Every event with a non-null action is removed from the sticky store once handled,
        // whatever its action.
        networkEvent.deleteSticky()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveNetworkEvent(networkEvent: NetworkEvent) {
        if (networkEvent.action == null) {
            return
        }

        // Success and failure both lead to checkHavePairedMeter, so navigation always follows the
        // locally stored meter list, even when the fetch fails.
        when (networkEvent.action) {
            "com.belmerix.network.meter_list_before_intent_success", "com.belmerix.network.meter_list_before_intent_fail" -> {
                LogUtils.logE(this, "goToCollectReadings")
                checkHavePairedMeter()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveDBActionEvent(dbEvent: DBEvent) {
        // Only insert actions trigger a rebuild. All other database actions are ignored.
        when (dbEvent.action) {
            DatabaseAction.INSERT_ALL_PATIENT_MEASURE_DATA,
            DatabaseAction.INSERT_PATIENT_MEASURE_DATA -> {
                generateOverallData()

                // Uses the care-area id from configRepository rather than the id passed to
                // onResume.
                initTitleInfo(configRepository.currentCareAreaId)
            }
        }
    }

    override fun selectTestType() {
        currentTask.currentTestType = TestType.TESTTYPE_PT
    }

    override fun checkHavePairedMeter() {
        val patientMeterList: Collection<MeterEntity>?
        patientMeterList = meterRepository.getPatientMeterList(currentTask.currentPatient.serverID)

        // A null or empty meter list sends the user to collect readings. Any stored meter sends
        // the user to meter info.
        if (patientMeterList == null || patientMeterList.isEmpty()) {
            // 尚未配對 Meter 裝置
            overallView.goToCollectReadings()
        } else {
            // 已經配對 meter 裝置
            overallView.goToMeterInfo()
        }
    }


    private fun uploadSlackFile(logDirectory: String, fileName: StringBuilder) {
        LogUtils.logE(this, "start uploadSlackFile")
        // fileName is the StringBuilder that ZipLogFileWork filled in, so this must run only after
        // the zip work has succeeded.
        val uploadFileWork = SlackUploadFileWork(logDirectory, currentTask.currentPatient.uid.toString()
                , currentTask.currentPatient.name, networkController, fileName)
        uploadFileWork.setWorkResult {
            appExecutors.main.execute {
                if (it == WorkResult.FAILURE) {
                    LogUtils.logE(this, "uploadSlackFile Fail")
                    overallView.showUploadFail("Upload file fail.")
                } else if (it == WorkResult.SUCCESS) {
                    overallView.showUploadSuccess("Upload file success.")
                }
            }
        }
        appExecutors.diskIO.execute(uploadFileWork::doWork)
    }

    private fun generateOverallData() {
        // The HbA1c cards are built on the calling thread, from the in-memory patient record only.
        val hbA1cData = generateHbA1cData()

        val serverID = currentTask.currentPatient.serverID
        // The readings window uses a date-only boundary queryDayInt days back, whereas the hbA1C
        // property uses a 90-day boundary that includes the time of day.
        val strEndDate = DateFormatUtils.getPastDateStringByDay(queryDayInt, "yyyy-MM-dd")
        // The results arrive in a callback. The page data is then built on disk-IO, because it
        // reads hbA1C (a synchronous query) and scans every result once per day.
        resultRepository.getMeasureResultsByDayBar(serverID, strEndDate) { resultData ->
            AppExecutors.diskIO.execute {
                // A positive HbA1c is shown with one decimal in the default locale, so 6.84
                // becomes "6.8". Zero or a negative value shows "--".
                val overallStatusPageData = OverallStatusPageData(
                        if (hbA1C > .0f) String.format(Locale.getDefault(), "%.1f", hbA1C) else "--",
                        hbA1cData.first,
                        hbA1cData.second,
                        OverallStatisticFactory.createOverallData(resultData))
                val overallReadingsPageData = generateOverallReadingsPageData(resultData)
                // Both pages are shown together, in one call on the main executor.
                AppExecutors.main.execute { overallView.showOverallContent(overallStatusPageData, overallReadingsPageData) }
            }
        }
    }

    private fun generateHbA1cData(): Pair<HbA1cData, HbA1cData> {
        val hba1c30 = HbA1cData()
        val hba1c90 = HbA1cData()
        val currentPatient = currentTask.currentPatient

        // Only list sizes 1 to 3 fill the cards. An empty list, or one with more than 3 entries,
        // returns two default HbA1cData objects. Each card is out of range when its value is above
        // the patient's hba1c target.
        when (currentPatient.latestHbA1c.size) {
            1 -> {
                val hba1c30Value = currentPatient.latestHbA1c[0].value.toFloat()
                hba1c30.value = String.format(Locale.getDefault(), "%.1f", hba1c30Value)
                hba1c30.outOfRange = hba1c30Value > currentPatient.hba1c
                hba1c30.date = currentPatient.latestHbA1c[0].effectiveDate
                hba1c30.compareCompareState = HbA1cCompareState.NONE
            }
            2 -> {
                val hba1c30Value = currentPatient.latestHbA1c[0].value.toFloat()
                hba1c30.value = String.format(Locale.getDefault(), "%.1f", hba1c30Value)
                hba1c30.outOfRange = hba1c30Value > currentPatient.hba1c
                hba1c30.date = currentPatient.latestHbA1c[0].effectiveDate
                val hba1c90Value = currentPatient.latestHbA1c[1].value.toFloat()
                // The first value is compared with the second using exact float equality. For
                // example, 7.2 against 6.8 gives HIGHER for the first card, and the second card
                // stays NONE when there are only two values.
                hba1c30.compareCompareState = when {
                    hba1c30Value > hba1c90Value -> HbA1cCompareState.HIGHER
                    hba1c30Value == hba1c90Value -> HbA1cCompareState.EQUAL
                    else -> HbA1cCompareState.LOWER
                }
                hba1c90.value = String.format(Locale.getDefault(), "%.1f", hba1c90Value)
                hba1c90.outOfRange = hba1c90Value > currentPatient.hba1c
                hba1c90.date = currentPatient.latestHbA1c[1].effectiveDate
                hba1c90.compareCompareState = HbA1cCompareState.NONE
            }
            3 -> {
                val hba1c30Value = currentPatient.latestHbA1c[0].value.toFloat()
                hba1c30.value = String.format(Locale.getDefault(), "%.1f", hba1c30Value)
                hba1c30.outOfRange = hba1c30Value > currentPatient.hba1c
                hba1c30.date = currentPatient.latestHbA1c[0].effectiveDate
                val hba1c90Value = currentPatient.latestHbA1c[1].value.toFloat()
                hba1c30.compareCompareState = when {
                    hba1c30Value > hba1c90Value -> HbA1cCompareState.HIGHER
                    hba1c30Value == hba1c90Value -> HbA1cCompareState.EQUAL
                    else -> HbA1cCompareState.LOWER
                }
                hba1c90.value = String.format(Locale.getDefault(), "%.1f", hba1c90Value)
                hba1c90.outOfRange = hba1c90Value > currentPatient.hba1c
                hba1c90.date = currentPatient.latestHbA1c[1].effectiveDate
                // With three values, the second card is compared with the third in the same way,
                // instead of staying NONE.
                val hba1c180Value = currentPatient.latestHbA1c[2].value.toFloat()
                hba1c90.compareCompareState = when {
                    hba1c90Value > hba1c180Value -> HbA1cCompareState.HIGHER
                    hba1c90Value == hba1c180Value -> HbA1cCompareState.EQUAL
                    else -> HbA1cCompareState.LOWER
                }
            }
        }

        return Pair(hba1c30, hba1c90)
    }

    private fun generateOverallReadingsPageData(resultEntities: List<ResultEntity>): OverallReadingsPageData {
        val listData = mutableListOf<OverallReadingsItem>()
        var endDate: Date
        val baseFormat: SimpleDateFormat

        // Both branches use the same pattern and differ only in locale. Chinese locales keep the
        // default locale, and every other locale uses English.
        if (Locale.getDefault().language == "zh") {
            baseFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        } else {
            baseFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        }
        // Parsing today's date string gives midnight today, so each day in the loop starts at
        // 00:00.
        endDate = baseFormat.parse(DateFormatUtils.getCurrentDate("yyyy-MM-dd"))

        val calendarEnd = Calendar.getInstance()
        // The lower bound keeps the current time of day. For example, at 15:00 on the 10th with a
        // 7-day window, the bound is 15:00 on the 3rd.
        calendarEnd.add(Calendar.DATE, -queryDayInt)

        val strEndDate = calendarEnd.time
        LogUtils.logD(this, "startParsingData() called with: strEndDate = [$strEndDate]")

        // Walks backwards from today while the day is not before the bound. In the example above
        // it yields the 10th down to the 4th, which is 7 items, newest first. Exactly at midnight
        // it yields one day more, and a negative window yields none.
        while (endDate.time - strEndDate.time >= 0) {
            val calendarHead = Calendar.getInstance()
            calendarHead.time = endDate
            val measureDate = baseFormat.format(endDate)
            val overallReadingsItem = OverallReadingsItem(endDate)
            // Every result is scanned again for each day. Its measureTime is cut to yyyy-MM-dd and
            // compared with the day string.
            for (resultEntity in resultEntities) {
                // Results whose period or mark falls outside the listed cases match no branch and
                // are left out of every list.
                val testDate = DateFormatUtils.getCustomDateFormat(resultEntity.measureTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
                if (testDate == measureDate) {
                    // display period: 0 bedtime, 1 breakfast, 2 lunch, 3 dinner, 5 midnight, 6 wakeup; mark: 1 after meal, 2 before meal
                    when (resultEntity.displayPeriod) {
                        0 -> overallReadingsItem.bedtimeList.add(resultEntity)
                        1 -> when (resultEntity.displayMark) {
                            1 -> overallReadingsItem.afterBreakfastList.add(resultEntity)
                            2 -> overallReadingsItem.beforeBreakfastList.add(resultEntity)
                        }
                        2 -> when (resultEntity.displayMark) {
                            1 -> overallReadingsItem.afterLunchList.add(resultEntity)
                            2 -> overallReadingsItem.beforeLunchList.add(resultEntity)
                        }
                        3 -> when (resultEntity.displayMark) {
                            1 -> overallReadingsItem.afterDinnerList.add(resultEntity)
                            2 -> overallReadingsItem.beforeDinnerList.add(resultEntity)
                        }
                        5 -> overallReadingsItem.midNightList.add(resultEntity)
                        6 -> overallReadingsItem.wakeupList.add(resultEntity)
                    }
                }
            }
            listData.add(overallReadingsItem)
            // Stepping back through Calendar keeps month and year boundaries correct when moving
            // to the previous day.
            calendarHead.add(Calendar.DATE, -1)
            endDate = calendarHead.time
        }

        // The page title starts at the newest day, the first item.
        return OverallReadingsPageData(listData.firstOrNull()?.date ?: Date(), listData)
    }
}
