/*
 * Declares the care area operations the repository offers: each returns nothing and reports a
 * typed Result through its callback parameter instead.
 */
package com.belmerix.pmd.data.repository.care_area

import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.careArea.CareAreaCounts
import com.belmerix.network.model.careArea.CareAreaDetail
import com.belmerix.network.model.careArea.CareAreaOverall
import com.belmerix.pmd.data.usecase.care_area.LoadCareAreaCountsParameters

interface ICareAreaRepository {
    fun getCareAreaCounts(params: LoadCareAreaCountsParameters, result: (Result<CareAreaCounts>) -> Unit)
    fun getCareArea(clinicId: String, puid: String, result: (Result<CareAreaOverall>) -> Unit)
    /**
     * The parameters follow the order of getCareAreaPatientList, so the implementation forwards
     * them positionally without remapping.
     */
    fun getCareAreaPatient(
        clinicId: String, puid: String, careAreaId: Int, page: Int, lastUpdateTime: String,
        filter: String, days: Int, percent: Int, periodMark: Int, type: Int, result: (Result<CareAreaDetail>) -> Unit
    )
}
