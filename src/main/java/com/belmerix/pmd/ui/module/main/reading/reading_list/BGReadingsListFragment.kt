/*
 * Shows a patient's blood-glucose reading history as a scrollable list and passes list actions to
 * a presenter. initParam builds that presenter from lazily created repositories and use cases.
 * Every load goes through loadReadingsDataByMode, which picks a per-period or a plain history
 * query from the clinic and care-area settings. The presenter answers through the view methods
 * here: it fills one RecyclerView with one of two adapters plus a sticky-header decoration,
 * toggles the no-data layout, and drives the refresh spinner and the download dialog. initParam
 * has to run before any load, because every load uses the presenter it creates.
 */
package com.belmerix.pmd.ui.module.main.reading.reading_list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.bionimedatabase.data.model.ReadingsRawData
import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimeutils.NetworkUtil
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.network.NetworkController
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.bionimedatabase.data.model.ReadingsHeaderData
import com.belmerix.pmd.data.modles.ReadingsItem
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.patient_manual_info.IPatientManualInfoRepository
import com.belmerix.pmd.data.repository.patient_manual_info.PatientManualInfoRepository
import com.belmerix.pmd.data.repository.result.IResultRepository
import com.belmerix.pmd.data.repository.result.ResultRepository
import com.belmerix.pmd.data.usecase.bg_readings.LoadReadingsDataUseCase
import com.belmerix.pmd.data.usecase.bg_readings.SyncPatientResultUseCase
import com.belmerix.pmd.helper.MixPanelBehavior
import com.belmerix.pmd.helper.MixPanelHelper
import com.belmerix.pmd.resource.IResourceService
import com.belmerix.pmd.ui.adapter.ReadingsAdapter
import com.belmerix.pmd.ui.adapter.ReadingsPeriodListAdapter
import com.belmerix.pmd.ui.base.BaseReadingsFragment
import com.belmerix.pmd.ui.module.collect_ble.CollectBLEActivity
import com.belmerix.pmd.ui.module.main.reading.BGReadingsFragment
import com.belmerix.pmd.ui.module.manual_test_result.ManualTestResultActivity
import com.belmerix.pmd.widget.NestedSwipeRefreshLayout
import com.belmerix.pmd.widget.ProgressAlertDialog
import com.belmerix.pmd.widget.RecyclerViewAtViewPager2
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

import java.util.HashMap

import kotlin.jvm.JvmStatic

import org.jetbrains.anko.alert

/**
 * [BGReadingsListFragment] is a page showing measure history list.
 */
