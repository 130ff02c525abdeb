/*
 * Form type enum with a single entry, EMPTY, whose integer value is -1.
 */
package com.belmerix.pmd.data.type

enum class BiomarkFormType(val value: Int) {
    EMPTY(-1)
}
