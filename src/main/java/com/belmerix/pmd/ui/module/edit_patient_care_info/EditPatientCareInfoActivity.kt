/*
 * Lets the user edit a patient's list of care-info rows, where each row's care area is picked from
 * a dialog. Repositories and use cases are built lazily from the network and database providers
 * and passed to a presenter that initParam creates. That presenter loads the original list into a
 * RecyclerView adapter. Adapter callbacks send item clicks and list changes back to the presenter,
 * which replies through the View methods here. Leaving the screen submits the adapter's list only
 * when the adapter's checkCareInfoItemNotNull check passes; if it fails, a toast is shown and the
 * screen stays open.
 */
package com.belmerix.pmd.ui.module.edit_patient_care_info

import android.app.AlertDialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.network.NetworkController
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.repository.care_area.CareAreaRepository
import com.belmerix.pmd.data.repository.care_area.ICareAreaRepository
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.repository.patient.PatientRepository
import com.belmerix.pmd.data.usecase.care_area.LoadCareAreaOverallUseCase
import com.belmerix.pmd.data.usecase.edit_patient_care_info.UpdatePatientCareInfoUseCase
import com.belmerix.pmd.ui.adapter.CareAreaData
import com.belmerix.pmd.ui.adapter.CareInfoAdapter
import com.belmerix.pmd.ui.adapter.CareInfoData
import com.belmerix.pmd.ui.base.BaseActivity

import org.jetbrains.anko.alert

class EditPatientCareInfoActivity : BaseActivity(), EditPatientCareInfoContract.View {

    private lateinit var presenter: EditPatientCareInfoContract.Presenter
    /**
     * Lazy, so the network and database providers are used only on first access, after the
     * activity exists, and each property is built at most once.
     */
    private val careAreaRepository: ICareAreaRepository by lazy {
        CareAreaRepository(
            NetworkController.getInstance(this).provideCareAreaRemoteDataSource(),
            databaseManager.provideCareAreaLocalDataSource(),
            AppExecutors
        )
    }

    private val loadCareAreaOverallUseCase: LoadCareAreaOverallUseCase by lazy {
        LoadCareAreaOverallUseCase(careAreaRepository)
    }

    private val patientRepository: IPatientRepository by lazy {
        PatientRepository.getInstance(
            databaseManager.providePatientLocalDataSource(),
            NetworkController.getInstance(this).providePatientRemoteDataSource(),
            AppExecutors
        )
    }

    private val updatePatientCareInfoUseCase: UpdatePatientCareInfoUseCase by lazy {
        UpdatePatientCareInfoUseCase(patientRepository)
    }

    private val configRepository: IConfigRepository by lazy {
        ConfigRepository.getInstance(
            databaseManager.provideConfigLocalDataSource(),
            NetworkController.getInstance(this).provideClinicRemoteDataSource(),
            AppExecutors
        )
    }

    /**
     * The three callbacks run on adapter events and reach presenter, so they must not fire before
     * initParam assigns it. The second callback reads adapter when it is called, which works
     * because the lazy value is set by then.
     */
    private val adapter: CareInfoAdapter by lazy {
        CareInfoAdapter(
            { position -> presenter.loadCareAreaList(position) },
            { adapter.addCareInfo() },
            { list ->
                presenter.updateCareInfoDataNameList(list)
                presenter.checkAdapterCareInfoListSize(list.size)
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edit_patient_care_info)

        // initView only registers click listeners, which read presenter at click time, so it can
        // run before initParam creates presenter.
        initView()
        initParam()
    }

    override fun onDestroy() {
        // Cancels the update use case before super.onDestroy tears the activity down.
        updatePatientCareInfoUseCase.cancel()
        super.onDestroy()
    }

    fun initView() {
        findViewById<LinearLayout>(R.id.linearEditCareInfoBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<ConstraintLayout>(R.id.constraintEditCareInfoMore).setOnClickListener {
            // A new row is added only when the adapter's check passes; otherwise the toast asks
            // the user to choose a care area first.
            if (adapter.checkCareInfoItemNotNull()) adapter.addCareInfo()
            else showError(getString(R.string.please_choose_care_area))
            // Runs in both branches and reports the current item count after any add attempt.
            presenter.checkAdapterCareInfoListSize(adapter.itemCount)
        }
    }

    override fun initParam() {
        presenter = EditPatientCareInfoPresenter(
            this,
            configRepository.getClinicConfiguration(),
            configRepository,
            CurrentTask.getInstance(),
            loadCareAreaOverallUseCase,
            updatePatientCareInfoUseCase,
            (application as MyApplication).getResourceService()
        )
        findViewById<RecyclerView>(R.id.recyclerEditCareInfo).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerEditCareInfo).adapter = adapter
        // Runs last, after the adapter is attached, so the list the presenter loads goes into a
        // RecyclerView that already has its adapter.
        presenter.loadOriginalCareInfo()
    }

    override fun showCurrentCareInfoList(originalList: ArrayList<CareInfoData>) {
        adapter.setCareInfoList(originalList)
    }

    override fun showCareAreaDialog(
        careAreaNameArray: Array<CharSequence>,
        careAreaDataList: List<CareAreaData>,
        itemPosition: Int
    ) {
        val builder = AlertDialog.Builder(this)

        builder.setTitle(R.string.care_area)

        // Passing -1 leaves no item preselected. A tap closes the dialog and writes the chosen
        // name, plus the id at the same index of careAreaDataList, into the row at itemPosition.
        // Both lists must therefore be in the same order.
        builder.setSingleChoiceItems(careAreaNameArray, -1) { dialog, which ->
            dialog.dismiss()
            adapter.updateCareAreaName(
                careAreaNameArray[which].toString(),
                careAreaDataList[which].id,
                itemPosition
            )
        }

        builder.show()
    }

    override fun showError(errorMessage: String) {
        val toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT)
        toast.show()
    }

    override fun onBackPressed() {
        // Both the hardware back key and the header back button from initView come here: the list
        // is submitted and then the screen closes, or the toast is shown and the screen stays
        // open.
        if (adapter.checkCareInfoItemNotNull()) {
            presenter.updatePatientCareInfo(adapter.getCareInfoList())
            super.onBackPressed()
        } else showError(getString(R.string.please_choose_care_area))
    }

    override fun onFinish() {
        finish()
    }

    // Simple Alerts
    override fun showErrorAlert(errorMessage: String) {
        // Confirming the alert closes the screen through onFinish.
        alert {
            message = errorMessage
            positiveButton(android.R.string.ok) { onFinish() }
        }.show()
    }

    override fun setEditCareInfoMoreVisibility(isGone: Boolean) {
        if (isGone)
            findViewById<ConstraintLayout>(R.id.constraintEditCareInfoMore).gone()
        else
            findViewById<ConstraintLayout>(R.id.constraintEditCareInfoMore).visible()
    }

    override fun setCareInfoListIsNeedGoneAddView(size: Int) {
        // Hides the add-more control when size equals the adapter's item count. For example, size
        // 3 with 3 items hides it, and size 4 with 3 items shows it.
        setEditCareInfoMoreVisibility(size == adapter.itemCount)
    }
}
