/*
 * Wi-Fi security kinds: WEP, WPA, open, plus a marker for invalid.
 */
package com.belmerix.network.type

enum class WifiCipherType {
    WIFICIPHER_WEP,
    WIFICIPHER_WPA,
    WIFICIPHER_NOPASS,
    WIFICIPHER_INVALID
}
