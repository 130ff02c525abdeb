/*
 * Handles the reply to uploading one measurement result. On a success code it sets the entity's
 * update status to 100, writes the entity back through the result data source and switches the
 * broadcast to the success action. Every other outcome keeps the failure action the Intent was
 * created with.
 */
package com.belmerix.network.callback;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belmerix.bionimedatabase.data.model.ResultEntity;
import com.belmerix.network.APICode;
import com.belmerix.network.callback.base.BaseCallback;
import com.belmerix.network.model.Patient.PatientResultUploadRes;

import retrofit2.Call;
import retrofit2.Response;

public class PatientResultUploadCallback<T extends PatientResultUploadRes> extends BaseCallback<T> {

    private final String TAG = PatientResultUploadCallback.class.getSimpleName();

    /**
     * The row that was uploaded; it is changed in place and saved only when the server reports
     * success.
     */
    private ResultEntity resultEntity;
    private Context mContext;

    public PatientResultUploadCallback(Context context, ResultEntity resultEntity) {
        super(context);
        mContext = context;
        this.resultEntity = resultEntity;
    }

    @Override
    protected void onSuccess(Call<T> call, Response<T> response) {
        T _result = response.body();
        Intent intent = new Intent("com.belmerix.network.patient_result_upload_fail");

        if (_result != null) {
            if (_result.getResult() == APICode.SUCCESS) {
                // Set before updateMeasureResult so the saved row carries status 100, the value
                // PatientResultGetCallback also gives to rows downloaded from the server.
                resultEntity.setUpdateStatus(100);
                databaseManager.provideResultLocalDataSource().updateMeasureResult(resultEntity);
                intent.setAction("com.belmerix.network.patient_result_upload_success");

            } else if (_result.getResult() == APICode.SYSTEMERROR) {
                intent.setAction("com.belmerix.network.patient_result_upload_fail");

            }
        }

        // Sent in every case. With a null body or a code other than SUCCESS, the
        // action is the failure action.
        mContext.sendBroadcast(intent);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        super.onFailure(call, t);
        Log.d(TAG, "onFailure errMsg => " + t.getMessage());
    }

}
