/*
 * Window helpers for an activity: hiding the status and action bars, recoloring the status bar,
 * and installing a toolbar as the action bar before configuring it.
 */
package com.belmerix.bionimeutilsandroid.extension

import android.view.View
import android.view.WindowManager

import androidx.annotation.ColorRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

fun AppCompatActivity.hideStatusBar() {
    this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    supportActionBar?.hide()
}

fun AppCompatActivity.changeStatusBarColor(
    @ColorRes color: Int
) {
    // clear FLAG_TRANSLUCENT_STATUS flag:
    window.run {
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // The window must draw system bar backgrounds for the status bar color to take effect.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        statusBarColor = ContextCompat.getColor(this@changeStatusBarColor, color)
    }

}

fun AppCompatActivity.setupActionBar(
    toolbar: Toolbar,
    action: ActionBar.() -> Unit = {}
) {
    setSupportActionBar(toolbar)
    // The configuration block runs only when an action bar exists after the toolbar is installed.
    supportActionBar?.run {
        action()
    }
}
