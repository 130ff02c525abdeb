/*
 * Runs the clinic login screen. A clinic code is typed into the search bar or read from a QR scan,
 * checked by the presenter, and the user then moves on to the operator, care-area or patient
 * screens. The activity is the View side of MedicalLoginContract: initParam builds
 * MedicalLoginPresenter, lifecycle calls are passed to it, and it calls back methods such as
 * showCheckClinicDialog, showError and the intent methods. Outside China builds, a region picker
 * sets serverIP, and checkLogin saves that address through ApiServerManager before asking the
 * presenter to check the clinic. In China builds, privacy-policy consent stored in
 * ConfigRepository must be given before scanning, verifying, uploading logs or starting analytics.
 */
package com.belmerix.pmd.ui.module.login.medical

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.belmerix.bionimeutils.FileUtils
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutilsandroid.CountriesFetcher
import com.belmerix.bionimeutilsandroid.CountryInfoHelper
import com.belmerix.bionimeutilsandroid.ICountryInfoHelper
import com.belmerix.bionimeutilsandroid.KeyboardUtils
import com.belmerix.bionimeutilsandroid.extension.inVisible
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.bionimeutilsandroid.logD
import com.belmerix.bionimeutilsandroid.vo.type.CountryIso
import com.belmerix.network.NetworkController
import com.belmerix.network.helper.HttpUrlHelper
import com.belmerix.network.helper.WifiConnectHelper
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.configuration.impl.ServerConfig
import com.belmerix.pmd.data.modles.specificAction.OperatorLoginFormat
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.period.IPeriodRepository
import com.belmerix.pmd.data.repository.period.PeriodRepository
import com.belmerix.pmd.data.source.PreferenceRepository
import com.belmerix.pmd.databinding.ActivityMedicalLoginBinding
import com.belmerix.pmd.helper.InputHelper
import com.belmerix.pmd.helper.MixPanelHelper
import com.belmerix.pmd.helper.MixPanelServer
import com.belmerix.pmd.helper.UploadLogHelper
import com.belmerix.pmd.manager.ApiServerManager
import com.belmerix.pmd.ui.base.BaseActivity
import com.belmerix.pmd.ui.module.care_area.CareAreaOverallActivity
import com.belmerix.pmd.ui.module.code_scanner.CodeScannerActivity
import com.belmerix.pmd.ui.module.login.check_operator.CheckOperatorActivity
import com.belmerix.pmd.ui.module.login.operator.OperatorLoginActivity
import com.belmerix.pmd.ui.module.patient.event.PatientEventActivity
import com.belmerix.pmd.widget.CheckUnitDialog
import com.belmerix.pmd.widget.PrivacyPolicyDialog
import com.belmerix.pmd.widget.RegionDialog
import com.bumptech.glide.load.model.GlideUrl
import com.google.android.material.snackbar.Snackbar
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

import org.jetbrains.anko.alert

/**
 * Handles clicks for the start-verify row and the region row, and long presses on the version
 * text.
 */
