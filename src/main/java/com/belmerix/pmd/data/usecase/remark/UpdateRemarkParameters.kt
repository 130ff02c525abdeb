/*
 * Bundles the values needed to update one remark, including its new attachment and
 * already-existing image and file names.
 */
package com.belmerix.pmd.data.usecase.remark

public data class UpdateRemarkParameters(val cid: String, val patientId: String, val content: String, val time: String, val file: Any?, val operatorId: String, val remarkID: Long, val existImageNameList: MutableList<String>, val existFileNameList: MutableList<String>)
