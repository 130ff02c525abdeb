package com.belmerix.network.interceptor

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends requests for the outside hosts the code names in full URLs (Slack upload and webhooks, the
 * update check, the region servers of res/raw/countries) to the address in the JVM system property
 * pmd.outsideHostsUrl, keeping path and query (Glide's avatar URLs too). Without the property the
 * requests go out as written.
 */
class OutsideHostsInterceptor : Interceptor {

    companion object {
        const val OUTSIDE_HOSTS_URL = "pmd.outsideHostsUrl"
        private val OUTSIDE_HOSTS = setOf("slack.com", "hooks.slack.com", "updates.example")
        private const val REGION_SERVERS = ".api.clinic-cloud.example"

        /** The URL as sent: on the address of the property for an outside host, else unchanged. */
        fun map(url: HttpUrl): HttpUrl {
            val target = System.getProperty(OUTSIDE_HOSTS_URL)?.toHttpUrlOrNull()
            if (target == null || (url.host !in OUTSIDE_HOSTS && !url.host.endsWith(REGION_SERVERS))) {
                return url
            }
            return url.newBuilder()
                .scheme(target.scheme)
                .host(target.host)
                .port(target.port)
                .build()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = map(request.url)
        return chain.proceed(if (url == request.url) request else request.newBuilder().url(url).build())
    }
}
