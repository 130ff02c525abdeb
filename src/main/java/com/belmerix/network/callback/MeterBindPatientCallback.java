/*
 * Turns the meter-bind-patient reply into a broadcast. A success code sets the success action; a
 * system-error code sets the fail action and adds the server's error message. The intent is
 * broadcast in every case, including a null body or another code, in which case it has no action.
 */
package com.belmerix.network.callback;

import android.content.Context;
import android.content.Intent;

import com.belmerix.network.APICode;
import com.belmerix.network.NetworkIntentTag;
import com.belmerix.network.callback.base.BaseCallback;
import com.belmerix.network.model.meter.MeterBindPatientRes;

import retrofit2.Call;
import retrofit2.Response;

public class MeterBindPatientCallback<T extends MeterBindPatientRes> extends BaseCallback<T> {

    private final String TAG = "MeterBindPatientCallback";
    private Context mContext;

    public MeterBindPatientCallback(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onSuccess(Call<T> call, Response<T> response) {
        MeterBindPatientRes res = response.body();
        Intent intent = new Intent();
        if(res!=null){
            if(res.getResult()==APICode.SUCCESS){
                intent.setAction("com.belmerix.network.meter_bind_patient_success");
            }else if(res.getResult()==APICode.SYSTEMERROR){
                intent.setAction("com.belmerix.network.meter_bind_patient_fail");
                // Receivers read the message under NetworkIntentTag.ERROR_MESSAGE.
                intent.putExtra(NetworkIntentTag.ERROR_MESSAGE,res.getErrMsg());
            }
        }
        mContext.sendBroadcast(intent);
    }
}
