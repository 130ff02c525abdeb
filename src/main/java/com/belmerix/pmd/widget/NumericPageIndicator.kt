package com.belmerix.pmd.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager

/**
 * Shows which page of a ViewPager is on screen as "n / total", counting from 1.
 */
class NumericPageIndicator(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs),
    ViewPager.OnPageChangeListener {

    private var viewPager: ViewPager? = null

    /**
     * Call after the pager has its adapter and start page; the text follows every page change.
     */
    fun setViewPager(viewPager: ViewPager) {
        this.viewPager?.removeOnPageChangeListener(this)
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(this)
        showPage(viewPager.currentItem)
    }

    private fun showPage(position: Int) {
        val total = viewPager?.adapter?.count ?: 0
        text = if (total == 0) "" else "${position + 1} / $total"
    }

    override fun onPageSelected(position: Int) {
        showPage(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
