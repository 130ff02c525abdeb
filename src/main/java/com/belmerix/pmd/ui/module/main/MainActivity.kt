/*
 * Runs the main screen: a bottom navigation bar over fragment pages in main_frame, with
 * MainPresenter deciding which page is visible. Bar clicks, orientation changes and the landscape
 * fragment's callback all go to changePage, which calls back into showPage and hidePage here.
 * Those methods find each page's fragment by a tag built from its class name, then add, show or
 * hide it in a fragment transaction. initParam runs inside onCreate and creates the presenter, so
 * it must finish before onStart, onStop or any navigation call reaches the presenter.
 */
package com.belmerix.pmd.ui.module.main

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.network.NetworkController
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.result.IResultRepository
import com.belmerix.pmd.data.repository.result.ResultRepository
import com.belmerix.pmd.data.type.BottomNavigation
import com.belmerix.pmd.data.type.MainBottomNavigation
import com.belmerix.pmd.ui.base.BaseActivity
import com.belmerix.pmd.ui.listener.OnBottomNavigationClickListener
import com.belmerix.pmd.ui.module.main.landscape_readings.LandscapeReadingsFragment
import com.belmerix.pmd.ui.page.BasePage
import com.belmerix.pmd.ui.page.PageFactory
import com.belmerix.pmd.widget.bottom_navigation.BottomNavigationView

class MainActivity : BaseActivity(),
    OnBottomNavigationClickListener,
    MainContract.View,
    LandscapeReadingsFragment.OnChangeThreeModeListener {

    /**
     * Assigned only in initParam; every lifecycle and navigation callback below dereferences it,
     * so it has to be set before any of them run.
     */
    private lateinit var mainPresenter: MainContract.Presenter

    /**
     * Created on first access, which happens in initParam when the clinic configuration is read
     * for the presenter.
     */
    private val configRepository: IConfigRepository by lazy {
        val configLocalDS = databaseManager.provideConfigLocalDataSource()
        val clinicRemoteDS = NetworkController.getInstance(this).provideClinicRemoteDataSource()

        ConfigRepository.getInstance(configLocalDS, clinicRemoteDS, AppExecutors)
    }

    /**
     * Created on first access from the local and remote result data sources.
     */
    private val resultRepository: IResultRepository by lazy {
        val resultLocalDS = databaseManager.provideResultLocalDataSource()
        val resultRemoteDS = NetworkController.getInstance(this).provideResultRemoteDataSource()

        ResultRepository.getInstance(resultLocalDS, resultRemoteDS, AppExecutors)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before initParam, which looks up bottom_navigation_view in this layout.
        setContentView(R.layout.activity_main)
        initView()
        initParam()
    }

    override fun onStart() {
        super.onStart()

        // Lets the presenter register for network events only while the activity is started.
        mainPresenter.onStart()
    }

    override fun onStop() {
        super.onStop()

        mainPresenter.onStop()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Landscape shows landscape_frame, switches to the landscape readings page and hides the
        // bar; any other orientation reverses this and goes back to BG readings.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                findViewById<FrameLayout>(R.id.landscape_frame).visibility = View.VISIBLE
                mainPresenter.changePage(MainBottomNavigation.LandscapeReadings)
                findViewById<BottomNavigationView>(R.id.bottom_navigation_view).visibility = View.GONE

                hidePage(PageFactory.BGReadingsPage())
            }
            else -> {
                findViewById<FrameLayout>(R.id.landscape_frame).visibility = View.GONE
                mainPresenter.changePage(MainBottomNavigation.BGReadings)
                findViewById<BottomNavigationView>(R.id.bottom_navigation_view).visibility = View.VISIBLE

                hidePage(PageFactory.LandscapeReadingsPage())
            }
        }
    }

    override fun initParam() {
        findViewById<BottomNavigationView>(R.id.bottom_navigation_view).setOnBottomNavigationClickListener(this)
        // Passes this activity as the view that the presenter drives.
        mainPresenter = MainPresenter(this, DatabaseController.getDatabase(this), NetworkController.getInstance(this), configRepository.getClinicConfiguration(), CurrentTask.getInstance())
        // BG readings is the starting page, and the bar is given the same item.
        mainPresenter.changePage(MainBottomNavigation.BGReadings)

        findViewById<BottomNavigationView>(R.id.bottom_navigation_view).setBottomNavigationClick(MainBottomNavigation.BGReadings)
    }

    override fun onBottomNavigationClick(bottomNavigation: BottomNavigation) {
        mainPresenter.changePage(bottomNavigation)
    }

    override fun showPage(basePage: BasePage, bottomNavigation: BottomNavigation) {
        val transaction = supportFragmentManager.beginTransaction()
        // The tag is the fragment's class simple name, so each page class maps to one fragment.
        // For example, a fresh BGReadingsPage() from PageFactory still finds the fragment added
        // earlier under the same tag.
        val pageId: String = basePage.fragment.javaClass.simpleName
        val fragment = supportFragmentManager.findFragmentByTag(pageId)

        // The first request adds the page's fragment; later ones show the existing fragment, so it
        // keeps its state.
        if (null == fragment) {
            transaction.add(R.id.main_frame, basePage.fragment, pageId)
        } else {
            transaction.show(fragment)
        }

        // commit() schedules the transaction instead of running it at once.
        transaction.commit()
    }

    override fun hidePage(basePage: BasePage) {
        val transaction = supportFragmentManager.beginTransaction()
        val pageId: String = basePage.fragment.javaClass.simpleName
        val fragment = supportFragmentManager.findFragmentByTag(pageId)

        // A page that was never added has no fragment to hide, so nothing is committed.
        if (null != fragment) {
            transaction.hide(fragment)
            transaction.commit()
        }
    }

    override fun onBackPressed() {
        // Back closes the activity directly instead of popping any fragment back stack.
        finish()
    }

    /**
     * Called by the landscape readings fragment to return to the BG readings page.
     */
    override fun onThreeMealMode() {
        mainPresenter.changePage(MainBottomNavigation.BGReadings)
    }

    private fun initView() {}

}
