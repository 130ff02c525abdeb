package com.belmerix.network.model.Patient

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One page of the POCT patient sync (/API/meter/2/patient/v1).
 */
open class SyncPatient {
    @Expose
    var currentPage = 0

    @Expose
    var totalPage = 0

    @Expose
    @SerializedName("patient")
    var poctPatientInfoList: List<PoctPatientInfo> = mutableListOf()
}
