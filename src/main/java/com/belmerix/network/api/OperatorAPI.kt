/*
 * Syncs, lists removable entries for, and deletes meter operators on a root-relative path.
 * syncOperator and getRemovableOperator hit the same GET.
 */
package com.belmerix.network.api

import com.belmerix.network.model.global.GlobalResponseAny
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query

interface OperatorAPI {

    @GET("/API/meter/2/operator/v1")
    fun syncOperator(
        @HeaderMap heads: Map<String, String>,
        @Query("page") page: Int? = null,
        @Query("puid") puid: String? = null
    ): Call<GlobalResponseAny>

    /**
     * type defaults to clean, so a caller passing only headers gets the query type=clean.
     */
    @GET("/API/meter/2/operator/v1")
    fun getRemovableOperator(
        @HeaderMap heads: Map<String, String>,
        @Query("page") page: Int? = null,
        @Query("type") type: String? = "clean"
    ): Call<GlobalResponseAny>

    /**
     * accounts fills one path segment; a slash inside it is percent-encoded.
     */
    @DELETE("/API/meter/2/operator/v1/{accounts}")
    fun deleteOperator(
        @HeaderMap heads: Map<String, String>,
        @Path("accounts") accounts: String
    ): Call<GlobalResponseAny>

}
