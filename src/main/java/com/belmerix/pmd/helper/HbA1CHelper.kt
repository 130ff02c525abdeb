package com.belmerix.pmd.helper

import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.DateUtils

/**
 * Estimates HbA1c from glucose results by blending three averages: readings from the last 30 days,
 * from the last 60 days, and from all readings. Readings flagged hi or lo are skipped entirely.
 */
object HbA1CHelper {
    @JvmStatic
    fun getHbA1C(resultEntities: List<ResultEntity>): Float {
        val dateSDF = "yyyy-MM-dd HH:mm:ss"
        val last30StartTime = DateFormatUtils.getPastDateStringByDay(30, dateSDF)
        val last60StartTime = DateFormatUtils.getPastDateStringByDay(60, dateSDF)

        var last30I = 0
        var last30AvgGlucose = 0
        var last60I = 0
        var last60AvgGlucose = 0
        var msI = 0
        var msAvgGlucose = 0

        // Readings are sorted into windows by DateUtils.isInRangeDate: those in the 30-day window
        // count toward all three sums, those in the 60-day window toward the 60-day and all-time
        // sums, and the rest toward the all-time sum only.
        for (resultDataEntity in resultEntities) {

            // 不算高低血糖
            if (resultDataEntity.hi == 1 || resultDataEntity.lo == 1) {
                continue
            }

            // 某段時間內的平均值
            if (DateUtils.isInRangeDate(resultDataEntity.measureTime, last30StartTime, 30)) {
                last30AvgGlucose += resultDataEntity.glucoseValue
                last30I += 1

                last60AvgGlucose += resultDataEntity.glucoseValue
                last60I += 1

                msAvgGlucose += resultDataEntity.glucoseValue
            } else if (DateUtils.isInRangeDate(
                    resultDataEntity.measureTime,
                    last60StartTime,
                    60
                )
            ) {
                last60AvgGlucose += resultDataEntity.glucoseValue
                last60I += 1

                msAvgGlucose += resultDataEntity.glucoseValue
            } else {
                msAvgGlucose += resultDataEntity.glucoseValue
            }

            // msI counts every kept reading, so the all-time average covers all three branches.
            msI += 1
        }

        // 有搜尋到資料
        var hbA1c = 0F
        // Returns 0 when no kept reading falls in the 30-day window, including an empty list; this
        // also keeps the divisions from hitting zero.
        if (last30I != 0) {
            // Sum divided by count is integer division, so the average is truncated first; an
            // average of 154 gives (154 + 46.7) / 28.7 ≈ 6.99.
            var last30 = (last30AvgGlucose / last30I + 46.7F) / 28.7F
            var last60 = (last60AvgGlucose / last60I + 46.7F) / 28.7F
            var ms = (msAvgGlucose / msI + 46.7F) / 28.7F

            // The weights 0.5, 0.375 and 0.125 sum to 1, so three equal averages of 6.99 give
            // 6.99.
            hbA1c = (0.5 * last30 + 0.375F * last60 + 0.125 * ms).toFloat()
        }
        return hbA1c
    }
}
