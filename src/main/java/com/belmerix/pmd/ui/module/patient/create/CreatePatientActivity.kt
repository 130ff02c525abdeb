/*
 * Runs the screen where a clinician enters a new patient's profile and submits it. It acts as the
 * passive View of an MVP pair: every click lands in onClick, and choices are forwarded to
 * CreatePatientPresenter, which asks back for dialogs, styles and phone editors through the
 * overridden View methods. The lazily built repositories and use cases come alive in initParam,
 * which must run after the binding is inflated. The alertDialog field tracks the currently open
 * choice dialog, and the care-info adapter holds the care-area rows. Submitting runs confirm, then
 * presenter.checkRequired, then one of the getEditText…Input methods, then doUpload, then
 * presenter.uploadPatientToServer. Phone numbers return from EditProfileMobileActivity through
 * onActivityResult.
 */
package com.belmerix.pmd.ui.module.patient.create

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutilsandroid.ICountryInfoHelper
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.inVisible
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.network.NetworkController
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.data.repository.care_area.CareAreaRepository
import com.belmerix.pmd.data.repository.care_area.ICareAreaRepository
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.repository.patient.PatientRepository
import com.belmerix.pmd.data.type.GenderType
import com.belmerix.pmd.data.usecase.care_area.LoadCareAreaOverallUseCase
import com.belmerix.pmd.data.usecase.create_patient.CreatePatientUseCase
import com.belmerix.pmd.databinding.ActivityCreatePatientBinding
import com.belmerix.pmd.ui.adapter.CareAreaData
import com.belmerix.pmd.ui.adapter.CareInfoAdapter
import com.belmerix.pmd.ui.base.BaseActivity
import com.belmerix.pmd.ui.module.edit_profile_mobile.EditProfileMobileActivity
import com.belmerix.pmd.widget.ProgressAlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import org.jetbrains.anko.alert

class CreatePatientActivity : BaseActivity(), CreatePatientContract.View, View.OnClickListener {
    /**
     * Assigned only in initParam, which onCreate calls after initView; clicks cannot arrive before
     * onCreate returns, so every handler finds it set.
     */
    private lateinit var presenter: CreatePatientContract.Presenter
    /**
     * Holds the single choice dialog that is tracked. Each show… method dismisses the previous one
     * before storing the new one, and onDestroy dismisses whatever is left. Date pickers and the
     * anko alerts are not stored here.
     */
    private var alertDialog: AlertDialog? = null
    private lateinit var binding: ActivityCreatePatientBinding
    /**
     * These getters read binding on every call, so none of them may be touched before onCreate
     * assigns binding.
     */
    private val constraintCareInfoMore get() = binding.constraintCareInfoMore
    private val constraintCreatePatientBirthdayDatePicker get() = binding.constraintCreatePatientBirthdayDatePicker
    private val constraintCreatePatientBirthdayType get() = binding.constraintCreatePatientBirthdayType
    private val constraintCreatePatientConfirmBtn get() = binding.constraintCreatePatientConfirmBtn
    private val constraintCreatePatientEmergencyPhone get() = binding.constraintCreatePatientEmergencyPhone
    private val constraintCreatePatientEmergencyPhoneSelector get() = binding.constraintCreatePatientEmergencyPhoneSelector
    private val constraintCreatePatientFullName get() = binding.constraintCreatePatientFullName
    private val constraintCreatePatientPhone get() = binding.constraintCreatePatientPhone
    private val constraintCreatePatientPhoneItem get() = binding.constraintCreatePatientPhoneItem
    private val constraintCreatePatientRoot get() = binding.constraintCreatePatientRoot
    private val constraintCreatePatientSplitName get() = binding.constraintCreatePatientSplitName
    private val constraintDiagnosed get() = binding.constraintDiagnosed
    private val constraintDiagnosedDatePicker get() = binding.constraintDiagnosedDatePicker
    private val constraintDiagnosedDateSelector get() = binding.constraintDiagnosedDateSelector
    private val constraintEmergencyContact get() = binding.constraintEmergencyContact
    private val editCreatePatientAccount get() = binding.editCreatePatientAccount
    private val editCreatePatientDiagnosedYears get() = binding.editCreatePatientDiagnosedYears
    private val editCreatePatientEmergencyFirstName get() = binding.editCreatePatientEmergencyFirstName
    private val editCreatePatientEmergencyFullName get() = binding.editCreatePatientEmergencyFullName
    private val editCreatePatientEmergencyLastName get() = binding.editCreatePatientEmergencyLastName
    private val editCreatePatientFirstName get() = binding.editCreatePatientFirstName
    private val editCreatePatientFullName get() = binding.editCreatePatientFullName
    private val editCreatePatientLastName get() = binding.editCreatePatientLastName
    private val editCreatePatientYearsOld get() = binding.editCreatePatientYearsOld
    private val imgCreatePatientAvatar get() = binding.imgCreatePatientAvatar
    private val imgCreatePatientCareInfoOpen get() = binding.imgCreatePatientCareInfoOpen
    private val imgCreatePatientCountry get() = binding.imgCreatePatientCountry
    private val imgCreatePatientDiagnosedDismiss get() = binding.imgCreatePatientDiagnosedDismiss
    private val imgCreatePatientDiagnosedOpen get() = binding.imgCreatePatientDiagnosedOpen
    private val imgCreatePatientEmergencyCountry get() = binding.imgCreatePatientEmergencyCountry
    private val imgCreatePatientEmergencyDismiss get() = binding.imgCreatePatientEmergencyDismiss
    private val imgCreatePatientEmergencyOpen get() = binding.imgCreatePatientEmergencyOpen
    private val imgCreatePatientPhoneDismiss get() = binding.imgCreatePatientPhoneDismiss
    private val imgCreatePatientPhoneOpen get() = binding.imgCreatePatientPhoneOpen
    private val linearCreatePatientCancel get() = binding.linearCreatePatientCancel
    private val linearCreatePatientScan get() = binding.linearCreatePatientScan
    private val profileItemCreatePatientGender get() = binding.profileItemCreatePatientGender
    private val profileItemCreatePatientTypeOfDiabetes get() = binding.profileItemCreatePatientTypeOfDiabetes
    private val recyclerCreatePatientCareInfo get() = binding.recyclerCreatePatientCareInfo
    private val textCreatePatientBirthdayDate get() = binding.textCreatePatientBirthdayDate
    private val textCreatePatientBirthdayType get() = binding.textCreatePatientBirthdayType
    private val textCreatePatientDiagnosedDate get() = binding.textCreatePatientDiagnosedDate
    private val textCreatePatientDiagnosedDateType get() = binding.textCreatePatientDiagnosedDateType
    private val textCreatePatientEmergencyPhone get() = binding.textCreatePatientEmergencyPhone
    private val textCreatePatientPhone get() = binding.textCreatePatientPhone

