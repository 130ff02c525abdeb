/*
 * Turns the store-info response into a StoreInfoEvent on the EventBus. A success code posts the
 * converted response under the success action. Any other code, a null body or a transport failure
 * all post under the same fail action, so subscribers handle just two actions.
 */
package com.belmerix.network.callback

import android.content.Context

import com.belmerix.network.APICode
import com.belmerix.network.callback.base.BaseCallback
import com.belmerix.network.event.StoreInfoEvent
import com.belmerix.network.extension.toGlobalResponseObject
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.network.model.store.StoreInfo

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Response

class StoreInfoCallback<T : GlobalResponseAny>(context: Context) : BaseCallback<T>(context){
    override fun onSuccess(call: Call<T>, response: Response<T>) {
        val body = response.body()
        val event = StoreInfoEvent()
        when(body?.result) {
            APICode.SUCCESS -> {
                val globalResponseObject = body.toGlobalResponseObject(StoreInfo::class.java)
                event.action = "com.belmerix.network.get_store_info_success"
                // The whole converted response goes into the event, not only its data field.
                event.body = globalResponseObject
                EventBus.getDefault().post(event)
            }
            else -> {
                event.action = "com.belmerix.network.get_store_info_fail"
                event.body = body?.errorMessage
                EventBus.getDefault().post(event)
            }
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        super.onFailure(call, t)
        // Failure events from here carry no body, while server-reported failures carry the error
        // message when one is present.
        val event = StoreInfoEvent()
        event.action = "com.belmerix.network.get_store_info_fail"
        EventBus.getDefault().post(event)
    }
}
