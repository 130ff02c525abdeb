/*
 * Immutable value holding one comment text, empty by default.
 */
package com.belmerix.pmd.data.modles

data class CommentItem(val comment: String = "")
