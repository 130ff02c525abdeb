/*
 * Gson model for a strip reagent record that maps the JSON key reagentId onto serverId and carries
 * range values for five levels.
 */
package com.belmerix.network.model.reagent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class StripData {

    @Expose
    @SerializedName("reagentId")
    var serverId: Int = 0

    /**
     * Each of the five levels has an H and an L value, and all ten stay at 0 when the JSON omits
     * them.
     */
    @Expose
    var stripRangeLevel1H: Int = 0

    @Expose
    var stripRangeLevel1L: Int = 0

    @Expose
    var stripRangeLevel2H: Int = 0

    @Expose
    var stripRangeLevel2L: Int = 0

    @Expose
    var stripRangeLevel3H: Int = 0

    @Expose
    var stripRangeLevel3L: Int = 0

    @Expose
    var stripRangeLevel4H: Int = 0

    @Expose
    var stripRangeLevel4L: Int = 0

    @Expose
    var stripRangeLevel5H: Int = 0

    @Expose
    var stripRangeLevel5L: Int = 0

    @Expose
    var type: Int = 0

    @Expose
    var lotNum: String = ""

    @Expose
    var expDate: String = ""
}
