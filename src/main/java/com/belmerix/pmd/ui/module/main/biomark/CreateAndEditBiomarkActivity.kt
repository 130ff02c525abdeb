/*
 * Drives a screen for creating a patient's biomark record from a blank form, or for editing one
 * passed in the launching intent as JSON. onCreate first picks the mode from whether that extra is
 * present, then wires the listeners, then builds the presenter, loads the patient header and fills
 * the list. Parsed data and a blank form from the presenter both go through setAdapterData into
 * EditBiomarkAdapter. Value edits are written into biomarkData by item id, date and time picks go
 * to the adapter, and save passes the adapter's data to the presenter. The remaining overrides are
 * the view side of the contract.
 */
package com.belmerix.pmd.ui.module.main.biomark

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belmerix.bionimeutils.AppUtils
import com.belmerix.bionimeutils.ClickUtils
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.IntentExtraString
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutils.setOnClickPreventMultipleListener
import com.belmerix.bionimeutilsandroid.KeyboardUtils
import com.belmerix.bionimeutilsandroid.logE
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.network.NetworkController
import com.belmerix.network.helper.NetworkInfoHelper
import com.belmerix.network.model.biomark.BiomarkData
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.repository.biomark.BiomarkRepository
import com.belmerix.pmd.data.repository.biomark.IBiomarkRepository
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.repository.patient.PatientRepository
import com.belmerix.pmd.data.usecase.biomark.SentBiomarkEditOrAddUseCase
import com.belmerix.pmd.data.usecase.overall.LoadPatientInfoUseCase
import com.belmerix.pmd.databinding.ActivityBiomarkCreateBinding
import com.belmerix.pmd.ui.adapter.EditBiomarkAdapter
import com.belmerix.pmd.ui.base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.JsonParseException

import java.util.Calendar

import org.jetbrains.anko.alert

/**
 * 新增及編輯生醫資料
 * */
class CreateAndEditBiomarkActivity : BaseActivity(), CreateAndEditBiomarkContract.View, View.OnClickListener, ClickUtils.OnPreventMultipleClickListener, ViewTreeObserver.OnGlobalFocusChangeListener {
    companion object {
        /**
         * Both extras are read and written through these extension properties, so the launcher and
         * initBiomarkData always use the same keys.
         */
        private var Intent.biomarkData by IntentExtraString("biomarkData")
        private var Intent.selectItemId by IntentExtraString("selectItemId")

        /**
         * A null biomarkData opens create mode (see setViewStatus); otherwise it must be
         * BiomarkData JSON. selectItemId names the item to scroll to and select in edit mode.
         */
        @JvmStatic
        fun intent(activity: Activity, biomarkData: String?, selectItemId: String = "") {
            val intent = Intent(activity, CreateAndEditBiomarkActivity::class.java)
            intent.biomarkData = biomarkData
            intent.selectItemId = selectItemId
            activity.startActivity(intent, null)
        }
    }

    /**
     * Assigned in initParam, which onCreate runs after setViewStatus and initView.
     */
    lateinit var presenter: CreateAndEditBiomarkContract.Presenter
    private lateinit var binding: ActivityBiomarkCreateBinding
    private val constraintCreateBiomarkDelete get() = binding.constraintCreateBiomarkDelete
    private val constraintCreateBiomarkRoot get() = binding.constraintCreateBiomarkRoot
    private val constraintCreateBiomarkToolbar get() = binding.constraintCreateBiomarkToolbar
    private val imgCreateBiomarkPatientAvatar get() = binding.imgCreateBiomarkPatientAvatar
    private val recyclerCreateBiomark get() = binding.recyclerCreateBiomark
    private val textCreateBiomarkCancel get() = binding.textCreateBiomarkCancel
    private val textCreateBiomarkPatientName get() = binding.textCreateBiomarkPatientName
    private val textCreateBiomarkSave get() = binding.textCreateBiomarkSave
    /**
     * Null until initBiomarkData parses the intent or setEmptyBiomark receives a blank form; while
     * null, delete taps and value edits do nothing.
     */
    private var biomarkData: BiomarkData? = null
    lateinit var editBiomarkAdapter: EditBiomarkAdapter
    /**
     * Set only by setViewStatus and read only by initBiomarkData to decide whether to scroll to
     * selectItemId.
     */
    private var isEditStatus = false

