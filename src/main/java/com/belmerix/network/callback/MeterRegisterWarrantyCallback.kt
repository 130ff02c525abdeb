/*
 * Handles the reply to a meter warranty registration. On SUCCESS it converts the body to a
 * MeterRegister object and writes the returned warranty time into the stored meter for meterSN.
 * When updateMeter runs its lambda, that lambda posts a success event. Every other code maps to
 * its own action string. All events are posted sticky, so a subscriber that registers after the
 * reply still receives the latest RegisterWarrantyEvent.
 */
package com.belmerix.network.callback

import android.content.Context
import com.belmerix.bionimedatabase.data.model.MeterEntity
import com.belmerix.network.APICode
import com.belmerix.network.callback.base.BaseCallback
import com.belmerix.network.event.RegisterWarrantyEvent
import com.belmerix.network.extension.toGlobalResponseObject
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.network.model.global.GlobalResponseObject
import com.belmerix.network.model.meter.MeterRegister
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class MeterRegisterWarrantyCallback<T : GlobalResponseAny>(context: Context,
                                                           private var meterSN: String) : BaseCallback<T>(context) {

    override fun onSuccess(call: Call<T>, response: Response<T>) {
        val rep: GlobalResponseAny? = response.body()
        // A null body makes rep?.result null, which matches no code and falls to the fail branch
        // with a null body.
        when (rep?.result) {
            APICode.SUCCESS -> {
                val successResponse = rep.toGlobalResponseObject(MeterRegister::class.java)
                val meterEntity: MeterEntity? = databaseManager.provideMeterLocalDataSource().getMeter(meterSN)
                // If the meter is not stored locally, no update runs and no success event is
                // posted.
                meterEntity?.warranty_time = successResponse.data?.warrantyTime

                meterEntity?.let { entity ->
                    databaseManager.provideMeterLocalDataSource().updateMeter(arrayOf(entity)) {
                        val event = RegisterWarrantyEvent()
                        event.action = "com.belmerix.network.register_warranty_success"
                        event.body = successResponse
                        EventBus.getDefault().postSticky(event)
                    }
                }
            }
            APICode.RESULT_STORE_CODE_ERROR -> {
                val event = RegisterWarrantyEvent()
                event.action = "com.belmerix.network.result_store_code_error"
                event.body = rep
                EventBus.getDefault().postSticky(event)
            }
            APICode.RESULT_METER_NOT_ACTIVE -> {
                val event = RegisterWarrantyEvent()
                event.action = "com.belmerix.network.result_meter_not_active"
                event.body = rep
                EventBus.getDefault().postSticky(event)
            }
            APICode.RESULT_NOT_METER_OWNER -> {
                val event = RegisterWarrantyEvent()
                event.action = "com.belmerix.network.result_not_meter_owner"
                event.body = rep
                EventBus.getDefault().postSticky(event)
            }
            APICode.RESULT_METER_ALREADY_REGISTER_WARRANTY -> {
                val event = RegisterWarrantyEvent()
                event.action = "com.belmerix.network.result_meter_already_register_warranty"
                event.body = rep
                EventBus.getDefault().postSticky(event)
            }
            else -> {
                val event = RegisterWarrantyEvent()
                event.action = "com.belmerix.network.register_warranty_fail"
                event.body = rep
                EventBus.getDefault().postSticky(event)
            }
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // A failed call posts no RegisterWarrantyEvent. Apart from what the base class does, it
        // only prints the stack trace.
        super.onFailure(call, t)
        t.printStackTrace()
    }
}
