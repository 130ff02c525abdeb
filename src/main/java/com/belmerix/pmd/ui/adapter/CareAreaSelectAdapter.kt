/*
 * Shows a fixed list of titled rows, each tagged with a CareAreaSelect kind, and reports taps to
 * CareAreaSelectListener with the row's position and kind. The caller later writes the chosen
 * value back through updateItem, which changes the shared data object in place and rebinds just
 * that row.
 */
package com.belmerix.pmd.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.pmd.R

class CareAreaSelectAdapter(
    private val list: List<CareAreaSelectData>,
    private val listener: CareAreaSelectListener
) : RecyclerView.Adapter<CareAreaSelectAdapter.CareAreaSelectViewHolder>() {

    inner class CareAreaSelectViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CareAreaSelectViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_care_area_select, parent, false)
        return CareAreaSelectViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CareAreaSelectViewHolder, position: Int) {
        val itemView = holder.itemView
        val item = list[position]
        itemView.findViewById<AppCompatTextView>(R.id.textCareAreaSelectTimeTitle).text = item.title
        itemView.findViewById<AppCompatTextView>(R.id.textCareAreaSelectTimeTxt).text = item.message
        itemView.setOnClickListener {
            // The position is captured at bind time and is the same index that updateItem expects.
            listener.onCareAreaSelectClick(position, item.careAreaSelect)
        }
    }

    fun updateItem(position: Int, message: String) {
        // There is no bounds check, so a position outside the list throws
        // IndexOutOfBoundsException.
        list[position].message = message
        notifyItemChanged(position)
    }

    data class CareAreaSelectData(
        val careAreaSelect: CareAreaSelect,
        val title: String,
        var message: String
    )

    enum class CareAreaSelect {
        TIME,
        TIME_PERIOD,
    }

    interface CareAreaSelectListener {
        fun onCareAreaSelectClick(position: Int, careAreaSelect: CareAreaSelect)
    }
}
