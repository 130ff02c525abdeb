/*
 * Holds one page of patient identifiers, plus current and total page counters.
 */
package com.belmerix.network.model.Patient

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class RemovablePatient{
    @Expose
    var currentPage = 0
    @Expose
    var totalPage = 0
    /**
     * Gson fills this list from the JSON key "patient".
     */
    @SerializedName("patient")
    @Expose
    var removablePuidList: List<PuidJsonObject> = mutableListOf()

    data class PuidJsonObject(
        @Expose
        val puid: String = ""
    )
}
