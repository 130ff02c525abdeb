/*
 * Wraps one mutable Boolean, careAreaEnable, as a data class.
 */
package com.belmerix.bionimedatabase.data.model

data class CareAreaEntity(
    var careAreaEnable: Boolean
)
