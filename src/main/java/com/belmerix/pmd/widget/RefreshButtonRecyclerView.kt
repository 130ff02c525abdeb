/*
 * A ConstraintLayout that shows a floating refresh button at its bottom center and toggles it with
 * vertical swipes. dispatchTouchEvent records where a gesture starts and ends. On release, a
 * downward swipe shows the button and an upward swipe hides it. addRefreshButton must run first,
 * because show and hide do nothing while button is null. Both transitions animate translation and
 * alpha, and an animator listener sets the button to GONE once a hide finishes.
 */
package com.belmerix.pmd.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.belmerix.bionimeutils.AppUtils
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.pmd.R

class RefreshButtonRecyclerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private var button: AppCompatButton? = null
    private val accelerateInterpolator = AccelerateInterpolator(3f)
    private val decelerateInterpolator = DecelerateInterpolator(3f)
    private var btnId: Int? = null
    private var startX = 0F
    private var startY = 0F
    private var endX = 0F
    private var endY = 0F

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {motion ->
            when(motion.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = motion.x
                    startY = motion.y
                    endX = motion.x
                    endY = motion.y
                    // The start point is also copied into the end point, so a tap with no movement
                    // has zero travel and changes nothing on release.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    endX = motion.x
                    endY = motion.y
                }
                MotionEvent.ACTION_UP -> {
                    // A travel of at least 1 px counts as a swipe. A finger moving up (startY
                    // greater than endY) hides the button, and moving down shows it.
                    if (startY - endY >= 1f) {
                        onRefreshBtnHide()
                    } else if (startY - endY <= -1f) {
                        onRefreshBtnShow()
                    } else {
                        return super.dispatchTouchEvent(ev)
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    public interface OnRefreshListener {
        fun onRefreshClick()
    }

    public fun addRefreshButton(listener: OnRefreshListener) {
        val refreshButton = AppCompatButton(this.context, null).apply {
            button = this
            text = this.context.getString(R.string.touch_to_refresh)
            setTextColor(AppUtils.getColor(this.context, R.color.enterprise_black))
            background = AppUtils.getDrawable(this.context, R.drawable.button_oval_white)
            // The button gets a generated id so the ConstraintSet below can attach constraints to
            // it.
            id = View.generateViewId().apply {
                btnId = this
            }
            setPadding(50, 0, 50, 0)
            textSize = 14f
            setOnClickListener {
                listener.onRefreshClick()
                onRefreshBtnHide()
            }
        }
        addView(refreshButton)
        button?.let {
            ConstraintSet().apply {
                // Connecting the button to the layout's start and end centers it horizontally. The
                // bottom connection with a 20 px margin keeps it just above the bottom edge.
                connect(it.id, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM)
                connect(it.id, ConstraintSet.END, id, ConstraintSet.END)
                connect(it.id, ConstraintSet.START, id, ConstraintSet.START)
                constrainHeight(it.id, ConstraintSet.WRAP_CONTENT)
                constrainWidth(it.id, ConstraintSet.WRAP_CONTENT)
                setMargin(it.id, ConstraintSet.BOTTOM, 20)
            }.also { set ->
                set.applyTo(this)
            }
        }
        // The button starts hidden, and a later onRefreshBtnShow reveals it.
        button?.let { refreshButton ->
            refreshButton.gone()
            refreshButton.animate().setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Only the hide path sets accelerateInterpolator, so this check tells a
                    // finished hide from a finished show. The button becomes GONE only after a
                    // hide, which lets the GONE check in onRefreshBtnShow pass again.
                    if (animation.interpolator == accelerateInterpolator) {
                        refreshButton.gone()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
        }
    }

    public fun onRefreshBtnShow() {
        button?.let {
            // This runs only from GONE. During a hide animation the button is still VISIBLE, so a
            // show request at that moment is skipped.
            if (it.visibility == View.GONE) {
                it.visible()
                // animate() returns the view's single ViewPropertyAnimator, so translation and
                // alpha run together back to their resting values.
                it.animate().translationY(0f).interpolator = decelerateInterpolator
                it.animate().alpha(1f).interpolator = decelerateInterpolator
            }
        }
    }

    public fun onRefreshBtnHide() {
        button?.let {
            // Hiding applies only to a visible button, so a repeated hide does nothing.
            if (it.visibility == View.VISIBLE) {
                // The button slides down by its height plus its bottom margin, enough to clear the
                // edge. A 120 px button with a 20 px margin moves 140 px.
                it.animate()
                    .translationY(it.height + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0).toFloat())
                    .interpolator = accelerateInterpolator
                it.animate().alpha(0f).interpolator = accelerateInterpolator
            }
        }
    }
}
