/*
 * Wraps the readings list handed to the biomark table use case.
 */
package com.belmerix.pmd.data.usecase.biomark

import com.belmerix.network.model.biomark.BiomarkData

data class GetBiomarkTableItemUseCaseParameters(
    val biomarkDataList: List<BiomarkData>
)
