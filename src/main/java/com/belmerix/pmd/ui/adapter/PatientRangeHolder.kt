/*
 * Binds one patient row of a care-area list: a border chosen by gender, an optional bed number,
 * the name, and a result area. The result area shows either one text or a high/low pair. The color
 * of the result texts follows the active care-area filter. Which result texts show depends on the
 * item's max and min flags and on which measure values are present. Tapping the row hands the item
 * to the listener passed to bind.
 */
package com.belmerix.pmd.ui.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.pmd.R
import com.belmerix.pmd.data.type.GenderType
import com.belmerix.pmd.widget.CareAreaFilterView

class PatientRangeHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Every branch sets both the visibility and the text of the views it uses, because a recycled
     * holder keeps whatever the previous item left there.
     */
    fun bind(
        item: CareAreaPatientData,
        listener: (CareAreaPatientData) -> Unit,
        careAreaFilter: CareAreaFilterView.CareAreaFilter
    ) {
        // Any gender value other than the male one, including unknown values, gets the female
        // border.
        itemView.findViewById<ConstraintLayout>(R.id.constraintPatientListFilterRootView)
            .setBackgroundResource(
                if (GenderType.MALE.value == item.gender) {
                    R.drawable.bg_patient_item_grid_bolder_male
                } else {
                    R.drawable.bg_patient_item_grid_bolder_female
                }
            )
        // An empty bed number hides its view instead of showing blank text.
        if (item.bedNo.isNotEmpty()) {
            itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterBedNumber).text =
                item.bedNo
            itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterBedNumber)
                .visible()
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterBedNumber).gone()
        }
        itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterName).text =
                item.name
        // HIGH colors all three result texts with pmd_hyper, and every other filter uses pmd_hypo.
        if (careAreaFilter == CareAreaFilterView.CareAreaFilter.HIGH) {
            itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterSingleResult)
                .setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.pmd_hyper)
                )
            itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterHiRange)
                .setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.pmd_hyper)
                )
            itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterLoRange)
                .setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.pmd_hyper)
                )
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterSingleResult)
                .setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.pmd_hypo)
                )
            itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterHiRange)
                .setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.pmd_hypo)
                )
            itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterLoRange)
                .setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.pmd_hypo)
                )
        }
        // With both values present and the max flag at 1, the high slot shows the hi string and
        // the low slot shows the min value. The max flag is checked first, so this branch wins
        // when both flags are 1.
        if (item.maxMeasureValue.isNotEmpty() && item.minMeasureValue.isNotEmpty() &&
            item.maxMeasureFlag == 1
        ) {
            itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterSingleResult)
                .gone()
            itemView.findViewById<Group>(R.id.groupPatientListFilterRange).visible()
            itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterHiRange).text =
                itemView.context.getString(R.string.hi)
            itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterLoRange).text =
                item.minMeasureValue
        } else if (item.maxMeasureValue.isNotEmpty() && item.minMeasureValue.isNotEmpty() &&
            item.minMeasureFlag == 1
        ) {
            // Reached with both values present, the min flag at 1 and the max flag not 1: the high
            // slot keeps the max value and the low slot shows the lo string.
            itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterSingleResult)
                .gone()
            itemView.findViewById<Group>(R.id.groupPatientListFilterRange).visible()
            itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterHiRange).text =
                item.maxMeasureValue
            itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterLoRange).text =
                itemView.context.getString(R.string.lo)
        } else if (item.maxMeasureFlag == 1) {
            // The max flag is 1 but a value is missing, so only the single text shows, holding the
            // hi string. The next branch does the same with the lo string for the min flag.
            itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterSingleResult)
                .visible()
            itemView.findViewById<Group>(R.id.groupPatientListFilterRange).gone()
            itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterSingleResult).text =
                itemView.context.getString(R.string.hi)
        } else if (item.minMeasureFlag == 1) {
            itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterSingleResult)
                .visible()
            itemView.findViewById<Group>(R.id.groupPatientListFilterRange).gone()
            itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterSingleResult).text =
                itemView.context.getString(R.string.lo)
        } else {
            // Neither flag is 1. With both values present the pair shows the raw numbers: max 250
            // and min 70 put 250 in HiRange and 70 in LoRange.
            if (item.maxMeasureValue.isNotEmpty() && item.minMeasureValue.isNotEmpty()) {
                itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterSingleResult)
                    .gone()
                itemView.findViewById<Group>(R.id.groupPatientListFilterRange).visible()
                itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterHiRange).text =
                    item.maxMeasureValue
                itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterLoRange).text =
                    item.minMeasureValue
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterSingleResult)
                    .visible()
                itemView.findViewById<Group>(R.id.groupPatientListFilterRange).gone()
                // With a value missing, the filter decides which one shows. For max 250, an empty
                // min and filter HIGH the text is 250, and under any other filter it is the empty
                // min.
                if (careAreaFilter == CareAreaFilterView.CareAreaFilter.HIGH) {
                    itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterSingleResult).text =
                        item.maxMeasureValue
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.textPatientListFilterSingleResult).text =
                        item.minMeasureValue
                }
            }
        }
        // The listener receives the bound item itself, not an adapter position.
        itemView.setOnClickListener {
            listener.invoke(item)
        }
    }
}
