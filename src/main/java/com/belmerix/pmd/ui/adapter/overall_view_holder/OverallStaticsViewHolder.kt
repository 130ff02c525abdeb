/*
 * Binds one RecyclerView row that summarizes overall glucose results: HbA1c readings, a
 * hypo/hyper/in-range bar, an average glucose value and nine per-period statistic panels. bind is
 * the single entry point. It first restores every view that a previous bind may have hidden, then
 * fills the HbA1c section, the bar and the panels, and finally runs checkDataExist, which may hide
 * parts again. Because checkDataExist runs last, its hides win over what the earlier steps showed.
 * The glucose unit chosen in clinicConfig decides both how high, low and average values are
 * formatted and which unit label is displayed.
 */
package com.belmerix.pmd.ui.adapter.overall_view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.bionimeutils.AppUtils
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.inVisible
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.pmd.R
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.modles.overall.HbA1cCompareState
import com.belmerix.pmd.data.modles.overall.OverallStatistic
import com.belmerix.pmd.data.modles.overall.OverallStatusPageData
import com.belmerix.pmd.data.type.MarkColorType
import com.belmerix.pmd.data.type.UnitType
import com.belmerix.pmd.resource.IResourceService
import com.belmerix.pmd.widget.StatisticsView
import com.belmerix.pmd.widget.TotalBarView
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The holder keeps no state of its own between binds; every bind looks views up again with
 * findViewById and overwrites text, colors and visibility. clinicConfig supplies the unit that
 * selects mmol or plain integer formatting, and resourceService supplies the dash placeholder and
 * the unit labels.
 */
