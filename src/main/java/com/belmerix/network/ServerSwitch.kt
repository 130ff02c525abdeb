/*
 * Holds the one fixed server URL, which Java code can read statically.
 */
package com.belmerix.network

object ServerSwitch {
    @JvmStatic
    val serverUrl: String = "https://api.glucose-service.example"
}
