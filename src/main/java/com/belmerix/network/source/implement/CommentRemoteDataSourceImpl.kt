/*
 * Fetches cancel reasons by calling the delegated syncConfig with the "cancelReason" key and a
 * header from get762JwtHeader. A successful untyped body is converted into a GlobalResponseArray
 * of SyncCancelReason before it reaches the caller.
 */
package com.belmerix.network.source.implement

import com.belmerix.bionimeutils.Result
import com.belmerix.network.ITokenCreator
import com.belmerix.network.api.ConfigAPI
import com.belmerix.network.callback.base.subscribe
import com.belmerix.network.extension.toGlobalResponseArray
import com.belmerix.network.model.global.GlobalResponseArray
import com.belmerix.network.model.sync.sync_network.SyncCancelReason
import com.belmerix.network.source.ICommentRemoteDataSource

class CommentRemoteDataSourceImpl (configAPI: ConfigAPI, tokenCreator: ITokenCreator):ICommentRemoteDataSource,
    ConfigAPI by configAPI,ITokenCreator by tokenCreator {
    override fun syncCancelReason(
        result: ((com.belmerix.bionimeutils.Result<GlobalResponseArray<SyncCancelReason>>) -> Unit)?,
        complete: (() -> Unit)?
    ) {
        syncConfig(get762JwtHeader(),"cancelReason").subscribe{
            when(it){
                is Result.Success -> {
                    // toGlobalResponseArray is given the SyncCancelReason class so the items of
                    // the raw body come back typed.
                    result?.invoke(Result.Success(it.value.toGlobalResponseArray(SyncCancelReason::class.java)))
                }
                is Result.Error -> {
                    // Errors are forwarded unchanged, and any other Result state is dropped. With
                    // a null result the request still runs, but nothing is reported.
                    result?.invoke(it)
                }
                else -> {}
            }
        }
    }
}
