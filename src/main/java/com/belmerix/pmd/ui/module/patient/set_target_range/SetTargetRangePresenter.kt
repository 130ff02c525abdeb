/*
 * Holds the default targets as strings and pushes all five to the view when loadTargetRange is
 * called. Each update method forwards the given values straight to the view, adding the stored
 * unit for ranges, but leaves its own fields unchanged. A later loadTargetRange therefore shows
 * the defaults again, not the edits.
 */
package com.belmerix.pmd.ui.module.patient.set_target_range

class SetTargetRangePresenter(val view: SetTargetRangeContract.View) : SetTargetRangeContract.Presenter {
    private var diabetesType = "1"
    private var hba1c = "7.5"
    private var acMin = "80"
    private var acMax = "130"
    private var pcMin = "90"
    private var pcMax = "180"
    private var bedtimeMin = "110"
    private var bedtimeMax = "150"
    private var unit = "mg/dL"

    override fun loadTargetRange() {
        view.showDiabetesType(diabetesType)
        view.showAcTarget(acMin, acMax, unit)
        view.showPcTarget(pcMin, pcMax, unit)
        view.showBedtimeTarget(bedtimeMin, bedtimeMax, unit)
        view.showHbA1c(hba1c)
    }

    override fun updateAcTarget(min: String, max: String) {
        view.showAcTarget(min, max, unit)
    }

    override fun updatePcTarget(min: String, max: String) {
        view.showPcTarget(min, max, unit)
    }

    override fun updateBedtimeTarget(min: String, max: String) {
        view.showBedtimeTarget(min, max, unit)
    }

    override fun updateDiabetesType(type: String) {
        view.showDiabetesType(type)
    }

    override fun updateHbA1c(hba1c: String) {
        view.showHbA1c(hba1c)
    }
}
