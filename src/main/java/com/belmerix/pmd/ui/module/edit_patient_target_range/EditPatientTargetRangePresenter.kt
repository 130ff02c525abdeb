/*
 * Presenter for the screen that edits the current patient's target glucose ranges (AC, PC,
 * bedtime), HbA1c and diabetes type, taking its View methods by delegation to the passed view.
 * loadPatientTargetData must run first: it fills the lateinit patient and diabetesType from
 * currentTask.currentPatient and renders them. Each edit changes patient and sends it through a
 * remote use case. Its callback, on a SUCCESS code, runs a matching local use case whose result 1
 * puts patient back into currentTask, and then reloads the screen. Wheel dialogs get their lists
 * and start positions from the clinic unit, while stored glucose values stay in mg/dL.
 */
package com.belmerix.pmd.ui.module.edit_patient_target_range

import androidx.annotation.VisibleForTesting
import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.AppUtils
import com.belmerix.bionimeutils.Md5Base64
import com.belmerix.bionimeutils.Result
import com.belmerix.network.APICode
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.pmd.R
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.modles.ICurrentTask
import com.belmerix.pmd.data.type.UnitType
import com.belmerix.pmd.data.usecase.edit_patient_diabetes_type.EditPatientDiabetesTypeParameters
import com.belmerix.pmd.data.usecase.edit_patient_diabetes_type.EditPatientDiabetesTypeUseCase
import com.belmerix.pmd.data.usecase.edit_patient_local_diabetes_type.EditPatientLocalDiabetesTypeParameters
import com.belmerix.pmd.data.usecase.edit_patient_local_diabetes_type.EditPatientLocalDiabetesTypeUseCase
import com.belmerix.pmd.data.usecase.edit_patient_local_target_range.EditPatientLocalTargetRangeParameters
import com.belmerix.pmd.data.usecase.edit_patient_local_target_range.EditPatientLocalTargetRangeUseCase
import com.belmerix.pmd.data.usecase.edit_patient_target_range.EditPatientTargetRangeParameters
import com.belmerix.pmd.data.usecase.edit_patient_target_range.EditPatientTargetRangeUseCase
import com.belmerix.pmd.resource.IResourceService
import com.belmerix.pmd.ui.module.patient.create.DiabetesType

import java.math.BigDecimal

/**
 * All dependencies come in through the constructor, and View calls such as showErrorDialog are
 * forwarded to view, so the presenter holds no view reference of its own.
 */
