/*
 * Names one action type, OperatorFastLogin, whose string value is identical.
 */
package com.belmerix.pmd.data.modles.specificAction

enum class SpecificActionType(val value: String) {
    OperatorFastLogin("OperatorFastLogin")
}
