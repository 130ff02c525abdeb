/*
 * Chooses which page the main screen shows and logs the outcome of automatic result uploads
 * announced over EventBus. changePage always tells the view to hide all five pages first and then
 * shows the selected one, so at most one of them stays visible. Choosing Medicine hides every page
 * and shows none. onStart registers this presenter on the default EventBus and onStop unregisters
 * it, so upload events are handled only between those calls.
 */
package com.belmerix.pmd.ui.module.main

import com.belmerix.bionimedatabase.IDatabaseManager
import com.belmerix.bionimeutilsandroid.logE
import com.belmerix.network.INetworkController
import com.belmerix.network.event.NetworkEvent
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.type.BottomNavigation
import com.belmerix.pmd.data.type.MainBottomNavigation
import com.belmerix.pmd.ui.page.PageFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainPresenter constructor(private val mainView: MainContract.View,
                                private val databaseManager: IDatabaseManager,
                                private val networkController: INetworkController,
                                private val clinicConfig: ClinicConfig,
                                private val currentTask: CurrentTask): MainContract.Presenter {

    /**
     * Checked before registering and unregistering, because EventBus throws when an already
     * registered subscriber is registered again.
     */
    private fun eventBusRegistered() = EventBus.getDefault().isRegistered(this)

    override fun onStart() {
        if (!eventBusRegistered()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        if (eventBusRegistered()) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun changePage(bottomNavigation: BottomNavigation) {
        mainView.hidePage(PageFactory.OverallStatusPage())
        mainView.hidePage(PageFactory.BGReadingsPage())
        mainView.hidePage(PageFactory.BiomarkPage())
        mainView.hidePage(PageFactory.LandscapeReadingsPage())
        mainView.hidePage(PageFactory.RemarkPage())

        // Values not listed here show no page after every page has been hidden.
        when (bottomNavigation) {
            MainBottomNavigation.OverallStatus -> mainView.showPage(PageFactory.OverallStatusPage(), bottomNavigation)
            MainBottomNavigation.BGReadings -> mainView.showPage(PageFactory.BGReadingsPage(), bottomNavigation)
            MainBottomNavigation.Biomark -> mainView.showPage(PageFactory.BiomarkPage(), bottomNavigation)
            MainBottomNavigation.Medicine -> {}
            MainBottomNavigation.LandscapeReadings -> mainView.showPage(PageFactory.LandscapeReadingsPage(), bottomNavigation)
            MainBottomNavigation.Remark -> mainView.showPage(PageFactory.RemarkPage(), bottomNavigation)
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkActionEvent(networkEvent: NetworkEvent) {
        // Both success actions log the same message; any other action is ignored.
        when (networkEvent.action) {
            "com.belmerix.network.patient_result_upload_success",
            "com.belmerix.network.patient_result_upload_server_had_data" -> logE("Auto Upload Success!")
            "com.belmerix.network.patient_result_upload_fail" -> logE("Auto Upload Fail!")
        }
    }
}
