/*
 * Fetches operator lists from the remote API page by page and deletes operators, turning each
 * subscribed response into a typed Result callback. The class delegates the OperatorAPI and
 * ITokenCreator methods to its constructor arguments, so calls such as syncOperator,
 * deleteOperator and get762JwtHeader go straight to them. For paged calls, the public method sends
 * one request, and on success a private helper converts the raw response, passes that page to
 * result, and calls the public method again for the next page. The complete callback runs once,
 * either after the last page or when a page has no data. An error goes to result and ends the
 * chain without calling complete.
 */
package com.belmerix.network.source.implement

import android.util.Log
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.Result
import com.belmerix.network.ITokenCreator
import com.belmerix.network.api.OperatorAPI
import com.belmerix.network.callback.base.subscribe
import com.belmerix.network.extension.GlobalResponseExtension
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.network.model.global.GlobalResponseObject
import com.belmerix.network.model.operator.RemovableOperator
import com.belmerix.network.model.operator.SyncOperator
import com.belmerix.network.source.IOperatorRemoteDataSource

class OperatorRemoteDataSourceImpl(operatorAPI: OperatorAPI, tokenCreator: ITokenCreator) : IOperatorRemoteDataSource,
    OperatorAPI by operatorAPI, ITokenCreator by tokenCreator {
    /**
     * Tag used for this class's log lines.
     */
    private val simpleClassName = javaClass.simpleName
    override fun syncOperatorList(
        lastUpdateUtcTime: String,
        page: Int?,
        complete: () -> Unit,
        result: (r: Result<GlobalResponseObject<SyncOperator>>) -> Unit
    ) {
        // A mutable copy is needed so the update key can be added to the headers.
        val headMap = get762JwtHeader().toMutableMap()
        // An empty lastUpdateUtcTime sends no update header at all.
        if (lastUpdateUtcTime.isNotEmpty()) {
            Log.d(simpleClassName, "lastUpdateUtcTime is $lastUpdateUtcTime")
            // The time is parsed with the yyyy-MM-dd HH:mm:ss pattern, and the resulting timestamp
            // is sent as a string.
            headMap["update"] = DateFormatUtils.getTimestampByCustomDateFormat(lastUpdateUtcTime, "yyyy-MM-dd HH:mm:ss").toString()
        }
        // The page is null for the first call and is set by the success helper for later calls.
        subscribe(syncOperator(headMap, page)) {
            when (it) {
                is Result.Success ->
                    syncOperatorListSuccess(
                        it,
                        result,
                        lastUpdateUtcTime,
                        complete
                    )
                is Result.Error -> result(it)
                else -> {}
            }
        }
    }

    /**
     * Each later page is requested with the same lastUpdateUtcTime, so every request in the chain
     * carries the same update header. For example, if totalPage is 3, pages 1, 2 and 3 each reach
     * result, and then complete runs once.
     */
    private fun syncOperatorListSuccess(
        it: Result.Success<GlobalResponseAny>,
        result: (Result<GlobalResponseObject<SyncOperator>>) -> Unit,
        lastUpdateUtcTime: String,
        complete: () -> Unit
    ) {
        val data =
            GlobalResponseExtension.toGlobalResponseObject(it.value, SyncOperator::class.java)
        // When data is null, result is not called for this page, and complete still runs so the
        // caller is not left waiting.
        data.data?.also { syncOperator ->
            result(Result.Success(data))
            // Keep requesting the next page until the last one has been delivered
            if (syncOperator.currentPage < syncOperator.totalPage) {
                this.syncOperatorList(lastUpdateUtcTime, syncOperator.currentPage + 1, complete, result)
            } else {
                complete()
            }
        } ?: complete()
    }

    /**
     * Pages through removable operators in the same way as syncOperatorList, but without an update
     * header.
     */
    override fun getRemovableOperator(
        page: Int?,
        complete: () -> Unit,
        result: (r: Result<GlobalResponseObject<RemovableOperator>>) -> Unit
    ) {
        subscribe(getRemovableOperator(get762JwtHeader(), page)) {
            when (it) {
                is Result.Success ->
                    getRemovableOperatorSuccess(it, result, complete)
                is Result.Error -> result(it)
                else -> {}
            }
        }
    }

    private fun getRemovableOperatorSuccess(
        it: Result.Success<GlobalResponseAny>,
        result: (r: Result<GlobalResponseObject<RemovableOperator>>) -> Unit,
        complete: () -> Unit
    ) {
        val data =
            GlobalResponseExtension.toGlobalResponseObject(it.value, RemovableOperator::class.java)
        // A null data field ends the paging through the elvis branch, which only calls complete.
        data.data?.let { removable ->
            result(Result.Success(data))
            if (removable.currentPage < removable.totalPage) {
                this.getRemovableOperator(removable.currentPage + 1, complete, result)
            } else {
                complete()
            }
        } ?: complete()
    }

    /**
     * Deletes the given accounts. On success the response body is dropped and only Unit is
     * reported, and there is no complete callback.
     */
    override fun confirmRemoveOperator(accounts: String, result: (r: Result<Unit>) -> Unit) {
        subscribe(deleteOperator(heads = get762JwtHeader(), accounts = accounts)) {
            when (it) {
                is Result.Success -> {
                    result(Result.Success(Unit))
                }
                is Result.Error -> {
                    result(it)
                }
                else -> {}
            }
        }
    }
}
