/*
 * Condenses a list of glucose results into summary figures for display. These are an average of
 * the unflagged readings, nine per-period buckets keyed by displayPeriod and displayMark, overall
 * and per-bucket hypo/hyper/in-range percentages, and colour marks on the buckets holding the
 * highest and lowest readings. All work runs once from init. A single pass over the list fills the
 * buckets and collects the extreme readings, then the average, colour marks and percentages are
 * derived from that pass. The properties expose only results, but the OverallStatistic objects
 * they hold are filled by mutating them in place, so nothing is recomputed after construction.
 */
package com.belmerix.pmd.data.modles.overall

import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.pmd.data.type.MarkColorType
import com.belmerix.pmd.helper.GlucoseGoalHelper

/**
 * Construction does all the computation, so a new instance is needed for each new list of results.
 */
class OverallData(private val resultEntities: List<ResultEntity>) {
    /**
     * Mean of the readings whose hi and lo are both 0. With an empty list, or when every reading
     * is flagged, count stays 0 and the Float division yields NaN.
     */
    var avgGlucose = 0f
        private set
    /**
     * Nothing in this class assigns it, so it always reads "mg/dL".
     */
    var avgGlucoseUnit = "mg/dL"
        private set
    /**
     * Receives the overall avgHypo, avgHyper and avgInRange percentages from calculatePercentData.
     */
    var overallBarData = OverallBarData()
        private set
    /**
     * Each argument pair matches the displayPeriod and displayMark codes that the when blocks
     * route into that field, with 0 for periods that have no before/after split.
     */
    var wakeup = OverallStatistic(6, 0)
        private set
    var breakfastBefore = OverallStatistic(1, 2)
        private set
    var breakfastAfter = OverallStatistic(1, 1)
        private set
    var lunchBefore = OverallStatistic(2, 2)
        private set
    var lunchAfter = OverallStatistic(2, 1)
        private set
    var dinnerBefore = OverallStatistic(3, 2)
        private set
    var dinnerAfter = OverallStatistic(3, 1)
        private set
    var bedTime = OverallStatistic(0, 0)
        private set
    var midNight = OverallStatistic(5, 0)
        private set
    /**
     * Holds every entry in the list, including readings whose period or mark matches no bucket.
     */
    var totalCount = 0

    init {
        totalCount = resultEntities.size
        createOverallData()
    }

