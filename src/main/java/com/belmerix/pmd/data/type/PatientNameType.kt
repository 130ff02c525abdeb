/*
 * Chooses between a split name and a full name, using integer codes 1 and 2.
 */
package com.belmerix.pmd.data.type

enum class PatientNameType(val value: Int) {
    SPLIT_NAME(1),
    FULL_NAME(2)
}
