/*
 * Maps the two blood pressure items to their string codes, SBP and DBP.
 */
package com.belmerix.pmd.data.type

enum class BiomarkItemType(val value: String) {
    SYSTOLIC_BLOOD_PRESSURE("SBP"),
    DIASTOLIC_BLOOD_PRESSURE("DBP")
}
