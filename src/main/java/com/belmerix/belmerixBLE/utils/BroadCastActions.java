/*
 * Action strings for the intents this BLE layer broadcasts about connection state, pairing steps
 * and record transfer; receivers must register for these exact strings. SoftSecurity itself sends
 * BLE_BONDING, BLE_PAIR_FINISH and GET_GLUCOSE.
 */
package com.belmerix.belmerixBLE.utils;

public class BroadCastActions {

    /**
     * Shared prefix for every action here.
     */
    private static final String ACTION_PREFIX = "com.belmerix.android.ble.";

    /****************** Action for connection ******************/
    public static final String STOP_BLE_BROADCAST = ACTION_PREFIX + "stop_ble_broadcast";
    public static final String METER_SYNC_FINISH = ACTION_PREFIX + "meter_sync_finish";
    public static final String DISCONNECT = ACTION_PREFIX + "disconnect";
    public static final String SYNCING = ACTION_PREFIX + "syncing";
    public static final String CONNECTING = ACTION_PREFIX + "connecting";
    public static final String DISCONNECTED = ACTION_PREFIX + "disconnected";

    /****************** Action for pair ******************/
    public static final String BLE_BONDING = ACTION_PREFIX + "ble_bonding";
    /**
     * SoftSecurity sends this after a successful UID reply, or right after PCL is on for names
     * containing "_A".
     */
    public static final String BLE_PAIR_FINISH = ACTION_PREFIX + "ble_pair_finish";
    public static final String GET_BRAND_NAME = ACTION_PREFIX + "get_brand_name";
    public static final String GET_MODEL_NAME = ACTION_PREFIX + "get_model_name";

    /****************** Action for record ******************/
    public static final String GET_FIRMWARE_VERSION = ACTION_PREFIX + "get_firmware_version";
    public static final String GET_RUID_AND_TOTAL_FROM_METER = ACTION_PREFIX + "get_ruid_and_total_from_meter";
    public static final String GET_ERROR_CODE = ACTION_PREFIX + "get_error_code";
    public static final String GET_TEN_ERROR_CODE_AND_BATTERY_VOLTAGE = ACTION_PREFIX + "get_ten_error_code_and_battery_voltage";
    public static final String RETRY_PARSE_RECORD = ACTION_PREFIX + "retry_parse_record";
    /**
     * Sent once per decoded record, with the record under BroadCastExtraName.GLUCOSE_VALUE.
     */
    public static final String GET_GLUCOSE = ACTION_PREFIX + "get_glucose";
    public static final String CHECK_RECORD_COUNT = ACTION_PREFIX + "check_record_count";

}
