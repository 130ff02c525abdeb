/*
 * Gson model for a reagent record, mapping the JSON keys solutionLevel and reagentId onto cslevel
 * and serverId.
 */
package com.belmerix.network.model.reagent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class ReagentData {

    @Expose
    @SerializedName("solutionLevel")
    var cslevel: Int = 0

    @Expose
    @SerializedName("reagentId")
    var serverId: Int = 0

    @Expose
    var type: Int = 0

    @Expose
    var lotNum: String = ""

    @Expose
    var expDate: String = ""
}
