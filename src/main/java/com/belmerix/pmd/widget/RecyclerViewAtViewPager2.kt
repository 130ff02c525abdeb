/*
 * A RecyclerView placed inside a paging parent, deciding for each gesture who handles horizontal
 * drags. On touch down it stops the parent from intercepting. Once a drag passes one eighth of the
 * screen width, it lets the parent intercept only if the list cannot scroll further in that
 * direction.
 */
package com.belmerix.pmd.widget

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class RecyclerViewAtViewPager2(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    var startX = 0F
    var startY = 0F
    var endX = 0F
    var endY = 0F
    var screenX = 0F
    var screenY = 0F
    init {
        // The screen width is read once here and serves as the basis for the drag threshold.
        getScreenPixel()
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let { motion ->
            when(motion.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = motion.x
                    startY = motion.y
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    endX = motion.x
                    endY = motion.y
                    if (abs(endX - startX) > (screenX/8) ) {
                        // startX minus endX is positive for a leftward drag, which asks whether
                        // the list can scroll toward its end. For example, a 1080 px width gives a
                        // 135 px threshold, and a drag from 600 to 400 yields 200.
                        val nextPage: Int = (startX -endX).toInt()
                        parent.requestDisallowInterceptTouchEvent(canScrollHorizontally(nextPage))
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                else -> {
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun getScreenPixel() {
        val windowManager = this.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        screenX = size.x.toFloat()
        screenY = size.y.toFloat()
    }
}
