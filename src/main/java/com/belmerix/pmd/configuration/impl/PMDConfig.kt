/*
 * Data class holding only the last update-check time, empty by default.
 */
package com.belmerix.pmd.configuration.impl

data class PMDConfig(var lastCheckUpdateTime: String = "")
