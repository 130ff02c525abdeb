/*
 * Holds the server connection settings (scheme, host, port, infix flag and full URL), each falling
 * back to a ServerDefault value. ServerDefault also holds a private routine that splits the
 * default URL into a ServerDomain.
 */
package com.belmerix.pmd.configuration.impl

import com.belmerix.network.model.sync.server.ServerDomain

data class ServerConfig(
    var serverScheme: String = ServerDefault.SERVER_SCHEME,
    var serverUri: String = ServerDefault.SERVER_URI,
    var serverPort: String = ServerDefault.SERVER_PORT,
    var serverInfix: Boolean = ServerDefault.SERVER_INFIX,
    var serverURL: String = ServerDefault.SERVER_URL
) {
    /**
     * Any null argument is replaced by the matching ServerDefault value, so a partly filled source
     * still gives a complete config.
     */
    constructor(
        serverScheme: String?,
        serverUri: String?,
        serverPort: String?,
        serverInfix: Boolean?,
        serverURL: String?
    ) : this(
        serverScheme ?: ServerDefault.SERVER_SCHEME,
        serverUri ?: ServerDefault.SERVER_URI,
        serverPort ?: ServerDefault.SERVER_PORT,
        serverInfix ?: ServerDefault.SERVER_INFIX,
        serverURL ?: ServerDefault.SERVER_URL
    )

    object ServerDefault {
        const val SERVER_URL = "https://api.glucose-server.example/"

        val SERVER_SCHEME: String = "https://"

        val SERVER_URI: String = "127.0.0.1"

        val SERVER_PORT: String = ""

        val SERVER_INFIX: Boolean = true

        private fun initFromBuildConfig(): ServerDomain {

            val url = SERVER_URL.split("://".toRegex(), limit = 2)
            val result = ServerDomain(url[0], "127.0.0.1", "", true, SERVER_URL)

            if (url.size == 2) {
                val tempSplitted = url[1].split(":".toRegex(), limit = 2)
                if (tempSplitted.isNotEmpty()) {
                    val uri = tempSplitted[0].split("/")
                    val port = if (tempSplitted.size == 1) "" else tempSplitted[1]
                    result.scheme = url[0]
                    result.uri = uri[0]
                    result.port = port
                    result.enableInfix = checkEnableAPIInfix(SERVER_URL)
                    result.url = SERVER_URL
                    return result
                }
            }
            return result
        }

        // The check is case-sensitive, so only an exact "/API/" segment turns infix on.
        private fun checkEnableAPIInfix(url: String): Boolean {
            return url.indexOf("/API/") > -1
        }
    }
}
