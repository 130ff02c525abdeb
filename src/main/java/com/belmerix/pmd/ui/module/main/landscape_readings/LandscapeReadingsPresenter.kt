/*
 * Loads a patient's measurements from the last 90 days and turns them into one row per calendar
 * day for the landscape readings view, with each day's results sorted into meal and time-of-day
 * lists. getRecord queries the result repository and moves the callback's list onto the main
 * executor. There, checkToShowReadings either shows the empty view or builds the day rows through
 * startParsingData and passes them to the view with the clinic unit. parserMonth later reads those
 * rows by index to keep the year and month title in step, so it depends on a prior non-empty load.
 */
package com.belmerix.pmd.ui.module.main.landscape_readings

import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.excutor.IAppExecutors
import com.belmerix.bionimeutilsandroid.logD
import com.belmerix.pmd.R
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.modles.OverallReadingsItem
import com.belmerix.pmd.data.repository.result.IResultRepository
import com.belmerix.pmd.resource.ResourceService

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executor

/**
 * Also implements IAppExecutors by forwarding every executor to the injected appExecutors, so the
 * main property used in getRecord is the injected main executor.
 */
class LandscapeReadingsPresenter(
        private val landscapeReadingsView: LandscapeReadingsContract.View,
        private val resourceService: ResourceService,
        private val currentTask: CurrentTask,
        private val appExecutors: IAppExecutors,
        private val clinicConfig: ClinicConfig,
        private val resultRepository: IResultRepository
) : LandscapeReadingsContract.Presenter, IAppExecutors {

    /**
     * Day rows from the latest startParsingData run, today first; replaced by a new list on each
     * run and read by index in parserMonth.
     */
    private var landscapeReadingsItemList: MutableList<OverallReadingsItem> = mutableListOf()
    /**
     * Last non-empty result list received; an empty fetch leaves the previous value here, and
     * startParsingData scans this field for every day row.
     */
    private var resultEntityList: List<ResultEntity> = mutableListOf()

    override fun getRecord() {
        val patientID = currentTask.currentPatient.serverID
        // The query window starts 90 days before now, written in the same pattern as measureTime
        // strings.
        val startDateStr = DateFormatUtils.getPastDateStringByDay(90, "yyyy-MM-dd HH:mm:ss")
        // The list is posted to the main executor before anything touches the view.
        resultRepository.getMeasureResultsByDayBar(patientID, startDateStr) { resultEntityList ->
            main.execute { checkToShowReadings(resultEntityList) }
        }
    }

    /**
     * The row lookup sits outside the try, so index must be valid for landscapeReadingsItemList.
     * The title is updated only when the row's month text differs from nowMonth, so moving between
     * rows of the same month changes nothing.
     */
    override fun parserMonth(index: Int, nowMonth: String) {
        val date = landscapeReadingsItemList[index].date
        try {
            val calendar = Calendar.getInstance()
            calendar.time = date
            val monthStr = String.format("%tb", date)
            val fixedMonthStr = fixLanguageDiff(monthStr)
            if (nowMonth != fixedMonthStr) {
                val yearStr = String.format("%tY", date)
                landscapeReadingsView.updateTitleDate(yearStr, fixedMonthStr)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 顯示資料或顯示空畫面
     */
    private fun checkToShowReadings(resultEntityList: List<ResultEntity>) {
        if (resultEntityList.isEmpty()) {
            landscapeReadingsView.showEmptyView()
        } else {
            // Stored before parsing because startParsingData reads this field, not the parameter.
            this.resultEntityList = resultEntityList

            // date part of the last measure time
            val lastMeasureDate: List<String> = resultEntityList[resultEntityList.size - 1].measureTime
                    .split(" ".toRegex())
                    .dropLastWhile { it.isEmpty() }

            // Splitting on spaces separates a "yyyy-MM-dd HH:mm:ss" measureTime into date and
            // clock time, and index 0 keeps the date alone. The last entity's date becomes the
            // oldest day row.
            startParsingData(lastMeasureDate.toTypedArray()[0])
            landscapeReadingsView.showRecord(landscapeReadingsItemList, clinicConfig.unit)
        }
    }

    /**
     * 開始整理資料
     */
    private fun startParsingData(strEndDate: String) {
        // Each run starts from an empty list, so rows from an earlier load never mix in.
        landscapeReadingsItemList = mutableListOf()

        try {
            var date: Date?
            val sdf = if (Locale.getDefault().language == "zh")
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            else
                SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

            // Formatting and reparsing today puts it at midnight, the same way parsing strEndDate
            // does, so both loop bounds are whole days.
            date = sdf.parse(DateFormatUtils.getCurrentDate("yyyy-MM-dd"))
            val yearStr = String.format("%tY", date)
            val monthStr = String.format("%tb", date)
            landscapeReadingsView.updateTitleDate(yearStr, fixLanguageDiff(monthStr))

            val startDate = sdf.parse(strEndDate)
            logD("startParsingData() called with: strEndDate = [$strEndDate]")
            // Walks backwards one day at a time, from today down to startDate inclusive. If
            // startDate is two days before today, three rows are built: today, yesterday and the
            // day before. If startDate is after today, no rows are built and the view gets an
            // empty list.
            while (date!!.time - startDate.time >= 0) {
                val cal = Calendar.getInstance()
                cal.time = date
                val strDate = sdf.format(date)
                val item = OverallReadingsItem(date)
                // Every result is rescanned for each day, so the cost is days times results. A
                // result matches when its measureTime, reformatted to a date only, equals strDate.
                for (i in resultEntityList.indices) {
                    if (DateFormatUtils.getCustomDateFormat(
                                    resultEntityList[i].measureTime,
                                    "yyyy-MM-dd HH:mm:ss",
                                    "yyyy-MM-dd") == strDate) {
                        // display mark: 2 = before meal, 1 = after meal
                        when (resultEntityList[i].displayPeriod) {
                            // Periods 0, 5 and 6 go to the bedtime, midnight and wakeup lists
                            // whatever their mark. Periods 1 to 3 are split by mark, so period 2
                            // with mark 1 lands in afterLunchList. Any other period, or a mark
                            // other than 1 or 2 for periods 1 to 3, leaves the result out of every
                            // list.
                            0 ->
                                item.bedtimeList.add(resultEntityList[i])
                            1 -> {
                                if (resultEntityList[i].displayMark == 2) {
                                    item.beforeBreakfastList.add(resultEntityList[i])
                                } else if (resultEntityList[i].displayMark == 1) {
                                    item.afterBreakfastList.add(resultEntityList[i])
                                }
                            }
                            2 -> {
                                if (resultEntityList[i].displayMark == 2) {
                                    item.beforeLunchList.add(resultEntityList[i])
                                } else if (resultEntityList[i].displayMark == 1) {
                                    item.afterLunchList.add(resultEntityList[i])
                                }
                            }
                            3 -> {
                                if (resultEntityList[i].displayMark == 2) {
                                    item.beforeDinnerList.add(resultEntityList[i])
                                } else if (resultEntityList[i].displayMark == 1) {
                                    item.afterDinnerList.add(resultEntityList[i])
                                }
                            }
                            5 ->
                                item.midNightList.add(resultEntityList[i])
                            6 ->
                                item.wakeupList.add(resultEntityList[i])
                        }
                    }
                }

                landscapeReadingsItemList.add(item)

                // Calendar.add steps back one calendar day, so each row stays on a date boundary.
                cal.add(Calendar.DATE, -1)
                date = cal.time
            }
        } catch (ex: Exception) {
            // A parse failure stops the loop. Rows built so far stay in the list and
            // checkToShowReadings still shows them.
            ex.printStackTrace()
        }

    }

    /**
     * In a Chinese locale the text is returned unchanged. Otherwise it looks for the month number
     * as digits or Chinese numerals and returns the matching string resource, and text with
     * neither comes back as it was.
     */
    private fun fixLanguageDiff(monthStr: String): String =
            if (Locale.getDefault().language == "zh") {
                monthStr
            } else {
                when {
                    // Two-digit months are tested first because, for example, text containing "12"
                    // also contains "1" and "2" and would otherwise match an earlier month.
                    monthStr.contains("10") || monthStr.contains("十") -> resourceService.getString(R.string.oct)
                    monthStr.contains("11") || monthStr.contains("十一") -> resourceService.getString(R.string.nov)
                    monthStr.contains("12") || monthStr.contains("十二") -> resourceService.getString(R.string.dec)
                    monthStr.contains("1") || monthStr.contains("一") -> resourceService.getString(R.string.jan)
                    monthStr.contains("2") || monthStr.contains("二") -> resourceService.getString(R.string.feb)
                    monthStr.contains("3") || monthStr.contains("三") -> resourceService.getString(R.string.mar)
                    monthStr.contains("4") || monthStr.contains("四") -> resourceService.getString(R.string.apr)
                    monthStr.contains("5") || monthStr.contains("五") -> resourceService.getString(R.string.may)
                    monthStr.contains("6") || monthStr.contains("六") -> resourceService.getString(R.string.jun)
                    monthStr.contains("7") || monthStr.contains("七") -> resourceService.getString(R.string.jul)
                    monthStr.contains("8") || monthStr.contains("八") -> resourceService.getString(R.string.aug)
                    monthStr.contains("9") || monthStr.contains("九") -> resourceService.getString(R.string.sep)
                    else -> monthStr
                }
            }


    /**
     * Each executor property simply returns the injected one of the same name.
     */
    override val diskIO: Executor get() {
        return appExecutors.diskIO
    }

    override val main: Executor get() {
        return appExecutors.main
    }

    override val singleUpload: Executor get() {
        return appExecutors.singleUpload

    }


}
