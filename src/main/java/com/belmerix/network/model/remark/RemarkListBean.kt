/*
 * Describes one remark as parsed by Gson, with its poster, edit history, attached images and
 * files, delete tag, profession type and dates kept as raw strings.
 */
package com.belmerix.network.model.remark

import com.belmerix.bionimedatabase.data.model.RemarkFile
import com.belmerix.bionimedatabase.data.model.RemarkHistory
import com.google.gson.annotations.SerializedName

/**
 * Gson reads the remarkId, puid, posterPuid, remarkDate, createDate and modifyDate JSON keys into
 * the renamed properties; only id has a default, of 0.
 */
data class RemarkListBean(
  @SerializedName(value = "remarkId")
  var id: Long = 0,
  @SerializedName(value = "puid")
  var patientUid: String,
  @SerializedName(value = "posterPuid")
  var posterUid: String,
  var posterName: String,
  var remarkHistory: List<RemarkHistory>,
  var images: List<RemarkFile>,
  var files: List<RemarkFile>,
  var deleteTag: Int,
  @SerializedName(value = "remarkDate")
  var displayRemarkDate: String,
  @SerializedName(value = "createDate")
  var postCreateDate: String,
  @SerializedName(value = "modifyDate")
  var modifyDate: String,
  var professionType: Int
)
