/*
 * Declares the remote patient calls for a clinic: fetching and listing patients, full, paged and
 * lastTime-based syncs, searching by sn, and updating diabetes type, target range, mobile and
 * profile from a PatientEntity. It also covers creating a patient and the Poct patient sync and
 * removal. Most calls report through a callback taking a Result of GlobalResponseAny. The Poct
 * sync and removable calls use typed GlobalResponseObject payloads, and creation and removal
 * confirmation return Result<Unit> with no payload.
 */
package com.belmerix.network.source

import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.Result
import com.belmerix.network.callback.base.BaseLazyCallback
import com.belmerix.network.model.Patient.NewPatient
import com.belmerix.network.model.Patient.RemovablePatient
import com.belmerix.network.model.Patient.SyncPatient
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.network.model.global.GlobalResponseObject

interface IPatientRemoteDataSource {
    /**
     * Because complete is the last parameter, a trailing lambda at the call site binds to
     * complete, so result must be passed inside the parentheses.
     */
    fun patientInfoData(
        clinicId: String,
        serverID: String,
        result: (Result<GlobalResponseAny>) -> Unit,
        complete: (() -> Unit)? = null
    )

    /**
     * Takes no callback and returns Unit, and its page is a String, while the sync calls take a
     * nullable Int.
     */
    fun patientList(clinicId: String, page: String = "", filter: String = "")
    fun syncTargetPatientList(
        clinicId: String,
        page: Int? = null,
        result: ((Result<GlobalResponseAny>) -> Unit)? = null
    )

    fun syncAllPatientList(
        clinicId: String,
        result: ((Result<GlobalResponseAny>) -> Unit)? = null
    )

    fun searchPatientList(
        clinicId: String,
        sn: String,
        result: ((Result<GlobalResponseAny>) -> Unit)? = null
    )

    fun setDiabetesType(
        clinicId: String,
        serverID: String,
        diagnosisYear: Int,
        diagnosisYearMonth: Int,
        patient: PatientEntity,
        result: (Result<GlobalResponseAny>) -> Unit,
        complete: (() -> Unit)? = null
    )

    fun setPatientTargetRange(
        clinicId: String,
        serverID: String,
        hba1c: String,
        patient: PatientEntity,
        result: (Result<GlobalResponseAny>) -> Unit,
        complete: (() -> Unit)? = null
    )

    fun updatePatientsMobile(
        clinicId: String,
        serverID: String,
        patient: PatientEntity,
        result: (Result<GlobalResponseAny>) -> Unit,
        complete: (() -> Unit)? = null
    )

    fun updatePatientsProfile(
        clinicId: String,
        serverID: String,
        patient: PatientEntity,
        result: (Result<GlobalResponseAny>) -> Unit,
        complete: (() -> Unit)? = null
    )

    fun createPatientRemote(
        clinicId: String,
        newPatient: NewPatient,
        result: (Result<Unit>) -> Unit
    )

    /**
     * The differentSet variants require both lastTime and a result callback, unlike
     * syncAllPatientList and syncTargetPatientList, whose result is optional.
     */
    fun differentSetSyncAllPatientList(
        clinicId: String,
        lastTime: String,
        result: (Result<GlobalResponseAny>) -> Unit
    )

    fun differentSetSyncTargetPatientList(
        clinicId: String,
        lastTime: String,
        page: Int?,
        result: (Result<GlobalResponseAny>) -> Unit
    )

    /**
     * Unlike every other call here, it returns a BaseLazyCallback in addition to taking block; the
     * overload below has neither.
     */
    fun patientInfo(
        clinicId: String,
        serverID: String,
        block: (Result<GlobalResponseAny>) -> Unit
    ): BaseLazyCallback<GlobalResponseAny>

    fun patientInfo(clinicId: String, serverID: String)

    fun syncPoctPatientList(
        lastUpdateUtcTime: String = "",
        page: Int? = null,
        complete: (() -> Unit)? = null,
        result: (Result<GlobalResponseObject<SyncPatient>>) -> Unit
    )

    /**
     * Takes the puids as a Set, so duplicates collapse before the call, unlike
     * confirmRemoveOperator, which takes a single String.
     */
    fun confirmRemovePoctPatient(
        puidSet: Set<String>,
        result: (Result<Unit>) -> Unit
    )

    fun getRemovablePoctPatient(
        page: Int? = null,
        complete: (() -> Unit)? = null,
        result: (Result<GlobalResponseObject<RemovablePatient>>) -> Unit
    )
}
