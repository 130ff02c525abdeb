/*
 * Runs a remark update with attachments on the diskIO executor and hands the result back on the
 * main executor. It also implements IRemarkRepository. execute merges the kept file and image
 * names into one array. It then calls this class's own updateRemarkWithFile override, which passes
 * the call straight to the injected repository. The repository's callback is wrapped so the
 * caller's callback always runs through main.
 */
package com.belmerix.pmd.data.usecase.remark

import com.belmerix.bionimedatabase.data.model.RemarkEntity
import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.network.model.remark.RemarkRes
import com.belmerix.pmd.data.repository.remark.IRemarkRepository
import com.belmerix.pmd.data.usecase.UseCase

/**
 * Every IRemarkRepository override here passes its arguments unchanged to remarkRepository and
 * returns that call's result, so the class adds no storage or network logic of its own.
 */
class UpdateRemarkUseCase(private val remarkRepository: IRemarkRepository): UseCase<UpdateRemarkParameters, Result<RemarkRes>>(), IRemarkRepository {

    override fun execute(parameters: UpdateRemarkParameters, result: (Result<RemarkRes>) -> Unit) {
        // Already attached files and images that the remark keeps
        val keepFileList = mutableListOf<String>()
        // A null list is skipped rather than failing. File names come before image names, so
        // existFileNameList ["a.pdf"] with existImageNameList ["b.jpg"] gives ["a.pdf", "b.jpg"].
        // If both lists are null, an empty array is sent.
        parameters.existFileNameList?.let { keepFileList.addAll(it) }
        parameters.existImageNameList?.let { keepFileList.addAll(it) }
        // The keep list is built on the calling thread before dispatch, so only the repository
        // call runs on the diskIO executor.
        diskIO.execute {
            // Field names map to repository arguments by position: cid becomes clinicId, patientId
            // becomes puid, and time becomes remarkDate.
            updateRemarkWithFile(parameters.remarkID, parameters.cid, parameters.patientId, parameters.content, parameters.time, parameters.file, parameters.operatorId, keepFileList.toTypedArray()) { response ->
                main.execute {
                    result(response)
                }
            }
        }
    }

    override fun deleteRemark(id: Long): Int = remarkRepository.deleteRemark(id)

    override fun deleteRemarkById(
        remarkId: Long,
        cid: String,
        puid: String,
        operatorId: String,
        result: (Result<GlobalResponseAny>) -> Unit
    ) = remarkRepository.deleteRemarkById(remarkId, cid, puid, operatorId, result)

    override fun deleteRemarkFile(
        remarkId: Long,
        cid: String,
        puid: String,
        imagesNames: List<String>,
        fileNames: List<String>,
        operatorId: String,
        result: (Result<GlobalResponseAny>) -> Unit
    ) = remarkRepository.deleteRemarkFile(remarkId, cid, puid, imagesNames, fileNames, operatorId, result)

    override fun getAllRemarkList(): List<RemarkEntity> = remarkRepository.getAllRemarkList()

    override fun getRemark(id: Long, result: (Result<RemarkEntity>) -> Unit) =
        remarkRepository.getRemark(id, result)

    override fun getRemarkList(clinicId: String, puid: String, result: (Result<Unit>) -> Unit) =
        remarkRepository.getRemarkList(clinicId, puid, result)

    override fun getRemarkModifyDate(id: Long): String? = remarkRepository.getRemarkModifyDate(id)

    override fun getVisibleRemarkList(): List<RemarkEntity> = remarkRepository.getVisibleRemarkList()

    override fun getVisibleRemarkList(result: (List<RemarkEntity>) -> Unit) =
        remarkRepository.getVisibleRemarkList(result)

    override fun getVisibleRemarkListByPuId(puid: String, result: (List<RemarkEntity>) -> Unit) =
        remarkRepository.getVisibleRemarkListByPuId(puid, result)

    /**
     * The spread operator passes the received vararg array on as separate arguments, not as one
     * nested array.
     */
    override fun insertRemark(vararg remarkEntity: RemarkEntity): List<Long> = remarkRepository.insertRemark(*remarkEntity)

    override fun updateRemark(remarkEntity: RemarkEntity): Int = remarkRepository.updateRemark(remarkEntity)

    /**
     * retainList here is an Array, while uploadRemarkOnlyFile takes a List.
     */
    override fun updateRemarkWithFile(
        remarkId: Long,
        clinicId: String,
        puid: String,
        content: String,
        remarkDate: String,
        file: Any?,
        operatorId: String,
        retainList: Array<String>,
        result: (Result<RemarkRes>) -> Unit
    ) =
        remarkRepository.updateRemarkWithFile(remarkId, clinicId, puid, content, remarkDate, file, operatorId, retainList, result)

    override fun uploadRemarkOnlyFile(
        clinicId: String,
        puid: String,
        file: Any,
        remarkId: Long,
        operatorId: String,
        type: String,
        retainList: List<String>,
        result: (Result<RemarkRes>) -> Unit
    ) =
        remarkRepository.uploadRemarkOnlyFile(clinicId, puid, file, remarkId, operatorId, type, retainList, result)

    override fun uploadRemarkWithFile(
        clinicId: String,
        puid: String,
        content: String,
        remarkDate: String,
        file: Any?,
        operatorId: String,
        result: (Result<RemarkRes>) -> Unit
    ) =
        remarkRepository.uploadRemarkWithFile(clinicId, puid, content, remarkDate, file, operatorId, result)
}
