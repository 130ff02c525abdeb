package com.belmerix.network.helper

import com.belmerix.network.model.sync.server.ServerDomain
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Reads and writes server addresses as "scheme://host:port/" with the optional "/API" infix.
 */
object HttpUrlHelper {
    const val infix = "/API"

    /**
     * Gives a domain without scheme the https scheme.
     */
    fun checkUrl(domain: String): String =
        if (domain.startsWith("http://") || domain.startsWith("https://")) domain else "https://$domain"

    /**
     * The address of a domain (with or without scheme) at a port, or null when it is no legal URL.
     * A port the domain names itself (e.g. a fast-login QR's "http://host:8080") is kept.
     */
    fun checkUrl(ip: String, port: String): HttpUrl? {
        val httpUrl = checkUrl(ip).toHttpUrlOrNull() ?: return null
        if (port.isEmpty() || httpUrl.port != HttpUrl.defaultPort(httpUrl.scheme)) return httpUrl
        val portNumber = port.toIntOrNull() ?: return null
        if (portNumber !in 1..65535) return null
        return httpUrl.newBuilder().port(portNumber).build()
    }

    /**
     * The base URL for a server, ending in "/", with the infix when it is enabled.
     */
    fun checkUrlString(scheme: String, host: String, port: String, enableInfix: Boolean): String {
        val portPart = if (port.isEmpty()) "" else ":$port"
        val infixPart = if (enableInfix) "$infix/" else "/"
        return "$scheme://$host$portPart$infixPart"
    }

    /**
     * Splits a server URL into scheme, host, port and infix; host and port stay null when the URL
     * cannot be read.
     */
    fun splitDomainResult(url: String): ServerDomain {
        val checkedUrl = checkUrl(url)
        val scheme = checkEnableHttps(checkedUrl)
        val enableInfix = checkEnableInfix(checkedUrl)
        val httpUrl = checkedUrl.toHttpUrlOrNull()
            ?: return ServerDomain(scheme, null, null, enableInfix, checkedUrl)
        val port = httpUrl.port.toString()
        return ServerDomain(scheme, httpUrl.host, port, enableInfix, checkUrlString(scheme, httpUrl.host, port, enableInfix))
    }

    /**
     * "http" for an http:// address, else "https".
     */
    fun checkEnableHttps(domain: String): String = if (domain.startsWith("http://")) "http" else "https"

    fun checkEnableInfix(domain: String): Boolean = domain.contains(infix)
}
