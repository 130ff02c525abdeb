/*
 * The two tabs of the QC test bottom navigation: NeedToQC and History.
 */
package com.belmerix.pmd.data.type

enum class QCTestBottomNavigation : BottomNavigation {
    NeedToQC, History
}
