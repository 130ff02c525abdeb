/*
 * Room DAO over result_table readings. A reading is identified by its measureTime and meterSN
 * pair, by key, or per meter by messageRuid. List queries mostly skip rows with deleteTag or
 * hasMark set and filter by patientId. Status updates and the duplicate deletes return affected
 * row counts.
 */
package com.belmerix.bionimedatabase.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.belmerix.bionimedatabase.data.model.ReadingsRawData
import com.belmerix.bionimedatabase.data.model.ResultEntity

@Dao
interface ResultDao {
    /**
     * Replace on conflict deletes the clashing row and inserts this one. The list overload returns
     * one rowid per element, in order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertResult(resultEntity: ResultEntity):Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertResult(resultEntityList: List<ResultEntity>):LongArray

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateResult(vararg resultEntity: ResultEntity)

    @Query(
        "SELECT * FROM result_table WHERE (uploadStatus = 6 OR uploadStatus = 1) AND deleteTag = 0 AND patientId = (:patientUID) ORDER BY measureTime DESC"
    )
    fun getShouldUploadResult(patientUID: String?): MutableList<ResultEntity>

    /**
     * Static readings are rows with a timezoneMinutes value and a deviceName other than App, with
     * description forced to an empty string.
     */
    @Query(
        "SELECT *,'' as description FROM result_table WHERE hasMark = 0 AND deleteTag = 0 AND timezoneMinutes !=''" +
                " AND deviceName !='App' AND patientId = (:patientUID) ORDER BY measureTime DESC"
    )
    fun getStaticReadingsRawDataList(patientUID: String?): List<ReadingsRawData>

    /**
     * Dynamic readings are the opposite case: rows with empty timezoneMinutes, App included, with
     * description taken from period.
     */
    @Query(
        "SELECT *,period as description FROM result_table WHERE hasMark = 0 AND deleteTag = 0 AND timezoneMinutes ==''" +
                "  AND patientId = (:patientUID) ORDER BY measureTime DESC"
    )
    fun getDynamicReadingsTableDataList(patientUID: String?): List<ReadingsRawData>

    @Query(
        "SELECT *,period as description FROM result_table WHERE hasMark = 0 AND deleteTag = 0 " +
                "AND deviceName !='App' AND patientId = (:patientUID) ORDER BY measureTime DESC"
    )
    fun getReadingsRawDataList(patientUID: String?): List<ReadingsRawData>

    /**
     * measureTime and meterSN together pick one reading; updateResultStatus below matches on the
     * same pair.
     */
    @Query("SELECT * FROM result_table WHERE  measureTime=:measureTime AND meterSN=:meterSN")
    fun getResult(measureTime: String, meterSN: String?): ResultEntity?

    @Query("SELECT * FROM result_table WHERE deleteTag = 0 AND hasMark = 0 AND patientId = (:patientUID) ORDER BY utc DESC")
    fun getResultList(patientUID: String?): List<ResultEntity>

    /**
     * date must equal queryDay and time must be at or before currentDateTime, compared as text, so
     * both need the stored format; oldest utc comes first.
     */
    @Query("SELECT * FROM result_table WHERE deleteTag = 0 AND hasMark = 0 AND date = (:queryDay) AND time <= (:currentDateTime) AND patientId = (:patientUID) ORDER BY utc ASC")
    fun getResultListByDayBar(patientUID: String?, queryDay: String?, currentDateTime: String?): MutableList<ResultEntity>

    /**
     * since is compared with utc as text; getResultListByJoinDateInCare below runs the identical
     * query.
     */
    @Query("SELECT * FROM result_table WHERE deleteTag = 0 AND hasMark = 0 AND utc>=(:since) AND patientId = (:patientUID) ORDER BY utc DESC")
    fun getResultListByJoinDateTotal(patientUID: String?, since: String?): List<ResultEntity>

