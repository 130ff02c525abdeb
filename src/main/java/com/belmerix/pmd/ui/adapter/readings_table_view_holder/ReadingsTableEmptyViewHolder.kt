/*
 * Renders the table row for a span with no readings, using a ReadingsTableEmpty. It shows the day
 * before startDate, the day after endDate, and a day count. Two Calendar fields carry the shifted
 * dates from the date labels to the count, so the count must be computed after both labels are
 * filled.
 */
package com.belmerix.pmd.ui.adapter.readings_table_view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.ReadingsTableEmpty
import com.belmerix.pmd.ui.adapter.ReadingsTableAdapter
import java.util.Calendar

class ReadingsTableEmptyViewHolder(itemView: View) : ReadingsTableAdapter.ReadingsTableViewHolder(itemView) {
    /**
     * Reused on every bind, but each bind resets both times first, so nothing from an earlier row
     * carries over.
     */
    private val startCalendar = Calendar.getInstance()
    private val endCalendar = Calendar.getInstance()

    fun bind(readingsTableEmptyData: ReadingsTableEmpty) {
        itemView.apply {
            findViewById<AppCompatTextView>(R.id.textItemReadingsTableEmptyStartDate).apply {
                startCalendar.time = readingsTableEmptyData.startDate
                // endCalendar is loaded here but only shifted in the end-date block below.
                endCalendar.time = readingsTableEmptyData.endDate
                startCalendar.add(Calendar.DAY_OF_MONTH, -1)

                // MONTH is zero-based, so January (0) shows as 1.
                text = itemView.resources.getString(
                    R.string.dates,
                    startCalendar[Calendar.YEAR],
                    startCalendar[Calendar.MONTH] + 1,
                    startCalendar[Calendar.DAY_OF_MONTH]
                )
            }

            findViewById<AppCompatTextView>(R.id.textItemReadingsTableEmptyEndDate).apply {
                endCalendar.add(Calendar.DAY_OF_MONTH, 1)

                text = itemView.resources.getString(
                    R.string.dates,
                    endCalendar[Calendar.YEAR],
                    endCalendar[Calendar.MONTH] + 1,
                    endCalendar[Calendar.DAY_OF_MONTH]
                )
            }

            // This uses the already shifted dates, one day wider on each side, and then adds one
            // to the difference.
            val count = DateFormatUtils.getDateDiffCount(
                endCalendar.time,
                startCalendar.time
            ) + 1

            findViewById<AppCompatTextView>(R.id.textItemReadingsTableEmptyDays).apply {
                text = itemView.resources.getString(R.string.days, count)
            }
        }
    }
}
