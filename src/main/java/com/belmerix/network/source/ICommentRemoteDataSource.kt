/*
 * Declares a single sync of cancel reasons; result is nullable so a caller may ignore the
 * response, and complete is optional, defaulting to null.
 */
package com.belmerix.network.source

import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.global.GlobalResponseArray
import com.belmerix.network.model.sync.sync_network.SyncCancelReason

interface ICommentRemoteDataSource {
    fun syncCancelReason(result: ((Result<GlobalResponseArray<SyncCancelReason>>) -> Unit)?, complete: (() -> Unit)? = null)
}
