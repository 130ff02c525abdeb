/*
 * Builds a non-cancelable dialog that lists the countries of countryList as radio buttons, with
 * the one at defaultIndex preselected. create() inflates the layout and fills the radio group.
 * setOnButtonClick reads both the view and the group, so it must be called after create(). On
 * click, the checked button's label is mapped back to a Country by display name and passed to the
 * callback.
 */
package com.belmerix.pmd.widget

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.belmerix.bionimeutils.AppUtils
import com.belmerix.bionimeutilsandroid.CountriesFetcher
import com.belmerix.bionimeutilsandroid.vo.Country
import com.belmerix.pmd.R

class RegionDialog(context: Context, private val countryList: CountriesFetcher.CountryList, private val defaultIndex: Int) :
    AlertDialog.Builder(context) {

    private var titleText = context.getString(R.string.medical_login_change_region)
    lateinit var view: View
    lateinit var radioGroup: RadioGroup

    override fun create(): AlertDialog {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_region_select, null)
        view.findViewById<TextView>(R.id.textDialogRegionSelectTitle).text = titleText
        radioGroup = view.findViewById(R.id.radioGroupDialogRegionSelect)
        // Clearing first removes any children the group already holds before the country buttons
        // are added.
        radioGroup.removeAllViews()
        var checkId = 0
        // The loop runs from 0 to size minus 1, so an empty list adds no buttons. checkId stays 0
        // when defaultIndex matches no position.
        for (i in 0..countryList.size.minus(1)) {
            val country = countryList[i]
            val radioBtn = AppCompatRadioButton(context)
            radioBtn.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                text = country.displayName
                setPadding(10, 0, 0, 0)
                setTextColor(AppUtils.getColor(context, R.color.pmd_black_light))
                buttonTintList = ContextCompat.getColorStateList(context, R.color.pmd_blue_dark)
                // Fresh ids keep the buttons distinct, so the group can track which one is
                // checked.
                id = View.generateViewId()
            }.also {
                if (i == defaultIndex) {
                    checkId = it.id
                }
            }
            radioGroup.addView(
                radioBtn,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    .apply {
                        setMargins(0, 10, 0, 10)
                    }
            )
        }
        radioGroup.check(checkId)
        setView(view)
        return super.create().apply {
            setCancelable(false)
        }
    }

    fun setOnButtonClick(text: String, positive: ((Country?) -> Unit)? = null) {
        view.findViewById<Button>(R.id.btnDialogRegionSelect).apply {
            setOnClickListener {
                val checkId = radioGroup.checkedRadioButtonId
                val checkedBtn = radioGroup.findViewById<AppCompatRadioButton>(checkId)
                // The callback receives null when nothing is checked or no country has that label.
                positive?.invoke(checkedBtn?.let { getCountryByName(it.text.toString()) })
            }
        }.also {
            it.text = text
        }
    }

    private fun getCountryByName(countryName: String): Country? {
        // This matches on displayName, the same text shown on the radio button. If display names
        // repeat, the first country in the list wins.
        return countryList.firstOrNull { it.displayName == countryName }
    }
}
