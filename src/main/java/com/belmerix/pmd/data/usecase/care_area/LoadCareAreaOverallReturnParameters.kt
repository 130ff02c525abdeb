/*
 * Mutable holder that bundles a list of care-area rows with one high filter and one low filter.
 */
package com.belmerix.pmd.data.usecase.care_area

import com.belmerix.network.model.careArea.HiOrLoFilter
import com.belmerix.pmd.ui.adapter.CareAreaData

data class LoadCareAreaOverallReturnParameters(
    var careAreaDataList: MutableList<CareAreaData>,
    var hiFilter: HiOrLoFilter,
    var loFilter: HiOrLoFilter
)
