/*
 * Carries a network setting tagged networkConf, whose adapter list is read and written under the
 * JSON key network.
 */
package com.belmerix.network.model.sync.sync_network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class SyncNetwork {
    @Expose
    var confType = "networkConf"

    @Expose
    @SerializedName("network")
    var networkInfoList: List<NetworkInfoItem> = ArrayList()
}
