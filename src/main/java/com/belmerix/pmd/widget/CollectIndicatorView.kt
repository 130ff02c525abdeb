/*
 * Draws a row of seven dots that pulse in a wave while a collection is in progress, with the
 * larger middle dot showing a percentage. The first startOrUpdate call starts a cycle at 0%, and
 * later calls only store the new percent, which appears when the next cycle begins. Each cycle
 * ends with the last dot's animation. At that point the view stops and calls animationEndCallback
 * if the percent is exactly 100, pauses if it is detached and resumes on reattach, and otherwise
 * runs the cycle again.
 */
package com.belmerix.pmd.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.belmerix.bionimeutils.AppUtils
import com.belmerix.pmd.R

class CollectIndicatorView : LinearLayout {

    /**
     * With seven dots, defaultDotCount / 2 gives index 3 as the centre dot, which is larger and
     * carries the percent text.
     */
    private var defaultDotCount = 7
    private var defaultDotSize: Int = 0
    private var defaultDotSpace: Int = 0
    private var defaultCenterDotSize: Int = 0
    private var defaultCenterDotSpace: Int = 0
    private var dotViewList: MutableList<View>? = null
    private var isStart = false
    private var isPaused = false
    private var animatorCurrentCount = 0
    private var animatorProgressPercent = 0
    var animationEndCallback: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        initParam(context, null);
    }

    constructor(context: Context, attribute: AttributeSet) : super(context, attribute) {
        initParam(context, attribute)
    }

    private fun initParam(context: Context, attribute: AttributeSet?) {
        defaultDotSize = AppUtils.dp2px(context, 10f)
        defaultDotSpace = AppUtils.dp2px(context, 3f)
        defaultCenterDotSize = AppUtils.dp2px(context, 25f)
        defaultCenterDotSpace = AppUtils.dp2px(context, 1f)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        clipChildren = false

        createDot()
    }

    private fun createDot() {
        dotViewList = mutableListOf()
        for (i in 0 until defaultDotCount) {
            val dot = LayoutInflater.from(context).inflate(R.layout.custom_dot_layout, this, false)
            val img = dot.findViewById<ImageView>(R.id.img_dot)
            val textCount = dot.findViewById<TextView>(R.id.text_count)
            val param = img.layoutParams as RelativeLayout.LayoutParams
            // Only the centre dot shows its count text and gets the 25dp size with 1dp margins.
            // The other dots are 10dp with 3dp margins.
            if (i == defaultDotCount / 2) {
                textCount.visibility = View.VISIBLE
                param.width = defaultCenterDotSize
                param.height = defaultCenterDotSize
                param.setMargins(defaultCenterDotSpace, 0, defaultCenterDotSpace, 0)
            } else {
                param.width = defaultDotSize
                param.height = defaultDotSize
                param.setMargins(defaultDotSpace, 0, defaultDotSpace, 0)
            }
            dotViewList?.add(img)
            addView(dot)
        }
        getChildAt(defaultDotCount / 2).findViewById<TextView>(R.id.text_count).text = "0"
    }

    /**
     * While a cycle is running the percent is only stored. isStart is cleared when a cycle ends at
     * 100, so a later call starts over from 0%.
     */
    fun startOrUpdate(percent : Int) {
        if (!isStart) {
            isStart = true
            animatorProgressPercent = 0
            startAnimate()
        } else {
            animatorProgressPercent = percent
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes a cycle that ended while the view was detached.
        if (isPaused) {
            isPaused = false
            startAnimate()
        }
    }

    private fun startAnimate() {
        val textCount = getChildAt(defaultDotCount / 2).findViewById<TextView>(R.id.text_count)
        textCount.text = "${animatorProgressPercent}%"
        for (pos in 0 until defaultDotCount) {
            val img = getChildAt(pos).findViewById<ImageView>(R.id.img_dot)
            createScaleAnimation(pos, img)
        }
    }

    private fun createScaleAnimation(indicatorPosition: Int, imageView: ImageView) {
        val scaleXAnimator =
            ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 2.0f, 1.0f)
        val scaleYAnimator =
            ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 2.0f, 1.0f)
        val scaleAnimatorSet = AnimatorSet()
        scaleAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator)
        scaleAnimatorSet.duration = 500
        // Each dot starts 150 ms after the previous one and runs for 500 ms. Dot 0 runs from 0 to
        // 500 ms and dot 6 from 900 to 1400 ms, so the last dot's end marks the end of the cycle.
        scaleAnimatorSet.startDelay = (indicatorPosition * 150).toLong()
        if (indicatorPosition == defaultDotCount - 1) {
            scaleAnimatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Only an exact 100 ends the loop; any other value, including one above 100,
                    // keeps it running.
                    if (animatorProgressPercent == 100) {
                        isStart = false
                        animationEndCallback?.invoke()
                    } else if (!isAttachedToWindow) {
                        isPaused = true
                    } else {
                        startAnimate()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }
        scaleAnimatorSet.start()
    }
}
