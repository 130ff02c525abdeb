/*
 * Declares two constants, Upload and Export, with no values or behaviour.
 */
package com.belmerix.bionimeutilsandroid.vo.type

enum class UploadLoggerState {
    Upload,
    Export
}
