/*
 * Retrofit callback base that passes responses and failures through CallbackUtil before subclasses
 * see them. onResponse first clears the request's retry counter, then hands 2xx responses to the
 * subclass's onSuccess and all others to responseFail; onFailure lets baseOnFailure choose between
 * a retry and a broadcast.
 */
package com.belmerix.network.callback.base;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belmerix.bionimedatabase.DatabaseController;
import com.belmerix.bionimedatabase.IDatabaseManager;
import com.belmerix.network.callback.utils.CallbackUtil;
import com.belmerix.network.callback.utils.SlackTools;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T> implements Callback<T> {
    private Context mContext;
    public IDatabaseManager databaseManager;

    public BaseCallback(Context context) {
        mContext = context;
        databaseManager = DatabaseController.getDatabase(context);
    }

    protected abstract void onSuccess(Call<T> call, Response<T> response);

    /**
     * t.getMessage() may be null, which baseOnFailure treats as an unreachable server; the stack
     * trace is sent only after that retry or broadcast has started.
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        //call common onFailure method
        CallbackUtil.baseOnFailure(mContext, call, t.getMessage(), this);

        //send stack trace
        SlackTools.sendAppMessageFromSlack(getClass().getSimpleName(), Log.getStackTraceString(t));
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        //remove call failCount
        CallbackUtil.removeFailCount(mContext, call);

        if (response.isSuccessful()) {
            //call class onSuccess
            onSuccess(call, response);
        } else {
            //check http error code
            CallbackUtil.responseFail(mContext, this, response.code(), response.toString());
        }
    }

    protected void sendBroadCast(String action) {
        Intent intent = new Intent(action);
        mContext.sendBroadcast(intent);
    }

    protected void sendBroadCast(Intent intent, String action) {
        // Sets the action on the caller's own intent, so the extras it already carries reach the
        // receivers.
        intent.setAction(action);
        mContext.sendBroadcast(intent);
    }

}
