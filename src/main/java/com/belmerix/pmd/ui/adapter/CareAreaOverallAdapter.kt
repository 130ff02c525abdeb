/*
 * Shows care areas in a RecyclerView with sticky section headers. Each row shows counts, an
 * average value with its unit, and low and high counts with their percentages. Lists arrive
 * through submitList, which hands them to an AsyncListDiffer. Every read of rows, counts and
 * headers goes through the differ's currentList, so all of them see the same snapshot. The sticky
 * header library asks getHeaderId how to group rows, then creates and binds a header that counts
 * the rows of that area type, and taps on a row go to the listener passed to the constructor.
 */
package com.belmerix.pmd.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.pmd.R
import com.belmerix.pmd.data.type.UnitType
import com.belmerix.pmd.resource.IResourceService
import com.belmerix.pmd.resource.ResourceService
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import java.util.Locale

class CareAreaOverallAdapter(
    private val listener: (CareAreaData) -> Unit,
    private val resourceService: ResourceService
) :
    RecyclerView.Adapter<CareAreaOverallAdapter.CareAreaViewHolder>(),
    StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Keeps the current list and diffs each new submission against it, then posts the resulting
     * item changes to this adapter; DiffItemCallback decides which rows count as the same item.
     */
    private val careAreaList = AsyncListDiffer(this, DiffItemCallback)

    /**
     * Reads the row from the differ's current list, so the position must be within the size that
     * getItemCount reports.
     */
    override fun onBindViewHolder(holder: CareAreaOverallAdapter.CareAreaViewHolder, position: Int) {
        holder.bind(careAreaList.currentList[position], position, listener, resourceService)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CareAreaOverallAdapter.CareAreaViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_care_area_overall, parent, false)
        return CareAreaOverallAdapter.CareAreaViewHolder(view)
    }

    /**
     * Reports the differ's current size, which stays at the old list's size until a submitted diff
     * has been applied.
     */
    override fun getItemCount(): Int {
        return careAreaList.currentList.size
    }

    /**
     * Returns at once; the rows on screen change only after the differ finishes comparing the new
     * list with the current one.
     */
    fun submitList(list: List<CareAreaData>) {
        careAreaList.submitList(list)
    }

    /**
     * Adjacent rows with equal areaTypePriority share one sticky header, so the list is expected
     * to be ordered by that priority; for example, priorities 1,1,2 give two headers over three
     * rows.
     */
    override fun getHeaderId(position: Int): Long {
        return careAreaList.currentList[position].areaTypePriority.toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_care_area_overall_header, parent, false)
        return CareAreaHeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(viewHodler: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateHeaderViewHolder only ever creates
        // CareAreaHeaderViewHolder instances.
        val headerViewHolder = viewHodler as CareAreaHeaderViewHolder
        // The header label follows the area type of the row at this position, while the grouping
        // follows areaTypePriority.
        val type = careAreaList.currentList[position].areaType
        // Counts across the whole current list, not just the rows under this header; area types
        // 1,1,2 make the type-1 header show 2.
        val careAreaListAreaTypeCount = getCareAreaListAreaTypeCount(type)
        // Each known type picks its own format string, with the count as its argument; for any
        // other type the header text is left as it was.
        when (type) {
            1 -> {
                headerViewHolder.itemView.findViewById<AppCompatTextView>(R.id.textItemCareAreaOverallHeaderCount).text =
                    String.format(
                        Locale.getDefault(),
                        resourceService.getString(R.string.care_area_count),
                        careAreaListAreaTypeCount
                    )
            }
            2 -> {
                headerViewHolder.itemView.findViewById<AppCompatTextView>(R.id.textItemCareAreaOverallHeaderCount).text =
                    String.format(
                        Locale.getDefault(),
                        resourceService.getString(R.string.my_working_groups_count),
                        careAreaListAreaTypeCount
                    )
            }
            3 -> {
                headerViewHolder.itemView.findViewById<AppCompatTextView>(R.id.textItemCareAreaOverallHeaderCount).text =
                    String.format(
                        Locale.getDefault(),
                        resourceService.getString(R.string.doctor_groups_count),
                        careAreaListAreaTypeCount
                    )
            }
            4 -> {
                headerViewHolder.itemView.findViewById<AppCompatTextView>(R.id.textItemCareAreaOverallHeaderCount).text =
                    String.format(
                        Locale.getDefault(),
                        resourceService.getString(R.string.dynamic_management_count),
                        careAreaListAreaTypeCount
                    )
            }
        }
    }

    /**
     * Scans the full list on every header bind, so the cost grows with the list size.
     */
    private fun getCareAreaListAreaTypeCount(type: Int): Int {
        val typeItemList = careAreaList.currentList.filter { it.areaType == type }
        return typeItemList.size
    }

    inner class CareAreaHeaderViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView){

    }

    /**
     * Nested rather than inner, so it holds no reference to the adapter; the listener and resource
     * service are passed to bind instead.
     */
    class CareAreaViewHolder(rootView: View) :
        RecyclerView.ViewHolder(rootView) {

        fun bind(
            item: CareAreaData,
            position: Int,
            listener: (CareAreaData) -> Unit,
            resourceService: IResourceService
        ) {
            // Joins name and title with a space, so "North" and "Ward" give "North Ward"; an empty
            // title shows the name alone.
            if (item.title.isNotEmpty()) {
                itemView.findViewById<AppCompatTextView>(R.id.textItemCareAreaOverallName).text =
                    "${item.name} ${item.title}"
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.textItemCareAreaOverallName).text =
                    item.name
            }

            itemView.findViewById<AppCompatTextView>(R.id.textItemCareAreaOverallProfessionalCount).text =
                item.professionCount.toString()

            itemView.findViewById<AppCompatTextView>(R.id.textItemCareAreaOverallPatientCount).text =
                item.patientCount.toString()

            // The average is shown exactly as the string given, with no formatting here.
            itemView.findViewById<AppCompatTextView>(R.id.textItemCareAreaOverallAvgValue).text =
                item.measureAverage
            // Only UnitType.mgdl selects unit_blood; every other unit value falls back to the mmol
            // string.
            itemView.findViewById<AppCompatTextView>(R.id.textItemCareAreaOverallAvgUnit).text =
                if (item.measureUnit == UnitType.mgdl.value) {
                    resourceService.getString(R.string.unit_blood)
                } else {
                    resourceService.getString(R.string.unit_blood_mmol)
                }

            // A zero low count replaces the number with the hypoglycemia label, in black on the
            // no-data background; otherwise the number is shown in white on the normal low
            // background. Both branches set the text, color and image, so a recycled view never
            // keeps the previous row's look.
            if (item.loCount == 0) {
                itemView.findViewById<AppCompatTextView>(R.id.textItemCareAreaOverallLowCount).text =
                    resourceService.getString(R.string.hypoglycemia)
                itemView.findViewById<AppCompatTextView>(R.id.textItemCareAreaOverallLowCount)
                    .setTextColor(resourceService.getColor(R.color.pmd_black))
                itemView.findViewById<AppCompatImageView>(R.id.imgItemCareAreaOverallLowCount)
                    .setImageResource(R.drawable.bg_item_care_area_low_value_no_data)
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.textItemCareAreaOverallLowCount).text =
                    item.loCount.toString()
                itemView.findViewById<AppCompatTextView>(R.id.textItemCareAreaOverallLowCount)
                    .setTextColor(resourceService.getColor(R.color.enterprise_white))
                itemView.findViewById<AppCompatImageView>(R.id.imgItemCareAreaOverallLowCount)
                    .setImageResource(R.drawable.bg_item_care_area_low_value)
            }

            // Same rule as the low count, using the hyperglycemia label and the high backgrounds.
            if (item.hiCount == 0) {
                itemView.findViewById<AppCompatTextView>(R.id.textItemCareAreaOverallHighCount).text =
                    resourceService.getString(R.string.hyperglycemia)
                itemView.findViewById<AppCompatTextView>(R.id.textItemCareAreaOverallHighCount)
                    .setTextColor(
                        resourceService.getColor(R.color.pmd_black)
                    )
                itemView.findViewById<AppCompatImageView>(R.id.imgItemCareAreaOverallHighCount)
                    .setImageResource(R.drawable.bg_item_care_area_high_value_no_data)
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.textItemCareAreaOverallHighCount).text =
                    item.hiCount.toString()
                itemView.findViewById<AppCompatTextView>(R.id.textItemCareAreaOverallHighCount)
                    .setTextColor(resourceService.getColor(R.color.enterprise_white))
                itemView.findViewById<AppCompatImageView>(R.id.imgItemCareAreaOverallHighCount)
                    .setImageResource(R.drawable.bg_item_care_area_high_value)
            }

            // Both percent labels are formatted through the care_area_percent string, with the
            // percent value passed in as given.
            itemView.findViewById<AppCompatTextView>(R.id.textItemCareAreaOverallLowPercent).text =
                resourceService.getString(
                    R.string.care_area_percent,
                    item.lowPercent
                )

            itemView.findViewById<AppCompatTextView>(R.id.textItemCareAreaOverallHighPercent).text =
                resourceService.getString(
                    R.string.care_area_percent,
                    item.hiPercent
                )

            // Rebinding replaces the click listener, so a recycled view reports the item it
            // currently shows.
            itemView.setOnClickListener {
                listener(item)
            }
        }
    }

}
