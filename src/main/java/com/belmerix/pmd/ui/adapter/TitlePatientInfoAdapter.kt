/*
 * Feeds a RecyclerView a two-item list, a patient summary and a target-range block, and repeats
 * the pair endlessly. buildMergedList submits the pair to an AsyncListDiffer. getItemCount then
 * reports Int.MAX_VALUE, so scrolling never runs out, and both getItemViewType and
 * onBindViewHolder map each adapter position back into the list as position modulo list size. The
 * view type is a layout resource ID, which onCreateViewHolder inflates directly and uses to pick
 * the holder subclass. String lookups such as getString go to resourceService through Kotlin
 * interface delegation.
 */
package com.belmerix.pmd.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.pmd.R
import com.belmerix.pmd.configuration.impl.CareAreaConfig
import com.belmerix.pmd.data.type.PatientSearchType
import com.belmerix.pmd.resource.IResourceService

/**
 * Implements IResourceService by delegating to resourceService, so the getString calls in
 * onBindViewHolder resolve there.
 */
class TitlePatientInfoAdapter(
    private val resourceService: IResourceService,
    private val careAreaConfig: CareAreaConfig
) : RecyclerView.Adapter<TitlePatientInfoBaseViewHolder>(), IResourceService by resourceService {

    /**
     * Holds the current list; a submitted list becomes currentList once the differ finishes
     * comparing it with the previous one.
     */
    private val differ = AsyncListDiffer(this, DiffCallbackTitlePatient)

    fun buildMergedList(
        titlePatientInfoData: TitlePatientInfoData,
        titlePatientTargetRangeData: TitlePatientTargetRangeData
    ) {
        // This order fixes the layout: the info item sits at even positions and the target range
        // at odd ones, e.g. position 7 maps to 7 % 2 = 1, the target range.
        differ.submitList(listOf(titlePatientInfoData, titlePatientTargetRangeData))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TitlePatientInfoBaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.layout_title_patient_info -> {
                TitlePatientInfoBaseViewHolder.TitlePatientInfoViewHolder(
                    layoutInflater.inflate(
                        viewType,
                        parent,
                        false
                    )
                )
            }
            R.layout.layout_title_patient_target_range -> {
                TitlePatientInfoBaseViewHolder.TitlePatientTargetViewHolder(
                    layoutInflater.inflate(
                        viewType,
                        parent,
                        false
                    )
                )
            }
            else -> throw IllegalStateException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: TitlePatientInfoBaseViewHolder, position: Int) {
        // The list is shown as an endless carousel, so wrap the position around
        val curPosition = position % differ.currentList.size

        if (holder is TitlePatientInfoBaseViewHolder.TitlePatientInfoViewHolder) {
            // The cast matches because getItemViewType chose this holder's layout from the item at
            // the same wrapped index.
            val titlePatientInfoData = differ.currentList[curPosition] as TitlePatientInfoData
            // With CAREAREA the text joins age, diabetes type, days in care and reading count with
            // full-width bars, PATIENTLIST shows only age and type, and any other option leaves
            // the text empty.
            val patientInfoString = when (careAreaConfig.patientSearchOption) {
                PatientSearchType.CAREAREA.value -> {
                    titlePatientInfoData.yearsOld + " " + "${getString(R.string.yrs)}" + "｜" +
                            titlePatientInfoData.diabetesType + "｜" +
                            titlePatientInfoData.inCareDay + " " + "${getString(R.string.event_days)}" +
                            "｜" + getString(R.string.breadings_times, titlePatientInfoData.inCareMeasure)
                }
                PatientSearchType.PATIENTLIST.value -> {
                    titlePatientInfoData.yearsOld + " " + "${getString(R.string.yrs)}" + "｜" +
                            titlePatientInfoData.diabetesType
                }
                else -> ""
            }
            holder.bind(patientInfoString)
        } else if (holder is TitlePatientInfoBaseViewHolder.TitlePatientTargetViewHolder) {
            val titlePatientTargetRangeData = differ.currentList[curPosition] as TitlePatientTargetRangeData
            holder.bind(
                acRange = titlePatientTargetRangeData.acRange,
                pcRange = titlePatientTargetRangeData.pcRange,
                bedTimeRange = titlePatientTargetRangeData.bedTimeRange
            )
        }
    }

    override fun getItemCount(): Int {
        // An empty list reports zero items, so neither the modulo in binding nor the one in the
        // view-type lookup runs with a zero divisor.
        return if (differ.currentList.isEmpty()) {
            0
        } else {
            // Int.MAX_VALUE positions make the carousel effectively endless while the list is
            // non-empty.
            Int.MAX_VALUE
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the layout resource ID itself as the view type, so onCreateViewHolder can
        // inflate it without a second mapping.
        return when (val item = differ.currentList[position % differ.currentList.size]) {
            is TitlePatientInfoData -> R.layout.layout_title_patient_info
            is TitlePatientTargetRangeData -> R.layout.layout_title_patient_target_range
            else -> throw IllegalStateException("Unknown view type : $position")
        }
    }
}
