/*
 * Lists the kinds of network connection: mobile, Wi-Fi and Ethernet.
 */
package com.belmerix.network.type

enum class NetworkType {
    Mobile,
    Wifi,
    Ethernet
}
