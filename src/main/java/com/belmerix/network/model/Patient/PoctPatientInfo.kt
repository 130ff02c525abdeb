/*
 * Patient profile model in which only some fields carry @Expose, so a Gson instance set to exclude
 * unexposed fields reads and writes just those and skips type, phone, target and dailySchedule.
 * The JSON key careInfo fills careInfoList.
 */
package com.belmerix.network.model.Patient

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

open class PoctPatientInfo {
    var type: Int = 0

    @Expose
    var puid = ""
    @Expose
    var account = ""
    @Expose
    var name = ""            //姓名
    @Expose
    var birthday = ""        //生日
    @Expose
    var gender = ""          //性別
    @Expose
    var identity = ""          //身分證
    @Expose
    var weight = ""          //體重
    @Expose
    var height = ""          //身高
    @Expose
    @SerializedName("careInfo")
    var careInfoList: List<CareInfo> = ArrayList()
    //連絡電話
    var phone = Phone()
    //目標數值
    var target = Target()
    var dailySchedule = DailySchedule()

    /**
     * hba1c is a Float, while the other target values are Int.
     */
    data class Target(var acHigh: Int = 0,
                      var acLow: Int = 0,
                      var bedTimeHigh: Int = 0,
                      var bedTimeLow: Int = 0,
                      var hba1c: Float = 0f,
                      var pcHigh: Int = 0,
                      var pcLow: Int = 0)

    /**
     * Shadows the package-level Phone inside this class, so the phone property holds code and
     * phone rather than areaCode and number.
     */
    data class Phone(var code: String = "",
                     var phone: String = "")

    open class CareInfo {
        @Expose
        var careName = ""
        @Expose
        var joinDate = ""
        @Expose
        var careCode = ""
    }
}
