/*
 * Fetches, uploads and deletes a patient's manual test info through ManualInfoAPI, adding the
 * access-token header from the delegated ITokenCreator to every request and reporting the outcome
 * through the caller's callback. The fetch path converts the raw reply into a typed
 * GlobalResponseObject and turns a non-success server code into an Error. Upload and delete pass
 * the subscribed result straight through.
 */
package com.belmerix.network.source.implement

import com.belmerix.bionimeutils.Result
import com.belmerix.network.APICode
import com.belmerix.network.ITokenCreator
import com.belmerix.network.api.ManualInfoAPI
import com.belmerix.network.callback.base.subscribe
import com.belmerix.network.extension.GlobalResponseExtension.toGlobalResponseObject
import com.belmerix.network.interceptor.TimeoutInterceptor
import com.belmerix.network.model.ManualTestsUploadRequestBody
import com.belmerix.network.model.Patient.PatientManualInfoRes
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.network.model.global.GlobalResponseObject
import com.belmerix.network.source.IManualInfoDataSource
import com.belmerix.network.type.ContentType
import com.belmerix.network.type.TimeoutTimeEnum
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * getHeaderWithAccessToken is provided by the tokenCreator passed in, through Kotlin interface
 * delegation.
 */
class ManualInfoDataSourceImpl(private val manualInfoAPI: ManualInfoAPI, tokenCreator: ITokenCreator) :
    IManualInfoDataSource, ITokenCreator by tokenCreator {

    override fun patientManualInfoGetWithCallback(
        clinicId: String,
        serverID: String,
        careId: Int,
        result: (Result<GlobalResponseObject<PatientManualInfoRes.Data>>) -> Unit
    ) {
        // Only -1 selects the endpoint without a care id; any other value, including 0, is sent to
        // the SetCareId endpoint, so careId 5 calls patientManualInfoGetSetCareIdWithCallback with
        // 5.
        when (careId) {
            // -1 means no care id is given
            -1 -> {
                manualInfoAPI
                    .patientManualInfoGetWithCallback(
                        getHeaderWithAccessToken(), clinicId, serverID
                    ).subscribe {
                        when (it) {
                            is Result.Success -> {
                                // The untyped reply is converted here so that its result code and
                                // errorMessage can be read and the payload typed as
                                // PatientManualInfoRes.Data.
                                val response = it.value.toGlobalResponseObject(PatientManualInfoRes.Data::class.java)
                                // A transport success is not enough: a reply whose result differs
                                // from APICode.SUCCESS becomes an Error carrying the server's
                                // errorMessage, so callers only ever receive Success with a
                                // success code.
                                if (response.result == APICode.SUCCESS) {
                                    result.invoke(Result.Success(response))
                                } else {
                                    result.invoke(Result.Error(Exception(response.errorMessage)))
                                }
                            }
                            is Result.Error -> result.invoke(it)
                            else -> {}
                        }
                    }
            }
            else -> {
                // Same conversion and result-code check as the branch without a care id; only the
                // endpoint and its extra careId argument differ.
                manualInfoAPI.patientManualInfoGetSetCareIdWithCallback(
                    getHeaderWithAccessToken(), clinicId, serverID, careId
                ).subscribe {
                    when (it) {
                        is Result.Success -> {
                            val response = it.value.toGlobalResponseObject(PatientManualInfoRes.Data::class.java)
                            if (response.result == APICode.SUCCESS) {
                                result.invoke(
                                    Result.Success(response)
                                )
                            } else {
                                result.invoke(Result.Error(Exception(response.errorMessage)))
                            }
                        }
                        is Result.Error -> result.invoke(it)
                        else -> {}
                    }
                }
            }
        }
    }

    override fun patientManualInfoUpload(
        clinicId: String,
        serverID: String,
        manualTestsUploadRequestBody: ManualTestsUploadRequestBody,
        result: (Result<GlobalResponseAny>) -> Unit
    ) {
        // A new Gson serialises the upload model to JSON, and the body is tagged with the JSON
        // content type.
        val body = RequestBody.create(ContentType.Json.value.toMediaTypeOrNull(), Gson().toJson(manualTestsUploadRequestBody))
        // The token header is copied into a mutable map and the three timeout keys named by
        // TimeoutInterceptor are set to DEFAULT_PATIENT_TIMEOUT for this request only.
        val updatedHeader = getHeaderWithAccessToken()
            .toMutableMap()
            .apply { set(TimeoutInterceptor.CONNECT_TIMEOUT, TimeoutTimeEnum.DEFAULT_PATIENT_TIMEOUT.value) }
            .apply { set(TimeoutInterceptor.READ_TIMEOUT, TimeoutTimeEnum.DEFAULT_PATIENT_TIMEOUT.value) }
            .apply { set(TimeoutInterceptor.WRITE_TIMEOUT, TimeoutTimeEnum.DEFAULT_PATIENT_TIMEOUT.value) }
        // The result is handed to the callback unchanged, with no APICode check as the fetch does.
        manualInfoAPI.patientManualInfoUpload(updatedHeader, ContentType.Json.value, clinicId, serverID, body).subscribe(0) {
            result.invoke(it)
        }
    }

    override fun patientManualInfoDelete(
        clinicId: String,
        serverID: String,
        resultKey: String,
        result: (Result<GlobalResponseAny>) -> Unit
    ) {
        // Removes the entry identified by resultKey; as with upload, the result, success or error,
        // is passed through without checking its result code.
        manualInfoAPI.patientManualInfoDelete(getHeaderWithAccessToken(), clinicId, serverID, resultKey).subscribe {
            result.invoke(it)
        }
    }
}
