/*
 * Reads a clinic's period data through a relative path, using the caller's headers and the clinic
 * id as a path segment.
 */
package com.belmerix.network.api

import com.belmerix.network.model.global.GlobalResponseAny
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface PeriodAPI {

    @GET("api/profession/v1/clinic/{clinic}/period")
    fun getPeriod(
        @HeaderMap heads: Map<String, String>,
        @Path("clinic") clinic: String
    ): Call<GlobalResponseAny>
}
