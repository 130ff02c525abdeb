/*
 * Shows remarks in a RecyclerView, newest first, grouped under relative-day headers, with an edit
 * header row always at the top. Assigning dataList builds a mixed list of RemarkEditHeader,
 * RemarkHeader and RemarkData objects and submits it to an AsyncListDiffer. The differ's current
 * list then drives the item count, the view type and binding. Each row's view type is its layout
 * resource ID, so onCreateViewHolder can inflate it directly and pick the matching holder. Day
 * labels are looked up through the delegated IResourceService.
 */
package com.belmerix.pmd.ui.adapter

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.bionimedatabase.data.model.RemarkFile
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutilsandroid.FileAndImageUtils
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.pmd.R
import com.belmerix.pmd.resource.IResourceService
import com.belmerix.pmd.ui.adapter.RemarkAdapter.RemarkViewHolder.RemarkEditHeaderViewHolder
import com.belmerix.pmd.ui.adapter.RemarkAdapter.RemarkViewHolder.RemarkHeaderViewHolder
import com.belmerix.pmd.ui.adapter.RemarkAdapter.RemarkViewHolder.RemarkItemViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.Calendar

/**
 * The IResourceService delegation supplies the getString calls used for day labels. ac, pc and
 * bedTime appear only in the edit header row, and operatorId decides which remarks show the more
 * button.
 */
