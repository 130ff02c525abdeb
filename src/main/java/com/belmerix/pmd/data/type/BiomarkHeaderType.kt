/*
 * Tells header rows (value 0) apart from item rows (value 1).
 */
package com.belmerix.pmd.data.type

enum class BiomarkHeaderType(val value: Int) {
    HEADERS(0),
    ITEMS(1)
}
