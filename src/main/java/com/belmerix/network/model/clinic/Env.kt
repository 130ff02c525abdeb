/*
 * Holds locale, time zone, a unit code, and a server URL with a separate port.
 */
package com.belmerix.network.model.clinic

data class Env(
    val locale: String,
    val timeZone: String,
    val unit: Int,
    val url: String,
    val port: Int,
)
