/*
 * Shows a patient's readings as a table: a header row built at runtime with one column per period,
 * a RecyclerView of ReadingsTableData rows, and a month and year title that follows the top
 * visible row while scrolling. The presenter built in initParam does the data work and calls back
 * through the View contract: showTitle fills the header, showReadingsTable or showNoData picks
 * which swipe layout is visible, stopRefresh ends a pull-to-refresh, and the loading-dialog
 * methods report download progress. isAlreadySelected links onResume and reloadData so the first
 * page shows the loading dialog only on its first resume. One scroll listener, replaced on each
 * showReadingsTable call, toggles a back-to-top button and sends a single analytics event per
 * instance.
 */
package com.belmerix.pmd.ui.module.main.reading.reading_table

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belmerix.bionimedatabase.data.model.PeriodEntity
import com.belmerix.bionimeutils.AppUtils
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.network.NetworkController
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.ReadingsTableData
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.period.IPeriodRepository
import com.belmerix.pmd.data.repository.period.PeriodRepository
import com.belmerix.pmd.data.repository.result.IResultRepository
import com.belmerix.pmd.data.repository.result.ResultRepository
import com.belmerix.pmd.data.usecase.bg_readings.SyncPatientResultUseCase
import com.belmerix.pmd.helper.MixPanelBehavior
import com.belmerix.pmd.helper.MixPanelHelper
import com.belmerix.pmd.ui.adapter.ReadingsTableAdapter
import com.belmerix.pmd.ui.base.BaseReadingsFragment
import com.belmerix.pmd.ui.module.collect_ble.CollectBLEActivity
import com.belmerix.pmd.ui.module.main.reading.BGReadingsFragment
import com.belmerix.pmd.ui.module.manual_test_result.ManualTestResultActivity
import com.belmerix.pmd.widget.NestedSwipeRefreshLayout
import com.belmerix.pmd.widget.PreloadLinearLayoutManager
import com.belmerix.pmd.widget.ProgressAlertDialog
import com.belmerix.pmd.widget.RecyclerViewAtViewPager2
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-arg constructor, and
 * that is the one the framework uses when it recreates the fragment, so a recreated instance sees
 * isFirstPage as false.
 */
class ReadingsTableFragment(private val isFirstPage: Boolean = false) : BaseReadingsFragment(), ReadingsTableContract.View, SwipeRefreshLayout.OnRefreshListener {
    companion object {
        const val TAG = "ReadingsTableFragment"

        @JvmStatic
        fun newInstance(isFirstPage: Boolean = false): ReadingsTableFragment = ReadingsTableFragment(isFirstPage)
    }

    /**
     * Set only in initParam and only while an activity is attached; onResume, onRefresh and the
     * result callbacks read it, and reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ReadingsTableContract.Presenter
    /**
     * These lazy repositories read the fragment's context on first access, so they must first be
     * touched while the fragment is attached.
     */
    private val configRepository: IConfigRepository by lazy {
        ConfigRepository.getInstance(databaseManager.provideConfigLocalDataSource(), NetworkController.getInstance(context).provideClinicRemoteDataSource(), AppExecutors)
    }
    private val periodRepository: IPeriodRepository by lazy {
        return@lazy PeriodRepository(databaseManager.providePeriodLocalDataSource(), NetworkController.getInstance(context).providePeriodRemoteDataSource(), AppExecutors)
    }
    private val resultRepository: IResultRepository by lazy {
        ResultRepository.getInstance(databaseManager.provideResultLocalDataSource(), NetworkController.getInstance(context).provideResultRemoteDataSource(), AppExecutors)
    }
    private val syncPatientResultUseCase by lazy {
        SyncPatientResultUseCase(resultRepository)
    }
    /**
     * The clinic's unit is read once, when the adapter is first used; a later change to the
     * configuration does not reach this adapter instance.
     */
    private val readingsTableAdapter by lazy {
        ReadingsTableAdapter(configRepository.clinicConfiguration.unit)
    }
    /**
     * The dialog shown on screen; kept so hideProgressDialog and onDestroy can dismiss it.
     */
    private var loadingDialog: AlertDialog? = null
    /**
     * The builder is kept beside the dialog because updateLoadingDialog writes progress text
     * through it, not through the dialog.
     */
    private var loadingDialogBuilder: ProgressAlertDialog? = null

