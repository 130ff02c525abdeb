/*
 * Gson model of an upload reply: an ok flag, an optional file and optional error text, each mapped
 * from its JSON key.
 */
package com.belmerix.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class SlackUploadResult {
    @Expose
    @SerializedName("ok")
    var isOk: Boolean = false

    @Expose
    @SerializedName("file")
    var slackFile: SlackFile?  = null

    @Expose
    @SerializedName("error")
    var error: String? = null
}
