/*
 * Logs every HTTP request and response that passes through the OkHttp chain into the API log file
 * via Logger.appendLog. Sensitive request headers are masked, and request bodies appear only as
 * their length. Response bodies are logged as text up to the peek limit, except images. The time
 * spent in chain.proceed is measured and logged. After logging, successful responses are checked
 * with CheckJsonValid and, when the check fails, its message is passed to
 * NetworkController.sendEmptyJsonErrorToSlack.
 */
package com.belmerix.network.interceptor

import android.content.Context
import android.util.Log

import com.belmerix.bionimeutils.FileUtils
import com.belmerix.bionimeutils.GsonUtil
import com.belmerix.bionimeutils.Logger
import com.belmerix.bionimeutils.vo.LoggerType
import com.belmerix.network.NetworkController
import com.belmerix.network.callback.utils.CheckJsonValid

import java.io.IOException

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response

import okio.Buffer

class LoggingInterceptor(private val context: Context) : Interceptor {
    companion object {
        private const val TAG = "LoggingInterceptor"

        private val SENSITIVE_HEADERS = listOf("Authorization", "Proxy-Authorization", "Cookie")

        /**
         * Headers lookups ignore case, and set() replaces every value of that name with "***".
         */
        private fun redactHeaders(headers: Headers): String {
            val builder = headers.newBuilder()
            for (name in SENSITIVE_HEADERS) {
                if (headers[name] != null) builder.set(name, "***")
            }
            return builder.build().toString()
        }

        /**
         * Example: a 120-character body is logged as "(120 chars omitted)".
         */
        private fun omittedBody(body: String): String = "(${body.length} chars omitted)\n"

        /**
         * Matches any image type, such as "image/png"; responses without a Content-Type are
         * treated as non-image.
         */
        private fun isPictureResponse(headers: Headers): Boolean {
            val contentType = headers["Content-Type"]
            return contentType != null && contentType.contains("image/")
        }

        /**
         * Only called when the body is a MultipartBody. Each part appears as its
         * content-disposition values followed by either its text or its size in whole KB, with
         * 2048 bytes shown as "2KB ". readUtf8 drains the shared buffer, so each text part reads
         * only its own bytes.
         */
        private fun parseMultipartRequest(request: Request): String {
            val buffer = Buffer()
            val body = request.body as MultipartBody
            val formString = body.parts.joinToString(transform = {
                "${(it.headers as Headers).values("content-disposition")}: ${
                    if (it.body.contentType()?.type == "text") {
                        it.body.writeTo(buffer)
                        buffer.readUtf8()
                    } else
                        "${it.body.contentLength() / 1024}KB "
                }"
            }).replace("form-data; name=", "")
            buffer.clear()
            return formString
        }

        /**
         * Returns "RequestBody is Null" when there is no body; logForRequest compares against that
         * exact string. Returns "did not work" when writing the body throws IOException.
         */
        private fun bodyToString(request: Request): String {
            return try {
                val copy = request.newBuilder().build()
                val body = copy.body
                if (body != null) {
                    val buffer = Buffer()
                    body.writeTo(buffer)
                    buffer.readUtf8()
                } else "RequestBody is Null"
            } catch (e: IOException) {
                "did not work"
            }
        }
    }

    var isPretyLog = false
        private set

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        logForRequest(request)

        // The nanosecond difference is divided by 1e6 when logged, so 2500000 ns shows as 2.5ms.
        val startNs = System.nanoTime()
        val response = chain.proceed(request)
        val endNs = System.nanoTime()

        logForResponse(response, request, startNs, endNs)

        return response
    }

    private fun logForRequest(request: Request) {
        val logBuilder = StringBuilder()

        val baseUrl = request.url
        logBuilder.append("發送請求 :\n")
            .append("$baseUrl\n")
            .append("Request method:").append(request.method).append("\n")
            .append(redactHeaders(request.headers))

        val postBodyString = if (request.body is MultipartBody)
            parseMultipartRequest(request)
        else
            bodyToString(request)

        // JSON and non-JSON bodies alike are logged only as their length.
        if (GsonUtil.isJSONValid(postBodyString)) {
            if (isPretyLog) {
                logBuilder.append("RequestBody Json:\n")
                logBuilder.append(omittedBody(postBodyString))
            } else {
                logBuilder.append("RequestBody Json:\n")
                logBuilder.append(omittedBody(postBodyString))
            }
        } else {
            // Only a request without a body also sends its summary to Logcat.
            if (postBodyString != "RequestBody is Null") {
                logBuilder.append("Request Parameter: \n")
                logBuilder.append(omittedBody(postBodyString))
            } else
                Log.d(TAG, logBuilder.toString())
        }

        Logger.appendLog(
            FileUtils.getInstance(context.applicationContext).logDirectory,
            LoggerType.API,
            TAG,
            logBuilder.toString()
        )
    }

    private fun logForResponse(
        response: Response,
        request: Request,
        startNs: Long,
        endNs: Long
    ) {
        // peekBody copies up to 1048576 bytes without consuming the response, so later readers
        // still get the full body; longer bodies are cut off in the log.
        val peekResponse = response.peekBody(1048576L)
        val logBuilder = StringBuilder()

        val responseString = if (isPictureResponse(response.headers)) {
            "picture data bytes..."
        } else {
            peekResponse.string()
        }

        logBuilder
            .append("接收回應: ").append("\n")
            .append("${response.request.url}").append("\n")
            .append("花費時間：").append((endNs - startNs) / 1e6).append("ms").append("\n")
            .append("Http Code: ").append("${response.code}").append("\n")
            .append("Response Header: ").append("\n")
            .append("${response.headers}")

        if (GsonUtil.isJSONValid(responseString)) {
            if (isPretyLog) {
                logBuilder.append("Response Json:\n")
                logBuilder.append(responseString)
            } else {
                logBuilder.append("Response Json:\n")
                logBuilder.append(responseString)
            }
        } else {
            logBuilder.append(responseString)
        }

        Logger.appendLog(
            FileUtils.getInstance(context.applicationContext).logDirectory,
            LoggerType.API,
            TAG,
            logBuilder.toString()
        )

        // The pair's first value tells whether the body passed the check and its second is the
        // message that gets reported; only successful (2xx) responses are reported.
        val checkJsonValid = CheckJsonValid.checkJsonValid(request, response)
        if (response.isSuccessful && !checkJsonValid.first) {
            NetworkController.getInstance(context)
                .sendEmptyJsonErrorToSlack(checkJsonValid.second)
        }
    }
}
