/*
 * Holds an item name with a string value, and equality compares both fields.
 */
package com.belmerix.pmd.ui.adapter

data class BiomarkPickerItem(
    val itemName: String,
    val value: String
)
