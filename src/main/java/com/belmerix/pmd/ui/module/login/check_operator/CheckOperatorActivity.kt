/*
 * Runs the login step where an operator code is typed in or scanned and then handed to the
 * presenter for checking. When the presenter calls intentOperatorLogin, the activity opens the
 * operator login screen and closes itself. initParam builds the presenter during onCreate, and
 * onStart and onStop are forwarded to it. The presenter updates the screen through the View
 * callbacks for errors, the clinic title, the avatar and text selection. A scan that yields an
 * OperatorLoginFormat first saves the server address through ApiServerManager, and only after that
 * succeeds does it ask the presenter to check the operator and clinic together. A long press on
 * the version text opens the log upload prompt behind a storage permission check.
 */
package com.belmerix.pmd.ui.module.login.check_operator

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutilsandroid.extension.inVisible
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.network.NetworkController
import com.belmerix.network.helper.HttpUrlHelper
import com.belmerix.network.helper.WifiConnectHelper
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.specificAction.OperatorLoginFormat
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.source.PreferenceRepository
import com.belmerix.pmd.helper.MixPanelHelper
import com.belmerix.pmd.helper.UploadLogHelper
import com.belmerix.pmd.manager.ApiServerManager
import com.belmerix.pmd.ui.base.BaseActivity
import com.belmerix.pmd.ui.base.IGM762IgnoreBackPress
import com.belmerix.pmd.ui.module.code_scanner.CodeScannerActivity
import com.belmerix.pmd.ui.module.login.operator.OperatorLoginActivity
import com.belmerix.pmd.widget.CircleImageView
import com.belmerix.pmd.widget.ProgressAlertDialog
import com.belmerix.pmd.widget.SearchBarView
import com.belmerix.pmd.widget.ShortMsgDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import permissions.dispatcher.NeedsPermission

class CheckOperatorActivity : BaseActivity(), CheckOperatorContract.View, View.OnClickListener, IGM762IgnoreBackPress, View.OnLongClickListener {
    private lateinit var presenter: CheckOperatorContract.Presenter
    /**
     * Built on first use and passed to both the presenter and apiServerManager, so both work with
     * the instance held here.
     */
    private val configRepository: IConfigRepository by lazy {
        ConfigRepository.getInstance(
            databaseManager.provideConfigLocalDataSource(),
            NetworkController.getInstance(this).provideClinicRemoteDataSource(),
            AppExecutors
        )
    }
    /**
     * Only checkFasterLogin uses this, so it is created the first time a scan returns an
     * OperatorLoginFormat.
     */
    private val apiServerManager: ApiServerManager by lazy {
        ApiServerManager(
            configRepository,
            NetworkController.getInstance(this),
            databaseManager,
            PreferenceRepository.getInstance(),
            AppExecutors,
            MixPanelHelper.getInstance(this)
        )
    }
    private val uploadLogHelper: UploadLogHelper by lazy { UploadLogHelper(this) }
    /**
     * Read for the first time in initParam, so the dialog is built there and handed to the
     * presenter.
     */
    private val loadingDialog: AlertDialog by lazy {
        ProgressAlertDialog(this).setProgressText(getString(R.string.processing)).create()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_operator)
        initView()
        // initParam must run here, before onStart, because onStart and onStop call the lateinit
        // presenter that it assigns.
        initParam()

