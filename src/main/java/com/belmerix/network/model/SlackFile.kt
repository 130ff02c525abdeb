package com.belmerix.network.model

import com.google.gson.annotations.Expose

/**
 * The "file" object of Slack's files.upload answer.
 */
open class SlackFile {
    @Expose
    var timestamp: Long = 0
}
