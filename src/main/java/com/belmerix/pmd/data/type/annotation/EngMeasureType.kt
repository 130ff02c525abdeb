/*
 * Source-retained StringDef that lets lint accept only the Glucose and Ketone constants for
 * annotated strings.
 */
package com.belmerix.pmd.data.type.annotation

import androidx.annotation.StringDef
import com.belmerix.pmd.data.type.constant.EngMeasureTypeConstant

@StringDef(
    EngMeasureTypeConstant.GLUCOSE,
    EngMeasureTypeConstant.KETONE,
)
@Retention(AnnotationRetention.SOURCE)
annotation class EngMeasureType()
