/*
 * Holds the network_info key; NetworkDefault provides its JSON array default.
 */
package com.belmerix.bionimedatabase.data

object NetworkName : ConfigName() {
    const val NETWORK_INFO = "network_info"
}
