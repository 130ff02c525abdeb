/*
 * Declares the sync calls for station, server, time, network and lock configuration, each handing
 * its model wrapped in GlobalResponseObject to a Result callback. Every result callback is
 * nullable and every complete defaults to null, so a caller may start a sync without listening for
 * either.
 */
package com.belmerix.network.source

import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.SyncStation
import com.belmerix.network.model.global.GlobalResponseObject
import com.belmerix.network.model.sync.SyncLock
import com.belmerix.network.model.sync.SyncTime
import com.belmerix.network.model.sync.server.SyncServer
import com.belmerix.network.model.sync.sync_network.SyncNetwork

interface IConfigRemoteDataSource {

    /**
     * Because complete is the last parameter, a trailing lambda at the call site binds to
     * complete, not to result.
     */
    fun syncStationConfig(
        result: ((Result<GlobalResponseObject<SyncStation>>) -> Unit)?,
        complete: (() -> Unit)? = null
    )

    /**
     * This overload adds a nullable Int lastUpdateUtcTime, unlike the String timestamps taken by
     * the operator and reagent syncs.
     */
    fun syncStationConfig(
        lastUpdateUtcTime: Int?,
        result: ((Result<GlobalResponseObject<SyncStation>>) -> Unit)?,
        complete: (() -> Unit)? = null
    )

    fun syncServerConfig(
        result: ((Result<GlobalResponseObject<SyncServer>>) -> Unit)?,
        complete: (() -> Unit)? = null
    )

    fun syncTimeConfig(
        result: ((Result<GlobalResponseObject<SyncTime>>) -> Unit)?,
        complete: (() -> Unit)? = null
    )

    fun syncNetworkConfig(
        result: ((Result<GlobalResponseObject<SyncNetwork>>) -> Unit)?,
        complete: (() -> Unit)? = null
    )

    fun syncLockConfig(
        result: ((Result<GlobalResponseObject<SyncLock>>) -> Unit)?,
        complete: (() -> Unit)? = null
    )
}
