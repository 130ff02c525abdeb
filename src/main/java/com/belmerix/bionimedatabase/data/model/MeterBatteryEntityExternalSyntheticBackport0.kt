/*
 * Declares an empty class that has no members or behavior.
 */
package com.belmerix.bionimedatabase.data.model

class MeterBatteryEntityExternalSyntheticBackport0 {
}
