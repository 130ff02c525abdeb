/*
 * Sends remark requests to a remote service: listing, creating, attaching a file, updating and
 * deleting remarks. RemarkAPI supplies the HTTP calls and ITokenCreator supplies the authorised
 * header maps, both through Kotlin interface delegation. Each method builds its headers and
 * request body, calls the matching API method and passes the subscribed Result to the caller's
 * callback. The create, attach and update paths send multipart bodies and add three timeout
 * entries to a copied header map. The delete-file path sends a Gson-serialised JSON body instead.
 */
package com.belmerix.network.source.implement

import android.net.Uri
import com.belmerix.bionimeutils.Result
import com.belmerix.network.ITokenCreator
import com.belmerix.network.api.RemarkAPI
import com.belmerix.network.callback.base.subscribe
import com.belmerix.network.interceptor.TimeoutInterceptor
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.network.model.remark.RemarkDeleteBean
import com.belmerix.network.source.IRemarkRemoteDataSource
import com.belmerix.network.type.ContentType
import com.belmerix.network.type.TimeoutTimeEnum
import com.google.gson.Gson
import java.io.File
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Because of the `by` clauses, unqualified calls such as getRemarkListByClinicCode or
 * getPureHeaderWithAccessToken go to the injected remarkAPI and tokenCreator, and the class holds
 * no other state.
 */
