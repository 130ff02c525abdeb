/*
 * Defines how the name-editing view and its presenter call each other: style switching, closing
 * and errors go one way, loading and saving the other.
 */
package com.belmerix.pmd.ui.module.edit_profile_name

interface EditProfileNameContract {
    interface View {
        fun showFullNameStyle()
        fun showSplitNameStyle()
        fun onBack()
        fun showErrorDialog(errorMessage: Int)
    }

    interface Presenter {
        fun loadPatientData()
        fun updatePatientName(firstName: String, lastName: String, fullName: String)

        fun checkNameStyle()
    }
}
