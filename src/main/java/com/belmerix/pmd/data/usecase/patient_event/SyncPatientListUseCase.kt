/*
 * Synchronizes a clinic's patient list from paged server results into local storage, along with
 * each patient's paired meters. execute clears the merged-id set, reports Loading and asks for the
 * first page. Each successful page goes through syncPatient, which converts and stores every
 * patient, then either requests the next page or, after the last one, runs the abandoned-patient
 * step that reports Success. An error from any page is passed straight to the caller. Repository
 * calls such as updatePatientList, getMeter and deleteAbandonedPatient reach the three injected
 * repositories through interface delegation.
 */
package com.belmerix.pmd.data.usecase.patient_event

import com.belmerix.bionimedatabase.data.model.MeterEntity
import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.Result as PMDResult
import com.belmerix.network.model.Patient.PatientData
import com.belmerix.network.model.Patient.PatientList
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.meter.IMeterRepository
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.usecase.UseCase

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections

/**
 * Implements the three repository interfaces by delegation, so the unqualified repository calls
 * below go to the constructor arguments.
 */
class SyncPatientListUseCase(
    patientRepository: IPatientRepository,
    meterRepository: IMeterRepository,
    configRepository: IConfigRepository
) : UseCase<SyncPatientListParameters, PMDResult<Unit>>(),
    IPatientRepository by patientRepository,
    IMeterRepository by meterRepository,
    IConfigRepository by configRepository {

    /**
     * Collects the merged ids of every patient across all pages of one run. It is cleared at the
     * start of execute and again after the final deletion, so ids from an earlier run are not
     * passed on; the synchronized wrapper guards each single add, addAll or clear.
     */
    private val synchronizedCachePatientSet: MutableSet<String> =
        Collections.synchronizedSet(mutableSetOf())

    override fun execute(params: SyncPatientListParameters, result: (PMDResult<Unit>) -> Unit) {
        synchronizedCachePatientSet.clear()
        result(PMDResult.Loading(Unit))
        // Only the first page arrives through syncAllPatient; later pages are fetched by
        // syncNextPagePatient.
        syncAllPatient(params.clinicID) { localPageResult ->
            when (localPageResult) {
                is PMDResult.Success -> {
                    syncPatient(localPageResult.value, params.clinicID, result)
                }

                is PMDResult.Loading -> {
                    result(PMDResult.Loading(Unit))
                }

                is PMDResult.Error -> {
                    result(localPageResult)
                }
            }
        }
    }

    private fun syncPatient(
        localPageResult: PatientData,
        clinicID: String,
        result: (PMDResult<Unit>) -> Unit
    ) {
        // Each server patient becomes a PatientEntity; fields not taken from the server record are
        // filled with fixed zeros, empty strings and a default weekday and weekend schedule of
        // wake, meal and bed times.
        localPageResult.patients.forEach { patients ->
            // 個案資訊轉換
            val patientCareAreaList = patients.careAreas?.map {
                PatientEntity.CareArea(
                    name = it.name,
                    title = it.title
                )
            }
            var patientCareArea = ""
            // Only the first care area's title is kept as the single care area value; with no care
            // areas it stays empty, while the full list, or an empty list, is stored further down.
            if (!patientCareAreaList.isNullOrEmpty()) {
                patientCareArea = patientCareAreaList[0].title
            }
            PatientEntity(
                "",
                patients.birthday,
                patients.firstName,
                patients.lastName,
                patients.name,
                patients.gender,
                this@SyncPatientListUseCase.getAge(patients.birthday),
                0.0f,
                0.0f,
                patients.patientNo ?: "",
                patientCareArea,
                patients.uid,
                patients.meters,
                "{wake_up_time:\"07:00\";" +
                    "breakfast_time:\"08:00\";" +
                    "lunch_time:\"12:00\";" +
                    "dinner_time:\"18:30\";" +
                    "bed_time:\"23:00\";" +
                    "wake_up_time_weekend:\"06:00\";" +
                    "breakfast_time_weekend:\"07:00\";" +
                    "lunch_time_weekend:\"12:00\";" +
                    "dinner_time_weekend:\"18:00\";" +
                    "bed_time_weekend:\"22:00\"}",
                patients.puid,
                patients.type.toString(),
                patients.account,
                patients.accountPhone ?: "",
                patients.phone.areaCode,
                patients.phone.number,
                0.0f,
                0,
                0,
                0,
                0,
                0,
                0,
                patients.isRelation,
                patientCareAreaList ?: listOf(),
                listOf(),
                patients.deleteTag
            ).apply {
                // Merged ids are only collected here; they are handed to deleteAbandonedPatient
                // once, after the last page.
                if (patients.merged.isNotEmpty()) {
                    synchronizedCachePatientSet.addAll(patients.merged)
                }
                // A nonzero row count means the patient already existed, so only its meters are
                // reconciled; zero means no row matched, so the patient and all its meters are
                // inserted. Either way the abandoned-meter step then runs with the server's meter
                // list.
                updatePatientList(this) { row ->
                    if (row != 0) {
                        checkToUpdatePairedMeter(this, patients)
                    } else {
                        insertPatient(this)
                        insertPairedMeter(this, patients)
                    }
                    checkToDeleteAbandonedMeter(patients)
                }
            }
        }

        // Example: with visitPage 1 and totalPage 3, page 2 is requested next; once visitPage
        // reaches 3 the run ends with the abandoned-patient step, the only path that reports
        // Success.
        if (localPageResult.pageable.visitPage < localPageResult.pageable.totalPage) {
            syncNextPagePatient(clinicID, localPageResult.pageable.visitPage + 1, result)
        } else {
            checkToDeleteAbandonedPatient {
                result(it)
            }
        }
    }

    private fun syncNextPagePatient(
        clinicID: String,
        page: Int,
        result: (PMDResult<Unit>) -> Unit
    ) {
        // Loading from later pages is ignored, so the caller sees Loading only from execute and
        // the first page.
        syncTargetPatient(clinicID, page) { localPageResult ->
            when (localPageResult) {
                is PMDResult.Success -> {
                    syncPatient(localPageResult.value, clinicID, result)
                }

                is PMDResult.Loading -> {
                }

                is PMDResult.Error -> {
                    result(localPageResult)
                }
            }
        }
    }

    /**
     * Returns 0 for an empty birthday. Otherwise the string is first read as epoch milliseconds,
     * then replaced by the yyyyMMdd date if it parses; on a ParseException the millisecond reading
     * is kept. A birthday on the 20th of the current month, checked on the 5th, gives the year
     * difference minus one.
     */
    private fun getAge(birthday: String): Int {
        if (birthday.isEmpty()) {
            return 0
        }
        // 定義現在、生日的日期
        val now = Calendar.getInstance()
        val dob = Calendar.getInstance()
        dob.timeInMillis = birthday.toLong()
        val sdf = SimpleDateFormat("yyyyMMdd")
        try {
            dob.time = sdf.parse(birthday)
        } catch (ex: ParseException) {
            ex.printStackTrace()
        } finally {
            // 年歲差
            val age = now.get(Calendar.YEAR) - dob.get(Calendar.YEAR)
            // Compares month and day to see whether this year's birthday has passed. For example,
            // today April 10 with a birthday on May 30 gives age - 1.
            return if (now.get(Calendar.MONTH) < dob.get(Calendar.MONTH) ||
                    (now.get(Calendar.MONTH) == dob.get(Calendar.MONTH) &&
                            now.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
                // 今年生日未到
                age - 1
            } else {
                age
            }
        }
    }

    private fun checkToUpdatePairedMeter(patientEntity: PatientEntity, patients: PatientList) {
        patients.meters.forEach { meter ->
            getMeter(meter)?.apply {
                // An existing meter is only rewritten when it is stored under another puid, so it is
                // reassigned to this patient. A meter already owned by this patient is left as it
                // is, and an unknown meter is inserted.
                if (!checkDBMeterHasSameOwner(patientEntity, this)) {
                    // The rewrite uses a fresh MeterEntity built from the server value, not the
                    // stored entity, with puid set to this patient's serverID.
                    MeterEntity(meter).apply {
                        puid = patientEntity.serverID
                        updateMeter(arrayOf(this), null)
                    }
                }
            } ?: MeterEntity(meter).apply {
                puid = patientEntity.serverID
                insertMeter(this)
            }
        }
    }

    private fun checkDBMeterHasSameOwner(
        patientEntity: PatientEntity,
        dbMeter: MeterEntity
    ): Boolean {
        // Ownership is decided only by equal puid and serverID.
        return (dbMeter.puid == patientEntity.serverID)
    }

    /**
     * Used only for a newly inserted patient, so every meter is inserted without looking up
     * existing rows.
     */
    private fun insertPairedMeter(patientEntity: PatientEntity, patients: PatientList) {
        patients.meters.forEach { meter ->
            MeterEntity(meter).apply {
                puid = patientEntity.serverID
                insertMeter(this)
            }
        }
    }

    private fun checkToDeleteAbandonedMeter(patients: PatientList) {
        // Passes the patient's puid together with the meters the server still lists for it.
        deleteAbandonedMeter(
            patients.puid,
            patients.meters.toTypedArray(),
            null
        )
    }

    /**
     * The set is cleared inside the completion callback, before Success is reported, so the next
     * run starts empty.
     */
    private fun checkToDeleteAbandonedPatient(result: (result: PMDResult<Unit>) -> Unit) {
        deleteAbandonedPatient(
            synchronizedCachePatientSet.toTypedArray()
        ) {
            synchronizedCachePatientSet.clear()
            result(PMDResult.Success(Unit))
        }
    }
}
