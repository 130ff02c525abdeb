/*
 * Lets the user view and change a patient's diabetes type, HbA1c target and AC, PC and bedtime
 * glucose ranges. The activity builds repositories and four use cases lazily and hands them to a
 * presenter in initParam, along with the current task, the clinic configuration and the resource
 * service. The presenter is reached through the contract, both ways. Row clicks either notify the
 * presenter or open the HbA1c wheel dialog. Dialog done buttons send the chosen wheel indexes or
 * values back to the presenter. initParam must run before initView, because initView reads the
 * HbA1c lists from the presenter.
 */
package com.belmerix.pmd.ui.module.edit_patient_target_range

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import cn.qqtheme.framework.widget.WheelView

import com.belmerix.bionimeutils.AppUtils
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.network.NetworkController
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.repository.patient.PatientRepository
import com.belmerix.pmd.data.usecase.edit_patient_diabetes_type.EditPatientDiabetesTypeUseCase
import com.belmerix.pmd.data.usecase.edit_patient_local_diabetes_type.EditPatientLocalDiabetesTypeUseCase
import com.belmerix.pmd.data.usecase.edit_patient_local_target_range.EditPatientLocalTargetRangeUseCase
import com.belmerix.pmd.data.usecase.edit_patient_target_range.EditPatientTargetRangeUseCase
import com.belmerix.pmd.ui.base.BaseActivity
import com.belmerix.pmd.ui.module.patient.create.DiabetesType

/**
 * Serves as the contract's View and as the single click listener for every row and the back
 * button, dispatching by view id in onClick.
 */
class EditPatientTargetRangeActivity : BaseActivity(), EditPatientTargetRangeContract.View, View.OnClickListener {

    /**
     * Assigned in initParam; any use before that throws because the property is lateinit.
     */
    private lateinit var presenter: EditPatientTargetRangeContract.Presenter

    /**
     * Filled from the presenter in initView and used as HbA1c wheel items. The indexes picked on
     * these wheels go back to presenter.updatePatientHbA1c, so the lists and the presenter's view
     * of them must match position for position.
     */
    private lateinit var hbA1cLeftList: List<Int>
    private lateinit var hbA1cRightList: List<Int>
    private lateinit var diabetesTypeList: List<String>

    /**
     * Read by showErrorDialog; one of setSystemErrorMessage or setOtherErrorMessage must run
     * first, otherwise reading this lateinit property throws.
     */
    private lateinit var errMsg: String

    /**
     * Built on first access, which happens when initParam forces the use cases. It joins the local
     * patient data source, the remote one from NetworkController and AppExecutors.
     */
    private val patientRepository: IPatientRepository by lazy {
        val patientLocalDataSource = databaseManager.providePatientLocalDataSource()
        val patientRemoteDataSource = NetworkController.getInstance(this@EditPatientTargetRangeActivity)
            .providePatientRemoteDataSource()
        PatientRepository.getInstance(
            patientLocalDataSource,
            patientRemoteDataSource,
            AppExecutors
        )
    }

    /**
     * Only read once, in initParam, to fetch the clinic configuration passed to the presenter.
     */
    private val configRepository: IConfigRepository by lazy {
        val configLocalDataSource = databaseManager.provideConfigLocalDataSource()
        val configRemoteDataSource = NetworkController.getInstance(this@EditPatientTargetRangeActivity)
            .provideClinicRemoteDataSource()
        ConfigRepository.getInstance(configLocalDataSource, configRemoteDataSource, AppExecutors)
    }

    //DI UseCase
    private val editPatientTargetRangeUseCase: EditPatientTargetRangeUseCase by lazy { EditPatientTargetRangeUseCase(patientRepository) }
    /**
     * All four use cases share the one patientRepository instance. Each is cancelled in onDestroy.
     */
    private val editPatientDiabetesTypeUseCase: EditPatientDiabetesTypeUseCase by lazy { EditPatientDiabetesTypeUseCase(patientRepository) }
    private val editPatientLocalDiabetesTypeUseCase: EditPatientLocalDiabetesTypeUseCase by lazy { EditPatientLocalDiabetesTypeUseCase(patientRepository) }
    private val editPatientLocalTargetRangeUseCase: EditPatientLocalTargetRangeUseCase by lazy { EditPatientLocalTargetRangeUseCase(patientRepository) }


