/*
 * String keys for each code scanner purpose. The CodeScannerType annotation accepts exactly these
 * seven values.
 */
package com.belmerix.pmd.data.type.constant

object CodeScannerTypeConstant {
    const val INDICATE_PATIENT = "indicate_patient"
    const val MEDICAL = "medical"
    const val OPERATOR = "operator"
    const val SERVER = "server"
    const val SEARCH_PATIENT = "search_patient"
    const val WARRANTY = "warranty"
    const val STRIP = "strip"
}
