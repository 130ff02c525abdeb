/*
 * Holds one remark about a patient. It records who posted it, a list of RemarkHistory entries, and
 * separate RemarkFile lists for images and files.
 */
package com.belmerix.bionimedatabase.data.model

data class RemarkEntity(
    var id: Long = 0,
    var patientUid: String,
    var posterUid: String,
    var posterName: String,
    var remarkHistory: List<RemarkHistory>,
    var images: List<RemarkFile>,
    var files: List<RemarkFile>,
    var deleteTag: Int,
    var displayRemarkDate: String,
    var postCreateDate: String,
    var modifyDate: String,
    val professionType: Int,
) {
    companion object {
        /**
         * Table name constant, readable without an instance.
         */
        const val TABLE_NAME = "Remark"
    }
}
