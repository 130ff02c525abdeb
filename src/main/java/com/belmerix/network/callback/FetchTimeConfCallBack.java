/*
 * Parses the raw body of a time-configuration reply as JSON. It takes the first element of the
 * data array and broadcasts that element's time and timeZone strings as Intent extras.
 */
package com.belmerix.network.callback;

import android.content.Context;
import android.content.Intent;

import com.belmerix.network.callback.base.BaseCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class FetchTimeConfCallBack<T extends ResponseBody> extends BaseCallback<T> {
    private Context context;

    public FetchTimeConfCallBack(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onSuccess(Call<T> call, Response<T> response) {
        ResponseBody resBody = response.body();
        JsonParser parser = new JsonParser();
        try {
            // string() reads the whole body and can be consumed only once. The expected shape is
            // an object whose data array holds at least one object with time and timeZone.
            JsonObject object = parser.parse(resBody.string()).getAsJsonObject().getAsJsonArray("data")
                    .get(0).getAsJsonObject();

            String time = object.get("time").getAsString();
            String timeZone = object.get("timeZone").getAsString();

            Intent intent = new Intent();
            intent.putExtra("time", time);
            intent.putExtra("timeZone", timeZone);
            // Both values travel as string extras under the keys "time" and "timeZone".
            sendBroadCast(intent, "com.belmerix.network.fetch_time_conf");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
