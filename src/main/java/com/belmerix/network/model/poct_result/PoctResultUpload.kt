/*
 * Gson model of a result upload that reads the JSON arrays "dispatch" and "measure", each left
 * empty when absent.
 */
package com.belmerix.network.model.poct_result

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class PoctResultUpload {

    @Expose
    @SerializedName("dispatch")
    val dispatchList: List<Dispatch> = emptyList()

    @Expose
    @SerializedName("measure")
    val measureList: List<Measure> = emptyList()

}
