/*
 * String names for the two measure types, Glucose and Ketone, which EngMeasureType refers to.
 */
package com.belmerix.pmd.data.type.constant

object EngMeasureTypeConstant {
    const val GLUCOSE = "Glucose"
    const val KETONE = "Ketone"
}
