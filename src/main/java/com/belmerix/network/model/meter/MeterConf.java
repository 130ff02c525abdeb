/*
 * Holds one configuration reply as plain data: an integer result code, an error message, and a
 * list of DataBean records, each carrying a flat set of text settings plus four lists of smaller
 * records for time periods, servers, network adapters and notes. Values enter through setters and
 * leave through getters unchanged, with no parsing, defaulting or checks between the two. Lists
 * are stored and returned as the same references, so every holder of a list shares it with the
 * bean. toString walks down the whole tree, so printing the outer object also prints every nested
 * record in every list.
 */
package com.belmerix.network.model.meter;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and every field starts at
 * its default until a setter runs: 0 for result, null for errMsg and data. Nothing here requires
 * setters to be called in any order or at all.
 */
public class MeterConf {

    /**
     * An int defaults to 0, so a reply whose result was never set reads the same as one whose
     * result was explicitly 0. Callers that need to tell those cases apart cannot do it from this
     * field alone.
     */
    private int result;
    /**
     * Stays null until setErrMsg is called; readers must handle null as well as an empty string,
     * because the class turns neither into the other.
     */
    private String errMsg;
    /**
     * Null until setData runs, and null is a different state from an empty list: a caller that
     * loops over getData() without a null check fails on the first case, while the second simply
     * yields no records.
     */
    private List<DataBean> data;

    /**
     * Returns the stored value as is, with no mapping of codes to meanings; interpreting it is
     * left entirely to the caller.
     */
    public int getResult() {
        return result;
    }

