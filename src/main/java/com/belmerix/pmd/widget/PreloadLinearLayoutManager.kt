package com.belmerix.pmd.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical LinearLayoutManager that also lays out preloadItemCount items beyond each edge of
 * the visible area, so they are bound before they scroll in.
 */
class PreloadLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    private var preloadItemCount = 0

    fun setPreloadItemCount(preloadItemCount: Int) {
        this.preloadItemCount = preloadItemCount
    }

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        val child = getChildAt(0)
        if (preloadItemCount <= 0 || child == null) {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace)
            return
        }
        // Items are taken to be as long as the first one laid out.
        val itemSize = if (orientation == RecyclerView.VERTICAL) {
            getDecoratedMeasuredHeight(child)
        } else {
            getDecoratedMeasuredWidth(child)
        }
        extraLayoutSpace[0] = itemSize * preloadItemCount
        extraLayoutSpace[1] = itemSize * preloadItemCount
    }
}