class MedicalLoginActivity : BaseActivity(), MedicalLoginContract.View, View.OnClickListener,
    View.OnLongClickListener {

    /**
     * Assigned in initParam, which onCreate calls, so it is set before the lifecycle reaches
     * onStart or onResume, which use it.
     */
    lateinit var presenter: MedicalLoginContract.Presenter
    private lateinit var binding: ActivityMedicalLoginBinding
    /**
     * These getters read through binding, so they only work after onCreate has inflated it.
     */
    private val constraintMedicalLoginRegion get() = binding.constraintMedicalLoginRegion
    private val customMedicalLoginSearchBar get() = binding.customMedicalLoginSearchBar
    private val imgMedicalLoginRegion get() = binding.imgMedicalLoginRegion
    private val imgMedicalLoginTitle get() = binding.imgMedicalLoginTitle
    private val linearMedicalLoginStartVerify get() = binding.linearMedicalLoginStartVerify
    private val textMedicalLoginAppVersion get() = binding.textMedicalLoginAppVersion
    private val textVerifyAndStart get() = binding.textVerifyAndStart
    /**
     * Built once by createRegionDialog from setCountriesDefault; stays null in China builds, where
     * the region row is hidden.
     */
    private var regionDialog: AlertDialog? = null
    /**
     * Request code sent to CodeScannerActivity and matched again in onActivityResult.
     */
    val QRCODE_CODE = 998
    private val TAG = "MedicalLoginActivity"
    /**
     * Lazy because init needs this activity as a context; the first use is when a country flag is
     * set.
     */
    private val countryInfoHelper: ICountryInfoHelper by lazy {
        val countryInfoHelper = CountryInfoHelper()
        countryInfoHelper.init(this)
        countryInfoHelper
    }
    /**
     * Filled from the search bar or a scan result just before verification; checkLogin validates
     * it with InputHelper.isAccount.
     */
    private var clinicId = ""
    /**
     * Stays empty until a region is applied in setCountriesDefault or the region dialog;
     * checkLogin reads it only in non-China builds.
     */
    private var serverIP = ""

    /**
     * A shared instance from getInstance; it holds the privacy consent flag read throughout this
     * screen.
     */
    private val configRepository: IConfigRepository by lazy {
        ConfigRepository.getInstance(
            databaseManager.provideConfigLocalDataSource(),
            NetworkController.getInstance(this).provideClinicRemoteDataSource(),
            AppExecutors
        )
    }

    private val periodRepository: IPeriodRepository by lazy {
        PeriodRepository(
            databaseManager.providePeriodLocalDataSource(),
            NetworkController.getInstance(this).providePeriodRemoteDataSource(),
            AppExecutors
        )
    }

    /**
     * Used to save the chosen server address and to clear local data; it shares configRepository
     * and databaseManager with the presenter.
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

    private val uploadLogHelper: UploadLogHelper by lazy {
        UploadLogHelper(this)
    }

    /**
     * Order matters: binding must exist before initView touches views, and initParam then creates
     * the presenter that later callbacks use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMedicalLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initParam()
    }

    override fun onStart() {
        super.onStart()
        // Forwarded so the presenter can start and stop its own work together with the screen.
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Reads consent again on every resume, so the presenter picks up a choice made in a dialog
        // or on another screen.
        configRepository.getPrivacyPolicyChecked { presenter.setPrivacyPolicyAgree(it) }
    }

    /**
     * 跳掃描頁
     */
    internal fun goToCodeScannerActivity() {
        // The scan result comes back to onActivityResult under QRCODE_CODE.
        CodeScannerActivity.intent(this, "medical", QRCODE_CODE)
    }

    private fun initView() {
        changeLogo()
        linearMedicalLoginStartVerify.setOnClickListener(this)
        // In China builds the scanner opens only after consent; if consent is missing, the policy
        // dialog's accept callback opens it.
        customMedicalLoginSearchBar.setOnSearchBarClickListener {
            if (BuildConfig.IS_CHINA) {
                configRepository.getPrivacyPolicyChecked {
                    if (it) {
                        goToCodeScannerActivity()
                    } else {
                        showPrivacyPolicyDialog(
                            getString(
                                R.string.privacy_policy_plz_agree_first,
                                getString(
                                    R.string.privacy_policy_title,
                                    getString(R.string.service_agreement_text),
                                    getString(R.string.privacy_policy_text)
                                )
                            )) {
                            goToCodeScannerActivity()
                        }
                    }
                }
            } else {
                goToCodeScannerActivity()
            }
        }
        // The watcher shows the clear icon and the verify row while text is present.
        customMedicalLoginSearchBar.setEdtInputTextWatcher(searchWatcher)
        //set flag
        if (BuildConfig.IS_CHINA) {
            // China builds skip the region picker, so regionDialog stays null and serverIP stays
            // empty.
            constraintMedicalLoginRegion.inVisible()
        } else {
            // init place
            setCountriesDefault()
            // setCountriesDefault has already built the dialog, so a click on this row always
            // finds one to show.
            constraintMedicalLoginRegion.setOnClickListener(this)
            constraintMedicalLoginRegion.visible()
        }
        // A long press on the version text starts the log upload flow.
        textMedicalLoginAppVersion.setOnLongClickListener(this)
    }

    override fun changeSearchWatcherText(message: String) {
        textVerifyAndStart.text = message
    }

    private fun changeLogo() {
        // The English logo is used only when the device locale is not China and the build is not a
        // China build. For example, en_US on a non-China build gets ic_logo_eng, while zh_CN gets
        // ic_logo on any build.
        if (!checkLocaleIsChina() && BuildConfig.IS_CHINA.not()) {
            imgMedicalLoginTitle.setImageResource(R.drawable.ic_logo_eng)
        } else {
            imgMedicalLoginTitle.setImageResource(R.drawable.ic_logo)
        }
    }

    private fun checkLocaleIsChina(): Boolean {
        // Locale.CHINA prints as zh_CN, and the substring test ignores case, so zh_CN with extra
        // variants matches but zh_TW does not.
        return Locale.getDefault().toString().contains(Locale.CHINA.toString(), true)
    }

    private val searchWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            checkAfterSearchWatcherChanged(s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Clearing the last character resets the label to the start text, restores the input type and
     * hides the verify row. Typing any character shows the clear icon and the row again.
     */
    private fun checkAfterSearchWatcherChanged(text: Editable) {
        if (text.isNotEmpty()) {
            customMedicalLoginSearchBar.showImgClear()
            linearMedicalLoginStartVerify.visible()
        } else {
            changeSearchWatcherText(getString(R.string.medical_login_verify_start))
            customMedicalLoginSearchBar.resetInputType()
            linearMedicalLoginStartVerify.inVisible()
        }
    }


    /**
     * Control Current Focus
     */
    private fun controlCurrentFocus(view: View?, ev: MotionEvent) {
        // Only an EditText loses focus here. A tap outside its visible area clears its focus,
        // moves focus to the search bar and hides the soft keyboard.
        if (view is EditText) {
            val outRect = Rect()
            view.getGlobalVisibleRect(outRect)
            // Raw coordinates and getGlobalVisibleRect are both in screen space, so the two can be
            // compared directly.
            if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                view.clearFocus()
                customMedicalLoginSearchBar.requestFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only the first touch of a gesture is checked, and the event is then always passed on to
        // normal dispatch.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            controlCurrentFocus(currentFocus, ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The platform handler runs first, then the two-argument overload gets the same request
        // code and grant results.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun initParam() {
        // Created here, before checkLogin and the privacy callbacks below, all of which call it.
        presenter = MedicalLoginPresenter(
            this, PreferenceRepository.getInstance(), configRepository, databaseManager,
            NetworkController.getInstance(this),
            (application as MyApplication).getResourceService(), WifiConnectHelper(this),
            periodRepository
        )

        // The current server and clinic code decide which of the two branches below runs.
        val serverConfig: ServerConfig = configRepository.serverConfiguration
        val clinicCode = configRepository.clinicConfiguration.code

        // Malaysian clinic on the China server: switch server and ask to log in again
        if ("chinaGp942" == "twGp942" &&
            apiServerManager.isMalaysianClinic(clinicCode) &&
            serverConfig.serverURL == "https://api.cn-region.example/") {
            // This dialog cannot be cancelled, so the only exit is OK. OK clears all local data
            // and saves a new server on port 443 without infix. On success it puts the old clinic
            // code in the search bar so the user can verify again; on failure it shows the error.
            alert {
                isCancelable = false
                message = "The App has been successfully updated and will be automatically logged out.\nPlease login again to access your account. Thank you!"
                positiveButton(android.R.string.ok) { dialog ->
                    apiServerManager.clearAllLocalData()
                    apiServerManager.saveIP(
                        "https://",
                        "sea-api.region.example",
                        "443",
                        false
                    ) { result ->
                        when (result) {
                            is Result.Success -> {
                                customMedicalLoginSearchBar.setEdtInputText(clinicCode)
                                dialog.dismiss()
                            }
                            is Result.Error -> {
                                showError(result.exception.message ?: "Unknown Error.")
                            }
                            else -> {}
                        }
                    }
                }
            }.show()
        } else {
            // The usual path: the presenter checks any saved login, using the log directory path.
            presenter.checkLogin(
                FileUtils.getInstance(applicationContext).getLogDirectory()
            )
        }
        // The version label is the app_version string followed by a fixed number.
        textMedicalLoginAppVersion.text = "${getString(R.string.app_version)} 1.0.6.31"

        // In China builds without consent, the policy dialog opens with no follow-up callback;
        // with consent, Umeng and MixPanel are set up right away.
        if (BuildConfig.IS_CHINA) {
            configRepository.getPrivacyPolicyChecked {
                if (!it) {
                    showPrivacyPolicyDialog()
                } else {
                    initUmeng()
                    presenter.checkMixPanelServer()
                }
            }
        }

        // Name that uploadLogHelper uses for this screen.
        uploadLogHelper.name = "登入頁"
    }

    /**
     * Activity Result
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled scan, is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == QRCODE_CODE) {
            //掃描完
            val result: String? = data?.getStringExtra("result")
            val specificActionResult: OperatorLoginFormat? = data?.getParcelableExtra("specificActionResult")
            // A parsed quick-login payload takes priority over the plain text result. Plain text
            // is treated as a clinic code, shown in the search bar and verified without the
            // confirmation dialog.
            if (specificActionResult != null) {
                checkFasterLogin(specificActionResult.operator, specificActionResult.domain, specificActionResult.instituteCode)
            } else if (result != null) {
                // may be classic clinic code
                customMedicalLoginSearchBar.setEdtInputText(result)
                clinicId = result
                checkPolicyVerifyAndLogin(false)
            }
        }
    }

    /**
     * Works out the infix flag and scheme prefix from the scanned domain, passes the domain to
     * saveIP as given on port 443, and only after the save succeeds asks the presenter to check
     * the operator and clinic together.
     */
    private fun checkFasterLogin(operatorAccount:String,ServerIP:String,clinicCode:String) {
        var domain = ServerIP
        var enableInfix = HttpUrlHelper.checkEnableInfix(domain)
        var prefix = HttpUrlHelper.checkEnableHttps(domain)
        apiServerManager.saveIP(prefix, domain, "443", enableInfix) { result ->
            when (result) {
                is Result.Success -> {
                    presenter.checkOperatorAndClinic(clinicCode, operatorAccount)
                }
                is Result.Error -> {
                    showError(result.exception.message ?: "Unknown Error.")
                }
                else -> {}
            }
        }
    }
    /**
     * Each navigation method finishes this activity, so Back does not return to the login screen.
     */
    override fun intentUserLogin() {
        startActivity(Intent(this, CheckOperatorActivity::class.java))
        finish()
    }

    override fun intentCareArea() {
        startActivity(Intent(this, CareAreaOverallActivity::class.java))
        finish()
    }

    override fun intentPatient() {
        startActivity(Intent(this, PatientEventActivity::class.java))
        finish()
    }

    /**
     * The snackbar is attached to the root layout, with a light-red background and centred text.
     */
    override fun showError(errorMessage: String) {
        val snackBar =
            Snackbar.make(findViewById(R.id.constraintMedicalLogin), errorMessage, Snackbar.LENGTH_SHORT)
        snackBar.view.setBackgroundColor(ContextCompat.getColor(this, R.color.enterprise_lightred))
        val snackTextView = snackBar.view.findViewById<TextView>(R.id.snackbar_text)
        snackTextView.gravity = Gravity.CENTER
        snackTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        snackBar.show()
    }

    override fun showSearchBarSelectAll() {
        customMedicalLoginSearchBar.setEdtInputTextSelectAll()
    }

    /**
     * A successful check goes to the operator-check screen through intentUserLogin.
     */
    override fun verifySuccess() {
        intentUserLogin()
    }

    override fun intentOperatorLogin() {
        startActivity(Intent(this, OperatorLoginActivity::class.java))
        finish()
    }


    /**
     * showCheckDialog only matters in the server-saving branch; the other branch always passes
     * false to checkClinic, so no confirmation dialog is asked for.
     */
    private fun checkLogin(showCheckDialog: Boolean) {
        // Set by a caller that came from server settings; in that case the region's server is not
        // saved again.
        val fromServerSetting = intent.getBooleanExtra("FromServerSetting", false)
        // An invalid code changes the label to a retry prompt and shows the failure message, and
        // no network call is made.
        if (!InputHelper.isAccount(clinicId)) {
            changeSearchWatcherText(getString(R.string.try_again))
            showError(getString(R.string.verify_fail))
        } else if (!BuildConfig.IS_CHINA
            && "china" != "stage"
            && "china" != "develop"
            && fromServerSetting.not()) {

            val prefix = HttpUrlHelper.checkEnableHttps(serverIP)
            val domain = serverIP.replace("$prefix://", "")
            apiServerManager.saveIP(
                prefix,
                domain,
                "443",
                false
            ) { result ->
                when (result) {
                    is Result.Success -> {
                        presenter.checkClinic(clinicId, showCheckDialog)
                    }
                    is Result.Error -> {
                        showError(result.exception.message ?: "Unknown Error.")
                    }
                    else -> {}
                }
            }
        } else {
            presenter.checkClinic(clinicId, false)
        }
    }

    fun showUploadLogAlert() {
        uploadLogHelper.showUploadLogAlert()
    }

    /**
     * In China builds, analytics start and login runs only with consent, and checkLogin gets false
     * whatever was passed in. Without consent, only a disagree toast is shown. Other builds start
     * MixPanel and pass the flag on unchanged.
     */
    internal fun checkPolicyVerifyAndLogin(showCheckDialog: Boolean) {
        if (BuildConfig.IS_CHINA) {
            configRepository.getPrivacyPolicyChecked {
                if (it) {
                    initUmeng()
                    presenter.checkMixPanelServer()
                    checkLogin(false)
                } else {
                    showPrivacyDisagree()
                }
            }
        } else {
            presenter.checkMixPanelServer()
            checkLogin(showCheckDialog)
        }
    }

    private fun setCountriesDefault() {
        // Only these five regions are offered in the picker.
        val supportCountries: Array<CountryIso> = arrayOf(
            CountryIso.TAIWAN,
            CountryIso.HONGKONG,
            CountryIso.MACAU,
            CountryIso.MALAYSIA,
            CountryIso.SINGAPORE
        )
        val countries = CountriesFetcher.getCountries(this, ArrayList(supportCountries.toList()))
        var defaultIndex: Int = 0
        // The first country is the fallback server and flag. An empty list leaves serverIP empty
        // and the flag image unchanged.
        countries.firstOrNull()?.let {
            serverIP = it.serverIP
            setCountryFlagIcon(it.dialCode)
        }
        // init flag
        countries.forEachIndexed { index, country ->
            if (country.timezone == TimeZone.getDefault().id) {
                // 選取
                defaultIndex = index
                // A country whose timezone equals the device's becomes the default, replacing the
                // flag and server. If several match, the last one wins; if none match, index 0 is
                // kept.
                val flagId = countryInfoHelper.getCountryFlagByDialCode(country.dialCode)
                imgMedicalLoginRegion.setImageResource(flagId)
                // 更新server ip
                serverIP = country.serverIP
            }
        }
        // The dialog is built now with the chosen index preselected, but it is shown only when the
        // region row is clicked.
        createRegionDialog(countries, defaultIndex)
    }

    private fun createRegionDialog(countryList: CountriesFetcher.CountryList, defaultIndex: Int) {
        val regionDialog = RegionDialog(
            this,
            countryList,
            defaultIndex
        )
        // The created AlertDialog is kept for showRegionDialog, while the RegionDialog builder is
        // used locally to attach the button handler.
        this.regionDialog = regionDialog.create()
        this.regionDialog?.let { alert ->
            val param = alert.window?.attributes
            // Window size comes from dimension resources, and a transparent background lets the
            // custom layout show its own shape.
            param?.width = resources.getDimensionPixelOffset(R.dimen.qb_px_280)
            param?.height = resources.getDimensionPixelOffset(R.dimen.qb_px_450)
            alert.window?.attributes = param
            alert.window?.setBackgroundDrawableResource(R.color.transparency_100)

            regionDialog.setOnButtonClick(this.getString(R.string.ok)) {
                // A null selection keeps the current server. A real choice updates serverIP and
                // the flag, and the dialog closes in both cases.
                when (it) {
                    null -> {
                    }
                    else -> {
                        logD(this, "country ${it.name}")
                        // 取得服務器domain
                        serverIP = it.serverIP
                        setCountryFlagIcon(it.dialCode)
                    }
                }
                this.regionDialog?.dismiss()
            }
        }
    }

    private fun showRegionDialog() {
        // Does nothing while regionDialog is null.
        regionDialog?.show()
    }

    private fun setCountryFlagIcon(dialCode: Int) {
        imgMedicalLoginRegion.setImageResource(countryInfoHelper.getCountryFlagByDialCode(dialCode))
    }

    /**
     * Continue saves the clinic through the presenter. The link only closes the dialog and keeps
     * the current login.
     */
    override fun showCheckClinicDialog(glideUrl: GlideUrl, clinicName: String, clinicId: String) {
        val dialog = CheckUnitDialog(this)

        val alert = dialog.create()
        alert.show()
        // The window attributes are changed after show(), once the dialog's window is in use.
        alert.window?.setBackgroundDrawableResource(R.color.transparency_100)

        val param = alert.window?.attributes
        param?.width = resources.getDimensionPixelOffset(R.dimen.qb_px_280)
        param?.height = resources.getDimensionPixelOffset(R.dimen.qb_px_350)
        alert.window?.attributes = param

        dialog.setUnitImage(glideUrl)
        dialog.setUnitName(clinicName)
        dialog.setOnButtonClick(getString(R.string.continue_)) {
            alert.dismiss()
            presenter.saveLogin(clinicId)
        }
        dialog.setHyperLinkClick(getString(R.string.medical_login_not_unit_login)) {
            alert.dismiss()
            // 維持原登入
        }
    }

    override fun showPrivacyPolicyDialog(titleText: String?, callback: (() -> Unit)?) {
        val dialog = PrivacyPolicyDialog(supportFragmentManager, this, titleText).create()
        dialog.show()
        // Accepting records consent and then runs the optional callback. Declining records refusal
        // and runs nothing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            presenter.setPrivacyPolicyAgree(true)
            dialog.dismiss()
            callback?.invoke()
        }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
            presenter.setPrivacyPolicyAgree(false)
            dialog.dismiss()
        }
    }

    override fun showPrivacyDisagree() {
        // Both document names are put into the refusal message.
        val msgPart1: String = getString(R.string.privacy_policy_text)
        val msgPart2: String = getString(R.string.service_agreement_text)
        val msg: String = getString(R.string.privacy_policy_disagree_msg, msgPart1, msgPart2)
        val toast: Toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
        toast.show()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.linearMedicalLoginStartVerify -> {
                // Consent is read before verifying. In China builds without it, the same steps run
                // only after the user accepts in the dialog. Verification then asks for the clinic
                // confirmation dialog.
                configRepository.getPrivacyPolicyChecked {
                    if (!it && BuildConfig.IS_CHINA) {
                        showPrivacyPolicyDialog {
                            KeyboardUtils.hideSoftInput(this)
                            clinicId = customMedicalLoginSearchBar.edtInputText
                            checkPolicyVerifyAndLogin(true)
                        }
                    } else {
                        KeyboardUtils.hideSoftInput(this)
                        clinicId = customMedicalLoginSearchBar.edtInputText
                        checkPolicyVerifyAndLogin(true)
                    }
                }
            }
            R.id.constraintMedicalLoginRegion -> { //click selected region
                //跳出選擇
                showRegionDialog()
            }
        }
    }

    override fun initUmeng() {
        logD(this, "init crash handler umeng")
        // Umeng starts with logging off, automatic page collection on, process events on, and its
        // own capture of uncaught exceptions off.
        UMConfigure.setLogEnabled(false)
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setProcessEvent(true)
        MobclickAgent.setCatchUncaughtExceptions(false)
    }

    override fun initMixPanel(server: MixPanelServer) {
        logD(this, "init crash MixPanelHelper")
        // The presenter picks the server that MixPanel is set up with.
        MixPanelHelper.getInstance(this).init(server)
    }

    override fun onLongClick(v: View): Boolean {
        if (v.id == R.id.textMedicalLoginAppVersion) {
            if (BuildConfig.IS_CHINA) {
                configRepository.getPrivacyPolicyChecked {
                    if (it) {
                        // The upload alert runs after the permission check. In China builds,
                        // consent is also required, through the same dialog pattern as the search
                        // bar.
                        showUploadLogAlertWithPermissionCheck()
                    } else {
                        showPrivacyPolicyDialog(
                            getString(
                                R.string.privacy_policy_plz_agree_first,
                                getString(
                                    R.string.privacy_policy_title,
                                    getString(R.string.service_agreement_text),
                                    getString(R.string.privacy_policy_text)
                                )
                            )) {
                                showUploadLogAlertWithPermissionCheck()
                        }
                    }
                }
            } else {
                showUploadLogAlertWithPermissionCheck()
            }
        }
        // Always returns true, so the long press is consumed even for other views.
        return true
    }
}
