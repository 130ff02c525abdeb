package com.belmerix.bionimeutilsandroid

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard.
 */
object KeyboardUtils {

    /**
     * Hides the keyboard of the activity's focused view, or of its window when nothing has focus.
     */
    @JvmStatic
    fun hideSoftInput(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        hideSoftInputByView(activity, view)
    }

    @JvmStatic
    fun hideSoftInputByView(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Same as hideSoftInputByView, with the arguments the other way round.
     */
    @JvmStatic
    fun hideKeyboardByView(view: View, context: Context) {
        hideSoftInputByView(context, view)
    }

    /**
     * Focuses the view and opens the keyboard for it.
     */
    @JvmStatic
    fun showSoftInput(view: View) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
