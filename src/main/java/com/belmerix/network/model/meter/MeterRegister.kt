/*
 * Open Gson model for registering a meter, sending its serial number under the key sn, with the
 * warranty and register times as strings.
 */
package com.belmerix.network.model.meter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class MeterRegister {
    @Expose
    @SerializedName("sn")
    var serialNumber: String = ""

    @Expose
    var point: Int = 0

    @Expose
    var warrantyTime: String = ""

    @Expose
    var registerTime: String = ""
}
