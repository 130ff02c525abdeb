/*
 * Registers one app-wide receiver for a fixed list of BLE action strings. It reposts each
 * broadcast on the default EventBus as a BLEEvent carrying the action and the intent, so
 * subscribers need no receiver of their own. Nothing is delivered until getInstance has been
 * called with the Application.
 */
package com.belmerix.pmd.receiver

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

object BelmerixBLEReceiver : BroadcastReceiver() {
    private const val TAG = "BelmerixBLEReceiver"

    private var contextWeakReference: WeakReference<Context>? = null

    /**
     * Registers with the application context, which is held only weakly. Registration happens on
     * every call, so it belongs in a single startup call. RECEIVER_NOT_EXPORTED keeps broadcasts
     * from other apps from reaching it.
     */
    fun getInstance(application: Application) {
        this.contextWeakReference = WeakReference(application.applicationContext)
        contextWeakReference?.get()?.let {
            ContextCompat.registerReceiver(
                it,
                this,
                getIntentFilter(),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent is dropped silently. A null action is passed into BLEEvent unchanged.
        intent?.apply {
            Log.d(TAG, "receiver Event: $action")
            val event = BLEEvent(action, intent)
            EventBus.getDefault().post(event)
        }
    }

    /**
     * Only the actions listed here are ever forwarded; any other broadcast never reaches
     * onReceive.
     */
    private fun getIntentFilter(): IntentFilter = IntentFilter().apply {

        addAction("com.belmerix.android.ble.ble_bonding")
        addAction("com.belmerix.android.ble.ble_pair_finish")
        addAction("com.belmerix.android.ble.get_brand_name")
        addAction("com.belmerix.android.ble.get_model_name")
        addAction("com.belmerix.android.ble.get_firmware_version")
        addAction("com.belmerix.android.ble.meter_sync_finish")
        addAction("com.belmerix.android.ble.get_error_code")
        addAction("com.belmerix.android.ble.disconnected")
        addAction("com.belmerix.android.ble.connecting")
        addAction("com.belmerix.android.ble.get_ten_error_code_and_battery_voltage")
        addAction("com.belmerix.android.ble.syncing")
        addAction("com.belmerix.android.ble.get_ruid_and_total_from_meter")
        addAction("com.belmerix.android.ble.get_glucose")
        addAction("com.belmerix.android.ble.check_record_count")
    }
}
