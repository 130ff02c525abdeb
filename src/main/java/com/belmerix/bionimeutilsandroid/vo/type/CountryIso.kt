/*
 * Lists supported regions, each holding its two-letter ISO 3166 country code.
 */
package com.belmerix.bionimeutilsandroid.vo.type

enum class CountryIso(val value: String) {
    TAIWAN("TW"),
    UNITEDSTATES("US"),
    MACAU("MO"),
    CHINA("CN"),
    HONGKONG("HK"),
    MALAYSIA("MY"),
    SINGAPORE("SG")
}