    /**
     * The repositories and use cases are built lazily, on first use in initParam or onDestroy,
     * from databaseManager and the shared NetworkController.
     */
    private val configRepository: IConfigRepository by lazy {
        return@lazy ConfigRepository.getInstance(
                databaseManager.provideConfigLocalDataSource(),
                NetworkController.getInstance(this).provideClinicRemoteDataSource(), AppExecutors
        )
    }

    private val patientRepository: IPatientRepository by lazy {
        return@lazy PatientRepository.getInstance(
                databaseManager.providePatientLocalDataSource(),
                NetworkController.getInstance(this).providePatientRemoteDataSource(),
                AppExecutors
        )
    }

    private val biomarkRepository: IBiomarkRepository by lazy {
        return@lazy BiomarkRepository.getInstance(
                databaseManager.provideBiomarkLocalDataSource(),
                NetworkController.getInstance(this).provideBiomarkRemoteDataSource(),
                AppExecutors
        )
    }

    private val loadPatientInfoUseCase: LoadPatientInfoUseCase by lazy {
        return@lazy LoadPatientInfoUseCase(patientRepository)
    }

    private val sentBiomarkEditOrAddUseCase: SentBiomarkEditOrAddUseCase by lazy {
        return@lazy SentBiomarkEditOrAddUseCase(biomarkRepository)
    }

    /**
     * The order matters: setViewStatus sets isEditStatus before initBiomarkData reads it, and
     * initAdapter, called inside initParam, must run before any data reaches the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBiomarkCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setViewStatus()
        initView()
        initParam()
    }

    override fun onDestroy() {
        // Cancels both use cases and removes the focus listener that initView registered on the
        // root view.
        loadPatientInfoUseCase.cancel()
        sentBiomarkEditOrAddUseCase.cancel()
        constraintCreateBiomarkRoot.viewTreeObserver.removeOnGlobalFocusChangeListener(this)

        super.onDestroy()
    }

    override fun initParam() {
        presenter = CreateAndEditBiomarkPresenter(
                this, configRepository.clinicConfiguration, patientRepository,
                loadPatientInfoUseCase, sentBiomarkEditOrAddUseCase, CurrentTask.getInstance(),
                configRepository, biomarkRepository, (applicationContext as MyApplication).getResourceService(),
                NetworkInfoHelper(this), NetworkController.getInstance(this)
        )

        presenter.getPatientInfo()
        // The adapter has to exist before initBiomarkData, because parsed data and the presenter's
        // blank form are both pushed straight into editBiomarkAdapter.
        initAdapter()
        initBiomarkData()
    }

    /**
     * Gets the blank form that initBiomarkData requests through getEmptyBiomarkFormToFill when the
     * intent carries no record.
     */
    override fun setEmptyBiomark(emptyBiomarkData: BiomarkData) {
        biomarkData = emptyBiomarkData
        setAdapterData()
    }

    /**
     * The placeholder and the error image are the same default avatar, so a failed load still
     * shows the default.
     */
    private fun showAvatar(patientAvatar: GlideUrl) {
        Glide.with(this)
                .load(patientAvatar)
                .apply(
                        RequestOptions()
                                .error(R.drawable.default_avatar_no_gender)
                                .placeholder(R.drawable.default_avatar_no_gender)
                )
                .into(imgCreateBiomarkPatientAvatar)
    }

