/*
 * Keys for the extras attached to the broadcast intents, so that the sender and the receivers read
 * each value under the same name.
 */
package com.belmerix.belmerixBLE.utils;

public class BroadCastExtraName {

    public static final String PERCENT = "percent";
    public static final String RUID_FROM_METER = "ruid_from_meter";
    public static final String TOTAL_FROM_METER = "total_from_meter";
    /**
     * 連接成功的藍芽裝置
     */
    public static final String BLUETOOTH_DEVICE = "bluetooth_device";
    /**
     * 儀器品牌
     */
    public static final String BRAND_NAME = "brand_name";
    /**
     * 儀器型號
     */
    public static final String MODEL_NAME = "model_name";
    /**
     * 儀器韌體
     */
    public static final String FIRMWARE_VERSION = "firmware_version";
    /**
     * 儀器當前電量
     */
    public static final String BATTERY_VOLTAGE = "battery_voltage";
    /**
     * 儀器錯誤碼
     */
    public static final String ERROR_CODE = "error_code";
    public static final String TEN_ERROR_CODE = "ten_error_code";
    /**
     * In SoftSecurity this carries one SoftSecurityRecord per GET_GLUCOSE broadcast.
     */
    public static final String GLUCOSE_VALUE = "glucose_value";
    public static final String IS_SYNC = "is_sync";
    public static final String HAS_ERROR_IN_PAIR = "has_error_in_pair";

}
