/*
 * Three outcomes a unit of work can report: success, failure or retry.
 */
package com.belmerix.bionimeutilsandroid.vo.type

enum class WorkResult {
    SUCCESS,
    FAILURE,
    RETRY,
}
