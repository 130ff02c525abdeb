/*
 * Handles the check-clinic reply. On a success code it stores the clinic's name and type as
 * CLINIC_INFO config rows, and once that write completes it broadcasts a configuration reload and
 * posts a success event on EventBus. On a system-error code it logs the message and posts a fail
 * event. Other result codes post nothing, and a null body posts an event with no action set.
 */
package com.belmerix.network.callback;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belmerix.bionimedatabase.data.model.ConfigEntity;
import com.belmerix.network.APICode;
import com.belmerix.network.callback.base.BaseCallback;
import com.belmerix.network.event.NetworkEvent;
import com.belmerix.network.model.CheckClinicRes;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class CheckClinicCallBack<T extends CheckClinicRes> extends BaseCallback<T> {
    private static final String TAG = "CheckClinicCallBack";
    private Context context;

    public CheckClinicCallBack(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onSuccess(Call<T> call, Response<T> response) {
        CheckClinicRes res = response.body();
        Intent intent = new Intent();
        NetworkEvent networkEvent = new NetworkEvent();

        if (res != null) {
            if (res.getResult() == APICode.SUCCESS) {
                Log.i(TAG, "onSuccess: Check success");
                CheckClinicRes.DataBean dataBean = res.getData();

                // Double-brace initialization: an anonymous ArrayList subclass fills itself in its
                // instance initializer. type is an int converted with String.valueOf, so 3 is
                // stored as "3".
                List<ConfigEntity> configs = new ArrayList<ConfigEntity>() {
                    {
                        add(new ConfigEntity("CLINIC_INFO", "name", dataBean.getName()));
                        add(new ConfigEntity("CLINIC_INFO", "type", String.valueOf(dataBean.getType())));
                    }
                };

                // The broadcast and event are sent inside the completion callback, so listeners
                // reload only after the rows are written. The lambda returns null because its
                // callback type expects a return value.
                databaseManager.provideConfigLocalDataSource().setConfig(configs, bool -> {
                    context.sendBroadcast(new Intent("com.belmerix.network.load_clinic_configuration"));
                    sendEvent(networkEvent, intent, "com.belmerix.network.check_clinic_success");
                    return null;
                });

            } else if (res.getResult() == APICode.SYSTEMERROR) {
                Log.i(TAG, "onSuccess: Error msg: " + res.getErrMsg());
                sendEvent(networkEvent, intent, "com.belmerix.network.check_clinic_fail");
            }
        } else {
            // Null body: the event carries the empty intent but no action.
            networkEvent.setBody(intent);
            EventBus.getDefault().post(networkEvent);
        }
    }


    /**
     * Sets the action and body on the given event object, then posts it to the default EventBus.
     */
    private void sendEvent(NetworkEvent networkEvent, Intent intent, String action){
        networkEvent.setAction(action);
        networkEvent.setBody(intent);
        EventBus.getDefault().post(networkEvent);
    }
}
