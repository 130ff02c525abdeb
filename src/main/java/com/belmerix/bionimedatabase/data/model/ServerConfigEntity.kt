/*
 * Server scheme, uri and port, all as strings, plus an infix flag.
 */
package com.belmerix.bionimedatabase.data.model

data class ServerConfigEntity(
    var scheme: String,
    var uri: String,
    var port: String,
    var enableInfix: Boolean
)
