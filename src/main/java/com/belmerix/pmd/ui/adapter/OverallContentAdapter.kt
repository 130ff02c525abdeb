/*
 * Shows an overview screen as a two-row RecyclerView: row 0 is the status summary and row 1 is the
 * readings section. Callers pass both page models to buildMergedList. AsyncListDiffer then diffs
 * the new two-element list against the current one and notifies this adapter. getItemViewType maps
 * each position to a layout id, and onCreateViewHolder inflates that same id. onBindViewHolder
 * reads the item by a fixed index, so the merged list's order is what ties each row to its data.
 */
package com.belmerix.pmd.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.pmd.R
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.modles.overall.OverallReadingsPageData
import com.belmerix.pmd.data.modles.overall.OverallStatusPageData
import com.belmerix.pmd.resource.IResourceService
import com.belmerix.pmd.ui.adapter.overall_view_holder.OverallReadingsViewHolder
import com.belmerix.pmd.ui.adapter.overall_view_holder.OverallStaticsViewHolder

/**
 * Implements IResourceService by delegating every call to resourceService, so the adapter itself
 * can be passed wherever that service is expected.
 */
class OverallContentAdapter(
    val clinicConfig: ClinicConfig,
    private val resourceService: IResourceService,
    val scrollToUpper: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    IResourceService by resourceService {

    /**
     * Holds the current list; getItemCount and onBindViewHolder read differ.currentList, never a
     * separate field.
     */
    private val differ = AsyncListDiffer(this, DiffCallbackOverallContent)

    /**
     * Order matters: the status data must be at index 0 and the readings at index 1, because
     * getItemViewType and onBindViewHolder hard-code those indices.
     */
    fun buildMergedList(overallStatusPageData: OverallStatusPageData, overallReadingsData: OverallReadingsPageData) {
        val mergedList = mutableListOf<Any>()
        mergedList.add(overallStatusPageData)
        mergedList.add(overallReadingsData)

        differ.submitList(mergedList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The view type is the layout resource id itself, so it can be passed straight to
            // inflate.
            R.layout.layout_overall_statics -> {
                val view = inflater.inflate(viewType, parent, false)
                OverallStaticsViewHolder(view, clinicConfig, resourceService)
            }
            R.layout.layout_overall_readings -> {
                val view = inflater.inflate(viewType, parent, false)
                // Passes the adapter as the resource service, relying on the delegation declared
                // above.
                OverallReadingsViewHolder(view, this, scrollToUpper, clinicConfig)
            }
            else -> throw IllegalStateException("Unknown view type : $viewType")
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OverallStaticsViewHolder -> {
                // Reads index 0 or 1 regardless of position; the casts throw if buildMergedList's
                // order is ever changed.
                holder.bind(differ.currentList[0] as OverallStatusPageData)
            }
            is OverallReadingsViewHolder -> {
                holder.bind(differ.currentList[1] as OverallReadingsPageData)
            }
        }
    }

    /**
     * Only positions 0 and 1 exist; any other position throws, so the list must never grow beyond
     * two items.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> R.layout.layout_overall_statics
            1 -> R.layout.layout_overall_readings
            else -> throw IllegalStateException("Unknown view type : $position")
        }
    }
}
