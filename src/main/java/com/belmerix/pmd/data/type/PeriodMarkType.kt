/*
 * Meal period marks keyed by integer, running from NONE at 0 to STAT at 3.
 */
package com.belmerix.pmd.data.type

enum class PeriodMarkType(val value: Int) {
    NONE(0),
    AFTER_MEAL(1),
    BEFORE_MEAL(2),
    STAT(3)
}