    /**
     * The layout is set before initParam, so any view callback the presenter makes during
     * loadPatientData can already find its views. initParam comes before initView because initView
     * reads lists from the presenter.
     */
    override fun onCreate(mSavedInstanceState: Bundle?) {
        super.onCreate(mSavedInstanceState)
        setContentView(R.layout.activity_edit_patient_target_range)
        initParam()
        initView()
    }

    override fun initParam() {
        presenter = EditPatientTargetRangePresenter(
            this,
            editPatientTargetRangeUseCase,
            editPatientDiabetesTypeUseCase,
            editPatientLocalDiabetesTypeUseCase,
            editPatientLocalTargetRangeUseCase,
            CurrentTask.getInstance(),
            configRepository.getClinicConfiguration(),
            (application as MyApplication).getResourceService()
            )
        // Called before initView attaches click listeners, so the initial values can arrive before
        // the rows are clickable.
        presenter.loadPatientData()
    }

    private fun initView() {
        // Every clickable row uses this activity as listener; onClick tells them apart by id.
        findViewById<LinearLayout>(R.id.linearTargetRangeBack).setOnClickListener(this)
        findViewById<View>(R.id.includeTargetRangeDiabetesType).setOnClickListener(this)
        findViewById<View>(R.id.includeTargetRangeHbA1c).setOnClickListener(this)
        findViewById<View>(R.id.includeTargetRangeAC).setOnClickListener(this)
        findViewById<View>(R.id.includeTargetRangePC).setOnClickListener(this)
        findViewById<View>(R.id.includeTargetRangeBedtime).setOnClickListener(this)

        // These list objects are reused as wheel items each time the HbA1c dialog opens.
        hbA1cLeftList = presenter.setHbA1cLeftList()
        hbA1cRightList = presenter.setHbA1cRightList()
        diabetesTypeList = listOf(
            resources.getString(R.string.type_1st_long),
            resources.getString(R.string.type_2nd_long),
            resources.getString(R.string.type_3rd_long),
            resources.getString(R.string.type_4th),
            resources.getString(R.string.type_5th),
            resources.getString(R.string.type_6th_long)
        )

        // Each included row has the same inner ids, textType for its label and textChoose for its
        // value. The lookup is therefore scoped through the include's own view.
        findViewById<View>(R.id.includeTargetRangeDiabetesType).findViewById<AppCompatTextView>(R.id.textType).text = resources.getText(R.string.diabetes_type)
        findViewById<View>(R.id.includeTargetRangeHbA1c).findViewById<AppCompatTextView>(R.id.textType).text = resources.getText(R.string.hba1c)
        findViewById<View>(R.id.includeTargetRangeBedtime).findViewById<AppCompatTextView>(R.id.textType).text = resources.getText(R.string.bedtime)
        findViewById<View>(R.id.includeTargetRangeAC).findViewById<AppCompatTextView>(R.id.textType).text = resources.getText(R.string.ac)
        findViewById<View>(R.id.includeTargetRangePC).findViewById<AppCompatTextView>(R.id.textType).text = resources.getText(R.string.pc)
    }

    override fun onDestroy() {
        // Cancels each use case created in initParam before the activity is torn down. Since
        // initParam already touched every lazy delegate, these calls do not create new instances.
        editPatientTargetRangeUseCase.cancel()
        editPatientDiabetesTypeUseCase.cancel()
        editPatientLocalDiabetesTypeUseCase.cancel()
        editPatientLocalTargetRangeUseCase.cancel()
        super.onDestroy()
    }

    /**
     * Writes the presenter's preformatted strings into each row's textChoose. setHbA1cWheels later
     * reads the HbA1c text back to position its wheels, so this text must stay parseable by
     * getHbA1cLeftDefaultPosition and getHbA1cRightDefaultPosition.
     */
    override fun showPatientTargetRange(
        diabetesType: String,
        hbA1c: String,
        acRange: String,
        pcRange: String,
        bedtimeRange: String
    ) {
        findViewById<View>(R.id.includeTargetRangeDiabetesType).findViewById<AppCompatTextView>(R.id.textChoose).text = diabetesType
        findViewById<View>(R.id.includeTargetRangeHbA1c).findViewById<AppCompatTextView>(R.id.textChoose).text = hbA1c
        findViewById<View>(R.id.includeTargetRangeAC).findViewById<AppCompatTextView>(R.id.textChoose).text = acRange
        findViewById<View>(R.id.includeTargetRangePC).findViewById<AppCompatTextView>(R.id.textChoose).text = pcRange
        findViewById<View>(R.id.includeTargetRangeBedtime).findViewById<AppCompatTextView>(R.id.textChoose).text = bedtimeRange
    }

