/*
 * Reads the response body and branches on its result code; neither SUCCESS nor any other code
 * posts an event, stores data or calls a listener.
 */
package com.belmerix.network.callback

import android.content.Context
import com.belmerix.network.APICode
import com.belmerix.network.callback.base.BaseCallback
import com.belmerix.network.model.global.GlobalResponseAny
import retrofit2.Call
import retrofit2.Response

class MeterEditCallback<T : GlobalResponseAny>(context: Context) : BaseCallback<T>(context) {

    override fun onSuccess(call: Call<T>, response: Response<T>) {
        val body: GlobalResponseAny? = response.body()
        body?.apply {
            when (body.result) {
                APICode.SUCCESS -> {
                }
            }
        }
    }
}
