/*
 * Fetches configuration sections from a remote config API and hands each outcome to optional
 * callbacks. The class gets syncConfig and get762JwtHeader by delegation from the injected
 * ConfigAPI and ITokenCreator. Each sync method sends those headers together with a section key:
 * "time", "server", "network", "station" or "lock". It then subscribes to the outcome, turns a
 * success body into a typed GlobalResponseObject and passes an error on unchanged.
 */
package com.belmerix.network.source.implement

import com.belmerix.bionimeutils.Result
import com.belmerix.network.ITokenCreator
import com.belmerix.network.api.ConfigAPI
import com.belmerix.network.callback.base.subscribe
import com.belmerix.network.extension.toGlobalResponseObject
import com.belmerix.network.model.SyncStation
import com.belmerix.network.model.global.GlobalResponseObject
import com.belmerix.network.model.sync.SyncLock
import com.belmerix.network.model.sync.SyncTime
import com.belmerix.network.model.sync.server.SyncServer
import com.belmerix.network.model.sync.sync_network.SyncNetwork
import com.belmerix.network.source.IConfigRemoteDataSource

class ConfigRemoteDataSourceImpl(
    configAPI: ConfigAPI,
    tokenCreator: ITokenCreator
) : IConfigRemoteDataSource, ConfigAPI by configAPI, ITokenCreator by tokenCreator {

    override fun syncTimeConfig(
        result: ((Result<GlobalResponseObject<SyncTime>>) -> Unit)?, complete: (() -> Unit)?
    ) {
        // Results other than Success and Error fall into the empty branch, so neither callback
        // runs for them. For the two handled outcomes, result is always invoked before complete,
        // so a complete handler runs after the caller has already seen the result.
        syncConfig(get762JwtHeader(), "time").subscribe { it ->
            when (it) {
                is Result.Success -> {
                    // The model class is passed explicitly so toGlobalResponseObject knows which
                    // type to build for this section.
                    val response = it.value.toGlobalResponseObject(SyncTime::class.java)
                    result?.invoke(Result.Success(response))
                    complete?.invoke()
                }
                is Result.Error -> {
                    // The error goes out exactly as received. Both callbacks are nullable, so a
                    // caller may pass null for either one and the request is still made.
                    result?.invoke(it)
                    complete?.invoke()
                }
                else -> {}
            }
        }
    }

    override fun syncServerConfig(
        result: ((Result<GlobalResponseObject<SyncServer>>) -> Unit)?, complete: (() -> Unit)?
    ) {
        syncConfig(get762JwtHeader(), "server").subscribe { it ->
            when (it) {
                is Result.Success -> {
                    val response = it.value.toGlobalResponseObject(SyncServer::class.java)
                    result?.invoke(Result.Success(response))
                    complete?.invoke()
                }
                is Result.Error -> {
                    result?.invoke(it)
                    complete?.invoke()
                }
                else -> {}
            }
        }
    }

    override fun syncNetworkConfig(
        result: ((Result<GlobalResponseObject<SyncNetwork>>) -> Unit)?, complete: (() -> Unit)?
    ) {
        syncConfig(get762JwtHeader(), "network").subscribe { it ->
            when (it) {
                is Result.Success -> {
                    val response = it.value.toGlobalResponseObject(SyncNetwork::class.java)
                    result?.invoke(Result.Success(response))
                    complete?.invoke()
                }
                is Result.Error -> {
                    result?.invoke(it)
                    complete?.invoke()
                }
                else -> {}
            }
        }
    }

    override fun syncStationConfig(
        lastUpdateUtcTime: Int?,
        result: ((Result<GlobalResponseObject<SyncStation>>) -> Unit)?,
        complete: (() -> Unit)?
    ) {
        // The headers are cast to MutableMap so that the optional "update" entry can be added
        // before the request. For example, lastUpdateUtcTime 3600 adds update = "3600", while null
        // leaves the map as get762JwtHeader returned it.
        val headers = get762JwtHeader() as MutableMap
        // Only ask for station changes since the given time when one is known
        lastUpdateUtcTime?.let { headers["update"] = it.toString() }
        syncConfig(headers, "station").subscribe { it ->
            when (it) {
                is Result.Success -> {
                    val response = it.value.toGlobalResponseObject(SyncStation::class.java)
                    result?.invoke(Result.Success(response))
                    complete?.invoke()
                }
                is Result.Error -> {
                    result?.invoke(it)
                    complete?.invoke()
                }
                else -> {}
            }
        }
    }

    /**
     * This overload passes null as the time, so the station request goes out without an "update"
     * header.
     */
    override fun syncStationConfig(
        result: ((Result<GlobalResponseObject<SyncStation>>) -> Unit)?, complete: (() -> Unit)?
    ) = syncStationConfig(null, result, complete)

    override fun syncLockConfig(
        result: ((Result<GlobalResponseObject<SyncLock>>) -> Unit)?, complete: (() -> Unit)?
    ) {
        // This follows the same flow as the other sections, with the key "lock" and SyncLock as
        // the model.
        syncConfig(get762JwtHeader(), "lock").subscribe { it ->
            when (it) {
                is Result.Success -> {
                    val response = it.value.toGlobalResponseObject(SyncLock::class.java)
                    result?.invoke(Result.Success(response))
                    complete?.invoke()
                }
                is Result.Error -> {
                    result?.invoke(it)
                    complete?.invoke()
                }
                else -> {}
            }
        }
    }

}
