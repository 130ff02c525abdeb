/*
 * Describes a server reply: a result code, an error message and, in Data, four id-and-name lists
 * for locations, meters, strips and periods, with default ids. Each item class renames the JSON
 * keys id and name to prefixed properties.
 */
package com.belmerix.network.model.Patient

import com.google.gson.annotations.SerializedName

class PatientManualInfoRes {
    var data: Data? = null
    var result = 0
    var errMsg: String = ""

    class Data {
        var locationData: List<LocationData> = arrayListOf()
        var meterData: List<MeterData> = arrayListOf()
        var stripData: List<StripData> = arrayListOf()
        var periodData: List<PeriodData> = arrayListOf()
        /**
         * The expression 0 - 1 gives -1, which stays as each default id until the reply supplies
         * one.
         */
        var defaultLocationId: Int? = 0 - 1
        var defaultMeterOtherId: Int? = 0 - 1
        var defaultStripOtherId: Int? = 0 - 1
    }

        /**
         * Nested in the outer class, not in Data, despite its indentation.
         */
        class LocationData {
            @SerializedName("id")
            var locationDataId = 0

            @SerializedName("name")
            var locationDataName: String = ""
        }

    class MeterData {
        @SerializedName("id")
        var meterDataId = 0

        @SerializedName("name")
        var meterDataName: String = ""
    }

    class StripData {
        @SerializedName("id")
        var stripDataId = 0

        @SerializedName("name")
        var stripDataName: String = ""
    }

    class PeriodData {
        @SerializedName("id")
        var periodDataId = 0

        @SerializedName("name")
        var periodDataName: String = ""
    }

    /**
     * The names of the four lists, as the callers tell them apart.
     */
    companion object {
        /**
         * Constant names match the Data list properties they label.
         */
        val locationData = "站點清單"
        val meterData = "儀器清單"
        val stripData = "試片清單"
        val periodData = "餐段清單"
    }
}
