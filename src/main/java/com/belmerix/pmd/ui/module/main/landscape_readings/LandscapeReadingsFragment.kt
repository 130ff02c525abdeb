/*
 * Shows overall glucose readings as a scrolling list with a year and month header, with the
 * presenter doing the loading. initParam builds the presenter, asks it for records and shows a
 * loading window. The presenter answers through showRecord or showEmptyView, and both close that
 * window. While the list scrolls, the listener saves the first visible row and its pixel offset in
 * index and top. It also hands the row to the presenter, which refreshes the header through
 * updateTitleDate. A later showRecord call uses the saved index and top to restore the scroll
 * spot.
 */
package com.belmerix.pmd.ui.module.main.landscape_readings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.network.NetworkController
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.modles.OverallReadingsItem
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.result.IResultRepository
import com.belmerix.pmd.data.repository.result.ResultRepository
import com.belmerix.pmd.databinding.FragmentLandscapeReadingsBinding
import com.belmerix.pmd.ui.adapter.LandscapeReadingsAdapter
import com.belmerix.pmd.ui.base.BaseFragment
import com.belmerix.pmd.widget.LoadingWindow

class LandscapeReadingsFragment : BaseFragment(), LandscapeReadingsContract.View, View.OnClickListener {

    /**
     * Built on first use, which is inside initParam, and it reads context, so it must not be
     * touched before the fragment is attached.
     */
    private val configRepository: IConfigRepository by lazy {
        ConfigRepository.getInstance(
            databaseManager.provideConfigLocalDataSource(),
            NetworkController.getInstance(context).provideClinicRemoteDataSource(),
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

    private lateinit var landscapePresenter: LandscapeReadingsContract.Presenter
    private lateinit var linearManager: LinearLayoutManager
    private lateinit var loadingWindow: LoadingWindow
    private lateinit var binding: FragmentLandscapeReadingsBinding
    private val btnLandscapeReadingsChangeMealMode get() = binding.btnLandscapeReadingsChangeMealMode
    private val constraintLandscapeRoot get() = binding.constraintLandscapeRoot
    private val recyclerLandscapeReadings get() = binding.recyclerLandscapeReadings
    private val textLandscapeReadingsMonth get() = binding.textLandscapeReadingsMonth
    private val textLandscapeReadingsYear get() = binding.textLandscapeReadingsYear
    private val viewLandscapeReadingsNoData get() = binding.viewLandscapeReadingsNoData

    /**
     * Scroll spot saved by onScrollListener and restored by showRecord. Both start at 0, so the
     * first list shows from the top with no offset.
     */
    private var index = 0
    private var top = 0

    private lateinit var onChangeThreeModeListener: OnChangeThreeModeListener

    /**
     * The host activity must implement OnChangeThreeModeListener. If the cast fails, only the
     * stack trace is printed and the listener stays unset, so a later onClick would throw on the
     * lateinit access.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            onChangeThreeModeListener = context as OnChangeThreeModeListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLandscapeReadingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets the layout manager and the click listener before the base class runs its own
        // onViewCreated.
        initView()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initView() {
        linearManager = LinearLayoutManager(activity)
        recyclerLandscapeReadings.layoutManager = linearManager
        btnLandscapeReadingsChangeMealMode.setOnClickListener(this)
    }

    override fun initParam() {
        landscapePresenter = LandscapeReadingsPresenter(
            this,
            (activity!!.application as MyApplication).getResourceService(),
            CurrentTask.getInstance(),
            AppExecutors,
            configRepository.clinicConfiguration,
            resultRepository
        )
        // Asks for the records first; the loading window shown next is closed by showRecord or
        // showEmptyView.
        landscapePresenter.getRecord()
        loadingWindow = LoadingWindow(context!!, getString(R.string.loading))
        loadingWindow.show(constraintLandscapeRoot)
    }

    override fun showEmptyView() {
        viewLandscapeReadingsNoData!!.visibility = View.VISIBLE
        loadingWindow.dismiss()
        // The toast only appears while the fragment has a context, since getString and makeText
        // need one.
        if (context != null) Toast.makeText(context, getString(R.string.only_show_recently_90_day), Toast.LENGTH_LONG).show()
    }

    override fun showRecord(landscapeReadingsItemList: List<OverallReadingsItem>, glucoseUnit: Int) {
        viewLandscapeReadingsNoData.visibility = View.GONE
        loadingWindow.dismiss()

        // With no context the method returns here, after hiding the empty view and closing the
        // loading window, so no list is attached.
        val adapter = LandscapeReadingsAdapter(context ?: return, landscapeReadingsItemList, glucoseUnit)
        recyclerLandscapeReadings.layoutManager = linearManager
        recyclerLandscapeReadings.adapter = adapter
        recyclerLandscapeReadings.addOnScrollListener(onScrollListener)
        // Puts the list back at the saved row and pixel offset, for example row 12 moved up 30 px,
        // instead of at the top of the new adapter.
        linearManager.scrollToPositionWithOffset(index, top)
    }

    override fun updateTitleDate(year: String, month: String) {
        // The year text only changes and animates when it differs from what is shown, but the
        // month is set and animated on every call.
        if (textLandscapeReadingsYear.text.toString() != year) {
            textLandscapeReadingsYear.text = year
            textLandscapeReadingsYear.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.animation_scroll))
        }
        textLandscapeReadingsMonth.text = month
        textLandscapeReadingsMonth.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.animation_scroll))
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btnLandscapeReadingsChangeMealMode) onChangeThreeModeListener.onThreeMealMode()
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Child 0 of the layout manager is the topmost attached row, the one
            // findFirstVisibleItemPosition points to.
            val view = linearManager.getChildAt(0)
            index = linearManager.findFirstVisibleItemPosition()
            // The offset is relative to the padding. A row whose top is at −14 px with 16 px top
            // padding gives −30, which scrollToPositionWithOffset uses to restore a partly
            // scrolled row.
            top = if (view == null) 0 else view.top - linearManager.paddingTop
            // The month now shown is passed along so the presenter can compare it with the month
            // of the row at index.
            landscapePresenter.parserMonth(index, textLandscapeReadingsMonth.text.toString())
        }
    }

    interface OnChangeThreeModeListener {
        fun onThreeMealMode()
    }

    companion object {
        /**
         * Takes no arguments; all data is loaded later through the presenter.
         */
        fun newInstance(): LandscapeReadingsFragment {
            return LandscapeReadingsFragment()
        }
    }
}
