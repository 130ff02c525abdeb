/*
 * Draws one-pixel-style list dividers for a RecyclerView using the theme's listDivider drawable
 * (or one set later), in either vertical or horizontal orientation. getItemOffsets reserves room
 * for the divider after each item, and onDraw then paints the drawable into that room through
 * drawVertical or drawHorizontal. The class keeps its own orientation and drawable fields and
 * reads only those, not the base class's state. hasHeader and itemPadding are optional tweaks: the
 * first skips the first attached child in vertical mode, the second insets horizontal dividers
 * from the top and bottom.
 */
package com.belmerix.pmd.ui.adapter.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNREACHABLE_CODE")
class QCDividerItemDecoration(
    context: Context,
    orientation: Int,
    private var itemPadding: Int = 0
) : DividerItemDecoration(context, orientation) {

    /**
     * Holds the orientation this class draws with, checked by onDraw and getItemOffsets on every
     * pass.
     */
    private var currentOrientation = orientation
    private val attrs = intArrayOf(android.R.attr.listDivider)
    private val bounds = Rect()
    private var divider: Drawable? = null

    /**
     * When true, vertical drawing starts at child index 1, so the first attached child gets no
     * divider line (its offset space is still reserved).
     */
    var hasHeader = false

    init {
        // Resolves the theme's listDivider attribute; the TypedArray is recycled right after the
        // drawable is taken out.
        val typedArray = context.obtainStyledAttributes(attrs)
        divider = typedArray.getDrawable(0)
        if (divider == null) {
            Log.w(
                TAG, "@android:attr/listDivider was not set in the theme used for this "
                        + "DividerItemDecoration. Please set that attribute all call setDrawable()"
            )
        }
        typedArray.recycle()
        setOrientation(currentOrientation)
    }

    override fun setOrientation(orientation: Int) {
        // Only HORIZONTAL or VERTICAL are accepted; any other value throws before the stored
        // orientation changes.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw IllegalArgumentException(
                "Invalid orientation. It should be either HORIZONTAL or VERTICAL"
            )
        }
        currentOrientation = orientation
    }

    override fun setDrawable(drawable: Drawable) {
        divider = drawable
        if (drawable == null) {
            throw IllegalArgumentException("Drawable cannot be null.")
        }
    }

    fun setItemPadding(padding: Int) {
        itemPadding = padding
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager or a drawable, nothing is painted; getItemOffsets likewise
        // reserves no space when the drawable is null.
        if (parent.layoutManager == null || divider == null) {
            return
        }
        if (currentOrientation == VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    /**
     * Returns the current drawable or throws, so the draw methods can use a non-null local.
     */
    private fun checkToThrowDrawableNullException(): Drawable {
        divider?.let {
            return it
        } ?: throw IllegalArgumentException("Drawable cannot be null.")
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int
        val divider = checkToThrowDrawableNullException()
        // With clipToPadding, the divider spans only the padded width and drawing is clipped to
        // the padded area; otherwise it spans the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        val childCount = parent.childCount
        // No divider after the last child; the header row (if any) is skipped too
        for (i in (if (hasHeader) 1 else 0) until childCount - 1) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY keeps the divider attached to a child that is being animated.
            // For example, with bounds.bottom 200, translationY 0 and intrinsicHeight 2, the
            // divider covers rows 198 to 200, inside the offset reserved below the item.
            val bottom = bounds.bottom + Math.round(child.translationY)
            val top = bottom - divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int
        val divider = checkToThrowDrawableNullException()
        if (parent.clipToPadding) {
            // itemPadding shortens each vertical divider at both ends; for example, with height
            // 100, no parent padding and itemPadding 10, it runs from 10 to 90.
            top = parent.paddingTop + itemPadding
            bottom = parent.height - parent.paddingBottom - itemPadding
            canvas.clipRect(
                parent.paddingLeft + itemPadding, top,
                parent.width - parent.paddingRight - itemPadding, bottom
            )
        } else {
            top = 0 + itemPadding
            bottom = parent.height - itemPadding
        }
        val childCount = parent.childCount
        // Unlike vertical mode, every attached child, including the last, gets a divider on its
        // right edge.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.layoutManager!!.getDecoratedBoundsWithMargins(child, bounds)
            val right = bounds.right + Math.round(child.translationX)
            val left = right - divider.intrinsicWidth
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
        // Offsets go at the bottom for vertical lists and at the right for horizontal ones, sized
        // by the drawable's intrinsic height or width, and every item gets them.
        if (currentOrientation == VERTICAL) {
            divider?.let {
                outRect.set(0, 0, 0, it.intrinsicHeight)
            }
        } else {
            divider?.let {
                outRect.set(0, 0, it.intrinsicWidth, 0)
            }
        }
    }

    companion object {
        private const val TAG = "QCDividerItemDecoration"
    }
}