    private fun createOverallData() {
        // These accumulate only unflagged readings, so the average ignores hi and lo results.
        var sum = 0
        var count = 0

        // These lists are always homogeneous. Once a flagged reading arrives, they hold only
        // flagged readings; otherwise they hold every reading tied for the extreme value.
        val highestList: MutableList<ResultEntity> = ArrayList()
        val lowestList: MutableList<ResultEntity> = ArrayList()

        for (i in resultEntities.indices) {
            if (resultEntities[i].hi == 0 && resultEntities[i].lo == 0) {
                sum += resultEntities[i].glucoseValue
                count++
            }

            // Periods: 0 bed time, 1 breakfast, 2 lunch, 3 dinner, 5 midnight, 6 wake up.
            // Marks: 1 after meal, 2 before meal.
            when (resultEntities[i].displayPeriod) {
                // Every bucket branch follows the same steps. It counts the reading and latches
                // the hi/lo flags, which are set to 1 and never reset. It updates the extremes and
                // puts the reading in exactly one of hypo, hyper or normal. Hypo is tested first,
                // so it wins if both helpers accept a reading.
                0 -> {
                    bedTime.totalTimes += 1
                    if (resultEntities[i].hi == 1) {
                        bedTime.hi = 1
                    }
                    if (resultEntities[i].lo == 1) {
                        bedTime.lo = 1
                    }
                    bedTime.highestGlucose = calculateMaxGlucose(bedTime.highestGlucose, resultEntities[i])
                    bedTime.lowestGlucose = calculateMinGlucose(bedTime.lowestGlucose, resultEntities[i])

                    if (isHypoGlucose(resultEntities[i])) {
                        bedTime.hypoTimes += 1
                    } else if (isHyperGlucose(resultEntities[i])) {
                        bedTime.hyperTimes += 1
                    } else {
                        bedTime.normalTimes += 1
                    }
                }
                1 -> {
                    // A displayMark other than 1 or 2 routes the reading to no bucket. It still
                    // counts in totalCount and the extreme lists, and in the overall percentage
                    // denominator.
                    when (resultEntities[i].displayMark) {
                        1 -> {
                            breakfastAfter.totalTimes += 1
                            if (resultEntities[i].hi == 1) {
                                breakfastAfter.hi = 1
                            }
                            if (resultEntities[i].lo == 1) {
                                breakfastAfter.lo = 1
                            }
                            breakfastAfter.highestGlucose = calculateMaxGlucose(breakfastAfter.highestGlucose, resultEntities[i])
                            breakfastAfter.lowestGlucose = calculateMinGlucose(breakfastAfter.lowestGlucose, resultEntities[i])
                            if (isHypoGlucose(resultEntities[i])) {
                                breakfastAfter.hypoTimes += 1
                            } else if (isHyperGlucose(resultEntities[i])) {
                                breakfastAfter.hyperTimes += 1
                            } else {
                                breakfastAfter.normalTimes += 1
                            }
                        }
                        2 -> {
                            breakfastBefore.totalTimes += 1
                            if (resultEntities[i].hi == 1) {
                                breakfastBefore.hi = 1
                            }
                            if (resultEntities[i].lo == 1) {
                                breakfastBefore.lo = 1
                            }
                            breakfastBefore.highestGlucose = calculateMaxGlucose(breakfastBefore.highestGlucose, resultEntities[i])
                            breakfastBefore.lowestGlucose = calculateMinGlucose(breakfastBefore.lowestGlucose, resultEntities[i])
                            if (isHypoGlucose(resultEntities[i])) {
                                breakfastBefore.hypoTimes += 1
                            } else if (isHyperGlucose(resultEntities[i])) {
                                breakfastBefore.hyperTimes += 1
                            } else {
                                breakfastBefore.normalTimes += 1
                            }
                        }
                    }
                }
                2 -> {
                    when (resultEntities[i].displayMark) {
                        1 -> {
                            lunchAfter.totalTimes += 1
                            if (resultEntities[i].hi == 1) {
                                lunchAfter.hi = 1
                            }
                            if (resultEntities[i].lo == 1) {
                                lunchAfter.lo = 1
                            }
                            lunchAfter.highestGlucose = calculateMaxGlucose(lunchAfter.highestGlucose, resultEntities[i])
                            lunchAfter.lowestGlucose = calculateMinGlucose(lunchAfter.lowestGlucose, resultEntities[i])
                            if (isHypoGlucose(resultEntities[i])) {
                                lunchAfter.hypoTimes += 1
                            } else if (isHyperGlucose(resultEntities[i])) {
                                lunchAfter.hyperTimes += 1
                            } else {
                                lunchAfter.normalTimes += 1
                            }
                        }
                        2 -> {
                            lunchBefore.totalTimes += 1
                            if (resultEntities[i].hi == 1) {
                                lunchBefore.hi = 1
                            }
                            if (resultEntities[i].lo == 1) {
                                lunchBefore.lo = 1
                            }
                            lunchBefore.highestGlucose = calculateMaxGlucose(lunchBefore.highestGlucose, resultEntities[i])
                            lunchBefore.lowestGlucose = calculateMinGlucose(lunchBefore.lowestGlucose, resultEntities[i])
                            if (isHypoGlucose(resultEntities[i])) {
                                lunchBefore.hypoTimes += 1
                            } else if (isHyperGlucose(resultEntities[i])) {
                                lunchBefore.hyperTimes += 1
                            } else {
                                lunchBefore.normalTimes += 1
                            }
                        }
                    }
                }
                3 -> {
                    when (resultEntities[i].displayMark) {
                        1 -> {
                            dinnerAfter.totalTimes += 1
                            if (resultEntities[i].hi == 1) {
                                dinnerAfter.hi = 1
                            }
                            if (resultEntities[i].lo == 1) {
                                dinnerAfter.lo = 1
                            }
                            dinnerAfter.highestGlucose = calculateMaxGlucose(dinnerAfter.highestGlucose, resultEntities[i])
                            dinnerAfter.lowestGlucose = calculateMinGlucose(dinnerAfter.lowestGlucose, resultEntities[i])
                            if (isHypoGlucose(resultEntities[i])) {
                                dinnerAfter.hypoTimes += 1
                            } else if (isHyperGlucose(resultEntities[i])) {
                                dinnerAfter.hyperTimes += 1
                            } else {
                                dinnerAfter.normalTimes += 1
                            }
                        }
                        2 -> {
                            dinnerBefore.totalTimes += 1
                            if (resultEntities[i].hi == 1) {
                                dinnerBefore.hi = 1
                            }
                            if (resultEntities[i].lo == 1) {
                                dinnerBefore.lo = 1
                            }
                            dinnerBefore.highestGlucose = calculateMaxGlucose(dinnerBefore.highestGlucose, resultEntities[i])
                            dinnerBefore.lowestGlucose = calculateMinGlucose(dinnerBefore.lowestGlucose, resultEntities[i])
                            if (isHypoGlucose(resultEntities[i])) {
                                dinnerBefore.hypoTimes += 1
                            } else if (isHyperGlucose(resultEntities[i])) {
                                dinnerBefore.hyperTimes += 1
                            } else {
                                dinnerBefore.normalTimes += 1
                            }
                        }
                    }
                }
                5 -> {
                    midNight.totalTimes += 1
                    if (resultEntities[i].hi == 1) {
                        midNight.hi = 1
                    }
                    if (resultEntities[i].lo == 1) {
                        midNight.lo = 1
                    }
                    midNight.highestGlucose = calculateMaxGlucose(midNight.highestGlucose, resultEntities[i])
                    midNight.lowestGlucose = calculateMinGlucose(midNight.lowestGlucose, resultEntities[i])
                    if (isHypoGlucose(resultEntities[i])) {
                        midNight.hypoTimes += 1
                    } else if (isHyperGlucose(resultEntities[i])) {
                        midNight.hyperTimes += 1
                    } else {
                        midNight.normalTimes += 1
                    }
                }
                6 -> {
                    wakeup.totalTimes += 1
                    if (resultEntities[i].hi == 1) {
                        wakeup.hi = 1
                    }
                    if (resultEntities[i].lo == 1) {
                        wakeup.lo = 1
                    }
                    wakeup.highestGlucose = calculateMaxGlucose(wakeup.highestGlucose, resultEntities[i])
                    wakeup.lowestGlucose = calculateMinGlucose(wakeup.lowestGlucose, resultEntities[i])
                    if (isHypoGlucose(resultEntities[i])) {
                        wakeup.hypoTimes += 1
                    } else if (isHyperGlucose(resultEntities[i])) {
                        wakeup.hyperTimes += 1
                    } else {
                        wakeup.normalTimes += 1
                    }
                }
            }

            // A hi reading purges every non-hi candidate and is then appended, so all hi readings
            // are kept regardless of value. The j-- after removeAt makes the loop recheck the
            // element that shifted into index j. For [A(hi 0), B(hi 1), C(hi 0)], A is removed, B
            // is kept and C is removed, leaving [B].
            if (resultEntities[i].hi == 1) {
                var j = 0
                while (j < highestList.size) {
                    if (highestList[j].hi != 1) {
                        highestList.removeAt(j)
                        j--
                    }
                    j++
                }
                highestList.add(resultEntities[i])
            } else {
                // A non-hi reading can only compete while the list holds non-hi readings. It
                // replaces them when strictly higher, is appended on a tie and is ignored when
                // lower. Values 120, 150, 150, 90 give [120], then [150], then [150, 150], and the
                // list stays unchanged after 90.
                if (highestList.isEmpty()) {
                    highestList.add(resultEntities[i])
                } else {
                    val temp = highestList[0]
                    if (temp.hi != 1) {
                        when {
                            temp.glucoseValue < resultEntities[i].glucoseValue -> {
                                highestList.clear()
                                highestList.add(resultEntities[i])
                            }
                            temp.glucoseValue == resultEntities[i].glucoseValue -> {
                                highestList.add(resultEntities[i])
                            }
                        }
                    }
                }
            }

            // Mirrors the highest-list logic with lo flags, and a strictly smaller value wins.
            if (resultEntities[i].lo == 1) {
                var k = 0
                while (k < lowestList.size) {
                    if (lowestList[k].lo != 1) {
                        lowestList.removeAt(k)
                        k--
                    }
                    k++
                }
                lowestList.add(resultEntities[i])
            } else {
                if (lowestList.isEmpty()) {
                    lowestList.add(resultEntities[i])
                } else {
                    val temp = lowestList[0]
                    if (temp.lo != 1) {
                        when {
                            temp.glucoseValue > resultEntities[i].glucoseValue -> {
                                lowestList.clear()
                                lowestList.add(resultEntities[i])
                            }
                            temp.glucoseValue == resultEntities[i].glucoseValue -> {
                                lowestList.add(resultEntities[i])
                            }
                        }
                    }
                }
            }
        }

        // Computed after the loop because count is final only then.
        avgGlucose = sum.toFloat() / count

        // Colour marking must follow the loop, since the candidate lists are settled only after
        // every reading is seen.
        markHighestGlucose(highestList)
        markLowestGlucose(lowestList)

        // Runs last because the percentages read the finished bucket counts.
        calculatePercentData()
    }

