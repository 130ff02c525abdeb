/*
 * String actions for remark file uploads, either add or update.
 */
package com.belmerix.pmd.data.type

enum class RemarkFileUploadType(val value: String) {
    ADD("add"),
    UPDATE("update")
}
