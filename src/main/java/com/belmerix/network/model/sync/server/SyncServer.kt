/*
 * Carries a server setting tagged serverConf, holding the server uri and port as strings.
 */
package com.belmerix.network.model.sync.server

import com.google.gson.annotations.Expose

open class SyncServer {
    @Expose
    var confType = "serverConf"

    @Expose
    var serverUri: String = ""

    @Expose
    var serverPort: String = ""
}
