/*
 * Repeats ServerName's four key strings under a Section singleton and adds server_url.
 */
package com.belmerix.bionimedatabase.data

object ServerSection : Section() {
    const val SERVER_URL = "server_url"
    const val SERVER_SCHEME = "server_scheme"
    const val SERVER_URI = "server_uri"
    const val SERVER_INFIX = "server_infix"
    const val SERVER_PORT = "server_port"
}
