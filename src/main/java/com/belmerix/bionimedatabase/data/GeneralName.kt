/*
 * Holds lock mode and message keys; GeneralDefault supplies same-named defaults.
 */
package com.belmerix.bionimedatabase.data

object GeneralName : ConfigName() {
    const val LOCK_MODE = "lock_mode"
    const val LOCK_MESSAGE = "lock_message"
}