    /**
     * Stays false until the first reloadData call; while false, onResume on the first page shows
     * the loading dialog.
     */
    private var isAlreadySelected = false
    /**
     * Ensures the watching-readings analytics event is sent at most once per fragment instance, on
     * the first drag.
     */
    private var isAlreadyTrack = false
    /**
     * Remembered so a later showReadingsTable call can remove the previous listener before adding
     * a new one.
     */
    private var readingsScrollListener: RecyclerView.OnScrollListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_readings_table, container, false)

    /**
     * Passes this fragment as the View, so every presenter callback lands on the override methods
     * below.
     */
    override fun initParam() {
        activity?.let {
            presenter = ReadingsTablePresenter(
                this,
                ResultRepository.getInstance(databaseManager.provideResultLocalDataSource(), NetworkController.getInstance(it.applicationContext).provideResultRemoteDataSource(), AppExecutors),
                periodRepository,
                configRepository.clinicConfiguration,
                configRepository.careAreaConfiguration,
                (it.application as MyApplication).resourceService,
                AppExecutors,
                syncPatientResultUseCase
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scrolls smoothly back to the first row; the scroll listener hides this button again once
        // the top is reached.
        requireView().findViewById<ConstraintLayout>(R.id.constraintReadingsTableBackToTop).setOnClickListener {
            requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recyclerReadingsTable).smoothScrollToPosition(0)
        }
        // Both the list layout and the empty-state layout share this fragment as their refresh
        // listener, so pulling on either one runs onRefresh.
        requireView().findViewById<NestedSwipeRefreshLayout>(R.id.swipeReadingsTableList).setOnRefreshListener(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeReadingsTableNoData).setOnRefreshListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Example: on the first page before any reloadData call, isShow is true and the loading
        // dialog opens; on every later resume, or on any other page, it is false.
        val isShow = isFirstPage && !isAlreadySelected
        presenter.generateOverallData(isShow)
        if (isShow) {
            showLoadingDialog()
        }
    }

    override fun reloadData() {
        context?.let {
            // 此方法會在畫面一開始及切換至此頁面都會呼叫
            if (!isAlreadySelected) {
                // The first call only records the selection, since onResume has already asked for
                // data; each later call reloads without the loading dialog.
                isAlreadySelected = true
            } else {
                presenter.generateOverallData(false)
            }
        }
    }

    override fun onRefresh() {
        // The refresh spinner keeps turning until stopRefresh is called.
        presenter.getPatientMeasureData()
    }

    override fun stopRefresh() {
        // Both layouts are reset because the refresh may have started from either of them.
        requireView().findViewById<NestedSwipeRefreshLayout>(R.id.swipeReadingsTableList).isRefreshing = false
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeReadingsTableNoData).isRefreshing = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CollectBLEActivity.requestCodeCollectBLE) {
            // Reloads only when the collection screen reports success; a cancelled result leaves
            // the table untouched.
            if (resultCode == Activity.RESULT_OK) presenter.generateOverallData()
        } else if (requestCode == ManualTestResultActivity.REQUEST_MANUAL_TEST_RESULT) {
            // isAdded guards against a result that arrives after the fragment has been detached.
            if (resultCode == Activity.RESULT_OK && isAdded) {
                presenter.generateOverallData(true)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads with true each time the fragment becomes visible again, but not when it is
        // hidden.
        if (!hidden && isAdded) {
            presenter.generateOverallData(true)
        }
    }

    @SuppressLint("NewApi")
    override fun showTitle(periodList: List<PeriodEntity>) {
        activity?.let {
            // The adapter gets the same period list as the header, so its columns line up with the
            // titles built below.
            readingsTableAdapter.periodList = periodList
            view?.let { mainView ->
                val nowTime = Date()
                // Brings the month and year title in line with today's date before the list is
                // scrolled.
                parserMonth(nowTime, it.findViewById<AppCompatTextView>(R.id.textReadingsTableMonth)?.text.toString())
                val periodTitle = mainView.findViewById<ConstraintLayout>(R.id.constraintReadingsTablePeriodTitle)
                // Old guidelines and titles are cleared first, so repeated calls do not stack
                // extra columns.
                periodTitle?.removeAllViews()
                // Each period gets an equal share of the width; with 4 periods the share is 0.25,
                // so index 2 spans the guidelines at 0.5 and 0.75.
                val oneBlockPercent: Float = 1f / periodList.size
                val lastIndex = periodList.size - 1
                // With an empty list, lastIndex is -1, the loop does not run, and the header stays
                // empty.
                for (index in 0..lastIndex) {
                    val dataUnit = periodList[index]
                    val guideLineTitleStart = generateTitleGuideLine(it, index * oneBlockPercent)
                    periodTitle?.addView(guideLineTitleStart)
                    val guideLineTitleEnd = generateTitleGuideLine(it, (index + 1) * oneBlockPercent)
                    periodTitle?.addView(guideLineTitleEnd)
                    // Titles use a smaller 10 sp start size when glucoseReportConfig is on, and 15
                    // sp otherwise.
                    val titleTextView = if (configRepository.clinicConfiguration.glucoseReportConfig) {
                        generateTitleTextView(it, dataUnit.displayPeriod, 10f)
                    } else {
                        generateTitleTextView(it, dataUnit.displayPeriod, 15f)
                    }
                    if (periodTitle != null) {
                        periodTitle.addView(titleTextView)
                        // Constraints are applied only after the text view is added, because the
                        // set refers to its id inside periodTitle.
                        applyTitleConstraintSet(periodTitle, titleTextView.id, guideLineTitleStart.id, guideLineTitleEnd.id)
                    }
                }
            }
        }
    }

    private fun generateTitleGuideLine(context: Context, guidePercent: Float): Guideline {
        val guideLine = Guideline(context)
        // A generated id is needed because ConstraintSet links views by id.
        guideLine.id = View.generateViewId()
        guideLine.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            this.guidePercent = guidePercent
            // A vertical guideline's guidePercent is a fraction of the parent's width, measured
            // from the start edge.
            this.orientation = ConstraintLayout.LayoutParams.VERTICAL
        }
        return guideLine
    }

    private fun generateTitleTextView(context: Context, text: String, textSize: Float): AppCompatTextView {
        val titleTextView = AppCompatTextView(context)
        titleTextView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        titleTextView.setTextColor(ContextCompat.getColor(context, R.color.enterprise_white))
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        titleTextView.id = View.generateViewId()
        // Every space becomes a line break, so a title such as "A B" is shown as two lines and may
        // use up to two lines.
        titleTextView.text = text.replace(" ", "\n")
        titleTextView.maxLines = if (text.contains(" ")) {
            2
        } else {
            1
        }
        // Uniform autosizing shrinks the text to fit its column, stepping 1 sp at a time from
        // textSize down to 5 sp; for textSize 10 the sizes tried are 10 down to 5.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(titleTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            titleTextView,
            5,
            textSize.toInt(),
            1,
            TypedValue.COMPLEX_UNIT_SP
        )
        titleTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        return titleTextView
    }

    private fun applyTitleConstraintSet(parentLayout: ConstraintLayout, targetView: Int, guideLineTitleStart: Int, guideLineTitleEnd: Int) {
        // A fresh set holds only this title's constraints, so applying it leaves the other
        // children's layout params as they are.
        val contentConstraintSet = ConstraintSet()
        contentConstraintSet.apply {
            // The title sits inside the parent's top and bottom edges, with the same margin on
            // each side.
            connect(targetView, ConstraintSet.TOP, parentLayout.id, ConstraintSet.TOP, AppUtils.dp2px(context, resources.getDimension(R.dimen.qb_px_5)))
            connect(targetView, ConstraintSet.BOTTOM, parentLayout.id, ConstraintSet.BOTTOM, AppUtils.dp2px(context, resources.getDimension(R.dimen.qb_px_5)))
            connect(targetView, ConstraintSet.START, guideLineTitleStart, ConstraintSet.START)
            connect(targetView, ConstraintSet.END, guideLineTitleEnd, ConstraintSet.END)
            constrainHeight(targetView, ConstraintSet.WRAP_CONTENT)
            // Spread width with start and end tied to the two guidelines makes the title fill
            // exactly its period's column.
            constrainWidth(targetView, ConstraintSet.MATCH_CONSTRAINT_SPREAD)
            applyTo(parentLayout)
        }
    }

    override fun showReadingsTable(overallReadingsItemList: List<ReadingsTableData>, periodList: List<PeriodEntity>) {
        activity?.let {
            readingsTableAdapter.readingsTableDataList = overallReadingsItemList
            val linearLayoutManager = PreloadLinearLayoutManager(it)
            // The preload count, recycled pool, prefetch count and item-view cache are all set to
            // 100 so many rows stay ready while the user scrolls.
            linearLayoutManager.setPreloadItemCount(100)
            val recycledViewPool = RecyclerView.RecycledViewPool()
            // The pool limit is set for the view type keyed by the glucose item layout id.
            recycledViewPool.setMaxRecycledViews(R.layout.item_readings_table_glucose, 100)
            it.findViewById<RecyclerViewAtViewPager2>(R.id.recyclerReadingsTable)?.setRecycledViewPool(recycledViewPool)
            it.findViewById<RecyclerViewAtViewPager2>(R.id.recyclerReadingsTable)?.layoutManager = linearLayoutManager
            linearLayoutManager.initialPrefetchItemCount = 100
            it.findViewById<RecyclerViewAtViewPager2>(R.id.recyclerReadingsTable)?.setItemViewCacheSize(100)
            it.findViewById<RecyclerViewAtViewPager2>(R.id.recyclerReadingsTable)?.adapter = readingsTableAdapter
            val recyclerReadingsTable = it.findViewById<RecyclerViewAtViewPager2>(R.id.recyclerReadingsTable)
            // Removing the old listener first keeps one active listener, whose captured list
            // matches the data just set.
            readingsScrollListener?.let { old -> recyclerReadingsTable?.removeOnScrollListener(old) }
            readingsScrollListener = object: RecyclerView.OnScrollListener() {
                // Holds the dy of the last onScrolled call; negative means the last movement was
                // toward the top.
                var y = 0
                var lastVisibleItemPosition = 0 // 記錄 RecyclerView 最後顯示之 Item 的位置索引值
                var index = 0
                var firstVisibleItemPosition = 0
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() //取出畫面最上層第一個view，用於更新顯示的日期
                    lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // findFirstVisibleItemPosition returns -1 when no row is visible, so the index
                    // is clamped to 0.
                    index = if (firstVisibleItemPosition > 0) {
                        firstVisibleItemPosition
                    } else {
                        0
                    }
                    y = dy
                    // Hides the back-to-top button 100 ms after any downward scroll, or once the
                    // first row is back at the top.
                    if ((y > 0 || firstVisibleItemPosition == 0) && requireView().findViewById<ConstraintLayout>(R.id.constraintReadingsTableBackToTop).visibility == View.VISIBLE) {
                        // 回到頂端按鈕隱藏
                        requireView().findViewById<ConstraintLayout>(R.id.constraintReadingsTableBackToTop).postDelayed({
                            view?.findViewById<ConstraintLayout>(R.id.constraintReadingsTableBackToTop)?.gone()
                        }, 100)
                    }
                    // The bounds check skips the title update when the index is past the end of
                    // the list.
                    if (index < overallReadingsItemList.size) {
                        // The month title follows the date of the top visible row.
                        parserMonth(overallReadingsItemList[index].date, requireView().findViewById<AppCompatTextView>(R.id.textReadingsTableMonth).text.toString())
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // 回到頂端顯示
                    if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        y < 0 &&
                        requireView().findViewById<ConstraintLayout>(R.id.constraintReadingsTableBackToTop).visibility == View.GONE &&
                        firstVisibleItemPosition != 0
                    ) {
                        // Shows the button 100 ms after scrolling stops, but only if the last
                        // movement was upward and the list is not at the top; e.g. a last dy of
                        // -30 at row 12 brings it back.
                        requireView().findViewById<ConstraintLayout>(R.id.constraintReadingsTableBackToTop).postDelayed({
                            view?.findViewById<ConstraintLayout>(R.id.constraintReadingsTableBackToTop)?.visible()
                        }, 100)
                    }
                    // Analytics fire only on the first user drag, not on programmatic scrolls such
                    // as the back-to-top button.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !isAlreadyTrack) {
                        isAlreadyTrack = true
                        context?.let { context -> MixPanelHelper.getInstance(context).sendWatchingReadingsEvent(context.javaClass.simpleName, MixPanelBehavior.Watching, configRepository.clinicConfiguration.name) }
                    }
                }
            }.also { listener -> recyclerReadingsTable?.addOnScrollListener(listener) }
            // Hides the empty-state layout and shows the list; showNoData makes the opposite swap.
            it.findViewById<SwipeRefreshLayout>(R.id.swipeReadingsTableNoData)?.gone()
            it.findViewById<NestedSwipeRefreshLayout>(R.id.swipeReadingsTableList)?.visible()
        }
    }

    override fun showNoData() {
        // Shows the empty-state layout in place of the list.
        requireView().findViewById<NestedSwipeRefreshLayout>(R.id.swipeReadingsTableList)?.gone()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeReadingsTableNoData)?.visible()
    }

    /**
     * nowMonth is the month text currently on screen; the title is updated only when the month or
     * the shown year differs from the given date's.
     */
    private fun parserMonth(date: Date, nowMonth: String) {
        try {
            // 若與當前串接的年份不同則替換標題中的年份
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = date
            // %tb gives the default locale's short month name; a trailing space is added, and the
            // on-screen text is compared against that.
            var month = String.format("%tb ", date)
            month = fixLanguageDiff(month)
            // The title is rewritten when the month text or the shown year differs.
            val year = String.format("%tY", date)
            if (nowMonth != month || requireView().findViewById<AppCompatTextView>(R.id.textReadingsTableYear).text.toString() != year) {
                // 月份切換時才需要更新標題
                updateTitleDate(year, month)
            }
        } catch (e: Exception) {
            // Any exception, such as requireView failing once the view is gone, is printed and the
            // title is left as it was.
            e.printStackTrace()
        }
    }

    private fun updateTitleDate(year: String, month: String) {
        // The year is replaced and animated only when it actually changes. The month is always
        // replaced, because callers reach this only on a month or year change.
        if (requireView().findViewById<AppCompatTextView>(R.id.textReadingsTableYear).text.toString() != year) {
            requireView().findViewById<AppCompatTextView>(R.id.textReadingsTableYear).text = year
            // The scroll animation plays on the year only when it changes, and plays on the month
            // on every call.
            requireView().findViewById<AppCompatTextView>(R.id.textReadingsTableYear).startAnimation(AnimationUtils.loadAnimation(context, R.anim.animation_scroll))
        }
        requireView().findViewById<AppCompatTextView>(R.id.textReadingsTableMonth).text = month
        requireView().findViewById<AppCompatTextView>(R.id.textReadingsTableMonth).startAnimation(AnimationUtils.loadAnimation(context, R.anim.animation_scroll))
    }

    private fun fixLanguageDiff(monthStr: String): String {
        // 非中文語系時，將月份轉為對應的字串資源
        var month = monthStr
        // In a non-Chinese default locale, a month name that holds a month number is mapped to a
        // string resource; a name with no number is returned unchanged.
        if (Locale.getDefault().language != "zh") {
            when {
                // The two-digit months are checked before "1" and "2", since "10", "11" and "12"
                // also contain those single digits.
                monthStr.contains("10") || monthStr.contains("十") -> month = getString(R.string.oct)
                monthStr.contains("11") || monthStr.contains("十一") -> month = getString(R.string.nov)
                monthStr.contains("12") || monthStr.contains("十二") -> month = getString(R.string.dec)
                monthStr.contains("1") || monthStr.contains("一") -> month = getString(R.string.jan)
                monthStr.contains("2") || monthStr.contains("二") -> month = getString(R.string.feb)
                monthStr.contains("3") || monthStr.contains("三") -> month = getString(R.string.mar)
                monthStr.contains("4") || monthStr.contains("四") -> month = getString(R.string.apr)
                monthStr.contains("5") || monthStr.contains("五") -> month = getString(R.string.may)
                monthStr.contains("6") || monthStr.contains("六") -> month = getString(R.string.jun)
                monthStr.contains("7") || monthStr.contains("七") -> month = getString(R.string.jul)
                monthStr.contains("8") || monthStr.contains("八") -> month = getString(R.string.aug)
                monthStr.contains("9") || monthStr.contains("九") -> month = getString(R.string.sep)
            }
        }
        return month
    }

    /**
     * Assumes this fragment is hosted inside a BGReadingsFragment; the cast throws if the parent
     * is any other type or is missing.
     */
    override fun refreshParentTitleInfo() {
        (parentFragment as BGReadingsFragment).reloadTitleInfo()
    }

    /**
     * Each call builds a new builder and dialog and replaces the stored references, so only the
     * latest dialog is dismissed later.
     */
    override fun showLoadingDialog() {
        context?.let { context ->
            loadingDialogBuilder = ProgressAlertDialog(context).setProgressText(getString(R.string.downloading))
            loadingDialog = loadingDialogBuilder?.create()
            loadingDialog?.show()
        }
    }

    override fun hideProgressDialog() {
        loadingDialog?.dismiss()
    }

    override fun updateLoadingDialog(current: Int, total: Int) {
        if (loadingDialog != null) {
            // Writes progress as a count, e.g. "3 / 10"; it does nothing until a dialog has been
            // created.
            loadingDialogBuilder?.setProgressStatus("$current / $total")
        }
    }

    override fun onDestroy() {
        // The sync is cancelled and any open dialog is dismissed before the base class runs its
        // own teardown.
        syncPatientResultUseCase.cancel()
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
        super.onDestroy()
    }
}