class BGReadingsListFragment(private val isFirstPage: Boolean = false) : BaseReadingsFragment(),
    BGReadingsListContract.View,
    ReadingsAdapter.OnReadingsClickerListener, SwipeRefreshLayout.OnRefreshListener,
    ReadingsPeriodListAdapter.ReadingsPeriodListCallback {
    /**
     * Passes the long-pressed entries to the presenter for its web-key check.
     * showWebKeyInResultDialog takes the same kind of list, together with a message, and deletes
     * the entries only after the user confirms.
     */
    override fun onLongClick(resultEntityList: List<ResultEntity>) {
        readingsListPresenter.checkWebKeyInResultEntityList(resultEntityList)
    }

    companion object {
        const val TAG = "BGReadingsListFragment"

        /**
         * JvmStatic lets Java callers use BGReadingsListFragment.newInstance without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(isFirstPage: Boolean = false): BGReadingsListFragment =
            BGReadingsListFragment(isFirstPage)
    }

    /**
     * Asks the user to confirm deleting one manual reading. Connectivity is checked when Delete is
     * tapped, not when the dialog opens. When offline, only a toast appears and the presenter is
     * not called. Cancel just closes the dialog. If the fragment is detached, the null context
     * means no dialog is shown at all.
     */
    override fun onLongClick(item: ReadingsRawData) {
        context?.alert {
            setMessage(resourceService.getString(R.string.delete_manual))
            positiveButton(resourceService.getString(R.string.delete)) {
                val networkEnable = NetworkUtil.getConnectivityEnable(context)
                if (networkEnable) {
                    readingsListPresenter.deleteManualInfoForReadingsRawData(item)
                } else {
                    context?.let {
                        Toast.makeText(
                            it,
                            resourceService.getString(R.string.please_check_connection_status),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            negativeButton(resourceService.getString(R.string.alert_cancel)) {

            }
        }?.show()
    }

    /**
     * Shows the presenter's error text as a short toast. Nothing is shown once the fragment has
     * lost its context.
     */
    override fun deleteManualFailed(errMsg: String) {
        context?.let {
            Toast.makeText(
                it,
                errMsg,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Works the same way as the single-reading delete dialog, but the caller supplies the message,
     * and confirming deletes the whole list in one presenter call.
     */
    override fun showWebKeyInResultDialog(resultEntityList: List<ResultEntity>, messageValue: String) {
        context?.alert {
            setMessage(messageValue)
            positiveButton(resourceService.getString(R.string.delete)) {
                val networkEnable = NetworkUtil.getConnectivityEnable(context)
                if (networkEnable) {
                    readingsListPresenter.deleteManualInfoForResultEntityList(resultEntityList)
                } else {
                    context?.let {
                        Toast.makeText(
                            it,
                            resourceService.getString(R.string.please_check_connection_status),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            negativeButton(resourceService.getString(R.string.alert_cancel)) {

            }
        }?.show()
    }

    /**
     * Set only in initParam. Reading it earlier throws UninitializedPropertyAccessException, and
     * every load path uses it.
     */
    lateinit var readingsListPresenter: BGReadingsListContract.Presenter
    lateinit var resourceService: IResourceService
    /**
     * Stays false until the first reloadData call. While it is false, onResume on the first page
     * asks for a sync and shows the download dialog.
     */
    private var isAlreadySelected = false
    /**
     * Records whether a sticky-header decoration is already on the RecyclerView. Later renders
     * then replace the decoration instead of adding one more.
     */
    private var addheader = false
    /**
     * Replaced by a new adapter on every showNewHistory call.
     */
    private lateinit var readingsAdapter: ReadingsAdapter
    override fun onReadingsClick(position: Int, entity: ResultEntity) {

    }

    /**
     * Shared by every scroll listener this fragment adds, so the watching event is sent at most
     * once per fragment instance.
     */
    private var isAlreadyTrack = false
    /**
     * Both dialog references are kept so updateLoadingDialog can change the progress text and
     * hideProgressDialog and onDestroy can dismiss the dialog.
     */
    private var loadingDialog: AlertDialog? = null
    private var loadingDialogBuilder: ProgressAlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bgreadings_list, container, false)
    }

    /**
     * Takes resourceService from the application object. This cast throws if the context is null
     * or the application is not MyApplication. The presenter receives the clinic configuration as
     * it is read at this moment. Both swipe layouts send pull-to-refresh to onRefresh, so
     * refreshing works whether the list or the empty view is showing.
     */
    override fun initParam() {
        resourceService = (context?.applicationContext as MyApplication).resourceService
        readingsListPresenter = BGReadingsListPresenter(
            this,
            CurrentTask.getInstance(),
            configRepository.getClinicConfiguration(),
            (context?.applicationContext as MyApplication).resourceService,
            loadReadingsDataUseCase,
            resultRepository,
            syncPatientResultUseCase,
            patientManualInfoRepository
        )
        requireView().findViewById<NestedSwipeRefreshLayout>(R.id.swipeReadingsList).setOnRefreshListener(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeReadingsListNoData).setOnRefreshListener(this)
    }

    /**
     * Lazy repositories and use cases are created on first access, and they use the fragment's
     * context at that time.
     */
    private val configRepository: IConfigRepository by lazy {
        ConfigRepository.getInstance(
            DatabaseController.getDatabase(context).provideConfigLocalDataSource(),
            NetworkController.getInstance(context).provideClinicRemoteDataSource(),
            AppExecutors
        )
    }

    private val resultRepository: IResultRepository by lazy {
        ResultRepository.getInstance(
            DatabaseController.getDatabase(context).provideResultLocalDataSource(),
            NetworkController.getInstance(context).provideResultRemoteDataSource(),
            AppExecutors
        )
    }

    /**
     * Period mode is used only when both the clinic and the care-area glucoseReportConfig are
     * true. For example, clinic true and care area false leads to getMeasureHistory. needSync is
     * passed through unchanged.
     */
    override fun loadReadingsDataByMode(needSync: Boolean) {
        if (configRepository.getClinicConfiguration().glucoseReportConfig &&
            configRepository.getCareAreaConfiguration().glucoseReportConfig
        ) {
            readingsListPresenter.getMeasureHistoryByPeriod(needSync)
        } else {
            readingsListPresenter.getMeasureHistory(needSync)
        }
    }

    /**
     * The unit is read once, when the adapter is first used. The same adapter instance is then
     * reused for every period render.
     */
    private val readingsPeriodListAdapter: ReadingsPeriodListAdapter by lazy {
        val unit = configRepository.getClinicConfiguration().unit
        ReadingsPeriodListAdapter(
            unit,
            (context?.applicationContext as MyApplication).resourceService
        )
    }
    private val loadReadingsDataUseCase by lazy {
        LoadReadingsDataUseCase(resultRepository)
    }

    private val syncPatientResultUseCase by lazy {
        SyncPatientResultUseCase(resultRepository)
    }

    private val patientManualInfoRepository: IPatientManualInfoRepository by lazy {
        PatientManualInfoRepository(NetworkController.getInstance(context).provideManualInfoDataSource(), AppExecutors)
    }

    /**
     * Shows the empty-state layout, which has its own refresh spinner, and hides the list layout.
     */
    override fun showNoDataView() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeReadingsListNoData).visible()
        requireView().findViewById<NestedSwipeRefreshLayout>(R.id.swipeReadingsList).gone()
    }

    /**
     * Renders readings grouped by period. The reused adapter receives the new list, and this
     * fragment is set as its callback.
     */
    override fun showPeriodListReadings(dataList: List<ReadingsRawData>) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeReadingsList).visible()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeReadingsListNoData).gone()
        requireView().findViewById<RecyclerView>(R.id.recyclerViewReading).layoutManager =
            LinearLayoutManager(context)
        readingsPeriodListAdapter.dataList = dataList
        readingsPeriodListAdapter.callback = this

        val header = StickyRecyclerHeadersDecoration(readingsPeriodListAdapter)
        // On the first render the header decoration is simply added. On later renders the
        // decoration at index 0 is taken as the previous sticky header, removed, and replaced by
        // one bound to the current adapter.
        if (!addheader) {
            requireView().findViewById<RecyclerView>(R.id.recyclerViewReading).addItemDecoration(header)
            addheader = true
        } else {
            requireView().findViewById<RecyclerView>(R.id.recyclerViewReading).removeItemDecoration(requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recyclerViewReading).getItemDecorationAt(0))
            requireView().findViewById<RecyclerView>(R.id.recyclerViewReading).addItemDecoration(header)
        }
        // Whenever items are inserted into the period adapter, the list smoothly scrolls back to
        // the top.
        readingsPeriodListAdapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                requireView().findViewById<RecyclerView>(R.id.recyclerViewReading).smoothScrollToPosition(0)
            }
        })
        requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recyclerViewReading).adapter = readingsPeriodListAdapter
        setTrackListener(requireView().findViewById(R.id.recyclerViewReading))
    }

    /**
     * Renders the non-period history. Each call builds a new ReadingsAdapter from the items, the
     * header map and the clinic configuration, so earlier adapter state is dropped.
     */
    override fun showNewHistory(
        readingsItems: List<ReadingsItem>, headerItemHashMap: HashMap<String,
            ReadingsHeaderData>
    ) {
        val readingsViews = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeReadingsList)
        readingsViews.visible()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeReadingsListNoData).gone()

        // initial and set header readingsbg unit asset with clinic configuration
        readingsAdapter = ReadingsAdapter(
            resourceService, readingsItems,
            headerItemHashMap,
            configRepository.getClinicConfiguration()
        )
        readingsAdapter.setOnReadingsClickerListener(this)
        requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recyclerViewReading).layoutManager =
            LinearLayoutManager(context)

        // Uses the same decoration swap as the period view. Because of this, switching between the
        // two modes does not leave a header bound to the old adapter.
        val header = StickyRecyclerHeadersDecoration(readingsAdapter)
        if (!addheader) {
            requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recyclerViewReading)
                .addItemDecoration(header)
            addheader = true
        } else {
            requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recyclerViewReading)
                .removeItemDecoration(requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recyclerViewReading)
                    .getItemDecorationAt(0))
            requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recyclerViewReading)
                .addItemDecoration(header)
        }
        requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recyclerViewReading).adapter = readingsAdapter
        setTrackListener(requireView().findViewById(R.id.recyclerViewReading))
    }

    override fun onResume() {
        super.onResume()
        // Only the first-page instance syncs, and only before reloadData has ever run. For
        // example, with isFirstPage true and isAlreadySelected false, needSync is true and the
        // dialog appears. Once reloadData has run, resumes load without a sync.
        val needSync = isFirstPage && !isAlreadySelected
        loadReadingsDataByMode(needSync)
        if (needSync) {
            showLoadingDialog()
        }
    }

    /**
     * The first call only marks the page as selected, because onResume has already loaded. Later
     * calls reload without a sync. With no context, nothing changes, and the flag stays false.
     */
    override fun reloadData() {
        context?.let {
            if (isAlreadySelected) {
                loadReadingsDataByMode(false)
            } else {
                isAlreadySelected = true
            }
        }
    }

    /**
     * After a successful BLE collection, the list reloads using the needSync default of the
     * contract. After a successful manual test entry, it reloads with a sync, but only if the
     * fragment is still added.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CollectBLEActivity.requestCodeCollectBLE) {
            if (resultCode == Activity.RESULT_OK) {
                loadReadingsDataByMode()
            }
        } else if (requestCode == ManualTestResultActivity.REQUEST_MANUAL_TEST_RESULT) {
            if (resultCode == Activity.RESULT_OK && isAdded) {
                loadReadingsDataByMode(true)
            }
        }
    }

    /**
     * Each time the fragment becomes visible again while added, it reloads with a sync.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isAdded) {
            loadReadingsDataByMode(true)
        }
    }

    /**
     * Adds a scroll listener that sends one watching event to MixPanelHelper on the first drag.
     * The event carries the host class name and the clinic name.
     */
    private fun setTrackListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !isAlreadyTrack) {
                    isAlreadyTrack = true
                    context?.let {
                        MixPanelHelper.getInstance(it).sendWatchingReadingsEvent(
                            it.javaClass.simpleName,
                            MixPanelBehavior.Watching,
                            configRepository.getClinicConfiguration().name
                        )
                    }
                }
            }
        })
    }

    /**
     * Pull-to-refresh asks the presenter for patient data. The spinners stop only when stopRefresh
     * is called.
     */
    override fun onRefresh() {
        readingsListPresenter.getPatientMeasureData()
    }

    override fun stopRefresh() {
        requireView().findViewById<NestedSwipeRefreshLayout>(R.id.swipeReadingsList)?.isRefreshing = false
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeReadingsListNoData)?.isRefreshing = false
    }

    override fun showErrorMessage(errorMessage: String) {
        activity?.run {
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each call builds a new dialog and stores it in place of the previous references.
     */
    override fun showLoadingDialog() {
        activity?.let {
            loadingDialogBuilder = ProgressAlertDialog(it).setProgressText(getString(R.string.downloading))
            loadingDialog = loadingDialogBuilder?.create()
            loadingDialog?.show()
        }
    }

    override fun hideProgressDialog() {
        activity?.let {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Requires the parent fragment to be a BGReadingsFragment. A different parent, or no parent,
     * makes the cast throw.
     */
    override fun refreshParentTitleInfo() {
        (parentFragment as BGReadingsFragment).reloadTitleInfo()
    }

    /**
     * Shows progress as "current / total", for example 3 and 10 give "3 / 10". Nothing happens
     * until showLoadingDialog has created a dialog.
     */
    override fun updateLoadingDialog(current: Int, total: Int) {
        if (loadingDialog != null) {
            loadingDialogBuilder?.setProgressStatus("$current / $total")
        }
    }

    /**
     * Cancels both use cases before destruction. These are lazy properties, so one that was never
     * used is created here just to be cancelled. A showing dialog is dismissed before
     * super.onDestroy.
     */
    override fun onDestroy() {
        loadReadingsDataUseCase.cancel()
        syncPatientResultUseCase.cancel()
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        super.onDestroy()
    }
}