    /**
     * Built on first access. That happens in initParam, when loadCareAreaOverallUseCase is
     * constructed, so the Activity context passed to NetworkController is already usable.
     */
    private val careAreaRepository: ICareAreaRepository by lazy {
        CareAreaRepository(
            NetworkController.getInstance(this).provideCareAreaRemoteDataSource(),
            databaseManager.provideCareAreaLocalDataSource(),
            AppExecutors
        )
    }

    private val patientRepository: IPatientRepository by lazy {
        PatientRepository(
            databaseManager.providePatientLocalDataSource(),
            NetworkController.getInstance(this).providePatientRemoteDataSource(),
            AppExecutors
        )
    }

    /**
     * Handed to the presenter, which starts care-area loads with it; onDestroy cancels it.
     */
    private val loadCareAreaOverallUseCase: LoadCareAreaOverallUseCase by lazy {
        LoadCareAreaOverallUseCase(careAreaRepository)
    }

    /**
     * Shared with the presenter, which runs the upload through it; onDestroy cancels it.
     */
    private val createPatientUseCase: CreatePatientUseCase by lazy {
        CreatePatientUseCase(patientRepository)
    }

    /**
     * Obtained through getInstance rather than a constructor. Its careAreaConfiguration and
     * clinicConfiguration are read once and passed to the presenter together with the repository
     * itself.
     */
    private val configRepository: IConfigRepository by lazy {
        ConfigRepository.getInstance(
            databaseManager.provideConfigLocalDataSource(),
            NetworkController.getInstance(this).provideClinicRemoteDataSource(),
            AppExecutors
        )
    }

    /**
     * The uploading spinner, shown by doUpload and closed by dismissLoadingDialog. onDestroy also
     * dismisses it, which forces it to be created at that point if no upload ever happened.
     */
    private val loadingDialog: androidx.appcompat.app.AlertDialog by lazy {
        ProgressAlertDialog(this).setProgressText(getString(R.string.uploading)).create()
    }

    /**
     * The three callbacks link the care-area rows to this screen. The first passes its argument to
     * presenter.loadCareAreaList, whose results come back through showCareAreaDialog. The second
     * folds the section with hideCareInfo. The third sends the row names and the row count to the
     * presenter whenever the list changes.
     */
    private val adapter: CareInfoAdapter by lazy {
        CareInfoAdapter({
            presenter.loadCareAreaList(it)
        }, {
            hideCareInfo()
        }, { list ->
            presenter.updateCareInfoDataNameList(list)
            presenter.checkAdapterCareInfoListSize(list.size)
        })
    }