class RemarkAdapter(
    private val onRemarkItemClickListener: (Int) -> Unit,
    private val resourceService: IResourceService,
    private val ac: String,
    private val pc: String,
    private val bedTime: String,
    private val onRemarkEditHeaderClickListener: (Unit) -> Unit,
    private val onFileClickListener: (url: String, filName: String) -> Unit,
    private val onPhotoClickListener: (firstUrl: String, firstFileName: String, index: Int, uris: ArrayList<Uri>) -> Unit,
    private val operatorId: String
) : RecyclerView.Adapter<RemarkAdapter.RemarkViewHolder>(), IResourceService by resourceService {

    /**
     * The initializer writes the backing field without calling the setter, so the first submit
     * comes from init. Each later assignment keeps the raw remarks and submits a newly merged
     * list.
     */
    var dataList = listOf<RemarkData>()
        set(value) {
            field = value
            // The diff runs off the main thread and updates the adapter when done, so rows are
            // read from differ.currentList rather than dataList, which may be ahead of what is
            // displayed.
            differ.submitList(buildMergedList(value))
        }

    @Suppress("UNUSED_EXPRESSION")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemarkViewHolder {
        // viewType is the layout ID returned by getItemViewType, so it serves both as the resource
        // to inflate and as the holder selector.
        return LayoutInflater.from(parent.context).run {
            when (viewType) {
                R.layout.item_remark_header -> inflate(viewType, parent, false).let {
                    RemarkHeaderViewHolder(it)
                }
                R.layout.item_remark_detail -> inflate(viewType, parent, false).let {
                    RemarkItemViewHolder(it)
                }
                R.layout.item_remark_edit_header -> inflate(viewType, parent, false).let {
                    RemarkEditHeaderViewHolder(it)
                }
                else -> error("Unknown viewType $viewType")
            }
        }
    }

    override fun getItemCount(): Int {
        // Counting differ.currentList keeps the count consistent with the list whose rows are
        // being bound.
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RemarkViewHolder, position: Int) {
        when (holder) {
            is RemarkItemViewHolder -> {
                // The cast holds because getItemViewType maps only RemarkData entries to the
                // detail layout that creates this holder.
                differ.currentList[position].let {
                    (it as RemarkData)
                }.let { dataItem ->
                    holder.bind(
                        dataItem,
                        position,
                        onRemarkItemClickListener,
                        onFileClickListener,
                        onPhotoClickListener,
                        operatorId
                    )
                }
            }
            is RemarkHeaderViewHolder -> {
                differ.currentList[position].let {
                    (it as RemarkHeader)
                }.let { headerInfo ->
                    holder.bind(headerInfo.day)
                }
            }
            is RemarkEditHeaderViewHolder -> {
                // The edit header binds the adapter's constructor values, not the fields of the
                // RemarkEditHeader entry, so it shows the same values for the adapter's lifetime.
                holder.bind(ac, pc, bedTime, onRemarkEditHeaderClickListener)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each entry type maps to one layout. Any other object in the list fails here rather than
        // being bound.
        return when (differ.currentList[position]) {
            is RemarkData -> R.layout.item_remark_detail
            is RemarkHeader -> R.layout.item_remark_header
            is RemarkEditHeader -> R.layout.item_remark_edit_header
            else -> {
                error("Unknown view type : $position")
            }
        }
    }

    /**
     * For remarks dated 2024/05/10, 2024/05/12 and 2024/05/12 viewed on 2024/05/12, the result is:
     * edit header, today header, both 05/12 remarks, then a header for two days ago and the 05/10
     * remark.
     */
    private fun buildMergedList(remarkItems: List<RemarkData> = dataList): List<Any> {
        return mutableListOf<Any>().apply {
            // Dates are parsed with the full second-precision pattern, so remarks on the same day
            // are ordered by time as well.
            val sortedItems = remarkItems.sortedByDescending {
                DateFormatUtils.stringInCalendar(
                    it.date,
                    "yyyy/MM/dd HH:mm:ss"
                ).timeInMillis
            }
            // The edit header is added before any remark, so it is always position 0, even when
            // the remark list is empty.
            add(
                RemarkEditHeader(ac, pc, bedTime)
            )
            // tempDate holds the previous item's label. A header is inserted only when the label
            // changes.
            var tempDate = ""
            sortedItems.forEach { item ->
                val dateFormat = DateFormatUtils.getCustomDateFormat(
                    item.date,
                    "yyyy/MM/dd HH:mm:ss",
                    "yyyyMMdd"
                )
                val date = getDayDisplayString(dateFormat)
                // Because items are sorted newest first and the labels grow coarser with age,
                // equal labels are always adjacent, so each label yields one header. Days 8 to 13,
                // for example, all fall under one week-ago header.
                if (tempDate != date) {
                    add(
                        RemarkHeader(date)
                    )
                }
                add(item)
                tempDate = date
            }
        }
    }

    /**
     * Both dates are parsed as local midnights; across a daylight-saving change they are 23 or 25
     * hours apart, so the gap is rounded to whole days of 86400000 ms. A date after today returns
     * the literal "error".
     */
    private fun getDayDisplayString(date: String): String {
        // Today is reformatted and reparsed as yyyyMMdd so both sides are local midnights, and
        // time of day cannot affect the gap.
        val currentDate = DateFormatUtils.getCurrentDate("yyyyMMdd")
        val current: Calendar = DateFormatUtils.stringInCalendar(
            currentDate,
            "yyyyMMdd"
        )
        val input = DateFormatUtils.stringInCalendar(
            date,
            "yyyyMMdd"
        )

        /*Current and input dates in MS*/
        val currentMillis: Long = current.timeInMillis
        val inputMillis: Long = input.timeInMillis

        /*Difference between current and input dates in MS*/
        val longDiff = currentMillis - inputMillis

        /*Return if difference is negative*/
        if (longDiff < 0L) return "error"

        /*Convert from MS to days, rounded to the nearest whole day*/
        val diff = (longDiff + 43200000) / 86400000
        // A 25-hour gap is 90000000 ms. Adding 43200000 gives 133200000, which divided by 86400000
        // truncates to 1.
        val inputDays = diff.toInt()
        return when {
            inputDays == 0 -> {
                getString(R.string.today_classical)
            }
            inputDays == 1 -> {
                getString(R.string.yesterday_classical)
            }
            // Day 7 still counts as days, so "7 days ago" appears before any week label.
            inputDays in 2..7 -> {
                getString(R.string.days_ago_classical, inputDays.toString())
            }
            inputDays in 8..29 -> {
                // Integer division: 8 to 13 days give 1 week, 21 to 27 give 3, and 28 or 29 give
                // 4.
                val weekAgo = inputDays / 7
                getString(R.string.weeks_ago_classical, weekAgo.toString())
            }
            else -> {
                // From 30 days on, integer division by 30 gives months: 30 to 59 days is 1 month
                // and 60 is 2.
                val monthAgo = inputDays / 30
                getString(R.string.months_ago_classical, monthAgo.toString())
            }
        }
    }

    /**
     * The sealed hierarchy lets onBindViewHolder's when cover each holder type without an else
     * branch.
     */
    sealed class RemarkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        class RemarkItemViewHolder(val view: View) : RemarkViewHolder(view) {

            fun bind(
                remarkData: RemarkData,
                position: Int,
                onRemarkMoreClickListener: (Int) -> Unit,
                fileClickListener: (url: String, filName: String) -> Unit,
                onPhotoClickListener: (firstUrl: String, firstFileName: String, index: Int, uris: ArrayList<Uri>) -> Unit,
                operatorId: String
            ) {
                // The row reads only content[0], so each remark needs at least one content entry
                // or this index throws. Every optional view is set either visible or gone, because
                // recycled views keep the previous row's state.
                if (remarkData.content[0].professionType.isNotEmpty()) {
                    itemView.findViewById<AppCompatTextView>(R.id.textItemRemarkProfessional).text =
                        remarkData.content[0].professionType
                    itemView.findViewById<AppCompatTextView>(R.id.textItemRemarkProfessional).visible()
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.textItemRemarkProfessional).gone()
                }
                itemView.findViewById<AppCompatTextView>(R.id.textItemRemarkName).text =
                    remarkData.content[0].authorName
                this.itemView.findViewById<AppCompatTextView>(R.id.textItemRemarkTime).text =
                    DateFormatUtils.getCustomDateFormat(
                        remarkData.date,
                        "yyyy/MM/dd HH:mm:ss",
                        "yyyy/MM/dd HH:mm"
                    )
                // FROM_HTML_MODE_LEGACY exists only from API 24 (N). Older devices use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    this.itemView.findViewById<AppCompatTextView>(R.id.textItemRemarkContent).text =
                        Html.fromHtml(remarkData.content[0].contentString, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    this.itemView.findViewById<AppCompatTextView>(R.id.textItemRemarkContent).text =
                        Html.fromHtml(remarkData.content[0].contentString)
                }
                // The tag only marks that further content entries exist; only the first is
                // rendered.
                if (remarkData.content.size > 1) {
                    itemView.findViewById<AppCompatTextView>(R.id.textItemRemarkContentTag).visible()
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.textItemRemarkContentTag).gone()
                }
                if (remarkData.images.isNotEmpty()) {
                    itemView.findViewById<ConstraintLayout>(R.id.constraintItemRemarkPicture).visible()
                    // Only the first image is loaded as a thumbnail, with a loading placeholder
                    // and a gray cancel icon on failure.
                    Glide.with(itemView.context)
                        .load(remarkData.images[0].url)
                        .apply(
                            RequestOptions()
                                .error(R.drawable.ic_cancel_gray)
                                .placeholder(R.drawable.ic_rightest_loading)
                        )
                        .into(
                            itemView.findViewById<AppCompatImageView>(
                                R.id.imgItemRemarkPicture
                            )
                        )
                    itemView.findViewById<ConstraintLayout>(R.id.constraintItemRemarkPicture)
                        .setOnClickListener {
                            // The viewer receives the first image's URL and name, start index 0,
                            // and every image URL parsed to a Uri.
                            onPhotoClickListener(
                                remarkData.images[0].url,
                                remarkData.images[0].fileName,
                                0,
                                ArrayList(remarkData.images.map { Uri.parse(it.url) })
                            )
                        }
                    if (remarkData.images.size > 1) {
                        itemView.findViewById<AppCompatTextView>(R.id.textItemRemarkPictureCount)
                            .visible()
                        // Shows how many images are hidden behind the thumbnail, e.g. three images
                        // give "+2".
                        itemView.findViewById<AppCompatTextView>(R.id.textItemRemarkPictureCount)
                            .text =
                            "+".plus(remarkData.images.size - 1)
                    } else {
                        itemView.findViewById<AppCompatTextView>(R.id.textItemRemarkPictureCount)
                            .gone()
                    }
                } else {
                    itemView.findViewById<ConstraintLayout>(R.id.constraintItemRemarkPicture).gone()
                }
                if (remarkData.files.isNotEmpty()) {
                    itemView.findViewById<ConstraintLayout>(R.id.constraintItemRemarkFile).visible()
                    itemView.findViewById<ConstraintLayout>(R.id.constraintItemRemarkFile)
                        .setOnClickListener {
                            // Only the first file is shown and opened, even when a remark has
                            // several.
                            fileClickListener(remarkData.files[0].url, remarkData.files[0].fileName)
                        }
                    itemView.findViewById<AppCompatTextView>(R.id.textItemRemarkFileName).text =
                        FileAndImageUtils.splitFileName(remarkData.files[0].fileName)
                } else {
                    itemView.findViewById<ConstraintLayout>(R.id.constraintItemRemarkFile).gone()
                }
                // The more button is shown and wired only for remarks whose posterId equals the
                // operator's ID. The callback receives the remark's id, not its adapter position.
                if (operatorId == remarkData.posterId) {
                    itemView.findViewById<ConstraintLayout>(R.id.constraintRemarkMore).visible()
                    itemView.findViewById<ConstraintLayout>(R.id.constraintRemarkMore).setOnClickListener {
                        onRemarkMoreClickListener(remarkData.id)
                    }
                } else {
                    itemView.findViewById<ConstraintLayout>(R.id.constraintRemarkMore).gone()
                }
            }
        }

        class RemarkHeaderViewHolder(val view: View) : RemarkViewHolder(view) {
            fun bind(date: String) {
                this.itemView.findViewById<AppCompatTextView>(R.id.textItemRemarkHeader).text = date
            }
        }

        class RemarkEditHeaderViewHolder(val view: View) : RemarkViewHolder(view) {
            fun bind(
                ac: String,
                pc: String,
                bedTime: String,
                listener: (Unit) -> Unit
            ) {
                itemView.findViewById<AppCompatTextView>(R.id.textItemRemarkEditHeaderAc).text =
                    ac
                itemView.findViewById<AppCompatTextView>(R.id.textItemRemarkEditHeaderPc).text =
                    pc
                itemView.findViewById<AppCompatTextView>(R.id.textItemRemarkEditHeaderBedTime).text =
                    bedTime
                // The whole header row is the click target, and the listener is called with Unit.
                itemView.setOnClickListener {
                    listener(Unit)
                }
            }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so differ must be
     * declared above init or init would see it unset.
     */
    private val differ = AsyncListDiffer(this, DiffCallbackRemark)

    init {
        // dataList is still empty here, so the first submitted list holds only the edit header.
        differ.submitList(buildMergedList())
    }

}
