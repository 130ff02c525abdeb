/*
 * Holds one care area entry, with defaults of empty strings and careId -1.
 */
package com.belmerix.network.model.Patient

data class CareArea (
    var name : String = "",
    var title: String = "",
    var careId: Int = -1,
    var joinDate: String = ""
)
