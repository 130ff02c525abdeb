/*
 * Prints the body of a successful meter-configuration fetch through the Logger library's JSON
 * output; nothing is stored, broadcast or posted.
 */
package com.belmerix.network.callback;

import android.content.Context;

import com.belmerix.network.callback.base.BaseCallback;
import com.belmerix.network.model.meter.MeterConf;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Response;

public class FetchConfCallBack<T extends MeterConf> extends BaseCallback<T>{

    public FetchConfCallBack(Context context) {
        super(context);
    }

    @Override
    protected void onSuccess(Call<T> call, Response<T> response) {
        Logger.json(response.body().toString());
    }

}
