/*
 * Renders a horizontally scrolling glucose logbook in which each row is one day: a two-digit day
 * of month, a weekday label, and nine slot columns running from midnight to bedtime. Each slot
 * column is a LinearLayout that is cleared and refilled with one generated TextView per reading.
 * Readings are printed in the unit chosen by glucoseUnit and tinted by their hi/lo flags using
 * HTML font spans. Binding the last row also raises a toast.
 */
package com.belmerix.pmd.ui.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimeutils.AppUtils
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.OverallReadingsItem
import com.belmerix.pmd.data.type.UnitType

import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * glucoseUnit is compared against UnitType.mgdl.value; any other value makes every reading go
 * through the mmol formatter.
 */
class LandscapeReadingsAdapter(
    private val mContext: Context,
    private val landscapeReadingsItemList: List<OverallReadingsItem>,
    private val glucoseUnit: Int
) : RecyclerView.Adapter<LandscapeReadingsAdapter.MyViewHolder>() {

    /**
     * Chinese locales use the JVM's own abbreviated weekday from %ta, while every other locale
     * maps the Calendar day to this app's string resources, so those labels follow the app's
     * translations rather than the JVM's.
     */
    private fun getWeekDay(date: Date): String {
        val weekDay: String
        if (Locale.getDefault().language == "zh") {
            weekDay = String.format("%ta", date)
        } else {
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTime(date)

            // Calendar.DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7); a date falling on a
            // Wednesday, for example, picks R.string.wed.
            when (calendar.get(Calendar.DAY_OF_WEEK)) {
                Calendar.SUNDAY -> weekDay = mContext.getString(R.string.sun)
                Calendar.MONDAY -> weekDay = mContext.getString(R.string.mon)
                Calendar.TUESDAY -> weekDay = mContext.getString(R.string.tue)
                Calendar.WEDNESDAY -> weekDay = mContext.getString(R.string.wed)
                Calendar.THURSDAY -> weekDay = mContext.getString(R.string.thu)
                Calendar.FRIDAY -> weekDay = mContext.getString(R.string.fri)
                Calendar.SATURDAY -> weekDay = mContext.getString(R.string.sat)
                else -> weekDay = String.format("%ta", date)
            }
        }

        return weekDay
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_landscape_readings, parent, false)

        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(landscapeReadingsItemList[position])

        // This runs whenever the last row is bound, so scrolling away and back to the end shows
        // the toast again.
        if (position == landscapeReadingsItemList.size - 1) {
            Toast.makeText(mContext, mContext.getString(R.string.only_show_recently_90_day), Toast.LENGTH_LONG)
                .show()
        }
    }

    override fun getItemCount(): Int {
        return landscapeReadingsItemList.size
    }

    private fun dynamicView(
        readingsRecordArrayList: ArrayList<ResultEntity>,
        createLayout: LinearLayout
    ) {
        // Holders are recycled, so the readings of the previously bound day must be removed first
        // or they would pile up under the new ones; an empty list leaves the column blank.
        createLayout.removeAllViews()
        //透過遞迴血糖紀錄的array可以取得全部的紀錄
        for (gluRecord: ResultEntity in readingsRecordArrayList) {
            val gluView = generateGluTextView(gluRecord)
            createLayout.addView(gluView)
        }
    }

    /**
     * The colour is picked by overriding checks in order: plain, then displayHi, then displayLo,
     * then hi, then lo. The last flag set wins, so a reading with both hi and lo ends up as LO.
     */
    private fun generateGluTextView(resultEntity: ResultEntity): TextView {
        var textGlucose = TextView(mContext)
        var glucoseText = converseUnit(resultEntity.glucoseValue)
        var glucoseHtml = "<font color=#5b5b5b>$glucoseText</font>"

        if (resultEntity.displayHi == 1) glucoseHtml = "<font color=#e66464>$glucoseText</font>"
        if (resultEntity.displayLo == 1) glucoseHtml = "<font color=#619cf6>$glucoseText</font>"
        // When hi or lo is set, the literal HI or LO text replaces the numeric value completely.
        if (resultEntity.hi == 1) glucoseHtml = "<font color=#e66464>HI</font>"
        if (resultEntity.lo == 1) glucoseHtml = "<font color=#619cf6>LO</font>"

        // FROM_HTML_MODE_LEGACY needs API 24 (N); older devices fall back to the one-argument
        // fromHtml.
        val text: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(glucoseHtml, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(glucoseHtml)
        }

        val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        param.gravity = Gravity.CENTER

        textGlucose.layoutParams = param
        textGlucose.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        // This sets the base colour only; the font span from the HTML still recolours the glucose
        // text itself.
        textGlucose.setTextColor(mContext.resources.getColor(R.color.enterprise_lightblack))
        textGlucose.text = text
        // getDimension already returns pixels, so the size is applied as PX to avoid scaling it a
        // second time.
        textGlucose.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension((R.dimen.qb_px_9)))
        return textGlucose
    }

    /**
     * In mg/dL the stored integer is shown unchanged, for example 126 stays "126"; otherwise the
     * text comes from AppUtils.getMmolString.
     */
    private fun converseUnit(value: Int): String {
        return if (glucoseUnit == UnitType.mgdl.value) {
            value.toString()
        } else {
            AppUtils.getMmolString(value)
        }
    }

    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * %td writes the day of month with two digits, so the 5th is shown as "05".
         */
        fun bind(landscapeReadingsItem: OverallReadingsItem) {
            var date = landscapeReadingsItem.date
            //顯示日期
            itemView.findViewById<AppCompatTextView>(R.id.textItemLandscapeDate).text =
                String.format(Locale.getDefault(), "%td", date)
            //顯示星期幾
            itemView.findViewById<AppCompatTextView>(R.id.textItemLandscapeWeekDay).text =
                getWeekDay(date)

            //午夜
            val midnightList = landscapeReadingsItem.midNightList
            //清晨
            val wakeUpList = landscapeReadingsItem.wakeupList
            //早餐前
            val beforeBreakfastList = landscapeReadingsItem.beforeBreakfastList
            //早餐後
            val afterBreakfastList = landscapeReadingsItem.afterBreakfastList
            //午餐前
            val beforeLunchList = landscapeReadingsItem.beforeLunchList
            //午餐後
            val afterLunchList = landscapeReadingsItem.afterLunchList
            //晚餐前
            val beforeDinnerList = landscapeReadingsItem.beforeDinnerList
            //晚餐後
            val afterDinnerList = landscapeReadingsItem.afterDinnerList
            //睡前
            val bedTimeList = landscapeReadingsItem.bedtimeList

            // Each call pairs one meal-time list with its own column in item_landscape_readings,
            // in the layout's left-to-right order from midnight to bedtime.
            dynamicView(midnightList, itemView.findViewById<LinearLayout>(R.id.linearItemLandscapeMidnight))
            dynamicView(wakeUpList, itemView.findViewById<LinearLayout>(R.id.linearItemLandscapeWake))
            dynamicView(beforeBreakfastList, itemView.findViewById<LinearLayout>(R.id.linearItemLandscapeBreakfastAC))
            dynamicView(afterBreakfastList, itemView.findViewById<LinearLayout>(R.id.linearItemLandscapeBreakfastPC))
            dynamicView(beforeLunchList, itemView.findViewById<LinearLayout>(R.id.linearItemLandscapeLunchAC))
            dynamicView(afterLunchList, itemView.findViewById<LinearLayout>(R.id.linearItemLandscapeLunchPC))
            dynamicView(beforeDinnerList, itemView.findViewById<LinearLayout>(R.id.linearItemLandscapeDinnerAC))
            dynamicView(afterDinnerList, itemView.findViewById<LinearLayout>(R.id.linearItemLandscapeDinnerPC))
            dynamicView(bedTimeList, itemView.findViewById<LinearLayout>(R.id.linearItemLandscapeBedTime))

        }

    }

}
