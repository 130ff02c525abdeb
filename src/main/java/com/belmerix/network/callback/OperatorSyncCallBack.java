/*
 * Callback for an operator sync request; onSuccess has an empty body, so a successful reply is
 * received but neither stored nor broadcast.
 */
package com.belmerix.network.callback;

import android.content.Context;

import com.belmerix.network.callback.base.BaseCallback;
import com.belmerix.network.model.Operator;

import retrofit2.Call;
import retrofit2.Response;

public class OperatorSyncCallBack<T extends Operator> extends BaseCallback<T> {

    public OperatorSyncCallBack(Context context) {
        super(context);
    }

    @Override
    protected void onSuccess(Call<T> call, Response<T> response) {

    }

}
