package com.belmerix.bionimeutilsandroid.extension

import android.view.View

/**
 * Extension to easily display a View.
 */
fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Extension to easily hide a View.
 */
fun View.inVisible() {
    visibility = View.INVISIBLE
}

/**
 * Unlike inVisible, the view also gives up its layout space.
 */
fun View.gone() {
    visibility = View.GONE
}
