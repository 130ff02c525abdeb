/*
 * Room DAO for operator_table: inserts replace rows with clashing keys and return one row id per
 * argument, and operators are looked up by account or by the id column.
 */
package com.belmerix.bionimedatabase.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.belmerix.bionimedatabase.data.model.OperatorEntity

@Dao
interface OperatorDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOperator(vararg operatorEntity: OperatorEntity): List<Long>

    @Update
    fun updateOperator(vararg operatorEntity: OperatorEntity)

    /**
     * Each element of the array is bound into the IN list, so every operator whose account matches
     * any of them is deleted.
     */
    @Query("DELETE FROM operator_table WHERE account in (:account)")
    fun deleteOperatorByAccounts(account: Array<out String>)

    @Query("SELECT * FROM operator_table")
    fun getOperatorList(): List<OperatorEntity>

    @Query("SELECT * FROM operator_table WHERE account=:account")
    fun getOperatorByAccount(account: String?): OperatorEntity?

    @Query("SELECT * FROM operator_table WHERE id=:serverID")
    fun getOperatorByServerID(serverID: String?): OperatorEntity?
}
