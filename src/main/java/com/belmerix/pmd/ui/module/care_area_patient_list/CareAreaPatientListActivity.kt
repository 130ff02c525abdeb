/*
 * Shows one care area's patients as a paged three-column grid, with a search bar, a high/low
 * filter bar and a bottom sheet for choosing the date and period, and hands all loading to
 * CareAreaPatientListPresenter, which calls back through the View methods. In onCreate, initView
 * runs first, then initParam builds the presenter, then the presenter is asked for the select
 * rows, the default filters and the first load, so presenter calls only work after initParam. A
 * pick made in the bottom sheet is only stored at first: isFilterChangeNeedUpdate marks it, and
 * the list reloads once the sheet collapses. Opening starts through the companion intent function,
 * which also stores the high/low filters in static fields that onCreate reads.
 */
package com.belmerix.pmd.ui.module.care_area_patient_list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.bionimeutils.IntentExtraInt
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutilsandroid.KeyboardUtils
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.network.NetworkController
import com.belmerix.network.model.careArea.HiOrLoFilter
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.repository.care_area.CareAreaRepository
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.meter.IMeterRepository
import com.belmerix.pmd.data.repository.meter.MeterRepository
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.repository.patient.PatientRepository
import com.belmerix.pmd.data.usecase.care_area.CreateCareAreaPatientUseCase
import com.belmerix.pmd.data.usecase.care_area.LoadCareAreaCountsUseCase
import com.belmerix.pmd.data.usecase.care_area.LoadCareAreaDetailUseCase
import com.belmerix.pmd.data.usecase.overall.LoadPatientInfoUseCase
import com.belmerix.pmd.databinding.ActivityCareAreaPatientListBinding
import com.belmerix.pmd.ui.adapter.CareAreaPatientData
import com.belmerix.pmd.ui.adapter.CareAreaPatientListAdapter
import com.belmerix.pmd.ui.adapter.CareAreaSelectAdapter
import com.belmerix.pmd.ui.adapter.CareAreaSelectAdapter.CareAreaSelect
import com.belmerix.pmd.ui.adapter.CareAreaSelectAdapter.CareAreaSelectData
import com.belmerix.pmd.ui.base.BaseActivity
import com.belmerix.pmd.ui.module.code_scanner.CodeScannerActivity
import com.belmerix.pmd.ui.module.main.MainActivity
import com.belmerix.pmd.widget.CareAreaFilterView
import com.belmerix.pmd.widget.CareAreaFilterView.CareAreaFilter
import com.belmerix.pmd.widget.ProgressAlertDialog
import com.belmerix.pmd.widget.RefreshButtonRecyclerView
import com.belmerix.pmd.widget.SearchBarView
import com.belmerix.pmd.widget.WheelPickerView
import com.example.wheelviewpicker.WheelPicker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Locale

