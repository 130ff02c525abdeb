/*
 * Shows a patient's biomark records as a table under a toolbar with the patient's name, phone, bed
 * and avatar, acting as the View side of BiomarkContract. The fragment lazily builds repositories
 * and use cases and passes them to BiomarkPresenter in initParam. On resume, or when it is shown
 * again, it asks the presenter to reload the table and the patient info. The presenter answers
 * through setAdapter, showToolbarInfo, showAvatar, showNoDataView, showError and goToEditBiomark,
 * and table taps go back to the presenter as a biomark id and a cell id.
 */
package com.belmerix.pmd.ui.module.main.biomark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.network.NetworkController
import com.belmerix.network.helper.NetworkInfoHelper
import com.belmerix.network.model.biomark.BiomarkData
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.modles.biomark.BiomarkTableData
import com.belmerix.pmd.data.repository.biomark.BiomarkRepository
import com.belmerix.pmd.data.repository.biomark.IBiomarkRepository
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.repository.patient.PatientRepository
import com.belmerix.pmd.data.usecase.biomark.GetBiomarkTableItemUseCase
import com.belmerix.pmd.data.usecase.biomark.LoadBiomarkListUseCase
import com.belmerix.pmd.data.usecase.overall.LoadPatientInfoUseCase
import com.belmerix.pmd.databinding.FragmentBiomarkBinding
import com.belmerix.pmd.ui.adapter.BiomarkTableAdapter
import com.belmerix.pmd.ui.base.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import org.jetbrains.anko.alert

class BiomarkFragment : BaseFragment(), BiomarkContract.View, View.OnClickListener {

    private lateinit var biomarkTableAdapter: BiomarkTableAdapter
    private lateinit var presenter: BiomarkContract.Presenter
    private lateinit var binding: FragmentBiomarkBinding
    /**
     * These getters read binding on every access, so touching any of them before onCreateView
     * assigns binding throws the lateinit exception.
     */
    private val constraintBiomarkBack get() = binding.constraintBiomarkBack
    private val constraintBiomarkMenu get() = binding.constraintBiomarkMenu
    private val imgBiomarkPatientAvatar get() = binding.imgBiomarkPatientAvatar
    private val noDataBiomark get() = binding.noDataBiomark
    private val tableViewBiomark get() = binding.tableViewBiomark
    private val textBiomarkBedId get() = binding.textBiomarkBedId
    private val textBiomarkPatientName get() = binding.textBiomarkPatientName
    private val textBiomarkPhone get() = binding.textBiomarkPhone
    private val titleMoreMenuBiomark get() = binding.titleMoreMenuBiomark

    private val loadBiomarkUseCase: LoadBiomarkListUseCase by lazy {
        LoadBiomarkListUseCase(biomarkRepository)
    }
    private val getBiomarkTableItemUseCase: GetBiomarkTableItemUseCase by lazy {
        GetBiomarkTableItemUseCase()
    }

    /**
     * Combines a local data source from databaseManager with a remote one from NetworkController,
     * and is created on first use only. The patient and config repositories below are built the
     * same way.
     */
    private val biomarkRepository: IBiomarkRepository by lazy {
        val biomarkLocal = databaseManager.provideBiomarkLocalDataSource()
        val biomarkRemote = NetworkController.getInstance(context).provideBiomarkRemoteDataSource()
        BiomarkRepository.getInstance(biomarkLocal, biomarkRemote, AppExecutors)
    }
    private val patientRepository: IPatientRepository by lazy {
        val local = databaseManager.providePatientLocalDataSource()
        val remote = NetworkController.getInstance(context).providePatientRemoteDataSource()
        PatientRepository.getInstance(local, remote, AppExecutors)
    }
    private val loadPatientInfoUseCase: LoadPatientInfoUseCase by lazy {
        LoadPatientInfoUseCase(patientRepository)
    }
    private val configRepository: IConfigRepository by lazy {
        val local = databaseManager.provideConfigLocalDataSource()
        val remote = NetworkController.getInstance(context).provideClinicRemoteDataSource()
        ConfigRepository.getInstance(local, remote, AppExecutors)
    }

    companion object {
        @JvmStatic
        fun newInstance(): BiomarkFragment = BiomarkFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBiomarkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        constraintBiomarkBack.setOnClickListener(this)
        activity?.let { titleMoreMenuBiomark.activity = it }
        constraintBiomarkMenu.setOnClickListener(this)
    }

    /**
     * If context is null, the return inside the argument list leaves the method without creating a
     * presenter, so a later presenter call would throw because it is still uninitialized.
     */
    override fun initParam() {
        presenter = BiomarkPresenter(
            this,
            loadBiomarkUseCase,
            CurrentTask.getInstance(),
            patientRepository,
            configRepository,
            loadPatientInfoUseCase,
            getBiomarkTableItemUseCase,
            NetworkInfoHelper(context ?: return),
            (context?.applicationContext as MyApplication).getResourceService(),
            NetworkController.getInstance(context))
    }

