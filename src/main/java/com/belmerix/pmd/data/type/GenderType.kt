package com.belmerix.pmd.data.type

/**
 * value is the gender code a patient carries, as the server and the database store it.
 */
enum class GenderType(val value: String) {
    MALE("M"),
    FEMALE("F")
}
