/*
 * Adapts remote patient API calls and local patient storage into one repository behind
 * IPatientRepository. Every member of the local data source, remote data source and executors that
 * isn't overridden here is delegated to the matching constructor argument. The methods here add
 * callback adapters on top of those members. Remote responses are unwrapped with
 * toGlobalResponseObject into PatientData or PatientEntity and handed to the caller as
 * Result.Success or Result.Error, while local database work runs on diskIO. The POCT sync and
 * removal flows are paged: each page's handler writes or deletes rows, but the caller is called
 * back only when the last page arrives.
 */
package com.belmerix.pmd.data.repository.patient

import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimedatabase.source.IPatientLocalDataSource
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.IAppExecutors
import com.belmerix.network.extension.toGlobalResponseObject
import com.belmerix.network.model.Patient.CareArea
import com.belmerix.network.model.Patient.LatestHbA1cItem
import com.belmerix.network.model.Patient.NewPatient
import com.belmerix.network.model.Patient.PatientData
import com.belmerix.network.model.Patient.PatientInfo
import com.belmerix.network.model.Patient.RemovablePatient
import com.belmerix.network.model.Patient.SyncPatient
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.network.model.global.GlobalResponseObject
import com.belmerix.network.source.IPatientRemoteDataSource
import com.belmerix.pmd.data.modles.SingletonHolder

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections

/**
 * Because of interface delegation, calls such as diskIO, insertPatient, patientInfoData or
 * getRemovablePoctPatient inside this class go straight to the constructor arguments.
 */
