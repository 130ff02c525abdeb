/*
 * Declares patient calls for a clinic: listing with paging, filter or a lastTime cutoff, lookup by
 * meter serial, creation, and profile, target-range, mobile and diabetes-type updates. It also
 * covers measurement and quality-result uploads on the meter path and sync, removable listing and
 * deletion of point-of-care patients on a root-relative path. Clinic calls use relative paths that
 * keep the base URL prefix, while the /API paths resolve from the host root. Most calls return the
 * generic wrapper; patientList, measureUpload and qualityResultUpload parse typed models.
 */
package com.belmerix.network.api

import com.belmerix.network.model.MeasureSyncBean
import com.belmerix.network.model.Patient.PatientListRes
import com.belmerix.network.model.QualityResultBean
import com.belmerix.network.model.global.GlobalResponseAny
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PatientAPI {

    /**
     * With both defaults left null the request is the bare patients URL; passing page = 2 adds
     * only page=2.
     */
    @GET("api/profession/v1/clinic/{cid}/patients")
    fun syncPatientList(
        @HeaderMap heads: Map<String, String>,
        @Path("cid") cid: String,
        @Query("page") page: Int? = null,
        @Query("filter") filter: String? = null
    ): Call<GlobalResponseAny>

    /**
     * The serial fills a path segment, so reserved characters in it are percent-encoded rather
     * than changing the route.
     */
    @GET("api/profession/v1/clinic/{cid}/patients/meters/{sn}")
    fun searchPatientBySn(
        @HeaderMap heads: Map<String, String>,
        @Path("cid") cid: String,
        @Path("sn") meterSn: String
    ): Call<GlobalResponseAny>

    /**
     * contentType overrides the media type of body, letting the caller send a prebuilt payload
     * under the type the server expects.
     */
    @POST("api/profession/v1/clinic/{cid}/patients")
    fun cratePatient(
        @HeaderMap heads: Map<String, String>,
        @Header("Content-Type") contentType: String,
        @Path("cid") cid: String,
        @Body body: RequestBody
    ): Call<GlobalResponseAny>

    @GET("api/profession/v1/clinic/{cid}/patients/{puid}")
    fun patientInfo(
        @HeaderMap heads: Map<String, String>,
        @Path("cid") cid: String,
        @Path("puid") puid: String
    ): Call<GlobalResponseAny>

    /**
     * A null page or filter is left out of the query, as in syncPatientList.
     */
    @GET("api/profession/v1/clinic/{cid}/patients")
    fun patientList(
        @HeaderMap heads: Map<String, String>,
        @Path("cid") cid: String,
        @Query("page") page: String?,
        @Query("filter") filter: String?
    ): Call<PatientListRes>

    /**
     * This call targets the same URL as syncPatientList but always adds lastTime, since that
     * parameter is non-null. page and filter are still dropped when null.
     */
    @GET("api/profession/v1/clinic/{cid}/patients")
    fun differentSetSyncPatientList(
        @HeaderMap heads: Map<String, String>,
        @Path("cid") cid: String,
        @Query("lastTime") lastTime: String,
        @Query("page") page: Int? = null,
        @Query("filter") filter: String? = null
    ): Call<GlobalResponseAny>

    /**
     * The six Int bounds are written as decimal strings in the form, while hba1c is sent as text,
     * so the caller controls its formatting.
     */
    @PUT("api/profession/v1/clinic/{cid}/patients/{puid}/targetRange")
    @FormUrlEncoded
    fun updateTargetRange(
        @HeaderMap heads: Map<String, String>,
        @Path("cid") cid: String,
        @Path("puid") puid: String,
        @Field("acHigh") acHigh: Int,
        @Field("acLow") acLow: Int,
        @Field("pcHigh") pcHigh: Int,
        @Field("pcLow") pcLow: Int,
        @Field("bedTimeHigh") bedTimeHigh: Int,
        @Field("bedTimeLow") bedTimeLow: Int,
        @Field("hba1c") hba1c: String
    ): Call<GlobalResponseAny>

    /**
     * Every field is non-null, so each update sends the whole profile and leaves no field out.
     */
    @PUT("api/profession/v1/clinic/{cid}/patients/{puid}")
    @FormUrlEncoded
    fun updatePatientsProfile(
        @HeaderMap heads: Map<String, String>,
        @Path("cid") cid: String,
        @Path("puid") puid: String,
        @Field("fName") fName: String,
        @Field("lName") lName: String,
        @Field("gender") gender: String,
        @Field("birthday") birthday: String,
        @Field("ono") ono: String,
        @Field("careInfo") careInfo: String
    ): Call<GlobalResponseAny>

    /**
     * No Content-Type header is given here, so the media type comes from the RequestBody the
     * caller built.
     */
    @PUT("api/profession/v1/clinic/{cid}/patients/{puid}/mobile ")
    fun updatePatientsMobile(
        @HeaderMap heads: Map<String, String>,
        @Path("cid") cid: String,
        @Path("puid") puid: String,
        @Body body: RequestBody
    ): Call<GlobalResponseAny>


    /**
     * diagnosisYear and diagnosisYearMonth are required Ints, so both are always present in the
     * form.
     */
    @FormUrlEncoded
    @PUT("api/profession/v1/clinic/{cid}/patients/{puid}/diabetesType")
    fun updateDiabetesType(
        @HeaderMap heads: Map<String, String>,
        @Path("cid") cid: String,
        @Path("puid") puid: String,
        @Field("type") type: String,
        @Field("diagnosisYear") diagnosisYear: Int,
        @Field("diagnosisYearMonth") diagnosisYearMonth: Int
    ): Call<GlobalResponseAny>

    /**
     * This path has no leading slash, so it resolves under the base URL's path. The serialised
     * results go in the measureResult field next to the meter serial.
     */
    @FormUrlEncoded
    @POST("meter/v1/measureUpload")
    fun measureUpload(
        @HeaderMap heads: Map<String, String>,
        @Field("meterSn") meterSn: String,
        @Field("measureResult") measureResult: String
    ): Call<MeasureSyncBean>

    /**
     * This call has the same shape as measureUpload, but the payload goes in qualityResult and the
     * reply parses as QualityResultBean.
     */
    @FormUrlEncoded
    @POST("meter/v1/qualityResultUpload")
    fun qualityResultUpload(
        @HeaderMap heads: Map<String, String>,
        @Field("meterSn") meterSn: String,
        @Field("qualityResult") qualityResult: String
    ): Call<QualityResultBean>

    /**
     * page and puid are optional; a null value leaves that query parameter out, so one call can
     * page through every patient or ask for a single puid.
     */
    @GET("/API/meter/2/patient/v1")
    fun syncPoctPatient(
        @HeaderMap heads: Map<String, String>,
        @Query("page") page: Int? = null,
        @Query("puid") puid: String? = null
    ): Call<GlobalResponseAny>

    /**
     * This call uses the same URL as syncPoctPatient; type defaults to clean, so removable entries
     * are requested unless the caller overrides it.
     */
    @GET("/API/meter/2/patient/v1")
    fun getRemovablePoctPatient(
        @HeaderMap heads: Map<String, String>,
        @Query("page") page: Int? = null,
        @Query("type") type: String? = "clean"
    ): Call<GlobalResponseAny>

    @HTTP(method = "DELETE", path = "/API/meter/2/patient/v1", hasBody = true)
    fun deletePoctPatient(
        @HeaderMap heads: Map<String, String>,
        @Body body: RequestBody
    ): Call<GlobalResponseAny>
}
