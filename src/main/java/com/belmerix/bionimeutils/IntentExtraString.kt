/*
 * Property delegate for a String extra on an Intent under a fixed key; assigning null stores null,
 * and an absent key reads as null.
 */
package com.belmerix.bionimeutils

import android.content.Intent
import kotlin.reflect.KProperty

open class IntentExtraString(private val key: String ) {

    operator fun getValue(intent: Intent, property: KProperty<*>): String? {
        return intent.getStringExtra(key)
    }

    operator fun setValue(intent: Intent, property: KProperty<*>, value: String?) {
        intent.putExtra(key, value)
    }

}
