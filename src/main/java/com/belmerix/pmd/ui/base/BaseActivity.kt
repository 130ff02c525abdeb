/*
 * Base for the app's activities. onCreate obtains databaseManager and, in builds where
 * BuildConfig.IS_CHINA is set, registers device, clinic, operator and time properties with
 * MobclickAgent so they go with later analytics events. networkController is declared but not
 * assigned here, and initParam is not called here. gotoMedicalLogin starts MedicalLoginActivity.
 */
package com.belmerix.pmd.ui.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.bionimedatabase.IDatabaseManager
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutilsandroid.SystemUtils
import com.belmerix.network.INetworkController
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.ui.module.login.medical.MedicalLoginActivity
import com.umeng.analytics.MobclickAgent
import org.json.JSONObject

abstract class BaseActivity : AppCompatActivity() {
    protected lateinit var databaseManager: IDatabaseManager
    protected lateinit var networkController: INetworkController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before the IS_CHINA block, which reads config through it.
        databaseManager = DatabaseController.getDatabase(this)

        if(BuildConfig.IS_CHINA){
            JSONObject().also { jsonObject ->
                jsonObject.put(
                    "crash_time",
                    DateFormatUtils.getCurrentDateTime("yyyy/MM/dd HH:mm:ss")
                )
                jsonObject.put(
                    "clinic_name",
                    databaseManager.getConfig("CLINIC_INFO", "name", "unknown")
                ) // clinic_name: 用來確認哪家醫療院所
                // The uid property is the currentOperatorId stored in the CurrentTaskSection
                // config.
                jsonObject.put(
                    "uid",
                    databaseManager.getConfig(
                        "CurrentTaskSection",
                        "currentOperatorId",
                        "unknown"
                    )
                )
                jsonObject.put("system_version", SystemUtils.getSystemVersion())
                jsonObject.put("device_brand", SystemUtils.getDeviceBrand())
                jsonObject.put("device_model", SystemUtils.getSystemModel())

                MobclickAgent.registerPreProperties(this, jsonObject) // 把 jsonOject 的資訊加入 onEvent
            }
        }
    }

    protected abstract fun initParam()

    fun gotoMedicalLogin() {
        val intent = Intent(this, MedicalLoginActivity::class.java)
        // The login activity is started in a new task, and the current activity is not finished
        // here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
