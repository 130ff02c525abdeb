/*
 * Activity screen that shows the current patient's account, avatar, name, birthday, gender and
 * mobile number, and lets the user edit them as the View half of a presenter contract. onCreate
 * inflates the layout, labels and wires the rows in initView, then builds the presenter in
 * initParam from lazily created repositories and use cases and asks it to load data. The presenter
 * calls back through the show methods to fill the screen and through the save methods to cache
 * values in fields. Click handlers and dialogs read those fields to seed the name editor, date
 * picker, gender choice and mobile editor. Edits go back to the presenter, and the mobile editor's
 * result returns through onActivityResult.
 */
package com.belmerix.pmd.ui.module.edit_patiend_profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutilsandroid.extension.inVisible
import com.belmerix.network.APICode
import com.belmerix.network.NetworkController
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.repository.patient.PatientRepository
import com.belmerix.pmd.data.type.GenderType
import com.belmerix.pmd.data.usecase.edit_patient_profile.EditPatientProfileGetPatientAvatarUseCase
import com.belmerix.pmd.data.usecase.edit_patient_profile.EditPatientProfileMobileUseCase
import com.belmerix.pmd.data.usecase.edit_patient_profile.EditPatientProfileUpdatePatientListUseCase
import com.belmerix.pmd.data.usecase.edit_patient_profile.EditPatientProfileUseCase
import com.belmerix.pmd.ui.base.BaseActivity
import com.belmerix.pmd.ui.module.edit_profile_mobile.EditProfileMobileActivity
import com.belmerix.pmd.ui.module.edit_profile_name.EditProfileNameActivity
import com.belmerix.pmd.widget.CircleImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions

class EditPatientProfileActivity : BaseActivity(), EditPatientProfileContract.View, View.OnClickListener {

    /**
     * Assigned only in initParam; any view callback or dialog that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: EditPatientProfileContract.Presenter
    /**
     * Built on first access, which happens inside initParam when the use cases below are created;
     * the mobile, update-list and profile use cases all receive this same repository object.
     */
    private val patientRepository: IPatientRepository by lazy {
        val local = databaseManager.providePatientLocalDataSource()
        val remote = NetworkController.getInstance(this).providePatientRemoteDataSource()
        val appExecutors = AppExecutors
        PatientRepository.getInstance(local, remote, appExecutors)
    }

    private val mEditPatientProfileGetPatientAvatarUseCase by lazy {
        val networkController = NetworkController.getInstance(this)
        EditPatientProfileGetPatientAvatarUseCase(networkController)
    }

    private val mEditPatientProfileUpdatePatientListUseCase by lazy {
        EditPatientProfileUpdatePatientListUseCase(patientRepository)
    }

    private val mEditPatientProfileMobileUseCase by lazy {
        EditPatientProfileMobileUseCase(patientRepository)
    }

    /**
     * Read once in initParam only to hand its clinicConfiguration to the presenter.
     */
    private val configRepository: IConfigRepository by lazy {
        val local = databaseManager.provideConfigLocalDataSource()
        val remote = NetworkController.getInstance(this).provideClinicRemoteDataSource()
        val appExecutors = AppExecutors
        ConfigRepository.getInstance(local, remote, appExecutors)
    }

    private val editPatientProfileUseCase: EditPatientProfileUseCase by lazy {
        EditPatientProfileUseCase(patientRepository)
    }

