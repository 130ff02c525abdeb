/*
 * Configures a two-column picker built on DoublePicker with the given column values. The init
 * block runs after the superclass constructor, so its settings override the picker's defaults.
 * setTitleViewAfterShow then hides the cancel button and restyles the submit button as a
 * right-aligned, vertically centered control with its own background.
 */
package com.belmerix.pmd.widget

import android.app.Activity
import android.util.TypedValue
import android.widget.RelativeLayout
import cn.qqtheme.framework.picker.DoublePicker
import com.belmerix.bionimeutils.AppUtils
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.pmd.R

open class GlucosePicker(
        activity: Activity,
        private val firstData: List<String>,
        private val secondData: List<String>,
        private val unit: String
) : DoublePicker(activity, firstData, secondData) {

    init {
        init()
    }

    private fun init() {
        setFirstLabel("", "-")
        setSecondLabel("", unit)
        setTextSize(25)
        setDividerVisible(false)
        setUseWeight(true)
        setHeight(450)
        // getDimension returns pixels as a float, and toInt() truncates, so 40.7 px becomes 40.
        setTopHeight(activity.resources.getDimension(R.dimen.qb_px_40).toInt())
        setContentPadding(activity.resources.getDimension(R.dimen.qb_px_25).toInt(), activity.resources.getDimension(R.dimen.qb_px_20).toInt())
        setTopLineColor(AppUtils.getColor(activity, R.color.enterprise_black))
        setSubmitText(activity.getString(R.string.done))
    }

    private fun createSubmitParam(): RelativeLayout.LayoutParams {
        val submitParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        submitParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        submitParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        // The margins here, like the padding and height set below and the height in init(), are
        // raw pixels and are not density-scaled, unlike the dimension-based values.
        submitParams.setMargins(15, 15, 15, 15)
        return submitParams
    }

    fun setTitleViewAfterShow() {
        cancelButton.gone()

        val submitButton = submitButton
        submitButton.setTextColor(AppUtils.getColor(activity, R.color.enterprise_white))
        submitButton.setBackgroundResource(R.drawable.bg_glucose_picker_button)
        submitButton.layoutParams = createSubmitParam()
        val size = submitButton.resources.getDimension(R.dimen.text_size_14)
        // COMPLEX_UNIT_PX is needed because getDimension already returned pixels; the default sp
        // unit would scale them a second time.
        submitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        submitButton.setPadding(20, 0, 20, 0)
        submitButton.height = 30
    }
}