    private fun calculatePercentData() {
        // An empty list skips all percentages and leaves the bar data and buckets as constructed.
        if (resultEntities.isNotEmpty()) {
            // The denominator is the full list size, including readings routed to no bucket. Each
            // value is also rounded on its own, so the three need not total 100. With three
            // readings split evenly, each is 33 and they total 99.
            overallBarData.avgHypo = getPercentage(addAllPeriodHypoTimes(), resultEntities.size)
            overallBarData.avgHyper = getPercentage(addAllPeriodHyperTimes(), resultEntities.size)
            overallBarData.avgInRange = getPercentage(addAllPeriodNormalTimes(), resultEntities.size)

            setOverallPercent(breakfastBefore)
            setOverallPercent(breakfastAfter)
            setOverallPercent(lunchBefore)
            setOverallPercent(lunchAfter)
            setOverallPercent(dinnerBefore)
            setOverallPercent(dinnerAfter)
            setOverallPercent(bedTime)
            setOverallPercent(midNight)
            setOverallPercent(wakeup)
        }
    }

    /**
     * A stored glucose of 0 counts as unset whatever its flags. The <= comparison lets a later
     * equal reading replace the stored one, carrying its hi/lo flags. Stored 140 followed by a
     * reading of 140 becomes the newer reading.
     */
    private fun calculateMaxGlucose(currentMax: OverallGlucose, currentResult: ResultEntity): OverallGlucose {
        var max = currentMax
        if (max.glucose == 0) {
            max = OverallGlucose(currentResult.glucoseValue, currentResult.hi, currentResult.lo)
        } else {
            if (max.glucose <= currentResult.glucoseValue) {
                max = OverallGlucose(currentResult.glucoseValue, currentResult.hi, currentResult.lo)
            }
        }
        return max
    }

