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
    var isCharging: Boolean
    var currentResult: ResultEntity
}
