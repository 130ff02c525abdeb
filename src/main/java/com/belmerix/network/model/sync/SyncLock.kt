/*
 * Carries a lock setting tagged lockConf, with lockMode starting as UNLOCK.
 */
package com.belmerix.network.model.sync

import com.google.gson.annotations.Expose

open class SyncLock {
    @Expose
    var confType = "lockConf"

    @Expose
    var lockMode = "UNLOCK"

    @Expose
    var genInfoLockMessage: String = ""
}
