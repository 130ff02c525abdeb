package com.belmerix.network.factory

import android.content.Context
import com.belmerix.bionimedatabase.IDatabaseManager
import com.belmerix.network.interceptor.DynamicDomainInterceptor
import com.belmerix.network.interceptor.LoggingInterceptor
import com.belmerix.network.interceptor.OutsideHostsInterceptor
import com.belmerix.network.interceptor.TimeoutInterceptor
import com.belmerix.network.interceptor.TokenInterceptor
import okhttp3.OkHttpClient

/**
 * Builds the OkHttp client of the network controllers. Order matters: the URL is rewritten first
 * (the dynamic clinic domain and its infix, then outside hosts), then the per-request timeouts are
 * applied, a 401 is refreshed and retried, and the request that finally goes out is logged.
 */
object ClientFactory {

    /**
     * A non-empty accessToken is sent as bearer token on requests that carry no Authorization
     * header of their own.
     */
    @JvmStatic
    fun createClient(
        accessToken: String,
        context: Context,
        databaseManager: IDatabaseManager,
        dynamicDomainInterceptor: DynamicDomainInterceptor
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .addInterceptor(dynamicDomainInterceptor)
            .addInterceptor(OutsideHostsInterceptor())
            .addInterceptor(TimeoutInterceptor())
        if (accessToken.isNotEmpty()) {
            builder.addInterceptor { chain ->
                val request = chain.request()
                chain.proceed(
                    if (request.header("Authorization") != null) request
                    else request.newBuilder().header("Authorization", "Bearer $accessToken").build()
                )
            }
        }
        return builder
            .addInterceptor(TokenInterceptor(context, databaseManager))
            .addInterceptor(LoggingInterceptor(context))
            .build()
    }
}
