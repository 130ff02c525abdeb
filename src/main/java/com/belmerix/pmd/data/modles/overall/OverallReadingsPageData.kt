/*
 * Pairs a start date, which defaults to now, with a readings list that starts empty.
 */
package com.belmerix.pmd.data.modles.overall

import com.belmerix.pmd.data.modles.OverallReadingsItem
import java.util.ArrayList
import java.util.Date

data class OverallReadingsPageData (
    var startDate: Date = Date(),
    var overallReadingsItemList: List<OverallReadingsItem> = ArrayList()
)
