/*
 * Declares remark operations in two styles: synchronous methods that return ids, row counts or
 * lists directly, and methods that answer through a callback. The delete and upload or update
 * methods report network types (GlobalResponseAny, RemarkRes), while the others deal in
 * RemarkEntity, lists or Unit.
 */
package com.belmerix.pmd.data.repository.remark

import com.belmerix.bionimedatabase.data.model.RemarkEntity
import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.network.model.remark.RemarkRes

interface IRemarkRepository {

    fun getRemark(id: Long, result: (Result<RemarkEntity>) -> Unit)

    /**
     * This method and the ones down to getRemarkModifyDate return their values directly instead of
     * through a callback.
     */
    fun insertRemark(vararg remarkEntity: RemarkEntity): List<Long>

    fun updateRemark(remarkEntity: RemarkEntity): Int

    fun deleteRemark(id: Long): Int

    fun getAllRemarkList(): List<RemarkEntity>

    fun getRemarkModifyDate(id: Long): String?

    fun getRemarkList(clinicId: String, puid: String, result: (Result<Unit>) -> Unit)

    /**
     * Overloaded with the next method: this one returns the list, while the other hands it to a
     * callback.
     */
    fun getVisibleRemarkList(): List<RemarkEntity>

    fun getVisibleRemarkList(result: (List<RemarkEntity>) -> Unit)

    fun getVisibleRemarkListByPuId(puid: String, result: (List<RemarkEntity>) -> Unit)

    fun deleteRemarkById(
        remarkId: Long,
        cid: String,
        puid: String,
        operatorId: String,
        result: (Result<GlobalResponseAny>) -> Unit
    )

    fun uploadRemarkWithFile(
        clinicId: String,
        puid: String,
        content: String,
        remarkDate: String,
        file: Any?,
        operatorId: String,
        result: (Result<RemarkRes>) -> Unit
    )

    /**
     * Unlike uploadRemarkWithFile, file is non-null here, and the remark is named by remarkId.
     */
    fun uploadRemarkOnlyFile(
        clinicId: String,
        puid: String,
        file: Any,
        remarkId: Long,
        operatorId: String,
        type: String,
        retainList: List<String>,
        result: (Result<RemarkRes>) -> Unit
    )

    /**
     * retainList is an Array here, while uploadRemarkOnlyFile takes a List, so callers may need to
     * convert between the two.
     */
    fun updateRemarkWithFile(
        remarkId: Long,
        clinicId: String,
        puid: String,
        content: String,
        remarkDate: String,
        file: Any?,
        operatorId: String,
        retainList: Array<String>,
        result: (Result<RemarkRes>) -> Unit
    )

    fun deleteRemarkFile(
        remarkId: Long,
        cid: String,
        puid: String,
        imagesNames: List<String>,
        fileNames: List<String>,
        operatorId: String,
        result: (Result<GlobalResponseAny>) -> Unit
    )
}
