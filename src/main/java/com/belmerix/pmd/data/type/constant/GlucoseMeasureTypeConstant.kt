/*
 * String values for blood glucose and quality control measures, which GlucoseMeasureType refers
 * to.
 */
package com.belmerix.pmd.data.type.constant

object GlucoseMeasureTypeConstant {
    const val BloodGlucose = "BloodGlucose"
    const val QualityControl = "QualityControl"
}
