/*
 * Input for CreateCareAreaPatientUseCase: care area groups, the filter picking them, and earlier
 * rows searched for their last header.
 */
package com.belmerix.pmd.data.usecase.care_area

import com.belmerix.network.model.careArea.CareAreaDetail
import com.belmerix.pmd.ui.adapter.CareAreaPatientData
import com.belmerix.pmd.widget.CareAreaFilterView

data class CreateCareAreaPatientParameters(
    val careAreaDetail: CareAreaDetail,
    val careAreaFilter: CareAreaFilterView.CareAreaFilter,
    val dataList: List<CareAreaPatientData>
)
