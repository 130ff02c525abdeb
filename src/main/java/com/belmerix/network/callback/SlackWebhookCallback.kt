/*
 * Checks a webhook post by comparing the response text with the literal "ok"; any other text,
 * including a null body, and any transport failure only log an error.
 */
package com.belmerix.network.callback

import android.content.Context
import android.util.Log

import com.belmerix.network.callback.base.BaseCallback

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

class SlackWebhookCallback<T : ResponseBody>(context: Context) : BaseCallback<T>(context) {
    override fun onSuccess(call: Call<T>, response: Response<T>) {
        // string() reads and consumes the body, so it can be read only once here.
        if (response.body()?.string() != "ok") {
            Log.e("SlackWebhookCallback", "Send message Fail.")
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        super.onFailure(call, t)
        Log.e("SlackWebhookCallback", "Send message Fail.")
    }
}