    override fun showToolbarInfo(patientName: String, patientAvatar: GlideUrl) {
        textCreateBiomarkPatientName.text = patientName
        showAvatar(patientAvatar)
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun backToPreviousActivity() {
        finish()
    }

    override fun showErrorAlert(errorMessage: String) {
        alert {
            message = errorMessage
            positiveButton(android.R.string.ok) {
                it.dismiss()
            }
            show()
        }
    }

    /**
     * Only the cancel text, toolbar and delete area register this listener; any other id throws. A
     * delete tap is ignored while biomarkData is null.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.textCreateBiomarkCancel -> showLeaveDialog()
            R.id.constraintCreateBiomarkToolbar -> KeyboardUtils.hideSoftInput(this)
            R.id.constraintCreateBiomarkDelete -> {
                biomarkData?.let { showConfirmDeleteDialog(it.biomarkId) }
            }
            else -> throw IllegalStateException("Invalid ID")
        }
    }

    /**
     * Save is wired through setOnClickPreventMultipleListener instead of onClick, so it arrives
     * here. Nothing is sent while the adapter has no data.
     */
    override fun onPreventMultipleClick(v: View) {
        when (v.id) {
            R.id.textCreateBiomarkSave -> {
                editBiomarkAdapter.data?.let { presenter.saveBiomarkEdit(it) }
            }
        }
    }

    /**
     * Hides the keyboard when focus moves to a view that is not an AppCompatEditText. The first
     * focus, where oldFocus is null, is ignored.
     */
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View) {
        if (oldFocus != null && newFocus is AppCompatEditText == false) {
            KeyboardUtils.hideSoftInputByView(this, newFocus)
        }
    }

    /**
     * Back goes through the same leave confirmation as the cancel text instead of finishing at
     * once.
     */
    override fun onBackPressed() {
        showLeaveDialog()
    }

