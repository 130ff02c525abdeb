/*
 * Maps a meter model code and a brand name to the display name shown for the device.
 */
package com.belmerix.bionimeutils.product

import kotlin.jvm.JvmStatic

object ProductNameHelper {
    @JvmStatic
    fun getProductName(defaultBrandName: String? = null, modelName: String? = "") : String {
        // A null or empty brand falls back to the default brand. GM233, GM232 and GM236 ignore the
        // brand, and GM782 also treats N/A as the default brand.
        val brandName = if (defaultBrandName.isNullOrEmpty()) "Rightest" else defaultBrandName
        // Any other model code, including null or the empty default, gives an empty string.
        return when (modelName) {
            "GM572" ->
                if (brandName == "Rightest") "Wiz Plus" else "GE Wiz Plus"
            "GM772" ->
                if (brandName == "Rightest") "Max Plus" else "GE Max Plus"
            "GM233" ->
                "GE 333D"
            "GM232", "GM236" ->
                "GE 333"
            "GM282" ->
                if (brandName == "Rightest") "GM280B" else "GE182"
            "GM782" ->
                if (brandName == "Rightest" || brandName == "N/A") "GM700SB" else "GE282"
            else -> ""
        }
    }
}