    /**
     * The slot is unset only when both glucose and lo are 0, so a stored 0 with lo 1 stays as a
     * real minimum. On ties the later reading replaces it, as in calculateMaxGlucose. Readings 95
     * and then 80 leave 80.
     */
    private fun calculateMinGlucose(currentMin: OverallGlucose, currentResult: ResultEntity): OverallGlucose {
        var min = currentMin
        if (min.glucose == 0 && min.lo == 0) {
            min = OverallGlucose(currentResult.glucoseValue, currentResult.hi, currentResult.lo)
        } else {
            if (min.glucose >= currentResult.glucoseValue) {
                min = OverallGlucose(currentResult.glucoseValue, currentResult.hi, currentResult.lo)
            }
        }
        return min
    }

    private fun getPercentage(number: Int, total: Int): Int {
        // A zero total returns 0 rather than dividing. Otherwise Math.round rounds half up, so 1
        // of 3 gives 33 and 2 of 3 gives 67.
        return if (total == 0) 0 else Math.round(number * 100f / total)
    }

    /**
     * Each routed reading sits in exactly one bucket and one category, so this sum counts each
     * such reading once.
     */
    private fun addAllPeriodHypoTimes(): Int {
        return breakfastBefore.hypoTimes + breakfastAfter.hypoTimes + lunchBefore.hypoTimes +
            lunchAfter.hypoTimes + dinnerBefore.hypoTimes + dinnerAfter.hypoTimes +
            bedTime.hypoTimes + midNight.hypoTimes + wakeup.hypoTimes
    }

    /**
     * Sums the same nine buckets as the hypo and normal totals, so all three overall percentages
     * share the same bucket coverage.
     */
    private fun addAllPeriodHyperTimes(): Int {
        return breakfastBefore.hyperTimes + breakfastAfter.hyperTimes + lunchBefore.hyperTimes +
            lunchAfter.hyperTimes + dinnerBefore.hyperTimes + dinnerAfter.hyperTimes +
            bedTime.hyperTimes + midNight.hyperTimes + wakeup.hyperTimes
    }

