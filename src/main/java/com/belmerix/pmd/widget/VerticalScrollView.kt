/*
 * A NestedScrollView whose scrolling can be switched off through isScrollable or a styled
 * attribute, and which leaves mostly horizontal drags to its children. The down position recorded
 * in onInterceptTouchEvent is the reference point for each later move.
 */
package com.belmerix.pmd.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import com.belmerix.pmd.R
import kotlin.math.abs

@Suppress("MemberVisibilityCanBePrivate")
open class VerticalScrollView : NestedScrollView {

    private var downPositionX = 0f
    private var downPositionY = 0f

    private var _isScrollable = true
    var isScrollable: Boolean
        get() = _isScrollable
        set(enabled) {
            _isScrollable = enabled
        }

    constructor(context: Context) : this(context, null)
    /**
     * Passes the custom style attribute as defStyleAttr, so defaults from the theme apply when no
     * explicit style is given.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, R.attr.VerticalScrollView)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val array: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.VerticalScrollView,
            defStyleAttr,
            R.style.VerticalScrollViewStyle
        )
        // It defaults to scrollable.
        _isScrollable = array.getBoolean(R.styleable.VerticalScrollView_isScrollable, true)
        array.recycle()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val absMoveX: Float
        val absMoveY: Float
        val positionX = ev.x
        val positionY = ev.y

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downPositionX = positionX
                downPositionY = positionY
            }
            MotionEvent.ACTION_MOVE -> {
                // Distances are measured from the down point, not from the previous move: down at
                // (100,100) and a move to (130,110) gives 30 against 10, so the gesture is left to
                // the child.
                absMoveX = abs(positionX - downPositionX)
                absMoveY = abs(positionY - downPositionY)
                // Let mostly horizontal moves pass through to children
                if (absMoveX > absMoveY) {
                    return false
                }
            }
        }

        return _isScrollable && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            // Returning false on down while scrolling is off means this view receives none of that
            // gesture's later events.
            MotionEvent.ACTION_DOWN -> _isScrollable && super.onTouchEvent(ev)
            else -> super.onTouchEvent(ev)
        }
    }
}
