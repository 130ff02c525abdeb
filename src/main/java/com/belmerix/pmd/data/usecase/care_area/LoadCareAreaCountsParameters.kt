/*
 * Holds one care-area counts request: the clinic, puid, care area and filter, plus separate hi and
 * lo threshold sets of days, percent and period mark, which stay mutable after construction.
 */
package com.belmerix.pmd.data.usecase.care_area

data class LoadCareAreaCountsParameters(
    val clinicId: String,
    val puid: String,
    val careAreaId: Int,
    val filter: String = "",
    var hiDays: Int = 1,
    var hiPercent: Int = 0,
    var hiPeriodMark: Int = 0,
    var loDays: Int = 1,
    var loPercent: Int = 0,
    var loPeriodMark: Int = 0
) {
    /**
     * Wraps the string fields in single quotes so they stand out in the params log line that the
     * use case writes.
     */
    override fun toString(): String {
        return "LoadCareAreaCountsParameters(clinicId='$clinicId', puid='$puid', careAreaId=$careAreaId, " +
                "filter='$filter', hiDays=$hiDays, hiPercent=$hiPercent, hiPeriodMark=$hiPeriodMark, " +
                "loDays=$loDays, loPercent=$loPercent, loPeriodMark=$loPeriodMark)"
    }
}
