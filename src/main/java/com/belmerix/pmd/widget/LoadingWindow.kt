/*
 * Shows a match-parent popup with a spinning loading image, a message and a detail line. Both
 * constructors end in the two-argument one, which sizes the window, inflates its layout, fills the
 * views and starts the spin. show() places the popup at the centre of the root's window only if it
 * is not already showing, and onDimissLoading() dismisses it only if it is showing. setMessage and
 * setDetailInfo change the text while the popup is up.
 */
package com.belmerix.pmd.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.pmd.R
import com.belmerix.pmd.R.id as ViewIds

class LoadingWindow : PopupWindow {

    private val context: Context
    private val message: String

    /**
     * Delegates with an empty message, so the message text view starts blank.
     */
    constructor(context: Context) : this(context, "")

    fun show(root: View) {
        if (!isShowing) {
            showAtLocation(root, Gravity.CENTER, 0, 0)
        }
        // Runs even when the popup is already showing; startAnimation replaces the running
        // rotation with a new one.
        setLoadingAnimation()
    }

    fun onDimissLoading() {
        if (isShowing) {
            dismiss()
        }
    }

    constructor(context: Context, message: String) : super() {
        this.context = context
        this.message = message
        init()
    }


    private fun init() {
        height = WindowManager.LayoutParams.MATCH_PARENT
        width = WindowManager.LayoutParams.MATCH_PARENT
        isOutsideTouchable = false
        // Not focusable, so key events such as back go to the window underneath.
        isFocusable = false
        isTouchable = true
        isClippingEnabled = false
        contentView = LayoutInflater.from(context)
            .inflate(R.layout.custom_loading_window, null)
        initView()
        setLoadingAnimation()
    }

    private fun initView() {
        contentView.apply {
            findViewById<AppCompatImageView>(ViewIds.imgLoadRightest).apply {
                setImageResource(R.drawable.ic_rightest_circle)
            }
            findViewById<AppCompatImageView>(ViewIds.imgLoadingSpin).apply {
                setImageResource(R.drawable.ic_rightest_loading)
            }

            findViewById<AppCompatTextView>(ViewIds.textLoadMessage).apply {
                text = message
            }
        }
    }

    private fun setLoadingAnimation() {
        // Makes one full turn about the image centre (pivot 0.5, 0.5 of its own size) every 1300
        // ms at constant speed, repeating without end.
        val circleAnim = RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
            duration = 1300
        }
        contentView.findViewById<AppCompatImageView>(ViewIds.imgLoadingSpin).startAnimation(circleAnim)
    }

    fun setDetailInfo(detailInfo: String) {
        contentView.findViewById<AppCompatTextView>(ViewIds.textLoadDetailInfo).apply {
            visible()
        }
        contentView.findViewById<AppCompatTextView>(ViewIds.textLoadDetailInfo).apply {
            text = detailInfo
        }
    }

    fun setMessage(message: String) {
        // Changes only the displayed text; the message field set by the constructor keeps its
        // value.
        contentView.findViewById<AppCompatTextView>(ViewIds.textLoadMessage).apply {
            text = message
        }
    }
}
