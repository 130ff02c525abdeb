/*
 * Keeps patient remarks in step between a remote service and local storage, handing every outcome
 * to a callback instead of returning it. The class gets its data-source and executor methods by
 * interface delegation, so its own methods are thin wrappers over those delegates. Fetched remark
 * lists are parsed from a global response array, mapped to RemarkEntity rows and stored locally.
 * Uploads and updates parse a single remark object and reduce it to a RemarkRes. Local reads call
 * back at once with what storage returns, and a companion SingletonHolder builds one shared
 * instance from the three sources.
 */
package com.belmerix.pmd.data.repository.remark

import com.belmerix.bionimedatabase.data.model.RemarkEntity
import com.belmerix.bionimedatabase.source.IRemarkLocalDataSource
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.IAppExecutors
import com.belmerix.network.extension.GlobalResponseExtension
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.network.model.remark.RemarkDeleteBean
import com.belmerix.network.model.remark.RemarkListBean
import com.belmerix.network.model.remark.RemarkRes
import com.belmerix.network.source.IRemarkRemoteDataSource
import com.belmerix.pmd.data.modles.SingletonHolder

/**
 * Unqualified calls such as insertRemark, getRemoteRemarkList or uploadRemark resolve to whichever
 * delegate declares them, so a change to either data-source interface changes what these bodies
 * call.
 */
