package com.belmerix.bionimeutilsandroid

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale

object SystemUtils {

    /**
     * 取得目前裝置系統語系
     * @return String
     */
    val systemLanguage: String
        get() = Locale.getDefault().language

    /**
     * 取得目前裝置可支援的語系
     * @return Array<Locale>
     */
    val systemLanguageList: Array<Locale>
        get() = Locale.getAvailableLocales()

    /**
     * 取得目前裝置 Android 版本
     * @return String
     */
    fun getSystemVersion(): String =
        Build.VERSION.RELEASE

    /**
     * 取得目前裝置機型
     * @return String
     */
    fun getSystemModel(): String =
        Build.MODEL

    /**
     * 取得目前裝置品牌
     * @return String
     */
    fun getDeviceBrand(): String =
        Build.BRAND

    /**
     * 取得目前裝置製造商
     * @return String
     */
    val deviceManufacturer: String
        get() = Build.MANUFACTURER

    /**
     * SIM 卡狀態是否為就緒
     * @return Boolean
     */
    fun isTelephonyEnabled(context: Context): Boolean {
        // The safe cast gives null when the service is unavailable, and the result is then false.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // Any state other than READY, such as absent or locked, gives false.
        return telephonyManager?.simState == TelephonyManager.SIM_STATE_READY
    }
}
