package com.belmerix.bionimedatabase.event

import org.greenrobot.eventbus.EventBus

/**
 * EventBus event of the database module: action is one of the DatabaseAction strings (or a query
 * result action) and object carries the data, e.g. the operator or the patient list.
 */
class DBEvent @JvmOverloads constructor(
    var action: String? = null,
    var `object`: Any? = null
) {
    /**
     * Removes this event from the sticky events, so a later register does not receive it again.
     */
    fun deleteSticky() {
        EventBus.getDefault().removeStickyEvent(this)
    }
}
