/*
 * Shows one patient's remarks: a header with name, phone, bed and avatar, plus a list the user can
 * edit, delete, open photos from or download attachments from. initParam builds the presenter from
 * the lazily created repositories and use cases, and the presenter then calls back into the View
 * methods here (setAdapter, showToolbarInfo, showNoDataView, showMealRangeData and others) to fill
 * the screen. The data is reloaded through presenter.loadPatientInfo on resume while visible, when
 * unhidden, after the create/edit screen returns and after a deletion. An attachment goes from the
 * adapter's file click, through the storage permission check, to the presenter, then
 * readyToDownload, downloadSuccess and finally openTargetFile.
 */
package com.belmerix.pmd.ui.module.main.remark

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.downloadlibrary.DownloadService
import com.belmerix.network.NetworkController
import com.belmerix.network.helper.NetworkInfoHelper
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.repository.patient.PatientRepository
import com.belmerix.pmd.data.repository.remark.IRemarkRepository
import com.belmerix.pmd.data.repository.remark.RemarkRepository
import com.belmerix.pmd.data.type.PatientSearchType
import com.belmerix.pmd.data.usecase.overall.LoadPatientInfoUseCase
import com.belmerix.pmd.data.usecase.remark.LoadRemarkListUseCase
import com.belmerix.pmd.ui.adapter.RemarkAdapter
import com.belmerix.pmd.ui.adapter.RemarkData
import com.belmerix.pmd.ui.base.BaseFragment
import com.belmerix.pmd.ui.module.main.biomark.CreateAndEditBiomarkActivity
import com.belmerix.pmd.ui.module.patient.event.PatientEventActivity
import com.belmerix.pmd.widget.CircleImageView
import com.belmerix.pmd.widget.NoDataView
import com.belmerix.pmd.widget.PhotoViewerActivity
import com.belmerix.pmd.widget.TitleMoreMenu
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import com.umeng.analytics.MobclickAgent
import java.io.File
import org.jetbrains.anko.alert
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

/**
 * PermissionsDispatcher generates fileCheckPermissionWithPermissionCheck and the two-argument
 * onRequestPermissionsResult from these annotations, so the annotated methods below must not be
 * private.
 */
@RuntimePermissions
class RemarkOverallFragment : BaseFragment(), RemarkOverallContract.View, View.OnClickListener {

    /**
     * Assigned only in initParam; onResume, onHiddenChanged, onActivityResult and the dialogs all
     * use it, and reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var remarkOverallPresenter: RemarkOverallContract.Presenter
    /**
     * Built on first access rather than at construction, so databaseManager and the fragment's
     * context are read only once the fragment is in use; the same lazy pattern holds for the
     * config and remark repositories below.
     */
    private val patientRepository: IPatientRepository by lazy {
        val patientLocalDataSource = databaseManager.providePatientLocalDataSource()
        val patientRemoteDataSource = NetworkController.getInstance(context).providePatientRemoteDataSource()
        PatientRepository.getInstance(patientLocalDataSource, patientRemoteDataSource, AppExecutors)
    }
    private val loadPatientInfoUseCase by lazy { LoadPatientInfoUseCase(patientRepository) }
    private val configRepository: IConfigRepository by lazy {
        ConfigRepository.getInstance(
                databaseManager.provideConfigLocalDataSource(),
                NetworkController.getInstance(context).provideClinicRemoteDataSource(),
                AppExecutors
        )
    }
    private val remarkRepository: IRemarkRepository by lazy {
        RemarkRepository.getInstance(
            databaseManager.provideRemarkLocalDataSource(),
            NetworkController.getInstance(context).provideRemarkRemoteDataSource(),
            AppExecutors
        )
    }
    /**
     * The cast needs a non-null context whose application is MyApplication; on first access
     * without one it throws instead of yielding null.
     */
    private val loadRemarkListUseCase by lazy { LoadRemarkListUseCase(remarkRepository, (context?.applicationContext as MyApplication).resourceService) }

    companion object {
        @JvmStatic
        fun newInstance() = RemarkOverallFragment()
    }

    /**
     * Constructor arguments are evaluated in order, so the lazy repositories and the patient use
     * case are created before the context check; if context is null the method returns early,
     * leaving the presenter unassigned and skipping the analytics event.
     */
    override fun initParam() {
        remarkOverallPresenter = RemarkOverallPresenter(
                this,
                CurrentTask.getInstance(),
                patientRepository,
                configRepository,
                loadPatientInfoUseCase,
                loadRemarkListUseCase,
                NetworkInfoHelper(context ?: return),
                remarkRepository,
                (context?.applicationContext as MyApplication).resourceService,
                NetworkController.getInstance(context)

        )
        sentRemarkUmengEvent()
    }

