/*
 * Holds one care area's display values: its counts, average, low and high percentages, unit, area
 * type and header priority.
 */
package com.belmerix.pmd.ui.adapter

data class CareAreaData(
    val id: Int,
    val name: String,
    val title: String,
    val professionCount: Int,
    val patientCount: Int,
    val measureAverage:String,
    val loCount: Int,
    val lowPercent: String,
    val hiCount: Int,
    val hiPercent: String,
    val measureUnit: Int,
    val areaType : Int,
    val areaTypePriority : Int
)
