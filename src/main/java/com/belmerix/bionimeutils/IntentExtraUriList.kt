/*
 * Property delegate for a list of Uri extras under a fixed key. Writing goes through the
 * Serializable putExtra overload, and reading uses getParcelableArrayListExtra, which yields null
 * when absent.
 */
package com.belmerix.bionimeutils

import android.content.Intent
import android.net.Uri
import java.io.Serializable
import kotlin.reflect.KProperty

open class IntentExtraUriList(private val key: String ) {

    operator fun getValue(intent: Intent, property: KProperty<*>): ArrayList<Uri>? {
        return intent.getParcelableArrayListExtra(key)
    }

    operator fun setValue(intent: Intent, property: KProperty<*>, value: ArrayList<Uri>?) {
        intent.putExtra(key, value as Serializable?)
    }

}
