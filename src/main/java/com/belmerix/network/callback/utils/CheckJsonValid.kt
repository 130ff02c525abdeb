/*
 * Checks whether an OkHttp response body parses as JSON. Returns true with "JsonValid", or false
 * with a diagnostic report from SlackTools.
 */
package com.belmerix.network.callback.utils

import com.google.gson.Gson
import java.io.IOException
import okhttp3.Request
import okhttp3.Response

object CheckJsonValid {
    @JvmStatic
    @Throws(IOException::class)
    fun checkJsonValid(request: Request, response: Response): Pair<Boolean, String> {
        val gson = Gson()
        // peekBody reads up to 1024 × 1024 = 1,048,576 bytes without consuming the body, so later
        // readers still get it.
        val responseBodyString = response.peekBody(1024L * 1024L).string()
        val requestUrl = request.url.toString()

        if (responseBodyString == "") {
            val errMsg = "[[ responseBodyString empty warning ]]"
            return false to SlackTools.sendJsonEmptyFromSlack(requestUrl, request, response, responseBodyString, errMsg)
        }

        try {
            // Parsing into Any checks only syntax; the parsed value is discarded.
            gson.fromJson(responseBodyString, Any::class.java)
        } catch (e: Exception) {
            val errMsg = e.message ?: "Unknown Error"
            return false to SlackTools.sendJsonEmptyFromSlack(requestUrl, request, response, responseBodyString, errMsg)
        }

        return true to "JsonValid"
    }
}
