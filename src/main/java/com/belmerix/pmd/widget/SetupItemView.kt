/*
 * Custom setup row, inflated from XML only, that shows a title, a description and an optional
 * number read from the setupTitle, setupDesc and setupQcNumber attributes. setQcNumber decides
 * whether the number or the description is visible.
 */
package com.belmerix.pmd.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belmerix.pmd.R

class SetupItemView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.custom_setup_item, this)
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.SetupItemView)
        findViewById<AppCompatTextView>(R.id.textMeterSetupItemTitle).text = styledAttrs.getString(R.styleable.SetupItemView_setupTitle)
        findViewById<AppCompatTextView>(R.id.textMeterSetupItemDesc).text = styledAttrs.getString(R.styleable.SetupItemView_setupDesc)
        setQcNumber(styledAttrs.getInteger(R.styleable.SetupItemView_setupQcNumber, 0))
        // Typed arrays must be recycled once read; the values are already set on the views.
        styledAttrs.recycle()
    }

    fun setDesc(desc: String) {
        findViewById<AppCompatTextView>(R.id.textMeterSetupItemDesc).text = desc
    }

    fun setQcNumber(qcNumber: Int) {
        // A nonzero number takes the description's place: 3 hides the description and shows "3". A
        // later call with 0 hides the number but leaves the description hidden.
        if (qcNumber == 0) findViewById<AppCompatTextView>(R.id.textMeterSetupItemQcNumber).visibility = View.GONE
        else {
            findViewById<AppCompatTextView>(R.id.textMeterSetupItemDesc).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.textMeterSetupItemQcNumber).apply {
                visibility = View.VISIBLE
                text = qcNumber.toString()
            }
        }
    }
}
