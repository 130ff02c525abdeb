/*
 * Builds a table of glucose readings for the current patient, with one row per day and one column
 * per period, and can sync those readings from the server page by page. generateOverallData picks
 * the period list. When both the clinic and care-area glucose report configs are on,
 * periodRepository loads it; otherwise a fixed list of nine periods is used. The periods are shown
 * as titles, and then the stored readings are loaded through the matching repository call. The
 * readings are grouped by day, with gap rows inserted between distant days, and checkEmpty pushes
 * the result to the view. With needSync, checkEmpty then starts the paged sync, and both its
 * success and its error re-render without syncing again.
 */
package com.belmerix.pmd.ui.module.main.reading.reading_table

import com.belmerix.bionimedatabase.data.model.PeriodEntity
import com.belmerix.bionimedatabase.data.model.ReadingsRawData
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.IAppExecutors
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.pmd.R
import com.belmerix.pmd.configuration.impl.CareAreaConfig
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.modles.ReadingsTableData
import com.belmerix.pmd.data.modles.ReadingsTableEmpty
import com.belmerix.pmd.data.modles.ReadingsTableGlucose
import com.belmerix.pmd.data.repository.period.IPeriodRepository
import com.belmerix.pmd.data.repository.result.IResultRepository
import com.belmerix.pmd.data.usecase.bg_readings.SyncPatientResultUseCase
import com.belmerix.pmd.data.usecase.bg_readings.SyncPatientResultUseCaseParameters
import com.belmerix.pmd.resource.IResourceService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * getString and main are not declared here; they come from the delegated resource service and
 * executors.
 */