    /**
     * The order matters. Binding must exist before setContentView and before initView uses the
     * getters. initParam runs last, so getNameConfig can switch between the full-name and
     * split-name layouts on views that already exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreatePatientBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initParam()
    }

    /**
     * The use cases are cancelled before the Activity goes away, so their results are not
     * delivered to a destroyed screen. Dismissing the open dialogs avoids leaking their windows.
     */
    override fun onDestroy() {
        createPatientUseCase.cancel()
        loadCareAreaOverallUseCase.cancel()
        if (alertDialog != null && alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
        }
        loadingDialog.dismiss()
        super.onDestroy()
    }

    /**
     * Every listener is this Activity, and onClick tells the sources apart by view id. A new id
     * needs both a setOnClickListener call here and a branch in onClick.
     */
    private fun initView() {
        linearCreatePatientCancel.setOnClickListener(this)
        linearCreatePatientScan.setOnClickListener(this)
        profileItemCreatePatientGender.setOnClickListener(this)
        constraintCreatePatientBirthdayType.setOnClickListener(this)
        constraintCreatePatientBirthdayDatePicker.setOnClickListener(this)
        profileItemCreatePatientTypeOfDiabetes.setOnClickListener(this)
        imgCreatePatientPhoneOpen.setOnClickListener(this)
        imgCreatePatientPhoneDismiss.setOnClickListener(this)
        constraintCreatePatientPhoneItem.setOnClickListener(this)
        imgCreatePatientCareInfoOpen.setOnClickListener(this)
        constraintCareInfoMore.setOnClickListener(this)
        constraintCreatePatientConfirmBtn.setOnClickListener(this)
        imgCreatePatientDiagnosedOpen.setOnClickListener(this)
        imgCreatePatientDiagnosedDismiss.setOnClickListener(this)
        constraintDiagnosedDateSelector.setOnClickListener(this)
        constraintDiagnosedDatePicker.setOnClickListener(this)
        imgCreatePatientEmergencyOpen.setOnClickListener(this)
        imgCreatePatientEmergencyDismiss.setOnClickListener(this)
        constraintCreatePatientEmergencyPhoneSelector.setOnClickListener(this)
        constraintCreatePatientRoot.setOnClickListener(this)
        // Starts with the gender-neutral avatar; showGenderDialog swaps it once a gender is
        // picked.
        showAvatarImage(R.drawable.default_avatar_no_gender)
        // The scan entry is hidden with inVisible rather than gone, so it keeps its place in the
        // layout.
        linearCreatePatientScan.inVisible()
    }

    /**
     * Builds the presenter with this view, the app's resource service, both configurations, the
     * config repository and the two use cases. It then asks for the name configuration, which
     * decides which name fields the form shows.
     */
    override fun initParam() {
        presenter = CreatePatientPresenter(
            this,
            (application as MyApplication).getResourceService(),
            configRepository.careAreaConfiguration,
            configRepository.clinicConfiguration,
            configRepository,
            loadCareAreaOverallUseCase,
            createPatientUseCase
        )
        presenter.getNameConfig()
    }

    /**
     * Shows male and female as single choices. A gender string that matches neither value leaves
     * checkedItem at -1, so nothing is preselected. A pick updates the presenter, the avatar and
     * the row label together, then closes the dialog.
     */
    override fun showGenderDialog(gender: String) {
        with(AlertDialog.Builder(this)) {
            val items = arrayOf(getString(R.string.male), getString(R.string.female))
            var checkedItem = -1
            when (gender) {
                GenderType.MALE.value -> checkedItem = 0
                GenderType.FEMALE.value -> checkedItem = 1
            }
            setTitle(R.string.gender)
            setCancelable(true)
            setSingleChoiceItems(items, checkedItem) { dialog, which ->
                when (which) {
                    0 -> {
                        presenter.updateGender(GenderType.MALE.value)
                        showAvatarImage(R.drawable.default_avatar_male)
                        profileItemCreatePatientGender.itemValueString = getString(R.string.male)
                    }
                    1 -> {
                        presenter.updateGender(GenderType.FEMALE.value)
                        showAvatarImage(R.drawable.default_avatar_female)
                        profileItemCreatePatientGender.itemValueString = getString(R.string.female)
                    }
                }
                dialog.dismiss()
            }
            // Dismissing before show keeps at most one tracked choice dialog on screen.
            alertDialog?.dismiss()
            alertDialog = this.show()
        }
    }

    /**
     * Loads the avatar drawable through Glide, falling back to the neutral avatar both while
     * loading and on error.
     */
    private fun showAvatarImage(avatarResource: Int) {
        Glide.with(this)
            .load(avatarResource)
            .apply(
                RequestOptions()
                    .error(R.drawable.default_avatar_no_gender)
                    .placeholder(R.drawable.default_avatar_no_gender)
            )
            .into(imgCreatePatientAvatar)
    }

