/*
 * Registers or unregisters any object with the default EventBus, checking its state first so
 * repeated calls do nothing.
 */
package com.belmerix.bionimeutilsandroid.extension

import org.greenrobot.eventbus.EventBus

fun Any.registerEventBus() {
    if (!this.isEventBusRegister()) {
        EventBus.getDefault().register(this)
    }
}

fun Any.unregisterEventBus() {
    if (this.isEventBusRegister()) {
        EventBus.getDefault().unregister(this)
    }
}

fun Any.isEventBusRegister() = EventBus.getDefault().isRegistered(this)