    /**
     * The positive button's listener is empty, so pressing it only closes the dialog.
     */
    override fun showErrorDialog() {
        val errorDialogBuilder = AlertDialog.Builder(this)
        errorDialogBuilder.setMessage(errMsg)
            .setPositiveButton(
                resources.getString(R.string.confirm)
            ) { dialog, id -> }.create().show()
    }

    override fun setSystemErrorMessage() {
        errMsg = resources.getString(R.string.synchronization_failed)
    }

    override fun setOtherErrorMessage() {
        errMsg = resources.getString(R.string.unknown_error)
    }

    /**
     * Back finishes the activity. The HbA1c row builds its dialog right here. The diabetes type
     * and range rows only notify the presenter; their dialogs are built in the contract methods
     * showDiabetesTypeDialog and setWheelsStyleDialog.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.linearTargetRangeBack -> {
                finish()
            }

            R.id.includeTargetRangeDiabetesType -> {
                presenter.getSelectedDiabetesType()
            }

            R.id.includeTargetRangeHbA1c -> {
                // A fresh layout is inflated on every click, so no wheel state carries over
                // between openings.
                showEditHbA1cDialog(getDialogHbA1cView())
            }

            R.id.includeTargetRangeAC -> {
                presenter.switchDialogWheels(DialogWheels.AC)
            }

            R.id.includeTargetRangePC -> {
                presenter.switchDialogWheels(DialogWheels.PC)
            }

            R.id.includeTargetRangeBedtime -> {
                presenter.switchDialogWheels(DialogWheels.BEDTIME)
            }
        }
    }

    /**
     * Only sets the title here; setHbA1cWheels fills and positions the wheels, shows the dialog
     * and wires its buttons.
     */
    private fun showEditHbA1cDialog(mDialogView: View) {
        mDialogView.findViewById<TextView>(R.id.textTitleHbA1c)
            .text = resources.getString(R.string.hba1c)
        setHbA1cWheels(mDialogView)
    }


    /**
     * The list order here is type 1, type 6, type 2, type 3, type 4, type 5, which differs from
     * diabetesTypeList. The when block below maps positions back to enum values, so both must
     * change together. For example, tapping position 1 sends DiabetesType.Type6th.
     */
    override fun showDiabetesTypeDialog(selectedDiabetesType: DiabetesType) {
        // setup the alert builder
        val listItemBuilder = android.app.AlertDialog.Builder(this)
        listItemBuilder.setTitle(R.string.diabetes_type)

        // add list to builder
        val listItem = arrayOf(
            getString(R.string.type_1st_long),
            getString(R.string.type_6th_long),
            getString(R.string.type_2nd_long),
            getString(R.string.type_3rd_long),
            getString(R.string.type_4th),
            getString(R.string.type_5th)
        )
        // selectedDiabetesType.order is used as the checked position in this array. For example,
        // Type6th must have order 1 for its row to appear checked.
        listItemBuilder.setSingleChoiceItems(
            listItem,
            selectedDiabetesType.order
        ) { dialog, which ->
            presenter.updateDiabetesType(
                    when (which) {
                    0 -> DiabetesType.Type1st
                    1 -> DiabetesType.Type6th
                    2 -> DiabetesType.Type2nd
                    3 -> DiabetesType.Type3rd
                    4 -> DiabetesType.Type4th
                    5 -> DiabetesType.Type5th
                    else -> {
                        DiabetesType.Type2nd
                        }
                })
                // Dismissing on tap means a single selection closes the dialog at once, with no
                // separate confirm step.
                dialog.dismiss()
            }

            // create and show the alert listItemBuilder
            listItemBuilder.show()
    }

