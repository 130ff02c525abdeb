/*
 * Shows one glucose reading as two centered lines: the value in a color the caller picks, and
 * below it the time in smaller grey text.
 */
package com.belmerix.pmd.widget

import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

class ReadingsTableGlucoseSubView(context: Context) : AppCompatTextView(context) {

    init {
        // The generated id lets ConstraintLayout constraints refer to this view. The params pin it
        // full width to the parent's top and both sides.
        id = View.generateViewId()
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        }
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
    }

    public fun setGlucoseInfo(value: String, color: Int, time: String) {
        // The color Int is written into the font tag as its decimal text, and Html.fromHtml turns
        // the markup into styled text.
        text =
            Html.fromHtml("<font color=\"$color\">$value</font><br><font color=\"#404040\"><small>$time</small></font>")
    }


}
