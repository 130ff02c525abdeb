/*
 * Lets the user edit a patient's name, either as separate first and last names or as one full
 * name, with the fields prefilled from intent extras. The activity sets up its views first, then
 * creates the presenter with the use cases, the current task and the clinic and care-area configs,
 * and asks it to load data and check the name style. Through the contract, the presenter picks a
 * layout by calling showFullNameStyle or showSplitNameStyle, each of which shows one field group,
 * hides the other and fills in the fields. Done hands the typed names to the presenter, while
 * cancel and onBack close the screen.
 */
package com.belmerix.pmd.ui.module.edit_profile_name

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import com.belmerix.bionimeutils.IntentExtraString
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.network.APICode
import com.belmerix.network.NetworkController
import com.belmerix.pmd.R
import com.belmerix.pmd.configuration.impl.CareAreaConfig
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.modles.ICurrentTask
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.repository.patient.PatientRepository
import com.belmerix.pmd.data.usecase.edit_patient_profile.EditPatientProfileNameUseCase
import com.belmerix.pmd.data.usecase.edit_patient_profile.EditPatientProfileUpdatePatientListUseCase
import com.belmerix.pmd.ui.base.BaseActivity

class EditProfileNameActivity : BaseActivity(), EditProfileNameContract.View, View.OnClickListener {

    private lateinit var presenter: EditProfileNameContract.Presenter

    /**
     * Intent extension properties backed by string extras; the activity reads them as nullable, so
     * an absent extra leaves its field as the layout set it.
     */
    companion object {
        var Intent.firstName by IntentExtraString("firstName")
        var Intent.lastName by IntentExtraString("lastName")
        var Intent.fullName by IntentExtraString("fullName")

        /**
         * Starts this screen with the current names as extras; all three are always set, though
         * only one style's fields are shown later.
         */
        fun intent(activity: Activity, firstName: String, lastName: String, fullName: String) {
            val intent = Intent(activity, EditProfileNameActivity::class.java)
            intent.firstName = firstName
            intent.lastName = lastName
            intent.fullName = fullName
            activity.startActivity(intent)
        }
    }

    /**
     * Built on first access, which happens when initParam creates the use cases; both name use
     * cases share this one repository.
     */
    private val patientRepository: IPatientRepository by lazy {
        PatientRepository.getInstance(
            databaseManager.providePatientLocalDataSource(),
            NetworkController.getInstance(this).providePatientRemoteDataSource(),
            AppExecutors
        )
    }
    private val editPatientProfileNameUseCase: EditPatientProfileNameUseCase by lazy {
        EditPatientProfileNameUseCase(
            patientRepository
        )
    }
    private val editPatientProfileUpdatePatientListUseCase: EditPatientProfileUpdatePatientListUseCase by lazy {
        EditPatientProfileUpdatePatientListUseCase(
            patientRepository
        )
    }
    /**
     * Used only in initParam, to read the clinic and care-area configs handed to the presenter.
     */
    private val configRepository: IConfigRepository by lazy {
        ConfigRepository.getInstance(
            databaseManager.provideConfigLocalDataSource(),
            NetworkController.getInstance(this).provideClinicRemoteDataSource(),
            AppExecutors
        )
    }