    /**
     * The in-range count behind avgInRange is the readings classified as neither hypo nor hyper.
     */
    private fun addAllPeriodNormalTimes(): Int {
        return breakfastBefore.normalTimes + breakfastAfter.normalTimes + lunchBefore.normalTimes +
            lunchAfter.normalTimes + dinnerBefore.normalTimes + dinnerAfter.normalTimes +
            bedTime.normalTimes + midNight.normalTimes + wakeup.normalTimes
    }

    /**
     * Uses the bucket's own totalTimes as the denominator, so a bucket with no readings gets 0 for
     * all three percentages.
     */
    private fun setOverallPercent(overallStatistic: OverallStatistic) {
        overallStatistic.hypoPercent = getPercentage(overallStatistic.hypoTimes, overallStatistic.totalTimes)
        overallStatistic.hyperPercent = getPercentage(overallStatistic.hyperTimes, overallStatistic.totalTimes)
        overallStatistic.normalPercent = getPercentage(overallStatistic.normalTimes, overallStatistic.totalTimes)
    }

    /**
     * Both classifications delegate to GlucoseGoalHelper, so the goal range that decides hypo and
     * hyper is applied there, not in this class.
     */
    private fun isHypoGlucose(resultEntity: ResultEntity): Boolean {
        return GlucoseGoalHelper.isHypoGlucose(resultEntity)
    }

    private fun isHyperGlucose(resultEntity: ResultEntity): Boolean {
        return GlucoseGoalHelper.isHyperGlucose(resultEntity)
    }

    /**
     * The checks run in order, so a reading with both high and low flags is marked red. The
     * displayHi and displayLo flags trigger the colour as well as hi and lo.
     */
    private fun selectMarkColor(resultEntity: ResultEntity): MarkColorType {
        return when {
            resultEntity.hi == 1 || resultEntity.displayHi == 1 -> {
                MarkColorType.MARK_RED
            }
            resultEntity.lo == 1 || resultEntity.displayLo == 1 -> {
                MarkColorType.MARK_BLUE
            }
            else -> MarkColorType.MARK_GRAY
        }
    }

    /**
     * Uses the same period and mark routing as createOverallData. When several tied candidates
     * fall in one bucket, the last one's colour wins, and candidates that match no bucket change
     * nothing.
     */
    private fun markHighestGlucose(highestList: List<ResultEntity>) {
        for (i in highestList.indices) {
            val markColorType = selectMarkColor(highestList[i])
            when (highestList[i].displayPeriod) {
                6 -> wakeup.highestColor = markColorType
                1 -> {
                    when (highestList[i].displayMark) {
                        1 -> breakfastAfter.highestColor = markColorType
                        2 -> breakfastBefore.highestColor = markColorType
                    }
                }
                2 -> {
                    when (highestList[i].displayMark) {
                        1 -> lunchAfter.highestColor = markColorType
                        2 -> lunchBefore.highestColor = markColorType
                    }
                }
                3 -> {
                    when (highestList[i].displayMark) {
                        1 -> dinnerAfter.highestColor = markColorType
                        2 -> dinnerBefore.highestColor = markColorType
                    }
                }
                5 -> midNight.highestColor = markColorType
                0 -> bedTime.highestColor = markColorType
            }
        }
    }

    /**
     * Mirrors markHighestGlucose for lowestColor. It only ever colours buckets that contain one of
     * the final lowest candidates.
     */
    private fun markLowestGlucose(lowestList: List<ResultEntity>) {
        for (i in lowestList.indices) {
            val markColorType = selectMarkColor(lowestList[i])
            when (lowestList[i].displayPeriod) {
                6 -> wakeup.lowestColor = markColorType
                1 -> {
                    when (lowestList[i].displayMark) {
                        1 -> breakfastAfter.lowestColor = markColorType
                        2 -> breakfastBefore.lowestColor = markColorType
                    }
                }
                2 -> {
                    when (lowestList[i].displayMark) {
                        1 -> lunchAfter.lowestColor = markColorType
                        2 -> lunchBefore.lowestColor = markColorType
                    }
                }
                3 -> {
                    when (lowestList[i].displayMark) {
                        1 -> dinnerAfter.lowestColor = markColorType
                        2 -> dinnerBefore.lowestColor = markColorType
                    }
                }
                5 -> midNight.lowestColor = markColorType
                0 -> bedTime.lowestColor = markColorType
            }
        }
    }
}
