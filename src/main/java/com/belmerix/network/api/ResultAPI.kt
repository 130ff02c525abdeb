/*
 * Declares Retrofit calls for a patient's test results and for meter result dispatch. Two GETs and
 * two POSTs share the tests path. They differ only in their parameters and in whether the reply is
 * parsed into a typed model or left as GlobalResponseAny.
 */
package com.belmerix.network.api

import com.belmerix.network.model.Patient.PatientResultGetRes
import com.belmerix.network.model.Patient.PatientResultUploadRes
import com.belmerix.network.model.global.GlobalResponseAny
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ResultAPI {

    /**
     * page is nullable here, and Retrofit leaves a null query parameter out of the URL, so null
     * sends the request with no page value.
     */
    @GET("api/profession/v1/clinic/{cid}/patients/{puid}/tests")
    fun patientResultGetWithCallback(@HeaderMap heads: Map<String, String>,
                                     @Path("cid") cid: String,
                                     @Path("puid") puid: String,
                                     @Query("page") page: String?): Call<GlobalResponseAny>

    /**
     * Same endpoint as above, but page and the time range are required and the body is parsed as
     * PatientResultGetRes.
     */
    @GET("api/profession/v1/clinic/{cid}/patients/{puid}/tests")
    fun patientResultGet(@HeaderMap heads: Map<String, String>,
                                     @Path("cid") cid: String,
                                     @Path("puid") puid: String,
                                     @Query("page") page: String,
                                     @Query("startTime") startTime: String,
                                     @Query("endTime") endTime: String): Call<PatientResultGetRes>

    /**
     * Content-Type is passed with each call and sent as a header beside the heads map.
     */
    @POST("api/profession/v1/clinic/{cid}/patients/{puid}/tests")
    fun patientResultUpload(@HeaderMap heads: Map<String, String>,
                            @Header("Content-Type") contentType: String,
                            @Path("cid") cid: String,
                            @Path("puid") puid: String,
                            @Body body: RequestBody): Call<PatientResultUploadRes>

    @POST("api/profession/v1/clinic/{cid}/patients/{puid}/tests")
    fun patientResultUploadWithCallback(@HeaderMap heads: Map<String, String>,
                            @Header("Content-Type") contentType: String,
                            @Path("cid") cid: String,
                            @Path("puid") puid: String,
                            @Body body: RequestBody): Call<GlobalResponseAny>

    /**
     * The leading slash makes this path resolve from the host root, dropping any path part of the
     * base URL, unlike the relative api/ paths.
     */
    @POST("/API/meter/2/dispatch/v1")
    fun uploadPoctPatientResult(@HeaderMap heads: Map<String, String>,
                                @Body requestBody: RequestBody): Call<GlobalResponseAny>

    @POST("/API/meter/2/quality/v1")
    fun uploadPoctQCResult(@HeaderMap heads: Map<String, String>,
                           @Body requestBody: RequestBody): Call<GlobalResponseAny>
}
