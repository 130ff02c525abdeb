/*
 * Fills a landscape table with one row per day of glucose readings, taken from a fixed list of
 * OverallReadingsItem. For each row, bind looks up the views and sets the day-of-month and weekday
 * texts. It hides each meal divider when that meal has no readings. It rebuilds every time-slot
 * column with one text view per reading. A meal column's bottom constraint is toggled depending on
 * whether it holds more than one reading. Values are shown as plain integers when glucoseUnit
 * equals UnitType.mgdl.value, otherwise via AppUtils.getMmolString. HI/LO flags in each
 * ResultEntity pick the label and colour.
 */
package com.belmerix.pmd.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimeutils.AppUtils
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.OverallReadingsItem
import com.belmerix.pmd.data.type.UnitType
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The list is taken once at construction and no method replaces it, so new data needs a new
 * adapter.
 */
class OverallReadingsAdapter(
    private val mContext: Context,
    private val overallReadingsItemList: List<OverallReadingsItem>,
    private val glucoseUnit: Int
) : RecyclerView.Adapter<OverallReadingsAdapter.OverallReadingsViewHolder>() {
    inner class OverallReadingsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up with findViewById on every bind rather than cached in the holder.
         * Every visibility, child list and constraint is set explicitly in both branches, because
         * a recycled row still carries the previous day's state.
         */
        fun bind(overallReadingsItem: OverallReadingsItem) {
            val midNightList = overallReadingsItem.midNightList
            val wakeupList = overallReadingsItem.wakeupList
            val beforeBreakfastList = overallReadingsItem.beforeBreakfastList
            val afterBreakfastList = overallReadingsItem.afterBreakfastList
            val beforeLunchList = overallReadingsItem.beforeLunchList
            val afterLunchList = overallReadingsItem.afterLunchList
            val beforeDinnerList = overallReadingsItem.beforeDinnerList
            val afterDinnerList = overallReadingsItem.afterDinnerList
            val bedtimeList = overallReadingsItem.bedtimeList
            val date = overallReadingsItem.date

            val textDate = itemView.findViewById<AppCompatTextView>(R.id.textItemLandscapeDate)
            val textWeekDay = itemView.findViewById<AppCompatTextView>(R.id.textItemLandscapeWeekDay)
            val dividerBreakfast =
                itemView.findViewById<View>(R.id.dividerItemLandscapeBreakfast)
            val dividerLunch =
                itemView.findViewById<View>(R.id.dividerItemLandscapeLunch)
            val dividerDinner =
                itemView.findViewById<View>(R.id.dividerItemLandscapeDinner)
            val mealMarkLinearMidnight =
                itemView.findViewById<LinearLayout>(R.id.linearItemLandscapeMidnight)
            val mealMarkLinearWake =
                itemView.findViewById<LinearLayout>(R.id.linearItemLandscapeWake)
            val mealMarkLinearBreakfastAC =
                itemView.findViewById<LinearLayout>(R.id.linearItemLandscapeBreakfastAC)
            val mealMarkLinearBreakfastPC =
                itemView.findViewById<LinearLayout>(R.id.linearItemLandscapeBreakfastPC)
            val mealMarkLinearLunchAC =
                itemView.findViewById<LinearLayout>(R.id.linearItemLandscapeLunchAC)
            val mealMarkLinearLunchPC =
                itemView.findViewById<LinearLayout>(R.id.linearItemLandscapeLunchPC)
            val mealMarkLinearDinnerAC =
                itemView.findViewById<LinearLayout>(R.id.linearItemLandscapeDinnerAC)
            val mealMarkLinearDinnerPC =
                itemView.findViewById<LinearLayout>(R.id.linearItemLandscapeDinnerPC)
            val mealMarkLinearBedTime =
                itemView.findViewById<LinearLayout>(R.id.linearItemLandscapeBedTime)

            //Setting Date Text View
            textDate.text = String.format(Locale.getDefault(), "%td", date)

            //Setting Day Text View
            textWeekDay.text = getWeekDay(date)

            //Setting Divider Visible
            if (beforeBreakfastList.isEmpty() && afterBreakfastList.isEmpty()) {
                // A divider is hidden only when both the before and after lists of that meal are
                // empty; one reading on either side shows it.
                dividerBreakfast.gone()
            } else {
                dividerBreakfast.visible()
            }

            if (beforeLunchList.isEmpty() && afterLunchList.isEmpty()) {
                dividerLunch.gone()
            } else {
                dividerLunch.visible()
            }

            if (beforeDinnerList.isEmpty() && afterDinnerList.isEmpty()) {
                dividerDinner.gone()
            } else {
                dividerDinner.visible()
            }

            //Setting Dynamic Glu Text View
            dynamicView(midNightList, mealMarkLinearMidnight)
            // Each call clears and refills one column, so the nine columns always mirror the nine
            // slot lists of this item.
            dynamicView(wakeupList, mealMarkLinearWake)
            dynamicView(beforeBreakfastList, mealMarkLinearBreakfastAC)
            dynamicView(afterBreakfastList, mealMarkLinearBreakfastPC)
            dynamicView(beforeLunchList, mealMarkLinearLunchAC)
            dynamicView(afterLunchList, mealMarkLinearLunchPC)
            dynamicView(beforeDinnerList, mealMarkLinearDinnerAC)
            dynamicView(afterDinnerList, mealMarkLinearDinnerPC)
            dynamicView(bedtimeList, mealMarkLinearBedTime)

            // Setting Layout Constraint
            if (beforeBreakfastList.size > 1 || afterBreakfastList.size > 1) {
                // When either side of a meal holds two or more readings, both its before and after
                // columns are released from the parent's bottom so they can grow. Example:
                // beforeLunchList of size 2 with an empty afterLunchList unpins both lunch
                // columns. The else branch re-pins them, which a recycled row needs.
                removeBottomConstraint(mealMarkLinearBreakfastAC)
                removeBottomConstraint(mealMarkLinearBreakfastPC)
            } else {
                addBottomConstraint(mealMarkLinearBreakfastAC)
                addBottomConstraint(mealMarkLinearBreakfastPC)
            }

            if (beforeLunchList.size > 1 || afterLunchList.size > 1) {
                removeBottomConstraint(mealMarkLinearLunchAC)
                removeBottomConstraint(mealMarkLinearLunchPC)
            } else {
                addBottomConstraint(mealMarkLinearLunchAC)
                addBottomConstraint(mealMarkLinearLunchPC)
            }

            if (beforeDinnerList.size > 1 || afterDinnerList.size > 1) {
                removeBottomConstraint(mealMarkLinearDinnerAC)
                removeBottomConstraint(mealMarkLinearDinnerPC)
            } else {
                addBottomConstraint(mealMarkLinearDinnerAC)
                addBottomConstraint(mealMarkLinearDinnerPC)
            }
        }
    }
    /**
     * Ignores viewType; every row uses item_landscape_readings.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverallReadingsViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_landscape_readings, parent, false)
        return OverallReadingsViewHolder(v)
    }

    override fun onBindViewHolder(holder: OverallReadingsViewHolder, position: Int) {
        // Position indexes the constructor list directly; getItemCount keeps it in range.
        val overallReadingsItem = overallReadingsItemList[position]
        holder.bind(overallReadingsItem)
    }

    override fun getItemCount(): Int {
        return overallReadingsItemList.size
    }
    /**
     * The cast throws ClassCastException unless the view's parent is a ConstraintLayout.
     * Reassigning layoutParams makes the change take effect on the next layout pass.
     */
    private fun removeBottomConstraint(linearPairedMealMark: LinearLayout) {
        val params = linearPairedMealMark.layoutParams as ConstraintLayout.LayoutParams
        params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        linearPairedMealMark.layoutParams = params
    }

    private fun addBottomConstraint(linearPairedMealMark: LinearLayout) {
        val params = linearPairedMealMark.layoutParams as ConstraintLayout.LayoutParams
        // PARENT_ID pins the view's bottom to the parent's bottom, undoing removeBottomConstraint.
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        linearPairedMealMark.layoutParams = params
    }

    /**
     * For a default language of "zh", "%ta" yields the JVM's abbreviated weekday name for the
     * default locale. All other languages use the app's string resources, picked from
     * Calendar.DAY_OF_WEEK in the default time zone.
     */
    private fun getWeekDay(date: Date): String {
        return if (Locale.getDefault().language == "zh") {
            String.format("%ta", date)
        } else {
            val calendar = Calendar.getInstance()
            calendar.time = date
            when (calendar[Calendar.DAY_OF_WEEK]) {
                Calendar.MONDAY -> mContext.getString(R.string.mon)
                Calendar.TUESDAY -> mContext.getString(R.string.tue)
                Calendar.WEDNESDAY -> mContext.getString(R.string.wed)
                Calendar.THURSDAY -> mContext.getString(R.string.thu)
                Calendar.FRIDAY -> mContext.getString(R.string.fri)
                Calendar.SATURDAY -> mContext.getString(R.string.sat)
                Calendar.SUNDAY -> mContext.getString(R.string.sun)
                else -> String.format("%ta", date)
            }
        }
    }

    private fun dynamicView(readingsRecordArrayList: ArrayList<ResultEntity>, linearMealMark: LinearLayout) {
        // Clearing first matters, because the layout may still hold text views from a previously
        // bound day.
        linearMealMark.removeAllViews()
        for (resultEntity in readingsRecordArrayList) {
            linearMealMark.addView(generateGluTextView(resultEntity))
        }
    }

    /**
     * Builds one auto-sizing, single-line label for a reading. Example: glucoseValue 250 with
     * displayHi=1 and hi=0 shows "250" in the displayHi colour. If hi=1 as well, it shows "HI"
     * instead, whatever the number.
     */
    private fun generateGluTextView(resultEntity: ResultEntity): AppCompatTextView {
        val textView = AppCompatTextView(mContext)
        textView.apply {
            val originalText = converseUnit(resultEntity.glucoseValue)
            // Later flags take precedence: LO over HI over displayLo over displayHi
            var result = "<font color=#5b5b5b>$originalText</font>"
            if (resultEntity.displayHi == 1) {
                result = "<font color=#e66464>$originalText</font>"
            }
            if (resultEntity.displayLo == 1) {
                result = "<font color=#619cf6>$originalText</font>"
            }
            if (resultEntity.hi == 1) {
                result = "<font color=#e66464>HI</font>"
            }
            if (resultEntity.lo == 1) {
                result = "<font color=#619cf6>LO</font>"
            }
            // Legacy mode turns the font tag into a colour span covering the whole label.
            val labelGlu = HtmlCompat.fromHtml(result, HtmlCompat.FROM_HTML_MODE_LEGACY)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            // Each branch above wraps the whole text in a font colour, so this base colour is
            // drawn over by the span.
            setTextColor(AppUtils.getColor(mContext, R.color.enterprise_lightblack))
            text = labelGlu
            textSize = 16f
            maxLines = 1
            // Uniform auto-size scales the text to fit the view's bounds, which together with
            // maxLines = 1 keeps long mmol strings on a single line.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        }
        return textView
    }

    /**
     * Example: with glucoseUnit equal to UnitType.mgdl.value, 126 becomes "126". Any other unit
     * value routes through AppUtils.getMmolString, which does the formatting.
     */
    private fun converseUnit(glucoseValue: Int): String {
        return if (glucoseUnit == UnitType.mgdl.value) {
            glucoseValue.toString()
        } else {
            AppUtils.getMmolString(glucoseValue)
        }
    }
}
