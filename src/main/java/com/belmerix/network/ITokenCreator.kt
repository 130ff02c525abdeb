/*
 * Declares the access token, the JWT token and several header maps for authenticated requests.
 */
package com.belmerix.network

interface ITokenCreator {
    fun getAccessToken(): String
    fun get940JwtHeader(): Map<String, String>
    fun get762JwtHeader(): Map<String, String>
    fun getHeaderWithAccessToken(): Map<String, String>
    fun getPureHeaderWithAccessToken(): Map<String, String>
    fun getJWTToken(): String
}
