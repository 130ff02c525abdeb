/*
 * Reports whether a default Bluetooth adapter exists and is switched on.
 */
package com.belmerix.bionimeutilsandroid

import android.bluetooth.BluetoothAdapter

object BluetoothUtil {
    fun isBluetoothEnable(): Boolean {
        return BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
    }
}
