/*
 * Holds the query for one page of care-area patient details. Its fields line up with the
 * getCareAreaPatient arguments: page defaults to 1, and the days, percent, periodMark and type
 * fields stay mutable.
 */
package com.belmerix.pmd.data.usecase.care_area

data class LoadCareAreaDetailParameters(
    val clinicId: String,
    val puid: String,
    val careAreaId: Int,
    val page: Int = 1,
    val lastTime: String = "",
    val filter: String = "",
    var days: Int = 1,
    var percent: Int = 0,
    var periodMark: Int = 0,
    var type: Int = 0
) {
    /**
     * Quotes the string fields, unlike the generated data-class format, so blank values show up in
     * logs.
     */
    override fun toString(): String {
        return "LoadCareAreaDetailParameters(clinicId='$clinicId', puid='$puid', careAreaId=$careAreaId, " +
                "page=$page, lastTime='$lastTime', filter='$filter', days=$days, percent=$percent, " +
                "periodMark=$periodMark, type=$type)"
    }
}
