package com.belmerix.pmd.ui.module.patient.create

import android.app.Activity
import android.view.View
import com.belmerix.pmd.R
import com.belmerix.pmd.logIn
import com.belmerix.pmd.next
import org.robolectric.android.controller.ActivityController

/** Logs in and opens "Add patient" from the side menu of the screen the login opens; returns both screens. */
fun openCreatePatient(): Pair<ActivityController<Activity>, ActivityController<Activity>> {
    val home = logIn()
    val care = home.get().findViewById<View>(R.id.constraintCareAreaOverallMenu)
    (care ?: home.get().findViewById(R.id.constraintPatientEventMenu)).performClick()
    home.get().findViewById<View>(R.id.constraintPatientMenuAddPatient).performClick()
    return home to next(home)
}
