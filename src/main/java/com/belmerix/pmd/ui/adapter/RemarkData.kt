/*
 * Immutable record of one remark: id, poster, date, content entries, image and file attachments,
 * and profession type.
 */
package com.belmerix.pmd.ui.adapter

import com.belmerix.bionimedatabase.data.model.RemarkFile

data class RemarkData(
    val id: Int,
    val posterName: String,
    val date: String,
    val content: List<RemarkContent>,
    val images: List<RemarkFile>,
    val files: List<RemarkFile>,
    val professionType: String,
    val posterId: String
)
