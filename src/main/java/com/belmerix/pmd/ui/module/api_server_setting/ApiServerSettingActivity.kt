/*
 * Lets the user set the API server's scheme, host, port and infix flag by typing them or by
 * scanning a QR code. onCreate inflates the layout and wires listeners, then initParam builds the
 * presenter and asks it for the current domain, which comes back through the View setters. A scan
 * result comes in through onActivityResult, and splitResult writes it into the same fields.
 * Confirming the dialog hands the field values to presenter.saveIP, and goToMedicalLogin then
 * restarts the task on the login screen. The repository and manager are built lazily on first use
 * from the shared database manager and network controller.
 */
package com.belmerix.pmd.ui.module.api_server_setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.network.NetworkController
import com.belmerix.network.helper.HttpUrlHelper
import com.belmerix.pmd.R
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.source.PreferenceRepository
import com.belmerix.pmd.helper.MixPanelHelper
import com.belmerix.pmd.manager.ApiServerManager
import com.belmerix.pmd.ui.base.BaseActivity
import com.belmerix.pmd.ui.module.code_scanner.CodeScannerActivity
import com.belmerix.pmd.ui.module.login.medical.MedicalLoginActivity
import com.belmerix.pmd.widget.TitleBar

class ApiServerSettingActivity : BaseActivity(), ApiServerSettingContract.View, View.OnClickListener, TitleBar.OnTitleBarClickListener {
    private lateinit var presenter: ApiServerSettingContract.Presenter

    private val preferenceRepository: PreferenceRepository by lazy { PreferenceRepository.getInstance() }

    /**
     * This refers to configRepository, which is declared below. That works because both are lazy
     * and are only resolved when the presenter is created.
     */
    private val apiServerManager: ApiServerManager by lazy {
        ApiServerManager(configRepository, NetworkController.getInstance(this), databaseManager, preferenceRepository, AppExecutors, MixPanelHelper.getInstance(this))
    }

    private val configRepository: ConfigRepository by lazy {
        val localDataSource = databaseManager.provideConfigLocalDataSource()
        val remoteDataSource = NetworkController.getInstance(this).provideClinicRemoteDataSource()
        // getInstance is passed both data sources and the executors, and the result is shared by
        // the presenter and apiServerManager.
        ConfigRepository.getInstance(localDataSource, remoteDataSource, AppExecutors)
    }

