/*
 * Full-screen camera screen that decodes QR codes and hands the text back to the activity that
 * started it for a result. The caller picks a mode through the codeScannerType extra, and initView
 * adjusts the texts and buttons for that mode. Of the modes initView handles, only operator and
 * medical send scans through CodeScannerPresenter; the rest return the text directly. Camera
 * permission is checked on every onStart through the dispatcher extensions, and the camera stops
 * in onStop. Each exit path sets a result before finish: RESULT_OK with an extra, RESULT_CANCELED
 * with or without a skip flag, or CodeScannerResultCodeConst.MANUAL.
 */
package com.belmerix.pmd.ui.module.code_scanner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView

import cn.bingoogolapple.qrcode.core.BarcodeType
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView

import com.belmerix.bionimeutils.IntentExtraString
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.pmd.R
import com.belmerix.pmd.data.type.constant.CodeScannerResultCodeConst
import com.belmerix.pmd.databinding.ActivityCodeScannerBinding
import com.belmerix.pmd.manual_input_store_code.ManualInputStoreCodeActivity
import com.belmerix.pmd.ui.base.BaseActivity
import com.belmerix.pmd.ui.module.api_server_setting.ApiServerSettingActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType

import java.util.ArrayList
import java.util.EnumMap

import org.jetbrains.anko.alert

import permissions.dispatcher.PermissionRequest

class CodeScannerActivity : BaseActivity(), QRCodeView.Delegate, CodeScannerContract.View, View.OnClickListener {

    companion object {
        private const val TAG = "CodeScannerActivity"
        private const val SPLIT_RESULT_CODE = 997
        /**
         * Extension property stored in the Intent extras under the key codeScannerType. The
         * launcher writes it, and initView reads it back from this activity's own intent.
         */
        var Intent.codeScannerType by IntentExtraString("codeScannerType")

        /**
         * Starts the scanner for a result, so the caller's onActivityResult receives the outcome
         * under the requestCode it passed.
         */
        fun intent(activity: BaseActivity, codeScannerType: String, requestCode: Int) {
            val intent = Intent(activity, CodeScannerActivity::class.java)
            intent.codeScannerType = codeScannerType
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Extra keys: STORE_NAME is read from the result handled in onActivityResult, and
         * isSkipButtonTag marks a result produced by the skip button.
         */
        const val STORE_NAME = "storeName"
        const val isSkipButtonTag = "isSkipButton"
    }

    /**
     * When true, a scan goes to the presenter instead of being returned verbatim; initView sets it
     * for the operator and medical modes.
     */
    var enableSpecificAction = false
    private lateinit var presenter: CodeScannerContract.Presenter
    private lateinit var binding: ActivityCodeScannerBinding
    private val constraintCodeScannerManual get() = binding.constraintCodeScannerManual
    private val includeScanQRCodeSkip get() = binding.includeScanQRCodeSkip.root
    private val linearCodeScannerDismiss get() = binding.linearCodeScannerDismiss
    private val textCodeScannerDesc get() = binding.textCodeScannerDesc
    private val textCodeScannerInputTheStoreCode get() = binding.textCodeScannerInputTheStoreCode
    private val textCodeScannerTitle get() = binding.textCodeScannerTitle
    private val zxingView get() = binding.zxingView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideStatusBar()
        binding = ActivityCodeScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initParam()
    }

    override fun onStart() {
        super.onStart()
        openSoftwareScannerWithPermissionCheck()
    }

    override fun onStop() {
        super.onStop()
        zxingView.stopCamera()
    }

    override fun onDestroy() {
        zxingView.onDestroy()
        super.onDestroy()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    private fun hideStatusBar() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        actionBar?.hide()
    }

    fun initView() {
        // A missing or unrecognized type leaves the layout's default texts and visibility
        // unchanged.
        intent.codeScannerType?.let {
            when (it) {
                "search_patient" -> {
                    textCodeScannerTitle.text = getString(R.string.search_patient)
                    textCodeScannerDesc.text = getString(R.string.scan_the_patient_code)
                }

                "warranty" -> {
                    // Warranty mode hides the manual-entry control and shows the skip button and
                    // the store-code entry link.
                    constraintCodeScannerManual.gone()
                    includeScanQRCodeSkip.visible()
                    textCodeScannerInputTheStoreCode.visible()
                }

                "operator" -> {
                    textCodeScannerTitle.text = getString(R.string.account_id)
                    textCodeScannerDesc.text = getString(R.string.scan_qr_code_of_account_id)
                    enableSpecificAction = true
                }

                "medical" -> {
                    textCodeScannerTitle.text = getString(R.string.medical_unit_id)
                    textCodeScannerDesc.text = getString(R.string.scan_qr_code_of_medical_unit_id)
                    enableSpecificAction = true
                }

                "indicate_patient" -> {
                    textCodeScannerTitle.text = getString(R.string.indicate_patient)
                    textCodeScannerDesc.text = getString(R.string.scan_the_patient_code)
                }
            }
        }
    }

