/*
 * Holds one dated health record; Gson reads the JSON keys healthDataId and healthGroup into
 * biomarkId and healthDataList.
 */
package com.belmerix.network.model.biomark

import com.google.gson.annotations.SerializedName

data class BiomarkData(var effectiveDate: String, @SerializedName("healthDataId") val biomarkId: Int,
                       @SerializedName("healthGroup") val healthDataList: List<HealthData>, val source: String)
