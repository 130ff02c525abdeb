/*
 * Connects the device to a Wi-Fi network from a stored SSID, password and cipher type, and turns
 * Wi-Fi on first when it is off. connectWith saves the credentials into fields and builds a fresh
 * receiver. If Wi-Fi is disabled or disabling, it registers that receiver for Wi-Fi state changes
 * and switches Wi-Fi on, and the receiver calls connectToWifi once the state reaches enabled. If
 * Wi-Fi is already enabled or enabling, it connects at once. connectToWifi reads the saved fields,
 * so they must be set before any connect runs, and unregisterReceiver ends the listening.
 */
package com.belmerix.network.helper

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Context.WIFI_SERVICE
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager

import com.belmerix.network.type.WifiCipherType

@SuppressLint("MissingPermission")
class WifiConnectHelper (val context: Context) {

    /**
     * Lets unregisterReceiver skip the call when nothing is registered, because Android throws
     * IllegalArgumentException when unregistering a receiver that is not registered.
     */
    var isReceiverRegister = false
    /**
     * Replaced on every connectWith call, so unregisterReceiver only ever removes the most recent
     * receiver.
     */
    lateinit var receiver : WLANBroadcastReceiver
        private set
    private val wifiManager = context.applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
    /**
     * SSID, password and type are read later by connectToWifi, which may run from the receiver
     * well after connectWith returns.
     */
    var SSID: String = ""
    var password: String = ""
    var type: WifiCipherType = WifiCipherType.WIFICIPHER_INVALID


    fun connectWith(
        SSID: String,
        password: String,
        type: WifiCipherType,
        onWifiConnectResult: OnWifiConnectResult
    ) {
        this.SSID = SSID
        this.password = password
        this.type = type
        receiver = WLANBroadcastReceiver(onWifiConnectResult)
        // WIFI_STATE_UNKNOWN matches neither branch, so in that state nothing happens and neither
        // callback fires.
        when (wifiManager.wifiState) {
            WifiManager.WIFI_STATE_DISABLING, WifiManager.WIFI_STATE_DISABLED -> {
                context.registerReceiver(
                    receiver,
                    IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION)
                )
                isReceiverRegister = true
                // Turning Wi-Fi on sends the state broadcast that the receiver registered above
                // waits for.
                wifiManager.isWifiEnabled = true
            }
            WifiManager.WIFI_STATE_ENABLING, WifiManager.WIFI_STATE_ENABLED -> connectToWifi(
                onWifiConnectResult
            )
        }
    }


    private fun connectToWifi(onWifiConnectResult: OnWifiConnectResult) {
        wifiManager.removeNetwork(wifiManager.connectionInfo.networkId)
        val wifiConfig = createWifiInfo(SSID, password, type)
        // A saved configuration with the same quoted SSID is removed first, so addNetwork adds a
        // new entry instead of a second copy.
        val existingConfig = isExists(SSID)
        if (existingConfig != null) {
            wifiManager.removeNetwork(existingConfig.networkId)
        }
        val networkId = wifiManager.addNetwork(wifiConfig)
        // Passing false leaves other networks enabled; success() fires as soon as the network is
        // enabled and reconnect is requested, before any connection is confirmed.
        if (wifiManager.enableNetwork(networkId, false) == true) {
            wifiManager.reconnect()
            onWifiConnectResult.success()
        } else {
            onWifiConnectResult.fail()
        }
    }

    private fun isExists(SSID: String): WifiConfiguration? {
        val existingConfigs = wifiManager.configuredNetworks ?: return null
        for (existingConfig in existingConfigs) {
            // Saved SSIDs carry surrounding quotes, so "MyNet" is matched against the stored value
            // "\"MyNet\"".
            if (existingConfig.SSID == "\"" + SSID + "\"") {
                return existingConfig
            }
        }
        return null
    }

    private fun createWifiInfo(
        SSID: String,
        password: String,
        type: WifiCipherType
    ): WifiConfiguration? {
        // All bit sets are cleared so only the flags chosen for the cipher type below end up set.
        val config = WifiConfiguration().apply {
            allowedAuthAlgorithms.clear()
            allowedGroupCiphers.clear()
            allowedKeyManagement.clear()
            allowedPairwiseCiphers.clear()
            allowedProtocols.clear()
            this.SSID = "\"$SSID\""
        }
        // Open networks use key management NONE with an empty first WEP key.
        if (type == WifiCipherType.WIFICIPHER_NOPASS) {
            config.wepKeys[0] = ""
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            config.wepTxKeyIndex = 0
            return config
        }
        if (type == WifiCipherType.WIFICIPHER_WEP) {
            // The WEP password is wrapped in quotes, which marks it as an ASCII key rather than
            // hex.
            config.wepKeys[0] = "\"" + password + "\""
            config.hiddenSSID = true
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            config.wepTxKeyIndex = 0
            return config
        }
        // WPA needs only the quoted pre-shared key; any other type, such as WIFICIPHER_INVALID,
        // falls through and returns null.
        if (type == WifiCipherType.WIFICIPHER_WPA) {
            config.preSharedKey = "\"" + password + "\""
            config.hiddenSSID = true
            return config
        }
        return null
    }


    /**
     * 此方法用於停止監聽Wi-Fi的連線狀態。需在與connectWith()方法成對出現, 如果添加網路後需移除的話請呼叫unregisterReceiver()
     */
    fun unregisterReceiver() {
        if (isReceiverRegister) {
            context.unregisterReceiver(receiver)
            isReceiverRegister = false
        }

    }


    /**
     * Declared inner so that onReceive can call connectToWifi and read the outer SSID, password
     * and type.
     */
    inner class WLANBroadcastReceiver(
        private val onWifiConnectResult: OnWifiConnectResult
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (intent != null && WifiManager.WIFI_STATE_CHANGED_ACTION == action) {
                // A missing extra defaults to DISABLING, so it never starts a connection.
                val wifiState = intent.getIntExtra(
                    WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLING
                )
                // The receiver stays registered after connecting, so every later switch to enabled
                // connects again until unregisterReceiver is called.
                if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                    connectToWifi(onWifiConnectResult)
                }
            }
        }
    }

    /**
     * Receives the outcome of connectToWifi: success once the network is enabled, fail when
     * enableNetwork refuses it.
     */
    interface OnWifiConnectResult {
        fun success()
        fun fail()
    }

}
