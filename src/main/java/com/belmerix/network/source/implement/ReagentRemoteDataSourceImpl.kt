/*
 * Fetches strip and reagent records from the remote API, page by page, and asks the server to
 * delete chosen ones. Each call builds a header from the delegated token creator, sends the
 * request through the delegated ReagentAPI, and hands back the result through callbacks. The paged
 * methods deliver each page to `result` and then call themselves with the next page number.
 * `complete` runs only after the last page arrives, and an error stops the chain.
 */
package com.belmerix.network.source.implement

import android.util.Log
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.Result
import com.belmerix.network.ITokenCreator
import com.belmerix.network.api.ReagentAPI
import com.belmerix.network.callback.base.subscribe
import com.belmerix.network.extension.GlobalResponseExtension
import com.belmerix.network.model.global.GlobalResponseObject
import com.belmerix.network.model.reagent.RemovableReagent
import com.belmerix.network.model.reagent.RemovableStrip
import com.belmerix.network.model.reagent.SyncReagent
import com.belmerix.network.model.reagent.SyncStrip
import com.belmerix.network.source.IReagentRemoteDataSource

/**
 * Delegation lets the methods call the ReagentAPI requests and `get762JwtHeader` directly, as if
 * they were members of this class.
 */
class ReagentRemoteDataSourceImpl(reagentAPI: ReagentAPI, tokenCreator: ITokenCreator) :
    IReagentRemoteDataSource, ReagentAPI by reagentAPI, ITokenCreator by tokenCreator {
    /**
     * Used as the log tag.
     */
    val simpleName: String = javaClass.simpleName
    /**
     * The chain of calls for one sync: each page goes to `result`, and `complete` runs once after
     * it. If the server reports `currentPage` 1 of `totalPage` 3, pages 2 and 3 are requested in
     * turn, and `complete` fires when page 3 comes back.
     */
    override fun syncAllStripData(
        lastUpdateUtcTime: String,
        page: Int?,
        complete: (() -> Unit)?,
        result: (Result<GlobalResponseObject<SyncStrip>>) -> Unit
    ) {
        // The cast lets an `update` entry be added to the header map before the request goes out.
        val header = get762JwtHeader() as MutableMap<String, String>
        // With an empty time, no `update` entry is sent.
        if (lastUpdateUtcTime.isNotEmpty()) {
            Log.d(simpleName, "lastUpdateUtcTime is $lastUpdateUtcTime")
            // The time string must match the `yyyy-MM-dd HH:mm:ss` pattern. It is converted to a
            // timestamp and sent as text.
            header["update"] = DateFormatUtils.getTimestampByCustomDateFormat(lastUpdateUtcTime, "yyyy-MM-dd HH:mm:ss").toString()
        }
        // The request runs asynchronously, and this lambda handles its single outcome.
        syncStrip(header, page).subscribe {
            if (it is Result.Success) {
                val respond: GlobalResponseObject<SyncStrip> =
                    GlobalResponseExtension.toGlobalResponseObject(it.value, SyncStrip::class.java)
                // If the response carries no data, neither `result` nor `complete` is called, and
                // paging stops silently.
                respond.data?.let { data: SyncStrip ->
                    result.invoke(Result.Success(respond))
                    // Keep fetching until the last page has been delivered
                    if (data.currentPage < data.totalPage) {
                        // This increments the page counter on the object that was just handed to
                        // `result`. The next request then uses that incremented value.
                        data.currentPage++
                        syncAllStripData(lastUpdateUtcTime, data.currentPage, complete, result)
                    } else {
                        // This only runs when `currentPage` has reached or passed `totalPage`.
                        complete?.invoke()
                    }
                }
            } else if (it is Result.Error) {
                // An error is passed on as is. `complete` is not called, and no further pages are
                // requested.
                result.invoke(it)
            }
        }
    }

    override fun getRemovableStripList(
        page: Int?,
        complete: (() -> Unit)?,
        result: (Result<GlobalResponseObject<RemovableStrip>>) -> Unit
    ) {
        // The call with a header argument resolves to the delegated ReagentAPI request, not to
        // this override. The recursive call below has no header, so it comes back to this method.
        getRemovableStripList(get762JwtHeader(), page).subscribe {
            if (it is Result.Success) {
                val respond: GlobalResponseObject<RemovableStrip> =
                    GlobalResponseExtension.toGlobalResponseObject(it.value, RemovableStrip::class.java)
                respond.data?.let { data: RemovableStrip ->
                    result.invoke(Result.Success(respond))
                    // Keep fetching until the last page has been delivered
                    if (data.currentPage < data.totalPage) {
                        data.currentPage++
                        getRemovableStripList(data.currentPage, complete, result)
                    } else {
                        complete?.invoke()
                    }
                }
            } else if (it is Result.Error) {
                result.invoke(it)
            }
        }
    }

    /**
     * `stripIds` is sent exactly as given. On success, the response body is dropped and the caller
     * gets only `Unit`.
     */
    override fun confirmRemoveStrip(stripIds: String, result: (Result<Unit>) -> Unit) {
        deleteStripList(get762JwtHeader(), stripIds).subscribe {
            if (it is Result.Success) {
                result.invoke(Result.Success(Unit))
            } else if (it is Result.Error) {
                result.invoke(it)
            }
        }
    }

    /**
     * This is the same paging chain as the strip sync, built on the reagent request and the
     * `SyncReagent` model.
     */
    override fun syncAllReagentData(
        lastUpdateUtcTime: String,
        page: Int?,
        complete: (() -> Unit)?,
        result: (Result<GlobalResponseObject<SyncReagent>>) -> Unit
    ) {
        // The header is built again for each page, so every request gets a fresh token header.
        val header = get762JwtHeader() as MutableMap<String, String>
        if (lastUpdateUtcTime.isNotEmpty()) {
            Log.d(simpleName, "lastUpdateUtcTime is $lastUpdateUtcTime")
            header["update"] = DateFormatUtils.getTimestampByCustomDateFormat(lastUpdateUtcTime, "yyyy-MM-dd HH:mm:ss").toString()
        }
        syncReagent(header, page).subscribe {
            if (it is Result.Success) {
                val respond: GlobalResponseObject<SyncReagent> =
                    GlobalResponseExtension.toGlobalResponseObject(it.value, SyncReagent::class.java)
                respond.data?.let { data: SyncReagent ->
                    result.invoke(Result.Success(respond))
                    // Keep fetching until the last page has been delivered
                    if (data.currentPage < data.totalPage) {
                        data.currentPage++
                        syncAllReagentData(lastUpdateUtcTime, data.currentPage, complete, result)
                    } else {
                        complete?.invoke()
                    }
                }
            } else if (it is Result.Error) {
                result.invoke(it)
            }
        }
    }

    /**
     * This is the same paging chain as the removable strip list, using the `RemovableReagent`
     * model and no `update` header.
     */
    override fun getRemovableReagentList(
        page: Int?,
        complete: (() -> Unit)?,
        result: (Result<GlobalResponseObject<RemovableReagent>>) -> Unit
    ) {
        getRemovableReagentList(get762JwtHeader(), page).subscribe {
            if (it is Result.Success) {
                val respond: GlobalResponseObject<RemovableReagent> =
                    GlobalResponseExtension.toGlobalResponseObject(it.value, RemovableReagent::class.java)
                respond.data?.let { data: RemovableReagent ->
                    result.invoke(Result.Success(respond))
                    // Keep fetching until the last page has been delivered
                    if (data.currentPage < data.totalPage) {
                        data.currentPage++
                        getRemovableReagentList(data.currentPage, complete, result)
                    } else {
                        complete?.invoke()
                    }
                }
            } else if (it is Result.Error) {
                result.invoke(it)
            }
        }
    }

    /**
     * `reagentIds` is passed through unchanged. Success is reduced to `Unit`, and errors are
     * forwarded.
     */
    override fun confirmRemoveReagent(reagentIds: String, result: (Result<Unit>) -> Unit) {
        deleteReagentList(get762JwtHeader(), reagentIds).subscribe {
            if (it is Result.Success) {
                result.invoke(Result.Success(Unit))
            } else if (it is Result.Error) {
                result.invoke(it)
            }
        }
    }
}
