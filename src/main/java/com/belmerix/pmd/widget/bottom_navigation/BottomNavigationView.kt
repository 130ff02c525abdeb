/*
 * Concrete bottom navigation bar with four tabs, each a text and an icon switched between selected
 * and unselected resources. Construction inflates the layout into this view and registers the view
 * itself as the click handler on each tab container. A click resets all tabs to unselected,
 * highlights the tab mapped from the clicked view id and reports it to the listener, which must be
 * set before the first click. setBottomNavigationClick runs the same reset and highlight without
 * calling the listener, for changing the shown tab from code.
 */
package com.belmerix.pmd.widget.bottom_navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.belmerix.bionimeutils.AppUtils
import com.belmerix.pmd.R
import com.belmerix.pmd.data.type.BottomNavigation
import com.belmerix.pmd.data.type.MainBottomNavigation
import java.util.Objects

/**
 * UI、狀態的顯示
 */
class BottomNavigationView(context: Context, attrs: AttributeSet?) : BaseBottomNavigationView(context, attrs) {

    /**
     * Called from the base init block; inflating with this as root attaches the layout's children
     * to this LinearLayout, so later findViewById calls on this view find them.
     */
    override fun initParam(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_bottom_navigation, this)
        initView(view)
    }

    override fun initView(view: View) {
        view.findViewById<LinearLayoutCompat>(R.id.linearBottomNavigationTabOne).setOnClickListener(this)
        view.findViewById<LinearLayoutCompat>(R.id.linearBottomNavigationTabTwo).setOnClickListener(this)
        view.findViewById<LinearLayoutCompat>(R.id.linearBottomNavigationTabThree).setOnClickListener(this)
        view.findViewById<LinearLayoutCompat>(R.id.linearBottomNavigationTabFour).setOnClickListener(this)
    }

    /**
     * Puts all four tabs in the unselected color and icon, so setSelectStatus only has to
     * highlight one tab afterward.
     */
    override fun resetButton() {
        findViewById<AppCompatTextView>(R.id.textBottomNavigationOverall)
            .setTextColor(AppUtils.getColor(context, R.color.tab_un_select))
        findViewById<AppCompatTextView>(R.id.textBottomNavigationReadings)
            .setTextColor(AppUtils.getColor(context, R.color.tab_un_select))
        findViewById<AppCompatTextView>(R.id.textBottomNavigationRemark)
            .setTextColor(AppUtils.getColor(context, R.color.tab_un_select))
        findViewById<AppCompatTextView>(R.id.textBottomNavigationBiomark)
            .setTextColor(AppUtils.getColor(context, R.color.tab_un_select))
        findViewById<AppCompatImageView>(R.id.imgBottomNavigationOverall)
            .setImageDrawable(AppUtils.getDrawable(context, R.drawable.ic_overall_unselect))
        findViewById<AppCompatImageView>(R.id.imgBottomNavigationReadings)
            .setImageDrawable(AppUtils.getDrawable(context, R.drawable.ic_readings_unselect))
        findViewById<AppCompatImageView>(R.id.imgBottomNavigationRemark)
            .setImageDrawable(AppUtils.getDrawable(context, R.drawable.ic_remark_unselect))
        findViewById<AppCompatImageView>(R.id.imgBottomNavigationBiomark)
            .setImageDrawable(AppUtils.getDrawable(context, R.drawable.ic_biomark_unselect))
    }

    /**
     * Picks the text and image ids for the given tab and sets the selected color and icon; it does
     * not unselect the others, so callers run resetButton before it.
     */
    override fun setSelectStatus(bottomNavigation: BottomNavigation) {
        // Any other BottomNavigation type is ignored, leaving every tab unselected after a reset.
        if (bottomNavigation is MainBottomNavigation){
            when(bottomNavigation){
                MainBottomNavigation.OverallStatus -> {
                    findViewById<AppCompatTextView>(R.id.textBottomNavigationOverall)
                        .setTextColor(AppUtils.getColor(context, R.color.tab_select))
                    findViewById<AppCompatImageView>(R.id.imgBottomNavigationOverall)
                        .setImageDrawable(AppUtils.getDrawable(context, R.drawable.ic_overall_select))
                }
                MainBottomNavigation.BGReadings -> {
                    findViewById<AppCompatTextView>(R.id.textBottomNavigationReadings)
                        .setTextColor(AppUtils.getColor(context, R.color.tab_select))
                    findViewById<AppCompatImageView>(R.id.imgBottomNavigationReadings)
                        .setImageDrawable(AppUtils.getDrawable(context, R.drawable.ic_readings_select))
                }
                MainBottomNavigation.Remark -> {
                    findViewById<AppCompatTextView>(R.id.textBottomNavigationRemark)
                        .setTextColor(AppUtils.getColor(context, R.color.tab_select))
                    findViewById<AppCompatImageView>(R.id.imgBottomNavigationRemark)
                        .setImageDrawable(AppUtils.getDrawable(context, R.drawable.ic_remark_select))
                }
                MainBottomNavigation.Biomark -> {
                    findViewById<AppCompatTextView>(R.id.textBottomNavigationBiomark)
                        .setTextColor(AppUtils.getColor(context, R.color.tab_select))
                    findViewById<AppCompatImageView>(R.id.imgBottomNavigationBiomark)
                        .setImageDrawable(AppUtils.getDrawable(context, R.drawable.ic_biomark_select))
                }
                else -> {}
            }
        }
    }

    /**
     * Shared by every tab click: highlight first, then notify, so the listener sees the bar
     * already updated.
     */
    override fun setClickListener(bottomNavigation: BottomNavigation) {
        setSelectStatus(bottomNavigation)
        listener?.onBottomNavigationClick(bottomNavigation)
    }

    override fun onClick(v: View) {
        // Throws NullPointerException with this message when no listener was set, before any tab
        // state changes.
        Objects.requireNonNull(listener, "OnBottomNavigationClickListener is null")
        resetButton()
        // Tab three maps to Biomark and tab four to Remark; an unknown id leaves all tabs reset
        // with no callback.
        when(v.id){
            R.id.linearBottomNavigationTabOne -> setClickListener(MainBottomNavigation.OverallStatus)
            R.id.linearBottomNavigationTabTwo -> setClickListener(MainBottomNavigation.BGReadings)
            R.id.linearBottomNavigationTabThree -> setClickListener(MainBottomNavigation.Biomark)
            R.id.linearBottomNavigationTabFour -> setClickListener(MainBottomNavigation.Remark)
            else -> { }
        }
    }

    /**
     * 切換 bottom navigation
     */
    fun setBottomNavigationClick(bottomNavigation: BottomNavigation){
        // Reset must come first, otherwise the previously selected tab would stay highlighted next
        // to the new one.
        resetButton()
        setSelectStatus(bottomNavigation)
    }

}
