/*
 * Declares operator (family member) sync, removal, lookup, insert and update operations. Every
 * method except updateOperator reports its outcome through a callback instead of a return value.
 */
package com.belmerix.pmd.data.repository.operator

import com.belmerix.bionimedatabase.data.model.OperatorEntity
import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.operator.RemovableOperator

/**
 * 同步家屬列表 getOperatorList
 * 確認移除家屬 confirmRemoveOperator
 */
interface IOperatorRepository {
    /**
     * Success carries a timestamp string that can be passed back as lastUpdateTime on the next
     * sync.
     */
    fun getOperatorList(lastUpdateTime: String, result: (Result<String>) -> Unit)
    fun confirmRemoveOperator(accounts: String, result: (Result<Unit>) -> Unit)
    fun getOperatorByServerID(serverID: String, result: (OperatorEntity?) -> Unit)
    fun getRemovableOperatorList(result: (Result<RemovableOperator>) -> Unit)
    fun insertOperator(vararg operatorEntity: OperatorEntity, result: (List<Long>) -> Unit)
    fun updateOperator(vararg operatorEntity: OperatorEntity)
}
