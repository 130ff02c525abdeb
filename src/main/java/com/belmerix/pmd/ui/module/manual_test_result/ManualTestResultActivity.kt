/*
 * Android screen where staff enter a manual measurement result for the current patient: its time,
 * measurement period, site, strip, meter, order number and value. It acts as the View in a
 * presenter contract. onCreate builds the presenter through initParam and asks it to load the
 * patient, time, unit and lists. The presenter answers through the override callbacks and turns
 * selected text into data IDs. Repositories and use cases are created lazily and share
 * AppExecutors. A download dialog covers the loading phase and an upload dialog covers submission,
 * which ends with RESULT_OK and finish.
 */
package com.belmerix.pmd.ui.module.manual_test_result

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.belmerix.bionimeutils.DatePickerDialogFixedNougatSpinner
import com.belmerix.bionimeutils.DecimalNumberKeyListener
import com.belmerix.bionimeutils.MMOLInputFilter
import com.belmerix.bionimeutils.NetworkUtil
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutilsandroid.KeyboardUtils
import com.belmerix.network.NetworkController
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.modles.ICurrentTask
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.operator.IOperatorRepository
import com.belmerix.pmd.data.repository.operator.OperatorRepository
import com.belmerix.pmd.data.repository.patient_manual_info.IPatientManualInfoRepository
import com.belmerix.pmd.data.repository.patient_manual_info.PatientManualInfoRepository
import com.belmerix.pmd.data.usecase.current_task.GetCurrentOperatorUseCase
import com.belmerix.pmd.data.usecase.patient_event.PatientManualInfoUseCase
import com.belmerix.pmd.databinding.ActivityManualTestResultBinding
import com.belmerix.pmd.ui.adapter.ManualTestResultAdapter
import com.belmerix.pmd.ui.base.BaseActivity
import com.belmerix.pmd.widget.CustomTimePickerAlertDialog
import com.belmerix.pmd.widget.EditNumberDialog
import com.belmerix.pmd.widget.ProgressAlertDialog

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import org.jetbrains.anko.alert

/**
 * One object serves three roles: it is the presenter's View, the click listener for the header and
 * footer texts, and the list adapter's row callback.
 */
class ManualTestResultActivity : BaseActivity(), ManualTestResultContract.View, View.OnClickListener, ManualTestResultAdapter.ManualTestResultAdapterCallback {

    private lateinit var presenter: ManualTestResultContract.Presenter
    private lateinit var binding: ActivityManualTestResultBinding
    /**
     * These getters read binding on every access, so they are only usable after onCreate has
     * inflated and assigned binding.
     */
    private val editManualTestResultValue get() = binding.editManualTestResultValue
    private val recyclerManualTestResult get() = binding.recyclerManualTestResult
    private val textManualTestResultCancel get() = binding.textManualTestResultCancel
    private val textManualTestResultMakeUp get() = binding.textManualTestResultMakeUp
    private val textManualTestResultMeasurementPeriod get() = binding.textManualTestResultMeasurementPeriod
    private val textManualTestResultMeasurementPeriodValue get() = binding.textManualTestResultMeasurementPeriodValue
    private val textManualTestResultMeasuringTime get() = binding.textManualTestResultMeasuringTime
    private val textManualTestResultMeasuringTimeValue get() = binding.textManualTestResultMeasuringTimeValue
    private val textManualTestResultOrderNumber get() = binding.textManualTestResultOrderNumber
    private val textManualTestResultOrderNumberBg get() = binding.textManualTestResultOrderNumberBg
    private val textManualTestResultOrderNumberValue get() = binding.textManualTestResultOrderNumberValue
    private val textManualTestResultPatientName get() = binding.textManualTestResultPatientName
    private val textManualTestResultUnit get() = binding.textManualTestResultUnit
    /**
     * Holds the date the user last picked and is mutated in place: the date dialog reopens at it,
     * and showSelectTimeDialog writes the hour and minute into this same instance.
     */
    private val selectDateCalendar: Calendar = Calendar.getInstance()

