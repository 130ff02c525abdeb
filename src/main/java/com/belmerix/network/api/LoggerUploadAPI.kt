/*
 * Posts error reports and uploads files to Slack through absolute URLs, so none of these calls
 * uses the base URL. The two webhook posts send a body the caller has already built and return the
 * raw response.
 */
package com.belmerix.network.api

import com.belmerix.network.model.SlackUploadResult
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface LoggerUploadAPI {

    @POST("https://hooks.slack.com/services/EMPTY_JSON_WEBHOOK_PLACEHOLDER")
    fun sendEmptyJsonErrorToSlack(
        @Body requestBody: RequestBody
    ): Call<ResponseBody>

    @POST("https://hooks.slack.com/services/APP_ERROR_WEBHOOK_PLACEHOLDER")
    fun sendAppErrorMessageFromSlack(
        @Body requestBody: RequestBody
    ): Call<ResponseBody>

    @Multipart
    @POST("https://slack.com/api/files.upload")
    fun uploadFileToSlack(
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody?>,
        @Part slackFile: MultipartBody.Part?
    ): Call<SlackUploadResult>
}
