/*
 * Callback interface whose one method receives the clicked BottomNavigation value.
 */
package com.belmerix.pmd.ui.listener

import com.belmerix.pmd.data.type.BottomNavigation

interface OnBottomNavigationClickListener {
    fun onBottomNavigationClick(bottomNavigation: BottomNavigation)
}
