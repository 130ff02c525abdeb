/*
 * Patient sort keys: NONE at 0, then four sortable fields numbered 1 to 4.
 */
package com.belmerix.pmd.data.type

enum class PatientSortType(val value: Int) {
    NONE(0),
    UID(1),
    BED_ID(2),
    NAME(3),
    READINGS(4)
}