    /**
     * Records the "UseRemark" analytics event through MobclickAgent, only in builds where
     * BuildConfig.IS_CHINA is true.
     */
    private fun sentRemarkUmengEvent() {
        if (BuildConfig.IS_CHINA) {
            MobclickAgent.onEvent(context, "UseRemark")
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment is not refreshed here; it reloads in onHiddenChanged when shown, so
        // the two paths do not both load for the same appearance.
        if (!isHidden) {
            remarkOverallPresenter.loadPatientInfo()
            // Reread on every visible resume; the manual glucose button is hidden only when
            // canUseManualTest is exactly 0, so any other value keeps it.
            requireView().findViewById<TitleMoreMenu>(R.id.titleMoreMenuRemarkOverall).setManualGlucoseBtnGone(configRepository.getClinicConfiguration().canUseManualTest == 0)
        }
    }

    /**
     * Showing reloads patient info; hiding calls onWindowSlideUp on the title menu instead.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden)
            remarkOverallPresenter.loadPatientInfo()
        else
            requireView().findViewById<TitleMoreMenu>(R.id.titleMoreMenuRemarkOverall).onWindowSlideUp()
    }



    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.activity_remark_overall, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * The back button, the menu button and the header's edit button all route to this fragment's
     * onClick, which switches on the view id; the title menu is given the host activity only when
     * one is attached.
     */
    private fun initView() {
        requireView().findViewById<ConstraintLayout>(R.id.constraintRemarkOverallBack).setOnClickListener(this)
        activity?.let { requireView().findViewById<TitleMoreMenu>(R.id.titleMoreMenuRemarkOverall).activity = it }
        requireView().findViewById<ConstraintLayout>(R.id.constraintRemarkOverallMenu).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.constraintRemarkOverallEditHeaderEdit).setOnClickListener(this)
    }

    /**
     * Pending use case work is cancelled before the view is destroyed, because the View callbacks
     * reach widgets through requireView, which throws once the view is gone.
     */
    override fun onDestroyView() {
        loadPatientInfoUseCase.cancel()
        loadRemarkListUseCase.cancel()
        super.onDestroyView()
    }

    override fun showError(error: String) {
        activity?.run {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * mealPeriod must hold at least three entries, read as ac, pc and bedTime by index 0, 1 and 2;
     * a shorter list throws IndexOutOfBoundsException. Each call builds a new adapter and layout
     * manager, and the data list is set only after the adapter is attached.
     */
    override fun setAdapter(list: List<RemarkData>, mealPeriod: List<String>, operatorId: String) {
        val currentLanguage = (activity?.application as MyApplication).resourceService
        val remarkOverallAdapter = RemarkAdapter(
                this::onRemarkMoreClick,
                currentLanguage,
                ac = mealPeriod[0],
                pc = mealPeriod[1],
                bedTime = mealPeriod[2],
                onRemarkEditHeaderClickListener = this::onItemEditHeaderClick,
                onFileClickListener = this::onFileClick,
                onPhotoClickListener = this::onPhotoClick,
                operatorId = operatorId)
        requireView().findViewById<RecyclerView>(R.id.recyclerRemarkOverall).adapter = remarkOverallAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerRemarkOverall).layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.RecyclerView.VERTICAL, false)
        remarkOverallAdapter.dataList = list
    }

