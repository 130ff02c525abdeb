/*
 * Source-only StringDef that allows just the covered, expirated and none warranty constants.
 */
package com.belmerix.pmd.data.type.annotation

import androidx.annotation.StringDef
import com.belmerix.pmd.data.type.constant.WarrantyConstant

@StringDef(
    WarrantyConstant.COVERED,
    WarrantyConstant.EXPIRATED,
    WarrantyConstant.NONE
)
@Retention(AnnotationRetention.SOURCE)
annotation class WarrantyStatus()
