/*
 * Builds a row with one column per period. The first 8% of the width is left free and the
 * remaining 92% is split evenly among the periods. Each column is a vertical LinearLayout placed
 * between two vertical guidelines. Each column is tagged with its period id, so callers can find
 * it later through getLinearLayoutByPeriodId and add readings to it.
 */
package com.belmerix.pmd.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.belmerix.bionimedatabase.data.model.PeriodEntity
import com.belmerix.pmd.R

class ReadingsTableGlucoseView(
    context: Context,
    periodList: List<PeriodEntity>,
) : ConstraintLayout(context) {
    private lateinit var parentLayout: ConstraintLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.item_readings_table_glucose, this)
        var factor = 0.0f
        // With an empty list, factor stays 0 and the loop adds nothing. For example, 4 periods
        // give a factor of 0.92 / 4 = 0.23.
        if (periodList.isNotEmpty()) {
            factor = (1 - 0.08f) / periodList.size
        }
        parentLayout = findViewById(R.id.constraintItemReadingsTableRoot)
        // The column at index i spans from 0.08 + factor*i to 0.08 + factor*(i+1) of the width.
        // With a factor of 0.23, index 1 runs from 0.31 to 0.54. Neighbouring columns each add
        // their own guideline at the edge they share.
        periodList.forEachIndexed { index, periodEntity ->
            // generate 1st guideline
            val firstGuideline = generateTitleGuideLine(context, 0.08f + factor * index)
            this.parentLayout.addView(firstGuideline)

            // generate 2nd guideline
            val secondGuideline = generateTitleGuideLine(context, 0.08f + factor * (index + 1))
            this.parentLayout.addView(secondGuideline)

            // generate the linear layout between 2 guide lines
            generateResultLinearLayout(context, periodEntity.id).let {
                (it.layoutParams as LayoutParams).apply {
                    height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    // A width of 0 means match constraints, so the column fills exactly the space
                    // between its two guidelines. The top and bottom constraints center it
                    // vertically.
                    width = 0
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = firstGuideline.id
                    endToEnd = secondGuideline.id
                }
                this.parentLayout.addView(it)
            }
        }
    }

    public fun getLinearLayoutByPeriodId(periodId: Int): LinearLayout? {
        // findViewWithTag compares tags with equals, so the boxed Int set as the tag matches the
        // periodId passed in. It returns null when no column carries that period id.
        return parentLayout.findViewWithTag(periodId)
    }

    /**
     * generate a vertical guide line at the given percent
     */
    private fun generateTitleGuideLine(context: Context, guidePercent: Float): Guideline {
        return Guideline(context).apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                this.guidePercent = guidePercent
                orientation = ConstraintLayout.LayoutParams.VERTICAL
            }
        }
    }

    /**
     * generate the linear layout to take the result
     */
    private fun generateResultLinearLayout(context: Context, periodId: Int): LinearLayout {
        return LinearLayout(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(0, LayoutParams.MATCH_PARENT)
            orientation = LinearLayout.VERTICAL
            id = View.generateViewId()
            // This tag is the key that getLinearLayoutByPeriodId searches for.
            tag = periodId
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            orientation = LinearLayout.VERTICAL
        }
    }
}
