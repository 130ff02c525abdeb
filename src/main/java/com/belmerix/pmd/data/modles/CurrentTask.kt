package com.belmerix.pmd.data.modles

import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimedatabase.data.type.TestType

/**
 * The one task the app works on. A screen that picks a patient sets currentPatient here, and the
 * screens opened after it read the same patient from getInstance().
 */
class CurrentTask private constructor() : ICurrentTask {
    // Until a screen sets them, the properties hold an empty patient and result.
    override var currentTestType: TestType = TestType.TESTTYPE_NONE
    override var currentPatient: PatientEntity = PatientEntity(meterSNList = listOf(), account = "")
    override var isCharging: Boolean = false
    override var currentResult: ResultEntity = ResultEntity()

    companion object {
        @Volatile
        private var instance: CurrentTask? = null

        @JvmStatic
        fun getInstance(): CurrentTask {
            return instance ?: synchronized(this) {
                instance ?: CurrentTask().also { instance = it }
            }
        }
    }
}
