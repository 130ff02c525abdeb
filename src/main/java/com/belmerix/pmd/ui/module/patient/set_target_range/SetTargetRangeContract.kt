/*
 * Defines the screen's two roles: the presenter receives load and update requests, and the view
 * receives show calls that carry display-ready strings, including the unit for each glucose range.
 */
package com.belmerix.pmd.ui.module.patient.set_target_range

class SetTargetRangeContract {
    interface View {
        fun showHbA1c(hba1c: String)
        fun showAcTarget(min: String, max: String, unit: String)
        fun showPcTarget(min: String, max: String, unit: String)
        fun showBedtimeTarget(min: String, max: String, unit: String)
        fun showDiabetesType(type: String)
    }

    interface Presenter {
        fun loadTargetRange()
        fun updateAcTarget(min: String, max: String)
        fun updatePcTarget(min: String, max: String)
        fun updateBedtimeTarget(min: String, max: String)
        fun updateDiabetesType(type: String)
        fun updateHbA1c(hba1c: String)
    }
}
