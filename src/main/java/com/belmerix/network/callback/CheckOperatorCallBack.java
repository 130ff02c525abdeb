/*
 * Handles the check-operator reply. On a success code it saves the returned operator as a local
 * row; after the insert completes it records that operator's puid under
 * LOGIN_INFO/checked_operator and posts a success event. On a system-error code it posts a fail
 * event right away. Other codes post nothing, and a null body posts an event without an action.
 */
package com.belmerix.network.callback;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belmerix.bionimedatabase.DatabaseController;
import com.belmerix.bionimedatabase.IDatabaseManager;
import com.belmerix.bionimedatabase.data.model.OperatorEntity;
import com.belmerix.network.APICode;
import com.belmerix.network.callback.base.BaseCallback;
import com.belmerix.network.event.NetworkEvent;
import com.belmerix.network.model.CheckOperatorRes;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class CheckOperatorCallBack <T extends CheckOperatorRes> extends BaseCallback<T> {
    private static final String TAG = "CheckOperatorCallBack";
    private Context context;

    public CheckOperatorCallBack(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onSuccess(Call<T> call, Response<T> response) {
        CheckOperatorRes res = response.body();
        Intent intent = new Intent();
        NetworkEvent networkEvent = new NetworkEvent();
        // A database handle is fetched for each reply instead of using a stored field.
        IDatabaseManager localDatabase = DatabaseController.getDatabase(context);

        if (res != null) {
            if (res.getResult() == APICode.SUCCESS) {
                Log.i(TAG, "onSuccess: Check success");
                // The action is set here, but the event is posted only from inside the insert
                // callback below.
                networkEvent.setAction("com.belmerix.network.check_operator_success");

                CheckOperatorRes.DataBean dataBean = res.getData();
                // A one-element array, because insertOperator takes an array; the last two
                // constructor fields are filled with empty strings.
                OperatorEntity[] operatorEntity = {new OperatorEntity(dataBean.getPuid(), dataBean.getAccount(),
                        dataBean.getName(), dataBean.getIdentity(),"","")};
                localDatabase.provideOperatorLocalDataSource().insertOperator(operatorEntity,rowIds->{

                    // Runs after the insert completes, so checked_operator names a puid whose row
                    // has already been written.
                    localDatabase.setConfig("LOGIN_INFO", "checked_operator", res.getData().getPuid());

                    networkEvent.setBody(intent);
                    Log.i(TAG, "onNetworkActionEvent Post event");
                    EventBus.getDefault().post(networkEvent);
                    return null;
                });

            } else if (res.getResult() == APICode.SYSTEMERROR) {
                Log.i(TAG, "onSuccess: Error msg: " + res.getErrMsg());
                networkEvent.setAction("com.belmerix.network.check_operator_fail");
                networkEvent.setBody(intent);
                EventBus.getDefault().post(networkEvent);
            }
        } else {
            // Null body: the event is posted with the empty intent and no action.
            networkEvent.setBody(intent);
            EventBus.getDefault().post(networkEvent);
        }
    }



}