    @Query("SELECT * FROM result_table WHERE deleteTag = 0 AND hasMark = 0 AND utc>=(:since) AND patientId = (:patientUID) ORDER BY utc DESC")
    fun getResultListByJoinDateInCare(patientUID: String?, since: String?): List<ResultEntity>

    /**
     * Strictly before currentDateTime, so a reading whose utc equals it is left out.
     */
    @Query("SELECT * FROM result_table WHERE deleteTag = 0 AND hasMark = 0 AND utc<:currentDateTime AND patientId = (:patientUID) ORDER BY utc DESC")
    fun getResultList(patientUID: String?, currentDateTime: String?): List<ResultEntity>

    /**
     * If several rows share a key, Room returns the first row, which is the one with the latest
     * measureTime.
     */
    @Query(
        "SELECT * FROM result_table WHERE `key`=(:key) " +
                "Order by measureTime DESC"
    )
    fun getResultByKey(key: String?): ResultEntity?

    @Query(
        "SELECT * FROM result_table WHERE measureTime =(:measureTime) " +
                "Order by measureTime DESC"
    )
    fun getGlucoseRecordEntityByDateTime(measureTime: String?): MutableList<ResultEntity>

    @Query("SELECT MAX(messageRuid) AS messageRuid FROM result_table WHERE status = 2 AND meterSN = (:meterSN)")
    fun getLatestRuid(meterSN: String?): Int

    @Query("SELECT * FROM result_table WHERE errorCode = 'hs' AND meterSN = (:meterSN) AND messageRuid = (:ruid) LIMIT 1")
    fun checkRuid(meterSN: String?, ruid: Long): ResultEntity?

    @Query("SELECT * FROM result_table WHERE errorCode = 'hs' AND patientId = (:patientId) AND meterSN = (:meterSN) ORDER BY modifyTime DESC LIMIT 1")
    fun getLastResultByUTC(patientId: String?, meterSN: String?): ResultEntity?

    @Query("SELECT * FROM result_table WHERE errorCode = 'hs' AND patientId = (:patientId) AND meterSN = (:meterSN) ORDER BY messageRuid DESC LIMIT 1")
    fun getLastResultByRUID(patientId: String?, meterSN: String?): ResultEntity?

    // Removes unsynced soft-security results whose key already exists on a synced result
    @Query("DELETE FROM result_table WHERE errorCode = 'hs' AND serverId = '' AND `key` IN (SELECT `key` FROM result_table WHERE errorCode = 'hs' AND serverId != '')")
    fun getSoftSecurityDuplicateResult(): Int

    /**
     * Sets upload status, modifyTime and serverId on every row with this measureTime and meterSN,
     * returning how many rows changed, or zero when none match.
     */
    @Query("UPDATE result_table SET uploadStatus = (:updateStatus), modifyTime = (:modifyTime), serverId = (:message) WHERE measureTime = (:measureTime) AND meterSN = (:meterSN)")
    fun updateResultStatus(
        updateStatus: Int,
        modifyTime: String?,
        message: String?,
        measureTime: String?,
        meterSN: String?
    ): Int

    /**
     * For medigrity rows with this serverId, deletes all but the row whose key equals key; key is
     * a single value here.
     */
    @Query("DELETE FROM result_table WHERE patientId = 'medigrity' AND serverId = (:serverId) AND `key` NOT IN (:key)")
    fun deleteDuplicateByCheckAPIResult(key: String?, serverId: String?): Int

    /**
     * Both bounds are exclusive: minRuid 10 and maxRuid 15 return ruids 11 to 14, highest first.
     */
    @Query(
        "SELECT * FROM result_table WHERE meterSN = (:meterSN) AND (messageRuid > (:minRuid) AND messageRuid < (:maxRuid))" +
                "AND patientId = (:patientUID) ORDER BY messageRuid DESC"
    )
    fun getRecordCountByMeterSerialAndRuidRange(
        meterSN: String?,
        minRuid: Int,
        maxRuid: Int,
        patientUID: String?
    ): List<ResultEntity>

}
