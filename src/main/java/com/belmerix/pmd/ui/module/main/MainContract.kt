/*
 * Defines the two-way contract between the main screen and its presenter: lifecycle and navigation
 * calls go in, page show and hide requests come out.
 */
package com.belmerix.pmd.ui.module.main

import com.belmerix.pmd.data.type.BottomNavigation
import com.belmerix.pmd.ui.page.BasePage

interface MainContract {
    interface Presenter {
        fun onStart()
        fun onStop()

        fun changePage(bottomNavigation: BottomNavigation)
    }

    interface View {
        fun showPage(basePage: BasePage, bottomNavigation: BottomNavigation)
        fun hidePage(basePage: BasePage)
    }
}
