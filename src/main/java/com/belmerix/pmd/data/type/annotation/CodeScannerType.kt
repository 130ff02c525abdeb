/*
 * Source-only annotation that limits an annotated String to the seven values in
 * CodeScannerTypeConstant. Lint flags any other literal, and nothing of the annotation remains at
 * runtime.
 */
package com.belmerix.pmd.data.type.annotation

import androidx.annotation.StringDef
import com.belmerix.pmd.data.type.constant.CodeScannerTypeConstant

@StringDef(
    CodeScannerTypeConstant.INDICATE_PATIENT,
    CodeScannerTypeConstant.MEDICAL,
    CodeScannerTypeConstant.OPERATOR,
    CodeScannerTypeConstant.SERVER,
    CodeScannerTypeConstant.SEARCH_PATIENT,
    CodeScannerTypeConstant.WARRANTY,
    CodeScannerTypeConstant.STRIP
)
@Retention(AnnotationRetention.SOURCE)
annotation class CodeScannerType()
