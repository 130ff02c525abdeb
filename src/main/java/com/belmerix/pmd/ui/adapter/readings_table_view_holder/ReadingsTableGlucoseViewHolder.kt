/*
 * Fills one day row of the readings table: the day-of-month and weekday labels, then one
 * LinearLayout per period key in periodResultMap. Each layout is cleared and refilled with a sub
 * view per reading, showing its value, colour and HH:mm time. Before filling, all periods are
 * scanned: if none holds more than one reading, every layout is pinned to the parent bottom;
 * otherwise that constraint is unset. Colours and the Hi/Lo strings are read once at construction,
 * and glucoseUnit picks mg/dL text or the AppUtils mmol string.
 */
package com.belmerix.pmd.ui.adapter.readings_table_view_holder

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belmerix.bionimedatabase.data.model.ReadingsRawData
import com.belmerix.bionimeutils.AppUtils
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.ReadingsTableGlucose
import com.belmerix.pmd.data.type.UnitType
import com.belmerix.pmd.ui.adapter.ReadingsTableAdapter
import com.belmerix.pmd.widget.ReadingsTableGlucoseSubView
import com.belmerix.pmd.widget.ReadingsTableGlucoseView
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ReadingsTableGlucoseViewHolder(
    private val readingsTableGlucoseView: ReadingsTableGlucoseView,
    private val glucoseUnit: Int
) : ReadingsTableAdapter.ReadingsTableViewHolder(readingsTableGlucoseView) {

    /**
     * Only getWeekDay uses this, to read DAY_OF_WEEK.
     */
    private val calendar = Calendar.getInstance()
    private val colorHyper = AppUtils.getColor(itemView.context, R.color.pmd_item_readings_table_glucose_hyper)
    private val colorHypo = AppUtils.getColor(itemView.context, R.color.pmd_item_readings_table_glucose_hypo)
    private val colorNormal = AppUtils.getColor(itemView.context, R.color.pmd_item_readings_table_glucose_normal)
    private val strHi = itemView.context.resources.getString(R.string.hi)
    private val strLo = itemView.context.resources.getString(R.string.lo)

    fun bind(readingsTableGlucoseData: ReadingsTableGlucose) {
        val date = readingsTableGlucoseData.date

        readingsTableGlucoseView.apply {
            findViewById<AppCompatTextView>(R.id.textItemReadingsTableDate).apply {
                // %te is the day of month without a leading zero, so the fifth shows as 5.
                text = String.format(Locale.getDefault(), "%te", date)
            }

            findViewById<AppCompatTextView>(R.id.textItemReadingsTableWeekDay).apply {
                text = getWeekDay(date)
            }

            // For example, period sizes 1, 1 and 0 keep this true; a single period with 2 readings
            // turns it false for every period in the row.
            var enableBottomConstraint = true
            // enable the bottom behavior if each table row has only one result
            readingsTableGlucoseData.periodResultMap.entries.forEach { entry ->
                if (entry.value.size > 1) {
                    enableBottomConstraint = false
                }
            }

            readingsTableGlucoseData.periodResultMap.entries.forEach { entry ->
                val key = entry.key
                val value = entry.value

                // Period keys for which no layout is returned are skipped.
                getLinearLayoutByPeriodId(key)?.also { linearLayoutMealMark ->
                    // add or remove the bottom behavior
                    if (enableBottomConstraint) {
                        addBottomConstraint(linearLayoutMealMark)
                    } else {
                        removeBottomConstraint(linearLayoutMealMark)
                    }
                    dynamicView(value, linearLayoutMealMark)
                }
            }
        }
    }

    /**
     * The cast requires the layout's params to be ConstraintLayout params; otherwise it throws
     * ClassCastException.
     */
    private fun removeBottomConstraint(linearPairedMealMark: LinearLayout) {
        (linearPairedMealMark.layoutParams as ConstraintLayout.LayoutParams).also { layoutParams ->
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET

            // The changed params are assigned back so that the new constraint is applied to the
            // view.
            linearPairedMealMark.layoutParams = layoutParams
        }
    }

    private fun addBottomConstraint(linearPairedMealMark: LinearLayout) {
        (linearPairedMealMark.layoutParams as ConstraintLayout.LayoutParams).also { layoutParams ->
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

            linearPairedMealMark.layoutParams = layoutParams
        }
    }

    private fun getWeekDay(date: Date): String {
        // For Chinese locales the formatter's short weekday name is used; other locales use the
        // app's own weekday strings.
        return if (Locale.getDefault().language == "zh") {
            String.format("%ta", date)
        } else {
            calendar.time = date
            when (calendar[Calendar.DAY_OF_WEEK]) {
                Calendar.SUNDAY -> itemView.context.getString(R.string.sun)
                Calendar.MONDAY -> itemView.context.getString(R.string.mon)
                Calendar.TUESDAY -> itemView.context.getString(R.string.tue)
                Calendar.WEDNESDAY -> itemView.context.getString(R.string.wed)
                Calendar.THURSDAY -> itemView.context.getString(R.string.thu)
                Calendar.FRIDAY -> itemView.context.getString(R.string.fri)
                Calendar.SATURDAY -> itemView.context.getString(R.string.sat)
                else -> String.format("%ta", date)
            }
        }
    }

    private fun dynamicView(
        readingsRawDataArrayList: ArrayList<ReadingsRawData>,
        linearMealMark: LinearLayout
    ) {
        // Holders are recycled, so the sub views from the previous bind are removed first.
        linearMealMark.removeAllViews()

        readingsRawDataArrayList.forEach { readingsRawData ->
            val readingsTableGlucoseSubView = ReadingsTableGlucoseSubView(itemView.context)

            // The colour checks the display flags as well as the raw flags, and hi takes priority
            // over lo. So displayHi = 1 with hi = 0 gives the hyper colour next to a numeric
            // value.
            val color = when {
                readingsRawData.displayHi == 1 || readingsRawData.hi == 1 -> colorHyper
                readingsRawData.displayLo == 1 || readingsRawData.lo == 1 -> colorHypo
                else -> colorNormal
            }
            // Only the raw hi/lo flags replace the number with Hi or Lo text; a null glucoseValue
            // is shown as converted 0.
            val value = when {
                readingsRawData.hi == 1 -> strHi
                readingsRawData.lo == 1 -> strLo
                else -> converseUnit(readingsRawData.glucoseValue ?: 0)
            }
            // Reformats measureTime to its time part, so a value ending in 08:05:30 shows as
            // 08:05.
            val time = DateFormatUtils.getCustomDateFormat(
                readingsRawData.measureTime,
                "yyyy-MM-dd HH:mm:ss",
                "HH:mm"
            )

            readingsTableGlucoseSubView.setGlucoseInfo(value, color, time)

            linearMealMark.addView(readingsTableGlucoseSubView)
        }
    }

    /**
     * mg/dL values are shown as the plain integer; any other unit is passed to
     * AppUtils.getMmolString.
     */
    private fun converseUnit(value: Int): String {
        return if (glucoseUnit == UnitType.mgdl.value) {
            value.toString()
        } else {
            AppUtils.getMmolString(value)
        }
    }
}
