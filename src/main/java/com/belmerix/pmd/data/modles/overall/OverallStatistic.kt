/*
 * Collects counts, percentages, extreme glucose readings and their colors for one period and mark.
 * Only period and mark must be given; everything else starts at zero or NONE.
 */
package com.belmerix.pmd.data.modles.overall

import com.belmerix.pmd.data.type.MarkColorType

data class OverallStatistic(
    var period: Int,
    var mark: Int,
    var totalTimes: Int = 0,
    var hyperTimes: Int = 0,
    var hypoTimes: Int = 0,
    var normalTimes: Int = 0,
    var highestGlucose: OverallGlucose = OverallGlucose(),
    var lowestGlucose: OverallGlucose = OverallGlucose(),
    var hi: Int = 0,
    var lo: Int = 0,
    var hyperPercent: Int = 0,
    var hypoPercent: Int = 0,
    var normalPercent: Int = 0,
    var highestColor: MarkColorType = MarkColorType.NONE,
    var lowestColor: MarkColorType = MarkColorType.NONE
)
