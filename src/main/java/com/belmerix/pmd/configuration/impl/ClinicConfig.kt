/*
 * Mutable clinic settings whose defaults are zero numbers, the code "0", "none" for name, locale
 * and time zone, and an empty url.
 */
package com.belmerix.pmd.configuration.impl

class ClinicConfig {
    var canUseManualTest: Int = 0
    var glucoseReportConfig: Boolean = false
    var port: Int = 0
    var code: String = "0"
    var type: Int = Integer.parseInt("0")
    var unit: Int = Integer.parseInt("0")
    var name: String = "none"
    var locale: String = "none"
    var timeZone: String = "none"
    var url: String = ""
}
