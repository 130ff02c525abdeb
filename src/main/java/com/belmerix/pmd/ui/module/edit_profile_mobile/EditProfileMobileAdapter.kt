/*
 * Supplies spinner rows that pair a flag image with a calling-code label, taken from two parallel
 * lists indexed by position. The row count comes from countryNumber, so images needs at least as
 * many entries. Every call inflates a fresh row without recycling convertView, and BaseAdapter
 * also uses getView for the dropdown.
 */
package com.belmerix.pmd.ui.module.edit_profile_mobile

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.belmerix.bionimeutils.AppUtils
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.R

class EditProfileMobileAdapter(internal var context: Context, var images: List<Int?>, var countryNumber: List<String>) : BaseAdapter() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int = countryNumber.size

    /**
     * Returns the hash of the label rather than the label itself, and getItemId reports 0 for
     * every row.
     */
    override fun getItem(position: Int): Int = countryNumber[position].hashCode()

    override fun getItemId(position: Int): Long = 0

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View =
            inflater.inflate(R.layout.custom_spinner_item, parent, false).apply {
                // A null image leaves the layout's default in the image view.
                images[position]?.let { image ->
                    if (BuildConfig.IS_CHINA && image == R.drawable.world_flag_roc) {
                        findViewById<AppCompatImageView>(R.id.imgCustomSpinnerPatientCountry)
                                .setBackgroundResource(AppUtils.getColor(this@EditProfileMobileAdapter.context, R.color.transparency_100))
                    } else {
                        findViewById<AppCompatImageView>(R.id.imgCustomSpinnerPatientCountry)
                                .setImageResource(image)
                    }
                }
                findViewById<AppCompatTextView>(R.id.textCustomSpinnerPatientCountryNumber).text = countryNumber[position]
            }
}