    /**
     * Accepts any int, including negatives; no range is enforced.
     */
    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Returns the same reference that was set, or null if none was.
     */
    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Stores the string unchanged; passing null clears any earlier message.
     */
    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * Hands back the stored list itself, not a copy, so adding or removing elements through the
     * returned list changes this object and what toString later prints.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference without copying it; later changes the caller makes to that
     * list show up here, and passing null resets the field to its initial state.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Builds a one-line description by string concatenation, which calls toString on the list and,
     * through it, on every DataBean inside.
     */
    @Override
    public String toString() {
        // errMsg is wrapped in single quotes but data is not, and concatenation turns a null into
        // the text null. An unset object prints MeterConf{result=0, errMsg='null', data=null};
        // with result 1, errMsg "x" and an empty ArrayList it prints MeterConf{result=1,
        // errMsg='x', data=[]}.
        return "MeterConf{" +
                "result=" + result +
                ", errMsg='" + errMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * A static nested class, so it is created on its own without an outer MeterConf instance.
     * Every scalar setting is a String, including those whose names suggest numbers, flags, times
     * or limits, so any numeric or boolean meaning must be parsed by the reader. The four list
     * fields hold the nested record types declared at the end of this class.
     */
    public static class DataBean {

        /**
         * Stored and returned as text, like every other scalar here; nothing in this class
         * branches on its value.
         */
        private String confType;
        /**
         * The genInfo fields form one group that shares a name prefix; each is an independent
         * string and the class never combines them.
         */
        private String genInfoLocation;
        private String genInfoLanguage;
        /**
         * The date, time and year formats are kept as three separate strings; the class does not
         * build a single pattern from them, so a reader that needs one must join them itself.
         */
        private String genInfoDateFormat;
        private String genInfoTimeFormat;
        private String genInfoYearFormat;
        /**
         * Both timeout values are text; a caller turning them into durations must parse them and
         * decide what null or an empty string should mean.
         */
        private String genInfoPowerSavingTimeout;
        private String genInfoScreenOffTimeout;
        private String genInfoLockMessage;
        /**
         * The qc fields form the next group; all are strings, so counts such as qcHours or
         * qcStrips need parsing before arithmetic.
         */
        private String qcLockMethod;
        private String qcHours;
        private String qcStrips;
        private String qcTimePoint;
        private String qcStatNumber;
        /**
         * Three separate strings, one per level name, with no shared structure; changing one never
         * affects the other two.
         */
        private String qcReqLevelHigh;
        private String qcReqLevelNormal;
        private String qcReqLevelLow;
        /**
         * Names starting with qcEnable look like switches, but the values are stored as free text,
         * so the class imposes no fixed set of accepted values.
         */
        private String qcEnableLinear;
        private String qcEnableExternal;
        private String qcForceReason;
        /**
         * The login group; its fields have counterparts in the pt group below, but the two groups
         * are stored independently and are never copied into each other.
         */
        private String loginIdInput;
        private String loginValidation;
        /**
         * The left and right hide values are two independent strings; nothing here checks that
         * together they fit within the length limits below.
         */
        private String loginIdHideLeft;
        private String loginIdHideRight;
        /**
         * Length limits are text, so comparing them as strings gives wrong answers:
         * "10".compareTo("9") is negative because '1' sorts before '9', although 10 is greater
         * than 9. Parse both with Integer.parseInt before comparing, and expect
         * NumberFormatException for null or empty values.
         */
        private String loginLengthMax;
        /**
         * Nothing here enforces that this minimum is at most loginLengthMax; a caller relying on
         * that order must check it after parsing.
         */
        private String loginLengthMin;
        private String loginTimeout;
        private String loginMask;
        /**
         * The pt group repeats the login pattern: input mode, validation, hide left and right,
         * length max and min, and mask, each stored as its own string.
         */
        private String ptIdInput;
        private String ptValidation;
        private String ptIdHideLeft;
        private String ptIdHideRight;
        /**
         * The same string-comparison pitfall as loginLengthMax applies here and to ptLengthMin
         * below.
         */
        private String ptLengthMax;
        private String ptLengthMin;
        private String ptMask;
        /**
         * From ptIdConfirmation onward the pt group has fields with no login counterpart, covering
         * confirmation, sync, error stopping, alert text, local analysis and worklist handling.
         */
        private String ptIdConfirmation;
        private String ptIsEnableRealtimeSync;
        private String ptIsStopOnError;
        private String ptAlertMessage;
        /**
         * ptLocalAnalysisCode and ptIsLocalAnalysis are two separate strings; the class does not
         * tie one to the other, so a code may be present while the flag is empty, or the reverse.
         */
        private String ptLocalAnalysisCode;
        private String ptIsLocalAnalysis;
        private String ptWorkListConfirm;
        /**
         * The reagent group splits input and confirmation settings between strip, control and
         * linear entries; reagentStripDefault is a stored value only and is never applied by this
         * class.
         */
        private String reagentStripInput;
        private String reagentStripDefault;
        private String reagentControlInput;
        private String reagentLinearInput;
        private String reagentStripConfirmation;
        private String reagentControlConfirmation;
        /**
         * The measuringInfo group starts with the unit; the limit values that follow are stored as
         * text regardless of unit, so no conversion happens when the unit changes.
         */
        private String measuringInfoUnit;
        private String measuringInfoForcePeriod;
        /**
         * Five min/max pairs follow: normal, normal Ac, normal Pc, critical and reportable. Each
         * bound is a separate string and nothing orders them, either within a pair or between
         * pairs.
         */
        private String measuringInfoNormalMax;
        private String measuringInfoNormalMin;
        /**
         * The Ac and Pc pairs sit alongside the plain normal pair rather than replacing it, so a
         * reader choosing between them must decide which pair applies; this class makes no such
         * choice.
         */
        private String measuringInfoNormalAcMax;
        private String measuringInfoNormalAcMin;
        private String measuringInfoNormalPcMax;
        private String measuringInfoNormalPcMin;
        /**
         * A caller that places a reading into bands must parse each bound first. For example, with
         * criticalMin "20" and criticalMax "600" parsed to 20 and 600, a reading of 650 is above
         * the critical maximum; comparing the strings instead would rank "650" below "99".
         */
        private String measuringInfoCriticalMax;
        private String measuringInfoCriticalMin;
        private String measuringInfoReportableMax;
        private String measuringInfoReportableMin;
        /**
         * measuringInfoAllowEdit and measuringInfoAllowDiscard are independent strings; setting
         * one never changes the other.
         */
        private String measuringInfoAllowEdit;
        private String measuringInfoAllowDiscard;
        /**
         * Three double-confirmation settings line up with the normal, critical and reportable
         * bands above, one per band, each stored separately.
         */
        private String measuringInfoIsDoubleConfirmationNormal;
        private String measuringInfoIsDoubleConfirmationCritical;
        private String measuringInfoIsDoubleConfirmationReportable;
        /**
         * Alerts come in pairs, an Is setting followed by its message text, for the normal,
         * critical and reportable bands. The message is kept even when the paired setting is off,
         * since the class never clears one based on the other.
         */
        private String measuringInfoIsAlertMsgNormal;
        private String measuringInfoAlertMsgNormal;
        private String measuringInfoIsAlertMsgCritical;
        private String measuringInfoAlertMsgCritical;
        private String measuringInfoIsAlertMsgReportable;
        private String measuringInfoAlertMsgReportable;
        /**
         * Stored text only; whatever effect it has on results happens outside this class.
         */
        private String measuringInfoIsIgnoreResult;
        private String measuringInfoIsHiLoDisplay;
        /**
         * The wired fields and the wifi fields are separate groups; this class does not keep them
         * mutually exclusive, so both enable values may be set at once.
         */
        private String wiredEnable;
        private String wiredInterface;
        /**
         * The wifi group holds SSID, security, encryption, key and scan level as plain strings
         * with no format checks.
         */
        private String wifiEnable;
        private String wifiSsid;
        private String wifiSecurity;
        private String wifiEncryption;
        /**
         * Held as plain text, appears in toString output like every other field, and is returned
         * unchanged by its getter.
         */
        private String wifiAuthkey;
        private String wifiScanLevel;
        /**
         * The retention group; retentionDays is text, so any date arithmetic needs a parsed number
         * first.
         */
        private String retentionAlgorithm;
        private String retentionDays;
        private String retentionIsManualUpload;
        /**
         * The dispatch group; the Is and Allow names look like switches but, like the rest, are
         * free text with no fixed vocabulary enforced here.
         */
        private String dispatchIsEnable;
        private String dispatchIsSyncFailWarning;
        private String dispatchIsEmptyAllow;
        private String dispatchIsPendingAllow;
        private String dispatchIsAutoSelect;
        /**
         * An expiry time kept as text; the class does not say or convert its unit, so the reader
         * must know the expected format.
         */
        private String dispatchExpiredTime;
        private String dispatchAllowExpiredTest;
        private String dispatchKeepDay;
        /**
         * Hour and minute are two separate strings rather than one time value; combining them
         * needs two parses, for example "8" and "30" become 8*60+30 = 510 minutes after midnight.
         */
        private String dispatchWorkDayHour;
        private String dispatchWorkDayMinute;
        /**
         * lockMode is separate from both qcLockMethod and genInfoLockMessage above; the class
         * links none of the three.
         */
        private String lockMode;
        /**
         * time and timeZone are stored apart; the class never combines them into a zoned instant,
         * so a reader must pair them itself.
         */
        private String time;
        private String timeZone;
        /**
         * The four lists start as null until their setters run; each holds records of the nested
         * types declared at the end of this class.
         */
        private List<PeriodBean> period;
        /**
         * Declared after period here but printed before it by toString, so field order and printed
         * order do not match.
         */
        private List<ServerInfoBean> serverInfo;
        private List<NetworkBean> network;
        /**
         * Each list can be null, empty or filled, and readers must handle all three; no setter
         * swaps null for an empty list.
         */
        private List<NoteBean> note;

        /**
         * The scalar getters and setters from here on follow one pattern: the getter returns the
         * stored string, null if unset, and the setter replaces it without trimming, checking or
         * converting.
         */
        public String getConfType() {
            return confType;
        }

        public void setConfType(String confType) {
            this.confType = confType;
        }

        public String getGenInfoLocation() {
            return genInfoLocation;
        }

        public void setGenInfoLocation(String genInfoLocation) {
            this.genInfoLocation = genInfoLocation;
        }

        public String getGenInfoLanguage() {
            return genInfoLanguage;
        }

        public void setGenInfoLanguage(String genInfoLanguage) {
            this.genInfoLanguage = genInfoLanguage;
        }

        public String getGenInfoDateFormat() {
            return genInfoDateFormat;
        }

        public void setGenInfoDateFormat(String genInfoDateFormat) {
            this.genInfoDateFormat = genInfoDateFormat;
        }

        public String getGenInfoTimeFormat() {
            return genInfoTimeFormat;
        }

        public void setGenInfoTimeFormat(String genInfoTimeFormat) {
            this.genInfoTimeFormat = genInfoTimeFormat;
        }

        public String getGenInfoYearFormat() {
            return genInfoYearFormat;
        }

        public void setGenInfoYearFormat(String genInfoYearFormat) {
            this.genInfoYearFormat = genInfoYearFormat;
        }

        public String getGenInfoPowerSavingTimeout() {
            return genInfoPowerSavingTimeout;
        }

        public void setGenInfoPowerSavingTimeout(String genInfoPowerSavingTimeout) {
            this.genInfoPowerSavingTimeout = genInfoPowerSavingTimeout;
        }

        public String getGenInfoScreenOffTimeout() {
            return genInfoScreenOffTimeout;
        }

        public void setGenInfoScreenOffTimeout(String genInfoScreenOffTimeout) {
            this.genInfoScreenOffTimeout = genInfoScreenOffTimeout;
        }

        public String getGenInfoLockMessage() {
            return genInfoLockMessage;
        }

        public void setGenInfoLockMessage(String genInfoLockMessage) {
            this.genInfoLockMessage = genInfoLockMessage;
        }

        public String getQcLockMethod() {
            return qcLockMethod;
        }

        public void setQcLockMethod(String qcLockMethod) {
            this.qcLockMethod = qcLockMethod;
        }

        public String getQcHours() {
            return qcHours;
        }

        public void setQcHours(String qcHours) {
            this.qcHours = qcHours;
        }

        public String getQcStrips() {
            return qcStrips;
        }

        public void setQcStrips(String qcStrips) {
            this.qcStrips = qcStrips;
        }

        public String getQcTimePoint() {
            return qcTimePoint;
        }

        public void setQcTimePoint(String qcTimePoint) {
            this.qcTimePoint = qcTimePoint;
        }

        public String getQcStatNumber() {
            return qcStatNumber;
        }

        public void setQcStatNumber(String qcStatNumber) {
            this.qcStatNumber = qcStatNumber;
        }

        public String getQcReqLevelHigh() {
            return qcReqLevelHigh;
        }

        public void setQcReqLevelHigh(String qcReqLevelHigh) {
            this.qcReqLevelHigh = qcReqLevelHigh;
        }

        public String getQcReqLevelNormal() {
            return qcReqLevelNormal;
        }

        public void setQcReqLevelNormal(String qcReqLevelNormal) {
            this.qcReqLevelNormal = qcReqLevelNormal;
        }

        public String getQcReqLevelLow() {
            return qcReqLevelLow;
        }

        public void setQcReqLevelLow(String qcReqLevelLow) {
            this.qcReqLevelLow = qcReqLevelLow;
        }

        public String getQcEnableLinear() {
            return qcEnableLinear;
        }

        public void setQcEnableLinear(String qcEnableLinear) {
            this.qcEnableLinear = qcEnableLinear;
        }

        public String getQcEnableExternal() {
            return qcEnableExternal;
        }

        public void setQcEnableExternal(String qcEnableExternal) {
            this.qcEnableExternal = qcEnableExternal;
        }

        public String getQcForceReason() {
            return qcForceReason;
        }

        public void setQcForceReason(String qcForceReason) {
            this.qcForceReason = qcForceReason;
        }

        public String getLoginIdInput() {
            return loginIdInput;
        }

        public void setLoginIdInput(String loginIdInput) {
            this.loginIdInput = loginIdInput;
        }

        public String getLoginValidation() {
            return loginValidation;
        }

        public void setLoginValidation(String loginValidation) {
            this.loginValidation = loginValidation;
        }

        public String getLoginIdHideLeft() {
            return loginIdHideLeft;
        }

        public void setLoginIdHideLeft(String loginIdHideLeft) {
            this.loginIdHideLeft = loginIdHideLeft;
        }

        public String getLoginIdHideRight() {
            return loginIdHideRight;
        }

        public void setLoginIdHideRight(String loginIdHideRight) {
            this.loginIdHideRight = loginIdHideRight;
        }

        public String getLoginLengthMax() {
            return loginLengthMax;
        }

        public void setLoginLengthMax(String loginLengthMax) {
            this.loginLengthMax = loginLengthMax;
        }

        public String getLoginLengthMin() {
            return loginLengthMin;
        }

        public void setLoginLengthMin(String loginLengthMin) {
            this.loginLengthMin = loginLengthMin;
        }

        public String getLoginTimeout() {
            return loginTimeout;
        }

        public void setLoginTimeout(String loginTimeout) {
            this.loginTimeout = loginTimeout;
        }

        public String getLoginMask() {
            return loginMask;
        }

        public void setLoginMask(String loginMask) {
            this.loginMask = loginMask;
        }

        public String getPtIdInput() {
            return ptIdInput;
        }

        public void setPtIdInput(String ptIdInput) {
            this.ptIdInput = ptIdInput;
        }

        public String getPtValidation() {
            return ptValidation;
        }

        public void setPtValidation(String ptValidation) {
            this.ptValidation = ptValidation;
        }

        public String getPtIdHideLeft() {
            return ptIdHideLeft;
        }

        public void setPtIdHideLeft(String ptIdHideLeft) {
            this.ptIdHideLeft = ptIdHideLeft;
        }

        public String getPtIdHideRight() {
            return ptIdHideRight;
        }

        public void setPtIdHideRight(String ptIdHideRight) {
            this.ptIdHideRight = ptIdHideRight;
        }

        public String getPtLengthMax() {
            return ptLengthMax;
        }

        public void setPtLengthMax(String ptLengthMax) {
            this.ptLengthMax = ptLengthMax;
        }

        public String getPtLengthMin() {
            return ptLengthMin;
        }

        public void setPtLengthMin(String ptLengthMin) {
            this.ptLengthMin = ptLengthMin;
        }

        public String getPtMask() {
            return ptMask;
        }

        public void setPtMask(String ptMask) {
            this.ptMask = ptMask;
        }

        public String getPtIdConfirmation() {
            return ptIdConfirmation;
        }

        public void setPtIdConfirmation(String ptIdConfirmation) {
            this.ptIdConfirmation = ptIdConfirmation;
        }

        public String getPtIsEnableRealtimeSync() {
            return ptIsEnableRealtimeSync;
        }

        public void setPtIsEnableRealtimeSync(String ptIsEnableRealtimeSync) {
            this.ptIsEnableRealtimeSync = ptIsEnableRealtimeSync;
        }

        public String getPtIsStopOnError() {
            return ptIsStopOnError;
        }

        public void setPtIsStopOnError(String ptIsStopOnError) {
            this.ptIsStopOnError = ptIsStopOnError;
        }

        public String getPtAlertMessage() {
            return ptAlertMessage;
        }

        public void setPtAlertMessage(String ptAlertMessage) {
            this.ptAlertMessage = ptAlertMessage;
        }

        public String getPtLocalAnalysisCode() {
            return ptLocalAnalysisCode;
        }

        public void setPtLocalAnalysisCode(String ptLocalAnalysisCode) {
            this.ptLocalAnalysisCode = ptLocalAnalysisCode;
        }

        public String getPtIsLocalAnalysis() {
            return ptIsLocalAnalysis;
        }

        public void setPtIsLocalAnalysis(String ptIsLocalAnalysis) {
            this.ptIsLocalAnalysis = ptIsLocalAnalysis;
        }

        public String getPtWorkListConfirm() {
            return ptWorkListConfirm;
        }

        public void setPtWorkListConfirm(String ptWorkListConfirm) {
            this.ptWorkListConfirm = ptWorkListConfirm;
        }

        public String getReagentStripInput() {
            return reagentStripInput;
        }

        public void setReagentStripInput(String reagentStripInput) {
            this.reagentStripInput = reagentStripInput;
        }

        public String getReagentStripDefault() {
            return reagentStripDefault;
        }

        public void setReagentStripDefault(String reagentStripDefault) {
            this.reagentStripDefault = reagentStripDefault;
        }

        public String getReagentControlInput() {
            return reagentControlInput;
        }

        public void setReagentControlInput(String reagentControlInput) {
            this.reagentControlInput = reagentControlInput;
        }

        public String getReagentLinearInput() {
            return reagentLinearInput;
        }

        public void setReagentLinearInput(String reagentLinearInput) {
            this.reagentLinearInput = reagentLinearInput;
        }

        public String getReagentStripConfirmation() {
            return reagentStripConfirmation;
        }

        public void setReagentStripConfirmation(String reagentStripConfirmation) {
            this.reagentStripConfirmation = reagentStripConfirmation;
        }

        public String getReagentControlConfirmation() {
            return reagentControlConfirmation;
        }

        public void setReagentControlConfirmation(String reagentControlConfirmation) {
            this.reagentControlConfirmation = reagentControlConfirmation;
        }

        public String getMeasuringInfoUnit() {
            return measuringInfoUnit;
        }

        public void setMeasuringInfoUnit(String measuringInfoUnit) {
            this.measuringInfoUnit = measuringInfoUnit;
        }

        public String getMeasuringInfoForcePeriod() {
            return measuringInfoForcePeriod;
        }

        public void setMeasuringInfoForcePeriod(String measuringInfoForcePeriod) {
            this.measuringInfoForcePeriod = measuringInfoForcePeriod;
        }

        public String getMeasuringInfoNormalMax() {
            return measuringInfoNormalMax;
        }

        public void setMeasuringInfoNormalMax(String measuringInfoNormalMax) {
            this.measuringInfoNormalMax = measuringInfoNormalMax;
        }

        public String getMeasuringInfoNormalMin() {
            return measuringInfoNormalMin;
        }

        public void setMeasuringInfoNormalMin(String measuringInfoNormalMin) {
            this.measuringInfoNormalMin = measuringInfoNormalMin;
        }

        public String getMeasuringInfoNormalAcMax() {
            return measuringInfoNormalAcMax;
        }

        public void setMeasuringInfoNormalAcMax(String measuringInfoNormalAcMax) {
            this.measuringInfoNormalAcMax = measuringInfoNormalAcMax;
        }

        public String getMeasuringInfoNormalAcMin() {
            return measuringInfoNormalAcMin;
        }

        public void setMeasuringInfoNormalAcMin(String measuringInfoNormalAcMin) {
            this.measuringInfoNormalAcMin = measuringInfoNormalAcMin;
        }

        public String getMeasuringInfoNormalPcMax() {
            return measuringInfoNormalPcMax;
        }

        public void setMeasuringInfoNormalPcMax(String measuringInfoNormalPcMax) {
            this.measuringInfoNormalPcMax = measuringInfoNormalPcMax;
        }

        public String getMeasuringInfoNormalPcMin() {
            return measuringInfoNormalPcMin;
        }

        public void setMeasuringInfoNormalPcMin(String measuringInfoNormalPcMin) {
            this.measuringInfoNormalPcMin = measuringInfoNormalPcMin;
        }

        public String getMeasuringInfoCriticalMax() {
            return measuringInfoCriticalMax;
        }

        public void setMeasuringInfoCriticalMax(String measuringInfoCriticalMax) {
            this.measuringInfoCriticalMax = measuringInfoCriticalMax;
        }

        public String getMeasuringInfoCriticalMin() {
            return measuringInfoCriticalMin;
        }

        public void setMeasuringInfoCriticalMin(String measuringInfoCriticalMin) {
            this.measuringInfoCriticalMin = measuringInfoCriticalMin;
        }

        public String getMeasuringInfoReportableMax() {
            return measuringInfoReportableMax;
        }

        public void setMeasuringInfoReportableMax(String measuringInfoReportableMax) {
            this.measuringInfoReportableMax = measuringInfoReportableMax;
        }

        public String getMeasuringInfoReportableMin() {
            return measuringInfoReportableMin;
        }

        public void setMeasuringInfoReportableMin(String measuringInfoReportableMin) {
            this.measuringInfoReportableMin = measuringInfoReportableMin;
        }

        public String getMeasuringInfoAllowEdit() {
            return measuringInfoAllowEdit;
        }

        public void setMeasuringInfoAllowEdit(String measuringInfoAllowEdit) {
            this.measuringInfoAllowEdit = measuringInfoAllowEdit;
        }

        public String getMeasuringInfoAllowDiscard() {
            return measuringInfoAllowDiscard;
        }

        public void setMeasuringInfoAllowDiscard(String measuringInfoAllowDiscard) {
            this.measuringInfoAllowDiscard = measuringInfoAllowDiscard;
        }

        public String getMeasuringInfoIsDoubleConfirmationNormal() {
            return measuringInfoIsDoubleConfirmationNormal;
        }

        public void setMeasuringInfoIsDoubleConfirmationNormal(String measuringInfoIsDoubleConfirmationNormal) {
            this.measuringInfoIsDoubleConfirmationNormal = measuringInfoIsDoubleConfirmationNormal;
        }

        public String getMeasuringInfoIsDoubleConfirmationCritical() {
            return measuringInfoIsDoubleConfirmationCritical;
        }

        public void setMeasuringInfoIsDoubleConfirmationCritical(String measuringInfoIsDoubleConfirmationCritical) {
            this.measuringInfoIsDoubleConfirmationCritical = measuringInfoIsDoubleConfirmationCritical;
        }

        public String getMeasuringInfoIsDoubleConfirmationReportable() {
            return measuringInfoIsDoubleConfirmationReportable;
        }

        public void setMeasuringInfoIsDoubleConfirmationReportable(String measuringInfoIsDoubleConfirmationReportable) {
            this.measuringInfoIsDoubleConfirmationReportable = measuringInfoIsDoubleConfirmationReportable;
        }

        public String getMeasuringInfoIsAlertMsgNormal() {
            return measuringInfoIsAlertMsgNormal;
        }

        public void setMeasuringInfoIsAlertMsgNormal(String measuringInfoIsAlertMsgNormal) {
            this.measuringInfoIsAlertMsgNormal = measuringInfoIsAlertMsgNormal;
        }

        public String getMeasuringInfoAlertMsgNormal() {
            return measuringInfoAlertMsgNormal;
        }

        public void setMeasuringInfoAlertMsgNormal(String measuringInfoAlertMsgNormal) {
            this.measuringInfoAlertMsgNormal = measuringInfoAlertMsgNormal;
        }

        public String getMeasuringInfoIsAlertMsgCritical() {
            return measuringInfoIsAlertMsgCritical;
        }

        public void setMeasuringInfoIsAlertMsgCritical(String measuringInfoIsAlertMsgCritical) {
            this.measuringInfoIsAlertMsgCritical = measuringInfoIsAlertMsgCritical;
        }

        public String getMeasuringInfoAlertMsgCritical() {
            return measuringInfoAlertMsgCritical;
        }

        public void setMeasuringInfoAlertMsgCritical(String measuringInfoAlertMsgCritical) {
            this.measuringInfoAlertMsgCritical = measuringInfoAlertMsgCritical;
        }

        public String getMeasuringInfoIsAlertMsgReportable() {
            return measuringInfoIsAlertMsgReportable;
        }

        public void setMeasuringInfoIsAlertMsgReportable(String measuringInfoIsAlertMsgReportable) {
            this.measuringInfoIsAlertMsgReportable = measuringInfoIsAlertMsgReportable;
        }

        public String getMeasuringInfoAlertMsgReportable() {
            return measuringInfoAlertMsgReportable;
        }

        public void setMeasuringInfoAlertMsgReportable(String measuringInfoAlertMsgReportable) {
            this.measuringInfoAlertMsgReportable = measuringInfoAlertMsgReportable;
        }

        public String getMeasuringInfoIsIgnoreResult() {
            return measuringInfoIsIgnoreResult;
        }

        public void setMeasuringInfoIsIgnoreResult(String measuringInfoIsIgnoreResult) {
            this.measuringInfoIsIgnoreResult = measuringInfoIsIgnoreResult;
        }

        public String getMeasuringInfoIsHiLoDisplay() {
            return measuringInfoIsHiLoDisplay;
        }

        public void setMeasuringInfoIsHiLoDisplay(String measuringInfoIsHiLoDisplay) {
            this.measuringInfoIsHiLoDisplay = measuringInfoIsHiLoDisplay;
        }

        public String getWiredEnable() {
            return wiredEnable;
        }

        public void setWiredEnable(String wiredEnable) {
            this.wiredEnable = wiredEnable;
        }

        public String getWiredInterface() {
            return wiredInterface;
        }

        public void setWiredInterface(String wiredInterface) {
            this.wiredInterface = wiredInterface;
        }

        public String getWifiEnable() {
            return wifiEnable;
        }

        public void setWifiEnable(String wifiEnable) {
            this.wifiEnable = wifiEnable;
        }

        public String getWifiSsid() {
            return wifiSsid;
        }

        public void setWifiSsid(String wifiSsid) {
            this.wifiSsid = wifiSsid;
        }

        public String getWifiSecurity() {
            return wifiSecurity;
        }

        public void setWifiSecurity(String wifiSecurity) {
            this.wifiSecurity = wifiSecurity;
        }

        public String getWifiEncryption() {
            return wifiEncryption;
        }

        public void setWifiEncryption(String wifiEncryption) {
            this.wifiEncryption = wifiEncryption;
        }

        public String getWifiAuthkey() {
            return wifiAuthkey;
        }

        public void setWifiAuthkey(String wifiAuthkey) {
            this.wifiAuthkey = wifiAuthkey;
        }

        public String getWifiScanLevel() {
            return wifiScanLevel;
        }

        public void setWifiScanLevel(String wifiScanLevel) {
            this.wifiScanLevel = wifiScanLevel;
        }

        public String getRetentionAlgorithm() {
            return retentionAlgorithm;
        }

        public void setRetentionAlgorithm(String retentionAlgorithm) {
            this.retentionAlgorithm = retentionAlgorithm;
        }

        public String getRetentionDays() {
            return retentionDays;
        }

        public void setRetentionDays(String retentionDays) {
            this.retentionDays = retentionDays;
        }

        public String getRetentionIsManualUpload() {
            return retentionIsManualUpload;
        }

        public void setRetentionIsManualUpload(String retentionIsManualUpload) {
            this.retentionIsManualUpload = retentionIsManualUpload;
        }

        public String getDispatchIsEnable() {
            return dispatchIsEnable;
        }

        public void setDispatchIsEnable(String dispatchIsEnable) {
            this.dispatchIsEnable = dispatchIsEnable;
        }

        public String getDispatchIsSyncFailWarning() {
            return dispatchIsSyncFailWarning;
        }

        public void setDispatchIsSyncFailWarning(String dispatchIsSyncFailWarning) {
            this.dispatchIsSyncFailWarning = dispatchIsSyncFailWarning;
        }

        public String getDispatchIsEmptyAllow() {
            return dispatchIsEmptyAllow;
        }

        public void setDispatchIsEmptyAllow(String dispatchIsEmptyAllow) {
            this.dispatchIsEmptyAllow = dispatchIsEmptyAllow;
        }

        public String getDispatchIsPendingAllow() {
            return dispatchIsPendingAllow;
        }

        public void setDispatchIsPendingAllow(String dispatchIsPendingAllow) {
            this.dispatchIsPendingAllow = dispatchIsPendingAllow;
        }

        public String getDispatchIsAutoSelect() {
            return dispatchIsAutoSelect;
        }

        public void setDispatchIsAutoSelect(String dispatchIsAutoSelect) {
            this.dispatchIsAutoSelect = dispatchIsAutoSelect;
        }

        public String getDispatchExpiredTime() {
            return dispatchExpiredTime;
        }

        public void setDispatchExpiredTime(String dispatchExpiredTime) {
            this.dispatchExpiredTime = dispatchExpiredTime;
        }

        public String getDispatchAllowExpiredTest() {
            return dispatchAllowExpiredTest;
        }

        public void setDispatchAllowExpiredTest(String dispatchAllowExpiredTest) {
            this.dispatchAllowExpiredTest = dispatchAllowExpiredTest;
        }

        public String getDispatchKeepDay() {
            return dispatchKeepDay;
        }

        public void setDispatchKeepDay(String dispatchKeepDay) {
            this.dispatchKeepDay = dispatchKeepDay;
        }

        public String getDispatchWorkDayHour() {
            return dispatchWorkDayHour;
        }

        public void setDispatchWorkDayHour(String dispatchWorkDayHour) {
            this.dispatchWorkDayHour = dispatchWorkDayHour;
        }

        public String getDispatchWorkDayMinute() {
            return dispatchWorkDayMinute;
        }

        public void setDispatchWorkDayMinute(String dispatchWorkDayMinute) {
            this.dispatchWorkDayMinute = dispatchWorkDayMinute;
        }

        public String getLockMode() {
            return lockMode;
        }

        public void setLockMode(String lockMode) {
            this.lockMode = lockMode;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        /**
         * The list getters return the live stored list, not a copy; a caller that sorts or filters
         * the returned list in place changes the bean's own state.
         */
        public List<ServerInfoBean> getServerInfo() {
            return serverInfo;
        }

        /**
         * Stores the given list reference directly, so the caller and the bean share one list
         * afterward; pass a new list if that sharing is unwanted.
         */
        public void setServerInfo(List<ServerInfoBean> serverInfo) {
            this.serverInfo = serverInfo;
        }

        public List<NetworkBean> getNetwork() {
            return network;
        }

        public void setNetwork(List<NetworkBean> network) {
            this.network = network;
        }
        /**
         * Same sharing rule as the other list getters: the returned list is the bean's own.
         */
        public List<NoteBean> getNote() {
            return note;
        }

        public void setNote(List<NoteBean> note) {
            this.note = note;
        }

        /**
         * Gives back the period list in the order it was stored; no sorting by periodOrder happens
         * here.
         */
        public List<PeriodBean> getPeriod() {
            return period;
        }

        public void setPeriod(List<PeriodBean> period) {
            this.period = period;
        }

        /**
         * Prints every scalar field, then the four lists, by string concatenation; with this many
         * fields the result is one very long line.
         */
        @Override
        public String toString() {
            // Scalars are quoted and lists are not. Lists appear in the order serverInfo, network,
            // note, period, which differs from declaration order. A null list prints null; for the
            // JDK's usual List classes an empty list prints [] and a filled one prints each
            // element's own toString inside square brackets, separated by commas.
            return "DataBean{" +
                    "confType='" + confType + '\'' +
                    ", genInfoLocation='" + genInfoLocation + '\'' +
                    ", genInfoLanguage='" + genInfoLanguage + '\'' +
                    ", genInfoDateFormat='" + genInfoDateFormat + '\'' +
                    ", genInfoTimeFormat='" + genInfoTimeFormat + '\'' +
                    ", genInfoYearFormat='" + genInfoYearFormat + '\'' +
                    ", genInfoPowerSavingTimeout='" + genInfoPowerSavingTimeout + '\'' +
                    ", genInfoScreenOffTimeout='" + genInfoScreenOffTimeout + '\'' +
                    ", genInfoLockMessage='" + genInfoLockMessage + '\'' +
                    ", qcLockMethod='" + qcLockMethod + '\'' +
                    ", qcHours='" + qcHours + '\'' +
                    ", qcStrips='" + qcStrips + '\'' +
                    ", qcTimePoint='" + qcTimePoint + '\'' +
                    ", qcStatNumber='" + qcStatNumber + '\'' +
                    ", qcReqLevelHigh='" + qcReqLevelHigh + '\'' +
                    ", qcReqLevelNormal='" + qcReqLevelNormal + '\'' +
                    ", qcReqLevelLow='" + qcReqLevelLow + '\'' +
                    ", qcEnableLinear='" + qcEnableLinear + '\'' +
                    ", qcEnableExternal='" + qcEnableExternal + '\'' +
                    ", qcForceReason='" + qcForceReason + '\'' +
                    ", loginIdInput='" + loginIdInput + '\'' +
                    ", loginValidation='" + loginValidation + '\'' +
                    ", loginIdHideLeft='" + loginIdHideLeft + '\'' +
                    ", loginIdHideRight='" + loginIdHideRight + '\'' +
                    ", loginLengthMax='" + loginLengthMax + '\'' +
                    ", loginLengthMin='" + loginLengthMin + '\'' +
                    ", loginTimeout='" + loginTimeout + '\'' +
                    ", loginMask='" + loginMask + '\'' +
                    ", ptIdInput='" + ptIdInput + '\'' +
                    ", ptValidation='" + ptValidation + '\'' +
                    ", ptIdHideLeft='" + ptIdHideLeft + '\'' +
                    ", ptIdHideRight='" + ptIdHideRight + '\'' +
                    ", ptLengthMax='" + ptLengthMax + '\'' +
                    ", ptLengthMin='" + ptLengthMin + '\'' +
                    ", ptMask='" + ptMask + '\'' +
                    ", ptIdConfirmation='" + ptIdConfirmation + '\'' +
                    ", ptIsEnableRealtimeSync='" + ptIsEnableRealtimeSync + '\'' +
                    ", ptIsStopOnError='" + ptIsStopOnError + '\'' +
                    ", ptAlertMessage='" + ptAlertMessage + '\'' +
                    ", ptLocalAnalysisCode='" + ptLocalAnalysisCode + '\'' +
                    ", ptIsLocalAnalysis='" + ptIsLocalAnalysis + '\'' +
                    ", ptWorkListConfirm='" + ptWorkListConfirm + '\'' +
                    ", reagentStripInput='" + reagentStripInput + '\'' +
                    ", reagentStripDefault='" + reagentStripDefault + '\'' +
                    ", reagentControlInput='" + reagentControlInput + '\'' +
                    ", reagentLinearInput='" + reagentLinearInput + '\'' +
                    ", reagentStripConfirmation='" + reagentStripConfirmation + '\'' +
                    ", reagentControlConfirmation='" + reagentControlConfirmation + '\'' +
                    ", measuringInfoUnit='" + measuringInfoUnit + '\'' +
                    ", measuringInfoForcePeriod='" + measuringInfoForcePeriod + '\'' +
                    ", measuringInfoNormalMax='" + measuringInfoNormalMax + '\'' +
                    ", measuringInfoNormalMin='" + measuringInfoNormalMin + '\'' +
                    ", measuringInfoNormalAcMax='" + measuringInfoNormalAcMax + '\'' +
                    ", measuringInfoNormalAcMin='" + measuringInfoNormalAcMin + '\'' +
                    ", measuringInfoNormalPcMax='" + measuringInfoNormalPcMax + '\'' +
                    ", measuringInfoNormalPcMin='" + measuringInfoNormalPcMin + '\'' +
                    ", measuringInfoCriticalMax='" + measuringInfoCriticalMax + '\'' +
                    ", measuringInfoCriticalMin='" + measuringInfoCriticalMin + '\'' +
                    ", measuringInfoReportableMax='" + measuringInfoReportableMax + '\'' +
                    ", measuringInfoReportableMin='" + measuringInfoReportableMin + '\'' +
                    ", measuringInfoAllowEdit='" + measuringInfoAllowEdit + '\'' +
                    ", measuringInfoAllowDiscard='" + measuringInfoAllowDiscard + '\'' +
                    ", measuringInfoIsDoubleConfirmationNormal='" + measuringInfoIsDoubleConfirmationNormal + '\'' +
                    ", measuringInfoIsDoubleConfirmationCritical='" + measuringInfoIsDoubleConfirmationCritical + '\'' +
                    ", measuringInfoIsDoubleConfirmationReportable='" + measuringInfoIsDoubleConfirmationReportable + '\'' +
                    ", measuringInfoIsAlertMsgNormal='" + measuringInfoIsAlertMsgNormal + '\'' +
                    ", measuringInfoAlertMsgNormal='" + measuringInfoAlertMsgNormal + '\'' +
                    ", measuringInfoIsAlertMsgCritical='" + measuringInfoIsAlertMsgCritical + '\'' +
                    ", measuringInfoAlertMsgCritical='" + measuringInfoAlertMsgCritical + '\'' +
                    ", measuringInfoIsAlertMsgReportable='" + measuringInfoIsAlertMsgReportable + '\'' +
                    ", measuringInfoAlertMsgReportable='" + measuringInfoAlertMsgReportable + '\'' +
                    ", measuringInfoIsIgnoreResult='" + measuringInfoIsIgnoreResult + '\'' +
                    ", measuringInfoIsHiLoDisplay='" + measuringInfoIsHiLoDisplay + '\'' +
                    ", wiredEnable='" + wiredEnable + '\'' +
                    ", wiredInterface='" + wiredInterface + '\'' +
                    ", wifiEnable='" + wifiEnable + '\'' +
                    ", wifiSsid='" + wifiSsid + '\'' +
                    ", wifiSecurity='" + wifiSecurity + '\'' +
                    ", wifiEncryption='" + wifiEncryption + '\'' +
                    ", wifiAuthkey='" + wifiAuthkey + '\'' +
                    ", wifiScanLevel='" + wifiScanLevel + '\'' +
                    ", retentionAlgorithm='" + retentionAlgorithm + '\'' +
                    ", retentionDays='" + retentionDays + '\'' +
                    ", retentionIsManualUpload='" + retentionIsManualUpload + '\'' +
                    ", dispatchIsEnable='" + dispatchIsEnable + '\'' +
                    ", dispatchIsSyncFailWarning='" + dispatchIsSyncFailWarning + '\'' +
                    ", dispatchIsEmptyAllow='" + dispatchIsEmptyAllow + '\'' +
                    ", dispatchIsPendingAllow='" + dispatchIsPendingAllow + '\'' +
                    ", dispatchIsAutoSelect='" + dispatchIsAutoSelect + '\'' +
                    ", dispatchExpiredTime='" + dispatchExpiredTime + '\'' +
                    ", dispatchAllowExpiredTest='" + dispatchAllowExpiredTest + '\'' +
                    ", dispatchKeepDay='" + dispatchKeepDay + '\'' +
                    ", dispatchWorkDayHour='" + dispatchWorkDayHour + '\'' +
                    ", dispatchWorkDayMinute='" + dispatchWorkDayMinute + '\'' +
                    ", lockMode='" + lockMode + '\'' +
                    ", time='" + time + '\'' +
                    ", timeZone='" + timeZone + '\'' +
                    ", serverInfo=" + serverInfo +
                    ", network=" + network +
                    ", note=" + note +
                    ", period=" + period +
                    '}';
        }

        /**
         * One period record; four string fields and one int. Being static, it is created without a
         * DataBean instance.
         */
        public static class PeriodBean {

            /**
             * periodId, periodType and periodCode are separate strings; the class does not require
             * them to be unique or consistent with one another.
             */
            private String periodId;
            private String periodType;
            private String periodCode;
            private String periodDisplayName;
            /**
             * The only numeric field in these nested records, and it defaults to 0 when unset, so
             * an unset order and an explicit 0 look the same. Nothing in this class sorts by it; a
             * caller that wants the periods in order must sort the list itself, and equal values
             * keep whatever relative order that sort leaves them in.
             */
            private int periodOrder;

            public String getPeriodId() {
                return periodId;
            }

            public void setPeriodId(String periodId) {
                this.periodId = periodId;
            }

            public String getPeriodType() {
                return periodType;
            }

            public void setPeriodType(String periodType) {
                this.periodType = periodType;
            }

            public String getPeriodCode() {
                return periodCode;
            }

            public void setPeriodCode(String periodCode) {
                this.periodCode = periodCode;
            }

            public String getPeriodDisplayName() {
                return periodDisplayName;
            }

            public void setPeriodDisplayName(String periodDisplayName) {
                this.periodDisplayName = periodDisplayName;
            }

            public int getPeriodOrder() {
                return periodOrder;
            }

            /**
             * Accepts any int, including negatives and duplicates.
             */
            public void setPeriodOrder(int periodOrder) {
                this.periodOrder = periodOrder;
            }

            @Override
            public String toString() {
                // String fields are quoted and periodOrder is not. With periodId "p1", periodCode
                // null, periodDisplayName "AM", periodType "t" and periodOrder 2, the output is
                // PeriodBean{periodId='p1', periodType='t', periodCode='null',
                // periodDisplayName='AM', periodOrder=2}.
                return "PeriodBean{" +
                        "periodId='" + periodId + '\'' +
                        ", periodType='" + periodType + '\'' +
                        ", periodCode='" + periodCode + '\'' +
                        ", periodDisplayName='" + periodDisplayName + '\'' +
                        ", periodOrder=" + periodOrder +
                        '}';
            }
        }

        /**
         * One note record made of an id, a type and a message, all text with no checks.
         */
        public static class NoteBean {

            private String noteId;
            private String noteType;
            /**
             * The message is kept exactly as set, including an empty string or null.
             */
            private String noteMsg;

            public String getNoteId() {
                return noteId;
            }

            public void setNoteId(String noteId) {
                this.noteId = noteId;
            }

            public String getNoteType() {
                return noteType;
            }

            public void setNoteType(String noteType) {
                this.noteType = noteType;
            }

            public String getNoteMsg() {
                return noteMsg;
            }

            public void setNoteMsg(String noteMsg) {
                this.noteMsg = noteMsg;
            }

            @Override
            public String toString() {
                // All three fields are quoted; an unset note prints NoteBean{noteId='null',
                // noteType='null', noteMsg='null'}.
                return "NoteBean{" +
                        "noteId='" + noteId + '\'' +
                        ", noteType='" + noteType + '\'' +
                        ", noteMsg='" + noteMsg + '\'' +
                        '}';
            }
        }

        /**
         * One network adapter record. Addressing values are strings, and the class neither
         * validates their format nor enforces any link between dhcp and the static address fields.
         */
        public static class NetworkBean {
            private String adapter;
            /**
             * dhcp and dnsEnable are switch-like strings; the address, mask, gateway and dns
             * fields keep their values whatever these hold.
             */
            private String dhcp;
            /**
             * The address, subnet mask and gateway are independent strings; nothing checks that
             * they fall in the same network.
             */
            private String ipAddress;
            private String submask;
            private String gateway;
            private String dnsEnable;
            /**
             * A single string; if it carries more than one server, splitting it is the reader's
             * job.
             */
            private String dns;

            public String getAdapter() {
                return adapter;
            }

            public void setAdapter(String adapter) {
                this.adapter = adapter;
            }

            public String getDhcp() {
                return dhcp;
            }

            public void setDhcp(String dhcp) {
                this.dhcp = dhcp;
            }

            public String getIpAddress() {
                return ipAddress;
            }

            public void setIpAddress(String ipAddress) {
                this.ipAddress = ipAddress;
            }

            public String getSubmask() {
                return submask;
            }

            public void setSubmask(String submask) {
                this.submask = submask;
            }

            public String getGateway() {
                return gateway;
            }

            public void setGateway(String gateway) {
                this.gateway = gateway;
            }

            public String getDnsEnable() {
                return dnsEnable;
            }

            public void setDnsEnable(String dnsEnable) {
                this.dnsEnable = dnsEnable;
            }

            public String getDns() {
                return dns;
            }

            public void setDns(String dns) {
                this.dns = dns;
            }

            @Override
            public String toString() {
                // Every field is quoted, so an empty string and null show differently: an empty
                // dns prints dns='' while an unset one prints dns='null'.
                return "NetworkBean{" +
                        "adapter='" + adapter + '\'' +
                        ", dhcp='" + dhcp + '\'' +
                        ", ipAddress='" + ipAddress + '\'' +
                        ", submask='" + submask + '\'' +
                        ", gateway='" + gateway + '\'' +
                        ", dnsEnable='" + dnsEnable + '\'' +
                        ", dns='" + dns + '\'' +
                        '}';
            }
        }

        /**
         * One server entry: index, enable setting, address and port, all held as strings.
         */
        public static class ServerInfoBean {

            /**
             * The index is text, so sorting entries by it as strings puts "10" before "2"; parse
             * it to order entries numerically.
             */
            private String serverIndex;
            private String serverEnable;
            private String serverUri;
            /**
             * The port is text; Integer.parseInt("8080") yields 8080, while a null or empty port
             * throws NumberFormatException, so callers must guard before converting.
             */
            private String serverPort;

            public String getServerIndex() {
                return serverIndex;
            }

            public void setServerIndex(String serverIndex) {
                this.serverIndex = serverIndex;
            }

            public String getServerEnable() {
                return serverEnable;
            }

            public void setServerEnable(String serverEnable) {
                this.serverEnable = serverEnable;
            }

            public String getServerUri() {
                return serverUri;
            }

            public void setServerUri(String serverUri) {
                this.serverUri = serverUri;
            }

            public String getServerPort() {
                return serverPort;
            }

            public void setServerPort(String serverPort) {
                this.serverPort = serverPort;
            }

            @Override
            public String toString() {
                // The output quotes all four fields, for example ServerInfoBean{serverIndex='1',
                // serverEnable='x', serverUri='host', serverPort='8080'} with those values set.
                return "ServerInfoBean{" +
                        "serverIndex='" + serverIndex + '\'' +
                        ", serverEnable='" + serverEnable + '\'' +
                        ", serverUri='" + serverUri + '\'' +
                        ", serverPort='" + serverPort + '\'' +
                        '}';
            }
        }
    }
}
