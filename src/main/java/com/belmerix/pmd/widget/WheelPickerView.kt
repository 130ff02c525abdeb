/*
 * Builds a picker panel from an inflated layout and reports the chosen wheel value through a
 * registered callback. The wheel's item-selected events keep selectData current, and its
 * scroll-state events set isOnScroll so that Done is ignored while the wheel is still moving. Done
 * passes selectData to the listener and then calls gone(). Cancel and the background view only
 * call gone(). setDefaultText supplies the value Done reports if the wheel never reports a
 * selection.
 */
package com.belmerix.pmd.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.pmd.R
import com.example.wheelviewpicker.WheelPicker

class WheelPickerView(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr), View.OnClickListener,
    WheelPicker.OnItemSelectedListener, WheelPicker.OnWheelChangeListener {
    /**
     * Kotlin runs initializers in declaration order, so this block runs before the property
     * initializers below and anything it assigned to them would be reset.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.include_wheel_picker, this)
        initView()
    }

    private var listener: OnWheelPickerViewCallback? = null
    private var isOnScroll = false
    private var selectData = ""

    private fun initView() {
        findViewById<AppCompatTextView>(R.id.textWheelPickerDone).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.textWheelPickerCancel).setOnClickListener(this)
        findViewById<View>(R.id.viewWheelPickerGone).setOnClickListener(this)

        findViewById<WheelPicker>(R.id.wheelPicker).setOnItemSelectedListener(this)
        findViewById<WheelPicker>(R.id.wheelPicker).setOnWheelChangeListener(this)
    }

    fun setListener(listener: OnWheelPickerViewCallback) {
        this.listener = listener
    }

    interface OnWheelPickerViewCallback {
        fun onDone(selectData: String)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.textWheelPickerDone -> {
                // Tapping Done mid-scroll does nothing, so the user must tap again once the wheel
                // settles.
                if (isOnScroll) return
                listener?.onDone(selectData)
                gone()
            }
            R.id.textWheelPickerCancel, R.id.viewWheelPickerGone -> {
                gone()
            }
        }
    }

    fun setTitleText(text: String) {
        findViewById<AppCompatTextView>(R.id.textWheelPickerTitle).text = text
    }

    fun setDefaultText(text: String) {
        // Kept only until the wheel reports a non-null item.
        selectData = text
    }

    override fun onItemSelected(picker: WheelPicker, data: Any?, position: Int) {
        // A null item keeps the previous value, such as the default text.
        data?.let {
            selectData = data.toString()
        }
    }

    override fun onWheelScrollStateChanged(state: Int) {
        // Only the scrolling state blocks Done; every other state clears the flag.
        isOnScroll = state == WheelPicker.SCROLL_STATE_SCROLLING
    }

    override fun onWheelScrolled(offset: Int) {
        // do nothing
    }

    override fun onWheelSelected(position: Int) {
        // do nothing
    }
}
