/*
 * Implements the biomark repository by handing the local data source, remote data source and
 * executor interfaces to Kotlin class delegation, so unqualified calls such as getBiomarkList
 * resolve to those delegates. Read methods take a raw global response, parse it into a typed
 * response object and pass the health data to the caller's callback. Write and delete methods
 * forward the delegate's Result unchanged.
 */
package com.belmerix.pmd.data.repository.biomark

import com.belmerix.bionimedatabase.source.IBiomarkLocalDataSource
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.IAppExecutors
import com.belmerix.network.extension.toGlobalResponseObject
import com.belmerix.network.model.biomark.BiomarkData
import com.belmerix.network.model.biomark.BiomarkResultGetRes
import com.belmerix.network.model.biomark.BiomarkResultSingleRes
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.network.source.IBiomarkRemoteDataSource
import com.belmerix.pmd.data.modles.SingletonHolder
import com.belmerix.pmd.data.type.BiomarkFormType

class BiomarkRepository constructor(
    biomarkLocalDataSource: IBiomarkLocalDataSource,
    biomarkRemoteDataSource: IBiomarkRemoteDataSource,
    appExecutors: IAppExecutors
) : IBiomarkRepository,
    IBiomarkRemoteDataSource by biomarkRemoteDataSource,
    IBiomarkLocalDataSource by biomarkLocalDataSource,
    IAppExecutors by appExecutors {

    /**
     * The companion extends SingletonHolder and passes it the constructor reference, so instances
     * are built from the three dependencies through it.
     */
    companion object :
        SingletonHolder<BiomarkRepository, IBiomarkLocalDataSource, IBiomarkRemoteDataSource, IAppExecutors>(
            ::BiomarkRepository
        )

    override fun getAllBiomarkList(
        cid: String,
        puid: String,
        result: (Result<List<BiomarkData>>) -> Unit
    ) {
        getBiomarkList(cid, puid) { globalResponseResult ->
            when (globalResponseResult) {
                is Result.Success -> {
                    // A success carries an unparsed global response, which is decoded into
                    // BiomarkResultGetRes; only its healthData list reaches the caller.
                    globalResponseResult.value.toGlobalResponseObject(BiomarkResultGetRes::class.java).data?.let {
                        result(Result.Success(it.healthData))
                    }
                }

                is Result.Error -> {
                    // Errors are forwarded as received, so the caller sees the delegate's own
                    // failure.
                    result(globalResponseResult)
                }
                else -> {}
            }
        }
    }

    override fun editBiomarkByIdOrAdd(
        cid: String,
        puid: String,
        biomarkId: Int,
        biomarkDataJson: String,
        nowTime: String,
        operatorId: String,
        result: (Result<GlobalResponseAny>) -> Unit
    ) {
        // An id equal to the EMPTY form type's value means the record has not been saved yet, so
        // addBiomark is called with no id. Any other id, for example one read from an existing
        // record, goes to editBiomark to update that record.
        if (biomarkId == BiomarkFormType.EMPTY.value) {
            addBiomark(cid, puid, biomarkDataJson, operatorId) {
                result(it)
            }
        } else {
            editBiomark(cid, puid, biomarkId, biomarkDataJson, operatorId) {
                result(it)
            }
        }
    }

    override fun getEmptyBiomarkFormData(
        cid: String,
        result: (Result<BiomarkData>) -> Unit
    ) {
        getEmptyBiomarkForm(cid) { globalResponseResult ->
            when (globalResponseResult) {
                is Result.Success -> {
                    globalResponseResult.value.toGlobalResponseObject(BiomarkResultSingleRes::class.java).data?.let {
                        // The empty-form response wraps its template in the healthData list, and
                        // the first entry is returned as the blank form.
                        result(Result.Success(it.healthData[0]))
                    }
                }

                is Result.Error -> {
                    result(globalResponseResult)
                }
                else -> {}
            }
        }
    }

    override fun deleteBiomarkById(
        cid: String,
        puid: String,
        biomarkId: Int,
        profession: String,
        result: (Result<GlobalResponseAny>) -> Unit
    ) {
        deleteBiomark(cid, puid, biomarkId, profession) { globalResponseResult ->
            result(globalResponseResult)
        }
    }
}
