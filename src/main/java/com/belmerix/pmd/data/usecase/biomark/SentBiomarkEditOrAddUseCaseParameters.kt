/*
 * Input for SentBiomarkEditOrAddUseCase: ids, operator and the BiomarkData payload to save.
 */
package com.belmerix.pmd.data.usecase.biomark

import com.belmerix.network.model.biomark.BiomarkData

data class SentBiomarkEditOrAddUseCaseParameters(
    val cid: String,
    val puid: String,
    val operatorId: String,
    val data: BiomarkData
)
