/*
 * Mutable bucket holding a count, a display name and patients; count is not derived from the list.
 */
package com.belmerix.network.model.careArea

class Number {
    var count : Int = 0
    var displayName: String = ""
    val patients = mutableListOf<CareAreaPatient>()
}
