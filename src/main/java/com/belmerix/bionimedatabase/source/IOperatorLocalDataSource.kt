/*
 * Manages operator records; a lookup by server ID answers through a nullable callback, and vararg
 * inserts report their Long results as one list.
 */
package com.belmerix.bionimedatabase.source

import com.belmerix.bionimedatabase.data.model.OperatorEntity

interface IOperatorLocalDataSource {
    fun deleteOperatorByAccounts(account: Array<String>)
    fun getOperatorByServerID(serverID: String, result: (OperatorEntity?) -> Unit)
    fun updateOperator(vararg operatorEntity: OperatorEntity)
    fun insertOperator(vararg operatorEntity: OperatorEntity, result: (List<Long>) -> Unit)
}
