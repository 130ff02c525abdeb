/*
 * Holds a store's name, address, contact and coordinates as Gson-mapped strings, each empty by
 * default.
 */
package com.belmerix.network.model.store

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoreInfo {
    @Expose
    var name: String = ""

    @Expose
    var address: String = ""

    @Expose
    var contact: String = ""

    /**
     * Coordinates use the JSON keys lat and lon and stay strings.
     */
    @Expose
    @SerializedName("lat")
    var latitude: String = ""

    @Expose
    @SerializedName("lon")
    var longitude: String = ""
}
