/*
 * Holds one station's configuration as a flat Gson-mapped object, with fields grouped by prefix
 * (genInfo, qc, login, pt, reagent, measuringInfo, wired/wifi, retention, dispatch, display).
 * Every field carries @Expose, so a Gson instance built with excludeFieldsWithoutExposeAnnotation
 * still reads and writes all of them. Every value is typed as String, including flags, counts and
 * limits, so callers must convert values before using them as numbers or booleans.
 */
package com.belmerix.network.model

import com.google.gson.annotations.Expose

/**
 * Gson can build this through the implicit no-arg constructor, so the initializers run first and
 * any key missing from the JSON keeps its default; an explicit JSON null is still written through
 * reflection, even into the non-null String fields.
 */
class SyncStation {
    @Expose
    var confType: String = ""

    @Expose
    var genInfoLocation: String = ""

    @Expose
    var genInfoLanguage: String = ""

    @Expose
    var genInfoDateFormat: String = ""

    @Expose
    var genInfoTimeFormat: String = ""

    @Expose
    var genInfoYearFormat: String = ""

    @Expose
    var genInfoPowerSavingTimeout: String = ""

    @Expose
    var genInfoScreenOffTimeout: String = ""

    /**
     * Unlike most fields here, this one is nullable and defaults to null rather than an empty
     * string, so an absent value reads as null and callers must null-check it.
     */
    @Expose
    var genInfoLockMessage: String? = null

    @Expose
    var qcForceReason: String? = null

    @Expose
    var qcLockMethod: String = ""

    @Expose
    var qcHours: String = ""

    @Expose
    var qcStrips: String = ""

    @Expose
    var qcTimePoint: String = ""

    @Expose
    var qcStatNumber: String = ""

    @Expose
    var qcReqLevelHigh: String = ""

    @Expose
    var qcReqLevelNormal: String = ""

    @Expose
    var qcReqLevelLow: String = ""

    @Expose
    var qcEnableLinear: String = ""

    @Expose
    var qcEnableExternal: String = ""

    @Expose
    var loginIdInput: String = ""

    @Expose
    var loginValidation: String = ""

    // 一般使用者Id隱藏左邊
    @Expose
    var loginIdHideLeft: String = ""

    @Expose
    var loginIdHideRight: String = ""

    @Expose
    var loginLengthMax: String = ""

    @Expose
    var loginLengthMin: String = ""

    @Expose
    var loginTimeout: String = ""

    @Expose
    var loginMask: String = ""

    @Expose
    var ptIdInput: String = ""

    @Expose
    var ptValidation: String = ""

    // 病患Id是否遮罩左邊
    @Expose
    var ptIdHideLeft: String = ""

    @Expose
    var ptIdHideRight: String = ""

    @Expose
    var ptLengthMax: String = ""

    @Expose
    var ptLengthMin: String = ""

    @Expose
    var ptMask: String = ""

    @Expose
    var ptIdConfirmation: String = ""

    @Expose
    var ptIsEnableRealtimeSync: String = ""

    @Expose
    var ptIsStopOnError: String = ""

    @Expose
    var ptAlertMessage: String = ""

    @Expose
    var ptLocalAnalysisCode: String = ""

    @Expose
    var ptIsLocalAnalysis: String = ""

    @Expose
    var ptWorkListConfirm: String? = null

    @Expose
    var reagentStripInput: String = ""

    @Expose
    var reagentStripDefault: String = ""

    @Expose
    var reagentControlInput: String = ""

    @Expose
    var reagentLinearInput: String = ""

    @Expose
    var reagentStripConfirmation: String = ""

    @Expose
    var reagentControlConfirmation: String = ""

    @Expose
    var measuringInfoUnit: String = ""

    @Expose
    var measuringInfoForcePeriod: String = ""

    /**
     * Limits are text, so they must be parsed before range checks: compared as strings, "9" sorts
     * above "10", which would misclassify a reading.
     */
    @Expose
    var measuringInfoNormalMax: String = ""

    @Expose
    var measuringInfoNormalMin: String = ""

    @Expose
    var measuringInfoNormalAcMax: String = ""

    @Expose
    var measuringInfoNormalAcMin: String = ""

    @Expose
    var measuringInfoNormalPcMax: String = ""

    @Expose
    var measuringInfoNormalPcMin: String = ""

    @Expose
    var measuringInfoCriticalMax: String = ""

    @Expose
    var measuringInfoCriticalMin: String = ""

    @Expose
    var measuringInfoReportableMax: String = ""

    @Expose
    var measuringInfoReportableMin: String = ""

    @Expose
    var measuringInfoAllowEdit: String = ""

    @Expose
    var measuringInfoAllowDiscard: String = ""

    @Expose
    var measuringInfoIsDoubleConfirmationNormal: String = ""

    @Expose
    var measuringInfoIsDoubleConfirmationCritical: String = ""

    @Expose
    var measuringInfoIsDoubleConfirmationReportable: String = ""

    @Expose
    // 是否提示Normal值
    var measuringInfoIsAlertMsgNormal: String = ""

    @Expose
    // 提示Normal訊息
    var measuringInfoAlertMsgNormal: String = ""

    @Expose
    // 是否提示Critical值
    var measuringInfoIsAlertMsgCritical: String = ""

    @Expose
    var measuringInfoAlertMsgCritical: String = ""

    @Expose
    // 是否提示Reportable值
    var measuringInfoIsAlertMsgReportable: String = ""

    @Expose
    // 提示Reportable訊息
    var measuringInfoAlertMsgReportable: String = ""

    @Expose
    var measuringInfoIsIgnoreResult: String = ""

    @Expose
    var measuringInfoIsHiLoDisplay: String = ""

    @Expose
    // ethernet enable
    var wiredEnable: String = ""

    @Expose
    var wiredInterface: String = ""

    @Expose
    var wifiEnable: String = ""

    @Expose
    var wifiSsid: String = ""

    @Expose
    var wifiSecurity: String = ""

    @Expose
    var wifiEncryption: String = ""

    /**
     * Exposed like every other field, so the key is serialized together with the rest of the
     * configuration whenever this object is written out.
     */
    @Expose
    var wifiAuthkey: String = ""

    @Expose
    var wifiScanLevel: String = ""

    @Expose
    var retentionAlgorithm: String = ""

    /**
     * A count kept as text; when the JSON omits it, it stays at the empty default, so parsing code
     * has to handle that case before doing date arithmetic.
     */
    @Expose
    var retentionDays: String = ""

    @Expose
    var retentionIsManualUpload: String = ""

    @Expose
    var dispatchIsEnable: String = ""

    @Expose
    var dispatchIsSyncFailWarning: String = ""

    @Expose
    var dispatchIsEmptyAllow: String = ""

    @Expose
    var dispatchIsPendingAllow: String = ""

    @Expose
    var dispatchIsAutoSelect: String = ""

    @Expose
    var dispatchExpiredTime: String = ""

    /**
     * Nullable like the other optional fields, so null here means the JSON gave no value, which
     * differs from an empty string.
     */
    @Expose
    var dispatchAllowExpiredTest: String? = null

    @Expose
    var dispatchKeepDay: String = ""

    /**
     * Hour and minute arrive as separate strings and must both be parsed and joined to form a
     * single time of day.
     */
    @Expose
    var dispatchWorkDayHour: String = ""

    @Expose
    var dispatchWorkDayMinute: String = ""

    @Expose
    var displayMode: String = ""
}
