/*
 * Serves as an OkHttp interceptor that redirects requests to a server chosen by the "Domain_Name"
 * header. The header value is mapped to a DynamicDomain key and looked up in a map of ServerDomain
 * entries, which insertDynamicDomain fills. The scheme, host and port of the request URL are then
 * replaced, and a leading "API" path segment is added or removed according to the entry's
 * enableInfix. Requests with no header, no matching entry or an unparseable server URL go on with
 * their URL unchanged.
 */
package com.belmerix.network.interceptor

import android.util.Log

import com.belmerix.network.model.sync.server.ServerDomain
import com.belmerix.network.type.DynamicDomain

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class DynamicDomainInterceptor: Interceptor {

    /**
     * Reads and writes lock on the class object, so the lock is shared by every instance of this
     * interceptor.
     */
    private var dynamicDomainMap: MutableMap<DynamicDomain, ServerDomain> = mutableMapOf()

    companion object {
        const val DOMAIN_NAME = "Domain_Name"
    }

    /**
     * putAll overwrites any entries whose keys already exist.
     */
    fun insertDynamicDomain(map: Map<DynamicDomain, ServerDomain>) {
        synchronized(this.javaClass) {
            this.dynamicDomainMap.putAll(map)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(processRequest(chain.request()))
    }

    private fun processRequest(request: Request): Request {
        val newReqBuilder = request.newBuilder()

        val requestUrl = request.url.toString()

        val serverDomain = obtainDomainNameFromHeaders(request)?.run {
            synchronized(this@DynamicDomainInterceptor.javaClass) {
                dynamicDomainMap[DynamicDomain.findFromValue(this)]
            }
        }

        return if (serverDomain != null) {
            // If the server address cannot be parsed, the request is rebuilt with its original
            // URL.
            checkUrl(serverDomain)?.let {
                newReqBuilder.url(
                    checkEnableAPIInfix(request, serverDomain,
                        request.url.newBuilder()
                            .scheme(it.scheme)
                            .host(it.host)
                            .port(it.port)
                    )
                )
                    .build()
            } ?: newReqBuilder.build()
        } else {
            newReqBuilder.build()
        }
    }

    private fun checkUrl(serverDomain: ServerDomain): HttpUrl? {
        val port = if (serverDomain.port.isNullOrEmpty()) "" else ":${serverDomain.port}"
        val urlString = "${serverDomain.scheme}://${serverDomain.uri}$port"
        return urlString.toHttpUrlOrNull()
    }

    private fun obtainDomainNameFromHeaders(request: Request): String? {
        // Two or more Domain_Name headers throw IllegalArgumentException, which propagates out of
        // intercept.
        val size = request.headers(DOMAIN_NAME).size
        return when {
            size == 0 -> null
            size == 1 -> {
                request.header(DOMAIN_NAME)
            }
            else -> {
                throw IllegalArgumentException("Only one Dynamic Domain in the header.")
            }
        }
    }

    private fun checkEnableAPIInfix(
        request: Request,
        dynamicDomain: ServerDomain,
        newUrlBuilder: HttpUrl.Builder
    ): HttpUrl {
        // OkHttp always gives at least one path segment (an empty string for the root path), so
        // first() does not throw.
        val pathSegments = request.url.pathSegments.toMutableList()
        // Example: "/API/users" with enableInfix false becomes "/users"; "/users" with enableInfix
        // true becomes "/API/users"; the other two cases keep the path as it is.
        val newPathSegments = if (pathSegments.first() == "API") {
            if (dynamicDomain.enableInfix) pathSegments
            else {
                newUrlBuilder.removePathSegment(0)
                Log.e(this.javaClass.simpleName, "disableInfix Url : $newUrlBuilder")
                pathSegments
            }
        } else {
            if (dynamicDomain.enableInfix) {
                // Removing index 0 once for each original segment empties the path before the
                // prefixed path is added back.
                pathSegments.forEach { _ ->
                    newUrlBuilder.removePathSegment(0)
                }
                pathSegments.add(0, "API")
                newUrlBuilder.addPathSegments(pathSegments.joinToString("/"))
                Log.e(this.javaClass.simpleName, "enableInfix Url : $newUrlBuilder")
                pathSegments
            } else {
                pathSegments
            }
        }
        return newUrlBuilder.build()
    }

}
