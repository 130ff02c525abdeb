/*
 * The kinds of logger that callers can choose between.
 */
package com.belmerix.bionimeutils.vo

enum class LoggerType {
    API,
    BLUETOOTH,
    GP942
}
