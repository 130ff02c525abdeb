/*
 * Declares the remote calls for biomark records, keyed by cid and, except for the empty form, by
 * puid. Each call reports its outcome through a callback taking a Result of GlobalResponseAny
 * rather than returning a value.
 */
package com.belmerix.network.source

import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.global.GlobalResponseAny

interface IBiomarkRemoteDataSource {
    fun getEmptyBiomarkForm(
        cid: String,
        result: (Result<GlobalResponseAny>) -> Unit
    )

    fun addBiomark(
        cid: String,
        puid: String,
        healthDataInfo: String,
        profession: String,
        result: (Result<GlobalResponseAny>) -> Unit
    )

    fun getBiomarkList(
        cid: String,
        puid: String,
        result: (Result<GlobalResponseAny>) -> Unit
    )

    /**
     * Unlike add and delete, edit takes an operatorId instead of a profession, along with the
     * record's Int biomarkId and its data as a JSON string.
     */
    fun editBiomark(
        cid: String,
        puid: String,
        biomarkId: Int,
        biomarkDataJson: String,
        operatorId: String,
        result: (Result<GlobalResponseAny>) -> Unit
    )

    fun deleteBiomark(
        cid: String,
        puid: String,
        biomarkId: Int,
        profession: String,
        result: (Result<GlobalResponseAny>) -> Unit
    )
}
