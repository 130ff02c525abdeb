/*
 * Declares paged syncing and removal for reagents and strips in parallel pairs: a sync taking
 * lastUpdateUtcTime and page, a removable list taking page, and a removal confirmation taking ids
 * as one String. The sync and list calls put result last so it takes a trailing lambda, and
 * complete is optional.
 */
package com.belmerix.network.source

import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.global.GlobalResponseObject
import com.belmerix.network.model.reagent.RemovableReagent
import com.belmerix.network.model.reagent.RemovableStrip
import com.belmerix.network.model.reagent.SyncReagent
import com.belmerix.network.model.reagent.SyncStrip

interface IReagentRemoteDataSource {
    /**
     * The defaults declared here apply to implementations as well, since Kotlin does not let an
     * overriding function declare its own default values.
     */
    fun syncAllReagentData(
        lastUpdateUtcTime: String = "",
        page: Int? = null,
        complete: (() -> Unit)? = null,
        result: (Result<GlobalResponseObject<SyncReagent>>) -> Unit
    )

    fun syncAllStripData(
        lastUpdateUtcTime: String = "",
        page: Int? = null,
        complete: (() -> Unit)? = null,
        result: (Result<GlobalResponseObject<SyncStrip>>) -> Unit
    )

    /**
     * Returns Result<Unit>, so success carries no payload, and the ids arrive as one String rather
     * than a collection.
     */
    fun confirmRemoveReagent(
        reagentIds: String,
        result: (Result<Unit>) -> Unit,
    )

    fun confirmRemoveStrip(
        stripIds: String,
        result: (Result<Unit>) -> Unit,
    )

    fun getRemovableReagentList(
        page: Int? = null,
        complete: (() -> Unit)? = null,
        result: (Result<GlobalResponseObject<RemovableReagent>>) -> Unit,
    )

    fun getRemovableStripList(
        page: Int? = null,
        complete: (() -> Unit)? = null,
        result: (Result<GlobalResponseObject<RemovableStrip>>) -> Unit,
    )
}
