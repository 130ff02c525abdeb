/*
 * Builds plain-text diagnostic reports and returns them as strings. One covers a request and
 * response pair, including the decoded body for POST requests and an error message. The other
 * gives a timestamp, device, SDK level, class tag and message.
 */
package com.belmerix.network.callback.utils

import android.os.Build
import com.belmerix.bionimeutils.DateFormatUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Locale
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

object SlackTools {
    @JvmStatic
    fun sendJsonEmptyFromSlack(TAG: String,
                               callRequest: Request,
                               response: Response,
                               responseBodyString: String,
                               errMsg: String): String {
        // The request body is included only for POST. It is read by bodyToString and then
        // URL-decoded.
        val str = "TAG: " + TAG + "\n" +
                "call request url: " + callRequest.toString() + "\n" +
                "call request headers: " + callRequest.headers + "\n" +
                (if (callRequest.method == "POST") "call request body[POST]: " + decodeBase64(bodyToString(callRequest)) + "\n\n" else "") +
                "response: " + response.toString() + "\n" +
                "response headers: " + response.headers + "\n" +
                "response body: " + responseBodyString + "\n\n" +
                "ErrMsg: " + errMsg
        return str
    }

    @JvmStatic
    fun sendAppMessageFromSlack(tag: String,
                                errMsg: String): String {
        val device = Build.MANUFACTURER + Build.MODEL
        // The current UTC time is reformatted from "yyyyMMddHHmmss" to a slash-and-colon form.
        val dateTime = DateFormatUtils.getCustomDateFormat(DateFormatUtils.getCurrentUTC(), "yyyyMMddHHmmss", "yyyy/MM/dd HH:mm:ss")
        // Three-digit milliseconds, for example 1000005 % 1000 = 5, printed as "005".
        val milliseconds = String.format(
            Locale.getDefault(),
            "%03d",
            DateFormatUtils.getCurrentTimeInMillis() % 1000
        )

        val str = "DateTime: " + dateTime + "." + milliseconds + "\n" +
                "Device: " + device + "\n" +
                "SDK Version: " + Build.VERSION.SDK_INT + "\n" +
                "Class: " + tag + "\n" +
                "Message: \n" + errMsg + "\n"
        return str
    }

    /**
     * URL-decodes the given string as UTF-8
     * @param data URL-encoded string
     */
    private fun decodeBase64(data: String): String {
        try {
            return URLDecoder.decode(data, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            return " >> decodeBase64 error: UnsupportedEncodingException <<"
        } catch (e: IllegalArgumentException) {
            // Malformed percent sequences leave the input unchanged. URLDecoder also turns '+'
            // into a space.
            return data
        }
    }

    private fun bodyToString(request: Request): String {
        var bodyString = "did not work"
        try {
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            // A missing body throws here. The empty catch then leaves "did not work" as the
            // result.
            copy.body!!.writeTo(buffer)
            bodyString = buffer.readUtf8()
        } catch (e: Exception) {
        }
        return bodyString
    }
}
