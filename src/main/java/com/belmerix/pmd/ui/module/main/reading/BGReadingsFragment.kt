/*
 * Runs the readings screen: a patient header with avatar, name, bed ID, account and a swipeable
 * info strip, above a two-tab pager that holds a list page and a table page. Repositories and use
 * cases are built lazily from databaseManager and NetworkController. They are handed to a
 * BGReadingsPresenter in initParam, and the presenter answers through the View callbacks such as
 * showTitleInfo, the zip and upload results, showToast and needFinish. Whenever the fragment
 * becomes visible, it restarts result upload and asks for the header again. Log upload and export
 * show a progress dialog that the matching result callback dismisses, and page selection, hide
 * state and activity results are passed on to the two child pages.
 */
package com.belmerix.pmd.ui.module.main.reading

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.belmerix.bionimeutils.FileUtils
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.bionimeutilsandroid.implement.DatabaseFileHelperImpl
import com.belmerix.network.NetworkController
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.repository.patient.PatientRepository
import com.belmerix.pmd.data.repository.result.IResultRepository
import com.belmerix.pmd.data.repository.result.ResultRepository
import com.belmerix.pmd.data.usecase.bg_readings.SyncPatientResultUseCase
import com.belmerix.pmd.data.usecase.bg_readings.UploadResultByCheckDuplicate
import com.belmerix.pmd.data.usecase.overall.LoadPatientInfoUseCase
import com.belmerix.pmd.helper.MixPanelBehavior
import com.belmerix.pmd.helper.MixPanelHelper
import com.belmerix.pmd.resource.IResourceService
import com.belmerix.pmd.ui.adapter.ReadingsViewPagerFragmentAdapter
import com.belmerix.pmd.ui.adapter.TitlePatientInfoAdapter
import com.belmerix.pmd.ui.adapter.TitlePatientInfoData
import com.belmerix.pmd.ui.adapter.TitlePatientTargetRangeData
import com.belmerix.pmd.ui.base.BaseFragment
import com.belmerix.pmd.ui.base.BaseReadingsFragment
import com.belmerix.pmd.ui.module.about_patient.MeterInfoActivity
import com.belmerix.pmd.ui.module.collect_ble.CollectBLEActivity
import com.belmerix.pmd.ui.module.main.reading.reading_list.BGReadingsListFragment
import com.belmerix.pmd.ui.module.main.reading.reading_table.ReadingsTableFragment
import com.belmerix.pmd.widget.CircleImageView
import com.belmerix.pmd.widget.ProgressAlertDialog
import com.belmerix.pmd.widget.TitleMoreMenu
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Serves as both the presenter's View and the click listener for the four header containers wired
 * in initView.
 */
class BGReadingsFragment : BaseFragment(), BGReadingsContract.View, View.OnClickListener {

    /**
     * Read from MyApplication in onAttach, so it is ready before initParam passes it to the
     * presenter and showTitleInfo passes it to the header adapter.
     */
    private lateinit var resourceService: IResourceService
    private lateinit var readingsPresenter: BGReadingsContract.Presenter
    /**
     * Created in initParam and cancelled in onDestroyView, so initParam must have run before the
     * view is destroyed.
     */
    private var loadPatientInfoUseCase: LoadPatientInfoUseCase? = null
    /**
     * Holds only the most recent dialog from showUploadProgress; each zip or upload result
     * callback dismisses whatever is stored here.
     */
    private var progressDialog: AlertDialog? = null

    /**
     * The first page in tab order; whether it is the list or the table depends on
     * BuildConfig.IS_CHINA. It is assigned in setFragmentAdapter, so onHiddenChanged and
     * onActivityResult need the view to have been created.
     */
    lateinit var fragment1: BaseReadingsFragment
    lateinit var fragment2: BaseReadingsFragment

    /**
     * Lazy, so databaseManager and context are read on first use rather than at construction. The
     * presenter, the header and the menu all read clinic and care-area settings from this one
     * instance.
     */
    private val configRepository: IConfigRepository by lazy {
        ConfigRepository.getInstance(
            databaseManager.provideConfigLocalDataSource(),
            NetworkController.getInstance(context).provideClinicRemoteDataSource(),
            AppExecutors
        )
    }

