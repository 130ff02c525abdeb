/*
 * Handles the reply to a quality result request without storing or broadcasting anything. A null
 * body or empty data returns at once. Otherwise the result code is checked: 1001, 1002 and 6008
 * pass silently, and every other code is logged.
 */
package com.belmerix.network.callback;

import android.content.Context;
import android.util.Log;

import com.belmerix.bionimedatabase.IDatabaseManager;
import com.belmerix.network.callback.base.BaseCallback;
import com.belmerix.network.model.QualityResultBean;

import retrofit2.Call;
import retrofit2.Response;

public class QualityResultCallback<T extends QualityResultBean> extends BaseCallback<T> {

    private final static String TAG = "QualityResultCallback";
    private IDatabaseManager databaseManager;
    Context context;

    public QualityResultCallback(Context context, IDatabaseManager databaseManager) {
        super(context);
        this.context = context;
        this.databaseManager = databaseManager;
    }

    @Override
    protected void onSuccess(Call<T> call, Response<T> response) {
        T _result = response.body();

        // getData() is called only after the null check, so a null body never reaches it.
        if (_result == null || _result.getData().isEmpty()) return;

        switch (_result.getResult()) {
            case 1001:
            case 1002:
            case 6008:
                break;
            default:
                Log.d(TAG, "unHandler result");
                break;
        }

    }

}
