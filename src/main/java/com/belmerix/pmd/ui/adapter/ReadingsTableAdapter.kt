/*
 * Shows a RecyclerView table that mixes two kinds of rows, glucose rows and empty rows, and diffs
 * each new list with an AsyncListDiffer. Setting readingsTableDataList hands the list to the
 * differ, and the item count, view types and binding all read differ.currentList. getItemViewType
 * returns a layout id for each row's class, and onCreateViewHolder turns that id back into the
 * matching holder. Glucose rows get a custom view built from periodList and glucoseUnit, so
 * periodList should be set before the first holders are created.
 */
package com.belmerix.pmd.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.bionimedatabase.data.model.PeriodEntity
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.ReadingsTableData
import com.belmerix.pmd.data.modles.ReadingsTableEmpty
import com.belmerix.pmd.data.modles.ReadingsTableGlucose
import com.belmerix.pmd.ui.adapter.readings_table_view_holder.ReadingsTableEmptyViewHolder
import com.belmerix.pmd.ui.adapter.readings_table_view_holder.ReadingsTableGlucoseViewHolder
import com.belmerix.pmd.widget.ReadingsTableGlucoseView

class ReadingsTableAdapter(
    private val glucoseUnit: Int,
) : RecyclerView.Adapter<ReadingsTableAdapter.ReadingsTableViewHolder>() {

    abstract class ReadingsTableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    object DiffCallbackReadingsTable : DiffUtil.ItemCallback<ReadingsTableData>() {
        override fun areItemsTheSame(oldItem: ReadingsTableData, newItem: ReadingsTableData): Boolean {
            return when {
                // Rows of the same class match only when they are fully equal, so a changed row is
                // handled as a removal plus an insertion rather than as an in-place change.
                oldItem is ReadingsTableGlucose && newItem is ReadingsTableGlucose -> oldItem == newItem
                oldItem is ReadingsTableEmpty && newItem is ReadingsTableEmpty -> oldItem == newItem
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: ReadingsTableData, newItem: ReadingsTableData): Boolean {
            return when {
                // Glucose rows compare only periodResultMap and empty rows compare only date, so
                // changes to any other fields are not redrawn.
                oldItem is ReadingsTableGlucose && newItem is ReadingsTableGlucose -> oldItem.periodResultMap == newItem.periodResultMap
                oldItem is ReadingsTableEmpty && newItem is ReadingsTableEmpty -> oldItem.date == newItem.date
                else -> false
            }
        }
    }

    private val differ = AsyncListDiffer(this, DiffCallbackReadingsTable)

    var readingsTableDataList: List<ReadingsTableData> = emptyList()
        set(value) {
            field = value
            // submitList works in the background, so currentList can lag behind this field until
            // the diff is applied.
            differ.submitList(value)
        }

    var periodList: List<PeriodEntity> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadingsTableViewHolder {
        return when (viewType) {
            // The view type is a layout resource id, and the glucose view gets periodList only
            // when the holder is created, so later changes to periodList do not reach existing
            // holders.
            R.layout.item_readings_table_glucose -> ReadingsTableGlucoseViewHolder(
                ReadingsTableGlucoseView(parent.context, periodList), glucoseUnit
            )
            R.layout.item_readings_table_empty -> ReadingsTableEmptyViewHolder(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )
            else -> throw IllegalStateException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: ReadingsTableViewHolder, position: Int) {
        // These casts are safe only because getItemViewType picks the holder from the same class
        // check on the same currentList entry.
        when (holder) {
            is ReadingsTableGlucoseViewHolder -> holder.bind(differ.currentList[position] as ReadingsTableGlucose)
            is ReadingsTableEmptyViewHolder -> holder.bind(differ.currentList[position] as ReadingsTableEmpty)
        }
    }

    override fun getItemCount() = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]
        return when {
            item is ReadingsTableGlucose -> R.layout.item_readings_table_glucose
            item is ReadingsTableEmpty -> R.layout.item_readings_table_empty
            else -> throw IllegalStateException("Unknown view type : $position")
        }
    }

}