    /**
     * Unlike the config and result repositories, this one is built with its constructor rather
     * than getInstance, and only LoadPatientInfoUseCase uses it.
     */
    private val patientRepository: IPatientRepository by lazy {
        PatientRepository(
            databaseManager.providePatientLocalDataSource(),
            NetworkController.getInstance(context).providePatientRemoteDataSource(),
            AppExecutors
        )
    }

    private val resultRepository: IResultRepository by lazy {
        ResultRepository.getInstance(
            databaseManager.provideResultLocalDataSource(),
            NetworkController.getInstance(context).provideResultRemoteDataSource(),
            AppExecutors
        )
    }

    /**
     * Both use cases share resultRepository, and the duplicate-checking upload also wraps this
     * sync use case.
     */
    private val syncPatientResultUseCase by lazy {
        SyncPatientResultUseCase(resultRepository)
    }

    private val uploadResultByCheckDuplicate by lazy {
        UploadResultByCheckDuplicate(resultRepository, configRepository, syncPatientResultUseCase)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        resourceService = (activity!!.application as MyApplication).resourceService
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_bgreadings, container, false)
    }

    /**
     * initView runs before super.onViewCreated, so the header listeners and the tab pager already
     * exist when the base class handles the call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * TitleMoreMenu gets both the host activity and this fragment, and the four header containers
     * send their taps to onClick.
     */
    private fun initView() {
        activity?.let { activity ->
            requireView().findViewById<TitleMoreMenu>(R.id.titleMoreMenuBgReadings).activity = activity
        }
        requireView().findViewById<TitleMoreMenu>(R.id.titleMoreMenuBgReadings).fragment = this
        requireView().findViewById<ConstraintLayout>(R.id.constraintBGReadingsMenu).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.constraintBGReadingsBack).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.constraintBGReadingsTitlePatientInfoRight).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.constraintBGReadingsTitlePatientInfoLeft).setOnClickListener(this)

        setFragmentAdapter()
    }

    /**
     * Pages and titles are built in the same order. Outside China, position 0 is
     * BGReadingsListFragment titled readings_tab_list and position 1 is the table; with IS_CHINA
     * the two swap. The page at position 0 is the only one created with true.
     */
    private fun setFragmentAdapter() {
        val tabTitles: ArrayList<String?>
        if (BuildConfig.IS_CHINA) {
            fragment1 = ReadingsTableFragment.newInstance(true)
            fragment2 = BGReadingsListFragment.newInstance(false)
            tabTitles = arrayListOf(
                getString(R.string.readings_tab_form),
                getString(R.string.readings_tab_list)
            )
        } else {
            fragment1 = BGReadingsListFragment.newInstance(true)
            fragment2 = ReadingsTableFragment.newInstance(false)
            tabTitles = arrayListOf(
                getString(R.string.readings_tab_list),
                getString(R.string.readings_tab_form)
            )
        }
        val fragmentList = arrayListOf<Fragment>(
                fragment1,
                fragment2
        )
        requireView().findViewById<ViewPager2>(R.id.viewPager2BGReadings).adapter =
            ReadingsViewPagerFragmentAdapter(this, fragmentList)

        // The tab at each position takes its text from tabTitles, so that list must stay in the
        // same order as fragmentList.
        val mediator = TabLayoutMediator(requireView().findViewById(R.id.tabBGReadings), requireView().findViewById(R.id.viewPager2BGReadings), true) { tab, position ->
            tab.text = tabTitles[position]
        }
        mediator.attach()
        requireView().findViewById<ViewPager2>(R.id.viewPager2BGReadings)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Only the page that just became selected reloads. With just two pages, the when
                // never sees any position other than 0 or 1.
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> {
                            fragment1.reloadData()
                        }
                        1 -> {
                            fragment2.reloadData()
                        }
                    }
                    super.onPageSelected(position)
                }
            })
    }

    /**
     * Builds the presenter from the shared repositories and the current task, then at once asks it
     * for measurement data for the current care area. readingsPresenter is lateinit, so onResume,
     * onHiddenChanged and reloadTitleInfo need this to have run first.
     */
    override fun initParam() {
        loadPatientInfoUseCase = LoadPatientInfoUseCase(patientRepository)
        readingsPresenter = BGReadingsPresenter(
            this@BGReadingsFragment,
            databaseManager,
            CurrentTask.getInstance(),
            configRepository.clinicConfiguration,
            configRepository.careAreaConfiguration,
            loadPatientInfoUseCase!!,
            NetworkController.getInstance(activity),
            resourceService,
            resultRepository,
            AppExecutors,
            DatabaseFileHelperImpl(activity),
            uploadResultByCheckDuplicate
        )
        readingsPresenter.getPatientMeasureData(configRepository.currentCareAreaId)
    }

    /**
     * The presenter replies through showTitleInfo, which rebuilds the header for the current care
     * area.
     */
    fun reloadTitleInfo() {
        readingsPresenter.initTitleInfo(configRepository.currentCareAreaId)
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment does no work here; onHiddenChanged covers the moment it is shown.
        if (!isHidden) {
            readingsPresenter.startUploadResult()
            readingsPresenter.initTitleInfo(configRepository.currentCareAreaId)
            // Passes true when canUseManualTest is 0. For example, 0 passes true and 1 passes
            // false, so any non-zero value passes false.
            requireView().findViewById<TitleMoreMenu>(R.id.titleMoreMenuBgReadings).setManualGlucoseBtnGone(configRepository.clinicConfiguration.canUseManualTest == 0)
        }
    }

    /**
     * Showing the fragment repeats the onResume upload and header refresh and tells both pages
     * they are visible. Hiding it slides the menu up instead.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            readingsPresenter.startUploadResult()
            readingsPresenter.initTitleInfo(configRepository.currentCareAreaId)
            fragment1.onHiddenChanged(hidden)
            fragment2.onHiddenChanged(hidden)
        } else {
            requireView().findViewById<TitleMoreMenu>(R.id.titleMoreMenuBgReadings).onWindowSlideUp()
        }
    }

    override fun onDestroyView() {
        // The use case is cancelled before the base class tears down the view.
        loadPatientInfoUseCase!!.cancel()
        super.onDestroyView()
    }

    /**
     * Called by the presenter with the header data. Everything is skipped when the fragment has no
     * activity, and views are looked up on the activity rather than on this fragment's view.
     */
    override fun showTitleInfo(
        patientName: String,
        patientAvatar: GlideUrl,
        bedID: String,
        account: String,
        titlePatientInfoData: TitlePatientInfoData,
        titlePatientTargetRangeData: TitlePatientTargetRangeData
    ) {
        activity?.let { activity ->
            Glide.with(activity).load(patientAvatar)
                .apply(
                    RequestOptions()
                        .error(R.drawable.default_avatar_no_gender)
                        .placeholder(R.drawable.default_avatar_no_gender)
                )
                .into(activity.findViewById<CircleImageView>(R.id.imgBGReadingsPatientAvatar)!!)
            activity.findViewById<AppCompatTextView>(R.id.textBGReadingsPatientName).text = patientName
            // An empty bed ID hides the view. It is only made visible and filled when an ID is
            // present.
            if (bedID.isNotEmpty()) {
                activity.findViewById<AppCompatTextView>(R.id.textBGReadingsBedId).visible()
                activity.findViewById<AppCompatTextView>(R.id.textBGReadingsBedId).text = bedID
            } else {
                activity.findViewById<AppCompatTextView>(R.id.textBGReadingsBedId).gone()
            }
            activity.findViewById<AppCompatTextView>(R.id.textBGReadingsPhone).text = account

            // A new adapter is built on every call, so care-area changes show up the next time the
            // presenter reports the header.
            val careAreaConfiguration = this.configRepository.careAreaConfiguration
            val adapter = TitlePatientInfoAdapter(resourceService, careAreaConfiguration)
            activity.findViewById<ViewPager2>(R.id.viewpager2TitlePatientInfo).adapter = adapter
            adapter.buildMergedList(titlePatientInfoData, titlePatientTargetRangeData)
            // The jump to the default page is scheduled only after the new data has been merged
            // into the adapter.
            setViewPagerDefaultItem()
        }
    }

    /**
     * Int.MAX_VALUE / 2 - 1 is 1073741822, leaving about the same room to page left or right from
     * the start. ViewPager2 clamps setCurrentItem to the last item when the adapter holds fewer.
     */
    private fun setViewPagerDefaultItem() {
        val defaultPosition = Int.MAX_VALUE / 2 - 1
        // Child 0 of a ViewPager2 is its internal RecyclerView. Listening on it delays the jump
        // until after the next layout pass, when the new adapter has been laid out.
        val viewpager2 = requireView().findViewById<ViewPager2>(R.id.viewpager2TitlePatientInfo).getChildAt(0)
        if ((requireView().findViewById<ViewPager2>(R.id.viewpager2TitlePatientInfo).adapter?.itemCount ?: 0) >= 0) {
            viewpager2.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so the jump happens once per
                    // showTitleInfo call and not on every later layout.
                    viewpager2.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    requireView().findViewById<ViewPager2>(R.id.viewpager2TitlePatientInfo)
                        .setCurrentItem(defaultPosition, false)
                }
            })
        }
    }

    /**
     * A click event is sent to MixPanel with the activity class name and the clinic name before
     * the collection screen opens.
     */
    override fun goToCollectReadings() {
        activity?.let { activity ->
            MixPanelHelper.getInstance(activity)
                .sendCollectDataEvent(
                    activity.javaClass.simpleName,
                    MixPanelBehavior.Click,
                    configRepository.clinicConfiguration.name
                )
            activity.startActivity(
                Intent(activity, CollectBLEActivity::class.java)
            )
        }
    }

    override fun goToMeterInfo() {
        if (activity != null) {
            activity!!.startActivity(
                Intent(activity, MeterInfoActivity::class.java)
            )
        }
    }

    /**
     * Left and right move the header strip by one page with animation; for example, from
     * 1073741822 a tap on Right goes to 1073741823.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.constraintBGReadingsMenu -> requireView().findViewById<TitleMoreMenu>(R.id.titleMoreMenuBgReadings).onWindowSlideUpOrDown()
            R.id.constraintBGReadingsBack -> activity?.finish()
            R.id.constraintBGReadingsTitlePatientInfoLeft -> {
                requireView().findViewById<ViewPager2>(R.id.viewpager2TitlePatientInfo).also {
                    it.setCurrentItem(it.currentItem - 1, true)
                }
            }
            R.id.constraintBGReadingsTitlePatientInfoRight -> {
                requireView().findViewById<ViewPager2>(R.id.viewpager2TitlePatientInfo).also {
                    it.setCurrentItem(it.currentItem + 1, true)
                }
            }
        }
    }

    /**
     * Each call creates a new dialog and replaces the stored reference. Without an activity the
     * field becomes null and nothing is shown.
     */
    private fun showUploadProgress(progressText: String) {
        val activity = activity
        progressDialog = if (activity == null) {
            null
        } else {
            ProgressAlertDialog(activity)
                .setProgressText(progressText)
                .create()
        }
        progressDialog?.show()
    }

    /**
     * The uploading dialog appears first; the presenter ends the flow through showUploadSuccess or
     * showUploadFail, and both dismiss it.
     */
    fun uploadLog() {
        showUploadProgress(getString(R.string.uploading))
        activity?.applicationContext?.let { appCtx ->
            val logDir = FileUtils.getInstance(appCtx).logDirectory
            readingsPresenter.prepareForUploadLogger(logDir)
        }
    }

    /**
     * Both directories come from the same FileUtils instance. The presenter reports the outcome
     * through showZipSuccess or showZipFail.
     */
    fun exportLog() {
        showUploadProgress(getString(R.string.compressing))
        activity?.applicationContext?.let { appCtx ->
            val logDir = FileUtils.getInstance(appCtx).logDirectory
            val backupDir = FileUtils.getInstance(appCtx).backupDirectory
            readingsPresenter.prepareForExportLogger(logDir, backupDir)
        }
    }

    /**
     * The four zip and upload callbacks behave the same: they dismiss the stored dialog and toast
     * the presenter's message if an activity is attached.
     */
    override fun showZipSuccess(msg: String) {
        progressDialog?.dismiss()
        activity?.let {
            Toast.makeText(it, msg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showZipFail(msg: String) {
        progressDialog?.dismiss()
        activity?.let {
            Toast.makeText(it, msg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showUploadSuccess(msg: String) {
        progressDialog?.dismiss()
        activity?.let {
            Toast.makeText(it, msg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showUploadFail(msg: String) {
        progressDialog?.dismiss()
        activity?.let {
            Toast.makeText(it, msg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showToast(text: String) {
        // The context check comes before requireContext because requireContext throws when the
        // fragment is detached.
        if (context != null) {
            Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
        }
    }

    override fun needFinish() {
        activity?.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to both pages whatever its request code, and each page decides whether
        // it applies.
        fragment1.onActivityResult(requestCode, resultCode, data)
        fragment2.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        const val TAG = "BGReadingsFragment"

        @JvmStatic
        fun newInstance(): BGReadingsFragment = BGReadingsFragment()
    }
}
