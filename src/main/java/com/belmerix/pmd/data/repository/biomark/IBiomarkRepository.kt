/*
 * Declares a callback-based contract for loading, saving and deleting biomark records, where each
 * outcome is delivered as a Result to the result lambda instead of being returned.
 */
package com.belmerix.pmd.data.repository.biomark

import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.biomark.BiomarkData
import com.belmerix.network.model.global.GlobalResponseAny

interface IBiomarkRepository {

    fun getAllBiomarkList(
        cid: String,
        puid: String,
        result: (Result<List<BiomarkData>>) -> Unit
    )

    /**
     * biomarkId chooses between creating and updating a record, and the implementation decides
     * which value means a new record.
     */
    fun editBiomarkByIdOrAdd(
        cid: String,
        puid: String,
        biomarkId: Int,
        biomarkDataJson: String,
        nowTime: String,
        operatorId: String,
        result: (Result<GlobalResponseAny>) -> Unit
    )

    fun getEmptyBiomarkFormData(
        cid: String,
        result: (Result<BiomarkData>) -> Unit
    )

    fun deleteBiomarkById(
        cid: String,
        puid: String,
        biomarkId: Int,
        profession: String,
        result: (Result<GlobalResponseAny>) -> Unit
    )
}
