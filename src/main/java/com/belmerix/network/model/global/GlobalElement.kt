package com.belmerix.network.model.global

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The envelope every clinic-server answer shares: result code (APICode), message and server time.
 */
open class GlobalElement {
    @Expose
    var result: Int = 0

    @Expose
    @SerializedName("errMsg")
    var errorMessage: String? = null

    @Expose
    var responseTime: String? = null
}
