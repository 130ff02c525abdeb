/*
 * Requests meter configuration from a root-relative path, passing the caller's headers and a
 * required type query value.
 */
package com.belmerix.network.api

import com.belmerix.network.model.global.GlobalResponseAny
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface ConfigAPI {

    @GET("/API/meter/2/config/v1")
    fun syncConfig(
        @HeaderMap heads: Map<String, String>,
        @Query("type") type: String
    ): Call<GlobalResponseAny>
}
