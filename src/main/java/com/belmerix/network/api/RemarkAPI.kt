/*
 * Declares the Retrofit calls for a patient's remarks within a clinic: list, create, update and
 * delete a remark, and add or remove its files. Each method only builds a Call, and nothing is
 * sent until the caller runs execute or enqueue on it. Every call takes the header map first,
 * which Retrofit adds as request headers. Each returns the untyped GlobalResponseAny, which the
 * caller must convert.
 */
package com.belmerix.network.api

import com.belmerix.network.model.global.GlobalResponseAny
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface RemarkAPI {

    /**
     * The update query defaults to 0 when a Kotlin caller leaves it out, and Retrofit still sends
     * it, so the URL ends in remark?update=0.
     */
    @GET("api/profession/v1/clinic/{cid}/patients/{puid}/remark")
    fun getRemarkListByClinicCode(@HeaderMap heads: Map<String, String>,
                                  @Path("cid") cid: String,
                                  @Path("puid") puid: String,
                                  @Query("update") update: Int = 0): Call<GlobalResponseAny>

    @POST("api/profession/v1/clinic/{cid}/patients/{puid}/remark")
    @Multipart
    fun uploadRemarkWithMultipleFile(@HeaderMap heads: Map<String, String>,
                                     @Path("cid") cid: String,
                                     @Path("puid") puid: String,
                                     @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
                                     @Part files: List<@JvmSuppressWildcards MultipartBody.Part>): Call<GlobalResponseAny>

    /**
     * Updates go by POST to the remark's own path and use the same multipart layout as creation.
     */
    @POST("api/profession/v1/clinic/{cid}/patients/{puid}/remark/{remarkId}")
    @Multipart
    fun updateRemarkWithMultipleFile(@HeaderMap heads: Map<String, String>,
                                     @Path("cid") cid: String,
                                     @Path("puid") puid: String,
                                     @Path("remarkId") remarkID: Long,
                                     @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
                                     @Part files: List<@JvmSuppressWildcards MultipartBody.Part>): Call<GlobalResponseAny>

    @DELETE("api/profession/v1/clinic/{cid}/patients/{puid}/remark/{remarkId}")
    fun deleteRemark(@HeaderMap heads: Map<String, String>,
                     @Path("cid") cid: String,
                     @Path("puid") puid: String,
                     @Path("remarkId") remarkID: Long,
                     @Query("profession") profession: String): Call<GlobalResponseAny>

    @POST("api/profession/v1/clinic/{cid}/patients/{puid}/remark/{remarkId}/file")
    @Multipart
    fun uploadRemarkWithSingleFile(@HeaderMap heads: Map<String, String>,
                                   @Path("cid") cid: String,
                                   @Path("puid") puid: String,
                                   @Path("remarkId") remarkID: Long,
                                   @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
                                   @Part files: List<@JvmSuppressWildcards MultipartBody.Part>): Call<GlobalResponseAny>

    @HTTP(method = "DELETE", path = "api/profession/v1/clinic/{cid}/patients/{puid}/remark/{remarkId}/file", hasBody = true)
    fun deleteRemarkFile(@HeaderMap heads: Map<String, String>,
                         @Path("cid") cid: String,
                         @Path("puid") puid: String,
                         @Path("remarkId") remarkID: Long,
                         @Body requestBody: RequestBody): Call<GlobalResponseAny>
}
