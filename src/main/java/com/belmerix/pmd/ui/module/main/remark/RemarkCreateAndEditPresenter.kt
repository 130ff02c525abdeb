/*
 * Drives a screen that creates or edits a patient remark with text, a date, and optional new
 * photos and documents. New attachments are gathered into one list of photos followed by files and
 * sent one at a time, so each network call carries at most one attachment. For a new remark, the
 * first attachment travels with the create request. For an edit, removed attachments are deleted
 * first, then the update request is sent, and then each remaining attachment is sent with the
 * remark id and retain list that the previous response returned. The isUploading flag blocks a
 * second start until a terminal callback clears it, and imageIndex/fileIndex feed the progress
 * text.
 */
package com.belmerix.pmd.ui.module.main.remark

import android.net.Uri

import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.ICurrentTask
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.repository.remark.IRemarkRepository
import com.belmerix.pmd.data.type.RemarkFileUploadType
import com.belmerix.pmd.data.usecase.remark.UpdateRemarkParameters
import com.belmerix.pmd.data.usecase.remark.UpdateRemarkUseCase
import com.belmerix.pmd.data.usecase.remark.UploadRemarkParameters
import com.belmerix.pmd.data.usecase.remark.UploadRemarkUseCase
import com.belmerix.pmd.resource.IResourceService

import java.io.File
import java.util.Locale

/**
 * The class also implements the repository, config, task and resource interfaces by delegating to
 * its constructor arguments, so their members are called here without a qualifier.
 */