        findViewById<SearchBarView>(R.id.searchBarCheckOperator).setEdtInputTextWatcher(searchWatcher)
    }

    override fun onResume() {
        super.onResume()
        // Asks the root layout for focus on every resume instead of leaving focus on whichever
        // view held it.
        findViewById<ConstraintLayout>(R.id.constraintCheckOperatorRootView).requestFocus()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    private fun initView() {
        // The scanner is started with QRCODE_CODE, the request code that onActivityResult checks
        // for its reply.
        findViewById<SearchBarView>(R.id.searchBarCheckOperator).setOnSearchBarClickListener { CodeScannerActivity.intent(this, "operator", QRCODE_CODE) }
        findViewById<LinearLayout>(R.id.linearCheckOperatorContinue).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.constraintCheckOperatorUnit).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.textCheckOperatorAppVersion).setOnLongClickListener(this)
    }

    /**
     * The continue button and the version text swap places: non-empty text shows the clear icon
     * and the continue button and hides the version, and empty text reverses that and resets the
     * input type.
     */
    private fun checkAfterSearchWatcherChanged(s: Editable) {
        if (s.isNotEmpty()) {
            findViewById<SearchBarView>(R.id.searchBarCheckOperator).showImgClear()
            findViewById<LinearLayout>(R.id.linearCheckOperatorContinue).visible()
            findViewById<AppCompatTextView>(R.id.textCheckOperatorAppVersion).inVisible()
        } else {
            findViewById<SearchBarView>(R.id.searchBarCheckOperator).resetInputType()
            findViewById<LinearLayout>(R.id.linearCheckOperatorContinue).inVisible()
            findViewById<AppCompatTextView>(R.id.textCheckOperatorAppVersion).visible()
        }
    }

    override fun initParam() {
        presenter = CheckOperatorPresenter(this, NetworkController.getInstance(this), configRepository, DatabaseController.getDatabase(this),
            PreferenceRepository.getInstance(), (application as MyApplication).getResourceService(), WifiConnectHelper(this), loadingDialog)
        // Starts loading the clinic name and avatar shown in the header.
        presenter.getClinicName()
        presenter.loadClinicAvatar()
        findViewById<AppCompatTextView>(R.id.textCheckOperatorAppVersion).text = "${getString(R.string.app_version)} 1.0.6.31"
    }

    override fun intentOperatorLogin() {
        Log.d(TAG, ": intentOperatorLogin")
        startActivity(Intent(this, OperatorLoginActivity::class.java))
        // finish() keeps this screen out of the back stack, so pressing Back on the login screen
        // does not return here.
        finish()
    }

    override fun showError(errorMessage: String) {
        ShortMsgDialog().setMessageText(errorMessage).show(supportFragmentManager, TAG)
    }

    override fun showUnitTitle(unitTitle: String) {
        findViewById<AppCompatTextView>(R.id.textCheckOperatorUnitTitle).text = unitTitle
        // The title is also stored as uploadLogHelper's name, so the helper already has it when
        // the upload prompt is shown.
        uploadLogHelper.name = unitTitle
    }

    override fun showUnitImage(glideUrl: GlideUrl) {
        // default_clinic_avatar is shown while the image loads and stays if the load fails.
        Glide.with(this)
            .load(glideUrl)
            .apply(
                RequestOptions()
                    .error(R.drawable.default_clinic_avatar)
                    .placeholder(R.drawable.default_clinic_avatar)
            )
            .into(findViewById<CircleImageView>(R.id.imgCheckOperatorUnitAvatar))
    }

    override fun showSearchViewSelectAll() {
        findViewById<SearchBarView>(R.id.searchBarCheckOperator).setEdtInputTextSelectAll()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful replies to QRCODE_CODE are handled; cancelled scans and other request
        // codes are ignored.
        if (RESULT_OK == resultCode && QRCODE_CODE == requestCode) {
            val extraResult = data?.getStringExtra("result")
            val operatorCodeFormat = data?.getParcelableExtra<OperatorLoginFormat>("specificActionResult")
            // A structured OperatorLoginFormat takes priority over plain text. Otherwise the raw
            // text is placed in the search bar and checked like a typed code. If neither extra is
            // present, nothing happens.
            if (null != operatorCodeFormat) {
                checkFasterLogin(operatorCodeFormat.operator, operatorCodeFormat.domain, operatorCodeFormat.instituteCode)
            } else if (null != extraResult) {
                findViewById<SearchBarView>(R.id.searchBarCheckOperator).setEdtInputText(extraResult)
                presenter.checkOperator(extraResult)
            }
        }
    }

    private fun checkFasterLogin(operatorAccount: String, serverIp: String, clinicId: String) {
        // Both the infix and the protocol are derived from the scanned domain, while the port is
        // always passed as 443.
        val infix = HttpUrlHelper.checkEnableInfix(serverIp)
        val protocol = HttpUrlHelper.checkEnableHttps(serverIp)
        // The operator and clinic check runs only in the Success branch, so it never starts before
        // the address is saved. An Error shows its message or a fallback text, and any other
        // Result is ignored.
        apiServerManager.saveIP(protocol, serverIp, "443", infix) { saveIPResult: Result<Unit> ->
            when (saveIPResult) {
                is Result.Success -> presenter.checkOperatorAndClinic(clinicId, operatorAccount)
                is Result.Error -> showError(saveIPResult.exception.message ?: "Unknown Error.")
                else -> {}
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.linearCheckOperatorContinue -> {
                val operatorCode = findViewById<SearchBarView>(R.id.searchBarCheckOperator).getEdtInputText()
                // The continue button is visible only while the search text is non-empty, so a tap
                // normally sends a non-empty code.
                presenter.checkOperator(operatorCode)
            }

            else -> {}
        }
    }

    override fun onLongClick(v: View): Boolean {
        if (v.id == R.id.textCheckOperatorAppVersion) {
            // If storage write access is already held, the prompt opens at once; otherwise the
            // permission is requested first.
            showUploadLogAlertWithPermissionCheck()
        }
        // Returns true for every view, which consumes the long press even when the id does not
        // match.
        return true
    }

    /**
     * Called by showUploadLogAlertWithPermissionCheck when the permission is held, and by
     * onRequestPermissionsResult after it is granted.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showUploadLogAlert() {
        uploadLogHelper.showUploadLogAlert()
    }

    /**
     * Although this is declared below onCreate, it is already set when onCreate runs, because
     * property initialisers run during construction.
     */
    private val searchWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            checkAfterSearchWatcherChanged(editable)
        }
    }

    /**
     * QRCODE_CODE must stay distinct from this activity's other request codes, since
     * onActivityResult recognises the scanner's reply only by this value.
     */
    companion object IntentOption {
        val TAG = "CheckOperatorActivity"
        val QRCODE_CODE = 998
    }
}
