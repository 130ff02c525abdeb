/*
 * Holds fully qualified string constants that share the com.belmerix.network prefix and name
 * network outcomes, mostly as SUCCESS and FAIL pairs. Because they are const val, Kotlin inlines
 * each value into every caller at compile time, so changing a value takes effect only after those
 * callers are recompiled. Any code that compares against these strings matches on the value, not
 * on the constant's name. Each value shown here is distinct, so no two outcomes can be confused.
 */
package com.belmerix.network

object NetworkAction {
    /**
     * These general outcomes are not tied to any one request, unlike the paired constants below.
     */
    const val CALLBACK_ON_FAILURE = "com.belmerix.network.callback_on_failure"
    const val REMOTE_SERVER_IN_MAINTENANCE = "com.belmerix.network.remote_server_in_maintenance"

    const val NETWORK_RESPONSE_ERROR = "com.belmerix.network.network_response_error"

    const val CHECK_OPERATOR_SUCCESS = "com.belmerix.network.check_operator_success"
    const val CHECK_OPERATOR_FAIL = "com.belmerix.network.check_operator_fail"
    const val OPERATOR_LOGIN_SUCCESS = "com.belmerix.network.operator_login_success"
    const val OPERATOR_LOGIN_FAIL = "com.belmerix.network.operator_login_fail"

    /**
     * These result constants have no SUCCESS partner; each names a specific reason a meter or
     * store request did not go through.
     */
    const val RESULT_METER_NOT_ACTIVE = "com.belmerix.network.result_meter_not_active"
    const val RESULT_NOT_METER_OWNER = "com.belmerix.network.result_not_meter_owner"
    const val RESULT_STORE_CODE_ERROR = "com.belmerix.network.result_store_code_error"
    const val RESULT_METER_ALREADY_REGISTER_WARRANTY = "com.belmerix.network.result_meter_already_register_warranty"

    const val GET_STORE_INFO_SUCCESS = "com.belmerix.network.get_store_info_success"
    const val GET_STORE_INFO_FAIL = "com.belmerix.network.get_store_info_fail"
    const val REGISTER_WARRANTY_SUCCESS = "com.belmerix.network.register_warranty_success"
    const val REGISTER_WARRANTY_FAIL = "com.belmerix.network.register_warranty_fail"

    const val GET_CLINIC_INFO_FAIL = "com.belmerix.network.get_clinic_info_fail"
    const val GET_CLINIC_INFO_SUCCESS = "com.belmerix.network.get_clinic_info_success"

    const val METER_STATUS_FAIL = "com.belmerix.network.meter_status_fail"
    const val METER_STATUS_SUCCESS = "com.belmerix.network.meter_status_success"

    const val METER_LIST_FAIL = "com.belmerix.network.meter_list_fail"
    const val METER_LIST_SUCCESS = "com.belmerix.network.meter_list_success"
    /**
     * This constant's name is spelled with a lowercase "Fail"; callers must refer to it exactly as
     * written.
     */
    const val METER_LIST_BEFORE_INTENT_Fail = "com.belmerix.network.meter_list_before_intent_fail"
    const val METER_LIST_BEFORE_INTENT_SUCCESS = "com.belmerix.network.meter_list_before_intent_success"

    /**
     * The value ends in station_time_conf, not station_conf, so string matching must use that
     * text.
     */
    const val FETCH_STATION_CONF = "com.belmerix.network.station_time_conf"

    const val METER_BIND_PATIENT_FAIL = "com.belmerix.network.meter_bind_patient_fail"
    const val METER_BIND_PATIENT_SUCCESS = "com.belmerix.network.meter_bind_patient_success"
    const val METER_UNBIND_PATIENT_FAIL = "com.belmerix.network.meter_unbind_patient_fail"
    const val METER_UNBIND_PATIENT_SUCCESS = "com.belmerix.network.meter_unbind_patient_success"

    const val METER_EDIT_SUCCESS = "com.belmerix.network.meter_edit_success"
    const val METER_EDIT_FAIL = "com.belmerix.network.meter_edit_fail"

    const val PATIENT_LIST_SUCCESS = "com.belmerix.network.patient_list_success"
    const val PATIENT_LIST_FAIL = "com.belmerix.network.patient_list_fail"

    const val PATIENT_INFO_SUCCESS = "com.belmerix.network.patient_info_success"
    const val PATIENT_INFO_FAIL = "com.belmerix.network.patient_info_fail"

    const val PATIENT_RESULT_GET_SUCCESS = "com.belmerix.network.patient_result_get_success"
    const val PATIENT_RESULT_GET_FAIL = "com.belmerix.network.patient_result_get_fail"
    /**
     * The value is patient_fail and does not contain the word sync.
     */
    const val PATIENT_SYNC_FAIL = "com.belmerix.network.patient_fail"

    const val PATIENT_RESULT_UPLOAD_SUCCESS = "com.belmerix.network.patient_result_upload_success"
    /**
     * This is a third outcome besides success and fail, for uploads the server already held.
     */
    const val PATIENT_RESULT_UPLOAD_SERVER_HAD_DATA = "com.belmerix.network.patient_result_upload_server_had_data"
    const val PATIENT_RESULT_UPLOAD_FAIL = "com.belmerix.network.patient_result_upload_fail"

    const val LOAD_CLINIC_CONFIGURATION = "com.belmerix.network.load_clinic_configuration"
    const val LOAD_MEASURE_CONFIGURATION = "com.belmerix.network.load_measure_configuration"
    const val FETCH_TIME_CONF = "com.belmerix.network.fetch_time_conf"

    const val FIND_NEW_APP_VERSION_FOR_CN_FAIL = "com.belmerix.network.find_new_app_version_for_cn_fail"
    const val FIND_NEW_APP_VERSION_FOR_CN_SUCCESS = "com.belmerix.network.find_new_app_version_for_cn_success"

    const val NOTICE_MOBILE_FAIL = "com.belmerix.network.notice_mobile_fail"

    const val UPLOAD_LOG_TO_SLACK_SUCCESS = "com.belmerix.network.upload_log_to_slack_success"
    const val UPLOAD_LOG_TO_SLACK_FAIL = "com.belmerix.network.upload_log_to_slack_fail"

    /**
     * Only a wrong status is named here; there is no matching success constant.
     */
    const val CHECK_SERVER_STATUS_WRONG = "com.belmerix.network.check_server_status_wrong"

    const val CHECK_CLINIC_SUCCESS = "com.belmerix.network.check_clinic_success"
    const val CHECK_CLINIC_FAIL = "com.belmerix.network.check_clinic_fail"
}
