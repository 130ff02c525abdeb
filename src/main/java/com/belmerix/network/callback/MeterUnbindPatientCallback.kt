/*
 * Handles the reply to unbinding a meter from a patient. On SUCCESS it deletes the stored meter
 * with the given serial number and posts a success MeterUnbindEvent. On SYSTEMERROR it posts a
 * fail event.
 */
package com.belmerix.network.callback

import android.content.Context
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.bionimedatabase.data.model.MeterEntity
import com.belmerix.network.APICode
import com.belmerix.network.callback.base.BaseCallback
import com.belmerix.network.event.MeterUnbindEvent
import com.belmerix.network.model.global.GlobalResponseAny
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class MeterUnbindPatientCallback<T : GlobalResponseAny>(private val mContext: Context, private val sn: String) : BaseCallback<T>(mContext) {

    override fun onSuccess(call: Call<T>, response: Response<T>) {
        val responseObject: GlobalResponseAny? = response.body()
        val event = MeterUnbindEvent()
        if (responseObject != null && responseObject.result == APICode.SUCCESS) {
            event.action = "com.belmerix.network.meter_unbind_patient_success"
            val meterEntity: MeterEntity? = databaseManager.provideMeterLocalDataSource().getMeter(sn)
            // The meter is read through databaseManager but deleted through the database that
            // DatabaseController returns for mContext. If no meter is found, the delete is skipped
            // but success is still posted.
            if (meterEntity != null) {
                DatabaseController.getDatabase(mContext).provideMeterLocalDataSource().deleteMeter(meterEntity)
            }
            EventBus.getDefault().post(event)
        } else if (responseObject != null && responseObject.result == APICode.SYSTEMERROR) {
            event.action = "com.belmerix.network.meter_unbind_patient_fail"
            EventBus.getDefault().post(event)
        }
    }
}
