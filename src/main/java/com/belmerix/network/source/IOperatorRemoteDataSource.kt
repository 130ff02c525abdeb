/*
 * Declares paged syncing of operators, listing of removable operators and confirmation of their
 * removal, each reported through a Result callback.
 */
package com.belmerix.network.source

import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.global.GlobalResponseObject
import com.belmerix.network.model.operator.RemovableOperator
import com.belmerix.network.model.operator.SyncOperator

interface IOperatorRemoteDataSource {
    /**
     * result is placed last so a trailing lambda binds to it, while complete defaults to an empty
     * lambda and page to null.
     */
    fun syncOperatorList(
        lastUpdateUtcTime: String = "",
        page: Int? = null,
        complete: () -> Unit = {},
        result: (Result<GlobalResponseObject<SyncOperator>>) -> Unit
    )

    fun getRemovableOperator(
        page: Int? = null,
        complete: () -> Unit = {},
        result: (Result<GlobalResponseObject<RemovableOperator>>) -> Unit
    )

    fun confirmRemoveOperator(
        accounts: String,
        result: (Result<Unit>) -> Unit
    )
}
