/*
 * Shows glucose readings in a RecyclerView grouped under sticky day headers, each header giving
 * that day's reading count and average. Assigning dataList first rebuilds the per-day tallies in
 * headerItemHashMap and then hands the list to ListAdapter for diffing. Rows are bound by
 * ReadingsViewHolder and headers by ReadingsHeaderViewHolder. Both derive the same "yyyy-MM-dd"
 * day key from measureTime, or "Unknown" when it is null or empty, and that key must match the
 * map's keys for a header to find its tallies. Long presses on web-keyed readings go to callback.
 */
package com.belmerix.pmd.ui.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.bionimedatabase.data.model.ReadingsHeaderData
import com.belmerix.bionimedatabase.data.model.ReadingsRawData
import com.belmerix.bionimeutils.AppUtils
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.inVisible
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.network.type.PatientResultFromType
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CommentItem
import com.belmerix.pmd.data.type.UnitType
import com.belmerix.pmd.resource.IResourceService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import java.lang.reflect.Type

class ReadingsPeriodListAdapter(unit: Int, private val resourceService: IResourceService) :
    ListAdapter<ReadingsRawData, ReadingsPeriodListAdapter.ReadingsViewHolder>(
        ReadingsDiffCallback()
    ),
    StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Fixed once from the constructor's unit, so showing another unit needs a new adapter; rows
     * and headers both pass it to the value conversion.
     */
    val isMgdL = unit == UnitType.mgdl.value
    var dataList: List<ReadingsRawData> = arrayListOf()
        set(value) {
            field = value
            // Tallies are rebuilt before submitList so that headers bound for the new list can
            // already find their day's entry.
            generateHeaderItem(value)
            submitList(value)
        }

    // Groups the readings by day and stores each day's counts and glucose sum for the sticky headers
    private fun generateHeaderItem(value: List<ReadingsRawData>) {
        // Assumes readings of one day sit next to each other; a day that appears in two separate
        // runs has its entry replaced by the later run's tallies.
        var lastItemDate = ""
        var countSum = 0
        var measureCount = 0
        var daySum = 0

        // Example: [A 100, A hi, B 150] gives A = (2, 1, 100) when B is reached and B = (1, 1,
        // 150) at the last index; an empty list runs no iteration and leaves the map untouched.
        for ((index, item) in value.withIndex()) {
            var itemDate: String = "Unknown"
            if (!item.measureTime.isNullOrEmpty()) {
                itemDate = DateFormatUtils.getCustomDateFormat(
                    item.measureTime,
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy-MM-dd"
                )
            }
            // Seeding with the first item's day keeps the change check below from storing an entry
            // under the initial empty key.
            if (index == 0) {
                lastItemDate = itemDate
            }
            // The finished day is stored before the current item is counted, so the current item
            // starts the new day's tallies.
            if (lastItemDate != itemDate) {
                headerItemHashMap[lastItemDate] = ReadingsHeaderData(countSum, measureCount, daySum)
                countSum = 0
                measureCount = 0
                daySum = 0
            }
            // A reading with no glucose value is left out of every tally; HI or LO readings count
            // toward the total but not toward the sum used for the average.
            item.glucoseValue?.let {
                if (item.hi != 1 && item.lo != 1) {
                    daySum += it
                    measureCount++
                }
                countSum++
            }
            // The last day has no following day change to store it, so it is stored here; this
            // also covers a one-item list.
            if (index == value.size - 1) {
                headerItemHashMap[itemDate] = ReadingsHeaderData(countSum, measureCount, daySum)
                countSum = 0
                measureCount = 0
                daySum = 0
            }
            lastItemDate = itemDate
        }
    }

    /**
     * When set to null, a long press on a web-keyed row is still reported as handled but nothing
     * is called.
     */
    var callback: ReadingsPeriodListCallback? = null

    /**
     * Maps a day key to that day's three tallies; filled only by generateHeaderItem and read by
     * onBindHeaderViewHolder.
     */
    var headerItemHashMap: MutableMap<String, ReadingsHeaderData> = LinkedHashMap()


    /**
     * Holders are recycled, so bind sets the visibility, text and listener of every view on each
     * call rather than relying on what a previous reading left behind.
     */
    inner class ReadingsViewHolder(private val root: View, private val resourceService: IResourceService) :
        RecyclerView.ViewHolder(root) {
        fun bind(item: ReadingsRawData) {
            // comments holds JSON text for a list of CommentItem; the icon shows only when the
            // first comment is non-empty, and Gson throws if the text is not valid JSON.
            item.comments?.apply {
                val type: Type = object : TypeToken<List<CommentItem>>() {}.type
                val comments: List<CommentItem>? = Gson().fromJson<List<CommentItem>>(this, type)
                if (comments?.isNotEmpty() == true) {
                    if (comments.first().comment.length > 0) {
                        root.findViewById<AppCompatImageView>(R.id.imgItemReadingsComment)
                            .visible()
                    } else {
                        root.findViewById<AppCompatImageView>(R.id.imgItemReadingsComment)
                            .gone()
                    }
                } else {
                    root.findViewById<AppCompatImageView>(R.id.imgItemReadingsComment).gone()
                }
            } ?: root.findViewById<AppCompatImageView>(R.id.imgItemReadingsComment).gone()

            // A missing value is shown as a converted 0; the text may then be replaced by HI or LO
            // below.
            root.findViewById<AppCompatTextView>(R.id.textItemReadingsGlucoseValue).text =
                AppUtils.checkToConvertGlucoseValueUnit(item.glucoseValue ?: 0, isMgdL)
            showHiOrLo(
                root.findViewById<AppCompatTextView>(R.id.textItemReadingsGlucoseValue),
                item.hi,
                item.lo
            )
            // Runs after showHiOrLo, so the color it picks from displayHi and displayLo is the one
            // that stays.
            setResultColor(root.findViewById<AppCompatTextView>(R.id.textItemReadingsGlucoseValue),item.displayHi,item.displayLo)

            root.findViewById<AppCompatTextView>(R.id.textItemReadingsUnit).text = getUnit(isMgdL)

            // Falls back to the no-period string for null or empty names.
            if (item.periodDisplayName.isNullOrEmpty()) {
                root.findViewById<AppCompatTextView>(R.id.textItemReadingsPeriod).text =
                    resourceService.getString(R.string.no_choose_period)
            } else {
                root.findViewById<AppCompatTextView>(R.id.textItemReadingsPeriod).text =
                    item.periodDisplayName
            }

            // Shows only the hour and minute; a null time clears the text so a recycled row keeps
            // no old time.
            item.measureTime?.apply {
                root.findViewById<AppCompatTextView>(R.id.textItemReadingsTime).text =
                    DateFormatUtils.getCustomDateFormat(
                        this, "yyyy-MM-dd HH:mm:ss", "HH:mm"
                    )
            } ?: root.findViewById<AppCompatTextView>(R.id.textItemReadingsTime).setText("")

            // POCT readings get a measure icon, web-keyed ones a manual icon plus the long press,
            // and any other source hides the icon and clears the listener.
            when (item.source) {
                PatientResultFromType.POCT.value -> {
                    root.findViewById<AppCompatImageView>(R.id.imgItemReadingsResultFrom)
                        .visible()
                    root.findViewById<AppCompatImageView>(R.id.imgItemReadingsResultFrom)
                        .setImageResource(R.drawable.ic_poct_measure)
                    root.setOnLongClickListener(null)
                }
                PatientResultFromType.WebKeyIn.value -> {
                    root.findViewById<AppCompatImageView>(R.id.imgItemReadingsResultFrom)
                        .visible()
                    root.findViewById<AppCompatImageView>(R.id.imgItemReadingsResultFrom)
                        .setImageResource(R.drawable.ic_manual_info)
                    root.setOnLongClickListener {
                        callback?.onLongClick(item)
                        return@setOnLongClickListener true
                    }
                }
                else -> {
                    root.findViewById<AppCompatImageView>(R.id.imgItemReadingsResultFrom)
                        .inVisible()
                    root.setOnLongClickListener(null)
                }
            }
            if (item.hasMedicalOrder) {
                root.findViewById<AppCompatImageView>(R.id.imgItemReadingsMedicalOrder)
                    .visible()
            } else {
                root.findViewById<AppCompatImageView>(R.id.imgItemReadingsMedicalOrder)
                    .inVisible()
            }

            // 0 shows the spinner, 1 and 100 show nothing, and any other value shows the error
            // icon.
            when (item.resultUpdateStatus) {
                0 -> {
                    root.findViewById<AppCompatImageView>(R.id.imgItemReadingsUploadStatus)
                        .inVisible()
                    root.findViewById<ProgressBar>(R.id.progressBarItemReadingsUpload)
                        .visible()
                }
                100, 1 -> {
                    root.findViewById<AppCompatImageView>(R.id.imgItemReadingsUploadStatus)
                        .inVisible()
                    root.findViewById<ProgressBar>(R.id.progressBarItemReadingsUpload)
                        .inVisible()
                }
                else -> {
                    root.findViewById<AppCompatImageView>(R.id.imgItemReadingsUploadStatus)
                        .visible()
                    root.findViewById<AppCompatImageView>(R.id.imgItemReadingsUploadStatus)
                        .setImageResource(R.drawable.ic_readings_result_error)
                    root.findViewById<ProgressBar>(R.id.progressBarItemReadingsUpload)
                        .inVisible()
                }
            }
        }

        // The parameter hides the adapter's isMgdL, so the result follows the argument passed in.
        private fun getUnit(isMgdL: Boolean): String {
            return if (isMgdL) {
                root.resources.getString(R.string.unit_mgdl)
            } else {
                root.resources.getString(R.string.unit_blood_mmol)
            }
        }
    }

    inner class ReadingsHeaderViewHolder(private val root: View) : RecyclerView.ViewHolder(root) {
        fun bind(date: String, item: ReadingsHeaderData) {
            // Produces the week tag, a comma and the date; the map lets getWeekTag turn its keys
            // into localized labels.
            root.findViewById<AppCompatTextView>(R.id.textReadingsPeriodHeaderDate).text =
                DateFormatUtils.getWeekTag(
                    date, "yyyy-MM-dd", createDayWeekHashMap()
                ) + ", " + date
            val countString = root.resources.getString(
                R.string.readings_header_measured, item.totalMeasureCount.toString()
            )
            // Starts as the double-dash placeholder, which stays when a day has no usable readings
            // and so avoids dividing by zero.
            var averageString = root.resources.getString(
                R.string.readings_header_avg, resourceService.getString(R.string.double_dash)
            )
            if (item.availableMeasureCount != 0) {
                averageString = root.resources.getString(
                    R.string.readings_header_avg,
                    AppUtils.checkToConvertGlucoseValueUnit(item.glucoseDaySum / item.availableMeasureCount, isMgdL)
                )
            }
            // The plain count and average strings are joined around a white " / " written as an
            // HTML font tag.
            val infoString = Html.fromHtml(
                countString + "<font color=\"#FFFFFF\"> / </font>" + averageString
            )
            root.findViewById<AppCompatTextView>(R.id.textReadingsPeriodHeaderInfo).text =
                infoString
        }

        /**
         * Keys must match the tags that getWeekTag looks up, or that day keeps its raw tag.
         */
        private fun createDayWeekHashMap(): HashMap<String, String> {
            val map = hashMapOf<String, String>()
            map["Today"] = root.resources.getString(R.string.today)
            map["Yesterday"] = root.resources.getString(R.string.yesterday)
            map["MON"] = root.resources.getString(R.string.mon_abbreviation)
            map["TUE"] = root.resources.getString(R.string.tue_abbreviation)
            map["WED"] = root.resources.getString(R.string.wed_abbreviation)
            map["THU"] = root.resources.getString(R.string.thu_abbreviation)
            map["FRI"] = root.resources.getString(R.string.fri_abbreviation)
            map["SAT"] = root.resources.getString(R.string.sat_abbreviation)
            map["SUN"] = root.resources.getString(R.string.sun_abbreviation)
            return map
        }
    }

    private fun showHiOrLo(textView: TextView, hi: Int, lo: Int) {
        if (hi == 1) {
            textView.text = resourceService.getString(R.string.hi)
            textView.setTextColor(textView.resources.getColor(R.color.pmd_hyper))
        } else if (lo == 1) {
            textView.text = resourceService.getString(R.string.lo)
            textView.setTextColor(textView.resources.getColor(R.color.pmd_hypo))
        }
    }


    private fun setResultColor(textView: TextView, displayHi: Int, displayLo: Int) {
        if (displayHi == 1) {
            textView.setTextColor(textView.resources.getColor(R.color.pmd_hyper))
        } else if (displayLo == 1) {
            textView.setTextColor(textView.resources.getColor(R.color.pmd_hypo))
        } else {
            textView.setTextColor(textView.resources.getColor(R.color.pmd_readings_glucose_value_normal))
        }
    }

    /**
     * Readings sharing one measureTime count as the same item, so an edit to it shows up as a
     * change rather than a move; content equality uses the data class's equals.
     */
    class ReadingsDiffCallback : DiffUtil.ItemCallback<ReadingsRawData>() {
        override fun areItemsTheSame(
            oldItem: ReadingsRawData,
            newItem: ReadingsRawData
        ): Boolean {
            return oldItem.measureTime == newItem.measureTime
        }

        override fun areContentsTheSame(
            oldItem: ReadingsRawData,
            newItem: ReadingsRawData
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadingsViewHolder {
        return ReadingsViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_readings_period,
                parent,
                false
            ), resourceService
        )
    }

    override fun onBindViewHolder(holder: ReadingsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Rows of the same day get the same id and so share a header; the mask turns the signed hash
     * into an unsigned 32-bit value, for example -1 becomes 4294967295.
     */
    override fun getHeaderId(position: Int): Long {
        val item = getItem(position)
        var headerDate = "Unknown"
        if (!item.measureTime.isNullOrEmpty()) {
            headerDate = DateFormatUtils.getCustomDateFormat(
                item.measureTime,
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd"
            )
        }
        return headerDate.hashCode().toLong() and 0xffffffffL
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ReadingsHeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_readings_period_header,
                parent,
                false
            )
        )
    }

    /**
     * The day key is built exactly as in generateHeaderItem so the lookup below matches the stored
     * keys.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val date: String = if (!item.measureTime.isNullOrEmpty()) {
            DateFormatUtils.getCustomDateFormat(
                item.measureTime,
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd"
            )
        } else {
            "Unknown"
        }
        // A day with no stored entry gets a default ReadingsHeaderData instead of failing; the
        // cast holds because header holders come only from onCreateHeaderViewHolder.
        val headerItem = headerItemHashMap[date] ?: ReadingsHeaderData()
        (holder as ReadingsHeaderViewHolder).bind(date, headerItem)
    }

    /**
     * Set through callback; only web-keyed rows call it.
     */
    interface ReadingsPeriodListCallback {
        fun onLongClick(item: ReadingsRawData)
    }
}