class RemarkRepository(
    remarkLocalDataSource: IRemarkLocalDataSource,
    remarkRemoteDataSource: IRemarkRemoteDataSource,
    appExecutors: IAppExecutors
): IRemarkRepository, IRemarkLocalDataSource by remarkLocalDataSource, IRemarkRemoteDataSource by remarkRemoteDataSource, IAppExecutors by appExecutors{

    /**
     * API
     * */
    override fun getRemarkList(clinicId: String, puid: String, result:(Result<Unit>)-> Unit) {
        // A Success with null data is reported as Error(NullPointerException); an empty list still
        // runs insertRemark with no arguments and reports Success.
        getRemoteRemarkList(clinicId, puid){
            if (it is Result.Success)
                // If the remote result is neither Success nor Error, result is never invoked.
                GlobalResponseExtension.toGlobalResponseArray(it.value, RemarkListBean::class.java).data?.let { remarkListBeans->
                    insertRemark(
                        *remarkListBeans.map { remarkListBean ->
                            RemarkEntity(
                                id = remarkListBean.id,
                                patientUid = remarkListBean.patientUid,
                                posterUid = remarkListBean.posterUid,
                                posterName = remarkListBean.posterName,
                                remarkHistory = remarkListBean.remarkHistory,
                                images = remarkListBean.images,
                                files = remarkListBean.files,
                                deleteTag = remarkListBean.deleteTag,
                                displayRemarkDate = remarkListBean.displayRemarkDate,
                                postCreateDate = remarkListBean.postCreateDate,
                                modifyDate = remarkListBean.modifyDate,
                                professionType = remarkListBean.professionType
                            )
                        }.toTypedArray()
                    )
                    // Success is sent only after insertRemark returns, so the caller is told once
                    // the whole batch has been handed to local storage.
                    result.invoke(Result.Success(Unit))
                }?: result.invoke(Result.Error(NullPointerException()))
            else if (it is Result.Error)
                // The remote Error is forwarded as the same object, unlike the upload methods,
                // which wrap its exception in a new Error.
                result.invoke(it)
        }
    }

    /**
     * Runs on the caller's thread; no executor is used before the callback fires.
     */
    override fun getVisibleRemarkList(result: (List<RemarkEntity>) -> Unit) {
        // Calls the zero-argument overload from the local data source, not this method.
        result.invoke(getVisibleRemarkList())
    }

    override fun uploadRemarkWithFile(clinicId: String, puid: String, content: String, remarkDate: String, file: Any?, operatorId: String, result: (Result<RemarkRes>) -> Unit) {
        uploadRemark(clinicId, puid, content, remarkDate, file, operatorId){
            if (it is Result.Success)
                GlobalResponseExtension.toGlobalResponseObject(it.value, RemarkListBean::class.java).data?.let { remarkListBean->
                    result.invoke(Result.Success(toRemarkRes(remarkListBean)))
                }?: result.invoke(Result.Error(NullPointerException()))
            else if(it is Result.Error)
                result.invoke(Result.Error(it.exception))
        }
    }

    /**
     * The id is narrowed with toInt, and image names come before file names; images [a.jpg] and
     * files [b.pdf] give ["a.jpg", "b.pdf"].
     */
    private fun toRemarkRes(remarkObject: RemarkListBean): RemarkRes {
        return RemarkRes(remarkObject.id.toInt(), remarkObject.images.map { it.fileName}.plus(remarkObject.files.map { it.fileName }))
    }

    /**
     * The remote call takes operatorId before remarkId, an order that differs from this method's
     * parameters.
     */
    override fun uploadRemarkOnlyFile(clinicId: String, puid: String, file: Any, remarkId: Long, operatorId: String, type: String, retainList: List<String>, result: (Result<RemarkRes>) -> Unit) {
        uploadRemarkFile(clinicId, puid, file, operatorId, remarkId, type, retainList){
            if (it is Result.Success)
                GlobalResponseExtension.toGlobalResponseObject(it.value, RemarkListBean::class.java).data?.let { remarkListBean->
                    result.invoke(Result.Success(toRemarkRes(remarkListBean)))
                }?: result.invoke(Result.Error(NullPointerException()))
            else if(it is Result.Error)
                result.invoke(Result.Error(it.exception))
        }
    }

    override fun updateRemarkWithFile(remarkId: Long, clinicId: String, puid: String, content: String, remarkDate: String, file: Any?, operatorId: String, retainList: Array<String>, result: (Result<RemarkRes>) -> Unit) {
        // retainList is passed on unchanged as an array, while uploadRemarkOnlyFile takes a List.
        updateRemark(remarkId,clinicId, puid, content, remarkDate, file, operatorId, retainList){
            if (it is Result.Success)
                GlobalResponseExtension.toGlobalResponseObject(it.value, RemarkListBean::class.java).data?.let { remarkListBean->
                    result.invoke(Result.Success(toRemarkRes(remarkListBean)))
                }?: result.invoke(Result.Error(NullPointerException()))
            else if(it is Result.Error)
                result.invoke(Result.Error(it.exception))
        }
    }

    override fun getVisibleRemarkListByPuId(puid: String, result: (List<RemarkEntity>) -> Unit) {
        // Reads local storage by puid only; no remote request is made.
        result.invoke(getRemarkByPuid(puid))
    }

    override fun getRemark(id: Long, result: (Result<RemarkEntity>) -> Unit) {
        // A null lookup is reported as Error(NullPointerException) rather than as an empty
        // Success.
        getRemarkById(id)?.let {
            result.invoke(Result.Success(it))
        }?:result.invoke(Result.Error(NullPointerException()))

    }

    override fun deleteRemarkFile(remarkId: Long, cid: String, puid: String, imagesNames: List<String>, fileNames: List<String>, operatorId: String, result: (Result<out GlobalResponseAny>) -> Unit) {
        // This resolves to the overload that takes a RemarkDeleteBean, not to this method; the
        // bean gets mutable copies of the lists, with file names before image names.
        deleteRemarkFile(remarkId,cid, puid,RemarkDeleteBean(operatorId, fileNames.toMutableList(), imagesNames.toMutableList()),result)
    }

    override fun deleteRemarkById(remarkId: Long, cid: String, puid: String, operatorId: String, result: (Result<out GlobalResponseAny>) -> Unit) {
        // The caller's callback goes straight to the remote call, so its result arrives unparsed
        // as a GlobalResponseAny.
        deleteRemark(remarkId, cid, puid, operatorId, result)
    }
    /**
     * API
     * */

    companion object: SingletonHolder<RemarkRepository, IRemarkLocalDataSource, IRemarkRemoteDataSource, IAppExecutors>(::RemarkRepository)

}
