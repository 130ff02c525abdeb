/*
 * Holds one meter battery voltage reading along with its error record and sync flag.
 */
package com.belmerix.bionimedatabase.data.model

data class MeterBatteryEntity(
    var errorRecordID: Long,
    var meterSN: String,
    var voltage: Float,
    var currentDate: String,
    var isSynced: Int = 0
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore id.
     */
    var id: Long = 0

    companion object {
        const val TABLE_NAME = "MeterBattery"
    }
}
