/*
 * Fetches a clinic's period configuration in a single request and reports it as a typed array
 * response. The PeriodAPI and ITokenCreator methods are delegated to the constructor arguments, so
 * getPeriod and getHeaderWithAccessToken run on them.
 */
package com.belmerix.network.source.implement

import com.belmerix.bionimeutils.Result
import com.belmerix.network.ITokenCreator
import com.belmerix.network.api.PeriodAPI
import com.belmerix.network.callback.base.subscribe
import com.belmerix.network.extension.GlobalResponseExtension
import com.belmerix.network.model.global.GlobalResponseArray
import com.belmerix.network.model.period.PeriodInfo
import com.belmerix.network.source.IPeriodRemoteDataSource

class PeriodRemoteDataSourceImpl(periodAPI: PeriodAPI, tokenCreator: ITokenCreator) :
    IPeriodRemoteDataSource,
    PeriodAPI by periodAPI,
    ITokenCreator by tokenCreator {
    override fun syncPeriodConfig(clinicId: String, result: (r: Result<GlobalResponseArray<PeriodInfo>>) -> Unit) {
        // Uses getHeaderWithAccessToken rather than the header builder that the operator source
        // uses.
        subscribe(getPeriod(getHeaderWithAccessToken(), clinicId)) {
            when (it) {
                is Result.Success -> {
                    // The raw response is converted into a list of PeriodInfo before it is
                    // delivered.
                    val data = GlobalResponseExtension.toGlobalResponseArray(it.value, PeriodInfo::class.java)
                    result.invoke(Result.Success(data))
                }
                is Result.Error -> result.invoke(it)
                else -> {}
            }
        }
    }
}
