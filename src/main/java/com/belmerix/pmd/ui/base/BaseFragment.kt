/*
 * Base for the app's fragments. onViewCreated obtains databaseManager from the host activity and
 * then calls initParam, so subclasses may use databaseManager inside initParam, but not before the
 * view exists.
 */
package com.belmerix.pmd.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.bionimedatabase.IDatabaseManager
import com.belmerix.pmd.ui.module.login.medical.MedicalLoginActivity

abstract class BaseFragment : Fragment() {
    protected lateinit var databaseManager: IDatabaseManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        databaseManager = DatabaseController.getDatabase(activity)

        initParam()
    }

    protected abstract fun initParam()

    private fun gotoMedicalLogin() {
        val intent = Intent(activity, MedicalLoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