    private val configRepository: IConfigRepository by lazy {
        ConfigRepository.getInstance(
                databaseManager.provideConfigLocalDataSource(),
                NetworkController.getInstance(this).provideClinicRemoteDataSource(),
                AppExecutors)
    }

    private val operatorRepository: IOperatorRepository by lazy {
        OperatorRepository(
                databaseManager.provideOperatorLocalDataSource(),
                NetworkController.getInstance(this).provideOperatorRemoteDataSource(),
                AppExecutors)
    }

    private val getCurrentOperatorUseCase: GetCurrentOperatorUseCase by lazy {
        GetCurrentOperatorUseCase(configRepository, operatorRepository)
    }

    private val patientManualInfoRepository: IPatientManualInfoRepository by lazy {
        PatientManualInfoRepository(
                NetworkController.getInstance(this).provideManualInfoDataSource(),
                AppExecutors
        )
    }

    private val currentTask: ICurrentTask by lazy {
        CurrentTask.getInstance()
    }

    /**
     * The clinic code, the current patient's serverID and the care area are captured once, on
     * first access. initParam forces that access, so the values are the ones current during
     * onCreate.
     */
    private val patientManualInfoUseCase: PatientManualInfoUseCase by lazy {
        PatientManualInfoUseCase(
                configRepository.getClinicConfiguration().code,
                currentTask.currentPatient.serverID,
                configRepository.getCurrentCareAreaId(),
                patientManualInfoRepository
        )
    }

    private val downloadLoadingDialog: AlertDialog by lazy {
        ProgressAlertDialog(this).setProgressText(getString(R.string.downloading)).create()
    }

    private val uploadLoadingDialog: AlertDialog by lazy {
        ProgressAlertDialog(this).setProgressText(getString(R.string.uploading)).create()
    }

    /**
     * Stays null until setManualTestValue builds the list. showChoiceDialog uses a safe call, so a
     * selection made before that reaches only the presenter.
     */
    private var adapter: ManualTestResultAdapter? = null

