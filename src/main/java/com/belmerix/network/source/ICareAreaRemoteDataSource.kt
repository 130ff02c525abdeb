/*
 * Declares remote queries for the care areas of a clinic and the patients in them, each answered
 * through a Result callback; the count and patient-list calls narrow by an Int careAreaId and a
 * filter string.
 */
package com.belmerix.network.source

import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.global.GlobalResponseAny

interface ICareAreaRemoteDataSource {
    fun getCareAreaList(
        clinicId: String,
        puid: String,
        result: (Result<Any>) -> Unit
    )

    /**
     * Thresholds come as two matching triples, hiDays, hiPercent, hiPeriodMark and loDays,
     * loPercent, loPeriodMark, and both go in one call.
     */
    fun getCareAreaPatientCounts(
        clinicId: String,
        puid: String,
        careAreaId: Int,
        filter: String,
        hiDays: Int,
        hiPercent: Int,
        hiPeriodMark: Int,
        loDays: Int,
        loPercent: Int,
        loPeriodMark: Int,
        result: (Result<Any>) -> Unit
    )

    /**
     * Because page has a default but the parameters after it do not, leaving page out means
     * passing every later argument by name.
     */
    fun getCareAreaPatientList(
        clinicId: String,
        puid: String,
        careAreaId: Int,
        page: Int = 1,
        lastTime: String,
        filter: String,
        days: Int,
        percent: Int,
        periodMark: Int,
        type: Int,
        result: (Result<GlobalResponseAny>) -> Unit
    )
}
