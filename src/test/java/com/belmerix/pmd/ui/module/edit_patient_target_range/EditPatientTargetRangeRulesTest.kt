/*
 * Checks the target-range presenter's wheel data without a screen. The view is a dynamic proxy
 * that records each call's arguments, every repository call answers null, and the current patient
 * is fixed at type 2, HbA1c 6.5 and an AC range of 80–130 mg/dL. Each presenter loads that patient
 * as it is built, so the tests read what it sent to the view, either after switching the dialog
 * wheels or straight from the load.
 */
package com.belmerix.pmd.ui.module.edit_patient_target_range

import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimedatabase.data.type.TestType
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.modles.ICurrentTask
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.usecase.edit_patient_diabetes_type.EditPatientDiabetesTypeUseCase
import com.belmerix.pmd.data.usecase.edit_patient_local_diabetes_type.EditPatientLocalDiabetesTypeUseCase
import com.belmerix.pmd.data.usecase.edit_patient_local_target_range.EditPatientLocalTargetRangeUseCase
import com.belmerix.pmd.data.usecase.edit_patient_target_range.EditPatientTargetRangeUseCase
import com.belmerix.pmd.resource.ResourceService
import com.belmerix.pmd.ui.module.edit_patient_target_range.EditPatientTargetRangeActivity.DialogWheels
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** Limits: where the range and HbA1c wheels run, and where they start for the stored values, in both units. */
@RunWith(RobolectricTestRunner::class)
class EditPatientTargetRangeRulesTest {
    /**
     * Keeps only the latest arguments for each method name, so a later call of the same view
     * method overwrites an earlier one; getValue fails if the method was never called.
     */
    private val calls = mutableMapOf<String, Array<Any?>>() // the view calls, by name

    /**
     * Builds a new presenter on each call, with the clinic unit set; unit 0 gives the mg/dL wheels
     * and 1 the mmol/L ones, as the tests below use them.
     */
    private fun presenter(unit: Int) = EditPatientTargetRangePresenter(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EditPatientTargetRangeContract.View::class.java)) { _, m, args -> calls[m.name] = args; null }
            as EditPatientTargetRangeContract.View,
        EditPatientTargetRangeUseCase(noRepository), EditPatientDiabetesTypeUseCase(noRepository),
        EditPatientLocalDiabetesTypeUseCase(noRepository), EditPatientLocalTargetRangeUseCase(noRepository),
        object : ICurrentTask {
            override var currentTestType = TestType.TESTTYPE_NONE
            override var currentPatient = PatientEntity(meterSNList = listOf(), account = "", type = "2", hba1c = 6.5f, acLow = 80, acHigh = 130)
            override var isCharging = false
            override var currentResult = ResultEntity()
        },
        ClinicConfig().also { it.unit = unit },
        ResourceService().apply { init(RuntimeEnvironment.getApplication()) }
    ).apply { loadPatientData() }

    /**
     * Reads the setWheelsStyleDialog call as left index, right index and wheel items, and turns
     * the two indexes into the values they select: on the mg/dL wheel, whose items run from 20 to
     * 600, 80 sits at index 60 and 130 at index 110.
     */
    private fun acWheels(unit: Int): Triple<Any?, Any?, List<*>> {
        presenter(unit).switchDialogWheels(DialogWheels.AC)
        val (left, right, items) = calls.getValue("setWheelsStyleDialog")
        return Triple((items as List<*>)[left as Int], items[right as Int], items)
    }

    @Test
    fun mgdlWheelsRunFrom20To600AndStartAtTheStoredRange() {
        val (low, high, items) = acWheels(0)
        assertEquals(listOf(20, 600), listOf(items.first(), items.last()))
        assertEquals(listOf(80, 130), listOf(low, high))
    }

    @Test
    fun mmolWheelsStepByATenthFrom1_2AndStartAtTheStoredRangeConverted() {
        val (low, high, items) = acWheels(1)
        assertEquals(listOf(1.2f, 1.3f, 33.3f), items.take(2) + items.last()) // 33.3 mmol/L = 600 mg/dL, the mg/dL wheel's top
        // The stored 80 and 130 mg/dL come back as 4.4 and 7.2, rounded to one decimal like the
        // wheel items.
        assertEquals(listOf(4.4f, 7.2f), listOf(low, high))
    }

    @Test
    fun hba1cWheelsStartAtTheGoalAsShown() {
        val presenter = presenter(0)
        // The second argument of the showPatientTargetRange call made during the load is the goal
        // text that the default positions are computed from.
        val shown = calls.getValue("showPatientTargetRange")[1] as String
        assertEquals(listOf(0, 14, 0, 9), with(presenter) { listOf(setHbA1cLeftList().first(), setHbA1cLeftList().last(), setHbA1cRightList().first(), setHbA1cRightList().last()) })
        // Both HbA1c wheels start at 0, the whole-number one running to 14 and the tenths one to
        // 9, so a goal of 6.5 puts the left wheel at index 6 and the right wheel at index 5.
        assertEquals(6, presenter.getHbA1cLeftDefaultPosition(presenter.setHbA1cLeftList(), shown))
        assertEquals(5, presenter.getHbA1cRightDefaultPosition(presenter.setHbA1cRightList(), shown))
    }

    private companion object {
        /**
         * A proxy that answers every IPatientRepository call with null; all four use cases share
         * it.
         */
        val noRepository = Proxy.newProxyInstance(IPatientRepository::class.java.classLoader, arrayOf(IPatientRepository::class.java)) { _, _, _ -> null } as IPatientRepository
    }
}
