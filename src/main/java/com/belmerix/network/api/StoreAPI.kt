/*
 * Declares one Retrofit GET that fetches a supplier by store code, sending the header map and
 * returning the untyped GlobalResponseAny.
 */
package com.belmerix.network.api

import com.belmerix.network.model.global.GlobalResponseAny
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface StoreAPI {

    @GET("api/profession/v1/supplier/{storeCode}")
    fun getStoreInfo(@HeaderMap heads: Map<String, String>,
                     @Path("storeCode") storeCode: String): Call<GlobalResponseAny>

}
