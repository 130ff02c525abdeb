/*
 * Runs the screen for writing a new remark or editing an existing one, and picks the mode from the
 * remarkId intent extra: -1 means create, any other value is the remark to edit. It builds
 * repositories and use cases, hands them to a presenter, and then acts as that presenter's View:
 * the presenter asks for pickers, dialogs and loading updates, while this activity gathers the
 * text, the date and time, photos and one attached document. Photos come from a camera capture
 * into a temp file or from PhotoPickerActivity and are held by RemarkCreatePhotoAdapter, with
 * maxSelect as the limit shown and passed on. Posting sends the text and the adapter's URIs to the
 * presenter, which checks them before it uploads or updates. Camera and storage access go through
 * the PermissionsDispatcher-generated ...WithPermissionCheck wrappers.
 */
package com.belmerix.pmd.ui.module.main.remark

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog.THEME_HOLO_LIGHT
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.view.View.OnClickListener
import android.view.View.OnTouchListener
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.bionimedatabase.data.model.RemarkEntity
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.IntentExtraInt
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutilsandroid.FileAndImageUtils
import com.belmerix.bionimeutilsandroid.KeyboardUtils
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.inVisible
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.bionimeutilsandroid.logE
import com.belmerix.bionimeutilsandroid.vo.type.MimeType
import com.belmerix.network.NetworkController
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.repository.patient.PatientRepository
import com.belmerix.pmd.data.repository.remark.IRemarkRepository
import com.belmerix.pmd.data.repository.remark.RemarkRepository
import com.belmerix.pmd.data.usecase.remark.UpdateRemarkUseCase
import com.belmerix.pmd.data.usecase.remark.UploadRemarkUseCase
import com.belmerix.pmd.ui.adapter.RemarkCreatePhotoAdapter
import com.belmerix.pmd.ui.base.BaseActivity
import com.belmerix.pmd.ui.module.main.remark.photo_picker.PhotoPickerActivity
import com.belmerix.pmd.widget.LoadingWindow
import org.jetbrains.anko.alert
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import java.io.File
import java.io.IOException
import java.util.Calendar

/**
 * PermissionsDispatcher processes this annotation and generates the ...WithPermissionCheck calls
 * and the two-argument onRequestPermissionsResult used below.
 */
