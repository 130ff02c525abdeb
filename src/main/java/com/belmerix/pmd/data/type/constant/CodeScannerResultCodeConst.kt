/*
 * Holds a single scanner result code constant, MANUAL, set to 5000.
 */
package com.belmerix.pmd.data.type.constant

object CodeScannerResultCodeConst {
    const val MANUAL = 5000
}
