/*
 * Implements the biomark data source by forwarding each call to the BiomarkAPI with an
 * access-token header and handing the outcome to the caller's callback. The class uses Kotlin
 * class delegation, so the BiomarkAPI and ITokenCreator methods are exposed directly on this
 * object and resolve to the constructor arguments. Each override builds the header at call time,
 * calls the matching API method, then subscribes and passes the Result that subscribe delivers
 * straight to result.
 */
package com.belmerix.network.source.implement

import com.belmerix.bionimeutils.Result
import com.belmerix.network.ITokenCreator
import com.belmerix.network.api.BiomarkAPI
import com.belmerix.network.callback.base.subscribe
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.network.source.IBiomarkRemoteDataSource

/**
 * The overrides share names with the API methods, and overload resolution selects the API versions
 * by their leading header argument, so dropping that argument would change which method is called.
 */
class BiomarkRemoteDataSourceImpl(biomarkAPI: BiomarkAPI, tokenCreator: ITokenCreator) : IBiomarkRemoteDataSource,
    BiomarkAPI by biomarkAPI,
    ITokenCreator by tokenCreator {
    override fun getBiomarkList(cid: String,
                                puid: String,
                                result: (Result<GlobalResponseAny>) -> Unit) {
        // The header is built on each call rather than stored, so each request uses whatever
        // getHeaderWithAccessToken returns at that moment.
        getBiomarkList(getHeaderWithAccessToken(), cid, puid).subscribe { result(it) }
    }

    override fun editBiomark(cid: String,
                             puid: String,
                             biomarkId: Int,
                             biomarkDataJson: String,
                             operatorId: String,
                             result: (Result<GlobalResponseAny>) -> Unit) {
        editBiomark(getHeaderWithAccessToken(), cid, puid, biomarkId, biomarkDataJson, operatorId)
            .subscribe { result(it) }
    }

    override fun addBiomark(cid: String,
                            puid: String,
                            healthDataInfo: String,
                            profession: String,
                            result: (Result<GlobalResponseAny>) -> Unit) {
        addBiomark(getHeaderWithAccessToken(), cid, puid, healthDataInfo, profession)
            .subscribe { result(it) }
    }

    /**
     * Unlike the other calls, this one takes only cid and no puid.
     */
    override fun getEmptyBiomarkForm(cid: String, result: (Result<GlobalResponseAny>) -> Unit) {
        getEmptyBiomarkForm(getHeaderWithAccessToken(), cid)
            .subscribe { result(it) }
    }

    override fun deleteBiomark(cid: String,
                               puid: String,
                               biomarkId: Int,
                               profession: String,
                               result: (Result<GlobalResponseAny>) -> Unit) {
        deleteBiomark(getHeaderWithAccessToken(),
                      cid,
                      puid,
                      biomarkId,
                      profession).subscribe { result(it) }
    }
}
