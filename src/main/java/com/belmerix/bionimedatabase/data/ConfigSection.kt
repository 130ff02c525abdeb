/*
 * Names two top-level sections as constants of a Section singleton.
 */
package com.belmerix.bionimedatabase.data

object ConfigSection : Section() {
    /**
     * PMD APP設定
     */
    const val PMD_SECTION = "PMD"
    /**
     * 醫院資訊
     */
    const val CLINIC_SECTION = "CLINIC_INFO"
}