    /**
     * An empty bedId hides the bed label, e.g. "" makes it gone; any other value, e.g. "12", makes
     * it visible and shows "12".
     */
    override fun showToolbarInfo(patientName: String, phone: String, bedId: String) {
        requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.textRemarkOverallPatientName).text = patientName
        requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.textRemarkOverallPhone).text = phone
        if (bedId.isEmpty())
            requireView().findViewById<AppCompatTextView>(R.id.textRemarkOverallBedId).gone()
        else {
            requireView().findViewById<AppCompatTextView>(R.id.textRemarkOverallBedId).visible()
            requireView().findViewById<AppCompatTextView>(R.id.textRemarkOverallBedId).text = bedId
        }
    }

    /**
     * Glide is tied to this fragment's lifecycle; the default avatar is shown while loading and
     * again if loading fails.
     */
    override fun showAvatar(patientAvatar: GlideUrl) {
        Glide.with(this).load(patientAvatar).apply(RequestOptions().error(R.drawable.default_avatar_no_gender).placeholder(R.drawable.default_avatar_no_gender)).into(requireView().findViewById<CircleImageView>(R.id.imgRemarkOverallPatientAvatar))
    }

    /**
     * Back behaviour depends on the care area patientSearchOption: CAREAREA just finishes,
     * PATIENTLIST opens PatientEventActivity and then finishes, and any other value does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.constraintRemarkOverallBack -> {
                activity?.let {
                    when (configRepository.getCareAreaConfiguration().patientSearchOption) {
                        PatientSearchType.CAREAREA.value -> {
                            it.finish()
                        }
                        PatientSearchType.PATIENTLIST.value -> {
                            PatientEventActivity.intent(it, true)
                            it.finish()
                        }
                    }
                }
            }
            R.id.constraintRemarkOverallMenu -> {
                requireView().findViewById<TitleMoreMenu>(R.id.titleMoreMenuRemarkOverall).onWindowSlideUpOrDown()
            }
            R.id.constraintRemarkOverallEditHeaderEdit -> {
                goToRemarkCreate()
            }
        }
    }

    private fun onRemarkMoreClick(remarkId: Int) {
        showEditOrDeleteDialog(remarkId)
    }

    /**
     * Takes a Unit only so its shape matches the callback type the adapter expects.
     */
    private fun onItemEditHeaderClick(unit: Unit) {
        goToRemarkCreate()
    }

    /**
     * Goes through the generated permission wrapper, so fileCheckPermission runs only once
     * WRITE_EXTERNAL_STORAGE is granted; otherwise the rationale, denied or never-ask handler
     * runs.
     */
    private fun onFileClick(url: String, filename: String) {
        fileCheckPermissionWithPermissionCheck(url, filename)
    }

    /**
     * Tells the presenter which url and filename to fetch; the presenter answers with
     * readyToDownload, and the toast asks the user to watch the status bar for progress.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun fileCheckPermission(url: String, filename: String) {
        remarkOverallPresenter.prepareToStartDownloadFile(url, filename)
        activity?.let {
            Toast.makeText(it, getString(R.string.please_check_status_bar), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for the create/edit request code reloads the data, whatever resultCode is, so
        // a cancelled edit also refreshes.
        if (requestCode == RemarkCreateAndEditActivity.remarkCreateAndEditRequestCode)
            remarkOverallPresenter.loadPatientInfo()
    }

    /**
     * position and urlList go to the viewer, which is started with this fragment as the caller and
     * the viewer's own request code.
     */
    private fun onPhotoClick(url: String, filename: String, position: Int, urlList: ArrayList<Uri>) {
        LogUtils.logD(this, "點擊相片")
        activity?.let {
            PhotoViewerActivity.intent(this, position, urlList, PhotoViewerActivity.photoViewRequest)
        }
    }

    /**
     * Create and edit open the same activity with the same request code: create passes -1 where
     * edit passes the remark's id, and onActivityResult reloads after either.
     */
    private fun goToRemarkCreate() {
        activity?.let {
            RemarkCreateAndEditActivity.intent(this, -1, RemarkCreateAndEditActivity.remarkCreateAndEditRequestCode)
        }
    }

    private fun goToRemarkEdit(remarkId: Int) {
        activity?.let {
            RemarkCreateAndEditActivity.intent(this, remarkId, RemarkCreateAndEditActivity.remarkCreateAndEditRequestCode)
        }
    }

    /**
     * The header with the meal labels and the edit button is shown only in the empty state, next
     * to the no-data view; when data exists the list replaces both.
     */
    override fun showNoDataView(isNoData: Boolean) {
        if (isNoData) {
            requireView().findViewById<ConstraintLayout>(R.id.constraintRemarkOverallEditHeader).visible()
            requireView().findViewById<RecyclerView>(R.id.recyclerRemarkOverall).gone()
            requireView().findViewById<NoDataView>(R.id.noDataRemarkOverall).visible()
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.constraintRemarkOverallEditHeader).gone()
            requireView().findViewById<RecyclerView>(R.id.recyclerRemarkOverall).visible()
            requireView().findViewById<NoDataView>(R.id.noDataRemarkOverall).gone()
        }
    }

    /**
     * Like setAdapter, this needs at least three entries, in the order ac, pc, bedTime.
     */
    override fun showMealRangeData(mealList: List<String>) {
        requireView().findViewById<AppCompatTextView>(R.id.textRemarkOverallEditHeaderAc).text = mealList[0]
        requireView().findViewById<AppCompatTextView>(R.id.textRemarkOverallEditHeaderPc).text = mealList[1]
        requireView().findViewById<AppCompatTextView>(R.id.textRemarkOverallEditHeaderBedTime).text = mealList[2]
    }

    /**
     * Hands the download to DownloadService with the filename, the "downloading" text and the file
     * type.
     */
    override fun readyToDownload(filename: String, fileType: String) {
        DownloadService.startDownload(requireContext(), filename, getString(R.string.downloading), fileType)
    }

    /**
     * Asks whether to open the downloaded file; confirm calls openTargetFile and cancel just
     * closes the dialog.
     */
    override fun downloadSuccess() {
        context?.run {
            alert(R.string.open_file) {
                positiveButton(R.string.alert_confirm) {
                    openTargetFile()
                }
                negativeButton(R.string.cancel) {}
            }.show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the PermissionsDispatcher-generated dispatcher, which calls
        // fileCheckPermission or one of the handlers below.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Denied and never-ask-again both show the same storage-denied toast.
     */
    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showDeniedForStorage() {
        context?.let {
            Toast.makeText(it, R.string.permission_write_storage_denied, Toast.LENGTH_SHORT).show()
        }
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showNeverAskForStorage() {
        context?.let {
            Toast.makeText(it, R.string.permission_write_storage_denied, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Confirm lets the pending request go on to the system prompt; cancel ends it, which leads to
     * the denied handler.
     */
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showRationaleForStorage(request: PermissionRequest) {
        context?.run {
            alert(R.string.permission_write_storage_rationale) {
                positiveButton(R.string.alert_confirm) {
                    request.proceed()
                }
                negativeButton(R.string.cancel) {
                    request.cancel()
                }
            }.show()
        }
    }

    private fun openTargetFile() {
        try {
            val intent = Intent(android.content.Intent.ACTION_VIEW)
            val file: File = DownloadService.queryDownloadedApk(requireContext())
            val type = "*/*"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.setDataAndType(FileProvider.getUriForFile(requireContext(), "com.belmerix.pmd.fileProvider", file), type)
            } else {
                intent.setDataAndType(Uri.fromFile(file), type)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            showError(e.localizedMessage ?: e.toString())
        }
    }

    /**
     * Item 0 opens the editor for the remark; item 1 opens a second dialog and deletes only after
     * confirm, passing the Int id widened to Long.
     */
    override fun showEditOrDeleteDialog(remarkId: Int) {
        AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.choose_operation))
                .setCancelable(true)
                .setItems(
                        arrayOf(
                                getString(R.string.remark_edit),
                                getString(R.string.remark_delete)
                        )
                ) { _, which ->
                    when (which) {
                        0 -> goToRemarkEdit(remarkId)
                        1 -> {
                            // Not cancelable, so deletion needs an explicit choice between cancel
                            // and confirm.
                            AlertDialog.Builder(requireContext())
                                    .setTitle(R.string.remark_delete)
                                    .setMessage(R.string.remark_delete_check)
                                    .setCancelable(false)
                                    .setNegativeButton(getString(R.string.cancel), DialogInterface.OnClickListener { dialog, which -> })
                                    .setPositiveButton(R.string.confirm, DialogInterface.OnClickListener { dialog, which ->
                                        remarkOverallPresenter.deleteRemark(remarkId.toLong())
                                    })
                                    .show()
                        }
                    }
                }
                .setNegativeButton(getString(R.string.cancel)) { _, _ ->

                }
                .show()
    }

    /**
     * After the success toast the whole screen is reloaded, so the deleted remark drops out of the
     * list.
     */
    override fun deleteSuccess() {
        activity?.let {
            Toast.makeText(it, R.string.delete_remark_success, Toast.LENGTH_SHORT).show()
        }
        remarkOverallPresenter.loadPatientInfo()

    }

    private fun goToAddBiomark() {
        activity?.let {
            CreateAndEditBiomarkActivity.intent(it, null)
        }
    }

    /**
     * Lets the presenter close the host activity; it does nothing once the fragment is detached.
     */
    override fun needFinish() {
        activity?.finish()
    }


}
