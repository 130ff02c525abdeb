package com.belmerix.bionimedatabase.data

/**
 * Fallback for NetworkName.NETWORK_INFO, stored as JSON array text. Every field value is a string,
 * including numbers.
 */
object NetworkDefault : ConfigName() {
    // Default settings for adapters 2 and 1, with empty addresses
    const val NETWORK_INFO = "[{\"adapter\":\"2\",\"dhcp\":\"2\",\"dns\":\"\",\"dnsEnable\":\"0\",\"gateway\":\"\",\"ipAddress\":\"\",\"submask\":\"\"},{\"adapter\":\"1\",\"dhcp\":\"2\",\"dns\":\"\",\"dnsEnable\":\"0\",\"gateway\":\"\",\"ipAddress\":\"\",\"submask\":\"\"}]"
}
