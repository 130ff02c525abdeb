/*
 * Groups a server's scheme, optional uri and port, an infix flag and full url.
 */
package com.belmerix.network.model.sync.server

data class ServerDomain(var scheme: String,
                        var uri: String?,
                        var port: String?,
                        var enableInfix: Boolean,
                        var url: String)
