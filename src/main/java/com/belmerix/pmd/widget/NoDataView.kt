package com.belmerix.pmd.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belmerix.pmd.databinding.CustomNoDataBinding

/**
 * The picture a screen shows in place of an empty list (layout custom_no_data).
 */
class NoDataView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        CustomNoDataBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
