/*
 * Covers meter work in two areas. The first is configuration fetches on the meter path. The second
 * is the patient-meter lifecycle under a clinic: listing meters, binding, checking binding status,
 * editing details, registering warranty and unbinding. The binding calls all build the same
 * clinic, patient and serial path, and each differs in HTTP verb, version prefix or suffix.
 * Several endpoints are declared more than once with different response types, so the same request
 * can be read as a typed model, the generic wrapper or raw bytes. Every call takes the caller's
 * header map.
 */
package com.belmerix.network.api

import com.belmerix.network.model.SyncStation
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.network.model.meter.MeterBindPatientRes
import com.belmerix.network.model.meter.MeterConf
import com.belmerix.network.model.meter.MeterListRes
import com.belmerix.network.model.meter.MeterStatusRes
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MeterAPI {

    /**
     * fetchConf, fetchStationConf and fetchTimeConf send identical form posts to one endpoint and
     * differ only in the converter applied to the reply. Choosing a method therefore chooses the
     * model, while fetchSection is passed through unchanged.
     */
    @FormUrlEncoded
    @POST("meter/v1/fetchConf")
    fun fetchConf(
        @HeaderMap heads: Map<String, String>,
        @Field("meterSn") meterSn: String,
        @Field("lastTime") lastTime: String,
        @Field("fetchSection") fetchSection: String
    ): Call<MeterConf>

    @FormUrlEncoded
    @POST("meter/v1/fetchConf")
    fun fetchStationConf(
        @HeaderMap heads: Map<String, String>,
        @Field("meterSn") meterSn: String,
        @Field("lastTime") lastTime: String,
        @Field("fetchSection") fetchSection: String
    ): Call<SyncStation>

    /**
     * The reply is returned as an unparsed ResponseBody, which the caller must read and close so
     * the connection is released.
     */
    @FormUrlEncoded
    @POST("meter/v1/fetchConf")
    fun fetchTimeConf(
        @HeaderMap heads: Map<String, String>,
        @Field("meterSn") meterSn: String,
        @Field("lastTime") lastTime: String,
        @Field("fetchSection") fetchSection: String
    ): Call<ResponseBody>

    /**
     * meterList and meterListNew request the same URL; one parses into MeterListRes, the other
     * into the generic wrapper.
     */
    @GET("api/profession/v1/clinic/{cid}/patients/{puid}/meters")
    fun meterList(
        @HeaderMap heads: Map<String, String>,
        @Path("cid") cid: String,
        @Path("puid") puid: String
    ): Call<MeterListRes>

    @GET("api/profession/v1/clinic/{cid}/patients/{puid}/meters")
    fun meterListNew(
        @HeaderMap heads: Map<String, String>,
        @Path("cid") cid: String,
        @Path("puid") puid: String
    ): Call<GlobalResponseAny>

    @FormUrlEncoded
    @POST("api/profession/v1/clinic/{cid}/patients/{puid}/meters/{meterSn}")
    fun meterBindPatient(
        @HeaderMap heads: Map<String, String>,
        @Path("cid") cid: String,
        @Path("puid") puid: String,
        @Path("meterSn") meterSn: String,
        @Field("empty_string") emptyString: String
    ): Call<MeterBindPatientRes>

    /**
     * A null firmwareVersion, modelName or brandName is dropped from the form. For example,
     * passing only modelName sends a body with just that one field.
     */
    @FormUrlEncoded
    @PUT("api/profession/v1/clinic/{cid}/patients/{puid}/meters/{meterSn}")
    fun meterEdit(
        @HeaderMap heads: Map<String, String>,
        @Path("cid") cid: String,
        @Path("puid") puid: String,
        @Path("meterSn") meterSn: String,
        @Field("firmwareVersion") firmwareVersion: String?,
        @Field("modelName") modelName: String?,
        @Field("brandName") brandName: String?
    ): Call<GlobalResponseAny>

    @PUT("api/profession/v1/clinic/{cid}/patients/{puid}/meters/{meterSn}/warranty/{storeCode}")
    fun meterRegisterWarranty(
        @HeaderMap heads: Map<String, String>,
        @Path("cid") cid: String,
        @Path("puid") puid: String,
        @Path("meterSn") meterSn: String,
        @Path("storeCode") storeCode: String
    ): Call<GlobalResponseAny>

    /**
     * Binding status is read from the v2 path, while bind, edit and unbind use v1 with the same
     * segments.
     */
    @GET("api/profession/v2/clinic/{cid}/patients/{puid}/meters/{meterSn}")
    fun meterBindCheck(
        @HeaderMap heads: Map<String, String>,
        @Path("cid") cid: String,
        @Path("puid") puid: String,
        @Path("meterSn") meterSn: String
    ): Call<MeterStatusRes>

    @DELETE("api/profession/v1/clinic/{cid}/patients/{puid}/meters/{meterSn}")
    fun meterUnbindPatient(
        @HeaderMap heads: Map<String, String>,
        @Path("cid") cid: String,
        @Path("puid") puid: String,
        @Path("meterSn") meterSn: String
    ): Call<GlobalResponseAny>
}
