/*
 * Shared failure handling for the Retrofit callbacks: each transport failure or HTTP error code is
 * sorted into a retry, an app-wide broadcast or just a log line. baseOnFailure and removeFailCount
 * share one retry counter map held by the NetworkControllerOld singleton, keyed by the request's
 * toString, and each writes the map back with setReCallHashmap after changing it. A timeout raises
 * the counter and re-enqueues a clone of the call with the same callback; any later response
 * removes the counter, so counts only build up across consecutive timeouts.
 */
package com.belmerix.network.callback.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belmerix.bionimeutils.NetworkUtil;
import com.belmerix.network.NetworkControllerOld;
import com.belmerix.network.R;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;

public class CallbackUtil {

    /**
     * 設置http response callback之onFailure共用訊息
     * 再分別交給各自的function去處理
     *
     * @param context  context
     * @param call     failed call
     * @param failureMessage failure message
     * @param callback Callback<>
     */
    public static void baseOnFailure(Context context, Call call, String failureMessage, Callback callback) {
        NetworkControllerOld networkController = NetworkControllerOld.getInstance(context);
        HashMap<String, Integer> reCallHashMap = networkController.getReCallHashMap();
        String callName = callback.getClass().getSimpleName();

        if (NetworkUtil.getConnectivityEnable(context)) {
            Log.i(callName, "onFailure(have network): " + failureMessage);

            // The null test must come first, because the branches below call equals and contains
            // on the message.
            if (failureMessage == null) {
                Intent can_not_connect_server_broad = new Intent("com.belmerix.network.check_server_status_wrong");
                can_not_connect_server_broad.putExtra("errMsg", context.getString(R.string.can_not_connect_server));
                context.sendBroadcast(can_not_connect_server_broad);
            } else if (failureMessage.equals("timeout")) {

                // Matched by simple class name, so a timeout on this callback is reported at once
                // and never retried.
                if (callback.getClass().getSimpleName().equals("RedeemExecuteCallback")) {
                    Intent can_not_connect_server_broad = new Intent("com.belmerix.network.check_server_status_wrong");
                    can_not_connect_server_broad.putExtra("errMsg", context.getString(R.string.can_not_connect_server));
                    context.sendBroadcast(can_not_connect_server_broad);

                } else {
                    // 重新呼叫機制
                    String url = call.request().toString();
                    // Two calls whose requests print the same text share this counter.
                    if (reCallHashMap.get(url) == null) {
                        reCallHashMap.put(url, 1);
                        Log.i(callName, "recall 1 times: " + url);
                        networkController.setReCallHashmap(reCallHashMap);
                    } else {
                        int reCallCount = reCallHashMap.get(url);
                        Log.i(callName, "recall " + reCallCount + " times: " + url);

                        // Trace: the first timeout stores 1 and retries; timeouts two to five
                        // raise it to 2, 3, 4 and 5 and retry each time; the sixth finds 5, drops
                        // the entry and broadcasts, so a request gets six attempts in all.
                        if (reCallCount >= 5) {
                            reCallHashMap.remove(url);
                            networkController.setReCallHashmap(reCallHashMap);
                            Intent can_not_connect_server_broad = new Intent("com.belmerix.network.check_server_status_wrong");
                            can_not_connect_server_broad.putExtra("errMsg", context.getString(R.string.can_not_connect_server));
                            context.sendBroadcast(can_not_connect_server_broad);
                            return;
                        }

                        reCallHashMap.put(url, ++reCallCount);
                        networkController.setReCallHashmap(reCallHashMap);
                    }

                    // recall
                    Log.i(callName, "recall: " + callName + ": " + url);
                    // A Retrofit call can run only once, so a clone is enqueued; the same callback
                    // receives its outcome, which comes back here on another timeout.
                    call.clone().enqueue(callback);
                }
            } else if (failureMessage.contains("failed to connect to") || failureMessage.contains("Unable to resolve host")) {

                Intent can_not_connect_server_broad = new Intent("com.belmerix.network.check_server_status_wrong");
                can_not_connect_server_broad.putExtra("errMsg", context.getString(R.string.can_not_connect_server));
                context.sendBroadcast(can_not_connect_server_broad);
            } else {
                //非上述Error問題，則直接回報無法連接server
                Log.d(callName, "FAIL REASON: " + failureMessage);

                Intent can_not_connect_server_broad = new Intent("com.belmerix.network.check_server_status_wrong");
                can_not_connect_server_broad.putExtra("errMsg", context.getString(R.string.can_not_connect_server));
                context.sendBroadcast(can_not_connect_server_broad);
            }

        } else {
            call.cancel(); // 沒網路取消這次的call
            Log.i(callName, "onFailure(no network): " + failureMessage);

            // This broadcast carries no errMsg extra, unlike the server-error broadcasts above.
            Intent intent = new Intent("com.belmerix.network.callback_on_failure");
            context.sendBroadcast(intent);
        }
    }

