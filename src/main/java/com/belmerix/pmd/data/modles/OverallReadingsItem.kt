/*
 * Groups ResultEntity readings for a single date into nine mutable lists, one for each time slot
 * from midnight to bedtime. Only the date is set at construction, so callers fill the lists
 * directly.
 */
package com.belmerix.pmd.data.modles

import com.belmerix.bionimedatabase.data.model.ResultEntity
import java.util.Date

class OverallReadingsItem(val date: Date) {
    val midNightList = ArrayList<ResultEntity>()
    val wakeupList = ArrayList<ResultEntity>()
    val beforeBreakfastList = ArrayList<ResultEntity>()
    val afterBreakfastList = ArrayList<ResultEntity>()
    val beforeLunchList = ArrayList<ResultEntity>()
    val afterLunchList = ArrayList<ResultEntity>()
    val beforeDinnerList = ArrayList<ResultEntity>()
    val afterDinnerList = ArrayList<ResultEntity>()
    val bedtimeList = ArrayList<ResultEntity>()
}
