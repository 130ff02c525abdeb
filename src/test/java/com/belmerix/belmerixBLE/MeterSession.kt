package com.belmerix.belmerixBLE

import android.content.Intent
import android.os.Looper
import com.belmerix.belmerixBLE.model.BaseSecurityRecord
import com.belmerix.belmerixBLE.model.BelmerixBleParameters
import com.belmerix.pmd.MeterJobSetup
import com.belmerix.pmd.receiver.BLEEvent
import com.belmerix.stub.meter.GlucoseMeter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * One link session with a meter as the screens run it: the app's BelmerixBleManager connects with the parameters, the
 * BLE events the screens wait for are kept, a Full meter's record-count check is answered with the stop-broadcast
 * broadcast (counts matching), until the link is down.
 */
class MeterSession(meter: GlucoseMeter, uid: Long, isPair: Boolean, ruidFromDb: Int = 0) {
    val events = mutableListOf<Intent>()

    init {
        MeterJobSetup.bluetoothReady()
        val params = BelmerixBleParameters.Builder(uid, uid, isPair, false, BelmerixBleParameters.Unit.MG_DL)
            .setRuidFromDb(ruidFromDb).setTargetRange(80, 130, 90, 180).build()
        EventBus.getDefault().register(this)
        BelmerixBleManager.getInstance(MeterJobSetup.app, params, null).connect(meter.device)
        var waited = 0
        while (actions().lastOrNull() != "disconnected") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            check(++waited < 200) { "no end of session: ${actions()}" }
        }
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun on(e: BLEEvent) {
        events += e.intent
        if (e.action.endsWith("check_record_count")) MeterJobSetup.app.sendBroadcast(Intent("com.belmerix.android.ble.stop_ble_broadcast"))
    }

    fun actions() = events.map { it.action!!.removePrefix("com.belmerix.android.ble.") }

    @Suppress("DEPRECATION")
    fun records(): List<BaseSecurityRecord> = events.mapNotNull { it.getParcelableExtra<BaseSecurityRecord>("glucose_value") }
}