    /**
     * 去除CallHashMap中的失敗紀錄
     *
     * @param context context
     * @param call    Callback.call
     */
    public static void removeFailCount(Context context, Call call) {
        NetworkControllerOld networkController = NetworkControllerOld.getInstance(context);
        HashMap<String, Integer> reCallHashMap = networkController.getReCallHashMap();
        // same key as used by the recall mechanism in baseOnFailure
        String url = call.request().toString();
        // A missing key means the request never timed out, so the map is not written back.
        if (reCallHashMap.get(url) != null) {
            reCallHashMap.remove(url);
            networkController.setReCallHashmap(reCallHashMap);
        }
    }

    /**
     * 設置http response錯誤碼
     *
     * @param context      context
     * @param callback     callback that received the response
     * @param responseCode http response code
     * @param message      response description
     */
    public static void responseFail(Context context, Callback callback, int responseCode, String message) {
        String callbackName = callback.getClass().getSimpleName();

        // Codes with no case, 500 for example, pass through the switch with no log and no
        // broadcast.
        switch (responseCode) {
            case 401:
                // Of the six names that take this branch, only the two with an inner case get a
                // broadcast; the other four leave intent null and reach the error log.
                switch (callbackName) {
                    case "CheckStatusCallback":
                    case "SendMobileNumberNoticeCodeCallback":
                    case "RegisterAccountAddCallback":
                    case "LoginGetAccessTokenCallback":
                    case "ValidMobileNumberNoticeCodeV4Callback":
                    case "TwoFAIdentityCallback":
                        Intent intent = null;
                        Log.d(callbackName, "onResponse after Fail 401: JWT error.");
                        switch (callbackName) {
                            case "CheckStatusCallback":
                                intent = new Intent("com.belmerix.network.check_server_status_wrong");
                                break;
                            case "SendMobileNumberNoticeCodeCallback":
                                intent = new Intent("com.belmerix.network.notice_mobile_fail");
                                break;
                        }

                        if (intent != null) {
                            // message is the response's toString as passed in by BaseCallback,
                            // appended after the jwt_verify_error text.
                            intent.putExtra("errMsg", context.getString(R.string.jwt_verify_error) + "\nerrMsg:" + message);
                            context.sendBroadcast(intent);
                        } else {
                            Log.e(callbackName, "errMsg: " + message);
                            Log.e(callbackName, "!!!!  [responseFail no inten to sendBroadcast] !!!!");
                        }

                        break;
                    default:
                        Log.d(callbackName, "onResponse after Fail 401: Call refresh token.");
                        NetworkControllerOld.getInstance(context);
                        break;
                }
                break;
            case 404:
                Log.d(callbackName, "404");
                break;
            // 900 lies outside the standard HTTP status range; it produces the
            // remote_server_in_maintenance broadcast with no extras.
            case 900:
                Log.d(callbackName, "onResponse after Fail 900: Do REMOTE_SERVER_IN_MAINTENANCE");
                Intent intent_remoteServerStatus = new Intent("com.belmerix.network.remote_server_in_maintenance");
                context.sendBroadcast(intent_remoteServerStatus);
                break;
        }
    }

}