class RemarkCreateAndEditPresenter(
    private val view: RemarkCreateAndEditContract.View,
    private val uploadRemarkUseCase: UploadRemarkUseCase,
    private val patientRepository: IPatientRepository,
    private val configRepository: IConfigRepository,
    private val currentTask: ICurrentTask,
    private val resourceService: IResourceService,
    private val remarkRepository: IRemarkRepository,
    private val updateRemarkUseCase: UpdateRemarkUseCase
) : RemarkCreateAndEditContract.Presenter,
    IPatientRepository by patientRepository,
    IConfigRepository by configRepository,
    ICurrentTask by currentTask,
    IResourceService by resourceService,
    IRemarkRepository by remarkRepository {

    /**
     * Current text and date from the form; the date uses the "yyyy/MM/dd HH:mm:ss" pattern.
     */
    private var contentString = ""
    private var dateString = ""

    /**
     * Values loaded by getRemarkEntity, compared with the form values to tell whether an edit
     * changed anything.
     */
    private var originContent: String = ""
    private var originDate: String = ""

    /**
     * New attachments not yet sent; `files` holds at most one document because setFile replaces
     * the first entry.
     */
    private val images = mutableListOf<Uri>()
    private val files = mutableListOf<File>()

    /**
     * Names of attachments already on the server that the user keeps; they are sent with the
     * update request.
     */
    private val existsImagesList = mutableListOf<String>()
    private val existsFilesList = mutableListOf<String>()

    /**
     * Names the user removed from the existing attachments; checkDeleteRemarkFile deletes them
     * before an update.
     */
    private val deleteImagesList = mutableListOf<String>()
    private val deleteFilesList = mutableListOf<String>()

    /**
     * The index counters hold the 1-based position of the photo or file being sent, for the
     * progress text; both stay 0 until sending starts.
     */
    private var isUploading = false
    private var imageIndex = 0
    private var fileIndex = 0


    override fun setShouldUploadImageList(shouldUploadImageList: List<Uri>) {
        images.clear()
        images.addAll(shouldUploadImageList)
    }

    /**
     * Sends a remark with at most one attachment in a single request and ends the upload on either
     * outcome.
     */
    override fun uploadRemark(file: Any?) {
        view.showUploading()
        updateDetailInfo(imageIndex, fileIndex)
        uploadRemarkUseCase(
            UploadRemarkParameters(
                configRepository.getClinicConfiguration().code/*clinicId*/,
                getCurrentPatient().serverID,
                contentString/*content*/,
                dateString/*date*/,
                file,
                getCurrentOperatorId()
            )) { result ->
            if (result is Result.Success) {
                view.showSuccessAndBack(getString(R.string.create_remark_success))
                isUploading = false
            } else if (result is Result.Error) {
                // An error whose text contains the host-resolution message gets a dialog; any
                // other error is shown with the exception text.
                if (result.exception.toString().indexOf("Unable to resolve host") != -1) {
                    view.showErrorDialog(getString(R.string.unable_to_resolve_host))
                } else {
                    view.showError(result.exception.toString())
                }
                isUploading = false
            }
        }
    }

    override fun multiUploadRemarkCheck() {
        if (!isUploading) {
            isUploading = true
            // With no new attachments the remark goes out in one plain request; otherwise the
            // per-item chain runs.
            if (images.size == 0 && files.size == 0) {
                uploadRemark()
            } else {
                uploadRemarkWithMultiFile()
            }
        } else {
            view.showError(getString(R.string.uploading_wait))
        }
    }

    private fun uploadRemarkWithMultiFile() {
        view.showUploading()
        // Photos always come before files, so the counters advance through every photo first.
        // Example: two photos and one file give [u1, u2, f1]; u1 sets imageIndex to 1 and goes
        // with the create request.
        val combinedList = mutableListOf<Any>()
        combinedList.addAll(images)
        combinedList.addAll(files)
        if (combinedList.firstOrNull() != null) {
            when (combinedList.first()) {
                is Uri -> imageIndex += 1
                is File -> fileIndex += 1
            }
            updateDetailInfo(imageIndex, fileIndex)
            uploadRemarkUseCase(
                UploadRemarkParameters(
                    configRepository.getClinicConfiguration().code/*clinicId*/,
                    getCurrentPatient().serverID,
                    contentString/*content*/,
                    dateString/*date*/,
                    combinedList.first()/*file*/,
                    getCurrentOperatorId()
                )) { result ->
                if (result is Result.Success) {
                    // The head was sent with the remark, so it is dropped; the counter then
                    // advances for the next item before uploadRemarkFile sends it.
                    combinedList.removeAt(0)
                    if (!combinedList.isNullOrEmpty()) {
                        when (combinedList.first()) {
                            is Uri -> imageIndex += 1
                            is File -> fileIndex += 1
                        }
                        updateDetailInfo(imageIndex, fileIndex)
                    }
                    // The new remark id and the server's retain list from this response are needed
                    // for every following attachment request.
                    uploadRemarkFile(result.value.remarkId.toLong(), RemarkFileUploadType.ADD.value, combinedList, result.value.remarkRetainList) { subResult ->
                        if (subResult is Result.Success) {
                            view.showSuccessAndBack(getString(R.string.create_remark_success))
                            isUploading = false
                        } else if (subResult is Result.Error) {
                            if (subResult.exception.toString().indexOf("Unable to resolve host") != -1) {
                                view.showErrorDialog(getString(R.string.unable_to_resolve_host))
                            } else {
                                view.showError(subResult.exception.toString())
                            }
                            isUploading = false
                        }
                    }
                } else if (result is Result.Error) {
                    // Counters return to 0 so a later attempt counts from the start.
                    imageIndex = 0
                    fileIndex = 0
                    if (result.exception.toString().indexOf("Unable to resolve host") != -1) {
                        view.showErrorDialog(getString(R.string.unable_to_resolve_host))
                    } else {
                        view.showError(result.exception.toString())
                    }
                    isUploading = false
                }
            }
        }
    }

    /**
     * Builds progress text per kind present. Example: 2 photos, 1 file, imageIndex 1, fileIndex 0
     * gives the photo label "1/2", a line break, then the file label "0/1". With no attachments
     * the text is empty.
     */
    fun updateDetailInfo(imageIndex: Int, fileIndex: Int) {
        var detailInfo = ""
        if (images.isNotEmpty() && files.isEmpty()) {
            detailInfo = "${getString(R.string.photo)}: ${imageIndex}/${images.size}"
        } else if (images.isEmpty() && files.isNotEmpty()) {
            detailInfo = "${getString(R.string.file)}: ${fileIndex}/${files.size}"
        } else if (images.isNotEmpty() && files.isNotEmpty()) {
            detailInfo = "${getString(R.string.photo)}: ${imageIndex}/${images.size}" + "\n" + "${getString(R.string.file)}: ${fileIndex}/${files.size}"
        }
        view.updateDetailInfo(detailInfo)
    }

    /**
     * Sends the list head, removes it on success and recurses with the retain list from that
     * response, so items go strictly one at a time. An empty list ends the chain with Success. The
     * method itself only passes Success to result.
     */
    override fun uploadRemarkFile(
        remarkId: Long, type: String, files: MutableList<Any>,
        retainList: List<String>, result: (Result<Unit>) -> Unit
    ) {
        if (files.firstOrNull() != null) {
            uploadRemarkOnlyFile(
                configRepository.getClinicConfiguration().code/*clinicId*/,
                getCurrentPatient().serverID/*puid*/,
                files.first()/*file*/,
                remarkId, getCurrentOperatorId(),
                type, retainList/*retain*/
            ) { uploadResult ->
                if (uploadResult is Result.Success) {
                    files.removeAt(0)
                    if (!files.isNullOrEmpty()) {
                        when (files.first()) {
                            is Uri -> imageIndex += 1
                            is File -> fileIndex += 1
                        }
                        updateDetailInfo(imageIndex, fileIndex)
                    }
                    uploadRemarkFile(remarkId, type, files, uploadResult.value.remarkRetainList, result)
                } else if (uploadResult is Result.Error) {
                    LogUtils.logE(this, "Some file or images are missing")
                    // The failed item is still at the head of files, so the retry dialog gets the
                    // same list, callback and counters to resume from that item.
                    view.showRetryDialog(remarkId, type, files, retainList, result, imageIndex, fileIndex)
                }
            }
        } else {
            result(Result.Success(Unit))
        }
    }

    /**
     * An edit deletes removed attachments, then sends the update with the first new item or null,
     * then sends the rest with the UPDATE type.
     */
    override fun updateRemark(remarkId: Long) {
        if (!isUploading) {
            isUploading = true
            view.showUploading()
            // Runs before any counter moves, so progress shows 0 for each kind that has items.
            updateDetailInfo(imageIndex, fileIndex)
            val combinedNewList = mutableListOf<Any>()
            combinedNewList.addAll(images)
            combinedNewList.addAll(files)
            checkDeleteRemarkFile(remarkId) { result ->
                if (result is Result.Success) {
                    if (!combinedNewList.isNullOrEmpty()) {
                        when (combinedNewList.first()) {
                            is Uri -> imageIndex += 1
                            is File -> fileIndex += 1
                        }
                        updateDetailInfo(imageIndex, fileIndex)
                    }
                    // The kept-name lists tell the server which existing attachments stay.
                    updateRemarkUseCase(
                        UpdateRemarkParameters(
                            configRepository.getClinicConfiguration().code,
                            getCurrentPatient().serverID,
                            contentString,
                            dateString,
                            combinedNewList.firstOrNull(),
                            getCurrentOperatorId(),
                            remarkId,
                            existsImagesList,
                            existsFilesList
                        )) { subResult ->
                        if (subResult is Result.Success) {
                            // With no new attachments the update request alone finishes the edit.
                            if (!combinedNewList.isNullOrEmpty()) {
                                combinedNewList.removeAt(0)
                                if (!combinedNewList.isNullOrEmpty()) {
                                    when (combinedNewList.first()) {
                                        is Uri -> imageIndex += 1
                                        is File -> fileIndex += 1
                                    }
                                }
                                updateDetailInfo(imageIndex, fileIndex)
                                // Uses the remark id and retain list from the update response, not
                                // the parameter.
                                uploadRemarkFile(subResult.value.remarkId.toLong(), RemarkFileUploadType.UPDATE.value, combinedNewList, subResult.value.remarkRetainList) { resultToReturn ->
                                    if (resultToReturn is Result.Success) {
                                        view.showSuccessAndBack(getString(R.string.create_remark_success))
                                        isUploading = false
                                    } else if (resultToReturn is Result.Error) {
                                        if (resultToReturn.exception.toString().indexOf("Unable to resolve host") != -1) {
                                            view.showErrorDialog(getString(R.string.unable_to_resolve_host))
                                        } else {
                                            view.showError(resultToReturn.exception.toString())
                                        }
                                        isUploading = false
                                    }
                                }
                            } else {
                                view.showSuccessAndBack(getString(R.string.create_remark_success))
                                isUploading = false
                            }
                        } else if (subResult is Result.Error) {
                            imageIndex = 0
                            fileIndex = 0
                            if (subResult.exception.toString().indexOf("Unable to resolve host") != -1) {
                                view.showErrorDialog(getString(R.string.unable_to_resolve_host))
                            } else {
                                view.showError(subResult.exception.toString())
                            }
                            isUploading = false
                        }
                    }
                } else if (result is Result.Error) {
                    // checkDeleteRemarkFile has already shown this error before passing it on.
                    view.showError(result.exception.toString())
                    isUploading = false
                }
            }
        } else {
            view.showError(getString(R.string.uploading_wait))
        }
    }

    /**
     * Skips the delete call when nothing was removed and reports Success at once, so updateRemark
     * always gets one result.
     */
    private fun checkDeleteRemarkFile(remarkId: Long, resultMethod: (Result<Unit>) -> Unit) {
        if (deleteFilesList.isNotEmpty() || deleteImagesList.isNotEmpty()) {
            deleteRemarkFile(
                remarkId,
                getClinicConfiguration().code,
                getCurrentPatient().serverID,
                deleteImagesList,
                deleteFilesList,
                getCurrentOperatorId()
            ) {
                if (it is Result.Success) {
                    resultMethod(Result.Success(Unit))
                } else if (it is Result.Error) {
                    view.showError(it.exception.toString())
                    resultMethod(it)
                }
            }
        } else {
            resultMethod(Result.Success(Unit))
        }

    }

    override fun setContent(content: String) {
        contentString = content
    }

    override fun setTime(date: String) {
        dateString = date
    }

    /**
     * Converts the stored date from "yyyy/MM/dd HH:mm:ss" to "yyyyMMddHHmmss" for the photo
     * picker.
     */
    override fun getTimeForPhotoPicker() {
        val formattedDate = DateFormatUtils.getCustomDateFormat(
            dateString,
            "yyyy/MM/dd HH:mm:ss",
            "yyyyMMddHHmmss"
        )
        view.gotoPhotoPickerActivity(formattedDate)
    }

    /**
     * The size check uses the length in bytes from File.length() and runs before the name is
     * examined.
     */
    override fun setFile(file: File) {
        if (file.length() > 10485760) {
            view.showError(getString(R.string.file_over_limit))
        } else {
            val dotIndex = file.name.lastIndexOf(".")
            // A name without an extension is treated as an unsupported format
            val fileExtension = if (dotIndex == -1) "" else file.name.substring(dotIndex, file.name.length).lowercase(Locale.getDefault())
            // Matching is on the lowercased last-dot suffix. For example, "Report.PDF" gives
            // ".pdf" and is accepted, while "notes" gives "" and is rejected.
            when (fileExtension) {
                ".doc",
                ".docx",
                ".pdf" -> {
                    // Only one document is kept; a second pick replaces the first.
                    if (files.isEmpty()) {
                        files.add(file)
                    } else {
                        files[0] = file
                    }
                    view.showSelectedFile(file.name)
                }
                else -> {
                    view.showError(getString(R.string.wrong_format))
                }
            }
        }
    }

    /**
     * Loads a remark for editing and records its original values and kept attachment names.
     */
    override fun getRemarkEntity(remarkId: Int) {
        getRemark(remarkId.toLong(), result = {
            if (it is Result.Success) {
                view.setEditData(it.value)
                // Only the first history entry is used. Its server-format date is converted to the
                // display pattern and stored as both the current and the original date, so an
                // unchanged date compares equal.
                if (it.value.remarkHistory.isNotEmpty()) {
                    originContent = it.value.remarkHistory[0].content
                    dateString = DateFormatUtils.getCustomDateFormat(
                        it.value.remarkHistory[0].remarkDate,
                        "yyyyMMddHHmmss",
                        "yyyy/MM/dd HH:mm:ss"
                    )
                    originDate = DateFormatUtils.getCustomDateFormat(
                        it.value.remarkHistory[0].remarkDate,
                        "yyyyMMddHHmmss",
                        "yyyy/MM/dd HH:mm:ss"
                    )
                }
                // File and image names are appended to the kept lists; nothing clears these lists
                // first.
                if (it.value.files.isNotEmpty()) {
                    for (file in it.value.files) {
                        existsFilesList.add(file.fileName)
                    }
                }
                if (it.value.images.isNotEmpty()) {
                    for (file in it.value.images) {
                        existsImagesList.add(file.fileName)
                    }
                }
            } else if (it is Result.Error) {
                view.showError("${it.exception}")
            }
        })
    }

    /**
     * Moves the name at position from the kept list to the delete list, so the next update deletes
     * it. position must be a valid index when the list is not empty.
     */
    override fun deleteExistImage(position: Int) {
        if (existsImagesList.isNotEmpty()) {
            deleteImagesList.add(existsImagesList[position])
            existsImagesList.removeAt(position)
        }
    }

    /**
     * When kept files exist, the one at position is moved to the delete list. If new files are
     * also present, the entry at the same position is removed from them as well.
     */
    override fun deleteExistFile(position: Int) {
        if (existsFilesList.isNotEmpty()) {
            deleteFilesList.add(existsFilesList[position])
            existsFilesList.removeAt(position)
            view.removeExistFile()
        }
        if (files.isNotEmpty()) {
            files.removeAt(position)
            view.removeExistFile()
        }
    }

    /**
     * If nothing changed, a confirm dialog is shown. If no text and no attachments remain, the
     * no-data dialog is shown. Otherwise the update starts.
     */
    override fun checkRemarkNotEdited(remarkId: Long) {
        if (!isUploading) {
            if (checkContentNotEdited()) {
                view.showNoEditConfirmDialog()
            } else if (checkContentNotEmpty()) {
                view.showNoDataDialog()
            } else {
                updateRemark(remarkId)
            }
        } else {
            view.showError(getString(R.string.uploading_wait))
        }
    }

    /**
     * A new remark with no text and no attachments shows the no-data dialog instead of uploading.
     */
    override fun checkRemarkNotEmpty() {
        if (!isUploading) {
            if (checkContentNotEmpty()) {
                view.showNoDataDialog()
            } else {
                multiUploadRemarkCheck()
            }
        } else {
            view.showError(getString(R.string.uploading_wait))
        }
    }

    /**
     * Returns true only when there are no deletions, no new attachments, and the text and date
     * equal the loaded values.
     */
    private fun checkContentNotEdited(): Boolean {
        return deleteFilesList.isEmpty() && deleteImagesList.isEmpty() && files.isEmpty() && images.isEmpty() && contentString == originContent && originDate == dateString
    }

    /**
     * Returns true when there are no new or kept attachments and the text is empty; the name reads
     * the opposite way.
     */
    private fun checkContentNotEmpty(): Boolean {
        return files.isEmpty() && images.isEmpty() && existsFilesList.isEmpty() && existsImagesList.isEmpty() && contentString.isEmpty()
    }

    /**
     * Lets a caller mark an upload as running so the entry checks refuse to start another.
     */
    override fun setNowUploading() {
        isUploading = true
    }
}
