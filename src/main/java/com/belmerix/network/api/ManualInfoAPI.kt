/*
 * Reads, uploads and deletes a patient's manual entries within a clinic. Reads go to manual-info,
 * while upload and delete go to manual-tests. Both GET methods hit the same path, and the second
 * differs only by adding a required careId query. Every call returns the generic response wrapper.
 */
package com.belmerix.network.api

import com.belmerix.network.model.global.GlobalResponseAny
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ManualInfoAPI {
    @GET("api/profession/v1/clinic/{cid}/patients/{puid}/manual-info")
    fun patientManualInfoGetWithCallback(
        @HeaderMap heads: Map<String, String>,
        @Path("cid") cid: String,
        @Path("puid") puid: String
    ): Call<GlobalResponseAny>

    @GET("api/profession/v1/clinic/{cid}/patients/{puid}/manual-info")
    fun patientManualInfoGetSetCareIdWithCallback(
        @HeaderMap heads: Map<String, String>,
        @Path("cid") cid: String,
        @Path("puid") puid: String,
        @Query("careId") careId: Int
    ): Call<GlobalResponseAny>

    /**
     * The explicit Content-Type header replaces the media type carried by body, so this argument
     * decides how the server reads the raw payload.
     */
    @POST("api/profession/v1/clinic/{cid}/patients/{puid}/manual-tests")
    fun patientManualInfoUpload(
        @HeaderMap heads: Map<String, String>,
        @Header("Content-Type") contentType: String,
        @Path("cid") cid: String,
        @Path("puid") puid: String,
        @Body body: RequestBody
    ): Call<GlobalResponseAny>

    /**
     * The entry to remove is named by resultKey in the query, since this DELETE sends no body.
     */
    @DELETE("api/profession/v1/clinic/{cid}/patients/{puid}/manual-tests")
    fun patientManualInfoDelete(
        @HeaderMap heads: Map<String, String>,
        @Path("cid") cid: String,
        @Path("puid") puid: String,
        @Query("resultKey") resultKey: String
    ): Call<GlobalResponseAny>
}
