/*
 * Inflates a patient care info item into itself and lets the caller attach one click listener to
 * both the item body and its cancel icon.
 */
package com.belmerix.pmd.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belmerix.pmd.R

class CareInfoView constructor(context: Context) : ConstraintLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_patient_care_info, this)
    }

    /**
     * The same listener serves both views, so it has to check the clicked view's id to tell a
     * select from a cancel.
     */
    fun setItemClickListener(onClickListener: View.OnClickListener) {
        findViewById<ConstraintLayout>(R.id.constraintCreatePatientSelectCareInfo).setOnClickListener(
            onClickListener
        )
        findViewById<AppCompatImageView>(R.id.imgCareInfoCancel).setOnClickListener(onClickListener)
    }

}
