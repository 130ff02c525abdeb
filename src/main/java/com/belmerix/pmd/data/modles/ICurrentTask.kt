package com.belmerix.pmd.data.modles

import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimedatabase.data.type.TestType

/**
 * All properties are non-null, so an implementer must always hold a value for each.
 */
interface ICurrentTask {
    var currentTestType: TestType
    var currentPatient: PatientEntity
    // Some Kotlin callers use the getter and setter forms; these stand for the property under
    // their own JVM names so that they do not clash with its accessors.
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("currentPatientOf")
    fun getCurrentPatient(): PatientEntity = currentPatient
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("currentPatientTo")
    fun setCurrentPatient(patient: PatientEntity) { currentPatient = patient }
    var isCharging: Boolean
    var currentResult: ResultEntity
}
