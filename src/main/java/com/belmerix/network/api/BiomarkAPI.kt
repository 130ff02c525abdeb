/*
 * Declares Retrofit calls for a patient's health-data records within a clinic: a clinic-level
 * read, a paged list, and add, edit and delete calls. Every call takes a header map built by the
 * caller and the clinic id, and the record calls add the patient id. Edit and delete address one
 * record by its Int id in the path. Each method returns an unexecuted Call of the generic response
 * wrapper, which the caller runs or enqueues.
 */
package com.belmerix.network.api

import com.belmerix.network.model.global.GlobalResponseAny
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BiomarkAPI {

    @GET("api/profession/v1/clinic/{cid}/healthData")
    fun getEmptyBiomarkForm(
        @HeaderMap heads: Map<String, String>,
        @Path("cid") cid: String
    ): Call<GlobalResponseAny>

    /**
     * When page is left at its null default, Retrofit omits the query entirely, so the first
     * request has no page parameter.
     */
    @GET("api/profession/v1/clinic/{cid}/patients/{puid}/healthData")
    fun getBiomarkList(
        @HeaderMap heads: Map<String, String>,
        @Path("cid") cid: String,
        @Path("puid") puid: String,
        @Query("page") page: Int? = null
    ): Call<GlobalResponseAny>

    /**
     * The record travels as a single healthDataInfo string in a form body. Its format is whatever
     * the caller serialised, and the server receives it without further encoding beyond form
     * escaping.
     */
    @FormUrlEncoded
    @POST("api/profession/v1/clinic/{cid}/patients/{puid}/healthData")
    fun addBiomark(
        @HeaderMap heads: Map<String, String>,
        @Path("cid") cid: String,
        @Path("puid") puid: String,
        @Field("healthDataInfo") healthDataInfo: String,
        @Field("profession") profession: String
    ): Call<GlobalResponseAny>

    @FormUrlEncoded
    @PUT("api/profession/v1/clinic/{cid}/patients/{puid}/healthData/{biomarkId}")
    fun editBiomark(
        @HeaderMap heads: Map<String, String>,
        @Path("cid") cid: String,
        @Path("puid") puid: String,
        @Path("biomarkId") biomarkId: Int,
        @Field("healthDataInfo") healthDataInfo: String,
        @Field("profession") profession: String
    ): Call<GlobalResponseAny>

    /**
     * Retrofit's DELETE takes no form body, so profession moves to the query string here instead
     * of being sent as a field as in add and edit.
     */
    @DELETE("api/profession/v1/clinic/{cid}/patients/{puid}/healthData/{biomarkId}")
    fun deleteBiomark(
        @HeaderMap heads: Map<String, String>,
        @Path("cid") cid: String,
        @Path("puid") puid: String,
        @Path("biomarkId") biomarkId: Int,
        @Query("profession") profession: String
    ): Call<GlobalResponseAny>
}