@RuntimePermissions
class RemarkCreateAndEditActivity : BaseActivity(), OnClickListener, OnTouchListener,
    RemarkCreateAndEditContract.View {

    /**
     * Request codes that onActivityResult uses to tell camera, document and photo-picker results
     * apart.
     */
    private val REQUEST_IMAGE_CAPTURE = 1
    private val REQUEST_FILE_SELECT = 3
    private val REQUEST_IMAGE_FROM_PHOTO_PICKER = 4
    /**
     * Holds the date and time the picker works on. setEditData replaces it with the stored remark
     * date. The picker callback writes the chosen fields into it before the future-time check, so
     * the next picker opens on the last choice even if that choice was rejected.
     */
    private var remarkCalendar: Calendar = Calendar.getInstance()
    /**
     * Total photo limit. The remaining room is maxSelect minus the adapter's itemCount; for
     * example, 20 - 5 leaves 15 for the picker.
     */
    private val maxSelect = 20
    /**
     * Set by createImageFile before the camera starts and read back in onActivityResult, because
     * the camera writes to this path and returns no image data.
     */
    lateinit var currentPhotoPath: String
    /**
     * Built on first access, which happens when initParam constructs the presenter; the activity
     * is the context for the network controller.
     */
    private val remarkRepository: IRemarkRepository by lazy {
        RemarkRepository.getInstance(
            databaseManager.provideRemarkLocalDataSource(),
            NetworkController.getInstance(this).provideRemarkRemoteDataSource(),
            AppExecutors
        )
    }
    /**
     * Both use cases share remarkRepository: upload serves the create path and update serves the
     * edit path.
     */
    private val uploadRemarkUseCase: UploadRemarkUseCase by lazy {
        UploadRemarkUseCase(remarkRepository)
    }

    private val updateRemarkUseCase: UpdateRemarkUseCase by lazy {
        UpdateRemarkUseCase(remarkRepository)
    }

    private val patientRepository: IPatientRepository by lazy {
        PatientRepository.getInstance(
            databaseManager.providePatientLocalDataSource(),
            NetworkController.getInstance(this).providePatientRemoteDataSource(),
            AppExecutors
        )
    }
    private val configRepository: IConfigRepository by lazy {
        ConfigRepository.getInstance(
            databaseManager.provideConfigLocalDataSource(),
            NetworkController.getInstance(this).provideClinicRemoteDataSource(), AppExecutors
        )
    }
    /**
     * Assigned in initParam; every click and result handler that reaches the presenter relies on
     * initParam having run.
     */
    lateinit var presenter: RemarkCreateAndEditContract.Presenter

    /**
     * The adapter calls back into the activity to delete an image, refresh the count label and
     * show the loading window, so photo changes made in the list keep the labels in step.
     */
    private val remarkCreatePhotoAdapter: RemarkCreatePhotoAdapter by lazy {
        RemarkCreatePhotoAdapter(
            this,
            ::deleteExistImage,
            ::updateSelectPhotoInfo,
            ::showUploading,
            AppExecutors
        )
    }

    /**
     * Created on first use. showError, showErrorDialog and onDestroy dismiss it.
     */
    internal val loadingWindow: LoadingWindow by lazy {
        LoadingWindow(this, getString(R.string.uploading))
    }

    companion object {
        /**
         * Request code callers can use when they start this screen for a result.
         */
        val remarkCreateAndEditRequestCode = 193
        /**
         * Extension property that reads and writes the Int extra under the key "remarkId" through
         * the IntentExtraInt delegate.
         */
        private var Intent.remarkId: Int by IntentExtraInt("remarkId")

        @JvmStatic
        fun intent(fragment: Fragment, remarkId: Int, requestCode: Int) {
            Intent(fragment.context, RemarkCreateAndEditActivity::class.java)
                .apply {
                    this.remarkId = remarkId
                }.run {
                    fragment.startActivityForResult(
                        this,
                        requestCode,
                        null
                    )
                }
        }
    }

    /**
     * Builds the presenter and seeds its state. Create mode gives it the current text and the
     * current time; edit mode asks it to load the remark by id.
     */
    override fun initParam() {
        presenter = RemarkCreateAndEditPresenter(
            this,
            uploadRemarkUseCase,
            patientRepository,
            configRepository,
            CurrentTask.getInstance(),
            (application as MyApplication).resourceService,
            remarkRepository,
            updateRemarkUseCase
        )

        if (isCreateRemark()) {
            presenter.setContent(findViewById<AppCompatEditText>(R.id.editRemarkCreateContentEdit).text.toString())
            // The presenter gets the time with seconds, while the on-screen label shows only
            // minutes.
            val time = DateFormatUtils.getCurrentDate("yyyy/MM/dd HH:mm:ss")
            presenter.setTime(time)
            findViewById<AppCompatTextView>(R.id.textRemarkCreateDate).text =
                DateFormatUtils.getCurrentDate("yyyy/MM/dd HH:mm")
        } else {
            presenter.getRemarkEntity(intent.remarkId)
        }
    }

    /**
     * The order is required: the layout must exist before initView looks up views, and initParam
     * reads the content editor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remark_create)
        initView()
        initParam()
    }

    // Keeps the parent scroll view from intercepting gestures inside the content editor.
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (view.id == R.id.editRemarkCreateContentEdit) {
            // Stops the scroll view from taking vertical drags while the finger is on the editor,
            // so the editor's own text can scroll.
            view.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // Lifting the finger gives gesture control back to the parent and drops focus
                    // from the editor.
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    findViewById<AppCompatEditText>(R.id.editRemarkCreateContentEdit).clearFocus()
                }
            }
        }
        // Returning false lets the EditText still handle the event itself.
        return false
    }

    /**
     * Sends every tappable area to onClick and the editor's touches to onTouch; the photo list
     * gets a vertical layout and the shared adapter.
     */
    private fun initView() {
        findViewById<ConstraintLayout>(R.id.constraintRemarkCreateDatePicker).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.constraintRemarkCreatePhoto).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.textRemarkCreateCancel).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.textRemarkCreatePost).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.constraintRemarkCreateRoot).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.constraintRemarkCreateMorePhoto).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.constraintRemarkCreateFile).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.constraintRemarkCreateFileContent).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.imgRemarkCreateFileDelete).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.constraintRemarkCreateDate).setOnClickListener(this)
        findViewById<AppCompatEditText>(R.id.editRemarkCreateContentEdit).setOnTouchListener(this)
        findViewById<ConstraintLayout>(R.id.constraintRemarkCreateEdit).setOnClickListener(this)
        findViewById<RecyclerView>(R.id.recycleRemarkCreatePhotoDisplay).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycleRemarkCreatePhotoDisplay).adapter = remarkCreatePhotoAdapter
    }

    /**
     * selectedMonth is 1-based and becomes 0-based for the dialog, while the callback passes the
     * dialog's 0-based month on unchanged. For example, Calendar.MONTH 0 becomes 1 in onClick and
     * 0 again here, and the callback's 0 goes straight back into Calendar.set.
     */
    override fun generateDatePicker(
        selectedYear: Int,
        selectedMonth: Int,
        selectedDayOfMonth: Int,
        selected: (year: Int, month: Int, dayOfMonth: Int) -> Unit
    ) {
        val datePickerDialog = DatePickerDialog(
            this, THEME_HOLO_LIGHT,
            { _, year, month, dayOfMonth -> selected(year, month, dayOfMonth) },
            selectedYear,
            selectedMonth - 1,
            selectedDayOfMonth
        )
        // Only blocks days after today; a later time on today is caught by the check in onClick.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    override fun generateTimePicker(
        selectedHour: Int,
        selectedMinutes: Int,
        selected: (hour: Int, minute: Int) -> Unit
    ) {
        // The final true selects a 24-hour clock to match the HH format used for display.
        val timePickerDialog = TimePickerDialog(
            this, THEME_HOLO_LIGHT,
            { _, hour, minute -> selected(hour, minute) },
            selectedHour,
            selectedMinutes,
            true
        )
        timePickerDialog.show()
    }

    /**
     * Handles the three request codes, but only on RESULT_OK; any other result is ignored. Camera
     * and picker results add URIs to the adapter and reveal the photo area. A chosen document goes
     * to the presenter as a File.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            displayPhoto()
            val newFile = File(currentPhotoPath)
            // The camera result has no URI of its own, so the URI is built from the temp file path
            // saved before launch.
            remarkCreatePhotoAdapter.addImageUriList(mutableListOf(Uri.fromFile(newFile)))
            findViewById<RecyclerView>(R.id.recycleRemarkCreatePhotoDisplay).adapter = remarkCreatePhotoAdapter
            scrollToEnd()
        } else if (requestCode == REQUEST_IMAGE_FROM_PHOTO_PICKER && resultCode == RESULT_OK) {
            displayPhoto()
            // The picker returns its selection as an ArrayList of URI strings under "PHOTOS"; each
            // string is parsed back into a Uri.
            val urlList = intent?.getSerializableExtra("PHOTOS") as ArrayList<String>
            val urlListUri = mutableListOf<Uri>()
            urlList.forEach {
                urlListUri.add(Uri.parse(it))
            }
            remarkCreatePhotoAdapter.addImageUriList(urlListUri)
            findViewById<RecyclerView>(R.id.recycleRemarkCreatePhotoDisplay).adapter = remarkCreatePhotoAdapter
            scrollToEnd()
        } else if (requestCode == REQUEST_FILE_SELECT && resultCode == RESULT_OK) {
            if (intent != null) {
                val fileUri = intent.data
                if (fileUri != null) {
                    // The document URI is turned into a File. A null result shows the wrong-format
                    // message, and a null data URI is skipped silently.
                    val file = FileAndImageUtils.getFileFromUri(fileUri, this)
                    if (file != null) {
                        presenter.setFile(file)
                    } else {
                        showError(getString(R.string.wrong_format))
                    }
                }
            }
        }
    }

    /**
     * The 500 ms delay gives the list time to lay out the new items before it scrolls to the last
     * one and the page scrolls to the bottom. The count label is updated at once.
     */
    private fun scrollToEnd() {
        findViewById<NestedScrollView>(R.id.scrollRemarkCreate).postDelayed({
            findViewById<RecyclerView>(R.id.recycleRemarkCreatePhotoDisplay)
                .scrollToPosition(remarkCreatePhotoAdapter.itemCount - 1)
            findViewById<NestedScrollView>(R.id.scrollRemarkCreate).fullScroll(View.FOCUS_DOWN)
        }, 500)
        updateSelectPhotoInfo()
    }

    /**
     * Shows the photo list and makes the empty photo area invisible, so that area keeps its space
     * in the layout.
     */
    private fun displayPhoto() {
        findViewById<ConstraintLayout>(R.id.constraintRemarkCreatePhotoDisplay).visible()
        findViewById<ConstraintLayout>(R.id.constraintRemarkCreatePhotoEditArea).inVisible()
    }

    override fun setCompressImage(bitmap: Bitmap) {
        findViewById<AppCompatImageView>(R.id.imgRemarkCreatePhoto).setImageBitmap(bitmap)
    }

    /**
     * Offers gallery (index 0) or camera (index 1). The gallery count passed here is computed
     * again in gotoPhotoPickerActivity.
     */
    private fun showPhotoResourcePicker() {
        val items = arrayOf(
            getString(R.string.open_gallery),
            getString(R.string.take_a_picture)
        )
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.select_picture_source)).setCancelable(true)
            .setItems(items) { _, which ->
                when (which) {
                    0 -> startGetLocalImageWithPermissionCheck(maxSelect - remarkCreatePhotoAdapter.itemCount)
                    1 -> startCameraWithPermissionCheck()
                }
            }.setNegativeButton(getString(R.string.cancel)) { _, _ ->
                /*consume*/
            }
        builder.show()
    }

    /**
     * Sends each tap to its action. Three background areas only hide the keyboard and clear the
     * editor focus, and posting collects everything for the presenter.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.textRemarkCreateCancel -> finish()
            R.id.constraintRemarkCreateDatePicker -> {
                // Opens the date picker, then the time picker, on the current remarkCalendar
                // values; the date callback's 0-based month goes straight into Calendar.set.
                remarkCalendar.apply {
                    generateDatePicker(
                        get(Calendar.YEAR),
                        get(Calendar.MONTH) + 1,
                        get(Calendar.DAY_OF_MONTH)
                    ) { year, month, dayOfMonth ->
                        generateTimePicker(get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE)) { hour, minute ->
                            apply {
                                set(year, month, dayOfMonth)
                                set(Calendar.HOUR_OF_DAY, hour)
                                set(Calendar.MINUTE, minute)
                                // A time later than now is refused with a toast, for example a
                                // later hour on today's date. Only a past or present time reaches
                                // setDateTime.
                                if (timeInMillis > System.currentTimeMillis()) {
                                    Toast.makeText(this@RemarkCreateAndEditActivity,
                                        R.string.denied_input_future_time,
                                        Toast.LENGTH_SHORT)
                                        .show()
                                } else {
                                    setDateTime(this)
                                }
                            }
                        }
                    }
                }
            }
            R.id.constraintRemarkCreatePhoto -> showPhotoResourcePicker()
            R.id.imgRemarkCreatePhoto -> showPhotoResourcePicker()
            R.id.constraintRemarkCreateFile -> startGetLocalFileWithPermissionCheck()
            R.id.constraintRemarkCreateFileContent -> startGetLocalFileWithPermissionCheck()
            // Only one document is shown, so index 0 is always the one removed.
            R.id.imgRemarkCreateFileDelete -> presenter.deleteExistFile(0)
            R.id.constraintRemarkCreateDate -> {
                KeyboardUtils.hideSoftInput(this)
                findViewById<AppCompatEditText>(R.id.editRemarkCreateContentEdit).clearFocus()
            }
            R.id.constraintRemarkCreateRoot -> {
                KeyboardUtils.hideSoftInput(this)
                findViewById<AppCompatEditText>(R.id.editRemarkCreateContentEdit).clearFocus()
            }
            R.id.constraintRemarkCreateEdit -> {
                KeyboardUtils.hideSoftInput(this)
                findViewById<AppCompatEditText>(R.id.editRemarkCreateContentEdit).clearFocus()
            }
            R.id.constraintRemarkCreateMorePhoto -> {
                // The picker opens only while there is room; at 20 photos, 20 - 20 = 0 and the tap
                // does nothing.
                if (maxSelect - remarkCreatePhotoAdapter.itemCount > 0) {
                    showPhotoResourcePicker()
                }
            }

            R.id.textRemarkCreatePost -> {
                // Sends the typed text to the presenter first. The adapter then hands over its URI
                // list through a callback, and the check runs inside that callback so the
                // presenter has the images before it validates.
                presenter.setContent(findViewById<AppCompatEditText>(R.id.editRemarkCreateContentEdit).text.toString())
                remarkCreatePhotoAdapter.getImagesUriList {
                    presenter.setShouldUploadImageList(it)

                    // Create mode checks for empty input; edit mode compares against the stored
                    // remark, with its id as a Long.
                    if (isCreateRemark()) {
                        presenter.checkRemarkNotEmpty()
                    } else {
                        presenter.checkRemarkNotEdited(intent.remarkId.toLong())
                    }
                }
            }
        }
    }

    /**
     * Formats the calendar to minute precision for the label, then converts that same string to
     * the seconds pattern for the presenter, so no seconds from the calendar reach the presenter.
     */
    internal fun setDateTime(calendar: Calendar) {
        val time = DateFormatUtils.getDate(calendar, "yyyy/MM/dd HH:mm")
        presenter.setTime(DateFormatUtils.getCustomDateFormat(time, "yyyy/MM/dd HH:mm", "yyyy/MM/dd HH:mm:ss"))
        findViewById<AppCompatTextView>(R.id.textRemarkCreateDate).text = time
    }

    /**
     * Also dismisses the loading window, so an error ends the uploading display.
     */
    override fun showError(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        loadingWindow.dismiss()
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp: String = DateFormatUtils.getCurrentDateTimeForPOCT2()
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        ).apply {
            currentPhotoPath = absolutePath
        }
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    fun startCamera() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                logE(ex.toString())
            }
            photoFile?.also {
                // The authority "$packageName.fileProvider" must match a FileProvider declared
                // with that authority. The camera writes the picture to this URI through
                // EXTRA_OUTPUT.
                val photoUri = FileProvider.getUriForFile(this, "$packageName.fileProvider", it)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        }
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun startGetLocalImage(maxSelect: Int) {
        presenter.getTimeForPhotoPicker()
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    fun showRationaleForCamera(request: PermissionRequest) {
        alert(R.string.permission_camera_rationale) {
            positiveButton(R.string.ok) { request.proceed() }
            negativeButton(R.string.cancel) {
                request.cancel()
            }
        }.show()
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun showDeniedForCamera() {
        Toast.makeText(this, R.string.permission_camera_denied, Toast.LENGTH_SHORT).show()
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun showNeverAskForCamera() {
        Toast.makeText(this, R.string.permission_camera_denied, Toast.LENGTH_SHORT).show()
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showRationaleForStorage(request: PermissionRequest) {
        alert(R.string.permission_write_storage_rationale) {
            positiveButton(R.string.ok) { request.proceed() }
            negativeButton(R.string.cancel) {
                request.cancel()
            }
        }.show()
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showDeniedForStorage() {
        Toast.makeText(this, R.string.permission_write_storage_denied, Toast.LENGTH_SHORT).show()
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showNeverAskForStorage() {
        Toast.makeText(this, R.string.permission_write_storage_denied, Toast.LENGTH_SHORT).show()
    }

    /**
     * Used when the presenter reports success; shows the message and closes the screen.
     */
    override fun showSuccessAndBack(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        finish()
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun startGetLocalFile() {
        val mimetypes = arrayOf(
            MimeType.DOC.value,
            MimeType.DOCX.value,
            MimeType.PDF.value
        )
        var mimeTypesStr = ""
        mimetypes.forEach {
            mimeTypesStr += "$it|"
        }
        val intent = Intent().apply {
            type = mimeTypesStr
            putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
            addCategory(Intent.CATEGORY_OPENABLE)
            action = Intent.ACTION_GET_CONTENT
        }
        startActivityForResult(
            intent,
            REQUEST_FILE_SELECT
        )
    }

    /**
     * Passes the result to the generated dispatcher, which calls the matching annotated method for
     * grant, denial or never-ask-again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Shows the chosen document's name and hides the add-document area, so only one document
     * appears at a time.
     */
    override fun showSelectedFile(fileName: String) {
        findViewById<ConstraintLayout>(R.id.constraintRemarkCreateFileDisplay).visible()
        findViewById<AppCompatTextView>(R.id.textRemarkCreateFileName).text = fileName
        findViewById<ConstraintLayout>(R.id.constraintRemarkCreateFile).gone()
    }

    @SuppressLint("SetTextI18n")
    override fun setEditData(remarkEntity: RemarkEntity) {
        val remark = remarkEntity.remarkHistory.first()
        findViewById<AppCompatEditText>(R.id.editRemarkCreateContentEdit).text =
            Editable.Factory.getInstance().newEditable(Html.fromHtml(remark.content))

        remarkCalendar = DateFormatUtils.stringInCalendar(remarkEntity.displayRemarkDate, "yyyyMMddHHmmss")

        setDateTime(remarkCalendar)

        // Existing images go into the adapter and the count label is refreshed.
        if (remarkEntity.images.isNotEmpty()) {
            findViewById<ConstraintLayout>(R.id.constraintRemarkCreatePhotoEditArea).gone()
            displayPhoto()
            remarkCreatePhotoAdapter.addRemarkFileList(remarkEntity.images)
            updateSelectPhotoInfo()
        }

        // Only the first attached file's name is shown.
        if (remarkEntity.files.isNotEmpty()) {
            findViewById<ConstraintLayout>(R.id.constraintRemarkCreateFile).gone()
            findViewById<ConstraintLayout>(R.id.constraintRemarkCreateFileDisplay).visible()
            findViewById<AppCompatTextView>(R.id.textRemarkCreateFileName).text =
                FileAndImageUtils.splitFileName(remarkEntity.files[0].fileName)
        }
    }

    /**
     * Swaps the document display back to the add-document area.
     */
    override fun removeExistFile() {
        findViewById<ConstraintLayout>(R.id.constraintRemarkCreateFileDisplay).gone()
        findViewById<ConstraintLayout>(R.id.constraintRemarkCreateFile).visible()
    }

    /**
     * Called when the adapter is empty, so the empty photo area comes back.
     */
    private fun removeExistImage() {
        findViewById<ConstraintLayout>(R.id.constraintRemarkCreatePhotoDisplay).gone()
        findViewById<ConstraintLayout>(R.id.constraintRemarkCreatePhotoEditArea).visible()
    }

    /**
     * Shown when an edit changed nothing; confirming still goes ahead with the update.
     */
    override fun showNoEditConfirmDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.edit_remark_no_change))
            .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                checkEditOrAddRemarkUpload()
            }.setNegativeButton(getString(R.string.cancel)) { _, _ ->
                /*consume*/
            }
        builder.show()
    }

    /**
     * Shown when a new remark has nothing in it; it only closes the dialog.
     */
    override fun showNoDataDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.create_remark_no_data))
            .setPositiveButton(getString(R.string.confirm)) { dialog, _ ->
                dialog.dismiss()
            }
        builder.show()
    }

    /**
     * After the checks pass, create mode starts the multi-part upload and edit mode updates the
     * remark with its id.
     */
    override fun checkEditOrAddRemarkUpload() {
        if (isCreateRemark()) {
            presenter.multiUploadRemarkCheck()
        } else {
            presenter.updateRemark(intent.remarkId.toLong())
        }
    }

    /**
     * Opens the photo picker with the target time and the room left, for example 20 - 3 = 17.
     */
    override fun gotoPhotoPickerActivity(targetDateTime: String) {
        val intent = Intent(this, PhotoPickerActivity::class.java)
        intent.putExtra("targetDateTime", targetDateTime)
        intent.putExtra("maxSelect", maxSelect - remarkCreatePhotoAdapter.itemCount)
        startActivityForResult(intent, REQUEST_IMAGE_FROM_PHOTO_PICKER)
    }

    private fun isCreateRemark(): Boolean {
        // The create/edit switch used across the screen.
        return intent.remarkId == -1
    }

    /**
     * Closing the error also closes the loading window.
     */
    override fun showErrorDialog(errorString: String) {
        alert {
            setMessage(errorString)
            positiveButton(android.R.string.ok) {
                it.dismiss()
                loadingWindow.dismiss()
            }
            show()
        }
    }

    /**
     * Called by the adapter when an image is removed; the presenter updates its state and the
     * label is refreshed.
     */
    internal fun deleteExistImage(position: Int) {
        presenter.deleteExistImage(position)
        updateSelectPhotoInfo()
    }

    @SuppressLint("SetTextI18n")
    internal fun updateSelectPhotoInfo() {
        findViewById<AppCompatTextView>(R.id.textRemarkCreatePhotoMore)
            .text =
            getString(R.string.photo_selected_count, remarkCreatePhotoAdapter.itemCount, maxSelect)
        if (maxSelect - remarkCreatePhotoAdapter.itemCount == 0) {
            findViewById<AppCompatImageView>(R.id.imgRemarkCreateAddPhoto).gone()
            findViewById<AppCompatTextView>(R.id.textRemarkCreateAddPhoto).gone()
        } else {
            findViewById<AppCompatImageView>(R.id.imgRemarkCreateAddPhoto).visible()
            findViewById<AppCompatTextView>(R.id.textRemarkCreateAddPhoto).visible()
        }
        if (remarkCreatePhotoAdapter.itemCount == 0) {
            removeExistImage()
        }
    }

    override fun updateDetailInfo(detailInfo: String) {
        // Passes upload progress text to the loading window.
        loadingWindow.setDetailInfo(detailInfo)
    }

    override fun showUploading() {
        loadingWindow.show(findViewById<ConstraintLayout>(R.id.constraintRemarkCreateRoot))
    }

    /**
     * Blocking dialog for a failed upload. The message depends on the first item's type: Uri means
     * a photo and uses imageIndex, File means a document and uses fileIndex, anything else gives a
     * blank message. Retry calls uploadRemarkFile again with the same arguments and callback, and
     * Leave closes the screen.
     */
    override fun showRetryDialog(
        remarkId: Long,
        type: String,
        files: MutableList<Any>,
        retainList: List<String>,
        result: (Result<Unit>) -> Unit,
        imageIndex: Int,
        fileIndex: Int
    ) {
        alert {
            setCancelable(false)
            val message = when (files.first()) {
                is Uri -> getString(R.string.upload_photo_retry, imageIndex)
                is File -> getString(R.string.upload_file_retry, fileIndex)
                else -> ""
            }
            setMessage(message)
            positiveButton(getString(R.string.retry)) {
                presenter.uploadRemarkFile(remarkId, type, files, retainList, result)
            }
            negativeButton(getString(R.string.leave)) {
                finish()
            }
        }.show()
    }

    /**
     * Dismisses the loading window before the activity is destroyed, so the window is not left
     * attached to it.
     */
    override fun onDestroy() {
        loadingWindow.dismiss()
        super.onDestroy()
    }
}
