/*
 * Gson model for one biomarker group; the JSON key "group" fills biomarkItemList.
 */
package com.belmerix.network.model.biomark

import com.google.gson.annotations.SerializedName

data class HealthData constructor(
    val groupId: Int,
    val groupName: String,
    @SerializedName("group")
    val biomarkItemList: List<BiomarkItem>
)
