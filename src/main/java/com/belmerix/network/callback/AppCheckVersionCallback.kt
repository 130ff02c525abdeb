/*
 * Turns a version check reply into EventBus events. It posts a new-version event carrying the
 * version and link when the body passes isNewest for the given version, and it posts a fail event
 * when the call fails.
 */
package com.belmerix.network.callback

import android.content.Context
import android.content.Intent
import android.util.Log
import com.belmerix.network.callback.base.BaseCallback
import com.belmerix.network.event.NetworkEvent
import com.belmerix.network.model.AppVersionResult
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class AppCheckVersionCallback<T : AppVersionResult>(context: Context, val version: String) : BaseCallback<T>(context) {

    override fun onSuccess(call: Call<T>, response: Response<T>) {
        Log.e("AppCheckVersionCallback", "Successful")
        // A non-2xx response, or a body that does not pass isNewest, posts nothing, so listeners
        // hear only of a new version or of a failed call.
        if (response.isSuccessful) {
            val result: AppVersionResult? = response.body()
            if (result != null && result.isNewest(version)) {
                val event = NetworkEvent()
                event.action = "com.belmerix.network.find_new_app_version_for_cn_success"
                val intent = Intent()
                intent.putExtra("VERSION", result.version)
                intent.putExtra("APK_LINK", result.apkLink)
                event.intent = intent
                EventBus.getDefault().post(event)
            }
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        super.onFailure(call, t)
        Log.e("AppCheckVersionCallback", "Failure")
        // The fail event carries an empty Intent, so listeners must not expect VERSION or APK_LINK
        // extras on it.
        val event = NetworkEvent()
        event.action = "com.belmerix.network.find_new_app_version_for_cn_fail"
        event.intent = Intent()
        EventBus.getDefault().post(event)
    }
}
