/*
 * Holds the three target range strings shown by the target holder.
 */
package com.belmerix.pmd.ui.adapter

data class TitlePatientTargetRangeData(
    val acRange: String,
    val pcRange: String,
    val bedTimeRange: String
)
