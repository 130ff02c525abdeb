/*
 * Holds a group name with an integer count, and equality compares both fields.
 */
package com.belmerix.pmd.ui.adapter

data class BiomarkHeaderItem(
    val groupName: String,
    val count: Int
)
