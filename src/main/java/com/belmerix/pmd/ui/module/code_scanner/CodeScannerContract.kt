/*
 * Lets a view pass a result string to its presenter and be told which of three ways to leave the
 * screen.
 */
package com.belmerix.pmd.ui.module.code_scanner

import android.os.Parcelable

interface CodeScannerContract {
    interface View {
        fun goBackWithResult(result: String)
        fun goBackWithSpecificActionFormat(result: Parcelable)
        fun goToApiServerSetting()
    }

    interface Presenter {
        fun selectIntent(result: String)
    }
}