class EditPatientTargetRangePresenter(view: EditPatientTargetRangeContract.View,
                                      private val editPatientTargetRangeUseCase: EditPatientTargetRangeUseCase,
                                      private val editPatientDiabetesTypeUseCase: EditPatientDiabetesTypeUseCase,
                                      private val editPatientLocalDiabetesTypeUseCase: EditPatientLocalDiabetesTypeUseCase,
                                      private val editPatientLocalTargetRangeUseCase: EditPatientLocalTargetRangeUseCase,
                                      private val currentTask: ICurrentTask,
                                      private val clinicConfig: ClinicConfig,
                                      private val resourceService: IResourceService)
    : EditPatientTargetRangeContract.Presenter, EditPatientTargetRangeContract.View by view {

    /**
     * Set by loadPatientTargetData, so any edit, result or dialog method called before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var patient: PatientEntity
    private lateinit var diabetesType: DiabetesType
    /**
     * Type held just before the last updateDiabetesType, so a failed remote call can restore it;
     * it stays null until that method first runs.
     */
    private var previousType: String? = null

    /**
     * Public entry point; it only reloads and renders, sending nothing.
     */
    override fun loadPatientData() {
        loadPatientTargetData()
    }

    override fun updateMgdLPatientWheelView(dialogWheels: EditPatientTargetRangeActivity.DialogWheels, high: Int, low: Int) {
        // Equal values count as invalid, so high 100 with low 100 shows the toast and neither
        // patient nor the server is touched.
        if (high <= low) {
            showPleaseSelectARangeToast()
        } else {
            when (dialogWheels) {
                EditPatientTargetRangeActivity.DialogWheels.AC -> {
                    patient.acHigh = high
                    patient.acLow = low
                }
                EditPatientTargetRangeActivity.DialogWheels.PC -> {
                    patient.pcHigh = high
                    patient.pcLow = low
                }
                EditPatientTargetRangeActivity.DialogWheels.BEDTIME -> {
                    patient.bedTimeHigh = high
                    patient.bedTimeLow = low
                }
            }

            // The whole patient is sent with the clinic code, its serverID and its current hba1c
            // passed as text through Md5Base64.getBase64URLSafe; editTargetRangeResult handles the
            // reply.
            editPatientTargetRangeUseCase.invoke(EditPatientTargetRangeParameters(clinicConfig.code,
                                                                                  patient.serverID,
                                                                                  Md5Base64.getBase64URLSafe(patient.hba1c.toString()),
                                                                                  patient))
            { editTargetRangeResult(it) }
        }
    }

    override fun updateMMolPatientWheelView(dialogWheels: EditPatientTargetRangeActivity.DialogWheels, high: Float, low: Float) {
        // The check runs on the mmol floats before conversion, so ordering is judged in the unit
        // the user picked.
        if (high <= low) {
            showPleaseSelectARangeToast()
        } else {
            when (dialogWheels) {
                EditPatientTargetRangeActivity.DialogWheels.AC -> {
                    // Ranges are stored as mg/dL ints in every unit, so mmol picks pass through
                    // AppUtils.getMgdLInt before being saved.
                    patient.acHigh = AppUtils.getMgdLInt(high)
                    patient.acLow = AppUtils.getMgdLInt(low)
                }
                EditPatientTargetRangeActivity.DialogWheels.PC -> {
                    patient.pcHigh = AppUtils.getMgdLInt(high)
                    patient.pcLow = AppUtils.getMgdLInt(low)
                }
                EditPatientTargetRangeActivity.DialogWheels.BEDTIME -> {
                    patient.bedTimeHigh = AppUtils.getMgdLInt(high)
                    patient.bedTimeLow = AppUtils.getMgdLInt(low)
                }
            }
            editPatientTargetRangeUseCase.invoke(EditPatientTargetRangeParameters(clinicConfig.code,
                                                                                  patient.serverID,
                                                                                  Md5Base64.getBase64URLSafe(patient.hba1c.toString()),
                                                                                  patient))
            { editTargetRangeResult(it) }
        }
    }

    override fun updatePatientHbA1c(leftHba1c: Int, rightHbA1c: Int) {
        // Wheel values are joined as text, so left 7 and right 5 give "7.5", stored as 7.5f; the
        // right wheel offers 0..9, so the part after the point is one digit.
        val hbA1c = "$leftHba1c.$rightHbA1c"
        patient.hba1c = hbA1c.toFloat()
        // This joined text, not patient.hba1c, goes through Md5Base64.getBase64URLSafe here.
        editPatientTargetRangeUseCase.invoke(EditPatientTargetRangeParameters(clinicConfig.code,
                                                                              patient.serverID,
                                                                              Md5Base64.getBase64URLSafe(hbA1c),
                                                                              patient))
        { editTargetRangeResult(it) }
    }

    override fun updateDiabetesType(diabetesType: DiabetesType) {
        // Saved before patient.type is overwritten; editDiabetesTypeResult restores it on any
        // outcome other than a SUCCESS code.
        previousType = patient.type
        this.diabetesType = diabetesType
        patient.type = diabetesType.value.toString()
        // currentTask.currentPatient gets the new type before the request, so the reload after
        // success reads the new type. Other outcomes put back the previous type.
        currentTask.currentPatient.type = diabetesType.value.toString()

        editPatientDiabetesTypeUseCase.invoke(EditPatientDiabetesTypeParameters(clinicConfig.code,
                                                                                patient.serverID,
                                                                                patient))
        { editDiabetesTypeResult(it) }
    }

    /**
     * Shows the dialog with the type from the last load or the last updateDiabetesType call.
     */
    override fun getSelectedDiabetesType() {
        showDiabetesTypeDialog(diabetesType)
    }

    @VisibleForTesting
    internal fun editDiabetesTypeResult(result: Result<GlobalResponseAny>) {
        // A Success carrying any code other than SUCCESS also restores the type, including codes
        // that show no dialog below.
        if (!(result is Result.Success && result.value.result == APICode.SUCCESS)) {
            previousType?.let {
                patient.type = it
                currentTask.currentPatient.type = it
            }
        }
        // Only SUCCESS and SYSTEMERROR codes are acted on inside Success; other codes pass with no
        // message.
        when (result) {
            is Result.Success -> {
                when {
                    result.value.result == APICode.SUCCESS -> {
                        updateCurrentDiabetesType(patient)
                    }
                    result.value.result == APICode.SYSTEMERROR -> {
                        setSystemErrorMessage()
                        showErrorDialog()
                    }
                }
            }
            is Result.Error -> {
                setOtherErrorMessage()
                showErrorDialog()
            }
            else -> {}
        }
        // Runs on every outcome, so the screen is redrawn from currentTask.currentPatient, and
        // patient and diabetesType are replaced by its values.
        loadPatientTargetData()
    }

    @VisibleForTesting
    internal fun editTargetRangeResult(result: Result<GlobalResponseAny>) {
        when (result) {
            is Result.Success -> {
                when {
                    result.value.result == APICode.SUCCESS -> {
                        updateCurrentPatientData(patient)
                    }
                    result.value.result == APICode.SYSTEMERROR -> {
                        setSystemErrorMessage()
                        showErrorDialog()
                    }
                }
            }
            is Result.Error -> {
                setOtherErrorMessage()
                showErrorDialog()
            }
            else -> {}
        }
        loadPatientTargetData()
    }

    private fun loadPatientTargetData() {
        patient = currentTask.currentPatient
        // patient.type must be numeric text, because toInt throws NumberFormatException on
        // anything else.
        diabetesType = DiabetesType.getTypeFromValue(patient.type.toInt())
        // Each range is shown as "low - high" plus the unit label, and the HbA1c value is
        // formatted into the hba1c_lower_than resource string.
        showPatientTargetRange(selectDiabetesType(patient.type),
                               String.format(resourceService.getString(R.string.hba1c_lower_than), patient.hba1c),
                               getGlucoseRange(patient.acLow, patient.acHigh) + " ${getUnit()}",
                               getGlucoseRange(patient.pcLow, patient.pcHigh) + " ${getUnit()}",
                               getGlucoseRange(patient.bedTimeLow, patient.bedTimeHigh) + " ${getUnit()}")
    }

    private fun updateCurrentPatientData(patientData: PatientEntity) {
        // Stores the patient locally once the server has accepted it;
        // updateCurrentPatientDataResult receives the local result.
        editPatientLocalTargetRangeUseCase.invoke(EditPatientLocalTargetRangeParameters(patientData)) { updateCurrentPatientDataResult(it) }
    }

    @VisibleForTesting
    internal fun updateCurrentPatientDataResult(result: Int) {
        // Only a result of exactly 1 copies patient into currentTask; any other count leaves
        // currentTask unchanged.
        if (result == 1) {
            currentTask.currentPatient = patient
        }
    }

    private fun updateCurrentDiabetesType(patientData: PatientEntity) {
        // Local counterpart of the diabetes type edit, run only after a SUCCESS reply.
        editPatientLocalDiabetesTypeUseCase.invoke(EditPatientLocalDiabetesTypeParameters(patientData))
        { updateCurrentDiabetesTypeResult(it) }
    }

    @VisibleForTesting
    internal fun updateCurrentDiabetesTypeResult(result: Int) {
        if (result == 1) {
            currentTask.currentPatient = patient
        }
    }

    private fun getUnit(): String {
        return if (isMgdL()) {
            resourceService.getString(R.string.unit_mgdl)
        } else {
            resourceService.getString(R.string.unit_blood_mmol)
        }
    }

    private fun isMgdL(): Boolean {
        // Any unit value other than UnitType.mgdl.value is treated as mmol/L.
        return clinicConfig.unit == UnitType.mgdl.value
    }

    private fun selectDiabetesType(type: String): String {
        // Types "1" to "6" get their own labels; any other text falls back to the type_5th label.
        return when (type) {
            "1" -> resourceService.getString(R.string.type_1st)
            "2" -> resourceService.getString(R.string.type_2nd)
            "3" -> resourceService.getString(R.string.type_3rd)
            "4" -> resourceService.getString(R.string.type_4th)
            "5" -> resourceService.getString(R.string.type_5th)
            "6" -> resourceService.getString(R.string.type_6th_long)
            else -> resourceService.getString(R.string.type_5th)
        }
    }

    private fun getGlucoseValue(getGlucose: Int): String {
        // mg/dL values are shown as the stored int, and mmol values are formatted from it by
        // AppUtils.getMmolString.
        return if (isMgdL()) getGlucose.toString()
        else AppUtils.getMmolString(getGlucose)
    }

    private fun getGlucoseRange(lowGlucose: Int, highGlucose: Int): String {
        return getGlucoseValue(lowGlucose) + " - " + getGlucoseValue(highGlucose)
    }

    /**
     * Contract
     */


    override fun setHbA1cLeftList() = (0..14).toList()

    /**
     * One digit after the decimal point, matching how updatePatientHbA1c joins the two wheels.
     */
    override fun setHbA1cRightList() = (0..9).toList()

    override fun getDiabetesTypeDialogDefaultPosition(diabetesTypeList: List<String>, type: String): Int {
        // contains matches the digit anywhere in type and "1" is tested first, so text holding
        // both "1" and "2" gets position 0.
        return if (type.contains("1")) {
            //第一個
            0
        } else if (type.contains("2")) {
            //第二個
            1
        } else {
            //不是 type 1 或 type 2
            for (i in diabetesTypeList.indices) {
                // Matches on the first three characters only; a type or list entry shorter than
                // three characters makes substring throw StringIndexOutOfBoundsException.
                if (type.substring(0, 3) == diabetesTypeList[i].substring(0, 3)) {
                    return i
                }
            }
            // No match on those prefixes selects the first entry.
            return 0
        }
    }

    override fun getHbA1cLeftDefaultPosition(hbA1cLeftList: List<Int>, hbA1c: String): Int {
        // Expects text like "< 7.5 %": removing "< " and splitting at "." leaves "7", which is
        // index 7 in the 0..14 list.
        val hbA1cData = hbA1c.replace("< ", "")
        val lastHbA1c = hbA1cData.split(".")[0]
        for (i in hbA1cLeftList.indices) {
            // A whole part that is not a number throws NumberFormatException; a number outside the
            // list, such as 15, falls through to 0.
            if (hbA1cLeftList[i] == lastHbA1c.toInt()) {
                return i
            }
        }
        return 0
    }

    override fun getHbA1cRightDefaultPosition(hbA1cRightList: List<Int>, hbA1c: String): Int {
        val hbA1cData = hbA1c.replace(" %", "")
        // For "< 7.5 %", removing " %" gives "< 7.5" and index 1 is "5"; text with no "." throws
        // IndexOutOfBoundsException here.
        val lastHbA1c: String = hbA1cData.split(".")[1]
        for (i in hbA1cRightList.indices) {
            if (hbA1cRightList[i] == lastHbA1c.toInt()) {
                return i
            }
        }
        return 0
    }

    override fun switchDialogWheels(dialogWheels: EditPatientTargetRangeActivity.DialogWheels) {
        // Each branch passes the unit's value list and the start positions of the stored low and
        // high values; getDefaultPosition checks the unit itself, so only the list differs between
        // the if and else arms.
        when (dialogWheels) {
            EditPatientTargetRangeActivity.DialogWheels.AC -> {
                if (isMgdL()) {
                    val originalDataList = getMgDlList()
                    val defaultLowPosition = getDefaultPosition(patient.acLow)
                    val defaultHighPosition = getDefaultPosition(patient.acHigh)
                    setWheelsStyleDialog(defaultLowPosition, defaultHighPosition, originalDataList, dialogWheels, isMgdL())
                } else {
                    val originalDataList = getMMolList()
                    val defaultLowPosition = getDefaultPosition(patient.acLow)
                    val defaultHighPosition = getDefaultPosition(patient.acHigh)
                    setWheelsStyleDialog(defaultLowPosition, defaultHighPosition, originalDataList, dialogWheels, isMgdL())
                }
            }
            EditPatientTargetRangeActivity.DialogWheels.PC -> {
                if (isMgdL()) {
                    val originalDataList = getMgDlList()
                    val defaultLowPosition = getDefaultPosition(patient.pcLow)
                    val defaultHighPosition = getDefaultPosition(patient.pcHigh)
                    setWheelsStyleDialog(defaultLowPosition, defaultHighPosition, originalDataList, dialogWheels, isMgdL())
                } else {
                    val originalDataList = getMMolList()
                    val defaultLowPosition = getDefaultPosition(patient.pcLow)
                    val defaultHighPosition = getDefaultPosition(patient.pcHigh)
                    setWheelsStyleDialog(defaultLowPosition, defaultHighPosition, originalDataList, dialogWheels, isMgdL())
                }
            }
            EditPatientTargetRangeActivity.DialogWheels.BEDTIME -> {
                if (isMgdL()) {
                    val originalDataList = getMgDlList()
                    val defaultLowPosition = getDefaultPosition(patient.bedTimeLow)
                    val defaultHighPosition = getDefaultPosition(patient.bedTimeHigh)
                    setWheelsStyleDialog(defaultLowPosition, defaultHighPosition, originalDataList, dialogWheels, isMgdL())
                } else {
                    val originalDataList = getMMolList()
                    val defaultLowPosition = getDefaultPosition(patient.bedTimeLow)
                    val defaultHighPosition = getDefaultPosition(patient.bedTimeHigh)
                    setWheelsStyleDialog(defaultLowPosition, defaultHighPosition, originalDataList, dialogWheels, isMgdL())
                }
            }
        }
    }

    private fun getDefaultPosition(defaultValue: Int): Int {
        if (isMgdL()) {
            // The mg/dL list is 20..600, so a value v in that range is at index v - 20; for
            // example, 70 gives 50.
            for (i in getMgDlList().indices) {
                if (getMgDlList()[i] == defaultValue) {
                    return i
                }
            }
        } else {
            for (i in getMMolList().indices) {
                // The stored mg/dL value is converted to one decimal mmol and matched by exact
                // float equality against the list built in getMMolList.
                if (getMMolList()[i] == getMgDLToMMoL(defaultValue)) {
                    return i
                }
            }
        }
        // A value not found in the list opens the wheel at its first entry.
        return 0
    }

    private fun getMgDlList(): ArrayList<Int> {
        val mgDL = ArrayList<Int>()
        // Inclusive range, so the list holds 581 values with index i holding i + 20.
        for (i in 20..600) {
            mgDL.add(i)
        }
        return mgDL
    }

    /**
     * Steps from 1.2 up to 33.3 by 0.1, accumulating in a Double and narrowing each value to
     * Float. The bound sits half a step above 33.3, so the sum's rounding error keeps 33.3 in.
     */
    private fun getMMolList(): ArrayList<Float> {
        // From 1.2 to 33.3 in steps of 0.1 the list holds 322 values.
        val mMoL = ArrayList<Float>()
        var i = 1.2
        while (i < 33.35) {
            mMoL.add(i.toFloat())
            i += 0.1
        }
        return mMoL
    }

    private fun getMgDLToMMoL(mgDL: Int): Float {
        // The result of AppUtils.getMmolFloat is divided by ten, then rounded half-up to one
        // decimal; for example, 83.4 gives 8.34, then 8.3.
        val mmol = AppUtils.getMmolFloat(mgDL)
        return BigDecimal((mmol / 10.0f).toDouble()).setScale(1, BigDecimal.ROUND_HALF_UP)
                .toFloat()
    }

}
