/*
 * Inflates a name and value row into itself and fills both from XML attributes; the value can
 * later be read or replaced through itemValueString.
 */
package com.belmerix.pmd.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belmerix.pmd.R

/**
 * 身體資訊
 */
class ProfileItem(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private var textItemName: TextView
    private var textItemValue: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_profile_item, this)
        val types = context.obtainStyledAttributes(attrs, R.styleable.ProfileItem)

        textItemName = findViewById(R.id.textItemName)
        textItemValue = findViewById(R.id.textItemValue)

        // An unset attribute yields null, which leaves the text empty.
        textItemName.text = types.getString(R.styleable.ProfileItem_itemName)
        textItemValue.text = types.getString(R.styleable.ProfileItem_itemValue)

        // Releases the typed array once both strings are read; it must not be used after this.
        types.recycle()
    }

    /**
     * The type is inferred as String from the getter, which copies the shown text.
     */
    var itemValueString
        get() = textItemValue.text.toString()
        set(value) {
            textItemValue.text = value
        }

}