    /**
     * dateType.value serves both as the preselected index and as the value compared against which.
     * The items array must therefore stay in the order Date, then YearsOld, matching those values.
     */
    override fun showBirthdayTypePicker(dateType: DateType) {
        val items = arrayOf(getString(R.string.birthday), getString(R.string.years_old))
        with(AlertDialog.Builder(this)) {
            setCancelable(true)
            setSingleChoiceItems(items, dateType.value) { dialog, which ->
                textCreatePatientBirthdayType.text = items[which]
                when (which) {
                    DateType.Date.value -> {
                        presenter.updateBirthdayType(DateType.Date)
                        setBirthdayDateStyle()
                    }
                    DateType.YearsOld.value -> {
                        presenter.updateBirthdayType(DateType.YearsOld)
                        setBirthdayYearsStyle()
                    }
                }
                dialog.dismiss()
            }
            alertDialog?.dismiss()
            alertDialog = this.show()
        }
    }

    /**
     * DatePickerDialog reports months from 0, and the presenter and the label use months from 1.
     * Picking March gives monthOfYear 2, which is stored and shown as 3, with no zero padding.
     */
    override fun showBirthdayDatePicker(selectedYear: Int, selectedMonth: Int, selectedDayOfMonth: Int) {
        generateDatePicker(selectedYear, selectedMonth, selectedDayOfMonth) { year, monthOfYear, dayOfMonth ->
            val convertYearMonth = monthOfYear + 1
            presenter.updateBirthdayType(year, convertYearMonth, dayOfMonth)
            textCreatePatientBirthdayDate.text = "$year/$convertYearMonth/$dayOfMonth"
        }
    }

    /**
     * Uses the same month shift as the birthday picker, but stores the result through
     * updateDiagnosedDate and writes it to the diagnosed-date label.
     */
    override fun showDiagnosedDatePicker(selectedYear: Int, selectedMonth: Int, selectedDayOfMonth: Int) {
        generateDatePicker(selectedYear, selectedMonth, selectedDayOfMonth) { year, monthOfYear, dayOfMonth ->
            val convertYearMonth = monthOfYear + 1
            presenter.updateDiagnosedDate(year, convertYearMonth, dayOfMonth)
            textCreatePatientDiagnosedDate.text = "$year/$convertYearMonth/$dayOfMonth"
        }
    }

