/*
 * Wraps PatientServiceDao as the patient data source, with diskIO delegated to the injected
 * appExecutor. Inserts, updates and deletes are mostly queued on diskIO and report through
 * callbacks called on that thread. Plain reads run on the caller's thread and return directly,
 * except getPatientList, which hands its list out through EventBus. An empty keyword selects the
 * unfiltered query overload. The partial updates copy chosen fields of an entity into a DAO call
 * keyed by its serverID.
 */
package com.belmerix.bionimedatabase.source.implement

import com.belmerix.bionimedatabase.converter.PatientTypeConverter
import com.belmerix.bionimedatabase.dao.PatientServiceDao
import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimedatabase.event.DBEvent
import com.belmerix.bionimedatabase.source.IPatientLocalDataSource
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.excutor.IAppExecutors
import org.greenrobot.eventbus.EventBus

class PatientLocalDataSourceImpl(
    private val patientServiceDao: PatientServiceDao,
    appExecutor: IAppExecutors
) : IPatientLocalDataSource,
    IAppExecutors by appExecutor {

    override fun insertPatient(patientEntity: PatientEntity) {
        // The insert is queued on diskIO and no result is reported.
        diskIO.execute { patientServiceDao.insertPatient(patientEntity) }
    }

    override fun mockPatient() {
        diskIO.execute {
            // Arguments are positional and follow PatientEntity's constructor order, so any change
            // to that constructor shifts every value in these three literals.
            val patient1 =
                PatientEntity(
                    "",
                    "19860620",
                    "A",
                    "Albert",
                    "Albert",
                    "M",
                    32,
                    0f,
                    0f,
                    "",
                    "99",
                    0L,
                    ArrayList(),
                    "",
                    "999",
                    "4",
                    "0900000123",
                    "0900000123",
                    "999",
                    "967555666",
                    0F,
                    70,
                    100,
                    100,
                    120,
                    70,
                    120,
                    1,
                    ArrayList()
                )
            val patient2 =
                PatientEntity(
                    "",
                    "19830130",
                    "B",
                    "Bruce",
                    "Bruce",
                    "M",
                    35,
                    0f,
                    0f,
                    "",
                    "88",
                    0L,
                    ArrayList(),
                    "",
                    "888",
                    "2",
                    "0900000456",
                    "0900000456",
                    "999",
                    "987555666",
                    0F,
                    70,
                    100,
                    100,
                    120,
                    70,
                    120,
                    1,
                    ArrayList()
                )
            val patient3 =
                PatientEntity(
                    "",
                    "19790211",
                    "J",
                    "Jenny",
                    "Jenny",
                    "F",
                    39,
                    0f,
                    0f,
                    "",
                    "77",
                    0L,
                    ArrayList(),
                    "",
                    "777",
                    "1",
                    "0900000789",
                    "0900000789",
                    "999",
                    "977555666",
                    0F,
                    70,
                    100,
                    100,
                    120,
                    70,
                    120,
                    1,
                    ArrayList()
                )
            // The three inserts run one after another inside the single diskIO task.
            patientServiceDao.insertPatient(patient1)
            patientServiceDao.insertPatient(patient2)
            patientServiceDao.insertPatient(patient3)
        }
    }

    override fun insertPatient(patientEntityList: List<PatientEntity>) {
        diskIO.execute {
            // Each entity gets its own DAO insert, in list order, within one background task; an
            // empty list queues a task that does nothing.
            for (index in patientEntityList.indices) {
                patientServiceDao.insertPatient(patientEntityList[index])
            }
        }
    }

    /**
     * The result is not returned. It is posted on the default EventBus as a DBEvent with action
     * "PATIENT_QUERY_SUCCESS" from the calling thread. It lists the patients with a reading measured
     * in the last `day` days, today included.
     */
    override fun getPatientList(day: Int) {
        // The cutoff string comes from DateFormatUtils in yyyy-MM-dd form, and the DAO query
        // blocks the calling thread until the list is ready.
        val list: List<PatientEntity> = patientServiceDao.getRecentPatientList(DateFormatUtils.getPastDateStringByDay(day, "yyyy-MM-dd"))
        val event = DBEvent()
        event.action = "PATIENT_QUERY_SUCCESS"
        event.`object` = list
        EventBus.getDefault().post(event)
    }

    override fun getHospitalizedPatientEntityList(keyword: String): List<PatientEntity> {
        // Only the exact empty string takes the unfiltered overload; any other text, even a single
        // space, goes to the keyword query.
        if (keyword == "") {
            return patientServiceDao.getHospitalizedPatientEntityList()
        }
        return patientServiceDao.getHospitalizedPatientEntityList(keyword)
    }

    override fun getPatient(serverID: String): PatientEntity? {
        return patientServiceDao.getPatientEntity(serverID)
    }

    override fun updatePatient(patientEntity: PatientEntity, success: ((Int) -> Unit)?) {
        // success gets the DAO's update count on the diskIO thread.
        diskIO.execute { patientServiceDao.updatePatient(patientEntity).let { success?.invoke(it) } }
    }

    override fun getPatientHadPairMeter(meterSN: String): PatientEntity? {
        return patientServiceDao.getPatientByMeterSnWithJoin(meterSN)
    }

    /**
     * Does the same DAO update as updatePatient, but blocks the caller and returns the count
     * instead of using a callback.
     */
    override fun updatePatientSync(patientEntity: PatientEntity): Int {
        return patientServiceDao.updatePatient(patientEntity)
    }

    override fun deleteAbandonedPatient(serverID: Array<String>, success: ((Boolean) -> Unit)?) {
        diskIO.execute {
            // For example, 230 IDs become batches of 100, 100 and 30. all() stops at the first
            // batch whose check returns false, which would leave later batches undeleted. success
            // is called once with the combined Boolean.
            if (serverID.size > 100) {
                val isSuccess = serverID.toMutableList().chunked(100).all {
                    val count =
                        patientServiceDao.deletePatientByServerIDs(it)
                    count >= 0
                }
                success?.invoke(isSuccess)
            } else {
                // With 100 or fewer IDs, a single DAO call is made and its count is turned into a
                // Boolean for success.
                patientServiceDao.deletePatientByServerIDs(serverID.toList()).let { success?.invoke(it >= 0) }
            }
        }
    }

    override fun deletePatientByServerIDs(serverID: Array<String>, success: ((Int) -> Unit)?) {
        diskIO.execute {
            // Unlike deleteAbandonedPatient, there is no batching: the whole ID list goes in one
            // call and the raw count is reported.
            val count = patientServiceDao.deletePatientByServerIDs(
                serverID.toList()
            )
            success?.invoke(count)
        }
    }

    override fun updatePatientList(patientEntity: PatientEntity, success: ((Int) -> Unit)) {
        diskIO.execute {
            // Only the profile fields listed here are passed, keyed by serverID. meterSNList is
            // first flattened into one string by PatientTypeConverter. success is required and
            // runs on diskIO with the DAO's count.
            success.invoke(
                patientServiceDao.updatePatientList(
                    patientEntity.serverID,
                    patientEntity.birth,
                    patientEntity.fName,
                    patientEntity.lName,
                    patientEntity.name,
                    patientEntity.gender,
                    patientEntity.age,
                    patientEntity.ic,
                    patientEntity.bedID,
                    patientEntity.uid,
                    PatientTypeConverter.stringListToString(patientEntity.meterSNList),
                    patientEntity.regularDailySchedule,
                    patientEntity.type,
                    patientEntity.account,
                    patientEntity.isRelation,
                    patientEntity.careArea,
                    patientEntity.code,
                    patientEntity.phone,
                    patientEntity.deleteTag
                )
            )
        }
    }

    override fun updateLocalTargetRangeList(patientEntity: PatientEntity, success: ((Int) -> Unit)) {
        diskIO.execute {
            // Only the target-range highs and lows and hba1c are sent with serverID, so this
            // update is separate from the profile fields sent by updatePatientList.
            success.invoke(
                patientServiceDao.updateTargetRangeList(
                    patientEntity.serverID,
                    patientEntity.acHigh,
                    patientEntity.acLow,
                    patientEntity.pcHigh,
                    patientEntity.pcLow,
                    patientEntity.bedTimeHigh,
                    patientEntity.bedTimeLow,
                    patientEntity.hba1c
                )
            )
        }
    }

    override fun updateLocalDiabetesTypeList(
        patientEntity: PatientEntity,
        success: ((Int) -> Unit)
    ) {
        diskIO.execute {
            // Sends only serverID and type, so a change of type can be saved without resending the
            // rest of the entity.
            success.invoke(
                patientServiceDao.updateDiabetesTypeList(
                    patientEntity.serverID,
                    patientEntity.type
                )
            )
        }
    }

    override fun getPatientListByKeyword(keyword: String): List<PatientEntity> {
        // Uses the same rule as getHospitalizedPatientEntityList: exactly the empty string returns
        // the full list, and anything else is used as the filter.
        return if (keyword == "") {
            patientServiceDao.getPatientList()
        } else {
            patientServiceDao.getPatientList(keyword)
        }
    }
}