    /**
     * These fields cache what the presenter passes to the save methods, so the editors and dialogs
     * open on current data; until loadPatientData reports, they keep these defaults.
     */
    private var mFirstName = ""
    private var mLastName = ""
    private var mFullName = ""
    //  國碼
    private var mCountry = "0"
    /**
     * Expected as "yyyy/MM/dd", because showBirthdayDialog splits it on "/" and reads parts 0 to
     * 2.
     */
    private var mBirthday = ""
    private var mGender = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_patient_profile)
        // initView runs first; it only sets labels and listeners, and no click can be handled
        // until onCreate returns, so the presenter is set before it is needed.
        initView()
        initParam()
        // Must follow initParam because it calls the presenter created there.
        presenter.checkCountryIsNotOpen()
    }

    override fun initParam() {
        // Casting application to MyApplication throws ClassCastException if the app runs under
        // another Application class.
        presenter = EditPatientProfilePresenter(
            this
            , editPatientProfileUseCase
            , mEditPatientProfileMobileUseCase
            , mEditPatientProfileGetPatientAvatarUseCase
            , mEditPatientProfileUpdatePatientListUseCase
            , CurrentTask.getInstance()
            , configRepository.clinicConfiguration
            , (application as MyApplication).resourceService
            , (application as MyApplication).countryInfoHelper
        )
        presenter.loadPatientData()
    }

    /**
     * Reloads whenever the screen returns to the foreground, so edits made in the name editor show
     * up here; on first launch this runs right after onCreate, so the data is loaded twice.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadPatientData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layoutEditPatientProfileName -> {
                // Opens the name editor seeded with the names cached by saveFirstNameAndLastName.
                EditProfileNameActivity.intent(this, mFirstName, mLastName, mFullName)
            }
            R.id.layoutEditPatientProfileBirthday -> {
                showBirthdayDialog()
            }
            R.id.layoutEditPatientProfileGender -> {
                showGenderDialog(mGender)
            }
            // mCountry is parsed with toInt, so it must hold digits; the default "0" is sent if
            // saveRegionByCountryCode was never called, and a non-numeric value would throw
            // NumberFormatException.
            R.id.layoutEditPatientProfileMobile -> {
                // The request code must match the check in onActivityResult, or the new number is
                // never applied.
                EditProfileMobileActivity.intentForResult(
                    this,
                    EditProfileMobileActivity.RequestCodeEditPatientPhone,
                    mCountry.toInt(),
                    CurrentTask.getInstance().currentPatient.phone)
            }
            R.id.linearEditPatientCancel -> {
                finish()
            }
        }
    }

    fun initView() {
        // Every row reuses one layout, so the title and value views share IDs; each lookup is
        // scoped to its row view, because a lookup from the activity root would return the first
        // match only.
        findViewById<View>(R.id.layoutEditPatientProfileName)
            .findViewById<TextView>(R.id.textEditPatientProfileTitle).text = resources.getString(R.string.name)
        findViewById<View>(R.id.layoutEditPatientProfileBirthday)
            .findViewById<TextView>(R.id.textEditPatientProfileTitle).text = resources.getString(R.string.birthday)
        findViewById<View>(R.id.layoutEditPatientProfileGender)
            .findViewById<TextView>(R.id.textEditPatientProfileTitle).text = resources.getString(R.string.gender)
        findViewById<View>(R.id.layoutEditPatientProfileMobile)
            .findViewById<TextView>(R.id.textEditPatientProfileTitle).text = resources.getString(R.string.mobile)

        findViewById<View>(R.id.layoutEditPatientProfileName).setOnClickListener(this)
        findViewById<View>(R.id.layoutEditPatientProfileBirthday).setOnClickListener(this)
        findViewById<View>(R.id.layoutEditPatientProfileGender).setOnClickListener(this)
        findViewById<View>(R.id.layoutEditPatientProfileMobile).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.linearEditPatientCancel).setOnClickListener(this)
    }

    override fun showPatientName(name: String) {
        findViewById<View>(R.id.layoutEditPatientProfileName)
            .findViewById<TextView>(R.id.textEditPatientProfileValue).text = name
    }

    override fun showPatientGender(gender: String) {
        findViewById<View>(R.id.layoutEditPatientProfileGender)
            .findViewById<TextView>(R.id.textEditPatientProfileValue).text = gender
    }

    override fun showPatientBirthday(birthday: String) {
        findViewById<View>(R.id.layoutEditPatientProfileBirthday)
            .findViewById<TextView>(R.id.textEditPatientProfileValue).text = birthday
    }

    /**
     * Fills the birthday, gender and mobile rows in one call; a null phone number clears the
     * mobile text.
     */
    override fun showPatientProfile(date: String, gender: String, countryFlagByCountryCode: Int?, localPhoneNumber: String?) {
        findViewById<View>(R.id.layoutEditPatientProfileBirthday)
            .findViewById<TextView>(R.id.textEditPatientProfileValue).text = date
        findViewById<View>(R.id.layoutEditPatientProfileGender)
            .findViewById<TextView>(R.id.textEditPatientProfileValue).text = gender
        findViewById<View>(R.id.layoutEditPatientProfileMobile)
            .findViewById<TextView>(R.id.textEditPatientProfileValue).text = localPhoneNumber
    }

    override fun showPatientAccount(account: String) {
        findViewById<AppCompatTextView>(R.id.textEditPatientProfileAccount).text = account
    }

    /**
     * Glide loads asynchronously and shows the genderless default while loading and on error;
     * checkGender runs as soon as the load is requested, not when it completes.
     */
    override fun showPatientAvatar(url: GlideUrl) {
        Glide.with(this)
            .load(url)
            .apply(
                RequestOptions()
                    .error(R.drawable.default_avatar_no_gender)
                    .placeholder(R.drawable.default_avatar_no_gender)
            )
            .into(findViewById<CircleImageView>(R.id.imgEditPatientProfileAvatar))
        presenter.checkGender()
    }

    /**
     * A disabled row still receives touches but no longer calls onClick, so the mobile editor
     * cannot be opened; the dropdown arrow is also hidden.
     */
    override fun setPhoneChangeUnEnable() {
        findViewById<View>(R.id.layoutEditPatientProfileMobile).isEnabled = false
        val spinner = findViewById<View>(R.id.layoutEditPatientProfileMobile)
            .findViewById<ImageView>(R.id.imgEditPatientProfileSpinnerDownBlack)
        spinner.inVisible()
    }

    override fun showBirthdayDialog() {
        // For example, mBirthday "1985/07/23" gives "1985", "07" and "23", and the picker is given
        // month 6 because DatePicker months start at zero; an empty mBirthday seeds today's date
        // instead.
        val currentYear = if (mBirthday.isEmpty()) DateFormatUtils.getFormatDateTime("yyyy") else mBirthday.split("/")[0]
        val currentMonth = if (mBirthday.isEmpty()) DateFormatUtils.getFormatDateTime("MM") else mBirthday.split("/")[1]
        val currentDay = if (mBirthday.isEmpty()) DateFormatUtils.getFormatDateTime("dd") else mBirthday.split("/")[2]
        // Picking 1985, month 6, day 23 sends "19850723" to the presenter and stores "1985/07/23"
        // locally, so the next opening of the dialog starts on the chosen date.
        val mListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            presenter.updatePatientBirthday(String.format("%4d%02d%02d", year, month + 1, day))
            mBirthday = String.format("%4d/%02d/%02d", year, month + 1, day)
        }
        val dialog = DatePickerDialog(
            this, android.app.AlertDialog.THEME_HOLO_LIGHT, mListener, Integer.parseInt(currentYear),
            Integer.parseInt(currentMonth) - 1, Integer.parseInt(currentDay)
        )
        //  可選取的最晚日期
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }

    /**
     * Held only so the name editor can be opened with the current values.
     */
    override fun saveFirstNameAndLastName(firstName: String, lastName: String, fullName: String) {
        mFirstName = firstName
        mLastName = lastName
        mFullName = fullName
    }

    override fun saveRegionByCountryCode(country: String) {
        mCountry = country
    }

    override fun saveBirthday(birthday: String) {
        mBirthday = birthday
    }

    override fun saveGender(gender: String) {
        mGender = gender
    }

    override fun setBorderColorFemale() {
        findViewById<AppCompatImageView>(R.id.imgAvatarBorder).setImageResource(R.drawable.border_of_about_patient_avatar_female)
    }

    override fun setBorderColorMale() {
        findViewById<AppCompatImageView>(R.id.imgAvatarBorder).setImageResource(R.drawable.border_of_about_patient_avatar_male)
    }

    override fun showErrorDialog(errorMessage: Int) {
        // Only APICode.SYSTEMERROR gets the synchronization-failed text; any other code shows the
        // unknown-error text, and the button only closes the dialog.
        val showMsg = if (errorMessage == APICode.SYSTEMERROR) {
            resources.getString(R.string.synchronization_failed)
        } else {
            resources.getString(R.string.unknown_error)
        }

        val builder = AlertDialog.Builder(this)
        builder.setMessage(showMsg)
            .setPositiveButton(resources.getString(R.string.determine)) { _, _ -> }
            .create()
            .show()
    }

    override fun showGenderDialog(gender: String) {
        val choiceItem = arrayOf(getString(R.string.male), getString(R.string.female))
        // -1 preselects nothing, which is what happens for any gender string that matches neither
        // enum value.
        val defaultItem = when (gender) {
            GenderType.MALE.value -> 0
            GenderType.FEMALE.value -> 1
            else -> -1
        }
        android.app.AlertDialog.Builder(this)
            .setTitle(R.string.gender)
            .setCancelable(true)
            .setSingleChoiceItems(choiceItem, defaultItem) { dialog, item ->
                when (item) {
                    0 -> {
                        findViewById<AppCompatImageView>(R.id.imgAvatarBorder).setImageResource(R.drawable.border_of_about_patient_avatar_male)
                        presenter.updatePatientData(GenderType.MALE.value)
                    }
                    1 -> {
                        findViewById<AppCompatImageView>(R.id.imgAvatarBorder).setImageResource(R.drawable.border_of_about_patient_avatar_female)
                        presenter.updatePatientData(GenderType.FEMALE.value)
                    }
                }
                dialog.dismiss()
            }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with data from the mobile editor is applied; a cancelled return
        // is ignored.
        if (requestCode == EditProfileMobileActivity.RequestCodeEditPatientPhone && resultCode == Activity.RESULT_OK && data != null) {
            // Falls back to 886 when the extra is missing; a missing phone number skips the update
            // entirely.
            val cCode = data.getIntExtra("countryNumber", 886)
            val newMobile = data.getStringExtra("phoneNumberChecked")
            newMobile?.let { presenter.updateProfileMobile(cCode, it) }
        }
    }
}
