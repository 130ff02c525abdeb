/*
 * Drives the patient list screen for one care area by loading paged patient rows from the server,
 * narrowing them by search text or by a high/low glucose filter, and opening a chosen patient.
 * Filter settings and search text accumulate in a shared parameters object, and
 * getCareAreaDetailWithFilterWord reads them to build both the detail request and the counts
 * request. The detail result sets the page counters, then a use case builds the rows, which are
 * either appended or replace the list on the view. Picking a patient loads its record, stores it
 * with its paired meters and moves to the main screen. The class also implements the View
 * contract, and each of those methods forwards straight to the activity.
 */
package com.belmerix.pmd.ui.module.care_area_patient_list

import com.belmerix.bionimedatabase.data.model.MeterEntity
import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.network.model.careArea.CareAreaDetail
import com.belmerix.network.model.careArea.HiOrLoFilter
import com.belmerix.pmd.R
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.modles.ICurrentTask
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.meter.IMeterRepository
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.type.PatientSortType
import com.belmerix.pmd.data.usecase.care_area.CreateCareAreaPatientParameters
import com.belmerix.pmd.data.usecase.care_area.CreateCareAreaPatientUseCase
import com.belmerix.pmd.data.usecase.care_area.LoadCareAreaCountsParameters
import com.belmerix.pmd.data.usecase.care_area.LoadCareAreaCountsUseCase
import com.belmerix.pmd.data.usecase.care_area.LoadCareAreaDetailParameters
import com.belmerix.pmd.data.usecase.care_area.LoadCareAreaDetailUseCase
import com.belmerix.pmd.data.usecase.overall.LoadPatientInfoParameters
import com.belmerix.pmd.data.usecase.overall.LoadPatientInfoUseCase
import com.belmerix.pmd.resource.IResourceService
import com.belmerix.pmd.ui.adapter.CareAreaPatientData
import com.belmerix.pmd.ui.adapter.CareAreaSelectAdapter
import com.belmerix.pmd.widget.CareAreaFilterView
import java.util.Locale

