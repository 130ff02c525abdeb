/*
 * Uploads a new remark with an optional attachment on the diskIO executor and delivers the result
 * on the main executor. Like the update use case, it implements IRemarkRepository. Each interface
 * method forwards its arguments unchanged to the injected repository. execute goes through this
 * class's own uploadRemarkWithFile override, so the upload always reaches the repository with no
 * extra processing. A private helper, bitmapToFile, writes a Bitmap as a JPEG into app-private
 * storage and returns the path of the file as a Uri.
 */
package com.belmerix.pmd.data.usecase.remark

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.net.Uri

import com.belmerix.bionimedatabase.data.model.RemarkEntity
import com.belmerix.bionimeutils.ContextUtils
import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.network.model.remark.RemarkRes
import com.belmerix.pmd.data.repository.remark.IRemarkRepository
import com.belmerix.pmd.data.usecase.UseCase

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class UploadRemarkUseCase(private val remarkRepository: IRemarkRepository): UseCase<UploadRemarkParameters, Result<RemarkRes>>(),
    IRemarkRepository {

    override fun execute(parameters: UploadRemarkParameters, result: (Result<RemarkRes>) -> Unit) {
        diskIO.execute {
            // Unlike the update flow, no list of names to keep is sent. The positional mapping is
            // cid to clinicId, patientId to puid and time to remarkDate.
            uploadRemarkWithFile(parameters.cid, parameters.patientId, parameters.content, parameters.time, parameters.file, parameters.operatorId) { response ->
                main.execute {
                    result(response)
                }
            }
        }
    }

    /**
     * ".jpg" is appended to the given name, so "remark_1" becomes remark_1.jpg in the Images
     * directory. A file with that name already there is overwritten, because FileOutputStream
     * truncates it.
     */
    private fun bitmapToFile(bitmap: Bitmap, fileNameToSave: String): Uri {
        // The ContextWrapper wraps the application object returned by ContextUtils.getApp(), so
        // the storage is the app's own rather than an Activity's.
        val wrapper = ContextWrapper(ContextUtils.getApp())
        // getDir creates the directory if it is missing. Android stores it under the app's data
        // directory with an "app_" prefix, so it is private to the app.
        var file = wrapper.getDir("Images", Context.MODE_PRIVATE)
        file = File(file, "$fileNameToSave.jpg")
        try {
            val stream: OutputStream = FileOutputStream(file)
            // Quality 100 is the highest JPEG setting, but the encoding is still lossy.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Parsing a bare absolute path gives a Uri with no scheme, holding just the file path.
        return Uri.parse(file.absolutePath)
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

    override fun insertRemark(vararg remarkEntity: RemarkEntity): List<Long> = remarkRepository.insertRemark(*remarkEntity)

    override fun updateRemark(remarkEntity: RemarkEntity): Int = remarkRepository.updateRemark(remarkEntity)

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

    /**
     * Here file cannot be null, and retainList is a List, not the Array used by
     * updateRemarkWithFile.
     */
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

    /**
     * file may be null; the null is passed through to the repository unchanged.
     */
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
