/*
 * A plain subscriber is registered on the default EventBus before three broadcasts are sent
 * through the application. The test waits for two events. It then requires exactly the network and
 * syncing events in that order, so an event from the stop broadcast, if it arrived by then, fails
 * it.
 */
package com.belmerix.pmd.receiver

import android.content.Intent
import com.belmerix.network.event.NetworkEvent
import com.belmerix.pmd.idleUntil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** NetworkReceiver and BelmerixBLEReceiver, registered by MyApplication, repost the listed broadcasts on the EventBus. */
@RunWith(RobolectricTestRunner::class)
class BroadcastBridgeTest {
    /**
     * Each event is recorded as "action extra", so a single string comparison checks both the kind
     * of event and the value it carried.
     */
    class Screen {
        val seen = mutableListOf<String>()
        /**
         * The intent on NetworkEvent is nullable; if it is missing, the entry reads "null" and the
         * assertion fails.
         */
        @Subscribe fun network(e: NetworkEvent) { seen += "${e.action} ${e.intent?.getIntExtra("meter_status", 0)}" }
        @Subscribe fun ble(e: BLEEvent) { seen += "${e.action} ${e.intent.getDoubleExtra("percent", 0.0)}" }
    }

    @Test
    fun networkAndMeterBroadcastsBecomeTheEventsTheScreensWaitFor() {
        val app = RuntimeEnvironment.getApplication()
        // The subscriber registers before sending, because these events are not replayed to later
        // subscribers.
        val screen = Screen().also { EventBus.getDefault().register(it) }
        app.sendBroadcast(Intent("com.belmerix.network.meter_status_success").putExtra("meter_status", 1))
        app.sendBroadcast(Intent("com.belmerix.android.ble.syncing").putExtra("percent", 50.0).setPackage(app.packageName))
        // Meant for BelmerixBleManager's own receiver only
        app.sendBroadcast(Intent("com.belmerix.android.ble.stop_ble_broadcast"))
        // This waits for at least two entries only; the exact list check follows.
        idleUntil { screen.seen.size >= 2 }
        assertEquals(listOf("com.belmerix.network.meter_status_success 1", "com.belmerix.android.ble.syncing 50.0"), screen.seen)
    }
}
