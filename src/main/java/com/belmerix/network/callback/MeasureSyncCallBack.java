/*
 * After the server accepts a measure upload, marks each result from the submitted list in the
 * local database. Each row is found by its formatted time and meter, and its update status is set
 * to 100 before it is saved. It acts only on a success code with a non-null, non-empty data field;
 * other codes are only logged.
 */
package com.belmerix.network.callback;

import android.content.Context;
import android.util.Log;

import com.belmerix.bionimedatabase.IDatabaseManager;
import com.belmerix.bionimedatabase.data.model.ResultEntity;
import com.belmerix.bionimeutils.DateFormatUtils;
import com.belmerix.network.APICode;
import com.belmerix.network.callback.base.BaseCallback;
import com.belmerix.network.model.MeasureResult;
import com.belmerix.network.model.MeasureSyncBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MeasureSyncCallBack<T extends MeasureSyncBean> extends BaseCallback<T> {
    private final String TAG = "MeasureSyncCallBack";
    private Context context;
    private IDatabaseManager databaseManager;
    /**
     * The exact list that was uploaded; its entries locate the local rows to update.
     */
    private List<MeasureResult> measureResultList;
    public MeasureSyncCallBack(Context context, IDatabaseManager databaseManager, List<MeasureResult> measureResultList) {
        super(context);
        this.context = context;
        this.databaseManager = databaseManager;
        this.measureResultList = measureResultList;
    }

    @Override
    protected void onSuccess(Call<T> call, Response<T> response) {
        MeasureSyncBean res = response.body();

        // A null body or empty data skips all processing, so no row is marked.
        if(res!=null && !res.getData().isEmpty()){
            if(res.getResult() == APICode.SUCCESS){
                for (int i = 0; i < measureResultList.size() ; i++) {
                    MeasureResult measureResult = measureResultList.get(i);
                    // Converts the yyyyMMddHHmmss result time to yyyy-MM-dd HH:mm:ss, the form
                    // used to look up the stored row.
                    String resultTime = DateFormatUtils.getCustomDateFormat(measureResult.getResultTime(),
                            "yyyyMMddHHmmss",
                            "yyyy-MM-dd HH:mm:ss");
                    // The row is found by time plus meter, so two results with the same time on
                    // different meters stay distinct.
                    ResultEntity resultEntity = databaseManager.provideResultLocalDataSource().getResult(resultTime, measureResult.getMeasureMeter());
                    // Each row in the uploaded list gets the same status value, 100, before it is
                    // saved back.
                    resultEntity.setUpdateStatus(100);
                    databaseManager.provideResultLocalDataSource().updateMeasureResult(resultEntity);
                }

            }else if(res.getResult() == APICode.SUCCESS || res.getResult() == 6008) {  // result 6008 is left unhandled

            }else {
                Log.d(TAG, "unHandler result");
            }

        }
    }
}
