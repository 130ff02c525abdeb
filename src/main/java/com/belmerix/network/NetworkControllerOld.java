/*
 * Gives the app a single shared entry point that turns upload and configuration requests into
 * asynchronous Retrofit calls. getInstance builds one instance lazily, and initRetrofit creates
 * the Retrofit client and its four service proxies once. Each request method builds auth headers
 * from a clinic code, serializes its payload to JSON with Gson, and enqueues the call. The
 * callback then handles the response and reports through the database, broadcasts or events. The
 * measure upload passes its original list to the callback so the same rows can be marked once the
 * server accepts them.
 */
package com.belmerix.network;

import android.content.Context;
import android.util.Log;

import com.belmerix.bionimedatabase.DatabaseController;
import com.belmerix.bionimedatabase.IDatabaseManager;
import com.belmerix.network.api.MeterAPI;
import com.belmerix.network.api.OperatorAPI;
import com.belmerix.network.api.PatientAPI;
import com.belmerix.network.api.ReagentAPI;
import com.belmerix.network.callback.FetchConfCallBack;
import com.belmerix.network.callback.FetchTimeConfCallBack;
import com.belmerix.network.callback.MeasureSyncCallBack;
import com.belmerix.network.callback.QualityResultCallback;
import com.belmerix.network.factory.ClientFactory;
import com.belmerix.network.factory.HeadFactory;
import com.belmerix.network.helper.JWTHelper;
import com.belmerix.network.interceptor.DynamicDomainInterceptor;
import com.belmerix.network.model.Event;
import com.belmerix.network.model.FetchSection;
import com.belmerix.network.model.MeasureResult;
import com.belmerix.network.model.QualityResult;
import com.belmerix.network.model.ReagentInfo;
import com.belmerix.network.type.ProcType;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkControllerOld implements INetworkControllerOld {
    private static final String TAG = "NetworkControllerOld";
    /**
     * volatile is required for the double-checked locking in getInstance; without it another
     * thread could see a reference to a partly constructed instance.
     */
    private static volatile NetworkControllerOld mInstance;
    private Retrofit retrofit;
    private Context mContext;
    private PatientAPI patientAPI;
    private MeterAPI meterAPI;
    private OperatorAPI operatorAPI;
    private ReagentAPI reagentAPI;
    private IDatabaseManager databaseManager;
    /**
     * Handed to callers by reference through getReCallHashMap; setReCallHashmap replaces the whole
     * map instead of merging into it.
     */
    private HashMap<String, Integer> reCallHashMap = new HashMap<>();
    private String baseUrl;
    /**
     * Empty until setMeterSN is called; the request methods take their own meterSN argument
     * instead of reading this field.
     */
    private String meterSN = "";

    /**
     * The database is fetched before initRetrofit because the HTTP client built there is given
     * databaseManager.
     */
    private NetworkControllerOld(Context context) {
        this.mContext = context;
        this.databaseManager = DatabaseController.getDatabase(context);
        initRetrofit();
    }

    /**
     * Double-checked locking: the unsynchronized first check skips the lock once the instance
     * exists. The context passed on the first call is kept, and contexts passed on later calls are
     * ignored.
     */
    public static NetworkControllerOld getInstance(Context context) {
        if (mInstance == null) {
            synchronized (NetworkControllerOld.class) {
                if (mInstance == null) {
                    mInstance = new NetworkControllerOld(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Public, so it can be called again; doing so rebuilds the client and replaces all four
     * service proxies. The base URL ends with a slash, which Retrofit requires for relative
     * endpoint paths.
     */
    public void initRetrofit() {
        baseUrl = "https://api.vendor.example" + ":" + "443" + "/API/";

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(ClientFactory.createClient("", mContext, databaseManager, new DynamicDomainInterceptor()))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // All proxies come from the same Retrofit instance, so they share one HTTP client and the
        // Gson converter.
        patientAPI = retrofit.create(PatientAPI.class);
        operatorAPI = retrofit.create(OperatorAPI.class);
        meterAPI = retrofit.create(MeterAPI.class);
        reagentAPI = retrofit.create(ReagentAPI.class);
    }

    /**
     * A new JWTHelper is created on every call, so the token is looked up again for each request.
     */
    private Map<String, String> getHeader(String clinicCode) {
        String JWT = new JWTHelper(mContext).getJWT(clinicCode);
        return HeadFactory.createHeader(JWT);
    }

    public void setMeterSN(String meterSN) {
        this.meterSN = meterSN;
    }

    @Override
    public void verifyOperator(String clinicCode, String operatorCode, String quality) {
    }

    @Override
    public void measureUpload(String clinicCode, List<MeasureResult> list) {
        // Serializes the whole list, so a list with one result becomes a one-element JSON array
        // string.
        String resultJson = new Gson().toJson(list);
        Log.d(TAG, "measure result json ==> " + resultJson);
        // An empty clinic code is sent as null rather than as an empty value.
        patientAPI.measureUpload(getHeader(clinicCode),
                Objects.equals(clinicCode, "") ? null : clinicCode,
                Objects.equals(resultJson, "") ? null : resultJson)
                .enqueue(new MeasureSyncCallBack<>(mContext, databaseManager, list));

    }

    @Override
    public void qualityResultUpload(String clinicCode, List<QualityResult> list) {
        String resultJson = new Gson().toJson(list);
        Log.d(TAG, "quality result json ==> " + resultJson);
        patientAPI.qualityResultUpload(getHeader(clinicCode),
                Objects.equals(clinicCode, "") ? null : clinicCode,
                Objects.equals(resultJson, "") ? null : resultJson)
                .enqueue(new QualityResultCallback<>(mContext, databaseManager));
    }

    @Override
    public void eventUpload(String clinicCode, Event event) {

    }

    @Override
    public void reagentSync(String clinicCode, String meterSN) {

    }

    @Override
    public void procListSync(String clinicCode, ProcType procType, String[] strings) {

    }


    @Override
    public void patientSync(String clinicCode, String meterSN, String from) {

    }

    @Override
    public void cancelReasonList(String clinicCode, String meterSN) {

    }


    @Override
    public void reagentSetting(String clinicCode, String reagentCode, ReagentInfo reagentInfo) {

    }

    @Override
    public void patientClean(String clinicCode, String meterSN) {

    }

    @Override
    public void reagentClean(String accessToken, String type) {

    }

    @Override
    public void dispatchClean(String t, String type) {

    }

    @Override
    public void fetchConf(String clinicCode, String meterSN, FetchSection section) {
        // clinicCode is passed through unchanged, while an empty meterSN becomes null; the section
        // object is sent as a JSON string.
        meterAPI.fetchConf(getHeader(clinicCode),
                clinicCode,
                Objects.equals(meterSN, "") ? null : meterSN,
                new Gson().toJson(section))
                .enqueue(new FetchConfCallBack<>(mContext));
    }

    @Override
    public void fetchTimeConf(String clinicCode, String meterSN) {
        // A fixed section in which every field is 0 except the second, which is 1.
        // FetchTimeConfCallBack then reads time and timeZone from the first entry of the reply's
        // data array.
        FetchSection section = new FetchSection(0, 1, 0, 0, 0, 0, 0);
        meterAPI.fetchTimeConf(getHeader(clinicCode),
                clinicCode,
                Objects.equals(meterSN, "") ? null : meterSN,
                new Gson().toJson(section))
                .enqueue(new FetchTimeConfCallBack<>(mContext));
    }

    /**
     * Returns the live map, so callers' changes are seen here.
     */
    public HashMap<String, Integer> getReCallHashMap() {
        return reCallHashMap;
    }

    public void setReCallHashmap(HashMap<String, Integer> reCallHashmap) {
        this.reCallHashMap = reCallHashmap;
    }
}
