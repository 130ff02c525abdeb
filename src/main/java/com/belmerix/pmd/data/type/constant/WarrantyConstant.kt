/*
 * Warranty state strings (covered, expirated and none), checked by the WarrantyStatus annotation.
 */
package com.belmerix.pmd.data.type.constant

object WarrantyConstant {
    const val COVERED = "covered"
    const val EXPIRATED = "expirated"
    const val NONE = "none"
}
