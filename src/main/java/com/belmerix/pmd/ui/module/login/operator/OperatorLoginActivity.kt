/*
 * Runs the operator password login screen. initParam builds an OperatorLoginPresenter from the
 * config and period repositories, an ApiServerManager and a loading dialog. The activity passes
 * lifecycle events, keep-login toggles and the typed password to that presenter. The presenter
 * calls back through the View methods to show the operator's avatar, name and identity, report
 * errors, or move on to the care area or patient event screen. onCreate must inflate the binding
 * before any view getter is read, and must assign the presenter before onStart forwards to it.
 */
package com.belmerix.pmd.ui.module.login.operator

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutilsandroid.extension.inVisible
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.network.NetworkController
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.period.IPeriodRepository
import com.belmerix.pmd.data.repository.period.PeriodRepository
import com.belmerix.pmd.data.source.PreferenceRepository
import com.belmerix.pmd.databinding.ActivityOperatorLoginBinding
import com.belmerix.pmd.helper.MixPanelHelper
import com.belmerix.pmd.manager.ApiServerManager
import com.belmerix.pmd.ui.base.BaseActivity
import com.belmerix.pmd.ui.module.care_area.CareAreaOverallActivity
import com.belmerix.pmd.ui.module.login.check_operator.CheckOperatorActivity
import com.belmerix.pmd.ui.module.patient.event.PatientEventActivity
import com.belmerix.pmd.widget.ProgressAlertDialog
import com.belmerix.pmd.widget.ShortMsgDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import com.umeng.analytics.MobclickAgent
import java.util.HashMap

class OperatorLoginActivity : BaseActivity(), OperatorLoginContract.View, View.OnClickListener {

  private lateinit var operatorLoginPresenter: OperatorLoginContract.Presenter
  private lateinit var binding: ActivityOperatorLoginBinding
  /**
   * These getters read binding on every call, so they only work after onCreate has assigned it.
   */
  private val checkboxOperatorLoginKeepLogin get() = binding.checkboxOperatorLoginKeepLogin
  private val editOperatorLoginPassword get() = binding.editOperatorLoginPassword
  private val imgOperatorLoginBack get() = binding.imgOperatorLoginBack
  private val imgOperatorLoginOperatorAvatar get() = binding.imgOperatorLoginOperatorAvatar
  private val linearOperatorLoginBtnContinue get() = binding.linearOperatorLoginBtnContinue
  private val textOperatorLoginIdentityInfo get() = binding.textOperatorLoginIdentityInfo
  private val textOperatorLoginOperatorName get() = binding.textOperatorLoginOperatorName
  /**
   * Built on first access, which happens in initParam when the clinic configuration is read.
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
   * Created once and passed to the presenter, which decides when to show it.
   */
  private val loadingDialog: AlertDialog by lazy {
    ProgressAlertDialog(this).setProgressText(getString(R.string.loading)).create()
  }
  private var clinicId: String? = null

  companion object {
    private val TAG = "OperatorLoginActivity"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Applied after super.onCreate but before the layout is inflated, so the inflated views pick
    // up LoginTheme attributes.
    theme.applyStyle(R.style.LoginTheme, true)
    binding = ActivityOperatorLoginBinding.inflate(layoutInflater)
    setContentView(binding.root)
    initView()
    // The listeners set in initView only reach the lateinit presenter when the user acts, so
    // assigning the presenter here, afterwards, is still in time for onStart and any input.
    initParam()
  }

  override fun onStart() {
    super.onStart()
    // Relies on onCreate having run initParam, because operatorLoginPresenter is lateinit.
    operatorLoginPresenter.onStart()
  }

  override fun onStop() {
    super.onStop()
    operatorLoginPresenter.onStop()
  }