    private fun showLeaveDialog() {
        // The dialog cannot be cancelled by tapping outside it. The stay button has no listener
        // and only dismisses, so only the negative button finishes the activity.
        val dialog = AlertDialog.Builder(this)
            .setMessage(getString(R.string.are_you_sure_to_leave))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.stay_here), null)
            .setNegativeButton(R.string.leave) { dialog, which ->
                finish()
            }
            .create()

        dialog.show()
        // getButton returns the button only after the dialog is shown, so the colour is applied
        // after show().
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(AppUtils.getColor(this, R.color.enterprise_lightred))
    }

    private fun showConfirmDeleteDialog(biomarkId: Int) {
        // Built like the leave dialog: only the negative button acts, passing the record's numeric
        // biomarkId to the presenter.
        val dialog = AlertDialog.Builder(this)
            .setMessage(getString(R.string.delete_biomark_content))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.delete_biomark_hold_on), null)
            .setNegativeButton(R.string.delete_biomark_confirm) { _, _ ->
                presenter.deleteBiomarkById(biomarkId)
            }
            .create()

        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(AppUtils.getColor(this, R.color.enterprise_lightred))
    }

    /**
     * With the extra present, the JSON is parsed with Gson, shown, and in edit mode the item named
     * by selectItemId is scrolled to and selected. Without it, the presenter is asked for a blank
     * form. A JSON error is caught: the user gets a wrong-format toast, the error is logged, and
     * the list stays empty.
     */
    private fun initBiomarkData() {
        intent.biomarkData?.let {
            try {
                val gson = Gson()
                biomarkData = gson.fromJson(it, BiomarkData::class.java)
                setAdapterData()

                if (isEditStatus) {
                    intent.selectItemId?.let { selectItemId ->
                        val itemPosition = editBiomarkAdapter.getItemPositionById(selectItemId)
                        recyclerCreateBiomark.scrollToPosition(itemPosition)
                        editBiomarkAdapter.setSelectPosition(itemPosition)
                    }
                }
            } catch (jsonParseException: JsonParseException) {
                showErrorMessage(getString(R.string.wrong_format))
                logE(jsonParseException.toString())
            }
        } ?: run {
            presenter.getEmptyBiomarkFormToFill()
        }
    }

    /**
     * The mode depends only on whether the extra exists, not on what it contains; the delete area
     * shows only when editing.
     */
    private fun setViewStatus() {
        if (intent.biomarkData == null) {
            isEditStatus = false
            constraintCreateBiomarkDelete.gone()
        } else {
            isEditStatus = true
            constraintCreateBiomarkDelete.visible()
        }
    }

    private fun initView() {
        constraintCreateBiomarkRoot.viewTreeObserver.addOnGlobalFocusChangeListener(this)
        // ORs the underline flag into the existing paint flags, so the flags already set are kept.
        textCreateBiomarkCancel.paint.let { it.flags = it.flags or Paint.UNDERLINE_TEXT_FLAG }
        textCreateBiomarkCancel.setOnClickListener(this)
        textCreateBiomarkSave.setOnClickPreventMultipleListener(this)
        constraintCreateBiomarkDelete.setOnClickListener(this)
        constraintCreateBiomarkToolbar.setOnClickListener(this)
        setOnScrollerListener()
    }

    private fun initAdapter() {
        // The adapter reports taps on date and time rows to onPickItemClick and value changes to
        // onBiomarkEditValueClick.
        editBiomarkAdapter = EditBiomarkAdapter(this, this::onPickItemClick, this::onBiomarkEditValueClick)
        recyclerCreateBiomark.layoutManager = LinearLayoutManager(this)
        recyclerCreateBiomark.adapter = editBiomarkAdapter
    }

    /**
     * Searches every health-data group and updates each item whose biomarkId matches, so
     * duplicates all change and an unknown id changes nothing.
     */
    private fun onBiomarkEditValueClick(biomarkId: String, value: String) {
        biomarkData?.healthDataList?.forEach {
            it.biomarkItemList.forEach { biomarkItemData ->
                if (biomarkItemData.biomarkId == biomarkId) {
                    biomarkItemData.value = value
                }
            }
        }
    }

    private fun setOnScrollerListener() {
        recyclerCreateBiomark.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Only the start of a drag hides the keyboard; settling and idle states do not.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //開始拖曳列表時，收鍵盤
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideSoftInput(this@CreateAndEditBiomarkActivity)
                }
            }
        })
    }

    private fun setAdapterData() {
        // Does nothing while biomarkData is null.
        biomarkData?.let { editBiomarkAdapter.data = it }
    }

    private fun onPickItemClick(position: Int, dateTime: String) {
        // Position 0 edits the date and any other position edits the time of day, both on one
        // Calendar parsed as yyyyMMddHHmmss. A date pick keeps the stored hour and minute, and a
        // time pick keeps the stored date. The combined moment must not be later than now. For
        // example, if the stored time is 18:00 and the user picks today at 10:00, today at 18:00
        // is rejected with a toast although the date picker allowed today.
        val calendar = DateFormatUtils.stringInCalendar(dateTime, "yyyyMMddHHmmss")

        if (position == 0) {
            // Calendar and DatePickerDialog both count months from zero, so the month passes
            // through unchanged.
            generateDatePicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)) { year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                if (calendar.timeInMillis > System.currentTimeMillis())
                    Toast.makeText(this@CreateAndEditBiomarkActivity, R.string.denied_input_future_time, Toast.LENGTH_SHORT).show()
                else {
                    val date = DateFormatUtils.getDate(calendar, "yyyyMMddHHmmss")
                    editBiomarkAdapter.setDatetime(date)
                }
            }
        } else {
            // Only the hour and minute are replaced; seconds keep their parsed value when the date
            // is formatted again.
            generateTimePicker(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)) { hourOfDay, minutes ->
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendar.set(Calendar.MINUTE, minutes)

                if (calendar.timeInMillis > System.currentTimeMillis())
                    Toast.makeText(this@CreateAndEditBiomarkActivity, R.string.denied_input_future_time, Toast.LENGTH_SHORT).show()
                else {
                    val date = DateFormatUtils.getDate(calendar, "yyyyMMddHHmmss")
                    editBiomarkAdapter.setDatetime(date)
                }
            }
        }
    }

    private fun generateDatePicker(selectedYear: Int, selectedMonth: Int, selectedDayOfMonth: Int, selected: (year: Int, month: Int, dayOfMonth: Int) -> Unit) {
        val datePicker = DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    selected.invoke(year, month, dayOfMonth)
                }, selectedYear, selectedMonth, selectedDayOfMonth
        )

        // maxDate blocks only days after today; a later time on the current day is caught by the
        // check in onPickItemClick.
        datePicker.datePicker.maxDate = System.currentTimeMillis()
        datePicker.show()
    }

    private fun generateTimePicker(selectedHour: Int, selectedMinutes: Int, selected: (hour: Int, minutes: Int) -> Unit) {
        // The last argument sets 24-hour mode. This picker has no limit, so future times are
        // rejected only by the caller's check.
        TimePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT,
                TimePickerDialog.OnTimeSetListener { _, hourOfDay, minutes ->
                    selected.invoke(hourOfDay, minutes)
                }, selectedHour, selectedMinutes, true
        ).show()
    }
}