    /**
     * Items are set before selectedIndex is assigned, so each index is applied against a filled
     * wheel.
     */
    private fun setHbA1cWheels(mDialogView: View) {
        initHbA1cWheel(mDialogView)

//        先取得 textChoose 裡面的 hba1C
        val textHba1cLeftRange =
            findViewById<View>(R.id.includeTargetRangeHbA1c).findViewById<AppCompatTextView>(R.id.textChoose).text.toString()

        mDialogView.findViewById<WheelView>(R.id.wheel_hbA1cLeft).selectedIndex =
            presenter.getHbA1cLeftDefaultPosition(hbA1cLeftList, textHba1cLeftRange)

        mDialogView.findViewById<WheelView>(R.id.wheel_hbA1cRight).selectedIndex =
            presenter.getHbA1cRightDefaultPosition(hbA1cRightList, textHba1cLeftRange)

        // The dialog is shown before it is sized and before its buttons are looked up. The !!
        // lookups rely on the content already being installed by show().
        val hbA1cDialog = AlertDialog.Builder(this)
            .setView(mDialogView)
            .show()
        setDialogSize(hbA1cDialog)

        hbA1cDialog.findViewById<AppCompatButton>(R.id.btnDoneHba1c)!!
            .setOnClickListener {
                // Passes wheel indexes rather than values; the presenter resolves them against its
                // own HbA1c lists.
                presenter.updatePatientHbA1c(
                    mDialogView.findViewById<WheelView>(R.id.wheel_hbA1cLeft).selectedIndex,
                    mDialogView.findViewById<WheelView>(R.id.wheel_hbA1cRight).selectedIndex
                )
                hbA1cDialog.dismiss()
            }
        hbA1cDialog.findViewById<TextView>(R.id.textCancelHbA1c)!!
            .setOnClickListener { hbA1cDialog.dismiss() }
    }

    /**
     * Builds one dialog type for AC, PC and bedtime. dialogWheels only picks the title and is
     * passed back on done. Both wheels get the same items, and isUnitMgdL picks the unit label.
     */
    override fun setWheelsStyleDialog(
        leftIndex: Int,
        rightIndex: Int,
        items: List<*>,
        dialogWheels: DialogWheels,
        isUnitMgdL : Boolean
    ) {
        val mDialogView =
            LayoutInflater.from(this)
                .inflate(R.layout.custom_wheel_mgdl, null, false)

        when (dialogWheels) {
            DialogWheels.AC -> {
                mDialogView.findViewById<TextView>(R.id.textTitleMgDl)
                    .text = resources.getString(R.string.ac)
            }
            DialogWheels.PC -> {
                mDialogView.findViewById<TextView>(R.id.textTitleMgDl)
                    .text = resources.getString(R.string.pc)
            }
            DialogWheels.BEDTIME -> {
                mDialogView.findViewById<TextView>(R.id.textTitleMgDl)
                    .text = resources.getString(R.string.bedtime)
            }
        }

        //initialize wheel
        mDialogView.findViewById<WheelView>(R.id.wheel_MgDlLeft).let { setWheelView(it) }
        mDialogView.findViewById<WheelView>(R.id.wheel_MgDlRight).let { setWheelView(it) }

        //set wheel item
        mDialogView.findViewById<WheelView>(R.id.wheel_MgDlLeft).setItems(items)
        mDialogView.findViewById<WheelView>(R.id.wheel_MgDlRight).setItems(items)

        //set selected position
        mDialogView.findViewById<WheelView>(R.id.wheel_MgDlLeft).selectedIndex = leftIndex
        mDialogView.findViewById<WheelView>(R.id.wheel_MgDlRight).selectedIndex = rightIndex

        if (isUnitMgdL){
            mDialogView.findViewById<TextView>(R.id.textMgDl).text = getString(R.string.unit_mgdl)
        }else{
            mDialogView.findViewById<TextView>(R.id.textMgDl).text = getString(R.string.unit_blood_mmol)
        }

        val mbdDialog = AlertDialog.Builder(this)
            .setView(mDialogView)
            .show()

        //set size
        setDialogSize(mbdDialog)


        // Values are taken from items by each wheel's index, and their runtime type picks the
        // update path: Int goes to mg/dL, Float goes to mmol. Note the right value is passed
        // before the left. For example, with items [70, 80, 90], left index 0 and right index 2,
        // the call is updateMgdLPatientWheelView(dialogWheels, 90, 70). Any other type mix sends
        // nothing, but the dialog still closes.
        mbdDialog.findViewById<AppCompatButton>(R.id.btnDoneMgDl)!!.setOnClickListener {
            val rightSelectedValue = items[mDialogView.findViewById<WheelView>(R.id.wheel_MgDlRight).selectedIndex]
            val leftSelectedValue = items[mDialogView.findViewById<WheelView>(R.id.wheel_MgDlLeft).selectedIndex]
            if (rightSelectedValue is Int && leftSelectedValue is Int)
                presenter.updateMgdLPatientWheelView(dialogWheels, rightSelectedValue, leftSelectedValue)
            else if (rightSelectedValue is Float && leftSelectedValue is Float)
                presenter.updateMMolPatientWheelView(dialogWheels, rightSelectedValue, leftSelectedValue)
            mbdDialog.dismiss()
        }
        mbdDialog.findViewById<TextView>(R.id.textCancelMgDl)!!.setOnClickListener { mbdDialog.dismiss() }
    }

