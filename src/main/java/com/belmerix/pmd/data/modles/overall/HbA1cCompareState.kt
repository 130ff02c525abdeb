/*
 * Lists the possible outcomes when two HbA1c values are compared.
 */
package com.belmerix.pmd.data.modles.overall

enum class HbA1cCompareState {
    NONE, HIGHER, LOWER, EQUAL
}
