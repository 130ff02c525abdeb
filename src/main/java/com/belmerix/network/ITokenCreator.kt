package com.belmerix.network

interface ITokenCreator {
    fun getAccessToken(): String
    /**
     * The two JWT header maps can be null, unlike the access-token headers, so check them before
     * use.
     */
    fun get940JwtHeader(): Map<String, String>?
    fun get762JwtHeader(): Map<String, String>?
    fun getHeaderWithAccessToken(): Map<String, String>
    fun getPureHeaderWithAccessToken(): Map<String, String>
    fun getJWTToken(): String
}
