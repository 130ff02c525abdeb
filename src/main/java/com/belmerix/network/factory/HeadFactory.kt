package com.belmerix.network.factory

/**
 * Builds the request headers that carry a JWT.
 */
object HeadFactory {

    /**
     * A new mutable map each time, so callers may add their own headers to it.
     */
    @JvmStatic
    fun createHeader(jwt: String): MutableMap<String, String> =
        hashMapOf("Authorization" to "Bearer $jwt")
}
