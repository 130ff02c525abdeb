package com.belmerix.pmd.receiver

import android.content.Intent

/**
 * One BLE broadcast as BelmerixBLEReceiver posts it on the EventBus: its action and the whole intent.
 */
class BLEEvent(val action: String, val intent: Intent)
