/*
 * Property delegate that reads and writes a Boolean extra on an Intent under a fixed key; a
 * missing extra reads as false.
 */
package com.belmerix.bionimeutils

import android.content.Intent
import kotlin.reflect.KProperty

open class IntentExtraBoolean(private val key: String ) {

    operator fun getValue(intent: Intent, property: KProperty<*>): Boolean {
        return intent.getBooleanExtra(key, false)
    }

    operator fun setValue(intent: Intent, property: KProperty<*>, value: Boolean) {
        intent.putExtra(key, value)
    }

}
