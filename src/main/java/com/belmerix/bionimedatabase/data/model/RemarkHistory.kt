/*
 * One authored remark entry with its content, creation date and remark date.
 */
package com.belmerix.bionimedatabase.data.model

data class RemarkHistory(
    var authorUid: String,
    var authorName: String,
    var content: String,
    var createDate: String,
    var remarkDate: String,
    val authorProfessionType: Int,
)
