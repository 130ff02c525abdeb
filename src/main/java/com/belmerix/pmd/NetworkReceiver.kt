/*
 * Turns a fixed set of broadcast actions into NetworkEvent posts on the default EventBus. The
 * single instance registers itself on the application context when it is first created, marked as
 * not exported to other apps. Each intent it receives that carries an action is wrapped, together
 * with that action, and posted. Subscribers elsewhere tell the events apart by action string. Only
 * actions named in intentFilter ever reach onReceive.
 */
package com.belmerix.pmd

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.core.content.ContextCompat
import com.belmerix.network.event.NetworkEvent
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

class NetworkReceiver private constructor(application: Application) : BroadcastReceiver() {

    private val TAG: String = "NetworkReceiver"

    companion object {
        /**
         * This static reference keeps the registered receiver alive for the whole process.
         */
        private var mInstance: NetworkReceiver? = null

        /**
         * The first call builds the receiver and registers it. Later calls return that same
         * object, and their argument is not used.
         */
        fun getInstance(application: Application): NetworkReceiver {
            if (mInstance == null) {
                mInstance = NetworkReceiver(application)
            }
            return mInstance as NetworkReceiver
        }
    }

    init {
        // Registration uses the application context, so it is not bound to any activity's
        // lifetime.
        WeakReference(application.applicationContext).get()?.also { applicationContext ->
            ContextCompat.registerReceiver(
                applicationContext,
                this,
                intentFilter(),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Intents without an action are dropped, and nothing is posted for them.
        val action = intent.action ?: return

        Log.d(TAG, "receiver action ==> $action")

        // The full intent travels with the action, so subscribers can read its extras.
        val networkEvent = NetworkEvent().apply {
            setAction(action)
            setIntent(intent)
        }
        EventBus.getDefault().post(networkEvent)
        Log.d(TAG, "onReceive: post(networkEvent)")
    }

    /**
     * Builds the action list used for registration. A new event needs its action added here, or
     * its broadcasts never arrive.
     */
    private fun intentFilter(): IntentFilter {
        val filter = IntentFilter()
        filter.addAction("com.belmerix.network.load_clinic_configuration")
        filter.addAction("com.belmerix.network.check_server_status_wrong")
        filter.addAction("com.belmerix.network.callback_on_failure")
        filter.addAction("com.belmerix.network.patient_fail")
        filter.addAction("com.belmerix.network.fetch_time_conf")
        filter.addAction("com.belmerix.network.station_time_conf")
        filter.addAction("com.belmerix.network.check_clinic_success")
        filter.addAction("com.belmerix.network.check_clinic_fail")
        filter.addAction("com.belmerix.network.check_operator_success")
        filter.addAction("com.belmerix.network.check_operator_fail")
        filter.addAction("com.belmerix.network.operator_login_success")
        filter.addAction("com.belmerix.network.operator_login_fail")
        filter.addAction("com.belmerix.network.get_clinic_info_success")
        filter.addAction("com.belmerix.network.get_clinic_info_fail")
        // This is the one platform action in the list; all the other actions are app-defined
        // names.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")

        filter.addAction("com.belmerix.network.meter_list_success")
        filter.addAction("com.belmerix.network.meter_list_fail")
        filter.addAction("com.belmerix.network.meter_status_success")
        filter.addAction("com.belmerix.network.meter_status_fail")
        filter.addAction("com.belmerix.network.meter_bind_patient_success")
        filter.addAction("com.belmerix.network.meter_bind_patient_fail")
        filter.addAction("com.belmerix.network.meter_unbind_patient_success")
        filter.addAction("com.belmerix.network.meter_unbind_patient_fail")

        filter.addAction("com.belmerix.network.patient_list_success")
        filter.addAction("com.belmerix.network.patient_list_fail")
        filter.addAction("com.belmerix.network.patient_info_success")
        filter.addAction("com.belmerix.network.patient_info_fail")

        return filter
    }

}
