package com.belmerix.network.helper

import com.belmerix.network.model.sync.server.ServerDomain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The server setting: what ApiServerManager.saveIP stores from the screen's fields and the screen shows again. */
class HttpUrlHelperTest {
    private fun saved(scheme: String, ip: String, port: String, infix: Boolean): String {
        val url = HttpUrlHelper.checkUrl(ip, port)!!
        return HttpUrlHelper.checkUrlString(scheme, url.host, url.port.toString(), infix)
    }

    @Test
    fun savedServerSplitsBackIntoTheFieldsTyped() {
        assertEquals("http://127.0.0.1:8080/API/", saved("http", "127.0.0.1", "8080", true))
        assertEquals(ServerDomain("http", "127.0.0.1", "8080", true, "http://127.0.0.1:8080/API/"),
            HttpUrlHelper.splitDomainResult(saved("http", "127.0.0.1", "8080", true)))
        assertEquals(ServerDomain("https", "clinic.example", "443", false, "https://clinic.example:443/"),
            HttpUrlHelper.splitDomainResult(saved("https", "clinic.example", "443", false)))
        // the fast-login QR's domain carries scheme and infix; the clinic info's url and port arrive apart
        assertEquals("https://clinic.example:443/API/", saved("https", "https://clinic.example/API", "443", HttpUrlHelper.checkEnableInfix("https://clinic.example/API")))
        assertEquals(ServerDomain("http", "10.1.2.3", "9000", false, "http://10.1.2.3:9000/"), HttpUrlHelper.splitDomainResult("http://10.1.2.3:9000"))
        // what saveIP refuses
        assertNull(HttpUrlHelper.checkUrl("bad host", "80"))
        assertNull(HttpUrlHelper.checkUrl("127.0.0.1", "70000"))
        assertNull(HttpUrlHelper.checkUrl("127.0.0.1", "80a"))
    }
}
