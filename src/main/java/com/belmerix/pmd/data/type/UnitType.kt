/*
 * Unit choice keyed by integer: mgdl is 0 and mmol is 1.
 */
package com.belmerix.pmd.data.type

enum class UnitType(val value: Int) {
    mgdl(0),
    mmol(1)
}
