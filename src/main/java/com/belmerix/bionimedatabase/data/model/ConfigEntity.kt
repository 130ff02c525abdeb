package com.belmerix.bionimedatabase.data.model

/**
 * One configuration row: value stored under section and name.
 */
data class ConfigEntity(
    var section: String,
    var name: String,
    var value: String
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore id.
     */
    var id: Long = 0

    companion object {
        const val TABLE_NAME = "Configuration"
    }
}