    /**
     * The message asks for the range to be chosen from small to large. Long duration keeps it
     * visible after the range dialog has closed.
     */
    override fun showPleaseSelectARangeToast() {
        val toast =
            Toast.makeText(this, getString(R.string.please_select_a_range_as_small_to_large), Toast.LENGTH_LONG)
        toast.show()
    }

    private fun initHbA1cWheel(mDialogView: View) {
        mDialogView.findViewById<WheelView>(R.id.wheel_hbA1cLeft)
            .let { setWheelView(it) }
        mDialogView.findViewById<WheelView>(R.id.wheel_hbA1cRight)
            .let { setWheelView(it) }

        mDialogView.findViewById<WheelView>(R.id.wheel_hbA1cLeft)
            .setItems(hbA1cLeftList)
        mDialogView.findViewById<WheelView>(R.id.wheel_hbA1cRight)
            .setItems(hbA1cRightList)
    }

    private fun initDiabetesWheel(mDialogView: View) {
        mDialogView.findViewById<WheelView>(R.id.wheel_type_diabetes)
            .let { setWheelView(it) }

        mDialogView.findViewById<WheelView>(R.id.wheel_type_diabetes)
            .setItems(diabetesTypeList)

    }
    /**
     * Returns a new divider config on every call, with the divider hidden, so no wheel shares a
     * config object.
     */
    private fun createWheelConfig() = WheelView.DividerConfig().apply {
        setVisible(false)
        setRatio(1.0F)
    }

    /**
     * Styling shared by every wheel: two text colors, fixed 24 text size, and weighted layout.
     * Cycling is disabled, so scrolling stops at the list ends instead of wrapping around.
     */
    private fun setWheelView(wheelView: WheelView) {
        wheelView.setDividerConfig(createWheelConfig())
        wheelView.setTextColor(
            AppUtils.getColor(this, R.color.enterprise_gray),
            AppUtils.getColor(this, R.color.enterprise_skyblue)
        )
        wheelView.setTextSize(24F)
        wheelView.setCycleDisable(true)
        wheelView.setUseWeight(true)
    }

    private fun getDialogDiabetesTypeView() = LayoutInflater.from(this)
        .inflate(R.layout.custom_wheel_diabetes_type, null, false)

    private fun getDialogHbA1cView() = LayoutInflater.from(this)
        .inflate(R.layout.custom_wheel_hba1c, null, false)

    /**
     * Width and height use the same dimension resource, so the dialog is square. The float pixel
     * values are truncated by toInt. If the window is null, the dialog keeps its default size.
     */
    private fun setDialogSize(alertDialog: AlertDialog) {
        val dialogWidth = resources.getDimension(R.dimen.qb_px_350)
        val dialogHeight = resources.getDimension(R.dimen.qb_px_350)

        alertDialog.window?.setLayout(dialogWidth.toInt(), dialogHeight.toInt())
    }

    /**
     * Tells setWheelsStyleDialog and the presenter's update calls which of the three glucose
     * ranges is being edited.
     */
    enum class DialogWheels {
        AC,
        PC,
        BEDTIME
    }
}
