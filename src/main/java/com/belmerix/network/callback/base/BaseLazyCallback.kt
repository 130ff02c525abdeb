/*
 * Turns Retrofit callbacks into one Result handler: each completed call becomes Result.Success or
 * Result.Error and goes to subscribe. HTTP statuses map to ApiException, and socket timeouts are
 * re-enqueued using retry counts in a companion map shared by all instances. Call.subscribe sets
 * the handler and retry limit, enqueues, and returns the callback so always and complete hooks can
 * be attached.
 */
package com.belmerix.network.callback.base

import android.util.Log
import com.belmerix.bionimeutils.Result
import com.belmerix.network.APICode
import com.belmerix.network.callback.utils.ApiException
import com.belmerix.network.callback.utils.SlackTools
import com.belmerix.network.model.global.GlobalResponseAny
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class BaseLazyCallback<T : GlobalResponseAny> : Callback<T> {
    protected val TAG = javaClass.simpleName
    /**
     * Receives every outcome; when null, results are still computed but not delivered.
     */
    var subscribe: ((Result<T>) -> Unit)? = null
    var retryMaxTime = 5

    override fun onFailure(call: Call<T>, t: Throwable) {
        handleFailure(call, t)
        // A report string with the stack trace is built after the failure has been handled.
        SlackTools.sendAppMessageFromSlack(javaClass.simpleName, Log.getStackTraceString(t))
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Any response, whatever its status, ends the timeout-retry sequence for this request, so
        // its counter is cleared first.
        retryMap.remove(call.request().toString())
        always?.invoke()

        if (response.isSuccessful)
            onSuccess(call, response)
        else
            responseFail(call, response)

        finallyBlock?.invoke()
    }

    private var finallyBlock: (() -> Unit)? = null

    protected open fun onSuccess(call: Call<T>, response: Response<T>) {
        // A missing body is delivered as an ApiException with code -1.
        response.body()?.let {
            // An HTTP success can still be an API failure: any result other than APICode.SUCCESS
            // becomes an ApiException carrying the body's errorMessage and result code.
            val responseResult: Result<T> = if (it.result == APICode.SUCCESS) {
                Result.Success(it)
            } else {
                val apiException = ApiException(it.errorMessage.toString(), it.result)
                Result.Error(apiException)
            }
            subscribe?.invoke(responseResult)
        } ?: subscribe?.invoke(Result.Error(ApiException("Response Body is null.", -1)))
    }

    private var always: (() -> Unit)? = null

    /**
     * Runs before the result is delivered on a response; returns this so calls can be chained.
     */
    fun always(block: () -> Unit): BaseLazyCallback<T> {
        always = block
        return this
    }

    /**
     * Runs after the result is delivered on a response.
     */
    fun complete(block: () -> Unit) {
        finallyBlock = block
    }

    private fun handleFailure(call: Call<T>, t: Throwable) {
        when (t) {
            is SocketTimeoutException -> retry(call, t)
            is UnknownHostException -> {
                retryMap.remove(call.request().toString())

                subscribe?.invoke(Result.Error(UnknownHostException("Network connection fail")))
            }
            is Exception -> {
                retryMap.remove(call.request().toString())

                subscribe?.invoke(Result.Error(t))
            }
        }
    }

    private fun responseFail(call: Call<T>, response: Response<T>) {
        // Only 404, 401 and 900 get their own messages; any other non-2xx status is reported with
        // its own code.
        when (response.code()) {
            404 -> subscribe?.invoke(Result.Error(ApiException("404 not found", 404)))
            401 -> subscribe?.invoke(Result.Error(ApiException("401 Unauthorized", 401)))
            900 -> subscribe?.invoke(Result.Error(ApiException("Remote Server in maintenance", 900)))
            else -> subscribe?.invoke(Result.Error(ApiException("Unknown http error", response.code())))
        }
    }

    // Re-enqueues a timed-out call until retryMaxTime attempts have been made
    private fun retry(call: Call<T>, t: SocketTimeoutException) {
        // Requests with the same string form share one counter across callback instances.
        val callUrl = call.request().toString()

        retryMap.putIfAbsent(callUrl, 0)
        val times = retryMap[callUrl]
        if (times != null) {
            retryMap[callUrl] = times + 1
            // With retryMaxTime 5, timeouts one to five re-enqueue with counts 1 to 5; the sixth
            // makes the count 6, so the entry is removed and the timeout is delivered.
            if (times + 1 <= retryMaxTime) {
                // A Retrofit Call runs only once, so a clone is enqueued with this same callback.
                call.clone().enqueue(this)
            } else {
                retryMap.remove(callUrl)
                subscribe?.invoke(Result.Error(t))
            }
        } else {
            retryMap.remove(callUrl)
        }
    }

    companion object {
        // Retry counts keyed by request, shared by all callbacks
        private val retryMap = ConcurrentHashMap<String, Int>()
    }
}

fun <T : GlobalResponseAny> Call<T>.subscribe(
    customRetryTime: Int = 5,
    callback: BaseLazyCallback<T> = BaseLazyCallback(),
    block: (Result<T>) -> Unit
): BaseLazyCallback<T> {
    callback.subscribe = block
    callback.retryMaxTime = customRetryTime
    enqueue(callback)

    return callback
}

/**
 * The same subscription, for callers that pass the call as an argument.
 */
fun <T : GlobalResponseAny> subscribe(call: Call<T>, block: (Result<T>) -> Unit): BaseLazyCallback<T> =
    call.subscribe(block = block)
