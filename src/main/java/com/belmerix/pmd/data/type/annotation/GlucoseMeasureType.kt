/*
 * Lint-checked string annotation that allows only BloodGlucose or QualityControl from
 * GlucoseMeasureTypeConstant. It is kept in source only.
 */
package com.belmerix.pmd.data.type.annotation

import androidx.annotation.StringDef
import com.belmerix.pmd.data.type.constant.GlucoseMeasureTypeConstant

@StringDef(
    GlucoseMeasureTypeConstant.BloodGlucose,
    GlucoseMeasureTypeConstant.QualityControl
)
@Retention(AnnotationRetention.SOURCE)
annotation class GlucoseMeasureType()
