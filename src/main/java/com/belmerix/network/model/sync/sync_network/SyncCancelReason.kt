/*
 * Pairs a cancel reason id, which starts at 1, with its text.
 */
package com.belmerix.network.model.sync.sync_network

import com.google.gson.annotations.Expose

open class SyncCancelReason {

    @Expose
    var reasonId: Int = 1

    @Expose
    var reasonTxt: String = ""
}
