/*
 * Handles the reply to an operator login. On a success code it writes the operator uid and the
 * access and refresh tokens into the DEVICE_INFO config group, asks NetworkController to reload
 * its config values, and tags a NetworkEvent with the success action. On a system error, both the
 * event and its Intent body carry the failure action. The event is posted on the default EventBus
 * in every case, so subscribers also get an event with no action when the body is null or the code
 * is anything else.
 */
package com.belmerix.network.callback;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belmerix.bionimedatabase.DatabaseController;
import com.belmerix.bionimedatabase.IDatabaseManager;
import com.belmerix.network.APICode;
import com.belmerix.network.NetworkController;
import com.belmerix.network.callback.base.BaseCallback;
import com.belmerix.network.event.NetworkEvent;
import com.belmerix.network.model.OperatorLoginRes;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * APP登入後-與server發起交換tokn權限
 */
public class OperatorLoginCallBack<T extends OperatorLoginRes> extends BaseCallback<T> {

    private static final String TAG = "OperatorLoginCallBack";
    Context context;

    public OperatorLoginCallBack(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onSuccess(Call<T> call, Response<T> response) {
        T _result = response.body();
        Intent intent = new Intent();

        NetworkEvent event = new NetworkEvent();
        IDatabaseManager dbManager = DatabaseController.getDatabase(context);
        if (_result != null) {
            if (_result.getResult() == APICode.SUCCESS) {
                Log.i(TAG, "onSuccess: Login success");
                event.setAction("com.belmerix.network.operator_login_success");
                dbManager.setConfig("DEVICE_INFO", "server_operator_uid", String.valueOf(_result.getUid()));
                dbManager.setConfig("DEVICE_INFO", "accessToken", _result.getData().getAccess_token());
                dbManager.setConfig("DEVICE_INFO", "refreshToken", _result.getData().getRefresh_token());
                NetworkController controller = NetworkController.getInstance(context);
                // Runs after the three setConfig calls, so any config it reads already holds the
                // new uid and tokens.
                controller.initConfigValue();
            } else if (_result.getResult() == APICode.SYSTEMERROR) {
                Log.i(TAG, "onSuccess: Error msg: " + _result.getErrMsg());
                intent.setAction("com.belmerix.network.operator_login_fail");
                event.setAction("com.belmerix.network.operator_login_fail");
            }
        }
        event.setBody(intent);
        EventBus.getDefault().post(event);
    }
}
