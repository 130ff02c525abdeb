/*
 * Behaviour labels, each carrying its string value.
 */
package com.belmerix.pmd.helper

enum class MixPanelBehavior(val value: String) {
    Click("Click"),
    Watching("Watching")
}