    /**
     * Takes a month numbered from 1 and subtracts 1 for the dialog, the reverse of the +1 done in
     * its callers. maxDate is set to now, so future days cannot be chosen. The dialog is not
     * stored in alertDialog.
     */
    private fun generateDatePicker(selectedYear: Int, selectedMonth: Int, selectedDayOfMonth: Int, selected: (Int, Int, Int) -> Unit) {
        with(
            DatePickerDialog(
                this,
                AlertDialog.THEME_HOLO_LIGHT,
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    selected(year, monthOfYear, dayOfMonth)
                },
                selectedYear,
                selectedMonth - 1,
                selectedDayOfMonth
            )
        ) {
            datePicker.maxDate = System.currentTimeMillis()
            show()
        }
    }

    /**
     * The list order is not numeric: index 1 is the sixth type. selectedDiabetesType.order must
     * equal the item's position in this array. The when below maps positions back in the same
     * order, and any index outside 0..5 falls to Type2nd.
     */
    override fun showDiabetesTypeDialog(selectedDiabetesType: DiabetesType) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.diabetes_type)
        val items = arrayOf<CharSequence>(
            getString(R.string.type_1st_long),
            getString(R.string.type_6th_long),
            getString(R.string.type_2nd_long),
            getString(R.string.type_3rd_long),
            getString(R.string.type_4th),
            getString(R.string.type_5th)
        )
        builder.setSingleChoiceItems(items, selectedDiabetesType.order) { dialog, item ->
            val diabetesType = when (item) {
                0 -> DiabetesType.Type1st
                1 -> DiabetesType.Type6th
                2 -> DiabetesType.Type2nd
                3 -> DiabetesType.Type3rd
                4 -> DiabetesType.Type4th
                5 -> DiabetesType.Type5th
                else -> DiabetesType.Type2nd
            }
            presenter.updateDiabetesType(diabetesType)
            // The label shows the same long text that was picked, not a separate short name.
            profileItemCreatePatientTypeOfDiabetes.itemValueString = items[item].toString()
            dialog.dismiss()
        }
        alertDialog?.dismiss()
        alertDialog = builder.show()
    }

    /**
     * Follows the same index contract as showBirthdayTypePicker. DateType.value is the checked
     * index, and the items must stay in the order date, then years.
     */
    override fun showDiagnosedDateSelector(dateType: DateType) {
        val items = arrayOf(getString(R.string.diagnosed_date), getString(R.string.diagnosed_years))
        with(AlertDialog.Builder(this)) {
            setCancelable(true)
            setSingleChoiceItems(items, dateType.value) { dialog, item ->
                textCreatePatientDiagnosedDateType.text = items[item]
                when (item) {
                    DateType.Date.value -> {
                        presenter.updateDiagnosedDateType(DateType.Date)
                        setDiagnosedDateStyle()
                    }
                    DateType.YearsOld.value -> {
                        presenter.updateDiagnosedDateType(DateType.YearsOld)
                        setDiagnosedYearsStyle()
                    }
                }
                dialog.dismiss()
            }
            alertDialog?.dismiss()
            alertDialog = this.show()
        }
    }

    /**
     * Opens with no preselected row (-1). careAreaNameArray and careAreaDataList must share
     * indexes, because the picked position reads the name from one and the id from the other. The
     * result goes into the adapter row at itemPosition.
     */
    override fun showCareAreaDialog(careAreaNameArray: Array<CharSequence>, careAreaDataList: List<CareAreaData>, itemPosition: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.care_area)
        builder.setSingleChoiceItems(
            careAreaNameArray, -1
        ) { dialog, item ->
            val name = careAreaNameArray[item].toString()
            val id = careAreaDataList[item].id
            dialog.dismiss()
            adapter.updateCareAreaName(name, id, itemPosition)
        }
        // Showing a dialog on a finishing Activity fails. This call can follow the care-area load
        // started from the adapter.
        if (!isFinishing) {
            alertDialog?.dismiss()
            alertDialog = builder.show()
        }
    }

    /**
     * Dispatches on view id. Only the ids registered in initView arrive here.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.linearCreatePatientCancel -> {
                // Any attached view works as the token source for hiding the keyboard, because all
                // views in this window share one window token.
                editCreatePatientEmergencyFullName.hideSoftKeyboard()
                onBackPressed()
            }
            // A tap on the empty root area only closes the keyboard.
            R.id.constraintCreatePatientRoot -> {
                editCreatePatientEmergencyFullName.hideSoftKeyboard()
            }
            R.id.profileItemCreatePatientGender -> {
                presenter.getSelectedGender()
            }
            R.id.constraintCreatePatientBirthdayType -> {
                presenter.getSelectedBirthdayType()
            }
            R.id.constraintCreatePatientBirthdayDatePicker -> {
                presenter.getSelectedBirthdayDate()
            }
            R.id.profileItemCreatePatientTypeOfDiabetes -> {
                presenter.getSelectedDiabetesType()
            }
            R.id.imgCreatePatientPhoneOpen -> {
                showPhoneArea()
            }
            R.id.imgCreatePatientPhoneDismiss -> {
                hidePhoneArea()
            }
            R.id.constraintCreatePatientPhoneItem -> {
                presenter.getPatientPhone()
            }
            R.id.imgCreatePatientCareInfoOpen -> {
                showCareInfo()
            }
            R.id.constraintCareInfoMore -> {
                // A new row is added only when every existing row has a care area chosen;
                // otherwise a toast asks for one. The count goes to the presenter either way.
                if (adapter.checkCareInfoItemNotNull()) {
                    adapter.addCareInfo()
                } else {
                    showError(getString(R.string.please_choose_care_area))
                }
                presenter.checkAdapterCareInfoListSize(adapter.itemCount)
            }
            R.id.imgCreatePatientDiagnosedOpen -> {
                showYearsOfDiagnosed()
            }
            R.id.imgCreatePatientDiagnosedDismiss -> {
                hideYearsOfDiagnosed()
            }
            R.id.constraintDiagnosedDateSelector -> {
                presenter.getSelectedDiagnosedDateType()
            }
            R.id.constraintDiagnosedDatePicker -> {
                presenter.getSelectedDiagnosedDate()
            }
            R.id.imgCreatePatientEmergencyOpen -> {
                showEmergencyContact()
            }
            R.id.imgCreatePatientEmergencyDismiss -> {
                hideEmergencyContact()
            }
            R.id.constraintCreatePatientEmergencyPhoneSelector -> {
                presenter.getEmergencyPhone()
            }
            R.id.constraintCreatePatientConfirmBtn -> {
                editCreatePatientEmergencyFullName.hideSoftKeyboard()
                // -1 means no age was entered
                var checkBirthDate = if (editCreatePatientYearsOld.text?.isNotEmpty() == true) {
                    // toInt expects the field to hold an integer that fits in Int.
                    editCreatePatientYearsOld.text.toString().toInt()
                } else {
                    -1
                }
                presenter.setBirthYear(checkBirthDate)
                // Each flag is true when its field is empty. The account is passed as raw text,
                // and the presenter decides which checks apply to the current name layout.
                val checkNameField = editCreatePatientFullName.text?.isEmpty() == true
                val checkFirstNameField = editCreatePatientFirstName.text?.isEmpty() == true
                val checkLastNameField = editCreatePatientLastName.text?.isEmpty() == true
                val checkAccountField = editCreatePatientAccount.text.toString()
                // True when there are no rows, or when any row still lacks a care area.
                val checkCareInfoField = adapter.getCareInfoList().isNullOrEmpty() || !adapter.checkCareInfoItemNotNull()
                presenter.checkRequired(
                    checkNameField,
                    checkFirstNameField,
                    checkLastNameField,
                    checkAccountField,
                    checkCareInfoField
                )
            }
        }
    }

    /**
     * Collects the split-name fields. The emergency contact's first name goes into doUpload's
     * emergencyFullName slot and the last name into emergencyLastName.
     */
    override fun getEditTextSplitNameInput() {
        val firstName = editCreatePatientFirstName.text.toString()
        val lastName = editCreatePatientLastName.text.toString()
        val emergencyFullName = editCreatePatientEmergencyFirstName.text.toString()
        val emergencyLastName = editCreatePatientEmergencyLastName.text.toString()
        val patientNO = editCreatePatientAccount.text.toString()
        doUpload(firstName, lastName, patientNO, emergencyFullName, emergencyLastName)
    }

    /**
     * Collects the full-name fields. Arguments are placed by position: the full name goes into
     * doUpload's lastName slot and firstName is empty. The empty lastName goes into the
     * emergencyFullName slot, and the emergency full name goes into the emergencyLastName slot.
     */
    override fun getEditTextFullNameInput() {
        val fullName = editCreatePatientFullName.text.toString()
        val firstName = ""
        val lastName = ""
        val patientNO = editCreatePatientAccount.text.toString()
        val emergencyFullName = editCreatePatientEmergencyFullName.text.toString()
        doUpload(firstName, fullName, patientNO, lastName, emergencyFullName)
    }

    private fun doUpload(
        firstName: String,
        lastName: String,
        patientNO: String,
        emergencyFullName: String,
        emergencyLastName: String
    ) {
        // An empty or null field gives -1; text "5" gives 5. Non-empty text is parsed with toInt.
        val yearsOfDiagnosed = editCreatePatientDiagnosedYears.text?.let {
            if (it.isNotEmpty()) {
                it.toString().toInt()
            } else {
                -1
            }
        } ?: -1
        // The button is locked and the spinner shown before the request starts, so a second tap
        // cannot send another upload. lockSubmitButtonClickable(false) and dismissLoadingDialog
        // are the hooks that undo this.
        lockSubmitButtonClickable(true)
        loadingDialog.show()
        // Sends the adapter's current care-info rows together with the collected fields.
        presenter.uploadPatientToServer(firstName, lastName, patientNO, yearsOfDiagnosed, emergencyFullName, emergencyLastName, adapter.getCareInfoList())
        LogUtils.logD(this, adapter.getCareInfoList().toString())
    }

    /**
     * Closes the spinner shown by doUpload.
     */
    override fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * isLock true makes the button ignore taps; false lets it submit again.
     */
    override fun lockSubmitButtonClickable(isLock: Boolean) {
        constraintCreatePatientConfirmBtn.isClickable = !isLock
    }

    /**
     * Switches the patient name and the emergency contact name together to a single full-name
     * field.
     */
    override fun setFullNameStyle() {
        constraintCreatePatientSplitName.gone()
        constraintCreatePatientFullName.visible()
        editCreatePatientEmergencyFullName.visible()
        editCreatePatientEmergencyFirstName.gone()
        editCreatePatientEmergencyLastName.gone()
    }

    /**
     * The opposite of setFullNameStyle: first and last name fields for both the patient and the
     * emergency contact.
     */
    override fun setSplitNameStyle() {
        constraintCreatePatientSplitName.visible()
        constraintCreatePatientFullName.gone()
        editCreatePatientEmergencyFullName.gone()
        editCreatePatientEmergencyFirstName.visible()
        editCreatePatientEmergencyLastName.visible()
    }

    /**
     * Shows today's date in yyyy/MM/dd form as the starting label for the birthday picker.
     */
    private fun setBirthdayDateStyle() {
        textCreatePatientBirthdayType.text = getString(R.string.birthday)
        editCreatePatientYearsOld.gone()
        constraintCreatePatientBirthdayDatePicker.visible()
        textCreatePatientBirthdayDate.text = DateFormatUtils.getCurrentDate("yyyy/MM/dd")
    }

    /**
     * Clears the age field, so confirming without typing sends -1.
     */
    private fun setBirthdayYearsStyle() {
        textCreatePatientBirthdayType.text = getString(R.string.years_old)
        constraintCreatePatientBirthdayDatePicker.gone()
        editCreatePatientYearsOld.visible()
        editCreatePatientYearsOld.text?.clear()
    }

    /**
     * Swaps the add icon for the phone row.
     */
    private fun showPhoneArea() {
        imgCreatePatientPhoneOpen.gone()
        constraintCreatePatientPhone.visible()
    }

    /**
     * Restores the add icon, blanks the flag, puts back the placeholder text and clears the
     * presenter's stored phone.
     */
    private fun hidePhoneArea() {
        imgCreatePatientPhoneOpen.visible()
        constraintCreatePatientPhone.gone()
        imgCreatePatientCountry.setImageResource(android.R.color.transparent)
        textCreatePatientPhone.text = getString(R.string.phone_number)
        presenter.resetPhone()
    }

    /**
     * Sets a fresh layout manager, adds one empty row each time the section opens, then attaches
     * the adapter.
     */
    private fun showCareInfo() {
        imgCreatePatientCareInfoOpen.gone()
        recyclerCreatePatientCareInfo.visible()
        constraintCareInfoMore.visible()
        recyclerCreatePatientCareInfo.layoutManager = LinearLayoutManager(this)
        adapter.addCareInfo()
        recyclerCreatePatientCareInfo.adapter = adapter
    }

    /**
     * Public so the adapter callback can fold the section. It only changes visibility and closes
     * the keyboard; the rows stay in the adapter.
     */
    fun hideCareInfo() {
        imgCreatePatientCareInfoOpen.visible()
        recyclerCreatePatientCareInfo.gone()
        constraintCareInfoMore.gone()
        editCreatePatientEmergencyFullName.hideSoftKeyboard()
    }

    /**
     * Opens the diagnosed section with today's date in the label.
     */
    private fun showYearsOfDiagnosed() {
        imgCreatePatientDiagnosedOpen.gone()
        constraintDiagnosed.visible()
        textCreatePatientDiagnosedDate.text = DateFormatUtils.getCurrentDate("yyyy/MM/dd")
    }

    /**
     * Clears the typed years and the presenter's diagnosed date, so a later upload sends -1 and no
     * date.
     */
    private fun hideYearsOfDiagnosed() {
        imgCreatePatientDiagnosedOpen.visible()
        constraintDiagnosed.gone()
        editCreatePatientDiagnosedYears.text?.clear()
        presenter.resetDiagnosedDate()
        editCreatePatientDiagnosedYears.hideSoftKeyboard()
    }

    /**
     * Shows the date picker row with today's date as its starting label.
     */
    private fun setDiagnosedDateStyle() {
        textCreatePatientDiagnosedDateType.text = getString(R.string.diagnosed_date)
        editCreatePatientDiagnosedYears.gone()
        constraintDiagnosedDatePicker.visible()
        textCreatePatientDiagnosedDate.text = DateFormatUtils.getCurrentDate("yyyy/MM/dd")
    }

    /**
     * Clears the years field, so an untouched field is sent as -1.
     */
    private fun setDiagnosedYearsStyle() {
        textCreatePatientDiagnosedDateType.text = getString(R.string.diagnosed_years)
        constraintDiagnosedDatePicker.gone()
        editCreatePatientDiagnosedYears.visible()
        editCreatePatientDiagnosedYears.text?.clear()
    }

    /**
     * Opens both the contact name block and its phone row.
     */
    private fun showEmergencyContact() {
        imgCreatePatientEmergencyOpen.gone()
        constraintEmergencyContact.visible()
        constraintCreatePatientEmergencyPhone.visible()
    }

    /**
     * Clears all three emergency name fields, whichever layout is active, plus the flag, the phone
     * text and the presenter's stored emergency data.
     */
    private fun hideEmergencyContact() {
        imgCreatePatientEmergencyOpen.visible()
        constraintEmergencyContact.gone()
        constraintCreatePatientEmergencyPhone.gone()
        editCreatePatientEmergencyFullName.text?.clear()
        editCreatePatientEmergencyFirstName.text?.clear()
        editCreatePatientEmergencyLastName.text?.clear()
        presenter.resetEmergency()
        imgCreatePatientEmergencyCountry.setImageResource(android.R.color.transparent)
        textCreatePatientEmergencyPhone.text = getString(R.string.phone_number)
        editCreatePatientEmergencyFullName.hideSoftKeyboard()
    }

    /**
     * Declared inside the Activity, so getSystemService resolves against it while the receiver
     * view supplies the window token.
     */
    private fun AppCompatEditText.hideSoftKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this.windowToken, 0)
    }

    /**
     * Cannot be cancelled, so OK is the only way out, and OK finishes the Activity.
     */
    override fun showSuccessDialog() {
        alert {
            messageResource = R.string.create_patient_success
            positiveButton(android.R.string.ok) {
                finish()
            }
            isCancelable = false
        }.show()
    }

    /**
     * Matches known substrings in the raw message. A host-resolution failure and the server's
     * existing-patient text are replaced by localized strings; anything else is shown as received.
     * This alert is not stored in alertDialog.
     */
    override fun showErrorAlert(errorMessage: String) {
        val errorString = when {
            errorMessage.indexOf("Unable to resolve host", 0) != -1 -> {
                getString(R.string.unable_to_resolve_host)
            }
            errorMessage.indexOf("Patient Already Exist!", 0) != -1 -> {
                getString(R.string.create_patient_exist)
            }
            else -> {
                errorMessage
            }
        }
        alert {
            message = errorString
            positiveButton(android.R.string.ok) {
                it.dismiss()
            }
        }.show()
    }

    /**
     * Short toast for validation messages that do not need to block the screen.
     */
    override fun showError(errorMessage: String) {
        val toast: Toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * The request code separates the patient phone from the emergency phone. A cancelled result or
     * missing data changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            EditProfileMobileActivity.RequestCodeEditPatientPhone -> if (resultCode == Activity.RESULT_OK && data != null) {
                // The country code arrives as an Int extra, with -1 if it is missing. An extra of
                // 44 becomes "44" and is later shown as "+44 " followed by the number.
                val countryNumber = data.getIntExtra("countryNumber", -1).toString()
                val patientPhoneNumber = data.getStringExtra("phoneNumberChecked") ?: ""
                presenter.updatePhone(countryNumber, patientPhoneNumber)
                showPatientPhone(countryNumber, patientPhoneNumber)
            }
            EditProfileMobileActivity.RequestCodeEditEmergencyPhone -> if (resultCode == Activity.RESULT_OK && data != null) {
                val countryNumber = data.getIntExtra("countryNumber", -1).toString()
                val emergencyPhoneNumber = data.getStringExtra("phoneNumberChecked") ?: ""
                presenter.updateEmergencyPhone(countryNumber, emergencyPhoneNumber)
                showEmergencyPhone(countryNumber, emergencyPhoneNumber)
            }
        }
    }

    /**
     * Parses the code back to Int for the flag lookup and shows the number with a leading plus
     * sign.
     */
    private fun showPatientPhone(phoneArea: String, phone: String) {
        val countryInfoHelper: ICountryInfoHelper = (application as MyApplication).getCountryInfoHelper()
        imgCreatePatientCountry.setImageResource(countryInfoHelper.getCountryFlagByCountryCode(phoneArea.toInt()))
        textCreatePatientPhone.text = "+$phoneArea $phone"
    }

    /**
     * Same as showPatientPhone, but for the emergency contact's flag and label.
     */
    private fun showEmergencyPhone(phoneArea: String, phone: String) {
        val countryInfoHelper: ICountryInfoHelper = (application as MyApplication).getCountryInfoHelper()
        imgCreatePatientEmergencyCountry.setImageResource(countryInfoHelper.getCountryFlagByCountryCode(phoneArea.toInt()))
        textCreatePatientEmergencyPhone.text = "+$phoneArea $phone"
    }

    /**
     * Opens the phone editor prefilled with the current values. currentPhoneArea must be a numeric
     * string for toInt.
     */
    override fun editPatientPhone(currentPhoneArea: String, currentPhone: String) {
        EditProfileMobileActivity.intentForResult(this, EditProfileMobileActivity.RequestCodeEditPatientPhone, currentPhoneArea.toInt(), currentPhone)
    }

    /**
     * Opens the phone editor empty, under the patient request code.
     */
    override fun addPatientPhone() {
        EditProfileMobileActivity.intentForResult(this, EditProfileMobileActivity.RequestCodeEditPatientPhone)
    }

    /**
     * Prefilled editor under the emergency request code; the result arrives in onActivityResult.
     */
    override fun editEmergencyPhone(currentPhoneArea: String, currentPhone: String) {
        EditProfileMobileActivity.intentForResult(this, EditProfileMobileActivity.RequestCodeEditEmergencyPhone, currentPhoneArea.toInt(), currentPhone)
    }

    /**
     * Empty editor under the emergency request code.
     */
    override fun addEmergencyPhone() {
        EditProfileMobileActivity.intentForResult(this, EditProfileMobileActivity.RequestCodeEditEmergencyPhone)
    }

    /**
     * Hook for showing or hiding the add-another-care-area row; true hides it.
     */
    override fun setEditCareInfoMoreVisibility(isGone: Boolean) {
        if (isGone) constraintCareInfoMore.gone() else constraintCareInfoMore.visible()
    }
}