  private fun initView() {
    linearOperatorLoginBtnContinue.setOnClickListener(this)
    // Every change is saved, including the toggle that dispatchTouchEvent makes in code.
    checkboxOperatorLoginKeepLogin.setOnCheckedChangeListener { _, b -> operatorLoginPresenter.saveKeepLogin(b) }
    // The keyboard's Done key submits just like the continue button, even while that button is
    // hidden. Returning true consumes the action so the IME's default handling does not also run.
    editOperatorLoginPassword.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        login()
        return@setOnEditorActionListener true
      }
      false
    }
    imgOperatorLoginBack.setOnClickListener(this)
  }

  override fun initParam() {
    val clinicConfiguration = configRepository.clinicConfiguration
    operatorLoginPresenter = OperatorLoginPresenter(
      this,
      databaseManager,
      NetworkController.getInstance(this),
      PreferenceRepository.getInstance(),
      configRepository,
      clinicConfiguration,
      (application as MyApplication).getResourceService(),
      periodRepository,
      ApiServerManager(
        configRepository,
        NetworkController.getInstance(this),
        databaseManager,
        PreferenceRepository.getInstance(),
        AppExecutors,
        MixPanelHelper.getInstance(this)
      ),
      loadingDialog
    )
    clinicId = clinicConfiguration.code
    // From here on, whether the continue button shows follows whether the password field is empty.
    editOperatorLoginPassword.addTextChangedListener(passwordWatcher)
  }

  private val passwordWatcher = object : TextWatcher {
    override fun afterTextChanged(s: Editable) {
      // For example, typing "a" makes the button visible, and deleting back to an empty field
      // calls inVisible on it.
      if (s.isNotEmpty()) {
        linearOperatorLoginBtnContinue.visible()
      } else {
        linearOperatorLoginBtnContinue.inVisible()
      }
    }

    override fun beforeTextChanged(
      s: CharSequence,
      start: Int,
      count: Int,
      after: Int
    ) {
    }

    override fun onTextChanged(
      s: CharSequence,
      start: Int,
      before: Int,
      count: Int
    ) {
    }
  }

  // A touch outside the focused field clears focus and hides the keyboard;
  // if that touch lands on the keep-login checkbox, the checkbox is toggled here.
  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    // Only the start of a gesture is checked. Coordinates are raw screen values, matching the
    // global visible rects filled in below.
    if (ev.action == MotionEvent.ACTION_DOWN) {
      val v = currentFocus
      if (v != null && v is EditText) {
        val outRect = Rect()
        v.getGlobalVisibleRect(outRect)
        val x = ev.rawX.toInt()
        val y = ev.rawY.toInt()
        val imgRect = Rect()
        checkboxOperatorLoginKeepLogin.getGlobalVisibleRect(imgRect)
        if (!outRect.contains(x, y)) {
          v.clearFocus()
          (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            v.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
          )

          if (imgRect.contains(x, y)) {
            checkboxOperatorLoginKeepLogin.isChecked =
              !checkboxOperatorLoginKeepLogin.isChecked
            // Returning without calling super keeps this touch from reaching the checkbox, so it
            // flips once instead of being toggled back by its own click handling.
            return false
          }
        }
      }
    }
    // Every other touch is dispatched normally.
    return super.dispatchTouchEvent(ev)
  }

  override fun onClick(v: View) {
    when (v.id) {
      // The back icon goes through the same navigation as the system back action.
      R.id.imgOperatorLoginBack -> onBackPressed()
      R.id.linearOperatorLoginBtnContinue -> login()
    }
  }

  /**
   * The no-gender default avatar shows while the image loads and stays if loading fails.
   */
  override fun showOperatorImage(glideUrl: GlideUrl) {
    Glide.with(this).load(glideUrl).apply(
      RequestOptions().error(R.drawable.default_avatar_no_gender)
        .placeholder(R.drawable.default_avatar_no_gender)
    )
      .into(imgOperatorLoginOperatorAvatar)
  }

  override fun showOperatorInfo(
    operatorName: String,
    operatorIdentity: String,
    unit: String
  ) {
    textOperatorLoginOperatorName.text = operatorName
    // The identity and unit are formatted into the identity_info string resource as its two
    // arguments.
    textOperatorLoginIdentityInfo.text =
      this.getString(R.string.identity_info, operatorIdentity, unit)
  }

  /**
   * Back does not return to the previous activity. It clears the task, starts
   * CheckOperatorActivity as the new root, then finishes this screen.
   */
  override fun onBackPressed() {
    val intent = Intent(this, CheckOperatorActivity::class.java)
    intent.flags =
      Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
    finish()
  }

  override fun showError(errorMessage: String) {
    // TAG serves as the fragment tag for the dialog.
    ShortMsgDialog()
      .setMessageText(errorMessage)
      .show(supportFragmentManager, TAG)
  }

  /**
   * Sends a "TestLogin" analytics event with isLoginCareAreaActivity set to false, then opens the
   * patient event screen. finish keeps the login screen out of the back stack.
   */
  override fun goToPatientEventActivity() {
    val loginHashMap = HashMap<String, Any>()
    loginHashMap["isLoginCareAreaActivity"] = false
    MobclickAgent.onEventObject(
      this, "TestLogin",
      loginHashMap
    )
    startActivity(Intent(this, PatientEventActivity::class.java))
    finish()
  }

  /**
   * Same analytics event with the flag set to true, then opens the care area overview and finishes
   * this screen.
   */
  override fun goToCareAreaActivity() {
    val loginHashMap = HashMap<String, Any>()
    loginHashMap["isLoginCareAreaActivity"] = true
    MobclickAgent.onEventObject(
      this, "TestLogin",
      loginHashMap
    )
    startActivity(Intent(this, CareAreaOverallActivity::class.java))
    finish()
  }

  fun login() {
    // Sends the raw field text, which can be an empty string when the Done key is pressed on an
    // empty field.
    operatorLoginPresenter.login(editOperatorLoginPassword.text.toString())
  }
}
