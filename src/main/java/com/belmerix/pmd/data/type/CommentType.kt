/*
 * Comment categories keyed by the integer codes 1, 2, 4 and 5. No entry uses 3.
 */
package com.belmerix.pmd.data.type

enum class CommentType (val value: Int) {
    GLUCOSE(1),
    QC(2),
    CANCEL_REASON(4),
    FAIL_REASON(5)
}
