/*
 * Mark colors without explicit values, so only their name and ordinal identify them.
 */
package com.belmerix.pmd.data.type

enum class MarkColorType {
    NONE,
    MARK_RED,
    MARK_BLUE,
    MARK_GRAY;
}
