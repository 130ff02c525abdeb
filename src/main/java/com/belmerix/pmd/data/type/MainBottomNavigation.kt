/*
 * Tabs of the main bottom navigation, typed through the BottomNavigation marker interface.
 */
package com.belmerix.pmd.data.type

enum class MainBottomNavigation : BottomNavigation {
    OverallStatus, BGReadings, Biomark, LandscapeReadings, Medicine, Remark
}
