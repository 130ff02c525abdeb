/*
 * Declares the remote operations on remarks for a cid and puid pair: listing, creating and editing
 * remarks, attaching files, and deleting remarks or their files. Each method returns nothing and
 * reports its outcome later through a callback carrying a Result of GlobalResponseAny.
 */
package com.belmerix.network.source

import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.network.model.remark.RemarkDeleteBean

interface IRemarkRemoteDataSource {
    fun getRemoteRemarkList(cid: String, puid: String, result: ((Result<GlobalResponseAny>) -> Unit))

    /**
     * file is nullable here and in updateRemark, but uploadRemarkFile requires a non-null file and
     * targets an existing remark through remarkId.
     */
    fun uploadRemark(cid: String, puid: String, content: String, remarkDate: String, file: Any?,
                     operatorId: String, result: ((Result<GlobalResponseAny>) -> Unit))

    fun uploadRemarkFile(cid: String, puid: String, file: Any, operatorId: String,
                         remarkId: Long, type: String, retainList: List<String>,
                         result: ((Result<GlobalResponseAny>) -> Unit))

    /**
     * retainList is an Array<String> here but a List in uploadRemarkFile, so callers holding
     * one form must convert it for the other.
     */
    fun updateRemark(remarkId: Long, cid: String, puid: String, content: String, remarkDate: String,
                     file: Any?, operatorId: String, retainList: Array<String>,
                     result: ((Result<GlobalResponseAny>) -> Unit))

    fun deleteRemark(remarkId: Long, cid: String, puid: String, profession: String, result: ((Result<GlobalResponseAny>) -> Unit))

    fun deleteRemarkFile(remarkId: Long, cid: String, puid: String,
                         remarkDeleteObject: RemarkDeleteBean,
                         result: ((Result<GlobalResponseAny>) -> Unit))
}