    companion object {
        /**
         * Request code for results from this screen. The caller receives RESULT_OK only after
         * uploadSuccess.
         */
        val REQUEST_MANUAL_TEST_RESULT = 477

        /**
         * Starts the screen through the fragment, so the result is delivered to that fragment
         * rather than to its activity.
         */
        fun intentForFragmentResult(fragment: Fragment) {
            fragment.startActivityForResult(Intent(fragment.context, ManualTestResultActivity::class.java), REQUEST_MANUAL_TEST_RESULT)
        }

        /**
         * Plain launch; no result is delivered to the caller.
         */
        fun intent(context: Context) {
            val intent = Intent(context, ManualTestResultActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Identifies each row of the list. MeasuringStaff is display-only, because onItemClick and
     * showChoiceDialog give it no selection.
     */
    enum class ManualTest {
        MeasuringStaff,
        ExecutionSite,
        TestPiece,
        MeasuringInstrument

    }

    /**
     * One list row: the row kind, its localized title and the text currently shown as its value.
     */
    data class ManualTestData(var manualTest: ManualTest, var title: String, var value: String)
    data class ManualInfoData(var dataID: Int, var dataName: String)

    /**
     * initParam must run before any presenter call, because presenter is lateinit. The download
     * dialog is shown before loading starts and is dismissed only by setManualTestValue or
     * showManualInfoListError.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManualTestResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initParam()
        downloadLoadingDialog.show()
        presenter.loadPatientInfo()
        /**
         * The current moment is the default measuring time; the presenter returns the text to show
         * through setTimeValue.
         */
        presenter.checkTimeIsTodayOrOtherDay(Calendar.getInstance())
        presenter.checkUnitType()
        presenter.loadManualInfoData()
    }

    override fun onDestroy() {
        // Cancels the use case's pending work, then dismisses whichever loading dialog is still
        // showing before the window is torn down.
        patientManualInfoUseCase.cancel()
        if (uploadLoadingDialog.isShowing)
            uploadLoadingDialog.dismiss()
        if (downloadLoadingDialog.isShowing)
            downloadLoadingDialog.dismiss()
        super.onDestroy()
    }

    override fun initParam() {
        // Assumes the application object is MyApplication; the cast throws otherwise.
        val resourceService = (application as MyApplication).getResourceService()
        val clinicConfiguration = configRepository.getClinicConfiguration()
        presenter = ManualTestResultPresenter(this,
                resourceService,
                getCurrentOperatorUseCase,
                currentTask,
                clinicConfiguration,
                patientManualInfoUseCase,
                patientManualInfoRepository)
    }

    private fun initView() {
        textManualTestResultMeasuringTime.setOnClickListener(this)
        textManualTestResultMeasurementPeriod.setOnClickListener(this)
        textManualTestResultCancel.setOnClickListener(this)
        textManualTestResultMakeUp.setOnClickListener(this)
        textManualTestResultOrderNumberBg.setOnClickListener(this)
        textManualTestResultOrderNumber.setOnClickListener(this)

        recyclerManualTestResult.setHasFixedSize(true)
        recyclerManualTestResult.layoutManager = LinearLayoutManager(this)

        // The keyboard is hidden whenever the value field loses focus; onClick and onItemClick
        // clear focus precisely to trigger this.
        editManualTestResultValue.onFocusChangeListener = View.OnFocusChangeListener { view, isFocus ->
            if (!isFocus) {
                KeyboardUtils.hideKeyboardByView(view, this)
            }
        }
    }

    override fun setTimeValue(time: String) {
        textManualTestResultMeasuringTimeValue.text = time
    }

    override fun onClick(v: View) {
        when (v.id) {
            // 時間
            R.id.textManualTestResultMeasuringTime -> showSelectDateDialog()
            // 測量時段
            R.id.textManualTestResultMeasurementPeriod -> presenter.selectMeasurementPeriod()
            // 測量值
            R.id.textManualTestResultMakeUp -> when (NetworkUtil.getConnectivityEnable(this)) {
                // Connectivity is checked first. When offline the user only sees a toast and the
                // presenter never receives the value. Online, the raw text is passed on and
                // validated by the presenter.
                true -> presenter.checkCanBeDone(editManualTestResultValue.text.toString())
                false -> Toast.makeText(this, getString(R.string.please_check_connection_status), Toast.LENGTH_SHORT).show()
            }
            // 編號
            R.id.textManualTestResultOrderNumber, R.id.textManualTestResultOrderNumberBg -> showWriteOrderNumberDialog()
            // 功能鍵
            R.id.textManualTestResultCancel -> finish()
        }

        // Runs after every click, including Cancel, so the focus listener hides the keyboard.
        editManualTestResultValue.clearFocus()
    }

    /**
     * Loading ends here. Rows are added in the order staff, site, strip, meter, and the adapter
     * reports positions in that order to onItemClick.
     */
    override fun setManualTestValue(operatorName: String, defaultLocation: String, defaultStrip: String, defaultMeter: String) {
        downloadLoadingDialog.dismiss()
        val manualTestDataList: ArrayList<ManualTestData> = arrayListOf()
        manualTestDataList.add(ManualTestData(ManualTest.MeasuringStaff, getString(R.string.measuring_staff), operatorName))
        manualTestDataList.add(ManualTestData(ManualTest.ExecutionSite, getString(R.string.execution_site), defaultLocation))
        manualTestDataList.add(ManualTestData(ManualTest.TestPiece, getString(R.string.test_piece), defaultStrip))
        manualTestDataList.add(ManualTestData(ManualTest.MeasuringInstrument, getString(R.string.measuring_instrument), defaultMeter))

        adapter = ManualTestResultAdapter(manualTestDataList, this)
        recyclerManualTestResult.adapter = adapter
    }

    /**
     * Each selectable row is forwarded to the presenter with its kind and position. MeasuringStaff
     * falls into the empty else branch and does nothing.
     */
    override fun onItemClick(manualTest: ManualTest, postition: Int) {
        when (manualTest) {
            ManualTest.ExecutionSite -> presenter.selectManualTest(ManualTest.ExecutionSite, postition)
            ManualTest.TestPiece -> presenter.selectManualTest(ManualTest.TestPiece, postition)
            ManualTest.MeasuringInstrument -> presenter.selectManualTest(ManualTest.MeasuringInstrument, postition)
            else -> {}
        }

        editManualTestResultValue.clearFocus()
    }

    override fun setPatientName(name: String) {
        textManualTestResultPatientName.text = name
    }

    /**
     * Switches the screen to mmol: it changes the unit label and replaces the value field's key
     * listener and input filters with decimal-aware ones.
     */
    override fun setMMolType() {
        textManualTestResultUnit.text = getString(R.string.unit_blood_mmol)
        editManualTestResultValue.keyListener = DecimalNumberKeyListener()
        editManualTestResultValue.filters = arrayOf<InputFilter>(MMOLInputFilter())
    }

    override fun showErrorDialog(errMsg: String) {
        alert {
            this.message = errMsg
            positiveButton(getString(R.string.alert_confirm)) {}
        }.show()
    }

    override fun showErrorToast(errMsg: String) {
        // Appends the presenter's message to the generic unknown-error text, separated by two
        // spaces.
        Toast.makeText(this, getString(R.string.unknown_error) + "  " + errMsg, Toast.LENGTH_LONG).show()
    }

    /**
     * The title depends on the row kind; MeasuringStaff gets an empty title. The picked text
     * updates the adapter row at position, and the presenter maps that text to a data ID.
     */
    override fun showChoiceDialog(manualTest: ManualTest, charSequenceList: List<CharSequence>, position: Int) {
        val title = when (manualTest) {
            ManualTest.ExecutionSite -> getString(R.string.execution_site)
            ManualTest.TestPiece -> getString(R.string.test_piece)
            ManualTest.MeasuringInstrument -> getString(R.string.measuring_instrument)
            else -> ""
        }
        showSingleChoiceItemDialog(title, charSequenceList,
                value = {
                    adapter?.updatePosition(position, it)
                    presenter.setSelectManualTestDataID(manualTest, it)
                }
        )
    }

    /**
     * The chosen period text is displayed at once, and the presenter resolves it to a period ID.
     */
    override fun showMeasurementPeriodDialog(charSequenceList: List<CharSequence>) {
        val title = getString(R.string.measurement_period)
        showSingleChoiceItemDialog(title, charSequenceList,
                value = {
                    textManualTestResultMeasurementPeriodValue.text = it
                    presenter.setSelectPeriodDataID(it)
                }
        )
    }

    override fun showUploadLoading() {
        uploadLoadingDialog.show()
    }

    /**
     * Dismisses the upload dialog, then formats errMsg into the placeholder of the
     * manual_upload_failed string.
     */
    override fun showUploadFailedToast(errMsg: String) {
        uploadLoadingDialog.dismiss()
        Toast.makeText(this, String.format(Locale.getDefault(), getString(R.string.manual_upload_failed), errMsg), Toast.LENGTH_LONG).show()
    }

    override fun uploadSuccess() {
        uploadLoadingDialog.dismiss()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Loading the lists failed, so the screen closes without setResult and the caller sees
     * RESULT_CANCELED.
     */
    override fun showManualInfoListError() {
        downloadLoadingDialog.dismiss()
        Toast.makeText(this, getString(R.string.manual_list_error), Toast.LENGTH_LONG).show()
        finish()
    }

    /**
     * The date dialog opens at selectDateCalendar, with maxDate set to now so future days cannot
     * be picked. It can only be closed by its buttons. Confirm copies year, month and day, then
     * opens the time dialog.
     */
    private fun showSelectDateDialog() {
        val selectDateDialog = DatePickerDialogFixedNougatSpinner(this, R.style.StyleDatePickerDialog,
                null, selectDateCalendar.get(Calendar.YEAR), selectDateCalendar.get(Calendar.MONTH), selectDateCalendar.get(Calendar.DAY_OF_MONTH))
        val datePicker = selectDateDialog.datePicker

        // The picker's values are read inside the callback, so they reflect the user's final
        // choice.
        selectDateDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.confirm)) { _, _ ->
            selectDateCalendar.set(Calendar.YEAR, datePicker.year)
            selectDateCalendar.set(Calendar.MONTH, datePicker.month)
            selectDateCalendar.set(Calendar.DAY_OF_MONTH, datePicker.dayOfMonth)
            showSelectTimeDialog(selectDateCalendar)
        }

        selectDateDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel)) { _, _ ->
            selectDateDialog.dismiss()
        }

