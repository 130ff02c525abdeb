/*
 * Mutable holder for one measurement result, with a nested MeterInfoBean type for per-meter
 * values. Both classes build their toString output by hand, listing every field.
 */
package com.belmerix.network.model

/**
 * Every value is set through the constructor and stays mutable; meterInfo and the string fields
 * may be null.
 */
class MeasureResult(var operator: String?, var strip: String?, var resultStatus: String?, var pid: String?, var resultTime: String?, var measureResult: Int, var measurePeriod: String?, var editor: String?, var note: String?, var dispatchId: Int, var no: String?, var cancelReason: Int, var meterInfo: List<MeterInfoBean>?, var measureMeter: String?) {

    /**
     * A null meterInfo prints as null, and a list prints as bracketed, comma-separated
     * MeterInfoBean strings.
     */
    override fun toString(): String {
        return ("MeasureResult{" +
                "operator='" + operator + '\'' +
                ", strip='" + strip + '\'' +
                ", resultStatus='" + resultStatus + '\'' +
                ", pid='" + pid + '\'' +
                ", resultTime='" + resultTime + '\'' +
                ", measureResult=" + measureResult +
                ", measurePeriod='" + measurePeriod + '\'' +
                ", editor='" + editor + '\'' +
                ", note='" + note + '\'' +
                ", dispatchId=" + dispatchId +
                ", no='" + no + '\'' +
                ", cancelReason=" + cancelReason +
                ", meterInfo=" + meterInfo +
                ", measureMeter='" + measureMeter + '\'' +
                '}')
    }

    /**
     * Only batteryCapacity is nullable and starts as null; the other values default to empty
     * strings.
     */
    class MeterInfoBean {

        var batteryCapacity: String? = null

        var current: String = ""
        var rule1: String = ""
        var rule2: String = ""
        var temperature: String = ""
        var lrlf: String = ""

        /**
         * Labels use capitalized names, and only the battery capacity value is wrapped in quotes.
         */
        override fun toString(): String {
            return ("MeterInfoBean{" +
                    "BatteryCapacity='" + batteryCapacity + '\'' +
                    ", Current=" + current +
                    ", Rule1=" + rule1 +
                    ", Rule2=" + rule2 +
                    ", Temperature=" + temperature +
                    ", lrlf=" + lrlf +
                    '}')
        }
    }
}
