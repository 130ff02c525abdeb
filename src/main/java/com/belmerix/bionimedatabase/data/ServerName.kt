/*
 * Holds server scheme, URI, infix and port key strings as ConfigName constants.
 */
package com.belmerix.bionimedatabase.data

object ServerName : ConfigName() {
    const val SERVER_SCHEME = "server_scheme"
    const val SERVER_URI = "server_uri"
    const val SERVER_INFIX = "server_infix"
    const val SERVER_PORT = "server_port"
}