    /**
     * Both loads run on every resume, not just the first one. The manual glucose button is hidden
     * only when canUseManualTest is exactly 0, so for example 1 keeps it visible.
     */
    override fun onResume() {
        super.onResume()
        presenter.getBiomarkData()
        presenter.loadPatientInfo()
        // show / hide manual measure btn
        titleMoreMenuBiomark.setManualGlucoseBtnGone(configRepository.getClinicConfiguration().canUseManualTest == 0)
    }

    /**
     * A fragment hidden and shown through a transaction does not get onResume, so the reload is
     * repeated here when it becomes visible. When it is hidden, the more-menu is slid up instead.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            presenter.getBiomarkData()
            presenter.loadPatientInfo()
        } else {
            titleMoreMenuBiomark.onWindowSlideUp()
        }
    }

    /**
     * Cancelling the three use cases before super stops them from calling back into a view that is
     * being torn down.
     */
    override fun onDestroyView() {
        loadBiomarkUseCase.cancel()
        loadPatientInfoUseCase.cancel()
        getBiomarkTableItemUseCase.cancel()
        super.onDestroyView()
    }

    /**
     * Each call builds a fresh adapter and replaces the previous one. The three method references
     * are how table taps reach biomarkColumnOnClick, biomarkCellOnClick and
     * biomarkShowDialogOnClick. Nothing is built if the fragment is detached.
     */
    override fun setAdapter(biomarkTableData: BiomarkTableData) {
        if (context == null) return
        biomarkTableAdapter = BiomarkTableAdapter(
            context!!,
            this::biomarkColumnOnClick,
            this::biomarkCellOnClick,
            this::biomarkShowDialogOnClick
        )
        tableViewBiomark.adapter = biomarkTableAdapter
        tableViewBiomark.setShowHorizontalSeparators(false)
        biomarkTableAdapter.setData(biomarkTableData)
    }

    override fun showToolbarInfo(patientName: String, phone: String, bedId: String) {
        textBiomarkPatientName.text = patientName
        textBiomarkPhone.text = phone
        // An empty bed id hides the bed label entirely. Otherwise the label is made visible again
        // before its text is set, because an earlier call may have hidden it.
        if (bedId.isEmpty()) textBiomarkBedId.gone() else {
            textBiomarkBedId.visible()
            textBiomarkBedId.text = bedId
        }
    }

    override fun showAvatar(patientAvatar: GlideUrl) {
        // The same no-gender drawable serves as both the placeholder and the error image, so a
        // failed load still shows a default avatar.
        Glide.with(this)
            .load(patientAvatar)
            .apply(RequestOptions().error(R.drawable.default_avatar_no_gender).placeholder(R.drawable.default_avatar_no_gender))
            .into(imgBiomarkPatientAvatar)
    }

    override fun showError(error: String) {
        // If there is no activity, the toast is skipped without any error.
        Toast.makeText(activity ?: return, error, Toast.LENGTH_SHORT).show()
    }

    /**
     * The empty-state view and the table are always toggled as opposite states, so exactly one of
     * them is visible.
     */
    override fun showNoDataView(show: Boolean) {
        if (show) {
            noDataBiomark.visible()
            tableViewBiomark.gone()
        } else {
            noDataBiomark.gone()
            tableViewBiomark.visible()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.constraintBiomarkBack -> activity?.onBackPressed()
            R.id.constraintBiomarkMenu -> titleMoreMenuBiomark.onWindowSlideUpOrDown()
        }
    }

    /**
     * A column tap passes an empty cell id, while biomarkCellOnClick passes the tapped cell's id
     * to the same presenter call.
     */
    private fun biomarkColumnOnClick(biomarkId: Int) {
        presenter.getBiomarkDataById(biomarkId, "")
    }

    private fun biomarkCellOnClick(biomarkId: Int, cellId: String) {
        presenter.getBiomarkDataById(biomarkId, cellId)
    }

    /**
     * Only shows an informational message with an OK button, and does nothing else when dismissed.
     */
    private fun biomarkShowDialogOnClick() {
        context?.let {
            it.alert {
                message = it.getString(R.string.record_from_patient_cannot_be_edit)
                positiveButton(android.R.string.ok) { dialogInterface ->
                    dialogInterface.dismiss()
                }
                show()
            }
        }
    }

    /**
     * The record is serialized with Gson and passed as a JSON string, along with the cell id, to
     * CreateAndEditBiomarkActivity. Nothing happens if the fragment is detached.
     */
    override fun goToEditBiomark(biomarkData: BiomarkData, cellId: String) {
        val activity = activity ?: return
        val json = Gson().toJson(biomarkData)
        CreateAndEditBiomarkActivity.intent(activity, json, cellId)
    }

    /**
     * Closes the hosting activity, not just this fragment.
     */
    override fun needFinish() {
        activity?.finish()
    }
}
