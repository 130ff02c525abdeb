/*
 * Defines two holder kinds under one sealed base, so the adapter can branch on holder type with is
 * checks. One holder writes a single summary string into one text view. The other writes the AC,
 * PC and bedtime range strings into three text views.
 */
package com.belmerix.pmd.ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.pmd.R

sealed class TitlePatientInfoBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class TitlePatientInfoViewHolder(itemView: View) : TitlePatientInfoBaseViewHolder(itemView) {
        fun bind(patientInfoString: String) {
            // Each bind call looks the view up with findViewById again rather than keeping a
            // reference from construction.
            itemView.findViewById<AppCompatTextView>(R.id.textTitlePatientInfo)
                .text = patientInfoString
        }
    }

    class TitlePatientTargetViewHolder(itemView: View) : TitlePatientInfoBaseViewHolder(itemView) {
        fun bind(
            acRange: String,
            pcRange: String,
            bedTimeRange: String
        ) {
            itemView.findViewById<AppCompatTextView>(R.id.textTitlePatientTargetRangeAc)
                .text = acRange
            itemView.findViewById<AppCompatTextView>(R.id.textTitlePatientTargetRangePc)
                .text = pcRange
            itemView.findViewById<AppCompatTextView>(R.id.textTitlePatientTargetRangeBedTime)
                .text = bedTimeRange
        }
    }
}
