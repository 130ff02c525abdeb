/*
 * Room DAO over patient_table, where each row is keyed by patientId. Patients are written whole
 * through replace-on-insert or @Update, or column by column through the UPDATE queries, which
 * return how many rows matched the given patientId. Rows are soft-deleted through deleteTag: the
 * list and search queries return only deleteTag=0 rows, while getPatientEntity and
 * deletePatientByServerIDs act on any row. A patient counts as hospitalized when admissionCode is
 * not empty.
 */
package com.belmerix.bionimedatabase.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.belmerix.bionimedatabase.data.model.PatientEntity

@Dao
interface PatientServiceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPatient(patientEntity: PatientEntity)

    /**
     * Returns null when no row has this patientId. The meter lookup below matches sn as a
     * substring of the JSON text stored in meterSNList and keeps the first hit, so SN1 also
     * matches a list holding SN12.
     */
    @Query("SELECT * FROM patient_table WHERE patientId=:serverID")
    fun getPatientEntity(serverID: String?): PatientEntity?

    @Query("SELECT * FROM patient_table WHERE meterSNList LIKE '%' || :sn || '%' LIMIT 1")
    fun getPatientByMeterSnWithJoin(sn: String?): PatientEntity?

    @Query("UPDATE patient_table SET diabetesType = (:type) WHERE patientId = (:serverID)")
    fun updateDiabetesTypeList(serverID: String?, type: String?): Int

    @Update
    fun updatePatient(vararg patientEntity: PatientEntity): Int

    /**
     * Overwrites all seven target-range columns at once, so callers must pass every value, not
     * just the ones that changed.
     */
    @Query(
        "UPDATE patient_table SET " +
                "hba1cTargetRange = :hba1c, " +
                "acTargetRangeHigh = :acHigh, " +
                "acTargetRangeLow = :acLow, " +
                "pcTargetRangeHigh = :pcHigh, " +
                "pcTargetRangeLow = :pcLow, " +
                "bedTimeTargetRangeHigh = :bedTimeHigh , " +
                "bedTimeTargetRangeLow = :bedTimeLow  " +
                "WHERE patientId = :serverID"
    )
    fun updateTargetRangeList(
        serverID: String?,
        acHigh: Int,
        acLow: Int,
        pcHigh: Int,
        pcLow: Int,
        bedTimeHigh: Int,
        bedTimeLow: Int,
        hba1c: Float
    ): Int

    /**
     * meterSNList is bound as ready-made text, so it should be the JSON array that
     * stringListToString produces for stringToStringList to read it back. deleteTag is written
     * here too, so this call can also soft-delete or restore a patient.
     */
    @Query(
        "UPDATE patient_table " +
                "SET  birthday = :birthday," +
                "firstName = :fName," +
                "lastName = :lName," +
                "name = :name," +
                "gender = :gender," +
                "age = :age," +
                "identification = :ic," +
                "bedId = :bedId," +
                "unitId = :uid," +
                "meterSNList = :meterSNList," +
                "schedule = :schedule," +
                "diabetesType = :type," +
                "strategistAccount = :account," +
                "isRelation = :isRelation, " +
                "careAreas=:careAreas, " +
                "admissionCode=:code, " +
                "phone=:phone, " +
                "deleteTag=:deleteTag " +

                "WHERE patientId = (:serverID)"
    )
    fun updatePatientList(
        serverID: String?,
        birthday: String?,
        fName: String?,
        lName: String?,
        name: String?,
        gender: String?,
        age: Int,
        ic: String?,
        bedId: String?,
        uid: Long,
        meterSNList: String?,
        schedule: String?,
        type: String?,
        account: String?,
        isRelation: Int,
        careAreas: List<PatientEntity.CareArea?>?,
        code: String,
        phone: String,
        deleteTag: Int
    ): Int

    @Query("SELECT * FROM patient_table WHERE deleteTag=0 AND  admissionCode !=''")
    fun getHospitalizedPatientEntityList(): List<PatientEntity>

    /**
     * Example: searchPattern 12 matches name Lee12 or bedId A12. A null pattern makes the
     * concatenation null, so no row matches.
     */
    @Query(
        "SELECT * FROM patient_table " +
                "WHERE admissionCode !='' " +
                "AND (name LIKE '%' || :searchPattern || '%'" +
                " OR bedId LIKE '%' || :searchPattern || '%')" +
                "AND deleteTag=0"
    )
    fun getHospitalizedPatientEntityList(searchPattern: String?): List<PatientEntity>

    /**
     * Same deleteTag filter without the admissionCode test, so patients with an empty
     * admissionCode are included too.
     */
    @Query("SELECT * FROM patient_table WHERE deleteTag=0")
    fun getPatientList(): List<PatientEntity>

    @Query(
        "SELECT * FROM patient_table " +
                "WHERE (name LIKE '%' || :searchPattern || '%' " +
                "OR bedId LIKE '%' || :searchPattern || '%') " +
                "AND deleteTag=0"
    )
    fun getPatientList(searchPattern: String?): List<PatientEntity>

    /**
     * Patients with a reading measured at or after since (compared as text with the stored
     * "yyyy-MM-dd HH:mm:ss" measureTime), in bed order.
     */
    @Query(
        "SELECT * FROM Patient WHERE deleteTag = 0 AND serverID IN " +
                "(SELECT patientUID FROM Result WHERE deleteTag = 0 AND measureTime >= :since) " +
                "ORDER BY substr(\"00000000000000000000000000\"|| BedID, -26, 26) ASC, uid DESC"
    )
    fun getRecentPatientList(since: String?): List<PatientEntity>

    /**
     * Returns the number of rows removed; this is a hard delete, unlike the deleteTag flag.
     */
    @Query("DELETE FROM patient_table WHERE patientId IN (:serverID)")
    fun deletePatientByServerIDs(serverID: List<String?>?): Int
}