    override fun initParam() {
        linearCodeScannerDismiss.setOnClickListener(this)
        constraintCodeScannerManual.setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.textIncludeScanQRCodeSkipButton).setOnClickListener(this)
        textCodeScannerInputTheStoreCode.setOnClickListener(this)
        findViewById<ZXingView>(R.id.zxingView).setDelegate(this)
        // Decode only QR codes, read as UTF-8
        val hints: MutableMap<DecodeHintType, Any> = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java)
        val formatList = ArrayList<BarcodeFormat>()
        formatList.add(BarcodeFormat.QR_CODE)
        hints[DecodeHintType.POSSIBLE_FORMATS] = formatList
        hints[DecodeHintType.CHARACTER_SET] = "utf-8"
        zxingView.setType(BarcodeType.CUSTOM, hints)
        // The presenter is created here during onCreate, before onStart starts the camera, so the
        // lateinit field is set before any scan callback reaches checkToSpecificAction.
        presenter = CodeScannerPresenter(this)
    }

    override fun onBackPressed() {
        // Back and the dismiss control both cancel, returning the launching intent as data.
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    /**
     * The callback of scan result
     */
    override fun onScanQRCodeSuccess(result: String) {
        Log.i(TAG, "onScanResult: $result")
        // Empty decodes are ignored, and the activity stays open.
        if (result == "") return

        checkToSpecificAction(result)
    }

    /**
     * A non-cancelable dialog makes the user acknowledge the camera failure; its button cancels
     * and closes the scanner.
     */
    override fun onScanQRCodeOpenCameraError() {
        AlertDialog.Builder(this)
                .setTitle(R.string.camera_failure)
                .setMessage("")
                .setCancelable(false)
                .setPositiveButton("Ok") { _, _ ->
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
                .show()
    }

    /**
     * Example: in operator mode the scanned text goes to presenter.selectIntent, while in
     * search_patient mode it is returned at once under the result extra.
     */
    private fun checkToSpecificAction(result: String) {
        if (enableSpecificAction) presenter.selectIntent(result)
        else goBackWithResult(result)
    }

    /**
     * Opens the API server settings screen and finishes this activity without setting a result.
     */
    override fun goToApiServerSetting() {
        val intent = Intent(this, ApiServerSettingActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Plain-text outcome: RESULT_OK with the decoded string under the result extra.
     */
    override fun goBackWithResult(result: String) {
        val intent = Intent().apply {
            putExtra("result", result)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Structured outcome: RESULT_OK with the Parcelable under specificActionResult, so callers
     * must read this key rather than result.
     */
    override fun goBackWithSpecificActionFormat(result: Parcelable) {
        val intent = Intent()
        intent.putExtra("specificActionResult", result)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.linearCodeScannerDismiss -> onBackPressed()
            // Opens the manual store-code screen without finishing, so the scanner stays beneath
            // it.
            R.id.textCodeScannerInputTheStoreCode -> ManualInputStoreCodeActivity.intent(this)
            R.id.textIncludeScanQRCodeSkipButton -> clickScanQRCodeSkipButton()
            R.id.constraintCodeScannerManual -> {
                // The MANUAL result code tells the caller the user chose manual entry. The launching
                // intent is sent back as data.
                setResult(CodeScannerResultCodeConst.MANUAL, intent)
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 426 is handled. With RESULT_OK, a non-null storeName is returned as
        // the scan result; a missing one is logged and the scanner stays open. Any other result
        // code forwards a skip when the isSkipButton extra is true and otherwise cancels. With
        // null data nothing happens, and the scanner stays open.
        when (requestCode) {
            426 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        data?.let {
                            val storeName = it.getStringExtra(STORE_NAME) ?: run {
                                LogUtils.logD(this, STORE_NAME + " is null " + data.getStringExtra(STORE_NAME))
                                return
                            }
                            goBackWithResult(storeName)
                        }
                    }
                    else -> {
                        data?.let {
                            if (it.getBooleanExtra(isSkipButtonTag, false)) clickScanQRCodeSkipButton()
                            else setResultCanceled()
                        }
                    }
                }
            }
        }
    }

    private fun setResultCanceled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Skip is reported as RESULT_CANCELED plus isSkipButton set to true, which lets the caller
     * tell it apart from setResultCanceled, which carries no data.
     */
    private fun clickScanQRCodeSkipButton() {
        val intent = Intent().apply { putExtra(isSkipButtonTag, true) }
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    /**
     * Reached from the permission check in onStart and from the permission result once CAMERA is
     * granted.
     */
    fun openSoftwareScanner() {
        zxingView.startCamera()
        zxingView.startSpotAndShowRect()
    }

    /**
     * The positive button continues to the system permission prompt through the request object;
     * the negative button reports denial and closes the screen.
     */
    fun showRationaleForCamera(request: PermissionRequest) {
        alert(R.string.permission_camera_rationale) {
            positiveButton(R.string.ok) { request.proceed() }
            negativeButton(R.string.cancel) { request.cancel() }
        }.show()
    }

    /**
     * Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
     */
    fun showDeniedForCamera() {
        Toast.makeText(this, R.string.permission_camera_denied, Toast.LENGTH_SHORT).show()
        finish()
    }

    fun showNeverAskForCamera() {
        Toast.makeText(this, R.string.permission_camera_denied, Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This two-argument call resolves to the dispatcher extension, not back to this override,
        // and handles the grant result for the camera request code.
        onRequestPermissionsResult(requestCode, grantResults)
    }
}
