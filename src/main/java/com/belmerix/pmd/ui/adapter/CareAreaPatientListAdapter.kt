/*
 * Shows a paged list of care-area patients in a RecyclerView using three row layouts: a header row
 * with a glucose range and patient count, a range-filter row, and a grid tile with bed number,
 * name and latest reading. Data passes through an AsyncListDiffer, so submitList replaces the
 * whole list and addToList appends a page to a copy of the current list. Binding the last position
 * calls pageEndListener, so the caller can load the next page and hand it back through addToList.
 * hiRange, loRange, unit and alwaysShowLatestMeasure are copied into each grid holder when it is
 * created and decide how its reading is colored.
 */
package com.belmerix.pmd.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.bionimeutils.AppUtils
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutilsandroid.extension.inVisible
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.network.model.careArea.CareAreaPatientTest
import com.belmerix.pmd.R
import com.belmerix.pmd.data.type.GenderType
import com.belmerix.pmd.data.type.PeriodMarkType
import com.belmerix.pmd.data.type.UnitType
import com.belmerix.pmd.widget.CareAreaFilterView
import java.util.Locale

class CareAreaPatientListAdapter(
    private val itemClickListener: (CareAreaPatientData) -> Unit,
    private val pageEndListener: () -> Unit,
    private val unit: Int,
    private val alwaysShowLatestMeasure: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The differ computes list changes off the main thread, and every lookup reads currentList, so
     * positions always match the list the differ last dispatched.
     */
    private val listDiffer = AsyncListDiffer(this, DiffCareAreaPatientItemCallback)
    /**
     * Read only in onCreateViewHolder, so changing hiRange or loRange later affects only grid
     * holders created afterwards; recycled tiles keep the limits they were built with.
     */
    var hiRange = 999
    var loRange = -1
    /**
     * Read on every getItemViewType call; HIGH or LOW switches all non-header rows to the range
     * layout.
     */
    var careAreaFilter = CareAreaFilterView.CareAreaFilter.ALL
    /**
     * While false, header items fall through to the other view types and are bound as patient
     * rows.
     */
    var isNeedHeader = false

    // Header rows use the header layout only while headers are enabled
    override fun getItemViewType(position: Int): Int {
        return if (listDiffer.currentList[position].isHeader && isNeedHeader) {
            VIEW_HEADER
        } else if (careAreaFilter == CareAreaFilterView.CareAreaFilter.HIGH || careAreaFilter == CareAreaFilterView.CareAreaFilter.LOW) {
            // The filter is checked after the header test, so under HIGH or LOW a header still
            // gets its own layout when headers are enabled; otherwise the default type 0 from
            // super selects the grid tile.
            PATIENT_RANGE
        } else
            super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = listDiffer.currentList[position]
        // The type is recomputed from the same state used in onCreateViewHolder, so each cast
        // below matches the holder class built for that type.
        val viewType = getItemViewType(position)
        when (viewType) {
            VIEW_HEADER -> {
                val itemView = (holder as HeaderViewHolder).itemView
                itemView.findViewById<AppCompatTextView>(R.id.textCareAreaPatientListRange).text =
                    String.format(
                        Locale.getDefault(),
                        "%s",
                        data.glucoseRange
                    )
                itemView.findViewById<AppCompatTextView>(R.id.textCareAreaPatientListRangeIndex).text =
                    String.format(
                        Locale.getDefault(),
                        "%d",
                        data.patientCounts
                    )
            }

            PATIENT_RANGE -> (holder as PatientRangeHolder).bind(
                data,
                itemClickListener,
                careAreaFilter
            )

            else -> (holder as CareAreaViewHolder).bind(data, itemClickListener)
        }
        // Fires each time the last row is bound, including rebinding after scrolling back, so the
        // listener can be called more than once for the same page.
        if (position == listDiffer.currentList.size - 1) {
            pageEndListener()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_HEADER -> {
                val itemView =
                    layoutInflater.inflate(R.layout.item_care_area_filter, parent, false)
                HeaderViewHolder(itemView)
            }

            PATIENT_RANGE -> {
                val itemView =
                    layoutInflater.inflate(R.layout.item_care_area_patient_list_grid_filter, parent, false)
                PatientRangeHolder(itemView)
            }

            else -> {
                val itemView = layoutInflater.inflate(R.layout.item_care_area_patient_list_grid, parent, false)
                // The parent is kept so the holder can reach a Context for drawables, colors and
                // strings.
                CareAreaViewHolder(
                    itemView,
                    parent,
                    hiRange,
                    loRange,
                    unit,
                    alwaysShowLatestMeasure
                )
            }
        }
    }

    override fun getItemCount() = listDiffer.currentList.size

    fun submitList(list: List<CareAreaPatientData>) {
        listDiffer.submitList(list)
    }

    /**
     * Builds a new list instead of mutating currentList, which the differ exposes as read-only;
     * for example 20 shown items plus a page of 10 submits a 30-item list for diffing.
     */
    fun addToList(list: List<CareAreaPatientData>) {
        val newList = mutableListOf<CareAreaPatientData>().apply {
            addAll(listDiffer.currentList)
            addAll(list)
        }
        listDiffer.submitList(newList)
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Grid tile for one patient: border by gender, optional bed number, name, and either the
     * latest reading block or a no-data label.
     */
    class CareAreaViewHolder(
        rootView: View,
        val parent: ViewGroup,
        private val hiRange: Int,
        private val loRange: Int,
        private val unit: Int,
        private val alwaysShowLatestMeasure: Boolean
    ) : RecyclerView.ViewHolder(rootView) {
        fun bind(
            item: CareAreaPatientData,
            listener: (CareAreaPatientData) -> Unit
        ) = with(itemView) {
            // Any gender value other than MALE, including unknown values, gets the female border.
            if (GenderType.MALE.value == item.gender) {
                findViewById<AppCompatImageView>(R.id.imgItemCareAreaPatientGridBorder).setImageResource(R.drawable.bg_patient_item_grid_bolder_male)
            } else {
                findViewById<AppCompatImageView>(R.id.imgItemCareAreaPatientGridBorder).setImageResource(R.drawable.bg_patient_item_grid_bolder_female)
            }
            if (item.bedNo.isEmpty()) {
                findViewById<AppCompatTextView>(R.id.textItemCareAreaPatientGridBedNo).inVisible()
            } else {
                findViewById<AppCompatTextView>(R.id.textItemCareAreaPatientGridBedNo).visible()
                findViewById<AppCompatTextView>(R.id.textItemCareAreaPatientGridBedNo).text = item.bedNo
            }
            findViewById<AppCompatTextView>(R.id.textItemPatientEventGridFinishedName).text = item.name

            item.testInfo?.let {
                // Unless alwaysShowLatestMeasure is set, a test 90 or more whole days old is
                // treated like no test and shows the no-data label.
                if (checkMeasureIn90Days(it.utcTime) || alwaysShowLatestMeasure) {
                    findViewById<AppCompatTextView>(R.id.textItemCareAreaPatientGridTime).text =
                        DateFormatUtils.getCustomDateFormat(it.displayTime, "yyyyMMddHHmmss", "HH:mm")
                    findViewById<AppCompatTextView>(R.id.textItemCareAreaPatientGridPeriod).text =
                        showPeriodText(it.mark)
                    findViewById<AppCompatTextView>(R.id.textItemCareAreaPatientGridDate).text =
                        DateFormatUtils.getCustomDateFormat(it.displayTime, "yyyyMMddHHmmss", "yyyy/MM/dd")
                    showReadingDisplayRange(it)
                    showTestArea(true)
                    findViewById<AppCompatTextView>(R.id.textCareAreaPatientGridNoData).inVisible()
                } else {
                    showTestArea(false)
                    findViewById<AppCompatTextView>(R.id.textCareAreaPatientGridNoData).visible()
                }
            } ?: run {
                // A patient with no testInfo hides the reading and date blocks just like an old
                // test.
                showTestArea(false)
                findViewById<AppCompatTextView>(R.id.textCareAreaPatientGridNoData).visible()
            }

            // Set again on every bind so a recycled tile reports the item it now shows, not an
            // earlier one.
            this.setOnClickListener { listener(item) }
        }

        private fun showTestArea(show: Boolean) = with(itemView) {
            if (show) {
                findViewById<ConstraintLayout>(R.id.constraintItemCareAreaPatientGridReading).visible()
                findViewById<ConstraintLayout>(R.id.constraintItemCareAreaPatientGridDate).visible()
            } else {
                findViewById<ConstraintLayout>(R.id.constraintItemCareAreaPatientGridReading).inVisible()
                findViewById<ConstraintLayout>(R.id.constraintItemCareAreaPatientGridDate).inVisible()
            }
        }

        private fun showCareAreaGlucoseValue(text: String, backgroundId: Int, textColor: Int) = with(itemView){
            findViewById<AppCompatTextView>(R.id.textItemCareAreaPatientGridReading).background =
                AppUtils.getDrawable(this@CareAreaViewHolder.parent.context, backgroundId)
            findViewById<AppCompatTextView>(R.id.textItemCareAreaPatientGridReading).text = text
            findViewById<AppCompatTextView>(R.id.textItemCareAreaPatientGridReading)
                .setTextColor(AppUtils.getColor(this@CareAreaViewHolder.parent.context, textColor))
        }

        /**
         * The care-area limits and the result are converted together, so in mmol mode all three
         * comparisons use the same scale; in other units the raw values are compared.
         */
        private fun showReadingDisplayRange(test: CareAreaPatientTest) {
            var low = loRange.toFloat()
            var high = hiRange.toFloat()
            var value = test.result.toFloat()

            val stringValue = if (unit == UnitType.mmol.value) {
                low = AppUtils.getMmolFloat(loRange) / 10F
                high = AppUtils.getMmolFloat(hiRange) / 10F
                value = AppUtils.getMmolFloat(test.result) / 10F
                // String.format without a Locale uses the default locale, so the decimal separator
                // can differ by device.
                String.format("%.1f", value)
            } else {
                // The result is truncated to a whole number, so a mg/dL-style value prints with no
                // decimals.
                value.toInt().toString()
            }

            // The order of checks matters: device HI/LO flags win, then the care-area limits, then
            // the per-test displayHi/displayLo flags. For example, with loRange 70 a result of 60
            // gets the low care-area background with white text before displayLo is checked; with
            // hiRange 180 and a result of 150, displayHi 1 gives the personal high style.
            with(itemView) {
                if (test.hi == 1) {
                    showCareAreaGlucoseValue(
                        text = "HI",
                        backgroundId = R.drawable.bg_care_area_glucose_high,
                        textColor = R.color.enterprise_white
                    )
                } else if (test.lo == 1) {
                    showCareAreaGlucoseValue(
                        text = "LO",
                        backgroundId = R.drawable.bg_care_area_glucose_low,
                        textColor = R.color.enterprise_white
                    )
                } else if (value > high) {
                    showCareAreaGlucoseValue(
                        text = stringValue,
                        backgroundId = R.drawable.bg_care_area_glucose_high,
                        textColor = R.color.enterprise_white
                    )
                } else if (value < low) {
                    showCareAreaGlucoseValue(
                        text = stringValue,
                        backgroundId = R.drawable.bg_care_area_glucose_low,
                        textColor = R.color.enterprise_white
                    )
                } else if (test.displayHi == 1) {
                    showCareAreaGlucoseValue(
                        text = stringValue,
                        backgroundId = R.drawable.bg_personal_glucose_high,
                        textColor = R.color.pmd_hyper
                    )
                } else if (test.displayLo == 1) {
                    showCareAreaGlucoseValue(
                        text = stringValue,
                        backgroundId = R.drawable.bg_personal_glucose_low,
                        textColor = R.color.pmd_hypo
                    )
                } else {
                    showCareAreaGlucoseValue(
                        text = stringValue,
                        backgroundId = R.drawable.bg_personal_glucose_normal,
                        textColor = R.color.enterprise_black
                    )
                }
            }
        }

        /**
         * Marks other than before-meal and after-meal leave the period text empty.
         */
        private fun showPeriodText(mark: Int): String {
            return when (mark) {
                PeriodMarkType.BEFORE_MEAL.value -> parent.context.resources.getString(R.string.before_meal)
                PeriodMarkType.AFTER_MEAL.value -> parent.context.resources.getString(R.string.after_meal)
                else -> {
                    ""
                }
            }
        }

        /**
         * Whole days come from integer division by 86,400,000 ms, so 89.9 days gives 89 and still
         * counts as recent; a time in the future gives a negative difference and also passes.
         */
        private fun checkMeasureIn90Days(utcTime: String): Boolean {
            val time = DateFormatUtils.getTimeInMillis(utcTime, "yyyyMMddHHmmss")
            val diff = DateFormatUtils.getCurrentTimeInMillis() - time
            val diffDay = diff / (1000 * 60 * 60 * 24)
            return diffDay < 90
        }
    }

    companion object {
        /**
         * Kept apart from 0, the default type returned by super.getItemViewType, which selects the
         * grid tile.
         */
        val VIEW_HEADER = 1
        val PATIENT_RANGE = 2
    }
}