class PatientRepository(patientLocalDataSource: IPatientLocalDataSource,
                        patientRemoteSource: IPatientRemoteDataSource,
                        appExecutors: IAppExecutors) :
        IPatientRepository,IPatientLocalDataSource by patientLocalDataSource,
        IPatientRemoteDataSource by patientRemoteSource, IAppExecutors by appExecutors {

    /**
     * The companion receives the constructor reference, and its type arguments list the three
     * dependencies in the constructor's order, so callers obtain the repository through the
     * companion's holder logic.
     */
    companion object : SingletonHolder<PatientRepository, IPatientLocalDataSource, IPatientRemoteDataSource, IAppExecutors>(
            ::PatientRepository
    )

    // Collected across the pages of the removable POCT patient list until the last page is confirmed
    private val totalRemovablePuids = Collections.synchronizedSet(mutableSetOf<String>())

    /**
     * Exactly one of the two callback lines below fires on success: the let when data is present,
     * the elvis when it is null. On a remote error the exception's toString() fills the
     * apiResponseTime slot, because there is no server time. Any Result that is neither Success
     * nor Error is ignored.
     */
    override fun differentSetSyncAllPatient(clinicId: String, lastTime: String, result: ((data: Result<PatientData>, apiResponseTime: String) -> Unit)?) {
        differentSetSyncAllPatientList(clinicId, lastTime) { responseResult ->
            if (responseResult is Result.Success) {
                val patients: PatientData? =
                    responseResult.value.toGlobalResponseObject(PatientData::class.java).data
                patients?.let { result?.invoke(Result.Success(it), responseResult.value.responseTime.toString()) }
                patients ?: result?.invoke(Result.Error(IllegalArgumentException("PatientList is empty.")), responseResult.value.responseTime.toString())
            } else if (responseResult is Result.Error) {
                result?.invoke(responseResult, responseResult.exception.toString())
            }
        }
    }

    /**
     * Same unwrapping as differentSetSyncAllPatient, except the page number is forwarded to the
     * remote call. The caller drives paging by calling again with another page.
     */
    override fun differentSetSyncTargetPatient(clinicId: String, lastTime: String, page: Int?, result: ((data: Result<PatientData>, apiResponseTime: String) -> Unit)?) {
        differentSetSyncTargetPatientList(clinicId, lastTime, page) { responseResult ->
            if (responseResult is Result.Success) {
                val patients: PatientData? =
                    responseResult.value.toGlobalResponseObject(PatientData::class.java).data
                patients?.let { result?.invoke(Result.Success(it), responseResult.value.responseTime.toString()) }
                patients ?: result?.invoke(Result.Error(IllegalArgumentException("PatientList is empty.")), responseResult.value.responseTime.toString())
            } else if (responseResult is Result.Error) {
                result?.invoke(responseResult, responseResult.exception.toString())
            }
        }
    }

    /**
     * The local query runs on diskIO, so the callback is invoked on that executor's thread, not
     * the caller's.
     */
    override fun getHospitalizedPatientListData(keyword: String, result: (data: List<PatientEntity>) -> Unit) {
        diskIO.execute {
            result.invoke(getHospitalizedPatientEntityList(keyword))
        }
    }

    /**
     * The entity is written locally through updatePatient before Success is reported. The caller
     * therefore sees Success only after the local update's callback, and a response without data
     * reports Error without touching storage.
     */
    override fun getPatientInfoData(code: String, serverID: String, result: ((data: Result<PatientEntity>) -> Unit)?) {
        patientInfoData(code, serverID, { responseResult ->
            if (responseResult is Result.Success) {
                val response = responseResult.value.toGlobalResponseObject(PatientInfo::class.java)
                val entity = generatePatient(response)
                if (entity == null) {
                    result?.invoke(Result.Error(IllegalArgumentException("Invalid Patient Entity.")))
                } else {
                    updatePatient(entity) {
                        result?.invoke(Result.Success(entity))
                    }
                }
            } else if (responseResult is Result.Error) {
                result?.invoke(responseResult)
            }
        })
    }

    /**
     * Both branches forward the same Result unchanged; only Success and Error get through, and any
     * other variant is dropped.
     */
    override fun updatePatientTargetRange(clinicId: String, serverID: String, hba1c: String, patientEntity: PatientEntity, result: ((data: Result<GlobalResponseAny>) -> Unit)?) {
        setPatientTargetRange(clinicId, serverID, hba1c, patientEntity, {
            if (it is Result.Success) {
                result?.invoke(it)
            } else if (it is Result.Error) {
                result?.invoke(it)
            }
        })
    }

    /**
     * Unlike the other update methods, the callback here is required and returns Any, so it is
     * invoked without a null check.
     */
    override fun updatePatientDiabetes(clinicId: String, serverID: String, diagnosisYear: Int, diagnosisYearMonth: Int, patientEntity: PatientEntity, result: (data: Result<GlobalResponseAny>) -> Any) {
        setDiabetesType(clinicId, serverID, diagnosisYear, diagnosisYearMonth, patientEntity, {
            if (it is Result.Success) {
                result.invoke(it)
            } else if (it is Result.Error) {
                result.invoke(it)
            }
        })
    }

    /**
     * The local update runs on diskIO. The callback is passed through to
     * updateLocalDiabetesTypeList, which decides when and with what row count it fires.
     */
    override fun updateDiabetesTypeList(patientEntity: PatientEntity, success: (rowCount: Int) -> Unit) {
        diskIO.execute {
            updateLocalDiabetesTypeList(patientEntity, success)
        }
    }

    override fun updateTargetRangeList(patientEntity: PatientEntity, success: (rowCount: Int) -> Unit) {
        diskIO.execute {
            updateLocalTargetRangeList(patientEntity, success)
        }
    }

    /**
     * Online mode tries the remote search first and falls back to the locally paired meter only
     * when the remote call fails. A successful response without data reports Error with no local
     * fallback. Offline mode runs the local lookup on the calling thread, not on diskIO, and
     * reports NoSuchElementException when no patient has the meter.
     */
    override fun searchPatientBySn(isOnline: Boolean, clinic: String, meter: String, result: ((data: Result<PatientEntity>) -> Unit)?) {
        if (isOnline) {
            searchPatientList(clinic, meter) { info ->
                if (info is Result.Success) {
                    // If the response has no data, an error is reported.
                    val response = info.value.toGlobalResponseObject(PatientInfo::class.java)
                    val entity = generatePatient(response)
                    entity?.let {
                        result?.invoke(Result.Success(it))
                    } ?: result?.invoke(Result.Error(IllegalArgumentException("Invalid Patient Entity.")))
                } else if (info is Result.Error) {
                    val patient = getPatientHadPairMeter(meter)
                    if (patient != null) {
                        result?.invoke(Result.Success(patient))
                    } else {
                        result?.invoke(Result.Error(NoSuchElementException()))
                    }
                }
            }
        } else {
            val patient = getPatientHadPairMeter(meter)
            if (patient != null) {
                result?.invoke(Result.Success(patient))
            } else {
                result?.invoke(Result.Error(NoSuchElementException()))
            }
        }
    }

    /**
     * Same unwrapping as differentSetSyncAllPatient without a response time. A null data field
     * becomes an IllegalArgumentException.
     */
    override fun syncAllPatient(clinicId: String, result: ((data: Result<PatientData>) -> Unit)?) {
        syncAllPatientList(clinicId) { responseResult ->
            if (responseResult is Result.Success) {
                val patients: PatientData? =
                    responseResult.value.toGlobalResponseObject(PatientData::class.java).data
                patients?.let { result?.invoke(Result.Success(it)) }
                patients ?: result?.invoke(Result.Error(IllegalArgumentException("PatientList is empty.")))
            } else if (responseResult is Result.Error) {
                result?.invoke(responseResult)
            }
        }
    }

    /**
     * Page-based variant of syncAllPatient; page may be null and is passed through unchanged.
     */
    override fun syncTargetPatient(clinicId: String, page: Int?, result: ((data: Result<PatientData>) -> Unit)?) {
        syncTargetPatientList(clinicId, page) { responseResult ->
            if (responseResult is Result.Success) {
                val patients: PatientData? =
                    responseResult.value.toGlobalResponseObject(PatientData::class.java).data
                patients?.let { result?.invoke(Result.Success(it)) }
                patients ?: result?.invoke(Result.Error(IllegalArgumentException("PatientList is empty.")))
            } else if (responseResult is Result.Error) {
                result?.invoke(responseResult)
            }
        }
    }

    /**
     * The remote Result<Unit> is passed straight to the caller; nothing is stored locally.
     */
    override fun createPatient(clinicId: String, newPatient: NewPatient, result: (data: Result<Unit>) -> Unit) {
        createPatientRemote(clinicId, newPatient) {
            result.invoke(it)
        }
    }

    /**
     * The remote call is started from diskIO, so syncPoctPatientListSuccess can insert rows
     * synchronously. The caller's callback fires once per error, but on success it fires only
     * after the last page.
     */
    override fun getPoctPatientList(lastUpdateTime: String, result: (data: Result<String>) -> Unit) {
        diskIO.execute {
            syncPoctPatientList(lastUpdateTime) {
                if (it is Result.Success) {
                    this.syncPoctPatientListSuccess(it, result)
                } else if (it is Result.Error) {
                    result.invoke(it)
                }
            }
        }
    }

    /**
     * Each patient in the page becomes one PatientEntity, and the whole page is inserted in a
     * single insertPatient call. Pages other than the last return without invoking result, and so
     * does a page with null data. On the last page the caller receives the current UTC time
     * formatted "yyyy-MM-dd HH:mm:ss", usable as the next lastUpdateTime.
     */
    private fun syncPoctPatientListSuccess(it: Result.Success<out GlobalResponseObject<SyncPatient>>, result: (data: Result<String>) -> Unit) {
        val list = arrayListOf<PatientEntity>()
        val data = it.value.data
        data?.poctPatientInfoList?.forEach {
            // The first care code becomes the bed ID. With no care info it is "".
            val care = if(it.careInfoList.isNotEmpty()) {
                it.careInfoList[0].careCode
            } else {
                ""
            }
            // The birthday is reformatted between the "yyyy/MM/dd" and "yyyyMMdd" patterns, and
            // getAge parses the result with "yyyyMMdd".
            val birth = DateFormatUtils.getCustomDateFormat(it.birthday, "yyyy/MM/dd", "yyyyMMdd")
            val patient = PatientEntity(
                    birth = birth,
                    meterSNList = arrayListOf(),
                    bedID = care,
                    careArea = it.careInfoList.map { PatientEntity.CareArea(it.careName, it.careCode) },
                    serverID = it.puid,
                    age = getAge(birth),
                    gender = it.gender,
                    name = it.name,
                    ic = it.identity,
                    height = it.height.toFloat(),
                    weight = it.weight.toFloat(),
                    regularDailySchedule = getRegularDailySchedule(it.dailySchedule),
                    type = it.type.toString(),
                    account = it.account,
                    accountPhone = "",
                    code = it.phone.code,
                    phone = it.phone.phone,
                    hba1c = it.target.hba1c,
                    acLow = it.target.acLow,
                    acHigh = it.target.acHigh,
                    pcLow = it.target.pcLow,
                    pcHigh = it.target.pcHigh,
                    bedTimeLow = it.target.bedTimeLow,
                    bedTimeHigh = it.target.bedTimeHigh
            )
            list.add(patient)
        }
        // An empty page skips the insert but can still end the sync below if it is the last page.
        if(list.isNotEmpty()) {
            insertPatient(list)
        }
        // For example, currentPage 3 with totalPage 3 reports Success, while 2 of 3 reports
        // nothing and waits for the next page.
        if (data != null && data.currentPage == data.totalPage) {
            result.invoke(Result.Success(DateFormatUtils.getCurrentUTC("yyyy-MM-dd HH:mm:ss")))
        }
    }

    override fun getRemovablePoctPatientList(result: (data: Result<Unit>) -> Unit) {
        diskIO.execute {
            getRemovablePoctPatient {
                if (it is Result.Success) {
                    getRemovablePoctPatientSuccess(it, result)
                } else if (it is Result.Error) {
                    result.invoke(it)
                }
            }
        }
    }

    /**
     * Each page's puids are added to totalRemovablePuids, and the whole accumulated set is passed
     * to deletePatientByServerIDs. Rows from earlier pages are therefore requested for deletion
     * again on later pages. Only on the last page is the server asked to confirm, or Success is
     * reported directly when the set is empty.
     */
    private fun getRemovablePoctPatientSuccess(it: Result.Success<out GlobalResponseObject<RemovablePatient>>, result: (data: Result<Unit>) -> Unit) {
        val data = it.value.data
        data?.let {
            data.removablePuidList.forEach { puidObject ->
                totalRemovablePuids.add(puidObject.puid)
            }
            deletePatientByServerIDs(totalRemovablePuids.toTypedArray())
            if (data.currentPage == data.totalPage) {
                if (totalRemovablePuids.isNotEmpty()) {
                    this@PatientRepository.doConfirmRemovePoctPatient(result)
                } else {
                    result.invoke(Result.Success(Unit))
                }
            }
        }
    }

    /**
     * The confirm callback's argument is not inspected: the shared set is cleared and Success is
     * reported whenever the callback fires. Clearing happens before reporting, so a caller that
     * starts a new removal from the callback begins with an empty set.
     */
    private fun doConfirmRemovePoctPatient(result: (data: Result<Unit>) -> Unit) {
        confirmRemovePoctPatient(totalRemovablePuids) {
            totalRemovablePuids.clear()
            result.invoke(Result.Success(Unit))
        }
    }

    /**
     * The arguments are positional and must follow PatientEntity's constructor order; the first
     * one is an empty string. A response whose data is null yields null, which callers report as
     * an invalid entity.
     */
    private fun generatePatient(data: GlobalResponseObject<PatientInfo>): PatientEntity? {
        return data.data?.let {
            PatientEntity(
                    "", it.birthday, it.firstName, it.lastName, it.name, it.gender,
                    getAge(it.birthday), it.height, it.weight, it.patientNo,
                    getBedID(it.careAreas), it.uid, it.pairMeters,
                    getRegularDailySchedule(it.dailySchedule),
                    it.puid, it.type.toString(), it.account,
                    checkAccountPhone(it.accountPhone), it.phone.areaCode, it.phone.number,
                    it.target.hba1c, it.target.acLow, it.target.acHigh, it.target.pcLow,
                    it.target.pcHigh, it.target.bedTimeLow, it.target.bedTimeHigh,
                    it.isRelation, convertCareArea(it.careAreas), convertLatestHbA1cItem(it.latestHbA1c),
                    it.deleteTag
            )
        }
    }

    // Builds the schedule string with "HH:mm" times; empty unless every time is set
    private fun getRegularDailySchedule(dailySchedule: com.belmerix.network.model.Patient.DailySchedule): String {
        // An all-non-empty check is not enough for addColon: any time shorter than four characters
        // would make substring throw StringIndexOutOfBoundsException.
        if (isDailyScheduleValid(dailySchedule)) {
            val wakeUpTime = addColon(dailySchedule.wakeUpTime)
            val bfTime = addColon(dailySchedule.breakfastTime)
            val lunTime = addColon(dailySchedule.lunchTime)
            val dinTime = addColon(dailySchedule.dinnerTime)
            val bedTime = addColon(dailySchedule.bedTime)
            val wakeUpTimeWeekend = addColon(dailySchedule.wakeUpTimeWeekend)
            val bfTimeWeekend = addColon(dailySchedule.breakfastTimeWeekend)
            val lunTimeWeekend = addColon(dailySchedule.lunchTimeWeekend)
            val dinTimeWeekend = addColon(dailySchedule.dinnerTimeWeekend)
            val bedTimeWeekend = addColon(dailySchedule.bedTimeWeekend)
            // For example, wakeUpTime "0700" gives the fragment {wake_up_time:"07:00"; with the
            // ten pairs separated by semicolons and the whole string wrapped in braces.
            return "{wake_up_time:" + "\"" + wakeUpTime + "\"" +
                    ";breakfast_time:" + "\"" + bfTime + "\"" +
                    ";lunch_time:" + "\"" + lunTime + "\"" +
                    ";dinner_time:" + "\"" + dinTime + "\"" +
                    ";bed_time:" + "\"" + bedTime + "\"" +
                    ";wake_up_time_weekend:" + "\"" + wakeUpTimeWeekend + "\"" +
                    ";breakfast_time_weekend:" + "\"" + bfTimeWeekend + "\"" +
                    ";lunch_time_weekend:" + "\"" + lunTimeWeekend + "\"" +
                    ";dinner_time_weekend:" + "\"" + dinTimeWeekend + "\"" +
                    ";bed_time_weekend:" + "\"" + bedTimeWeekend + "\"" + "}"
        }
        return ""
    }

    /**
     * All ten weekday and weekend times must be non-empty; a single empty one makes
     * getRegularDailySchedule return "".
     */
    private fun isDailyScheduleValid(dailySchedule: com.belmerix.network.model.Patient.DailySchedule): Boolean {
        return (dailySchedule.wakeUpTime.isNotEmpty() &&
                dailySchedule.breakfastTime.isNotEmpty() &&
                dailySchedule.lunchTime.isNotEmpty() &&
                dailySchedule.dinnerTime.isNotEmpty() &&
                dailySchedule.bedTime.isNotEmpty() &&
                dailySchedule.wakeUpTimeWeekend.isNotEmpty() &&
                dailySchedule.breakfastTimeWeekend.isNotEmpty() &&
                dailySchedule.lunchTimeWeekend.isNotEmpty() &&
                dailySchedule.dinnerTimeWeekend.isNotEmpty() &&
                dailySchedule.bedTimeWeekend.isNotEmpty())
    }

    /**
     * An empty birthday returns age 0. Because the finally block returns, a ParseException from
     * the "yyyyMMdd" parse is printed but never reaches the caller.
     */
    private fun getAge(birthday: String): Int {
        if (birthday.isEmpty()) {
            return 0
        }
        val dob = Calendar.getInstance()
        val today = Calendar.getInstance()
        dob.timeInMillis = birthday.toLong()
        val sdf = SimpleDateFormat("yyyyMMdd")
        try {
            val date = sdf.parse(birthday)
            dob.time = date
        } catch (e: ParseException) {
            e.printStackTrace()
        } finally {
            // This takes the year difference and subtracts one if today's month and day are before
            // the birth month and day. For example, born 20000315 and checked on 20240310 gives 24 -
            // 1 = 23.
            var age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)
            if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH) ||
                    (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH) &&
                            today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
                age--
            }
            return age
        }
    }

    // "HHmm" -> "HH:mm"
    private fun addColon(time: String) = "${time.substring(0, 2)}:${time.substring(2, 4)}"

    /**
     * The bed ID comes from the first care area's title, while the POCT sync path uses the first
     * care code instead.
     */
    private fun getBedID(careAreas: List<CareArea>): String {
        return if (careAreas.isNotEmpty()) {
            careAreas.first().title
        } else {
            ""
        }
    }

    /**
     * Maps the network care areas one to one, keeping their order and carrying name, title, careId
     * and joinDate.
     */
    private fun convertCareArea(careArea: List<CareArea>): List<PatientEntity.CareArea> {
        return careArea.map {
            PatientEntity.CareArea(
                    it.name,
                    it.title,
                    it.careId,
                    it.joinDate
            )
        }
    }

    /**
     * Maps each HbA1c entry one to one, keeping id, value and effectiveDate in their original
     * order.
     */
    private fun convertLatestHbA1cItem(latestHbA1cItem: List<LatestHbA1cItem>): List<PatientEntity.LatestHbA1cItem> {
        return latestHbA1cItem.map {
            PatientEntity.LatestHbA1cItem(
                    it.id,
                    it.value,
                    it.effectiveDate
            )
        }
    }

    /**
     * Forwards the remote Result for the profile update unchanged. No local write happens here.
     */
    override fun updatePatientsProfileData(code: String, serverID: String, patient: PatientEntity, result: ((data: Result<GlobalResponseAny>) -> Unit)?) {
        updatePatientsProfile(code, serverID, patient, {
            if (it is Result.Success) {
                result?.invoke(it)
            } else if (it is Result.Error) {
                result?.invoke(it)
            }
        })
    }

    /**
     * Same pass-through as updatePatientsProfileData, for the mobile-number update.
     */
    override fun updatePatientsMobileData(code: String, serverID: String, patient: PatientEntity, result: ((data: Result<GlobalResponseAny>) -> Unit)?) {
        updatePatientsMobile(code, serverID, patient, {
            if (it is Result.Success) {
                result?.invoke(it)
            } else if (it is Result.Error) {
                result?.invoke(it)
            }
        })
    }

    /**
     * The query runs on diskIO. A null or empty list is reported as Error rather than as Success
     * with an empty list.
     */
    override fun getPatientListWithCallback(keyword: String, result: (data: Result<List<PatientEntity>>) -> Unit) {
        diskIO.execute {
            val data = keyword.let {
                getPatientListByKeyword(it)
            }
            if (data.isNullOrEmpty()) {
                result.invoke(Result.Error(Exception("No any patient in this search")))
            } else {
                result.invoke(Result.Success(data))
            }
        }
    }

    /**
     * A null account phone becomes an empty string, so PatientEntity always receives a non-null
     * value.
     */
    private fun checkAccountPhone(accountPhone: String?): String {
        return accountPhone ?: ""
    }
}
