/*
 * Locks or unlocks user dragging of an AppBarLayout inside a CoordinatorLayout by installing a
 * drag callback on its behavior, creating a behavior if none exists.
 */
package com.belmerix.bionimeutilsandroid.extension

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

fun AppBarLayout.setScrollable(scrollable: Boolean) {
    (layoutParams as CoordinatorLayout.LayoutParams).let { params ->
        val behavior = params.behavior as? AppBarLayout.Behavior ?: AppBarLayout.Behavior()
        // The callback captures the flag, so each call replaces the previous decision.
        behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return scrollable
            }
        })
        // Reassigning attaches a freshly created behavior.
        params.behavior = behavior
    }
}