    /**
     * Shared by all three name fields, it keeps Done enabled while any text remains in the edited
     * field or in the first or last name field. Example: clearing the last name while the first
     * name holds "Ann" leaves Done enabled, and clearing both disables it.
     */
    private val editNameWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.toString().isNotEmpty()) {
                findViewById<AppCompatButton>(R.id.btnEditPatientDone).isEnabled = true
            } else {
                findViewById<AppCompatButton>(R.id.btnEditPatientDone).isEnabled = findViewById<AppCompatEditText>(
                    R.id.editEditPatientFirstName
                ).text.toString().isNotEmpty() || findViewById<AppCompatEditText>(R.id.editEditPatientLastName).text.toString().isNotEmpty()
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Views and listeners are set up before initParam, so names that the presenter's style
     * callbacks put in the fields pass through the watcher and enable Done.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edit_profile_name)
        initView()
        initParam()
    }

    /**
     * The config values are read here through the lazily built repository and passed to the
     * presenter along with this view; loadPatientData is called before checkNameStyle.
     */
    override fun initParam() {
        val currentTask: ICurrentTask = CurrentTask.getInstance()
        val clinicConfiguration: ClinicConfig = configRepository.getClinicConfiguration()
        val careAreaConfiguration: CareAreaConfig = configRepository.getCareAreaConfiguration()
        presenter = EditProfileNamePresenter(
            this,
            editPatientProfileNameUseCase,
            editPatientProfileUpdatePatientListUseCase,
            currentTask,
            clinicConfiguration,
            careAreaConfiguration
        )
        presenter.loadPatientData()
        presenter.checkNameStyle()
    }

    fun initView() {
        findViewById<AppCompatButton>(R.id.btnEditPatientDone).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.textEditPatientCancel).setOnClickListener(this)
        findViewById<AppCompatEditText>(R.id.editEditPatientFirstName).addTextChangedListener(editNameWatcher)
        findViewById<AppCompatEditText>(R.id.editEditPatientLastName).addTextChangedListener(editNameWatcher)
        findViewById<AppCompatEditText>(R.id.editEditPatientFullName).addTextChangedListener(editNameWatcher)
        findViewById<AppCompatButton>(R.id.btnEditPatientDone).setSelectAllOnFocus(true)
        // Starts disabled; the watcher enables it when prefilled or typed text arrives.
        findViewById<AppCompatButton>(R.id.btnEditPatientDone).isEnabled = false
    }

    /**
     * Fills only the fields whose extras are present, then puts the cursor at the end of the first
     * name; an empty field gives position 0.
     */
    private fun showCurrentPatientNameSplit() {
        getIntent().firstName?.let { findViewById<AppCompatEditText>(R.id.editEditPatientFirstName).setText(it) }
        getIntent().lastName?.let { findViewById<AppCompatEditText>(R.id.editEditPatientLastName).setText(it) }
        findViewById<AppCompatEditText>(R.id.editEditPatientFirstName).setSelection(
            findViewById<AppCompatEditText>(
                R.id.editEditPatientFirstName
            ).text?.length ?: 0
        )
    }

    /**
     * Works like the split version for the single full-name field; a missing extra leaves the
     * field as it was and puts the cursor at its text length.
     */
    private fun showCurrentPatientNameFull() {
        getIntent().fullName?.let { findViewById<AppCompatEditText>(R.id.editEditPatientFullName).setText(it) }
        findViewById<AppCompatEditText>(R.id.editEditPatientFullName).setSelection(
            findViewById<AppCompatEditText>(
                R.id.editEditPatientFullName
            ).text?.length ?: 0
        )
    }

    override fun showFullNameStyle() {
        findViewById<Group>(R.id.groupEditPatientFullName).visible()
        findViewById<Group>(R.id.groupEditPatientSplitName).gone()
        showCurrentPatientNameFull()
    }

    override fun showSplitNameStyle() {
        findViewById<Group>(R.id.groupEditPatientFullName).gone()
        findViewById<Group>(R.id.groupEditPatientSplitName).visible()
        showCurrentPatientNameSplit()
    }

    /**
     * Done sends the text of all three fields, hidden ones included, so the presenter receives
     * every value whichever group is shown.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnEditPatientDone -> presenter.updatePatientName(
                findViewById<AppCompatEditText>(R.id.editEditPatientFirstName).text.toString(),
                findViewById<AppCompatEditText>(R.id.editEditPatientLastName).text.toString(),
                findViewById<AppCompatEditText>(R.id.editEditPatientFullName).text.toString()
            )
            R.id.textEditPatientCancel -> finish()
        }
    }

    /**
     * Only APICode.SYSTEMERROR gets the synchronization-failed message, and every other code shows
     * the unknown-error text. The button's empty handler just lets the dialog close.
     */
    override fun showErrorDialog(errorMessage: Int) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setMessage(
            if (errorMessage == APICode.SYSTEMERROR) {
                resources.getString(R.string.synchronization_failed)
            } else {
                resources.getString(R.string.unknown_error)
            }
        ).setPositiveButton(resources.getString(R.string.determine)) { _, _ -> }.create().show()
    }

    override fun onBack() {
        finish()
    }

    /**
     * On each press, a touch outside the focused EditText clears its focus and hides the soft
     * keyboard. The rectangle from getGlobalVisibleRect and rawX/rawY are both in screen
     * coordinates, so they can be compared directly.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && v is EditText) {
                val r = Rect()
                v.getGlobalVisibleRect(r)
                // Touching outside the focused field hides the keyboard
                if (!r.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }
        // The event is always passed on, so the touch still reaches the view under it.
        return super.dispatchTouchEvent(ev)
    }
}