class RemarkRemoteDataSourceImpl(
    remarkAPI: RemarkAPI,
    tokenCreator: ITokenCreator
) : IRemarkRemoteDataSource, RemarkAPI by remarkAPI, ITokenCreator by tokenCreator {

    override fun getRemoteRemarkList(
        cid: String,
        puid: String,
        result: (Result<GlobalResponseAny>) -> Unit
    ) {
        // The list request uses the plain token headers with no timeout entries, so it keeps
        // whatever timeouts apply by default.
        getRemarkListByClinicCode(getHeaderWithAccessToken(), cid, puid).subscribe {
            result(it)
        }
    }

    override fun uploadRemark(
        cid: String,
        puid: String,
        content: String,
        remarkDate: String,
        file: Any?,
        operatorId: String,
        result: (Result<GlobalResponseAny>) -> Unit
    ) {
        // Each map key becomes the name of a multipart part, and each value is wrapped as a
        // plain-text body by toRequestBodyText.
        val requestBodyMap = HashMap<String, RequestBody>().apply {
            this["content"] = content.toRequestBodyText()
            this["remarkDate"] = remarkDate.toRequestBodyText()
            this["profession"] = operatorId.toRequestBodyText()
        }

        val files = mutableListOf<MultipartBody.Part>()
        // A null file skips this block, so the remark is still sent with only its text parts and
        // an empty file list.
        file?.run {
            when (file) {
                is Uri -> {
                    // The Uri path is opened as a local file path, so `!!` throws if the Uri has
                    // no path. Images keep their raw file name under the "images" part.
                    val imageFile = File(file.path!!)
                    files.add(
                        MultipartBody.Part.createFormData(
                            "images",
                            imageFile.name,
                            RequestBody.create(
                                ContentType.FormData.value.toMediaTypeOrNull(),
                                imageFile
                            )
                        )
                    )
                }
                is File -> {
                    // A File that does not exist is skipped without error, and the request goes
                    // out without it. The name is URL-encoded, so "a b.pdf" is sent as "a+b.pdf".
                    if (file.exists()) {
                        files.add(
                            MultipartBody.Part.createFormData(
                                "files",
                                URLEncoder.encode(file.name, "utf-8"),
                                RequestBody.create(
                                    ContentType.FormData.value.toMediaTypeOrNull(),
                                    file
                                )
                            )
                        )
                    }
                }
                else -> {
                    // Any other type reports an error through the callback. The `return` leaves
                    // uploadRemark itself, because `run` is inline, so no request is made.
                    result(Result.Error(Exception("File format are not allow")))
                    return
                }
            }
        }

        // toMutableMap creates a new map, so these timeout entries are added to a copy and never
        // written back into the token creator's map.
        val headers = getPureHeaderWithAccessToken().toMutableMap().apply {
            put(TimeoutInterceptor.CONNECT_TIMEOUT, TimeoutTimeEnum.DEFAULT_REMARK_TIMEOUT.value)
            put(TimeoutInterceptor.READ_TIMEOUT, TimeoutTimeEnum.DEFAULT_REMARK_TIMEOUT.value)
            put(TimeoutInterceptor.WRITE_TIMEOUT, TimeoutTimeEnum.DEFAULT_REMARK_TIMEOUT.value)
        }

        uploadRemarkWithMultipleFile(headers, cid, puid, requestBodyMap, files).subscribe(0) {
            result(it)
        }
    }

    override fun uploadRemarkFile(
        cid: String,
        puid: String,
        file: Any,
        operatorId: String,
        remarkId: Long,
        type: String,
        retainList: List<String>,
        result: (Result<GlobalResponseAny>) -> Unit
    ) {
        val requestBodyMap = HashMap<String, RequestBody>().apply {
            this["profession"] = operatorId.toRequestBodyText()
            this["type"] = type.toRequestBodyText()
        }

        val files = mutableListOf<MultipartBody.Part>()
        // Here file is non-null, but a type that is neither Uri nor File adds no part and raises
        // no error, unlike uploadRemark.
        when (file) {
            is Uri -> {
                val imageFile = File(file.path!!)
                files.add(
                    MultipartBody.Part.createFormData(
                        "images",
                        imageFile.name,
                        RequestBody.create(
                            ContentType.FormData.value.toMediaTypeOrNull(),
                            imageFile
                        )
                    )
                )
            }
            is File -> {
                if (file.exists()) {
                    files.add(
                        MultipartBody.Part.createFormData(
                            "files",
                            URLEncoder.encode(file.name, "utf-8"),
                            RequestBody.create(
                                ContentType.FormData.value.toMediaTypeOrNull(),
                                file
                            )
                        )
                    )
                }
            }
        }

        // Each retained entry becomes its own "retainList" form part, all with the same name. An
        // empty list adds nothing.
        retainList.forEach {
            files.add(MultipartBody.Part.createFormData("retainList", it))
        }

        val headers = getPureHeaderWithAccessToken().toMutableMap().apply {
            put(TimeoutInterceptor.CONNECT_TIMEOUT, TimeoutTimeEnum.DEFAULT_REMARK_TIMEOUT.value)
            put(TimeoutInterceptor.READ_TIMEOUT, TimeoutTimeEnum.DEFAULT_REMARK_TIMEOUT.value)
            put(TimeoutInterceptor.WRITE_TIMEOUT, TimeoutTimeEnum.DEFAULT_REMARK_TIMEOUT.value)
        }

        uploadRemarkWithSingleFile(
            headers,
            cid,
            puid,
            remarkId,
            requestBodyMap,
            files
        ).subscribe(0) {
            result(it)
        }
    }

    override fun updateRemark(
        remarkId: Long,
        cid: String,
        puid: String,
        content: String,
        remarkDate: String,
        file: Any?,
        operatorId: String,
        retainList: Array<String>,
        result: (Result<GlobalResponseAny>) -> Unit
    ) {
        val requestBodyMap = HashMap<String, RequestBody>().apply {
            this["content"] = content.toRequestBodyText()
            this["remarkDate"] = remarkDate.toRequestBodyText()
            this["profession"] = operatorId.toRequestBodyText()
        }

        val files = mutableListOf<MultipartBody.Part>()
        // A null or unsupported file matches neither branch, so the update can carry only text and
        // retainList parts.
        when (file) {
            is Uri -> {
                val imageFile = File(file.path!!)
                files.add(
                    MultipartBody.Part.createFormData(
                        "images",
                        imageFile.name,
                        RequestBody.create(
                            ContentType.FormData.value.toMediaTypeOrNull(),
                            imageFile
                        )
                    )
                )
            }
            is File -> {
                if (file.exists()) {
                    files.add(
                        MultipartBody.Part.createFormData(
                            "files",
                            URLEncoder.encode(file.name, "utf-8"),
                            RequestBody.create(
                                ContentType.FormData.value.toMediaTypeOrNull(),
                                file
                            )
                        )
                    )
                }
            }
        }

        // Retained entries are appended after any new file part, so the file part, if present,
        // always comes first in the list.
        retainList.forEach {
            files.add(MultipartBody.Part.createFormData("retainList", it))
        }

        requestBodyMap["profession"] = operatorId.toRequestBodyText()
        val headers = getPureHeaderWithAccessToken().toMutableMap().apply {
            put(TimeoutInterceptor.CONNECT_TIMEOUT, TimeoutTimeEnum.DEFAULT_REMARK_TIMEOUT.value)
            put(TimeoutInterceptor.READ_TIMEOUT, TimeoutTimeEnum.DEFAULT_REMARK_TIMEOUT.value)
            put(TimeoutInterceptor.WRITE_TIMEOUT, TimeoutTimeEnum.DEFAULT_REMARK_TIMEOUT.value)
        }

        //call api
        updateRemarkWithMultipleFile(
            headers,
            cid,
            puid,
            remarkId,
            requestBodyMap,
            files
        ).subscribe(0) {
            result(it)
        }
    }

    /**
     * Used for every text field of the multipart requests, with the media type taken from
     * ContentType.Text.
     */
    private fun String.toRequestBodyText(): RequestBody {
        return RequestBody.create(ContentType.Text.value.toMediaTypeOrNull(), this)
    }

    override fun deleteRemarkFile(
        remarkId: Long,
        cid: String,
        puid: String,
        remarkDeleteObject: RemarkDeleteBean,
        result: (Result<GlobalResponseAny>) -> Unit
    ) {
        // The whole RemarkDeleteBean is serialised by Gson into a single JSON request body.
        val json = RequestBody.create(ContentType.Json.value.toMediaTypeOrNull(), Gson().toJson(remarkDeleteObject))
        // The header map from the token creator is used directly, not copied
        val headers = (getHeaderWithAccessToken() as MutableMap<String, String>).apply {
            // The map is cast to MutableMap and changed in place, so this Content-Type entry is
            // added to the very map object that getHeaderWithAccessToken returned.
            put("Content-Type", ContentType.JsonUTF8.value)
        }

        //call api
        deleteRemarkFile(
            headers,
            cid,
            puid,
            remarkId,
            json
        ).subscribe {
            // The plain subscribe overload is used here, as in the list and delete-remark calls,
            // while the multipart calls use subscribe(0).
            result(it)
        }
    }

    /**
     * Deleting a whole remark sends profession as a direct API argument rather than as a body
     * part, and uses the token headers unchanged.
     */
    override fun deleteRemark(remarkId: Long, cid: String, puid: String, profession: String, result: (Result<GlobalResponseAny>) -> Unit) {
        deleteRemark(getHeaderWithAccessToken(), cid, puid, remarkId, profession).subscribe {
            result(it)
        }
    }
}
