/*
 * Replaces the locally stored meters for one operator puid with the list the server returns. On a
 * success code it deletes that puid's meters, inserts one row per returned entry, and posts a
 * success event. On a system-error code it posts a fail event carrying the error message.
 * isBeforeIntentCheck chooses between two sets of action names, so one response type can serve two
 * callers that listen for different actions. A null body or another code posts nothing.
 */
package com.belmerix.network.callback;

import android.content.Context;
import android.content.Intent;

import com.belmerix.bionimedatabase.DatabaseController;
import com.belmerix.bionimedatabase.IDatabaseManager;
import com.belmerix.bionimedatabase.data.model.MeterEntity;
import com.belmerix.network.APICode;
import com.belmerix.network.NetworkIntentTag;
import com.belmerix.network.callback.base.BaseCallback;
import com.belmerix.network.event.NetworkEvent;
import com.belmerix.network.model.meter.MeterListRes;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class MeterListCallback<T extends MeterListRes> extends BaseCallback<T> {

    private final String TAG = "MeterListCallback";
    private Context mContext;
    private IDatabaseManager databaseManager;
    private String puid;
    /**
     * true selects the meter_list_before_intent_* actions, false the meter_list_* actions.
     */
    boolean isBeforeIntentCheck;

    public MeterListCallback(Context context, String puid, boolean isBeforeIntentCheck) {
        super(context);
        this.mContext = context;
        this.puid = puid;
        this.isBeforeIntentCheck = isBeforeIntentCheck;

    }

    @Override
    protected void onSuccess(Call<T> call, Response<T> response) {
        MeterListRes res = response.body();
        Intent intent = new Intent();
        NetworkEvent networkEvent = new NetworkEvent();

        if (res != null) {
            if (res.getResult() == APICode.SUCCESS) {

                // The database handle is fetched only on the success path, so the field stays null
                // otherwise.
                databaseManager = DatabaseController.getDatabase(mContext);
                // Deleting first means meters dropped on the server also disappear locally; an
                // empty data list leaves this puid with no meters.
                databaseManager.provideMeterLocalDataSource().removeAllMeter(puid);

                for (MeterListRes.Databean subRes : res.getData()) {
                    // Each server entry is copied field by field; puid comes from the constructor,
                    // not the reply.
                    MeterEntity meterEntity = new MeterEntity(subRes.getSn());
                    meterEntity.setMuid(subRes.getMuid());
                    meterEntity.setRuid(subRes.getRuid());
                    // Ties the row to the operator whose list was requested, so the next
                    // removeAllMeter(puid) call finds it.
                    meterEntity.setPuid(puid);
                    meterEntity.setWarranty_time(subRes.getWarranty());
                    meterEntity.setFirmware_version(subRes.getFirmware_version());
                    meterEntity.setModel(subRes.getModelName());
                    meterEntity.setBrandModel(subRes.getBrandName());
                    meterEntity.setRegisterClinic(subRes.getSupplierName());
                    meterEntity.setRegisterTime(subRes.getRegisterTime());
                    databaseManager.provideMeterLocalDataSource().insertMeter(meterEntity);
                }

                // The same action string goes on both the intent and the event, so subscribers can
                // match on either.
                if (isBeforeIntentCheck) {
                    intent.setAction("com.belmerix.network.meter_list_before_intent_success");
                    networkEvent.setAction("com.belmerix.network.meter_list_before_intent_success");
                } else {
                    intent.setAction("com.belmerix.network.meter_list_success");
                    networkEvent.setAction("com.belmerix.network.meter_list_success");
                }
                // The intent travels inside the EventBus event and is not broadcast.
                networkEvent.setIntent(intent);
                EventBus.getDefault().post(networkEvent);

            } else if (res.getResult() == APICode.SYSTEMERROR) {
                if (isBeforeIntentCheck) {
                    intent.setAction("com.belmerix.network.meter_list_before_intent_fail");
                    networkEvent.setAction("com.belmerix.network.meter_list_before_intent_fail");
                } else {
                    intent.setAction("com.belmerix.network.meter_list_fail");
                    networkEvent.setAction("com.belmerix.network.meter_list_fail");
                }
                // The error text rides on the intent under NetworkIntentTag.ERROR_MESSAGE for
                // whichever action was chosen.
                intent.putExtra(NetworkIntentTag.ERROR_MESSAGE, res.getErrMsg());
                networkEvent.setIntent(intent);
                EventBus.getDefault().post(networkEvent);
            }
        }
    }
}