        datePicker.maxDate = System.currentTimeMillis()
        selectDateDialog.setCancelable(false)
        selectDateDialog.show()
    }

    /**
     * dateCalendar is the selectDateCalendar instance, and chosenDateCalendar starts as that same
     * object, so setting the hour and minute also changes selectDateCalendar.
     */
    private fun showSelectTimeDialog(dateCalendar: Calendar) {
        var chosenDateCalendar = dateCalendar
        // The now used to reject future times is taken when this dialog opens, not when the user
        // confirms it.
        val currentCalendar = Calendar.getInstance()
        val measuringTimeDialog =
                CustomTimePickerAlertDialog(this, { h, m ->
                    chosenDateCalendar.set(Calendar.HOUR_OF_DAY, h)
                    chosenDateCalendar.set(Calendar.MINUTE, m)
                    // dateCalendar already holds the new hour and minute here. For example, if
                    // today is picked, the dialog opens at 10:00 and the user enters 23:30, then
                    // 23:30 is later than 10:00 and the 10:00 snapshot is sent instead.
                    if (dateCalendar.timeInMillis > currentCalendar.timeInMillis) {
                        chosenDateCalendar = currentCalendar
                    }
                    // Seconds are zeroed on whichever calendar is sent; milliseconds are left as
                    // they are.
                    chosenDateCalendar.set(Calendar.SECOND, 0)
                    presenter.checkTimeIsTodayOrOtherDay(chosenDateCalendar)
                },
                        dateCalendar.get(Calendar.HOUR_OF_DAY),
                        dateCalendar.get(Calendar.MINUTE))

        measuringTimeDialog.setCancelable(false)
        measuringTimeDialog.show()
    }

    /**
     * In the send callback, it is the typed text, shadowing the dialog. Empty input just closes
     * the dialog and keeps any earlier number. Non-empty input hides the placeholder background,
     * shows the number and passes it to the presenter.
     */
    private fun showWriteOrderNumberDialog() {
        val title: String = getString(R.string.input_order_number)
        EditNumberDialog(this, title).let {

            val customAlertDialog = it.create()
            it.setOnSendClick {
                if (it.isNotEmpty()) {
                    textManualTestResultOrderNumberBg.visibility = View.GONE
                    textManualTestResultOrderNumberValue.text = it
                    presenter.setOrderNumberValue(it)
                }
                customAlertDialog.dismiss()
            }

            it.setOnCancelClick { customAlertDialog.dismiss() }

            customAlertDialog.show()
        }
    }

    /**
     * Uses the framework AlertDialog with no item preselected (-1). Tapping an item passes its
     * text, found by the tapped index in charSequenceList, to value and closes the dialog. Cancel
     * closes it without calling value.
     */
    private fun showSingleChoiceItemDialog(title: String, charSequenceList: List<CharSequence>, value: (String) -> Unit) {
        val builder = android.app.AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setSingleChoiceItems(charSequenceList.toTypedArray(), -1) { dialog, item ->
            value(charSequenceList[item].toString())
            dialog.dismiss()
        }
        builder.setNegativeButton(getString(R.string.alert_cancel)) { dialog, _ ->
            dialog.dismiss()
        }

        builder.show()
    }
}
