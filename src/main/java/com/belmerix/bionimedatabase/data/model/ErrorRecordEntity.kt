/*
 * Data class holding one meter error reading, where isSynced defaults to 0.
 */
package com.belmerix.bionimedatabase.data.model

data class ErrorRecordEntity(
    var meterSN: String,
    var errorNumber: Int,
    var glucose: Int,
    var customCode: Int,
    var formulaCode: Int,
    var current: Int,
    var thermal: Float,
    var dateTime: String,
    var isSynced: Int = 0
) {
    companion object {
        const val TABLE_NAME = "ErrorRecord"
    }

    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var id: Long = 0
}