    override fun initParam() {
        presenter = ApiServerSettingPresenter(this, configRepository, apiServerManager)
        presenter.getCurrentServerDomain()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_api_server_setting)
        initView()
        // This runs after setContentView because every View setter the presenter may call looks up
        // its widget with findViewById.
        initParam()
    }

    private fun initView() {
        findViewById<Button>(R.id.btnApiServerSettingSetServer).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.imgApiServerSettingQrCodeScan).setOnClickListener(this)
        findViewById<TitleBar>(R.id.titleBarApiServerSetting).setOnTitleBarClickListener(this)
        findViewById<CheckedTextView>(R.id.checkApiServerSettingInfixLabel).setOnClickListener(this)
        findViewById<CheckedTextView>(R.id.checkApiServerSettingSchemeLabel).setOnClickListener(this)
    }

    // Parses a scanned "scheme://host[:port]" into the form fields; port defaults to 443
    private fun splitResult(result: String) {
        val url = result.split("://".toRegex(), 2)
        var ip: String
        var port: String
        if (url.size != 2) {
            Toast.makeText(this, "Illegal barcode.", Toast.LENGTH_SHORT).show()
            return
        } else {
            // The infix check runs on the part after the scheme. If it matches, the infix text is
            // removed before host and port are split, and the flag is kept for the checkbox.
            val infix = HttpUrlHelper.checkEnableInfix(url[1])
            val cutUrl =
                if (infix) {
                    url[1].replace(HttpUrlHelper.infix, "")
                } else {
                    url[1]
                }
            val ipPort = cutUrl.split(":".toRegex(), 2)
            if (ipPort.isEmpty()) {
                Toast.makeText(this, "Illegal barcode.", Toast.LENGTH_SHORT).show()
                return
            } else {
                ip = ipPort[0]
                port = if (ipPort.size == 1) "443" else ipPort[1].removeSuffix("/")
                if (ip.endsWith("/")) {
                    ip = ip.substring(0, ip.length - 1)
                }
                setCurrentIP(ip)
                setCurrentPort(port)
                // The raw scheme text is passed on, and setScheme checks https for anything other
                // than "http".
                setScheme(url[0])
                setCurrentInfix(infix)
            }
        }
    }

    override fun setScheme(scheme: String) {
        // Only the exact string "http" clears the https box. Both "https" and any unknown scheme
        // set it.
        when (scheme) {
            "http" -> {
                findViewById<CheckedTextView>(R.id.checkApiServerSettingSchemeLabel).isChecked = false
            }
            "https" -> {
                findViewById<CheckedTextView>(R.id.checkApiServerSettingSchemeLabel).isChecked = true
            }
            else -> {
                findViewById<CheckedTextView>(R.id.checkApiServerSettingSchemeLabel).isChecked = true
            }
        }
    }

    override fun setCurrentIP(ip: String) {
        findViewById<EditText>(R.id.editApiServerSettingServer).setText(ip)
    }

    override fun setCurrentPort(port: String) {
        findViewById<EditText>(R.id.editApiServerSettingPort).setText(port)
    }

    override fun setCurrentInfix(serverInfix: Boolean) {
        findViewById<CheckedTextView>(R.id.checkApiServerSettingInfixLabel).isChecked = serverInfix
    }

    override fun showSuccess(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * CheckedTextView does not flip its own state on click, so the two label cases toggle it by
     * hand.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgApiServerSettingQrCodeScan -> {
                Toast.makeText(this, "Start Scanning...", Toast.LENGTH_SHORT).show()
                goToScan()
            }
            R.id.btnApiServerSettingSetServer -> {
                showDialog()
            }
            R.id.checkApiServerSettingInfixLabel -> {
                findViewById<CheckedTextView>(R.id.checkApiServerSettingInfixLabel).toggle()
            }
            R.id.checkApiServerSettingSchemeLabel -> {
                findViewById<CheckedTextView>(R.id.checkApiServerSettingSchemeLabel).toggle()
            }
        }
    }

    override fun onTitleBarClick() {
        onBackPressed()
    }

    private fun goToScan() {
        CodeScannerActivity.intent(this, "server", QRCODE_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are handled only when they come from the scanner started with QRCODE_CODE and it
        // returned RESULT_OK. A missing "result" extra is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == QRCODE_CODE) {
            LogUtils.logD(this, data?.getStringExtra("result").toString())
            data?.getStringExtra("result")?.let { action ->
                splitResult(action)
            }
        }
    }

    /**
     * The fields are read only when the user confirms, so edits made after a scan are what gets
     * saved. Cancel does nothing and leaves the form as it is.
     */
    private fun showDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.confirm_change_server)
            .setCancelable(false)
            .setPositiveButton(R.string.confirm) { _, _ ->
                presenter.saveIP(
                    findViewById<CheckedTextView>(R.id.checkApiServerSettingSchemeLabel).isChecked,
                    findViewById<EditText>(R.id.editApiServerSettingServer).text.toString(),
                    findViewById<EditText>(R.id.editApiServerSettingPort).text.toString(),
                    findViewById<CheckedTextView>(R.id.checkApiServerSettingInfixLabel).isChecked
                )
            }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .show()
    }

    companion object IntentOption {
        val TAG = ApiServerSettingActivity::class.java.simpleName
        /**
         * goToScan passes this code, and onActivityResult matches it to pick out the scanner's
         * reply.
         */
        const val QRCODE_CODE = 998
    }

    /**
     * NEW_TASK together with CLEAR_TASK drops every activity in the task, so the login screen
     * becomes its root. The extra lets that screen see it was opened from here, and finish closes
     * this activity as well.
     */
    override fun goToMedicalLogin() {
        val intent = Intent(this, MedicalLoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra("FromServerSetting", true)
        }
        startActivity(intent)
        finish()
    }
}
