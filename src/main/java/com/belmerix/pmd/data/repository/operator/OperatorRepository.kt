/*
 * Syncs operators between the remote API and the local database, with both data sources and the
 * executors delegated into the class. getOperatorList runs the remote sync on diskIO and saves
 * each returned page of operators. It reports a fresh UTC timestamp only when the last page
 * arrives. getRemovableOperatorList fetches the accounts the server lists, deletes matching local
 * rows, then hands the server data to the caller. Errors are passed through unchanged, while other
 * result kinds and null data produce no callback.
 */
package com.belmerix.pmd.data.repository.operator

import com.belmerix.bionimedatabase.data.model.OperatorEntity
import com.belmerix.bionimedatabase.source.IOperatorLocalDataSource
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.IAppExecutors
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.network.model.global.GlobalResponseObject
import com.belmerix.network.model.operator.RemovableOperator
import com.belmerix.network.model.operator.SyncOperator
import com.belmerix.network.source.IOperatorRemoteDataSource

class OperatorRepository(operatorLocalDataSource: IOperatorLocalDataSource,
                         operatorRemoteDataSource: IOperatorRemoteDataSource,
                         appExecutor: IAppExecutors
) : IOperatorRepository, IOperatorLocalDataSource by operatorLocalDataSource, IOperatorRemoteDataSource by operatorRemoteDataSource, IAppExecutors by appExecutor {

    override fun getOperatorList(lastUpdateTime: String, result: (Result<String>) -> Unit) {
        // Both the remote sync and the follow-up database writes are started through the diskIO
        // executor.
        diskIO.execute {
            syncOperatorList(lastUpdateTime, result = { apiResult ->
                when (apiResult) {
                    is Result.Success -> resultSuccess(apiResult, result)
                    is Result.Error -> result.invoke(apiResult)
                    else -> {}
                }
            })
        }
    }

    private fun resultSuccess(apiResult: Result.Success<GlobalResponseObject<SyncOperator>>, result: (Result<String>) -> Unit) {
        val data = apiResult.value.data
        if (data != null) {
            saveOperatorToDb(data)
            // The caller is notified only when currentPage equals totalPage, for example page 3 of
            // 3. Earlier pages are saved without any callback.
            if (data.currentPage == data.totalPage) {
                // The time is read after saving, in UTC with the pattern yyyy-MM-dd HH:mm:ss.
                result.invoke(Result.Success(DateFormatUtils.getCurrentUTC("yyyy-MM-dd HH:mm:ss")))
            }
        }

    }

    private fun saveOperatorToDb(syncOperator: SyncOperator) {
        val operatorList = ArrayList<OperatorEntity>()
        syncOperator.operatorList.forEach { apiOperator ->
            val identity = if (apiOperator.identity.isEmpty()) 0 else apiOperator.identity.toInt()
            // opId is stored as a string, and the last two fields are set to empty strings.
            operatorList.add(OperatorEntity(apiOperator.opId.toString(), apiOperator.account, apiOperator.name, identity, "", ""))
        }
        if (operatorList.isEmpty()) {
            LogUtils.logI(syncOperator, "No Operator need to Sync.")
        } else {
            // Inserts the whole batch in one call through the spread operator. The callback only
            // logs how many IDs came back.
            insertOperator(*operatorList.toTypedArray()) { list ->
                LogUtils.logI(syncOperator, "insertOperator: ${list.size}")
            }
        }
    }

    override fun getRemovableOperatorList(result: (Result<RemovableOperator>) -> Unit) {
        diskIO.execute {
            getRemovableOperator(result = { apiResult ->
                when (apiResult) {
                    is Result.Success -> {
                        val data = apiResult.value.data
                        if (data != null) {
                            // 先刪除本機已被移除的帳號，再回傳結果
                            val accounts = data.accountsArray()
                            // The delete is skipped when the server lists no accounts, but the
                            // caller still gets the data.
                            if (accounts.isNotEmpty()) {
                                deleteOperatorByAccounts(accounts)
                            }
                            result.invoke(Result.Success(data))
                        }
                    }
                    is Result.Error -> result.invoke(apiResult)
                    else -> {}
                }
            })
        }
    }

    /**
     * Copies each entry's account into an array in list order, keeping duplicates.
     */
    private fun RemovableOperator.accountsArray(): Array<String> {
        val accounts = ArrayList<String>()
        removableAccountJsonObjectList.forEach { accountJsonObject ->
            accounts.add(accountJsonObject.account)
        }
        return accounts.toTypedArray()
    }

}
