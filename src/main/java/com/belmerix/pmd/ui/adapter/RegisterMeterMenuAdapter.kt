/*
 * Shows meter details, one row for each model in the list passed in at construction, with every
 * row inflated from the same layout. Each bind fills in the title and message and then sets the
 * container's visibility from isExpired, the row position and whether the title matches.
 */
package com.belmerix.pmd.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.pmd.R
import com.belmerix.pmd.ui.module.about_patient.MeterInfoActivity

class RegisterMeterMenuAdapter(private val meterModelList: List<MeterInfoActivity.MeterModel>, private val isExpired: Boolean) : RecyclerView.Adapter<RegisterMeterMenuAdapter.MeterModelViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeterModelViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.lisitem_register_meter_menu, parent, false)
        return MeterModelViewHolder(view)
    }

    override fun getItemCount(): Int {
        return meterModelList.size
    }

    override fun onBindViewHolder(holder: MeterModelViewHolder, position: Int) {
        // The context is needed to resolve the localized registration-date string that the title
        // is compared against.
        val context = holder.itemView.context
        val meterModel = meterModelList[position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.textRegisterMeterMenuTitle).text = meterModel.textTitle
        holder.itemView.findViewById<AppCompatTextView>(R.id.textRegisterMeterMenuMessage).text = meterModel.textMessage
        // The first row's container is shown only when isExpired is false. The row whose title
        // equals the localized registration-date string is shown either way. Every other row
        // has its container hidden.
        if ((!isExpired && position == 0) || meterModel.textTitle == context.getString(R.string.registration_date)) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.constraintRegisterMeterMenu).visibility = View.VISIBLE
        } else {
            // Holders are recycled, so the row must be hidden explicitly, or a reused row that was
            // shown earlier would stay visible.
            holder.itemView.findViewById<ConstraintLayout>(R.id.constraintRegisterMeterMenu).visibility = View.GONE
        }
    }

    inner class MeterModelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
