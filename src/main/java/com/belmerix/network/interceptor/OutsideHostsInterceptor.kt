package com.belmerix.network.interceptor

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends requests for the outside hosts the code names in full URLs (Slack upload and webhooks, the
 * update check) to the address in the JVM system property pmd.outsideHostsUrl, keeping path and
 * query. Without the property the requests go out as written.
 */
class OutsideHostsInterceptor : Interceptor {

    companion object {
        const val OUTSIDE_HOSTS_URL = "pmd.outsideHostsUrl"
        private val OUTSIDE_HOSTS = setOf("slack.com", "hooks.slack.com", "updates.example")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = System.getProperty(OUTSIDE_HOSTS_URL)?.toHttpUrlOrNull()
        if (target == null || request.url.host !in OUTSIDE_HOSTS) {
            return chain.proceed(request)
        }
        val url = request.url.newBuilder()
            .scheme(target.scheme)
            .host(target.host)
            .port(target.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
