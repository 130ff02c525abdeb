/*
 * Shows three filter tabs, All, High and Low, and keeps at most one highlighted. A tap goes
 * through onClick, which clears all three tabs, highlights the tapped one, records whether High or
 * Low was chosen and tells the registered listener. switchCareAreaFilter highlights a tab from
 * code without calling the listener or touching isHighOrLowClick. The highlighted tab is made
 * unclickable, so tapping it again does nothing until another tab is chosen.
 */
package com.belmerix.pmd.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belmerix.pmd.R
import java.util.Locale

class CareAreaFilterView : ConstraintLayout, View.OnClickListener {

    private var listener: OnCareAreaFilterViewClickListener? = null
    /**
     * True after the last tap chose High or Low, and false after All; only taps update it.
     */
    var isHighOrLowClick = false

    enum class CareAreaFilter {
        ALL, HIGH, LOW
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.include_care_filter, this)
        initView()
    }

    private fun initView() {
        findViewById<AppCompatTextView>(R.id.textCareAreaFilterAll).apply {
            setOnClickListener(this@CareAreaFilterView)
        }
        findViewById<AppCompatTextView>(R.id.textCareAreaFilterHigh).apply {
            setOnClickListener(this@CareAreaFilterView)
        }
        findViewById<AppCompatTextView>(R.id.textCareAreaFilterLow).apply {
            setOnClickListener(this@CareAreaFilterView)
        }
        // The initial labels show a zero count, for example the All string followed by (0), until
        // setTextView replaces them.
        findViewById<AppCompatTextView>(R.id.textCareAreaFilterAll).text =
            String.format(Locale.getDefault(), "${context.getString(R.string.all)}(0)")
        findViewById<AppCompatTextView>(R.id.textCareAreaFilterHigh).text =
            String.format(Locale.getDefault(), "${context.getString(R.string.hyperglycemia)}(0)")
        findViewById<AppCompatTextView>(R.id.textCareAreaFilterLow).text =
            String.format(Locale.getDefault(), "${context.getString(R.string.hypoglycemia)}(0)")
    }

    fun switchCareAreaFilter(careAreaFilter: CareAreaFilter) {
        resetButton()
        setCareAreaFilterItem(careAreaFilter, true)
    }

    /**
     * Expects at least three entries, mapped by position: index 0 to All, 1 to High and 2 to Low.
     * An empty list leaves the labels unchanged.
     */
    fun setTextView(list: List<String>) {
        for (i in list.indices) {
            findViewById<AppCompatTextView>(R.id.textCareAreaFilterAll).text = list[0]
            findViewById<AppCompatTextView>(R.id.textCareAreaFilterHigh).text = list[1]
            findViewById<AppCompatTextView>(R.id.textCareAreaFilterLow).text = list[2]
        }
    }


    private fun resetButton() {
        setCareAreaFilterItem(CareAreaFilter.ALL, false)
        setCareAreaFilterItem(CareAreaFilter.HIGH, false)
        setCareAreaFilterItem(CareAreaFilter.LOW, false)
    }

    /**
     * A highlighted tab gets a blue background and white text and stops taking clicks. A cleared
     * tab gets a transparent background and gray text and becomes clickable again.
     */
    private fun setCareAreaFilterItem(careAreaFilter: CareAreaFilter, isLightUp: Boolean) {
        val backgroundColor = if (isLightUp) R.color.enterprise_blue else R.color.transparency_100
        val textColor = if (isLightUp) R.color.enterprise_white else R.color.enterprise_font_gray
        when (careAreaFilter) {
            CareAreaFilter.ALL -> findViewById<AppCompatTextView>(R.id.textCareAreaFilterAll)
            CareAreaFilter.HIGH -> findViewById<AppCompatTextView>(R.id.textCareAreaFilterHigh)
            CareAreaFilter.LOW -> findViewById<AppCompatTextView>(R.id.textCareAreaFilterLow)
        }.apply {
            setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
            setTextColor(ContextCompat.getColor(context, textColor))
            isClickable = !isLightUp
        }

    }


    fun setCareAreaFilterClickListener(listener: OnCareAreaFilterViewClickListener) {
        this.listener = listener
    }

    private fun setClickListener(careAreaFilter: CareAreaFilter) {
        isHighOrLowClick = careAreaFilter == CareAreaFilter.HIGH || careAreaFilter == CareAreaFilter.LOW
        setCareAreaFilterItem(careAreaFilter, true)
        listener?.onCareAreaFilterViewClickListener(careAreaFilter)
    }

    interface OnCareAreaFilterViewClickListener {
        fun onCareAreaFilterViewClickListener(careAreaFilter: CareAreaFilter)
    }

    /**
     * Clearing all tabs first means only the tapped tab ends up highlighted. A view id outside the
     * three leaves every tab cleared.
     */
    override fun onClick(v: View) {
        resetButton()
        when (v.id) {
            R.id.textCareAreaFilterAll -> {
                setClickListener(CareAreaFilter.ALL)
            }
            R.id.textCareAreaFilterHigh -> {
                setClickListener(CareAreaFilter.HIGH)
            }
            R.id.textCareAreaFilterLow -> {
                setClickListener(CareAreaFilter.LOW)
            }
        }
    }

}
