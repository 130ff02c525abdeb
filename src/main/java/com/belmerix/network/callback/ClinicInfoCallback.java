/*
 * Handles the clinic-info reply. On a success code it writes six CLINIC_INFO config rows (code,
 * type, unit, name, locale, time zone); once the write completes it broadcasts a configuration
 * reload and posts a success event. On a system-error code it logs the message and posts a fail
 * event. Other codes post nothing, and a null body posts an event with no action. It follows the
 * same store-then-notify order as CheckClinicCallBack, but writes more fields, so both replies can
 * refresh the shared CLINIC_INFO keys.
 */
package com.belmerix.network.callback;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belmerix.bionimedatabase.data.model.ConfigEntity;
import com.belmerix.network.APICode;
import com.belmerix.network.callback.base.BaseCallback;
import com.belmerix.network.event.NetworkEvent;
import com.belmerix.network.model.ClinicInfoRes;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class ClinicInfoCallback<T extends ClinicInfoRes> extends BaseCallback<T> {
    private static final String TAG = "ClinicInfoCallback";
    private Context context;

    public ClinicInfoCallback(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onSuccess(Call<T> call, Response<T> response) {
        ClinicInfoRes res = response.body();
        Intent intent = new Intent();
        NetworkEvent networkEvent = new NetworkEvent();

        if (res != null) {
            if (res.getResult() == APICode.SUCCESS) {
                ClinicInfoRes.DataBean dataBean = res.getData();
                // type and unit are converted with String.valueOf, so a type of 2 is stored as
                // "2". unit, locale and timeZone come from the nested env object, so env must be
                // present.
                List<ConfigEntity> configs = new ArrayList<ConfigEntity>() {
                    {
                        add(new ConfigEntity("CLINIC_INFO", "code", dataBean.getCode()));
                        add(new ConfigEntity("CLINIC_INFO", "type", String.valueOf(dataBean.getType())));
                        add(new ConfigEntity("CLINIC_INFO", "unit", String.valueOf(dataBean.getEnv().getUnit())));
                        add(new ConfigEntity("CLINIC_INFO", "name", dataBean.getName()));
                        add(new ConfigEntity("CLINIC_INFO", "locale", dataBean.getEnv().getLocale()));
                        add(new ConfigEntity("CLINIC_INFO", "timeZone", dataBean.getEnv().getTimeZone()));
                    }
                };

                // Notification happens only after setConfig reports completion, so receivers of
                // the reload broadcast read the new values.
                databaseManager.provideConfigLocalDataSource().setConfig(configs, bool->{

                    context.sendBroadcast(new Intent("com.belmerix.network.load_clinic_configuration"));
                    sendEvent(networkEvent, intent, "com.belmerix.network.get_clinic_info_success");
                    return null;
                });

            } else if (res.getResult() == APICode.SYSTEMERROR) {
                Log.d(TAG, "APICode.SYSTEMERROR: Error Massage: "+res.getErrMsg());
                sendEvent(networkEvent, intent, "com.belmerix.network.get_clinic_info_fail");
            }
        } else {
            // Null body: the event is posted with the empty intent and no action.
            networkEvent.setBody(intent);
            EventBus.getDefault().post(networkEvent);
        }
    }


    /**
     * Sets the action and body on the shared event object, then posts it to the default EventBus.
     */
    private void sendEvent(NetworkEvent networkEvent, Intent intent, String action){
        networkEvent.setAction(action);
        networkEvent.setBody(intent);
        EventBus.getDefault().post(networkEvent);
    }

}
