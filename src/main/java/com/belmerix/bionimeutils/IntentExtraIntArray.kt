/*
 * Property delegate for an IntArray extra on an Intent under a fixed key; reading returns null
 * when the extra is absent.
 */
package com.belmerix.bionimeutils

import android.content.Intent
import kotlin.reflect.KProperty

open class IntentExtraIntArray(private val key: String ) {

    operator fun getValue(intent: Intent, property: KProperty<*>): IntArray? {
        return intent.getIntArrayExtra(key)
    }

    operator fun setValue(intent: Intent, property: KProperty<*>, value: IntArray) {
        intent.putExtra(key, value)
    }

}
