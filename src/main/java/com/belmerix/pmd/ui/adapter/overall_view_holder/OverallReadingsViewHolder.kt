/*
 * Binds one page of overall readings: a year/month header, a nested vertical list of daily reading
 * items and per-meal-slot totals. bind sets the header from the page's start date, attaches a
 * fresh adapter and scroll listener to the inner list, and restores the last scroll position. As
 * the list scrolls, the listener records the first visible position and its pixel offset in index
 * and topOffset, and it updates the header when the first visible item falls in a different month.
 * It also calls scrollToUpper when the user settles at the top of the list a second time without
 * scrolling down in between. Month labels go through fixLanguageDiff, which maps numeric month
 * names to string resources through the delegated IResourceService.
 */
package com.belmerix.pmd.ui.adapter.overall_view_holder

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.pmd.R
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.modles.OverallReadingsItem
import com.belmerix.pmd.data.modles.overall.OverallReadingsPageData
import com.belmerix.pmd.resource.IResourceService
import com.belmerix.pmd.ui.adapter.OverallReadingsAdapter
import java.util.Date
import java.util.Locale

/**
 * IResourceService is implemented by delegation to resourceService, which is where the getString
 * calls in fixLanguageDiff resolve.
 */
class OverallReadingsViewHolder constructor(
    view: View,
    resourceService: IResourceService,
    val scrollToUpper: () -> Unit,
    val clinicConfig: ClinicConfig
) : RecyclerView.ViewHolder(view), IResourceService by resourceService {

    /**
     * index and topOffset live on the holder, not the listener, so a rebind of the same holder
     * scrolls back to where the inner list last stopped.
     */
    private var index = 0
    private var topOffset = 0

    fun bind(overallReadingsData: OverallReadingsPageData) {
        with(itemView) {
            // A new listener is built on each bind, so it captures this page's data and starts
            // with toUpperPage true.
            val scrollListener = object : RecyclerView.OnScrollListener() {
                private var firstVisibleItemPosition = 0
                private var lastVisibleItemPosition = 0
                private var toUpperPage = true

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val manager: LinearLayoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                    firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                    lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                    // Any downward movement disarms the scroll-to-upper action until the list next
                    // settles at the top.
                    if (dy > 0) {
                        toUpperPage = false
                    }

                    val v = manager.getChildAt(0)
                    // Returns before index is written when the layout manager reports no visible
                    // item, such as an empty list.
                    if (firstVisibleItemPosition == RecyclerView.NO_POSITION) return
                    index = firstVisibleItemPosition
                    // The offset is the first attached child's top measured from the padding edge;
                    // for example, a top of 40 with paddingTop 16 gives 24, which bind later feeds
                    // to scrollToPositionWithOffset.
                    topOffset = if (v == null) 0 else v.top - manager.paddingTop
                    // The header's current month text is passed in so the title changes and
                    // animates only when the first visible item crosses into another month.
                    parserMonth(
                        overallReadingsData.overallReadingsItemList[index].date,
                        findViewById<TextView>(R.id.textOverallReadingsMonth).text.toString()
                    )
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // At rest with position 0 first visible: if the list was not scrolled down
                    // since arming, scrollToUpper runs; otherwise this rest only re-arms it, so
                    // the next upward fling that settles at the top triggers it.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (firstVisibleItemPosition == 0) {
                            // Reached the top of the list
                            if (toUpperPage) {
                                scrollToUpper()
                            } else {
                                toUpperPage = true
                            }
                        }
                    }
                }
            }
            // %tY gives the four-digit year and %tb the locale's abbreviated month name of the
            // page's start date.
            findViewById<TextView>(R.id.textOverallReadingsYear).text =
                String.format("%tY", overallReadingsData.startDate)
            findViewById<TextView>(R.id.textOverallReadingsMonth).text =
                fixLanguageDiff(String.format("%tb", overallReadingsData.startDate))

            val manager = LinearLayoutManager(context)
            findViewById<RecyclerView>(R.id.recyclerOverallReadings).layoutManager = manager
            findViewById<RecyclerView>(R.id.recyclerOverallReadings).adapter =
                OverallReadingsAdapter(
                    context,
                    overallReadingsData.overallReadingsItemList,
                    clinicConfig.unit
                )
            // The holder may be recycled, and clearing first stops listeners from older binds,
            // holding other pages' data, from piling up.
            findViewById<RecyclerView>(R.id.recyclerOverallReadings).clearOnScrollListeners()
            findViewById<RecyclerView>(R.id.recyclerOverallReadings).addOnScrollListener(
                scrollListener
            )
            // Restores the position captured by the previous listener; on a first bind this is
            // position 0 with no offset.
            manager.scrollToPositionWithOffset(index, topOffset)

            setMealMarkCount(overallReadingsData.overallReadingsItemList)
        }
    }

    private fun parserMonth(date: Date, nowMonth: String) {
        // Exceptions are printed and swallowed, so a bad date or index leaves the header unchanged
        // instead of failing the scroll callback.
        try {
            val formatMonth: String = fixLanguageDiff(String.format("%tb", date))
            if (nowMonth != formatMonth) {
                updateTitleDate(String.format("%tY", date), formatMonth)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateTitleDate(year: String, month: String) {
        with(itemView) {
            // The year text is replaced and animated only when it differs, while the month text is
            // always set and animated here.
            if (findViewById<TextView>(R.id.textOverallReadingsYear).text.toString() != year) {
                findViewById<TextView>(R.id.textOverallReadingsYear).text = year
                findViewById<TextView>(R.id.textOverallReadingsYear).startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.animation_scroll
                    )
                )
            }
            findViewById<TextView>(R.id.textOverallReadingsMonth).text = month
            findViewById<TextView>(R.id.textOverallReadingsMonth).startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.animation_scroll
                )
            )
        }
    }

    /**
     * Adds up the list sizes of every item for each of the nine time slots; an empty page shows
     * zero everywhere.
     */
    private fun setMealMarkCount(overallReadingsItemList: List<OverallReadingsItem>) {
        with(itemView) {
            var midnightCount = 0
            var wakeupCount = 0
            var beforeBreakfastCount = 0
            var afterBreakfastCount = 0
            var beforeLunchCount = 0
            var afterLunchCount = 0
            var beforeDinnerCount = 0
            var afterDinnerCount = 0
            var bedtimeCount = 0

            for (item in overallReadingsItemList) {
                midnightCount += item.midNightList.size
                wakeupCount += item.wakeupList.size
                beforeBreakfastCount += item.beforeBreakfastList.size
                afterBreakfastCount += item.afterBreakfastList.size
                beforeLunchCount += item.beforeLunchList.size
                afterLunchCount += item.afterLunchList.size
                beforeDinnerCount += item.beforeDinnerList.size
                afterDinnerCount += item.afterDinnerList.size
                bedtimeCount += item.bedtimeList.size
            }
            findViewById<AppCompatTextView>(R.id.textOverallReadingsMidnightCount).text =
                midnightCount.toString()
            findViewById<AppCompatTextView>(R.id.textOverallReadingsWakeupCount).text =
                wakeupCount.toString()
            findViewById<AppCompatTextView>(R.id.textOverallReadingsBreakfastAcCount).text =
                beforeBreakfastCount.toString()
            findViewById<AppCompatTextView>(R.id.textOverallReadingsBreakfastPcCount).text =
                afterBreakfastCount.toString()
            findViewById<AppCompatTextView>(R.id.textOverallReadingsLunchAcCount).text =
                beforeLunchCount.toString()
            findViewById<AppCompatTextView>(R.id.textOverallReadingsLunchPcCount).text =
                afterLunchCount.toString()
            findViewById<AppCompatTextView>(R.id.textOverallReadingsLunchAcCount).text =
                beforeLunchCount.toString()
            findViewById<AppCompatTextView>(R.id.textOverallReadingsLunchPcCount).text =
                afterLunchCount.toString()
            findViewById<AppCompatTextView>(R.id.textOverallReadingsDinnerAcCount).text =
                beforeDinnerCount.toString()
            findViewById<AppCompatTextView>(R.id.textOverallReadingsDinnerPcCount).text =
                afterDinnerCount.toString()
            findViewById<AppCompatTextView>(R.id.textOverallReadingsBedtimeCount).text =
                bedtimeCount.toString()
        }
    }

    /**
     * Returns the input unchanged unless the default language is something other than "zh" and the
     * text contains a month number as a digit or Chinese numeral; then it returns the matching
     * string resource. For example, "3月" becomes the mar string, while English "Mar" has no number
     * and stays as it is.
     */
    private fun fixLanguageDiff(month: String): String {
        var tmpStr = month
        if (Locale.getDefault().language != "zh") {
            // Two-digit months are tested before single digits so that "12" is not taken as "1" or
            // "2".
            if (!month.contains("10") && !month.contains("十")) {
                if (!month.contains("11") && !month.contains("十一")) {
                    if (!month.contains("12") && !month.contains("十二")) {
                        if (!month.contains("1") && !month.contains("一")) {
                            if (!month.contains("2") && !month.contains("二")) {
                                if (!month.contains("3") && !month.contains("三")) {
                                    if (!month.contains("4") && !month.contains("四")) {
                                        if (!month.contains("5") && !month.contains("五")) {
                                            if (!month.contains("6") && !month.contains("六")) {
                                                if (!month.contains("7") && !month.contains("七")) {
                                                    if (!month.contains("8") && !month.contains("八")) {
                                                        // If no month number is found, tmpStr keeps the
                                                        // original text.
                                                        if (month.contains("9") || month.contains("九")) {
                                                            tmpStr = getString(R.string.sep)
                                                        }
                                                    } else {
                                                        tmpStr = getString(R.string.aug)
                                                    }
                                                } else {
                                                    tmpStr = getString(R.string.jul)
                                                }
                                            } else {
                                                tmpStr = getString(R.string.jun)
                                            }
                                        } else {
                                            tmpStr = getString(R.string.may)
                                        }
                                    } else {
                                        tmpStr = getString(R.string.apr)
                                    }
                                } else {
                                    tmpStr = getString(R.string.mar)
                                }
                            } else {
                                tmpStr = getString(R.string.feb)
                            }
                        } else {
                            tmpStr = getString(R.string.jan)
                        }
                    } else {
                        tmpStr = getString(R.string.dec)
                    }
                } else {
                    tmpStr = getString(R.string.nov)
                }
            } else {
                tmpStr = getString(R.string.oct)
            }
        }

        return tmpStr
    }
}
