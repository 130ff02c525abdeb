/*
 * Abstract horizontal LinearLayout for a bottom navigation bar that acts as its own click handler.
 * Construction calls initParam, so each subclass builds its views before any caller can reach the
 * bar. The click listener is stored here for subclasses to notify.
 */
package com.belmerix.pmd.widget.bottom_navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.belmerix.pmd.data.type.BottomNavigation
import com.belmerix.pmd.ui.listener.OnBottomNavigationClickListener

/**
 * in order to change the data, control click event while click the tab of main bottom navigation
 */
abstract class BaseBottomNavigationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener {

    protected var listener: OnBottomNavigationClickListener? = null

    /**
     * Runs inside the base constructor, so subclass overrides of initParam execute before the
     * subclass's own property initializers.
     */
    init {
        init()
    }

    protected abstract fun initView(view: View)
    protected abstract fun initParam(context: Context)
    protected abstract fun resetButton()
    protected abstract fun setSelectStatus(bottomNavigation: BottomNavigation)
    protected abstract fun setClickListener(bottomNavigation: BottomNavigation)

    private fun init(){
        initParam(context)
    }

    /**
     * 提供[listener]
     */
    fun setOnBottomNavigationClickListener(onBottomNavigationClickListener: OnBottomNavigationClickListener){
        this.listener = onBottomNavigationClickListener
    }

}
