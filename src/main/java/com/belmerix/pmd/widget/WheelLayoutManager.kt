package com.belmerix.pmd.widget

import android.content.Context
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Lays items out in one row (or column) like a wheel: the current item sits in the centre and
 * every other item shrinks towards minScale as it moves one item away from the centre. The list
 * scrolls from the first item centred to the last item centred; a snap helper settles it on an item.
 */
class WheelLayoutManager private constructor(
    private val itemSpace: Int,
    var orientation: Int,
    var minScale: Float
) : RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {

    /**
     * How many items are laid out around the current one, the current one included; 0 or less lays
     * out every item that fits in the view.
     */
    var maxVisibleItemCount = 0
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Scroll distance from the first item centred, in pixels.
     */
    private var offset = 0f

    /**
     * Item length along the scroll direction plus itemSpace; 0 until the first layout.
     */
    private var interval = 0

    private var pendingPosition = RecyclerView.NO_POSITION

    /**
     * The item nearest the centre.
     */
    val currentPosition: Int
        get() {
            if (itemCount == 0) return 0
            if (pendingPosition != RecyclerView.NO_POSITION) return pendingPosition.coerceIn(0, itemCount - 1)
            if (interval == 0) return 0
            return (offset / interval).roundToInt().coerceIn(0, itemCount - 1)
        }

    class Builder(private val context: Context, private val itemSpace: Int) {
        var orientation = RecyclerView.HORIZONTAL
        var minScale = 0.8f

        fun build(): WheelLayoutManager = WheelLayoutManager(itemSpace, orientation, minScale)
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally(): Boolean = orientation == RecyclerView.HORIZONTAL

    override fun canScrollVertically(): Boolean = orientation == RecyclerView.VERTICAL

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            offset = 0f
            return
        }
        detachAndScrapAttachedViews(recycler)

        // Every item is taken to be as long as the first one (at least one pixel).
        val first = recycler.getViewForPosition(0)
        addView(first)
        measureChildWithMargins(first, 0, 0)
        interval = (itemLength(first) + itemSpace).coerceAtLeast(1)
        detachAndScrapView(first, recycler)

        if (pendingPosition != RecyclerView.NO_POSITION) {
            offset = pendingPosition.toFloat() * interval
            pendingPosition = RecyclerView.NO_POSITION
        }
        offset = offset.coerceIn(0f, maxOffset())
        layoutItems(recycler)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
        scrollBy(dx, recycler)

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
        scrollBy(dy, recycler)

    override fun scrollToPosition(position: Int) {
        pendingPosition = position
        requestLayout()
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        if (childCount == 0 || interval == 0) return null
        val direction = Math.signum(targetPosition.toFloat() * interval - offset)
        return if (orientation == RecyclerView.HORIZONTAL) PointF(direction, 0f) else PointF(0f, direction)
    }

    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler): Int {
        if (childCount == 0 || delta == 0 || interval == 0) return 0
        val newOffset = (offset + delta).coerceIn(0f, maxOffset())
        val consumed = (newOffset - offset).roundToInt()
        offset = newOffset
        detachAndScrapAttachedViews(recycler)
        layoutItems(recycler)
        return consumed
    }

    private fun maxOffset(): Float = ((itemCount - 1) * interval).toFloat().coerceAtLeast(0f)

    private fun itemLength(view: View): Int =
        if (orientation == RecyclerView.HORIZONTAL) getDecoratedMeasuredWidth(view) else getDecoratedMeasuredHeight(view)

    /**
     * Item i's centre lies i * interval - offset from the middle of the view.
     */
    private fun layoutItems(recycler: RecyclerView.Recycler) {
        val space = if (orientation == RecyclerView.HORIZONTAL) {
            width - paddingLeft - paddingRight
        } else {
            height - paddingTop - paddingBottom
        }
        val centre = (offset / interval).roundToInt()
        val half = if (maxVisibleItemCount > 0) {
            maxVisibleItemCount / 2
        } else {
            space / 2 / interval + 1
        }
        val start = (centre - half).coerceAtLeast(0)
        val end = (centre + half).coerceAtMost(itemCount - 1)

        for (position in start..end) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val viewWidth = getDecoratedMeasuredWidth(view)
            val viewHeight = getDecoratedMeasuredHeight(view)
            val distance = position * interval - offset

            if (orientation == RecyclerView.HORIZONTAL) {
                val left = (paddingLeft + (space - viewWidth) / 2f + distance).roundToInt()
                val top = paddingTop + (height - paddingTop - paddingBottom - viewHeight) / 2
                layoutDecoratedWithMargins(view, left, top, left + viewWidth, top + viewHeight)
            } else {
                val top = (paddingTop + (space - viewHeight) / 2f + distance).roundToInt()
                val left = paddingLeft + (width - paddingLeft - paddingRight - viewWidth) / 2
                layoutDecoratedWithMargins(view, left, top, left + viewWidth, top + viewHeight)
            }

            // Full size in the centre, minScale from one item away on.
            val scale = 1f - (1f - minScale) * min(1f, abs(distance) / interval)
            view.scaleX = scale
            view.scaleY = scale
        }

        // Views that scrolled out of range go back to the pool.
        for (holder in recycler.scrapList.toList()) {
            recycler.recycleView(holder.itemView)
        }
    }
}