class CareAreaPatientListPresenter(
        private val view: CareAreaPatientListActivity,
        private val currentTask: ICurrentTask,
        private val clinicConfig: ClinicConfig,
        private val configRepository: IConfigRepository,
        private val loadCareAreaDetailUseCase: LoadCareAreaDetailUseCase,
        private val loadPatientInfoUseCase: LoadPatientInfoUseCase,
        private val patientRepository: IPatientRepository,
        private val meterRepository: IMeterRepository,
        private val createCareAreaPatientUseCase: CreateCareAreaPatientUseCase,
        private val resourceService: IResourceService,
        private val careAreaId: Int,
        private val loadCareAreaCountsUseCase: LoadCareAreaCountsUseCase
) : CareAreaPatientListContract.Presenter, CareAreaPatientListContract.View {

    /**
     * Stored by setSortType; no request built in this class reads it.
     */
    private var sortType = PatientSortType.BED_ID.value
    /**
     * Rows loaded so far across all fetched pages; searchPatient filters only this list, not the
     * server data.
     */
    private var currentCareAreaPatientList = mutableListOf<CareAreaPatientData>()
    /**
     * Page counters are overwritten from the server's pageable data after each detail load, so
     * loadNextPage's increment is only the page requested.
     */
    private var currentPage = 1
    private var totalPage = 1
    private val parameters = CareAreaPatientListParameters()
    /**
     * Clinic code and operator id are read once, when the presenter is built, and reused for every
     * request.
     */
    private var clinicId = clinicConfig.code
    private var puid = configRepository.getCurrentOperatorId()
    /**
     * Display strings shown as the selected date and period in the picker, kept apart for the high
     * and low filters; empty until setFilterDatePicker or setDateAndPeriod fills them.
     */
    private var defaultHiDate = ""
    private var defaultHiPeriod = ""
    private var defaultLoDate = ""
    private var defaultLoPeriod = ""

    /**
     * The index of each label is the period mark sent to the server, so the order must match the
     * mark mapping in setFilterDatePicker, with 0 meaning all periods.
     */
    private val periodList by lazy {
        listOf(
                resourceService.getString(R.string.all_period),
                resourceService.getString(R.string.midnight),
                resourceService.getString(R.string.wakeup),
                resourceService.getString(R.string.breakfast_ac),
                resourceService.getString(R.string.breakfast_pc),
                resourceService.getString(R.string.lunch_ac),
                resourceService.getString(R.string.lunch_pc),
                resourceService.getString(R.string.dinner_ac),
                resourceService.getString(R.string.dinner_pc),
                resourceService.getString(R.string.bedtime)
        )
    }

    /**
     * Order is today, yesterday, 3, 7 and 14 days; getDaysCode and setFilterDatePicker convert
     * between these labels and day codes.
     */
    private val dateList by lazy {
        listOf(
                resourceService.getString(R.string.today),
                resourceService.getString(R.string.yesterday),
                resourceService.getString(R.string.three_days),
                resourceService.getString(R.string.week_days),
                resourceService.getString(R.string.two_week_days)
        )
    }

    override fun getCareAreaDetailWithFilterWord(isQRCode: Boolean, isLoadNextPage: Boolean, showProgress: Boolean) {
        // Only a fresh load with progress clears the accumulated list in place. A search without
        // progress also starts again from page 1 with a new list, so the rows built for the
        // earlier pages don't carry over.
        if (!isLoadNextPage && showProgress) {
            resetData()
            showLoadingDialog()
        } else if (!isLoadNextPage) {
            currentPage = 1
            currentCareAreaPatientList = mutableListOf()
        }
        // Built from the current page and search text; the filter branch below adds the type code
        // 0, 1 or 2 for all, high or low.
        val parameters = LoadCareAreaDetailParameters(
                clinicId = clinicId,
                puid = puid,
                careAreaId = careAreaId,
                page = currentPage,
                filter = this.parameters.filterTxt
        )
        // For ALL, days, period mark and percent are not set here, so the request keeps whatever
        // LoadCareAreaDetailParameters defaults to.
        when (this.parameters.careAreaFilter) {
            CareAreaFilterView.CareAreaFilter.ALL -> {
                parameters.type = 0
            }
            CareAreaFilterView.CareAreaFilter.HIGH -> {
                parameters.type = 1
                parameters.days = this.parameters.hiDays
                parameters.periodMark = this.parameters.hiPeriodMark
                parameters.percent = this.parameters.hiPercent
            }
            CareAreaFilterView.CareAreaFilter.LOW -> {
                parameters.type = 2
                parameters.days = this.parameters.loDays
                parameters.periodMark = this.parameters.loPeriodMark
                parameters.percent = this.parameters.loPercent
            }
        }

        // Counts always carry both the high and the low settings, so each tab's count reflects its
        // own saved filter whichever tab is active.
        val countsParameters = LoadCareAreaCountsParameters(
                clinicId = clinicId,
                puid = puid,
                careAreaId = careAreaId,
                filter = this.parameters.filterTxt,
                hiDays = this.parameters.hiDays,
                hiPercent = this.parameters.hiPercent,
                hiPeriodMark = this.parameters.hiPeriodMark,
                loDays = this.parameters.loDays,
                loPercent = this.parameters.loPercent,
                loPeriodMark = this.parameters.loPeriodMark
        )
        loadCareAreaDetailUseCase.invoke(parameters) { result ->
            when (result) {
                is Result.Success -> {
                    // A successful load clears the flag that asks for the care area list to be
                    // reloaded.
                    configRepository.setNeedReloadCareInfoPatientList(false) { }
                    setCareAreaName("${result.value.name} ${result.value.title}")
                    getPatientList(result.value, isQRCode, isLoadNextPage, showProgress)
                    setHiAndLoRange(result.value.hiRange, result.value.loRange)
                    // The counts request runs only after a successful detail load, and a failed
                    // count is just logged, leaving the tab labels as they were.
                    loadCareAreaCountsUseCase.invoke(countsParameters) { countResult ->
                        when (countResult) {
                            is Result.Success -> {
                                loadCareAreaFiler(countResult.value.total, countResult.value.hiCount, countResult.value.loCount)
                            }
                            else -> {
                                LogUtils.logD(this, "LoadCareAreaCountsUseCase is failed")
                            }
                        }
                    }
                }
                is Result.Error -> showError(result.exception)
                else -> {}
            }
            // Runs on success, on error and on any other result, but before the nested counts
            // callback may have finished.
            stopProgressDialog()
        }
    }

    /**
     * Builds the three tab labels in the order all, high, low, each with its count in brackets;
     * for example a total of 12 with 3 high and 2 low gives "All(12)", "Hyperglycemia(3)" and
     * "Hypoglycemia(2)" with the localized words.
     */
    private fun loadCareAreaFiler(totalResult: Int, hiCount: Int, loCount: Int) {
        val dataList = mutableListOf<String>()

        String.format(Locale.getDefault(), "${resourceService.getString(R.string.all)}($totalResult)").let {
            dataList.add(it)
        }
        String.format(Locale.getDefault(), "${resourceService.getString(R.string.hyperglycemia)}($hiCount)").let {
            dataList.add(it)
        }
        String.format(Locale.getDefault(), "${resourceService.getString(R.string.hypoglycemia)}($loCount)").let {
            dataList.add(it)
        }

        setCareAreaFilerList(dataList)
    }

    override fun setFilterTxt(filterWord: String) {
        parameters.filterTxt = filterWord
    }

    /**
     * Takes the page counters from the server, then passes the current rows and the active filter
     * to the use case, whose result replaces the held list.
     */
    private fun getPatientList(careAreaDetail: CareAreaDetail, isQRCode: Boolean, isLoadNextPage: Boolean, showProgress: Boolean) {
        currentPage = careAreaDetail.pageable.visitPage
        totalPage = careAreaDetail.pageable.totalPage

        createCareAreaPatientUseCase.invoke(
                CreateCareAreaPatientParameters(
                        careAreaDetail = careAreaDetail,
                        careAreaFilter = parameters.careAreaFilter,
                        dataList = currentCareAreaPatientList
                )
        ) {
            when (it) {
                is Result.Success -> {
                    currentCareAreaPatientList = it.value
                    // A QR scan that leaves exactly one row opens that patient at once; otherwise
                    // the rows are shown. A next-page load hands the whole held list to
                    // addPatientData, and any other load replaces the view's list.
                    when {
                        isQRCode -> {
                            if (currentCareAreaPatientList.size == 1) loadPatientInfo(currentCareAreaPatientList[0].puid) else setPatientData(currentCareAreaPatientList)
                        }
                        isLoadNextPage -> addPatientData(currentCareAreaPatientList)
                        else -> setPatientData(currentCareAreaPatientList)
                    }
                    // Only loads that showed a progress dialog move the list back to the top, so
                    // paging keeps the scroll position.
                    if (showProgress) setRecyclerScrollToTop()
                }
                is Result.Error -> showError(it.exception)
                else -> {}
            }
        }
    }

    /**
     * Case-insensitive substring match on name, bed number or patient number. The when stops at
     * the first hit, so a row is added at most once. Empty text matches every row, since
     * indexOf("") is 0.
     */
    override fun searchPatient(text: String, isQRCode: Boolean) {
        val dataList = mutableListOf<CareAreaPatientData>()
        if (currentCareAreaPatientList.isNotEmpty()) {
            for (data in currentCareAreaPatientList) {
                val keyword = text.setInfoLowerCase()
                when {
                    data.name.setInfoLowerCase().indexOf(keyword) != -1 -> dataList.add(data)
                    data.bedNo.setInfoLowerCase().indexOf(keyword) != -1 -> dataList.add(data)
                    data.patientNo.setInfoLowerCase().indexOf(keyword) != -1 -> dataList.add(data)
                }
            }
        }
        when {
            // With exactly one QR match the patient is opened straight away; otherwise the scanned
            // text is put into the search bar and the matches, possibly none, are shown.
            isQRCode -> {
                if (dataList.size == 1) loadPatientInfo(dataList[0].puid)
                else {
                    setSearchBar(text)
                    setPatientData(dataList)
                }
            }
            else -> {
                setPatientData(dataList)
            }
        }
    }

    /**
     * Null fields become an empty string, so they match only an empty keyword.
     */
    private fun String?.setInfoLowerCase() = this?.lowercase(Locale.getDefault()) ?: ""

    /**
     * Looks up the patient on the server by its server id within the configured clinic.
     */
    override fun loadPatientInfo(puid: String) {
        loadPatientInfoUseCase.invoke(
                params = LoadPatientInfoParameters(clinicID = clinicConfig.code, serverID = puid)
        ) {
            when (it) {
                is Result.Success -> {
                    // The loaded patient becomes the current task's patient before it is stored
                    // and before the screen changes.
                    currentTask.currentPatient = it.value
                    patientRepository.insertPatient(it.value)
                    // If the repository returns no stored patient for this server id, every paired
                    // meter is inserted; otherwise each meter is checked against what is stored.
                    if (patientRepository.getPatient(it.value.serverID) == null) {
                        insertPairedMeter(it.value)
                    } else {
                        checkToUpdatePairedMeter(it.value)
                    }
                    LogUtils.logD(this, "loadPatientInfo Success -> ${currentTask.currentPatient.name}")
                    goToMainActivity()
                }
                is Result.Error -> {
                    LogUtils.logD(this, "loadPatientInfo Error -> ${it.exception}")
                    showError(it.exception)
                }
                else -> {}
            }
        }
    }

    override fun setSortType(type: Int) {
        sortType = type
    }

    /**
     * Does nothing once the last page is reached; with one page in total, where both counters are
     * 1, no request is made.
     */
    override fun loadNextPage() {
        if (currentPage < totalPage) {
            currentPage++
            getCareAreaDetailWithFilterWord(isQRCode = false, isLoadNextPage = true)
        }
    }

    /**
     * Clears the held list in place rather than replacing it, so any reference to the old list
     * sees it emptied.
     */
    override fun resetData() {
        currentPage = 1
        totalPage = 1
        currentCareAreaPatientList.clear()
    }

    /**
     * Stores one meter entity per serial number, each tied to the patient's server id.
     */
    private fun insertPairedMeter(patientEntity: PatientEntity) {
        for (meterSN in patientEntity.meterSNList) {
            meterRepository.insertMeter(MeterEntity(meterSN).apply {
                puid = patientEntity.serverID
            })
        }
    }

    /**
     * For each serial number, a stored meter owned by another patient is updated to this patient,
     * a missing meter is inserted, and a meter already owned by this patient is left alone.
     */
    private fun checkToUpdatePairedMeter(patientEntity: PatientEntity) {
        patientEntity.meterSNList.forEach { meterSN ->
            meterRepository.getMeter(meterSN)?.let { dbMeter ->
                if (dbMeter.checkDBMeterHasSameOwner(patientEntity).not()) {
                    meterRepository.updateMeter(arrayOf(MeterEntity(meterSN).apply {
                        puid = patientEntity.serverID
                    })) {

                    }
                }
            } ?: run {
                meterRepository.insertMeter(MeterEntity(meterSN).apply {
                    puid = patientEntity.serverID
                })
            }
        }
    }

    /**
     * Two meter owners match only when the stored owner equals the patient's server id.
     */
    private fun MeterEntity.checkDBMeterHasSameOwner(patientEntity: PatientEntity): Boolean {
        return puid == patientEntity.serverID
    }

    /**
     * Builds the two selector rows, time and period, with today and all periods as their starting
     * values.
     */
    override fun loadCareAreaSelectView() {
        val careAreaSelectDataList = mutableListOf<CareAreaSelectAdapter.CareAreaSelectData>()
        careAreaSelectDataList.add(CareAreaSelectAdapter.CareAreaSelectData(CareAreaSelectAdapter.CareAreaSelect.TIME, resourceService.getString(R.string.time), resourceService.getString(R.string.today)))
        careAreaSelectDataList.add(CareAreaSelectAdapter.CareAreaSelectData(CareAreaSelectAdapter.CareAreaSelect.TIME_PERIOD, resourceService.getString(R.string.period), resourceService.getString(R.string.all_period)))
        setCareAreaSelectView(careAreaSelectDataList)
    }

    /**
     * Opens a wheel picker preset to the remembered choice. The ALL filter falls into the else
     * branch and uses the low settings. An empty remembered string gives position -1 from indexOf.
     */
    override fun selectCareAreaSelect(careAreaSelect: CareAreaSelectAdapter.CareAreaSelect) {
        when (parameters.careAreaFilter) {
            CareAreaFilterView.CareAreaFilter.HIGH -> {
                when (careAreaSelect) {
                    CareAreaSelectAdapter.CareAreaSelect.TIME -> {
                        showSingleWheelPicker(resourceService.getString(R.string.time), dateList, dateList.indexOf(defaultHiDate), defaultHiDate)
                    }
                    CareAreaSelectAdapter.CareAreaSelect.TIME_PERIOD -> {
                        showSingleWheelPicker(resourceService.getString(R.string.period), periodList, periodList.indexOf(defaultHiPeriod), defaultHiPeriod)
                    }
                    else -> {}
                }
            }
            else -> {
                when (careAreaSelect) {
                    CareAreaSelectAdapter.CareAreaSelect.TIME -> {
                        showSingleWheelPicker(resourceService.getString(R.string.time), dateList, dateList.indexOf(defaultLoDate), defaultLoDate)
                    }
                    CareAreaSelectAdapter.CareAreaSelect.TIME_PERIOD -> {
                        showSingleWheelPicker(resourceService.getString(R.string.period), periodList, periodList.indexOf(defaultLoPeriod), defaultLoPeriod)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Turns the picked labels into codes, for example "3 days" and "Lunch AC" give hiDays 3 and
     * hiPeriodMark 5 while the high filter is active. A label missing from periodList gives mark
     * -1, which setFilterDatePicker later shows as all periods. Under ALL nothing is stored.
     */
    override fun setDateAndPeriod(date: String, period: String) {
        val dates = getDaysCode(date)
        val mark = periodList.indexOf(period)
        when (parameters.careAreaFilter) {
            CareAreaFilterView.CareAreaFilter.HIGH -> {
                parameters.hiDays = dates
                parameters.hiPeriodMark = mark
                defaultHiDate = date
                defaultHiPeriod = period
            }
            CareAreaFilterView.CareAreaFilter.LOW -> {
                parameters.loDays = dates
                parameters.loPeriodMark = mark
                defaultLoDate = date
                defaultLoPeriod = period
            }
            else -> {}
        }
    }

    /**
     * Page counters are reset here, and the detail load with progress also empties the held list
     * before fetching page 1; afterwards the picker labels are synced to the new filter's saved
     * settings.
     */
    override fun switchCareAreaFilter(careAreaFilter: CareAreaFilterView.CareAreaFilter) {
        parameters.careAreaFilter = careAreaFilter
        currentPage = 1
        totalPage = 1
        getCareAreaDetailWithFilterWord(showProgress = true)
        setFilterDatePicker()
    }

    /**
     * A null filter keeps the settings already held for that side; the picker labels are then
     * refreshed for the active filter.
     */
    override fun setDefaultFilter(hiFilter: HiOrLoFilter?, loFilter: HiOrLoFilter?) {
        hiFilter?.let {
            parameters.hiDays = hiFilter.days
            parameters.hiPeriodMark = hiFilter.periodMark
            parameters.hiPercent = hiFilter.percent
        }
        loFilter?.let {
            parameters.loDays = loFilter.days
            parameters.loPeriodMark = loFilter.periodMark
            parameters.loPercent = loFilter.percent
        }
        setFilterDatePicker()
    }

    /**
     * Turns the active filter's stored codes back into picker labels, remembers them as the
     * defaults for that filter, and shows them. Under ALL both codes stay 0, giving today and all
     * periods.
     */
    private fun setFilterDatePicker() {
        var date = 0
        var period = 0
        when (parameters.careAreaFilter) {
            CareAreaFilterView.CareAreaFilter.HIGH -> {
                date = parameters.hiDays
                period = parameters.hiPeriodMark
            }
            CareAreaFilterView.CareAreaFilter.LOW -> {
                date = parameters.loDays
                period = parameters.loPeriodMark
            }
            else -> {}
        }
        // Day codes: -1 yesterday, 3/7/14 days back, anything else today
        val dateText = when (date) {
            -1 -> resourceService.getString(R.string.yesterday)
            3 -> resourceService.getString(R.string.three_days)
            7 -> resourceService.getString(R.string.week_days)
            14 -> resourceService.getString(R.string.two_week_days)
            else -> resourceService.getString(R.string.today)
        }
        // Period marks follow the order of periodList
        val periodText = when (period) {
            0 -> resourceService.getString(R.string.all_period)
            1 -> resourceService.getString(R.string.midnight)
            2 -> resourceService.getString(R.string.wakeup)
            3 -> resourceService.getString(R.string.breakfast_ac)
            4 -> resourceService.getString(R.string.breakfast_pc)
            5 -> resourceService.getString(R.string.lunch_ac)
            6 -> resourceService.getString(R.string.lunch_pc)
            7 -> resourceService.getString(R.string.dinner_ac)
            8 -> resourceService.getString(R.string.dinner_pc)
            9 -> resourceService.getString(R.string.bedtime)
            else -> resourceService.getString(R.string.all_period)
        }
        // Falls back to the first-choice labels if a mapped string is not found in the lists.
        val displayDate = dateList.firstOrNull { it == dateText } ?: resourceService.getString(R.string.today)
        val displayPeriod = periodList.firstOrNull { it == periodText } ?: resourceService.getString(R.string.all_period)
        when (parameters.careAreaFilter) {
            CareAreaFilterView.CareAreaFilter.HIGH -> {
                defaultHiDate = displayDate
                defaultHiPeriod = displayPeriod
            }
            CareAreaFilterView.CareAreaFilter.LOW -> {
                defaultLoDate = displayDate
                defaultLoPeriod = displayPeriod
            }
            else -> {}
        }
        setDefaultFilter(displayDate, displayPeriod)
    }

    /**
     * Inverse of the date mapping in setFilterDatePicker; today and any unknown label give code 1,
     * which maps back to today.
     */
    private fun getDaysCode(items: String): Int {
        return when {
            items == resourceService.getString(R.string.yesterday) -> -1
            items == resourceService.getString(R.string.three_days) -> 3
            items == resourceService.getString(R.string.week_days) -> 7
            items == resourceService.getString(R.string.two_week_days) -> 14
            else -> 1
        }
    }

    /**
     * Each View contract method below forwards unchanged to the activity, so the presenter can
     * call its own View methods.
     */
    override fun showLoadingDialog() {
        view.showLoadingDialog()
    }

    override fun stopProgressDialog() {
        view.stopProgressDialog()
    }

    override fun showSingleWheelPicker(title: String, items: List<String>, position: Int, defaultText: String) {
        view.showSingleWheelPicker(title, items, position, defaultText)
    }

    override fun showError(exception: Exception) {
        view.showError(exception)
    }

    override fun setCareAreaFilerList(list: MutableList<String>) {
        view.setCareAreaFilerList(list)
    }

    override fun setCareAreaName(careAreaName: String) {
        view.setCareAreaName(careAreaName)
    }

    override fun addPatientData(list: MutableList<CareAreaPatientData>) {
        view.addPatientData(list)
    }

    override fun setPatientData(list: MutableList<CareAreaPatientData>) {
        view.setPatientData(list)
    }

    override fun setHiAndLoRange(hiRange: Int, loRange: Int) {
        view.setHiAndLoRange(hiRange, loRange)
    }

    override fun setCareAreaSelectView(list: MutableList<CareAreaSelectAdapter.CareAreaSelectData>) {
        view.setCareAreaSelectView(list)
    }

    /**
     * Overload that only shows the given labels; the one taking HiOrLoFilter values stores filter
     * settings.
     */
    override fun setDefaultFilter(date: String, period: String) {
        view.setDefaultFilter(date, period)
    }

    override fun setRecyclerScrollToTop() {
        view.setRecyclerScrollToTop()
    }

    override fun setSearchBar(text: String) {
        view.setSearchBar(text)
    }

    override fun goToMainActivity() {
        view.goToMainActivity()
    }

    /**
     * One mutable instance holds the active filter, search text and the per-side settings. Days 1
     * means today, period mark 0 means all periods, and percent defaults to 0.
     */
    data class CareAreaPatientListParameters(
            var careAreaFilter: CareAreaFilterView.CareAreaFilter = CareAreaFilterView.CareAreaFilter.ALL,
            var filterTxt: String = "",
            var hiDays: Int = 1,
            var hiPeriodMark: Int = 0,
            var hiPercent: Int = 0,
            var loDays: Int = 1,
            var loPeriodMark: Int = 0,
            var loPercent: Int = 0
    )
}
