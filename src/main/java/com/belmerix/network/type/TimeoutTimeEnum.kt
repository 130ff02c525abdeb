/*
 * Default timeouts per request kind, stored as digit strings rather than numbers.
 */
package com.belmerix.network.type

enum class TimeoutTimeEnum(val value: String) {

    DEFAULT_REMARK_TIMEOUT("30000"),
    DEFAULT_PATIENT_TIMEOUT("20000"),
    DEFAULT_CAREAREA_TIMEOUT("40000"),
}