class OverallStaticsViewHolder(
    view: View,
    val clinicConfig: ClinicConfig,
    private val resourceService: IResourceService
) : RecyclerView.ViewHolder(view) {

    /**
     * The order of calls matters, because each step leaves visibility changes that later steps
     * rely on or override.
     */
    fun bind(overallStatusPageData: OverallStatusPageData) {
        // The same placeholder is written again by hideOverallAvgGlucose, so a row without an
        // average shows the same text whichever path sets it.
        val doubleDash = resourceService.getString(R.string.double_dash)
        val overallData = overallStatusPageData.overallData

        // RecyclerView reuses holders, so this block undoes hides from an earlier bind. The HbA1c
        // container and start block are shown again, the no-data text is gone, and all nine panels
        // are visible. Without this reset, a row that once had no HbA1c would keep its sections
        // hidden after being rebound to data that has it.
        this.itemView.run {
            findViewById<ConstraintLayout>(R.id.constraintEHba1cView).visible()
            findViewById<AppCompatTextView>(R.id.textOverallStatusHa1cCenterNoData).gone()

            findViewById<StatisticsView>(R.id.statisticWakeup).visible()
            findViewById<StatisticsView>(R.id.statisticBreakfastBefore).visible()
            findViewById<StatisticsView>(R.id.statisticBreakfastAfter).visible()
            findViewById<StatisticsView>(R.id.statisticLunchBefore).visible()
            findViewById<StatisticsView>(R.id.statisticLunchAfter).visible()
            findViewById<StatisticsView>(R.id.statisticDinnerBefore).visible()
            findViewById<StatisticsView>(R.id.statisticDinnerAfter).visible()
            findViewById<StatisticsView>(R.id.statisticBedTime).visible()
            findViewById<StatisticsView>(R.id.statisticMidnight).visible()
            findViewById<ConstraintLayout>(R.id.constraintOverallStaticsStartHba1c).visible()

            findViewById<AppCompatTextView>(R.id.textOverallStatusHa1cStartValue).text =
                overallStatusPageData.eHbA1c
            // The average is reset to the placeholder first; checkDataExist overwrites it only
            // when avgGlucose is above zero.
            findViewById<AppCompatTextView>(R.id.textOverallStatusGlucoseAvg).text = doubleDash
        }

        // showHbA1c makes the center and end blocks visible, and checkDataExist can hide them
        // again afterwards when eHbA1c is "0".
        showHbA1c(overallStatusPageData)
        // Bar visibility set here for the hypo and hyper labels can be overridden later by
        // hideHyperHypo when totalCount is 0.
        showOverallBarData(
            overallData.overallBarData.avgHypo,
            overallData.overallBarData.avgHyper,
            overallData.overallBarData.avgInRange
        )
        // Each period passes the same eight arguments in a fixed order: high text, low text,
        // count, normal, hyper and hypo percentages, then the two mark colors. Percentages are
        // converted with plain toString and carry no percent sign.
        showOverallWakeupStatistic(
            getStatisticHighValue(overallData.wakeup),
            getStatisticLowValue(overallData.wakeup),
            intToString(overallData.wakeup.totalTimes),
            intToString(overallData.wakeup.normalPercent),
            intToString(overallData.wakeup.hyperPercent),
            intToString(overallData.wakeup.hypoPercent),
            overallData.wakeup.highestColor,
            overallData.wakeup.lowestColor
        )
        // The layout is the same as for wakeup; only the source statistic and the target panel
        // change.
        showOverallBreakfastBeforeStatistic(
            getStatisticHighValue(overallData.breakfastBefore),
            getStatisticLowValue(overallData.breakfastBefore),
            intToString(overallData.breakfastBefore.totalTimes),
            intToString(overallData.breakfastBefore.normalPercent),
            intToString(overallData.breakfastBefore.hyperPercent),
            intToString(overallData.breakfastBefore.hypoPercent),
            overallData.breakfastBefore.highestColor,
            overallData.breakfastBefore.lowestColor
        )
        showOverallBreakfastAfterStatistic(
            getStatisticHighValue(overallData.breakfastAfter),
            getStatisticLowValue(overallData.breakfastAfter),
            intToString(overallData.breakfastAfter.totalTimes),
            intToString(overallData.breakfastAfter.normalPercent),
            intToString(overallData.breakfastAfter.hyperPercent),
            intToString(overallData.breakfastAfter.hypoPercent),
            overallData.breakfastAfter.highestColor,
            overallData.breakfastAfter.lowestColor
        )
        showOverallLunchBeforeStatistic(
            getStatisticHighValue(overallData.lunchBefore),
            getStatisticLowValue(overallData.lunchBefore),
            intToString(overallData.lunchBefore.totalTimes),
            intToString(overallData.lunchBefore.normalPercent),
            intToString(overallData.lunchBefore.hyperPercent),
            intToString(overallData.lunchBefore.hypoPercent),
            overallData.lunchBefore.highestColor,
            overallData.lunchBefore.lowestColor
        )
        showOverallLunchAfterStatistic(
            getStatisticHighValue(overallData.lunchAfter),
            getStatisticLowValue(overallData.lunchAfter),
            intToString(overallData.lunchAfter.totalTimes),
            intToString(overallData.lunchAfter.normalPercent),
            intToString(overallData.lunchAfter.hyperPercent),
            intToString(overallData.lunchAfter.hypoPercent),
            overallData.lunchAfter.highestColor,
            overallData.lunchAfter.lowestColor
        )
        showOverallDinnerBeforeStatistic(
            getStatisticHighValue(overallData.dinnerBefore),
            getStatisticLowValue(overallData.dinnerBefore),
            intToString(overallData.dinnerBefore.totalTimes),
            intToString(overallData.dinnerBefore.normalPercent),
            intToString(overallData.dinnerBefore.hyperPercent),
            intToString(overallData.dinnerBefore.hypoPercent),
            overallData.dinnerBefore.highestColor,
            overallData.dinnerBefore.lowestColor
        )
        showOverallDinnerAfterStatistic(
            getStatisticHighValue(overallData.dinnerAfter),
            getStatisticLowValue(overallData.dinnerAfter),
            intToString(overallData.dinnerAfter.totalTimes),
            intToString(overallData.dinnerAfter.normalPercent),
            intToString(overallData.dinnerAfter.hyperPercent),
            intToString(overallData.dinnerAfter.hypoPercent),
            overallData.dinnerAfter.highestColor,
            overallData.dinnerAfter.lowestColor
        )
        showOverallBedTimeStatistic(
            getStatisticHighValue(overallData.bedTime),
            getStatisticLowValue(overallData.bedTime),
            intToString(overallData.bedTime.totalTimes),
            intToString(overallData.bedTime.normalPercent),
            intToString(overallData.bedTime.hyperPercent),
            intToString(overallData.bedTime.hypoPercent),
            overallData.bedTime.highestColor,
            overallData.bedTime.lowestColor
        )
        // The data field is named midNight, while the view id and the method use Midnight.
        showOverallMidnightStatistic(
            getStatisticHighValue(overallData.midNight),
            getStatisticLowValue(overallData.midNight),
            intToString(overallData.midNight.totalTimes),
            intToString(overallData.midNight.normalPercent),
            intToString(overallData.midNight.hyperPercent),
            intToString(overallData.midNight.hypoPercent),
            overallData.midNight.highestColor,
            overallData.midNight.lowestColor
        )

        // This must stay after the show calls, because it is the only place that hides the
        // average, HbA1c or hyper/hypo views for empty data.
        checkDataExist(
            overallData.avgGlucose,
            overallStatusPageData.eHbA1c,
            overallData.totalCount
        )

        // The unit label is set on every bind, independent of whether an average exists.
        setStatusAvgUnit()
    }

    /**
     * Three independent checks, one per section. An average of 0 or less shows the placeholder;
     * NaN also fails the > 0 test, so roundToInt never receives it. The HbA1c section is hidden
     * only when startHbA1c equals exactly "0". A text such as "0.0" or an empty string does not
     * match and leaves the section shown.
     */
    private fun checkDataExist(avgGlucose: Float, startHbA1c: String, totalCount: Int) {
        if (avgGlucose > 0f) {
            showOverallAvgData(
                floatToAverageString(avgGlucose)
            )
        } else {
            hideOverallAvgGlucose()
        }

        if (startHbA1c == "0") {
            hideOverallHbA1c()
        }

        // totalCount 0 hides the hyper and hypo labels and shows the no-data text. Any other count
        // hides the no-data text and leaves the labels as showOverallBarData set them.
        if (totalCount == 0) {
            hideHyperHypo()
        } else {
            showHyperHypo()
        }
    }

    /**
     * The three values are given to the bar first, then the labels are chosen. The "all in target"
     * text appears only when both hypo and hyper are 0 and in-range is positive. Example: 0, 0,
     * 100 shows it. 0, 12, 88 hides it and shows only the hyper label "12". 0, 0, 0 falls to the
     * else branch and hides everything.
     */
    private fun showOverallBarData(avgHypo: Int, avgHyper: Int, avgInRange: Int) {
        itemView.run {
            findViewById<TotalBarView>(R.id.totalBarOverallStatus).updateData(
                avgHypo, avgHyper, avgInRange
            )
        }

        if (avgHypo == 0 && avgHyper == 0 && avgInRange > 0) {
            setAllInTheTargetView()
        } else {
            // The else branch hides the "all in target" text first, so it cannot remain from an
            // earlier bind.
            itemView.findViewById<AppCompatTextView>(R.id.textOverallStatusAllInTheTarget).inVisible()
            checkAvgHypoViewVisibility(avgHypo)
            checkAvgHyperViewVisibility(avgHyper)
        }
    }

    /**
     * The hyper and hypo label trios are made invisible rather than gone, the same helper used
     * elsewhere in this row for these labels.
     */
    private fun setAllInTheTargetView() {
        itemView.run {
            findViewById<AppCompatTextView>(R.id.textOverallStatusAllInTheTarget).visible()

            findViewById<AppCompatTextView>(R.id.textOverallStatusHyperPercent).inVisible()
            findViewById<AppCompatTextView>(R.id.textOverallStatusHyperUnit).inVisible()
            findViewById<AppCompatTextView>(R.id.textOverallStatusHyper).inVisible()

            findViewById<AppCompatTextView>(R.id.textOverallStatusHypoPercent).inVisible()
            findViewById<AppCompatTextView>(R.id.textOverallStatusHypoUnit).inVisible()
            findViewById<AppCompatTextView>(R.id.textOverallStatusHypo).inVisible()
        }
    }

    /**
     * A positive value fills the percent text and shows its three views; zero or a negative value
     * hides all three. String.format with the default locale may render digits in locale form,
     * unlike the toString used for the panel values.
     */
    private fun checkAvgHyperViewVisibility(avgHyper: Int) {
        if (avgHyper > 0) {
            itemView.run {
                findViewById<AppCompatTextView>(R.id.textOverallStatusHyperPercent).text =
                    String.format(Locale.getDefault(), "%d", avgHyper)
                findViewById<AppCompatTextView>(R.id.textOverallStatusHyperPercent).visible()
                findViewById<AppCompatTextView>(R.id.textOverallStatusHyperUnit).visible()
                findViewById<AppCompatTextView>(R.id.textOverallStatusHyper).visible()
            }
        } else {
            itemView.run {
                findViewById<AppCompatTextView>(R.id.textOverallStatusHyperPercent).inVisible()
                findViewById<AppCompatTextView>(R.id.textOverallStatusHyperUnit).inVisible()
                findViewById<AppCompatTextView>(R.id.textOverallStatusHyper).inVisible()
            }
        }
    }

    /**
     * The mirror of checkAvgHyperViewVisibility for the hypo trio, with the same threshold and
     * formatting.
     */
    private fun checkAvgHypoViewVisibility(avgHypo: Int) {
        if (avgHypo > 0) {
            itemView.run {
                findViewById<AppCompatTextView>(R.id.textOverallStatusHypoPercent).text =
                    String.format(Locale.getDefault(), "%d", avgHypo)
                findViewById<AppCompatTextView>(R.id.textOverallStatusHypoPercent).visible()
                findViewById<AppCompatTextView>(R.id.textOverallStatusHypoUnit).visible()
                findViewById<AppCompatTextView>(R.id.textOverallStatusHypo).visible()
            }
        } else {
            itemView.run {
                findViewById<AppCompatTextView>(R.id.textOverallStatusHypoPercent).inVisible()
                findViewById<AppCompatTextView>(R.id.textOverallStatusHypoUnit).inVisible()
                findViewById<AppCompatTextView>(R.id.textOverallStatusHypo).inVisible()
            }
        }
    }

    /**
     * Receives text already rounded and unit-converted by floatToAverageString.
     */
    private fun showOverallAvgData(avgValue: String) {
        itemView.run {
            findViewById<AppCompatTextView>(R.id.textOverallStatusGlucoseAvg).text = avgValue
        }
    }

    /**
     * The label text comes from checkUnit, so it follows the same unit test as the value
     * formatting.
     */
    private fun setStatusAvgUnit() {
        itemView.run {
            findViewById<AppCompatTextView>(R.id.textOverallStatusAvgUnit).text = checkUnit()
        }
    }

    /**
     * Writes the same placeholder that bind sets at the start.
     */
    private fun hideOverallAvgGlucose() {
        itemView.findViewById<AppCompatTextView>(R.id.textOverallStatusGlucoseAvg).text =
            resourceService.getString(
                R.string.double_dash
            )
    }

    /**
     * Shows the center no-data text and hides the start, center and end blocks. bind, through its
     * reset and showHbA1c, is what makes them visible again on the next bind.
     */
    private fun hideOverallHbA1c() {
        itemView.run {
            findViewById<AppCompatTextView>(R.id.textOverallStatusHa1cCenterNoData).visible()
            findViewById<ConstraintLayout>(R.id.constraintOverallStaticsStartHba1c).inVisible()
            findViewById<ConstraintLayout>(R.id.constraintOverallStatusCenterHba1c).inVisible()
            findViewById<ConstraintLayout>(R.id.constraintOverallStatusEndHba1c).inVisible()
        }
    }

    /**
     * Unlike showHyperHypo, this hides the percent, unit and caption views for both hyper and hypo
     * directly.
     */
    private fun hideHyperHypo() {
        itemView.run {
            findViewById<AppCompatTextView>(R.id.textOverallStatusHypoPercent).inVisible()
            findViewById<AppCompatTextView>(R.id.textOverallStatusHyperPercent).inVisible()
            findViewById<AppCompatTextView>(R.id.textOverallStatusHyperUnit).inVisible()
            findViewById<AppCompatTextView>(R.id.textOverallStatusHypoUnit).inVisible()
            findViewById<AppCompatTextView>(R.id.textOverallStatusHyper).inVisible()
            findViewById<AppCompatTextView>(R.id.textOverallStatusHypo).inVisible()
            findViewById<AppCompatTextView>(R.id.textOverallStatusNoData).visible()
        }
    }

    /**
     * This only hides the no-data text; the hyper and hypo labels keep the visibility chosen in
     * showOverallBarData.
     */
    private fun showHyperHypo() {
        itemView.run {
            findViewById<AppCompatTextView>(R.id.textOverallStatusNoData).inVisible()
        }
    }

    /**
     * Each per-period method only routes the eight values to one StatisticsView. They differ only
     * in the view id.
     */
    private fun showOverallMidnightStatistic(
        highest: String,
        lowest: String,
        times: String,
        normalPercent: String,
        hyperPercent: String,
        hypoPercent: String,
        highestColor: MarkColorType,
        lowestColor: MarkColorType
    ) = itemView.run {
        findViewById<StatisticsView>(R.id.statisticMidnight).setData(
            highest,
            lowest,
            times,
            normalPercent,
            hyperPercent,
            hypoPercent,
            highestColor,
            lowestColor
        )
    }

    /**
     * The same routing as for midnight, targeting the wakeup panel.
     */
    private fun showOverallWakeupStatistic(
        highest: String,
        lowest: String,
        times: String,
        normalPercent: String,
        hyperPercent: String,
        hypoPercent: String,
        highestColor: MarkColorType,
        lowestColor: MarkColorType
    ) = itemView.run {
        findViewById<StatisticsView>(R.id.statisticWakeup).setData(
            highest,
            lowest,
            times,
            normalPercent,
            hyperPercent,
            hypoPercent,
            highestColor,
            lowestColor
        )
    }

    /**
     * The same routing, targeting the before-breakfast panel.
     */
    private fun showOverallBreakfastBeforeStatistic(
        highest: String,
        lowest: String,
        times: String,
        normalPercent: String,
        hyperPercent: String,
        hypoPercent: String,
        highestColor: MarkColorType,
        lowestColor: MarkColorType
    ) = itemView.run {
        findViewById<StatisticsView>(R.id.statisticBreakfastBefore).setData(
            highest,
            lowest,
            times,
            normalPercent,
            hyperPercent,
            hypoPercent,
            highestColor,
            lowestColor
        )
    }

    /**
     * The same routing, targeting the after-breakfast panel.
     */
    private fun showOverallBreakfastAfterStatistic(
        highest: String,
        lowest: String,
        times: String,
        normalPercent: String,
        hyperPercent: String,
        hypoPercent: String,
        highestColor: MarkColorType,
        lowestColor: MarkColorType
    ) = itemView.run {
        findViewById<StatisticsView>(R.id.statisticBreakfastAfter).setData(
            highest,
            lowest,
            times,
            normalPercent,
            hyperPercent,
            hypoPercent,
            highestColor,
            lowestColor
        )
    }

    /**
     * The same routing, targeting the before-lunch panel.
     */
    private fun showOverallLunchBeforeStatistic(
        highest: String,
        lowest: String,
        times: String,
        normalPercent: String,
        hyperPercent: String,
        hypoPercent: String,
        highestColor: MarkColorType,
        lowestColor: MarkColorType
    ) = itemView.run {
        findViewById<StatisticsView>(R.id.statisticLunchBefore).setData(
            highest,
            lowest,
            times,
            normalPercent,
            hyperPercent,
            hypoPercent,
            highestColor,
            lowestColor
        )
    }

    /**
     * The same routing, targeting the after-lunch panel.
     */
    private fun showOverallLunchAfterStatistic(
        highest: String,
        lowest: String,
        times: String,
        normalPercent: String,
        hyperPercent: String,
        hypoPercent: String,
        highestColor: MarkColorType,
        lowestColor: MarkColorType
    ) = itemView.run {
        findViewById<StatisticsView>(R.id.statisticLunchAfter).setData(
            highest,
            lowest,
            times,
            normalPercent,
            hyperPercent,
            hypoPercent,
            highestColor,
            lowestColor
        )
    }

    /**
     * The same routing, targeting the before-dinner panel.
     */
    private fun showOverallDinnerBeforeStatistic(
        highest: String,
        lowest: String,
        times: String,
        normalPercent: String,
        hyperPercent: String,
        hypoPercent: String,
        highestColor: MarkColorType,
        lowestColor: MarkColorType
    ) = itemView.run {
        findViewById<StatisticsView>(R.id.statisticDinnerBefore).setData(
            highest,
            lowest,
            times,
            normalPercent,
            hyperPercent,
            hypoPercent,
            highestColor,
            lowestColor
        )
    }

    /**
     * The same routing, targeting the after-dinner panel.
     */
    private fun showOverallDinnerAfterStatistic(
        highest: String,
        lowest: String,
        times: String,
        normalPercent: String,
        hyperPercent: String,
        hypoPercent: String,
        highestColor: MarkColorType,
        lowestColor: MarkColorType
    ) = itemView.run {
        findViewById<StatisticsView>(R.id.statisticDinnerAfter).setData(
            highest,
            lowest,
            times,
            normalPercent,
            hyperPercent,
            hypoPercent,
            highestColor,
            lowestColor
        )
    }

    /**
     * The same routing, targeting the bedtime panel.
     */
    private fun showOverallBedTimeStatistic(
        highest: String,
        lowest: String,
        times: String,
        normalPercent: String,
        hyperPercent: String,
        hypoPercent: String,
        highestColor: MarkColorType,
        lowestColor: MarkColorType
    ) = itemView.run {
        findViewById<StatisticsView>(R.id.statisticBedTime).setData(
            highest,
            lowest,
            times,
            normalPercent,
            hyperPercent,
            hypoPercent,
            highestColor,
            lowestColor
        )
    }

    /**
     * The center and end readings follow the same rules. The value and date text are copied
     * directly. outOfRange selects the pmd_high or pmd_black text color and the red or black arrow
     * set. compareCompareState selects the up, equal or down arrow, or gone for NONE.
     */
    private fun showHbA1c(overallStatusPageData: OverallStatusPageData) {
        itemView.run {
            // The two status images are shown again here because a NONE state in an earlier bind
            // calls gone on them.
            findViewById<ConstraintLayout>(R.id.constraintOverallStatusCenterHba1c).visible()
            findViewById<ConstraintLayout>(R.id.constraintOverallStatusEndHba1c).visible()
            findViewById<AppCompatImageView>(R.id.imgOverallStatusCenterStatus).visible()
            findViewById<AppCompatImageView>(R.id.imgOverallStatusEndStatus).visible()
            findViewById<AppCompatTextView>(R.id.textOverallStatusHa1cCenterValue).text =
                overallStatusPageData.centerHbA1c.value
            findViewById<AppCompatTextView>(R.id.textOverallStatusHa1cCenterDate).text =
                overallStatusPageData.centerHbA1c.date
            // Example: an out-of-range center reading with state HIGHER gets the pmd_high text
            // color and the red up arrow.
            if (overallStatusPageData.centerHbA1c.outOfRange) {
                findViewById<AppCompatTextView>(R.id.textOverallStatusHa1cCenterValue).setTextColor(
                    AppUtils.getColor(itemView.context, R.color.pmd_high)
                )
                when (overallStatusPageData.centerHbA1c.compareCompareState) {
                    HbA1cCompareState.HIGHER -> findViewById<AppCompatImageView>(R.id.imgOverallStatusCenterStatus).setImageResource(
                        R.drawable.ic_estimated_red_up
                    )

                    HbA1cCompareState.EQUAL -> findViewById<AppCompatImageView>(R.id.imgOverallStatusCenterStatus).setImageResource(
                        R.drawable.ic_estimated_red_equal
                    )

                    HbA1cCompareState.LOWER -> findViewById<AppCompatImageView>(R.id.imgOverallStatusCenterStatus).setImageResource(
                        R.drawable.ic_estimated_red_down
                    )

                    // NONE removes the arrow instead of setting an image, so only this branch
                    // changes the image's visibility.
                    HbA1cCompareState.NONE -> findViewById<AppCompatImageView>(R.id.imgOverallStatusCenterStatus).gone()
                }
            } else {
                // In range: the same state-to-arrow mapping, but with the black arrow set and
                // pmd_black text.
                findViewById<AppCompatTextView>(R.id.textOverallStatusHa1cCenterValue)
                    .setTextColor(AppUtils.getColor(itemView.context, R.color.pmd_black))
                when (overallStatusPageData.centerHbA1c.compareCompareState) {
                    HbA1cCompareState.HIGHER -> findViewById<AppCompatImageView>(
                        R.id.imgOverallStatusCenterStatus
                    ).setImageResource(
                        R.drawable.ic_estimated_black_up
                    )

                    HbA1cCompareState.EQUAL -> findViewById<AppCompatImageView>(
                        R.id.imgOverallStatusCenterStatus
                    ).setImageResource(
                        R.drawable.ic_estimated_black_equal
                    )

                    HbA1cCompareState.LOWER -> findViewById<AppCompatImageView>(
                        R.id.imgOverallStatusCenterStatus
                    ).setImageResource(
                        R.drawable.ic_estimated_black_down
                    )

                    HbA1cCompareState.NONE -> findViewById<AppCompatImageView>(
                        R.id.imgOverallStatusCenterStatus
                    ).gone()
                }
            }

            // The end reading repeats the center logic on the end views, independently of the
            // center result.
            findViewById<AppCompatTextView>(R.id.textOverallStatusHa1cEndValue).text =
                overallStatusPageData.endHbA1c.value
            findViewById<AppCompatTextView>(R.id.textOverallStatusHa1cEndDate).text =
                overallStatusPageData.endHbA1c.date
            if (overallStatusPageData.endHbA1c.outOfRange) {
                findViewById<AppCompatTextView>(R.id.textOverallStatusHa1cEndValue).setTextColor(
                    AppUtils.getColor(itemView.context, R.color.pmd_high)
                )
                when (overallStatusPageData.endHbA1c.compareCompareState) {
                    HbA1cCompareState.HIGHER -> findViewById<AppCompatImageView>(R.id.imgOverallStatusEndStatus).setImageResource(
                        R.drawable.ic_estimated_red_up
                    )

                    HbA1cCompareState.EQUAL -> findViewById<AppCompatImageView>(R.id.imgOverallStatusEndStatus).setImageResource(
                        R.drawable.ic_estimated_red_equal
                    )

                    HbA1cCompareState.LOWER -> findViewById<AppCompatImageView>(R.id.imgOverallStatusEndStatus).setImageResource(
                        R.drawable.ic_estimated_red_down
                    )

                    HbA1cCompareState.NONE -> findViewById<AppCompatImageView>(R.id.imgOverallStatusEndStatus).gone()
                }
            } else {
                findViewById<AppCompatTextView>(R.id.textOverallStatusHa1cEndValue).setTextColor(
                    AppUtils.getColor(itemView.context, R.color.pmd_black)
                )

                when (overallStatusPageData.endHbA1c.compareCompareState) {
                    HbA1cCompareState.HIGHER -> findViewById<AppCompatImageView>(R.id.imgOverallStatusEndStatus).setImageResource(
                        R.drawable.ic_estimated_black_up
                    )

                    HbA1cCompareState.EQUAL -> findViewById<AppCompatImageView>(R.id.imgOverallStatusEndStatus).setImageResource(
                        R.drawable.ic_estimated_black_equal
                    )

                    HbA1cCompareState.LOWER -> findViewById<AppCompatImageView>(R.id.imgOverallStatusEndStatus).setImageResource(
                        R.drawable.ic_estimated_black_down
                    )

                    HbA1cCompareState.NONE -> findViewById<AppCompatImageView>(R.id.imgOverallStatusEndStatus).gone()
                }
            }
        }
    }

    /**
     * The hi flag is tested before lo, so a statistic with both flags at 1 shows "HI" here.
     * Otherwise the glucose integer is formatted by the configured unit. For example, 180 becomes
     * "180" when the unit is not mmol.
     */
    private fun getStatisticHighValue(overallStatistic: OverallStatistic): String {
        return when {
            overallStatistic.highestGlucose.hi == 1 -> {
                "HI"
            }

            overallStatistic.highestGlucose.lo == 1 -> {
                "LO"
            }

            else -> {
                if (clinicConfig.unit == UnitType.mmol.value) intToMmolString(overallStatistic.highestGlucose.glucose)
                else intToString(overallStatistic.highestGlucose.glucose)
            }
        }
    }

    /**
     * The low value tests lo first, the reverse of getStatisticHighValue, so with both flags set
     * the low cell shows "LO" while the high cell shows "HI".
     */
    private fun getStatisticLowValue(overallStatistic: OverallStatistic): String {
        return when {
            overallStatistic.lowestGlucose.lo == 1 -> {
                "LO"
            }

            overallStatistic.lowestGlucose.hi == 1 -> {
                "HI"
            }

            else -> {
                if (clinicConfig.unit == UnitType.mmol.value) intToMmolString(overallStatistic.lowestGlucose.glucose)
                else intToString(overallStatistic.lowestGlucose.glucose)
            }
        }
    }

    /**
     * The same unit test as in the formatters decides the label, so the label and the values
     * agree.
     */
    private fun checkUnit(): String {
        return if (clinicConfig.unit == UnitType.mmol.value) {
            resourceService.getString(R.string.unit_blood_mmol)
        } else {
            resourceService.getString(R.string.unit_mgdl)
        }
    }

    /**
     * Used for counts, percentages and non-mmol glucose values; no padding or locale handling.
     */
    private fun intToString(integer: Int): String = integer.toString()

    /**
     * The result of getMmolFloat is rounded to an integer and then divided by 10, which leaves one
     * decimal place. For example, if getMmolFloat returned 55.5, roundToInt gives 56 and the
     * result is "5.6".
     */
    private fun intToMmolString(integer: Int): String =
        AppUtils.getMmolFloat(integer).roundToInt()
            .div(10.0f).toString()

    /**
     * The mmol branch matches intToMmolString but takes a Float. The other branch rounds the float
     * to an integer: 123.6 gives "124", and a tie such as 123.5 rounds up to "124".
     */
    private fun floatToAverageString(value: Float): String = when {
        clinicConfig.unit == UnitType.mmol.value -> AppUtils.getMmolFloat(value).roundToInt()
            .div(10.0f).toString()

        else -> value.roundToInt().toString()
    }
}
