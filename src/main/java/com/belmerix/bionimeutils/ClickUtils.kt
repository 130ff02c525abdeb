package com.belmerix.bionimeutils

import android.util.Log
import android.view.View

/**
 * 設定點擊後暫時按鈕無法再被點擊的功能
 */
class ClickUtils {

    /**
     * 可替換為 [Function1]
     */
    interface OnPreventMultipleClickListener {
        fun onPreventMultipleClick(v: View)
    }

    class PreventMultipleClickListener(private var defaultInterval: Int, private val onSafeCLick: (View) -> Unit) :
        View.OnClickListener {
        private var lastTimeClicked: Long = 0

        override fun onClick(v: View) {
            // Clicks arriving within defaultInterval milliseconds of the last accepted click are
            // dropped. lastTimeClicked starts at 0, so the first click passes.
            if (System.currentTimeMillis() - lastTimeClicked < defaultInterval) {
                Log.d(javaClass.simpleName, "Click too fast")
                return
            }
            // The window restarts only on an accepted click, so rejected taps do not extend it.
            lastTimeClicked = System.currentTimeMillis()
            onSafeCLick.invoke(v)
        }
    }


}