class ReadingsTablePresenter(
    private val view: ReadingsTableContract.View,
    private val resultRepository: IResultRepository,
    private val periodRepository: IPeriodRepository,
    private val clinicConfig: ClinicConfig,
    private val careAreaConfig: CareAreaConfig,
    resourceService: IResourceService,
    appExecutors: IAppExecutors,
    private val syncPatientResultUseCase: SyncPatientResultUseCase
) : ReadingsTableContract.Presenter,
    IResourceService by resourceService,
    IAppExecutors by appExecutors {

    override fun generateOverallData(needSync: Boolean) {
        if (clinicConfig.glucoseReportConfig && careAreaConfig.glucoseReportConfig) {
            periodRepository.getDynamicPeriodList { periodEntities ->
                main.execute {
                    view.showTitle(periodEntities)
                }
                getResultList(periodEntities, needSync)
            }
        } else {
            // These ids run from 1 to 9, and getStaticPeriodId finds them by their codes, so
            // changing a code here breaks the mapping there unless both change together.
            val staticPeriodList = listOf(
                PeriodEntity(
                    1,
                    getString(R.string.midnight),
                    "Midnight",
                    1,
                    3
                ),
                PeriodEntity(
                    2,
                    getString(R.string.wakeup),
                    "Wakeup",
                    2,
                    3
                ),
                PeriodEntity(
                    3,
                    getString(R.string.breakfast_before_meal),
                    "B_AC",
                    3,
                    1
                ),
                PeriodEntity(
                    4,
                    getString(R.string.breakfast_after_meal),
                    "B_PC",
                    4,
                    2
                ),
                PeriodEntity(
                    5,
                    getString(R.string.lunch_before_meal),
                    "L_AC",
                    5,
                    1
                ),
                PeriodEntity(
                    6,
                    getString(R.string.lunch_after_meal),
                    "L_PC",
                    6,
                    2
                ),
                PeriodEntity(
                    7,
                    getString(R.string.dinner_before_meal),
                    "D_AC",
                    7,
                    1
                ),
                PeriodEntity(
                    8,
                    getString(R.string.dinner_after_meal),
                    "D_PC",
                    8,
                    2
                ),
                PeriodEntity(
                    9,
                    getString(R.string.bedtime),
                    "BedTime",
                    9,
                    3
                )
            )
            view.showTitle(staticPeriodList)
            getResultList(staticPeriodList, needSync)
        }
    }

    private fun getResultList(
        periodEntities: List<PeriodEntity>,
        needSync: Boolean
    ) {
        // This is the same config test as in generateOverallData, so the readings source always
        // matches the kind of period list built there.
        if (clinicConfig.glucoseReportConfig && careAreaConfig.glucoseReportConfig) {
            resultRepository.getDynamicReadingsTableDataListWithCallback(CurrentTask.getInstance().currentPatient.serverID) {
                val overallReadingsItemList: List<ReadingsTableData> =
                    generateOverallReadingsPageData(it, periodEntities)
                checkEmpty(overallReadingsItemList, periodEntities, needSync)
            }
        } else {
            resultRepository.geStaticReadingsTableDataListWithCallback(CurrentTask.getInstance().currentPatient.serverID) {
                val overallReadingsItemList: List<ReadingsTableData> =
                    generateOverallReadingsPageData(it, periodEntities)
                checkEmpty(overallReadingsItemList, periodEntities, needSync)
            }
        }
    }

    /**
     * Shows either the table or the empty state, then refreshes the parent title in both cases,
     * and finally starts a sync when one was requested.
     */
    private fun checkEmpty(
        overallReadingsItemList: List<ReadingsTableData>,
        periodEntities: List<PeriodEntity>,
        needSync: Boolean
    ) {
        if (overallReadingsItemList.isEmpty() || periodEntities.isEmpty()) {
            view.showNoData()
            // When a sync follows, the progress dialog stays up; the sync ends by calling
            // generateOverallData(false), which reaches this method again and hides the dialog
            // then.
            if (!needSync) {
                view.hideProgressDialog()
            }
        } else {
            view.showReadingsTable(overallReadingsItemList, periodEntities)
            view.hideProgressDialog()
        }
        view.refreshParentTitleInfo()
        // Passing no page starts the sync at the first page.
        if (needSync) getPatientMeasureData()
    }

    private fun generateOverallReadingsPageData(
        readingsList: List<ReadingsRawData>,
        periodEntityList: List<PeriodEntity>
    ): MutableList<ReadingsTableData> {
        val overallReadingsPageList: MutableList<ReadingsTableData> = mutableListOf()
        // The first day group is compared against tomorrow, so a first day more than one count
        // away from tomorrow also gets a leading gap row.
        var latestDate: Date = Calendar.getInstance().run {
            add(Calendar.DATE, 1)
            time
        }

        // Each group key is the Date parsed at the start of the reading's day, so readings at
        // 08:30 and at 21:10 on the same day fall into one row.
        readingsList.groupBy {
            val oldDateFormat = "yyyy-MM-dd HH:mm:ss"
            val newDateFormat = "yyyyMMdd"
            val dateString =
                if (it.vestingDay.isNotEmpty() && (!clinicConfig.glucoseReportConfig || !careAreaConfig.glucoseReportConfig)) {
                    it.vestingDay
                } else {
                    DateFormatUtils.getCustomDateFormat(it.measureTime, oldDateFormat, newDateFormat)
                }

            SimpleDateFormat(newDateFormat, Locale.getDefault())
                .parse(dateString)
        }.run {
            // groupBy keeps days in the order they first appear in readingsList, so the order of
            // the rows and the placement of gap rows follow the repository's ordering.
            this.forEach {
                val date = it.key
                val readingsListByDate: List<ReadingsRawData> = it.value

                // When getDateDiffCount between this day and the previous row's day exceeds 1, an
                // empty entry spanning the two days is added before this day's row.
                if (DateFormatUtils.getDateDiffCount(
                        date,
                        latestDate
                    ) > 1
                ) {
                    val emptyEntry: ReadingsTableData =
                        ReadingsTableEmpty(latestDate, date)
                    overallReadingsPageList.add(emptyEntry)
                }
                val overallReadingsEntry: ReadingsTableGlucose =
                    ReadingsTableGlucose(date)

                overallReadingsEntry.run {
                    // Every period gets an empty list first, so each column exists even on days
                    // without a reading for it.
                    periodEntityList.forEach { periodEntity ->
                        this.periodResultMap[periodEntity.id] = arrayListOf()
                    }
                    // assign each item to the matching period entry
                    readingsListByDate.forEach { rawData ->
                        if (clinicConfig.glucoseReportConfig && careAreaConfig.glucoseReportConfig) {
                            // readings with period id -1 are skipped
                            if (rawData.periodId == null || rawData.periodId != -1) {
                                // A period id that was not pre-filled from periodEntityList finds
                                // no list, so the reading is dropped.
                                this.periodResultMap[rawData.periodId]?.add(rawData)
                            }
                        } else {
                            // For example, period 2 with mark 1 maps to the code L_PC, which is id
                            // 6 in the static list; an unmapped pair returns -1, which has no
                            // list.
                            val staticPeriodId =
                                getStaticPeriodId(rawData, periodEntityList)
                            this.periodResultMap[staticPeriodId]?.add(rawData)
                        }
                    }
                }
                overallReadingsPageList.add(overallReadingsEntry)
                // The next group is measured against this day for the gap check.
                latestDate = date
            }
        }
        return overallReadingsPageList
    }

    private fun getStaticPeriodId(
        rawData: ReadingsRawData,
        periodEntityList: List<PeriodEntity>
    ): Int {
        // For periods 1 to 3 (breakfast, lunch, dinner), mark 2 selects the before-meal code and
        // mark 1 the after-meal code; periods 5, 6 and 0 ignore the mark.
        val staticPeriodId = when {
            rawData.period == 1 && rawData.mark == 2 -> {
                periodEntityList.find { it.periodCode == "B_AC" }?.id
            }

            rawData.period == 1 && rawData.mark == 1 -> {
                periodEntityList.find { it.periodCode == "B_PC" }?.id
            }

            rawData.period == 2 && rawData.mark == 2 -> {
                periodEntityList.find { it.periodCode == "L_AC" }?.id
            }

            rawData.period == 2 && rawData.mark == 1 -> {
                periodEntityList.find { it.periodCode == "L_PC" }?.id
            }

            rawData.period == 3 && rawData.mark == 2 -> {
                periodEntityList.find { it.periodCode == "D_AC" }?.id
            }

            rawData.period == 3 && rawData.mark == 1 -> {
                periodEntityList.find { it.periodCode == "D_PC" }?.id
            }

            rawData.period == 5 -> {
                periodEntityList.find { it.periodCode == "Midnight" }?.id
            }

            rawData.period == 6 -> {
                periodEntityList.find { it.periodCode == "Wakeup" }?.id
            }

            rawData.period == 0 -> {
                periodEntityList.find { it.periodCode == "BedTime" }?.id
            }

            else -> {
                -1
            }
        }
        // -1 is returned both for unmatched period and mark pairs and for codes missing from
        // periodEntityList.
        return staticPeriodId ?: -1
    }

    override fun getPatientMeasureData(page: String?) {
        // The callback is invoked with Loading for each page, then with Success or Error, and each
        // page request passes the next page number as a string.
        syncPatientResultUseCase.invoke(
            SyncPatientResultUseCaseParameters(
                clinicConfig.code,
                CurrentTask.getInstance().currentPatient.serverID,
                CurrentTask.getInstance().currentPatient.name,
                page
            )
        ) {
            when (it) {
                is Result.Success -> {
                    LogUtils.logD(this, "result sync success")
                    // needSync false stops the cycle, and the resulting checkEmpty call hides the
                    // progress dialog in both of its branches.
                    generateOverallData(false)
                    view.stopRefresh()
                }
                is Result.Error -> {
                    LogUtils.logD(this, "result sync error")
                    view.hideProgressDialog()
                    // On error, the table is still rebuilt from whatever readings are stored
                    // locally.
                    generateOverallData(false)
                    view.stopRefresh()
                }
                is Result.Loading -> {
                    val loadingData = it.value
                    // For example, with totalPage 3, Loading for page 1 requests "2", page 2
                    // requests "3", and page 3 requests nothing more.
                    if (loadingData.currentPage < loadingData.totalPage) {
                        LogUtils.logD(this, "result sync ${loadingData.currentPage} / ${loadingData.totalPage}")
                        view.updateLoadingDialog(loadingData.currentPage, loadingData.totalPage)
                        getPatientMeasureData((loadingData.currentPage + 1).toString())
                    }
                }
            }
        }
    }
}