class CareAreaPatientListActivity : BaseActivity(), View.OnClickListener, CareAreaPatientListContract.View,
    SearchBarView.OnSearchBarClickListener,
    CareAreaFilterView.OnCareAreaFilterViewClickListener,
    CareAreaSelectAdapter.CareAreaSelectListener,
    WheelPickerView.OnWheelPickerViewCallback,
    RefreshButtonRecyclerView.OnRefreshListener {

    /**
     * Request code for MainActivity. When that activity returns, onActivityResult shows the
     * refresh button instead of reloading by itself.
     */
    private val REQUEST_FOR_MAIN = 426

    private lateinit var presenter: CareAreaPatientListPresenter
    private lateinit var binding: ActivityCareAreaPatientListBinding
    private val careAreaFilterViewCareAreaPatient get() = binding.includeCareAreaPatient.careAreaFilterViewCareAreaPatient
    private val constraintCareAreaPatientListRoot get() = binding.constraintCareAreaPatientListRoot
    private val groupCareAreaPatientListFilter get() = binding.includeCareAreaPatient.groupCareAreaPatientListFilter
    private val imgCareAreaPatientListBack get() = binding.includeCareAreaPatient.imgCareAreaPatientListBack
    private val imgCareAreaPatientListFilterArrow get() = binding.includeCareAreaPatient.imgCareAreaPatientListFilterArrow
    private val imgCareAreaSelectCancel get() = binding.includeCareAreaSelect.imgCareAreaSelectCancel
    private val includeCareAreaSelect: View get() = binding.includeCareAreaSelect.root
    private val recyclerCareAreaPatientList get() = binding.recyclerCareAreaPatientList
    private val recyclerCareAreaSelect get() = binding.includeCareAreaSelect.recyclerCareAreaSelect
    private val refreshButtonRecyclerCareAreaPatientList get() = binding.refreshButtonRecyclerCareAreaPatientList
    private val searchBarCareAreaPatientListBelow get() = binding.includeCareAreaPatient.searchBarCareAreaPatientListBelow
    private val textCareAreaPatientListCareAreaName get() = binding.includeCareAreaPatient.textCareAreaPatientListCareAreaName
    private val textCareAreaPatientListFilter get() = binding.includeCareAreaPatient.textCareAreaPatientListFilter
    private val wheelPickerViewCareAreaPatient get() = binding.includeCareAreaSelect.wheelPickerViewCareAreaPatient

    private lateinit var careAreaPatientAdapter: CareAreaPatientListAdapter
    /**
     * Stays null until the presenter calls setCareAreaSelectView. Until then, the safe calls in
     * setDefaultFilter and onDone skip the row updates, but the chosen strings are still stored.
     */
    private var careAreaSelectAdapter: CareAreaSelectAdapter? = null

    /**
     * Built in initView from the included select layout. Expanded opens the date/period picker and
     * collapsed closes it. The callback added in onCreate reloads the list on collapse.
     */
    private lateinit var careAreaSelectBottomSheet: BottomSheetBehavior<View>

    /**
     * Set by onDone and cleared by the collapse callback, so several picks made while the sheet is
     * open cause only one reload.
     */
    private var isFilterChangeNeedUpdate = false

    /**
     * Row index of the last tapped select item, or -1 before any tap. onDone writes the picked
     * value back to this row.
     */
    private var careAreaSelectPosition = -1

    /**
     * The current date and period choices. They are empty until setDefaultFilter or onDone fills
     * them, and both are always sent to the presenter together.
     */
    private var datePickerSelect = ""
    private var periodPickerSelect = ""

    /**
     * Tells onDone which of the two strings a wheel result replaces. It starts as TIME and changes
     * in onCareAreaSelectClick.
     */
    private var careAreaSelect = CareAreaSelect.TIME

    /**
     * Each repository and use case below is created lazily on first access. All of them use
     * databaseManager or NetworkController with this activity as context, so the first access has
     * to happen after the activity is attached, as it is in onCreate.
     */
    private val careAreaRepository by lazy {
        CareAreaRepository(
            NetworkController.getInstance(this).provideCareAreaRemoteDataSource(),
            databaseManager.provideCareAreaLocalDataSource(),
            AppExecutors
        )
    }

    private val configRepository: IConfigRepository by lazy {
        ConfigRepository.getInstance(
            databaseManager.provideConfigLocalDataSource(),
            NetworkController.getInstance(this).provideClinicRemoteDataSource(),
            AppExecutors
        )
    }

    private val loadCareAreaDetailUseCase by lazy {
        LoadCareAreaDetailUseCase(careAreaRepository, configRepository)
    }

    private val createCareAreaDetailUseCase by lazy {
        CreateCareAreaPatientUseCase(careAreaRepository)
    }

    private val patientRepository: IPatientRepository by lazy {
        PatientRepository.getInstance(
            databaseManager.providePatientLocalDataSource(),
            NetworkController.getInstance(this).providePatientRemoteDataSource(),
            AppExecutors
        )
    }

    private val loadPatientInfoUseCase by lazy {
        LoadPatientInfoUseCase(patientRepository)
    }

    private val meterRepository: IMeterRepository by lazy {
        MeterRepository(
            databaseManager.provideMeterLocalDataSource(),
            NetworkController.getInstance(this).provideMeterRemoteDataSource(),
            AppExecutors
        )
    }

    private val loadingDialog by lazy {
        ProgressAlertDialog(this).setProgressText(getString(R.string.downloading)).create()
    }

    private val loadCareAreaCountsUseCase by lazy {
        LoadCareAreaCountsUseCase(careAreaRepository)
    }

    /**
     * Gathers the shared task singleton, clinic configuration, resource service and the care area
     * id from the intent, and passes them with the use cases into the presenter. Must run before
     * any presenter call.
     */
    override fun initParam() {
        val patient = CurrentTask.getInstance()
        val clinic = configRepository.getClinicConfiguration()
        val resource = (application as MyApplication).getResourceService()
        val id = intent.careAreaId
        presenter = CareAreaPatientListPresenter(
            this, patient, clinic, configRepository,
            loadCareAreaDetailUseCase, loadPatientInfoUseCase, patientRepository,
            meterRepository, createCareAreaDetailUseCase, resource, id, loadCareAreaCountsUseCase
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCareAreaPatientListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initParam()
        // The select rows have to exist before setDefaultFilter, so that the presenter's default
        // date and period can be written into rows 0 and 1.
        presenter.loadCareAreaSelectView()
        // The filters come from the companion's static fields, so they are whatever the last
        // intent call stored.
        presenter.setDefaultFilter(hiFilter, loFilter)
        presenter.getCareAreaDetailWithFilterWord(showProgress = true)
        careAreaSelectBottomSheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A collapse with a pending change reloads with a progress dialog, hides the
                // refresh button and hides the wheel. Every other state change, including a
                // collapse with no change, only dismisses the keyboard and clears the search
                // focus.
                if (BottomSheetBehavior.STATE_COLLAPSED == newState && isFilterChangeNeedUpdate) {
                    presenter.getCareAreaDetailWithFilterWord(showProgress = true)
                    refreshButtonRecyclerCareAreaPatientList.onRefreshBtnHide()
                    isFilterChangeNeedUpdate = false
                    wheelPickerViewCareAreaPatient.gone()
                } else {
                    KeyboardUtils.hideSoftInput(this@CareAreaPatientListActivity)
                    searchBarCareAreaPatientListBelow.clearEditFocus()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        searchBarCareAreaPatientListBelow.clearEditFocus()

        initWheelPicker()
    }

    /**
     * Sets the look of the wheel picker once (colours, spacing, text size, five visible items,
     * indicator line) and makes this activity receive its onDone result.
     */
    private fun initWheelPicker() {
        wheelPickerViewCareAreaPatient.findViewById<WheelPicker>(R.id.wheelPicker).let {
            it.setSelectedItemTextColor(ContextCompat.getColor(this, R.color.pmd_primary_blue))
            it.setItemSpace(36)
            it.setItemTextSize(32)
            it.setVisibleItemCount(5)
            it.setItemTextColor(ContextCompat.getColor(this, R.color.enterprise_font_light_gray))
            it.setIndicator(true)
            it.setIndicatorColor(ContextCompat.getColor(this, R.color.enterprise_gray_cs_stroke))
        }
        wheelPickerViewCareAreaPatient.setListener(this)
    }

    /**
     * Cancels the running use cases and dismisses the dialog before super.onDestroy, so late
     * results don't reach a destroyed view.
     */
    override fun onDestroy() {
        loadCareAreaDetailUseCase.cancel()
        loadPatientInfoUseCase.cancel()
        loadCareAreaCountsUseCase.cancel()
        createCareAreaDetailUseCase.cancel()
        if (loadingDialog.isShowing) loadingDialog.dismiss()
        super.onDestroy()
    }

    override fun showLoadingDialog() {
        // The dialog is only shown while the activity is alive, because a dialog can't be attached
        // to the window of a finishing or destroyed activity.
        if (!isFinishing && !isDestroyed)
            loadingDialog.show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgCareAreaPatientListBack -> {
                onBackPressed()
            }
            // Tapping the background of either root view dismisses the keyboard and drops the
            // search focus.
            R.id.constraintCareAreaPatientListRoot, R.id.constraintCareAreaPatientRootView -> {
                KeyboardUtils.hideSoftInput(this)
                searchBarCareAreaPatientListBelow.clearEditFocus()
            }
            // The filter text and its arrow both open the date/period bottom sheet.
            R.id.textCareAreaPatientListFilter, R.id.imgCareAreaPatientListFilterArrow -> {
                careAreaSelectBottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
            }
            R.id.imgCareAreaSelectCancel -> {
                careAreaSelectBottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    private fun initView() {
        imgCareAreaPatientListBack.setOnClickListener(this)
        searchBarCareAreaPatientListBelow.resetInputType()
        searchBarCareAreaPatientListBelow.setEdtInputTextWatcher(searchWatcher)
        searchBarCareAreaPatientListBelow.setOnSearchBarClickListener(this)
        constraintCareAreaPatientListRoot.setOnClickListener(this)
        // The keyboard is hidden whenever the search field loses focus, including when
        // clearEditFocus is called.
        searchBarCareAreaPatientListBelow.setEdtOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus)
                KeyboardUtils.hideSoftInputByView(this, v)
        }
        careAreaFilterViewCareAreaPatient.setCareAreaFilterClickListener(this)
        textCareAreaPatientListFilter.setOnClickListener(this)
        imgCareAreaPatientListFilterArrow.setOnClickListener(this)

        imgCareAreaSelectCancel.setOnClickListener(this)
        includeCareAreaSelect.setOnClickListener(this)

        recyclerCareAreaSelect.setHasFixedSize(true)
        recyclerCareAreaSelect.layoutManager = LinearLayoutManager(this)

        // A patientDataOption of 1 turns on the adapter's flag. Any other value leaves it off.
        val patientDataOption = configRepository.getCareAreaConfiguration().patientDataOption
        careAreaPatientAdapter = CareAreaPatientListAdapter(
            this::onItemClick,
            this::onPageEnd,
            configRepository.getClinicConfiguration().unit,
            (patientDataOption == 1)
        )
        recyclerCareAreaPatientList.adapter = careAreaPatientAdapter

        careAreaSelectBottomSheet = BottomSheetBehavior.from<View>(includeCareAreaSelect)

        recyclerCareAreaPatientList.setHasFixedSize(true)
        // Header rows take all 3 spans, so each header fills a whole row. Every other item takes 1
        // span, which gives three patients per row.
        val manager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (careAreaPatientAdapter.getItemViewType(position) == CareAreaPatientListAdapter.VIEW_HEADER) 3 else 1
            }
        }
        recyclerCareAreaPatientList.layoutManager = manager
        setOnScrollerListener()
        refreshButtonRecyclerCareAreaPatientList.addRefreshButton(this)
    }

    /**
     * Tells the adapter to redraw its current items, then submits the new first-page list.
     */
    override fun setPatientData(list: MutableList<CareAreaPatientData>) {
        careAreaPatientAdapter.notifyDataSetChanged()
        careAreaPatientAdapter.submitList(list)
    }

    /**
     * Appends a later page, which the presenter loads after onPageEnd, to the items already shown.
     */
    override fun addPatientData(list: MutableList<CareAreaPatientData>) {
        careAreaPatientAdapter.addToList(list)
    }

    override fun setCareAreaName(careAreaName: String) {
        textCareAreaPatientListCareAreaName.text = careAreaName
    }

    override fun showError(exception: Exception) {
        // Shows the exception message. If the message is null, toString turns it into the text
        // "null".
        Toast.makeText(this, exception.message.toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Tapping a patient asks the presenter to load that patient by puid. The presenter may then
     * call goToMainActivity.
     */
    private fun onItemClick(item: CareAreaPatientData) {
        presenter.loadPatientInfo(item.puid)
    }

    private fun onPageEnd() {
        presenter.loadNextPage()
    }

    override fun setHiAndLoRange(hiRange: Int, loRange: Int) {
        careAreaPatientAdapter.hiRange = hiRange
        careAreaPatientAdapter.loRange = loRange
    }

    /**
     * Opens the scanner with QRCODE_CODE. Its "result" extra comes back through onActivityResult.
     */
    override fun onQrClick() {
        CodeScannerActivity.intent(this, "search_patient", QRCODE_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            QRCODE_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A scanned code fills the search bar, becomes the filter text and reloads
                    // with a progress dialog. A cancelled scan or a missing extra changes nothing.
                    data?.getStringExtra("result")?.let { qrCodeResult ->
                        setSearchBar(qrCodeResult)
                        presenter.setFilterTxt(qrCodeResult)
                        presenter.getCareAreaDetailWithFilterWord(true)
                    }
                }
            }

            REQUEST_FOR_MAIN -> {
                refreshButtonRecyclerCareAreaPatientList.onRefreshBtnShow()
            }
        }
    }

    /**
     * Hides the search bar while scrolling down past the sixth item and shows it again only at the
     * top. The cast works because GridLayoutManager extends LinearLayoutManager.
     */
    private fun setOnScrollerListener() {
        recyclerCareAreaPatientList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerCareAreaPatientList.layoutManager as LinearLayoutManager
                // This is -1 when no item is fully visible, so an upward scroll in that case also
                // shows the search bar, because -1 <= 0.
                val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()

                if (dy > 0) {
                    KeyboardUtils.hideSoftInput(this@CareAreaPatientListActivity)
                    searchBarCareAreaPatientListBelow.clearFocus()
                    // For example, scrolling down with item 6 as the first fully visible item
                    // hides the bar, while item 5 keeps it shown.
                    if (firstVisible > 5) searchBarCareAreaPatientListBelow.gone()
                } else if (dy <= 0) {
                    if (firstVisible <= 0) searchBarCareAreaPatientListBelow.visible()
                }
            }
        })
    }

    /**
     * Started for a result so that coming back shows the refresh button through REQUEST_FOR_MAIN.
     */
    override fun goToMainActivity() {
        startActivityForResult(Intent(this, MainActivity::class.java), REQUEST_FOR_MAIN)
    }

    override fun setSearchBar(text: String) {
        searchBarCareAreaPatientListBelow.setEdtInputText(text)
    }

    override fun stopProgressDialog() {
        // Dismisses only a dialog that is showing and only while the activity is alive, which
        // matches the guard in showLoadingDialog.
        if (loadingDialog.isShowing && !isFinishing && !isDestroyed) loadingDialog.dismiss()
    }

    override fun setCareAreaFilerList(list: MutableList<String>) {
        careAreaFilterViewCareAreaPatient.setTextView(list)
    }

    /**
     * Order matters here. The filter view switches first, so isHighOrLowClick already reflects the
     * new filter when it decides the adapter header and the visibility of the filter group. After
     * that the presenter reloads for the new filter.
     */
    override fun onCareAreaFilterViewClickListener(careAreaFilter: CareAreaFilter) {
        careAreaPatientAdapter.careAreaFilter = careAreaFilter
        careAreaFilterViewCareAreaPatient.switchCareAreaFilter(careAreaFilter)
        careAreaPatientAdapter.isNeedHeader = careAreaFilterViewCareAreaPatient.isHighOrLowClick
        groupCareAreaPatientListFilter.visibility =
            if (careAreaFilterViewCareAreaPatient.isHighOrLowClick) View.VISIBLE else View.INVISIBLE
        presenter.switchCareAreaFilter(careAreaFilter)
        refreshButtonRecyclerCareAreaPatientList.onRefreshBtnHide()
    }

    /**
     * Replaces the select adapter each time the presenter sends rows. Tap callbacks come back to
     * onCareAreaSelectClick.
     */
    override fun setCareAreaSelectView(list: MutableList<CareAreaSelectData>) {
        careAreaSelectAdapter = CareAreaSelectAdapter(list, this)
        recyclerCareAreaSelect.adapter = careAreaSelectAdapter
    }

    /**
     * Stores which row and kind were tapped so that onDone can route the wheel result. The
     * presenter then decides what picker to show.
     */
    override fun onCareAreaSelectClick(position: Int, careAreaSelect: CareAreaSelect) {
        this.careAreaSelect = careAreaSelect
        careAreaSelectPosition = position
        presenter.selectCareAreaSelect(careAreaSelect)
    }

    /**
     * Fills the wheel with a title, default text, items and the preselected index, then makes the
     * wheel visible. The collapse callback hides it again.
     */
    override fun showSingleWheelPicker(title: String, items: List<String>, position: Int, defaultText: String) {
        wheelPickerViewCareAreaPatient.setTitleText(title)
        wheelPickerViewCareAreaPatient.setDefaultText(defaultText)
        wheelPickerViewCareAreaPatient.findViewById<WheelPicker>(R.id.wheelPicker).setSelectedItemPosition(position, false)
        wheelPickerViewCareAreaPatient.findViewById<WheelPicker>(R.id.wheelPicker).setData(items)
        wheelPickerViewCareAreaPatient.visible()
    }

    /**
     * Writes the default date into select row 0 and the period into row 1, then shows both in the
     * filter label.
     */
    override fun setDefaultFilter(date: String, period: String) {
        datePickerSelect = date
        careAreaSelectAdapter?.updateItem(0, date)
        periodPickerSelect = period
        careAreaSelectAdapter?.updateItem(1, period)
        textCareAreaPatientListFilter.text = getResourceFilter(date, period)
    }

    override fun setRecyclerScrollToTop() {
        // Posting waits until the list has handled the new data before it jumps to the first item.
        recyclerCareAreaPatientList.post {
            recyclerCareAreaPatientList.scrollToPosition(0)
        }
    }

    /**
     * Joins the two choices with a comma, for example "Today" and "Morning" give "Today, Morning".
     */
    private fun getResourceFilter(text1: String, text2: String): String {
        return String.format(Locale.getDefault(), "%s, %s", text1, text2)
    }

    /**
     * Saves the picked value into the date or the period slot according to careAreaSelect, and
     * updates the tapped row. It always refreshes the label and hands both values to the
     * presenter. No reload happens until the sheet collapses.
     */
    override fun onDone(selectData: String) {
        careAreaSelect?.let {
            when (it) {
                CareAreaSelect.TIME -> {
                    datePickerSelect = selectData
                    careAreaSelectAdapter?.updateItem(careAreaSelectPosition, selectData)
                }
                CareAreaSelect.TIME_PERIOD -> {
                    periodPickerSelect = selectData
                    careAreaSelectAdapter?.updateItem(careAreaSelectPosition, selectData)
                }
                else -> {
                }
            }
        }
        textCareAreaPatientListFilter.text = getResourceFilter(datePickerSelect, periodPickerSelect)
        presenter.setDateAndPeriod(datePickerSelect, periodPickerSelect)
        isFilterChangeNeedUpdate = true
    }

    /**
     * Resets the presenter's data and reloads with a progress dialog. The search bar is shown
     * again because scrolling may have hidden it.
     */
    override fun onRefreshClick() {
        presenter.resetData()
        presenter.getCareAreaDetailWithFilterWord(showProgress = true)
        searchBarCareAreaPatientListBelow.visible()
    }

    companion object {

        /**
         * Request code that marks results coming back from the QR scanner.
         */
        private const val QRCODE_CODE = 998

        /**
         * Static fields that all instances share, set by intent and read in onCreate. A later
         * intent call overwrites the values for any screen created afterwards.
         */
        var hiFilter: HiOrLoFilter? = null
        var loFilter: HiOrLoFilter? = null

        /**
         * The care area id is read and written through the IntentExtraInt delegate under the
         * "careAreaId" key.
         */
        private var Intent.careAreaId: Int by IntentExtraInt("careAreaId")

        /**
         * Starts this screen for one care area. FLAG_ACTIVITY_FORWARD_RESULT passes any pending
         * result request from the caller on to this activity.
         */
        @JvmStatic
        fun intent(context: Context, careAreaId: Int, hiFilter: HiOrLoFilter?, loFilter: HiOrLoFilter?) {
            with(Intent(context, CareAreaPatientListActivity::class.java)) {
                this.careAreaId = careAreaId
                addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                Companion.hiFilter = hiFilter
                Companion.loFilter = loFilter
                context.startActivity(this)
            }
        }
    }

    private val searchWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        // Non-empty text shows the search-done and clear controls and reloads quietly with each
        // edit. Clearing the text resets the filter and the input type, then reloads using the
        // default showProgress of the presenter.
        override fun afterTextChanged(s: Editable?) {
            if (s == null) return
            if (s.isNotEmpty()) {
                searchBarCareAreaPatientListBelow.let { searchBarView ->
                    searchBarView
                        .hideGrpQrHalf()
                    searchBarView
                        .showBtnSearchDone()
                    searchBarView
                        .showImgClear()
                    presenter.setFilterTxt(searchBarView.getEdtInputText())
                    presenter.getCareAreaDetailWithFilterWord(false)
                }
            } else {
                presenter.setFilterTxt("")
                searchBarCareAreaPatientListBelow.resetInputType()
                presenter.getCareAreaDetailWithFilterWord()
            }
        }
    }
}
