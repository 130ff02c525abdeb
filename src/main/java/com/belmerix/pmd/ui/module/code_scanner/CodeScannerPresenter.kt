/*
 * Routes a scanned string to one of three view actions. A string that is valid JSON is parsed as a
 * specific-action object. An operator fast-login payload becomes a Parcelable login object that is
 * handed back outside the China build. A string equal to the server-setting intent path opens the
 * API server settings. Everything else is returned unchanged through goBackWithResult, including
 * JSON that fails to parse or carries another type.
 */
package com.belmerix.pmd.ui.module.code_scanner

import android.os.Parcelable

import com.belmerix.bionimeutils.GsonUtil
import com.belmerix.bionimeutils.vo.IntentPath
import com.belmerix.bionimeutilsandroid.logD
import com.belmerix.bionimeutilsandroid.logE
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.data.modles.specificAction.OperatorLoginFormat
import com.belmerix.pmd.data.modles.specificAction.SpecificActionFormat
import com.belmerix.pmd.data.modles.specificAction.SpecificActionType
import com.google.gson.Gson
import com.google.gson.JsonElement

class CodeScannerPresenter(private val view: CodeScannerContract.View) : CodeScannerContract.Presenter {
    override fun selectIntent(result: String) {
        // The JSON check runs first, so a JSON string is never compared with the server-setting
        // path.
        if (GsonUtil.isJSONValid(result)) {
            checkJsonAction(result)
        } else if (result == IntentPath.SETTING_SERVER.intentPath) {
            logD(this, "前往伺服器設定")
            view.goToApiServerSetting()
        } else {
            logD(this, "QRCode非特定格式")
            view.goBackWithResult(result)
        }
    }

    private fun checkJsonAction(result: String) {
        try {
            val specificAction = Gson().fromJson(result, SpecificActionFormat::class.java)
            logD(this, specificAction.toString())
            if (specificAction.type == SpecificActionType.OperatorFastLogin.value) {
                logD(this, "偵測到特殊格式 快速登入")
                // Only the data element is decoded as the login object; any failure here, such as
                // data not being a JsonElement, drops to the catch and returns the raw string.
                val operatorLoginObj = Gson().fromJson(
                        specificAction.data as JsonElement, OperatorLoginFormat::class.java) as OperatorLoginFormat
                // Fast login is only offered outside the China build
                if (!BuildConfig.IS_CHINA) {
                    view.goBackWithSpecificActionFormat(operatorLoginObj as Parcelable)
                } else {
                    logD(this, "非國際版，取消快速登入")
                    view.goBackWithResult(result)
                }

            } else {
                logD(this, "偵測到特殊格式但無對應操作")
                view.goBackWithResult(result)
            }
        } catch (e: Exception) {
            logE(this, e.toString())
            view.goBackWithResult(result)
        }
    }
}
