/*
 * Describes one network adapter's DHCP, IP, subnet mask, gateway and DNS settings, each an
 * empty-defaulting string.
 */
package com.belmerix.network.model.sync.sync_network

import com.google.gson.annotations.Expose

open class NetworkInfoItem {

    @Expose
    var adapter: String = ""

    @Expose
    var dhcp: String = ""

    @Expose
    var ipAddress: String = ""

    @Expose
    var submask: String = ""

    @Expose
    var gateway: String = ""

    /**
     * dnsEnable, like dhcp, is a string rather than a Boolean.
     */
    @Expose
    var dnsEnable: String = ""

    @Expose
    var dns: String = ""
}
