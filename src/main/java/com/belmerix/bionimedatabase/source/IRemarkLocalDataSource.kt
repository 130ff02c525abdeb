/*
 * Inserts, updates, deletes and queries remarks by ID or puid; the vararg insert returns a list of
 * Longs, update and delete return Int results, and lookups by ID may yield null.
 */
package com.belmerix.bionimedatabase.source

import com.belmerix.bionimedatabase.data.model.RemarkEntity

interface IRemarkLocalDataSource {

    fun insertRemark(vararg remarkEntity: RemarkEntity): List<Long>
    fun updateRemark(remarkEntity: RemarkEntity): Int
    fun deleteRemark(id: Long): Int
    fun getRemarkByPuid(id: String): List<RemarkEntity>
    fun getVisibleRemarkList(): List<RemarkEntity>
    fun getAllRemarkList(): List<RemarkEntity>
    fun getRemarkModifyDate(id: Long): String?
    fun getRemarkById(id: Long): RemarkEntity?
}
