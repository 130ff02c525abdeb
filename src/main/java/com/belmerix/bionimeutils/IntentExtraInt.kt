/*
 * Property delegate that reads and writes an Int extra on an Intent under a fixed key; a missing
 * extra reads as -1.
 */
package com.belmerix.bionimeutils

import android.content.Intent
import kotlin.reflect.KProperty

open class IntentExtraInt(private val key: String ) {

    operator fun getValue(intent: Intent, property: KProperty<*>): Int {
        return intent.getIntExtra(key, -1)
    }

    operator fun setValue(intent: Intent, property: KProperty<*>, value: Int) {
        intent.putExtra(key, value)
    }

}
