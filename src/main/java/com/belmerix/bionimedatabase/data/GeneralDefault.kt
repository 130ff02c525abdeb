/*
 * Gives defaults matching GeneralName members: an UNLOCK lock mode and an empty message.
 */
package com.belmerix.bionimedatabase.data

object GeneralDefault : ConfigName() {
    const val LOCK_MODE = "UNLOCK"
    const val LOCK_MESSAGE = ""
}
