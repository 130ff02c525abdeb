/*
 * Syncs, lists removable entries for, and deletes strips and reagents on root-relative paths, with
 * one parallel set of calls per kind. Each sync and removable-list pair shares a URL and differs
 * only by the type query. A null page is omitted from the query.
 */
package com.belmerix.network.api

import com.belmerix.network.model.global.GlobalResponseAny
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query

interface ReagentAPI {

    @GET("/API/meter/2/strip/v1")
    fun syncStrip(
        @HeaderMap heads: Map<String, String>,
        @Query("page") page: Int? = null
    ): Call<GlobalResponseAny>

    @GET("/API/meter/2/reagent/v1")
    fun syncReagent(
        @HeaderMap heads: Map<String, String>,
        @Query("page") page: Int? = null
    ): Call<GlobalResponseAny>

    /**
     * Leaving type at its default adds type=clean, which separates this request from syncStrip on
     * the same path.
     */
    @GET("/API/meter/2/strip/v1")
    fun getRemovableStripList(
        @HeaderMap heads: Map<String, String>,
        @Query("page") page: Int? = null,
        @Query("type") type: String? = "clean"
    ): Call<GlobalResponseAny>

    @GET("/API/meter/2/reagent/v1")
    fun getRemovableReagentList(
        @HeaderMap heads: Map<String, String>,
        @Query("page") page: Int? = null,
        @Query("type") type: String? = "clean"
    ): Call<GlobalResponseAny>
    
    /**
     * The ids go into one path segment as a single string; a slash inside it is percent-encoded,
     * so the string cannot add path levels.
     */
    @DELETE("/API/meter/2/strip/v1/{stripIds}")
    fun deleteStripList(
        @HeaderMap heads: Map<String, String>,
        @Path("stripIds") stripIds: String
    ): Call<GlobalResponseAny>

    @DELETE("/API/meter/2/reagent/v1/{reagentIds}")
    fun deleteReagentList(
        @HeaderMap heads: Map<String, String>,
        @Path("reagentIds") reagentIds: String
    ): Call<GlobalResponseAny>

}
