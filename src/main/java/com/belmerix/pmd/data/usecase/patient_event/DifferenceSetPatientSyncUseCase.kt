/*
 * Pulls patient changes for a clinic from the server page by page and mirrors them into the local
 * database. execute reads the stored response time, fetches the first page on diskIO and hands it
 * to syncPatient. Each page's patients are inserted or updated, their meters are inserted,
 * reassigned or pruned, and IDs listed in merged are collected in a shared set that is flushed by
 * a delete after the page. While visitPage is below totalPage, syncNextPagePatient fetches the
 * next page and re-enters syncPatient. On the last page the response time is stored before Success
 * is reported.
 */
package com.belmerix.pmd.data.usecase.patient_event

import com.belmerix.bionimedatabase.data.model.MeterEntity
import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutilsandroid.LogUtils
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
 * 1. check set response time to background function
 * 2. check diff set sync patient from server
 * 3. check paired meter of patient
 * 4. consider [merged] item in patient data, delete abandoned patient data in DB
 * 5. store load patient data in DB
 * 6. sync next page patient while visit page < total page
 **/

/**
 * 1. get patient id [merged]
 * 2. compare patient id with sync diff patient data to delete abandoned patient
 * */
class DifferenceSetPatientSyncUseCase constructor(patientRepository: IPatientRepository,
                                                  meterRepository: IMeterRepository,
                                                  configRepository: IConfigRepository): UseCase<DifferenceSetPatientSyncParameters, Result<DifferenceSetPatientPage>>(),
    IPatientRepository by patientRepository,
    IMeterRepository by meterRepository,
    IConfigRepository by configRepository{

    /**
     * Shared by every page; wrapped with Collections.synchronizedSet so each add and clear takes
     * the set's lock, and the LinkedHashSet keeps insertion order.
     */
    private val synchronizedCachePatientSet: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    override fun execute(params: DifferenceSetPatientSyncParameters, result: (Result<DifferenceSetPatientPage>) -> Unit) {
        // time is the previously stored response time; it is carried as lastTime through every
        // page, so all pages of one run are requested against the same baseline.
        getResponseTime {time ->
            diskIO.execute {
                // t is the time returned with this response; each later page passes its own t
                // onward, so only the last page's t is stored.
                differentSetSyncAllPatient(params.clinicID, time) { response, t ->
                    if (response is Result.Success) {
                        syncPatient(response.value, params.clinicID, time, t) {
                            // Every result, including the Loading reports, is delivered through
                            // the main executor.
                            main.execute { result(it) }
                        }
                    } else if (response is Result.Error) {
                        // An error on the first page ends the run with no database changes.
                        main.execute { result(response) }
                    }
                }
            }
        }
    }

    /**
     * sync patient from server to local DB
     * */
    fun syncPatient(data: PatientData,
                    clinicID: String,
                    lastTime: String,
                    thisTime: String,
                    result: (Result<DifferenceSetPatientPage>) -> Unit) {
        // For example totalPage 3 with visitPage 1 leads to two more page requests.
        val sum = data.pageable.totalPage
        val current = data.pageable.visitPage
        data.patients.forEach { p ->
            val careAreas = p.careAreas?.map { PatientEntity.CareArea(it.name, it.title) }
            val careAreaTitle = if (!careAreas.isNullOrEmpty()) careAreas[0].title else ""
            // map server patient to local entity with default meal times
            val newPatient = PatientEntity(
                "", p.birthday, p.firstName, p.lastName,
                p.name, p.gender, getAge(p.birthday), 0f, 0f,
                p.patientNo ?: "", careAreaTitle, p.uid, p.meters,
                "{wake_up_time:\"07:00\";breakfast_time:\"08:00\";lunch_time:\"12:00\";dinner_time:\"18:30\";bed_time:\"23:00\";wake_up_time_weekend:\"06:00\";breakfast_time_weekend:\"07:00\";lunch_time_weekend:\"12:00\";dinner_time_weekend:\"18:00\";bed_time_weekend:\"22:00\"}",
                p.puid, p.type.toString(), p.account,
                p.accountPhone ?: "",
                p.phone.areaCode, p.phone.number, 0f, 0, 0, 0, 0, 0, 0,
                p.isRelation, careAreas ?: emptyList(),
                emptyList(), p.deleteTag)
            // These IDs are not deleted here; checkToDeleteAbandonedPatient deletes them after the
            // whole page is processed.
            if (p.merged.isNotEmpty()) {
                synchronizedCachePatientSet.addAll(p.merged)
            }
            // A callback value of 0 selects the insert branch, where the patient and all its
            // meters are inserted; any other value only reconciles the meters.
            updatePatientList(newPatient) {
                if (it == 0) {
                    insertPatient(newPatient)
                    insertPairedMeter(newPatient, p)
                } else {
                    checkToUpdatePairedMeter(newPatient, p)
                }
                // Runs in both branches, after the insert or the meter update.
                checkToDeleteAbandonedMeter(p)
            }
        }
        // The result is ignored; the set is cleared only inside deleteAbandonedPatient's callback,
        // so IDs stay queued until that callback runs.
        checkToDeleteAbandonedPatient {
        }
        // ①此次拉資料行程結束
        // ②判斷是否需要再拉下一頁
        if (current < sum) {
            // With visitPage 1 of 3 this requests page 2 with the unchanged lastTime, and then
            // Loading(1, 3) is reported.
            syncNextPagePatient(clinicID, lastTime, current + 1, result)
            result(Result.Loading(DifferenceSetPatientPage(current, sum)))
        } else if (current == sum){
            // Reformats the server time from the first pattern to the second before it is stored
            // for the next run's baseline.
            val responseTimeToLocal: String = DateFormatUtils.getCustomUTCtoLocal(thisTime, "yyyy/MM/dd HH:mm:ss", "yyyyMMddHHmmss")
            setResponseTime(responseTimeToLocal) {
                // Success is reported only when the response time was stored; otherwise an error.
                if (it) {
                    LogUtils.logD(this@DifferenceSetPatientSyncUseCase, "設定成功")
                    result(Result.Success(DifferenceSetPatientPage(current, sum)))
                } else {
                    result(Result.Error(Exception("Set Response Time Error.")))
                }
            }
        }
    }

    /**
     * Fetches one page and recurses into syncPatient, which calls back here until the last page or
     * an error.
     */
    private fun syncNextPagePatient(clinicID: String,
                                    lastTime: String,
                                    nextPage: Int,
                                    result: (Result<DifferenceSetPatientPage>) -> Unit) {
        differentSetSyncTargetPatient(clinicID, lastTime, nextPage) { response, t ->
            if (response is Result.Success) {
                syncPatient(response.value, clinicID, lastTime, t, result)
            } else if (response is Result.Error) {
                result(response)
            }
        }
    }

    /**
     * calculate age from patient birthday, return 0 when birthday is empty
     * */
    private fun getAge(birthday: String) : Int{
        // An empty birthday gives 0 before any parsing.
        if (birthday.isEmpty()) return 0
        val today = Calendar.getInstance()
        val dob = Calendar.getInstance()
        dob.timeInMillis = birthday.toLong()
        // The birthday is parsed as yyyyMMdd, for example "19900719"; if parsing fails, dob keeps
        // the value set from toLong and finally still computes an age from it.
        val sdf = SimpleDateFormat("yyyyMMdd")
        try {
            dob.time = sdf.parse(birthday)
        } catch (e: ParseException) {
            e.printStackTrace()
        }finally {
            // Counts full years. For example, with 30 calendar years between birth and today, and
            // today April 10 against a birthday of July 19, the age is 29.
            var age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)
            if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH) ||
                    (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH) &&
                            today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
                age--
            }
            return age
        }
    }

    private fun checkToDeleteAbandonedPatient(result: (Result<Unit>) -> Unit) {
        // Copies the set into an array, so the delete works on a snapshot.
        val array: Array<String> = synchronizedCachePatientSet.toTypedArray()
        deleteAbandonedPatient(array) {
            synchronizedCachePatientSet.clear()
            result(Result.Success(Unit))
        }
    }

    /**
     * Reconciles each meter serial of a patient that already exists locally.
     */
    private fun checkToUpdatePairedMeter(patientEntity: PatientEntity, patients: PatientList) {
        patients.meters.forEach {
            val dBMeter = getMeter(it)
            // Updates a known meter only when it is stored under another puid, so that it is
            // reassigned to this patient.
            if (dBMeter != null && !checkDBMeterHasSameOwner(patientEntity, dBMeter)) {
                updateMeter(arrayOf(MeterEntity(it).apply { setPuid(patientEntity.serverID) }), null)
            }
            // An unknown meter is inserted already assigned to this patient.
            if (dBMeter == null) {
                insertMeter(MeterEntity(it).apply { setPuid(patientEntity.serverID) })
            }
        }
    }

    private fun checkDBMeterHasSameOwner(patientEntity: PatientEntity, dbMeter: MeterEntity): Boolean {
        return dbMeter.puid == patientEntity.serverID
    }

    /**
     * Inserts every meter without looking up existing rows; used only when the patient itself was
     * just inserted.
     */
    private fun insertPairedMeter(patientEntity: PatientEntity, patients: PatientList){
        patients.meters.forEach {
            insertMeter(MeterEntity(it).apply {
                setPuid(patientEntity.serverID)
            })
        }
    }

    private fun checkToDeleteAbandonedMeter(patients: PatientList) {
        // Passes the patient's puid with its current meter list; with success null, no callback is
        // invoked.
        deleteAbandonedMeter(patients.puid, patients.meters.toTypedArray(), success = null)
    }
}
