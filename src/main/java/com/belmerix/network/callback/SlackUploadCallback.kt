/*
 * Only logs the outcome of an upload request: on success it writes the response's ok flag and the
 * uploaded file's timestamp, and on failure it logs after the base class handling. Nothing is
 * stored or posted.
 */
package com.belmerix.network.callback

import android.content.Context
import android.util.Log

import com.belmerix.network.callback.base.BaseCallback
import com.belmerix.network.model.SlackUploadResult

import retrofit2.Call
import retrofit2.Response

class SlackUploadCallback<T : SlackUploadResult>(context: Context) : BaseCallback<T>(context) {

    override fun onSuccess(call: Call<T>, response: Response<T>) {
        Log.e("SlackUploadCallback", "Successful")
        // The ?. chain turns a null body into the text "null" instead of throwing.
        Log.e("SlackUploadCallback", response.body()?.isOk.toString())
        Log.e("SlackUploadCallback", response.body()?.slackFile?.timestamp.toString())
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        super.onFailure(call, t)
        Log.e("SlackUploadCallback", "Failure")
    }
}
