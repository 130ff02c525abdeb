/*
 * Lets a caller set connect, read and write timeouts for a single request through marker headers:
 * each header that is present is read, a chain with that timeout is derived, the headers are
 * stripped and the request proceeds.
 */
package com.belmerix.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Applies per-request timeouts, in milliseconds, given as the CONNECT_TIMEOUT, READ_TIMEOUT and
 * WRITE_TIMEOUT headers of a request, and takes those headers off before it is sent.
 */
class TimeoutInterceptor : Interceptor {

    companion object {
        const val CONNECT_TIMEOUT = "CONNECT_TIMEOUT"
        const val READ_TIMEOUT = "READ_TIMEOUT"
        const val WRITE_TIMEOUT = "WRITE_TIMEOUT"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var timeoutChain = chain
        // A missing header or a value that is not an integer, such as "5s", gives null and leaves
        // that timeout at the client's setting.
        request.header(CONNECT_TIMEOUT)?.toIntOrNull()?.let {
            timeoutChain = timeoutChain.withConnectTimeout(it, TimeUnit.MILLISECONDS)
        }
        request.header(READ_TIMEOUT)?.toIntOrNull()?.let {
            timeoutChain = timeoutChain.withReadTimeout(it, TimeUnit.MILLISECONDS)
        }
        request.header(WRITE_TIMEOUT)?.toIntOrNull()?.let {
            timeoutChain = timeoutChain.withWriteTimeout(it, TimeUnit.MILLISECONDS)
        }
        // The markers are removed so the server never receives them; removing absent headers is
        // harmless.
        val newRequest = request.newBuilder()
            .removeHeader(CONNECT_TIMEOUT)
            .removeHeader(READ_TIMEOUT)
            .removeHeader(WRITE_TIMEOUT)
            .build()
        return timeoutChain.proceed(newRequest)
    }
}
