/*
 * Carries a time setting tagged timeConf, with time, zone and offset kept as strings.
 */
package com.belmerix.network.model.sync

import com.google.gson.annotations.Expose

open class SyncTime {
    @Expose
    var confType = "timeConf"

    @Expose
    var time: String = ""

    @Expose
    var timeZone: String = ""

    @Expose
    var timeOffset:String = ""
}
