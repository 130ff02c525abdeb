/*
 * Event names, each carrying its string value.
 */
package com.belmerix.pmd.helper

enum class MixPanelEvent(val value: String) {
    CollectData("CollectData"),
    WatchingReadings("WatchingReadings"),
    AddPatient("AddPatient")
}
