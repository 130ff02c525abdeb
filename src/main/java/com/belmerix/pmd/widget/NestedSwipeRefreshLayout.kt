/*
 * Limits the swipe-to-refresh gesture to long downward pulls by toggling the layout's enabled
 * state as a touch moves. settingEnabled records the latest decision made through
 * super.setEnabled. Outside setEnabled calls take effect only while settingEnabled is true.
 */
package com.belmerix.pmd.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class NestedSwipeRefreshLayout(context: Context, attributes: AttributeSet?) :
        SwipeRefreshLayout(context, attributes) {

    /**Settings*/
    var settingEnabled = false

    /**Coors*/
    var startX: Float = 0F
    var startY: Float = 0F
    var endX: Float = 0F
    var endY: Float = 0F

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return super.dispatchTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // Each gesture starts enabled, so a short drag before it does not block this pull.
                super.setEnabled(true)
                // Keeps ancestors from taking over the gesture; only ACTION_CANCEL releases this.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                endX = ev.x
                endY = ev.y

                val distanceY = endY - startY

                if(isRefreshing) {
                    return super.dispatchTouchEvent(ev)
                }

                // Refresh is enabled only when the drag is at least half the layout's height. With
                // height 1000, a 300 px pull disables refresh and a 600 px pull enables it; any
                // upward drag is negative and also disables it.
                settingEnabled = if (distanceY < height.toFloat() / 2 || distanceY < 0) {
                    false
                } else {
                    true
                }

                super.setEnabled(settingEnabled)
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun setEnabled(enabled: Boolean) {
        if (settingEnabled) {
            super.setEnabled(enabled)
        }
    }
}
