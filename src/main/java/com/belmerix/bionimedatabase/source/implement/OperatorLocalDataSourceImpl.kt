/*
 * Wraps OperatorDao as the operator data source, with diskIO delegated to the injected
 * appExecutor. Lookup, update and delete by account are queued on diskIO. Insert runs on the
 * caller's thread. Callbacks are called on whichever thread did the DAO work.
 */
package com.belmerix.bionimedatabase.source.implement

import com.belmerix.bionimedatabase.dao.OperatorDao
import com.belmerix.bionimedatabase.data.model.OperatorEntity
import com.belmerix.bionimedatabase.source.IOperatorLocalDataSource
import com.belmerix.bionimeutils.excutor.IAppExecutors

class OperatorLocalDataSourceImpl(
    private val operatorDao: OperatorDao,
    appExecutor: IAppExecutors
) : IOperatorLocalDataSource,
    IAppExecutors by appExecutor {

    override fun getOperatorByServerID(
        serverID: String,
        result: (OperatorEntity?) -> Unit
    ) {
        diskIO.execute {
            // result runs on the diskIO thread and may get null when the DAO finds no operator.
            result.invoke(operatorDao.getOperatorByServerID(serverID))
        }
    }

    override fun insertOperator(
        vararg operatorEntity: OperatorEntity,
        result: (List<Long>) -> Unit
    ) {
        // Unlike the other methods, this runs on the caller's thread, and result gets the DAO's
        // list of Long before the method returns.
        result.invoke(operatorDao.insertOperator(*operatorEntity))
    }

    override fun updateOperator(vararg operatorEntity: OperatorEntity) {
        diskIO.execute { operatorDao.updateOperator(*operatorEntity) }
    }

    override fun deleteOperatorByAccounts(account: Array<String>) {
        diskIO.execute { operatorDao.deleteOperatorByAccounts(account) }
    }
}
