/*
 * Fetches version information from a fixed absolute URL, so the configured Retrofit base URL is
 * ignored.
 */
package com.belmerix.network.api

import com.belmerix.network.model.AppVersionResult
import retrofit2.Call
import retrofit2.http.GET

interface AppUpdateAPI {

    @GET("https://updates.example/GP942/versionInfo.json")
    fun checkAppVersion(): Call<AppVersionResult>

}
