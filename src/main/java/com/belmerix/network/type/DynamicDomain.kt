/*
 * Keys switchable server domains; findFromValue matches a constant's exact name and throws if none
 * matches.
 */
package com.belmerix.network.type

enum class DynamicDomain(val domain: String) {
    GP942("GP942");

    companion object {
        fun findFromValue(type: String): DynamicDomain {
            return valueOf(type)
        }
    }
}
