/*
 * Turns the server's reply to a meter status check into a broadcast Intent. On a success code, the
 * meter's status, muid, serial, ruid and warranty from the reply data go into extras under the
 * success action. On a system error, only the serial passed to the constructor is sent, under the
 * failure action, because the reply carries no meter data to use. A null body or any other code
 * still broadcasts, but the Intent has no action.
 */
package com.belmerix.network.callback;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belmerix.network.APICode;
import com.belmerix.network.callback.base.BaseCallback;
import com.belmerix.network.model.meter.MeterStatusRes;

import retrofit2.Call;
import retrofit2.Response;

public class MeterStatusCallback<T extends MeterStatusRes> extends BaseCallback<T> {

    private final String TAG = MeterStatusCallback.class.getSimpleName();
    private String mPuid;
    /**
     * Serial given by the caller; it is the only way the failure broadcast can say which meter
     * failed.
     */
    private String mMeterSn;

    private Context mContext;

    public MeterStatusCallback(Context context, String puid, String meter_sn) {
        super(context);
        mContext = context;
        mPuid = puid;
        mMeterSn = meter_sn;
    }

    @Override
    protected void onSuccess(Call<T> call, Response<T> response) {
        T _result = response.body();
        Intent intent = new Intent();

        if (_result != null) {
            if (_result.getResult() == APICode.SUCCESS) {
                Log.i(TAG, "onSuccess: Check success");
                MeterStatusRes.DataBean data = _result.getData();
                intent.setAction("com.belmerix.network.meter_status_success");
                intent.putExtra("meter_status", data.getStatus());
                intent.putExtra("meter_muid", data.getMuid());
                intent.putExtra("meter_sn", data.getSn());
                intent.putExtra("meter_ruid", data.getRuid());
                intent.putExtra("meter_warranty", data.getWarranty());
            } else if (_result.getResult() == APICode.SYSTEMERROR) {
                Log.i(TAG, "onSuccess: Error msg: " + _result.getErrMsg());
                intent.setAction("com.belmerix.network.meter_status_fail");
                intent.putExtra("meter_sn", mMeterSn);
            }
        }

        mContext.sendBroadcast(intent);
    }
}
