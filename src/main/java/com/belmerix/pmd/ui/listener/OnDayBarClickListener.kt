/*
 * Callback interface; its one method receives a clicked bar's DayType.
 */
package com.belmerix.pmd.ui.listener

import com.belmerix.pmd.data.type.DayType

interface OnDayBarClickListener {
    fun onDayBarClick(dayType: DayType)
}
