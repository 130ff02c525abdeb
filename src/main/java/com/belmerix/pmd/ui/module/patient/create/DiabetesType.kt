/*
 * Diabetes types carry a display order separate from their numeric value, so Type6th sorts second.
 */
package com.belmerix.pmd.ui.module.patient.create

enum class DiabetesType(val order: Int, val value: Int) {
    Type1st(0, 1),
    Type6th(1, 6),
    Type2nd(2, 2),
    Type3rd(3, 3),
    Type4th(4, 4),
    Type5th(5, 5);

    companion object {
        /**
         * Maps a numeric value back to its type; unknown values fall back to Type2nd.
         */
        fun getTypeFromValue(value: Int): DiabetesType {
            return when (value) {
                1 -> Type1st
                2 -> Type2nd
                3 -> Type3rd
                4 -> Type4th
                5 -> Type5th
                6 -> Type6th
                else -> Type2nd
            }
        }
    }
}
