/*
 * Holds one string identifier per database action. Each identifier is built when the object is
 * first initialized by joining packageName, TAG and a snake_case suffix, so GET_PATIENT_LIST
 * becomes "com.example.bionimedatabase.event.action.DatabaseAction.get_patient_list". Every suffix
 * differs, so no two identifiers are equal.
 */
package com.belmerix.bionimedatabase.event.action

object DatabaseAction {
    private const val packageName = "com.example.bionimedatabase.event.action."
    private const val TAG = "DatabaseAction."

    @JvmField
    val INSERT_PATIENT_MEASURE_DATA = packageName + TAG + "insert_patient_measure_data"            // 儲存血糖量測結果
    @JvmField
    val INSERT_ALL_PATIENT_MEASURE_DATA = packageName + TAG + "insert_all_patient_measure_data"         // 多筆儲存血糖量測結果
    @JvmField
    val UPLOAD_PATIENT_MEASURE_DATA = packageName + TAG + "upload_patient_measure_data"

    @JvmField
    val GET_ALL_STRIP_DATA = packageName + TAG + "get_all_strip_data"

    /**
     * Reagent
     */
    @JvmField
    val GET_ALL_REAGENT_DATA = packageName + TAG + "get_all_reagent_data"

    /**
      Reagent
      Reagent data of recently measure time
    */
    @JvmField
    val GET_RECENT_REAGENT_ITEMS = packageName + TAG + "get_recent_reagent_items"            // 取得最新幾筆相對應的strip/label/
    @JvmField
    val GET_ALL_REAGENT_ITEMS = packageName + TAG + "get_all_reagent_items"                  // 取得所有strip/label/

    @JvmField
    val UPDATE_STRIP_MEASURE_TIME = packageName + TAG + "update_strip_measure_time"               // 更新Strip Log 量測時間
    @JvmField
    val GET_REAGENT_BY_TYPE_AND_LEVEL = packageName + TAG + "get_reagent_by_type_and_level" // 取得 試劑資料

    @JvmField
    val GET_OPERATOR_DATA = packageName + TAG + "get_operator_data"

    @JvmField
    val GET_PATIENT_LIST = packageName + TAG + "get_patient_list"
}
