/*
 * Looks up the operator whose id is held by the config repository and hands it to the caller as a
 * Result. Both repository interfaces are implemented by delegation, so getCurrentOperatorId and
 * getOperatorByServerID are called directly on this use case.
 */
package com.belmerix.pmd.data.usecase.current_task

import com.belmerix.bionimedatabase.data.model.OperatorEntity
import com.belmerix.bionimeutils.Result
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.operator.IOperatorRepository
import com.belmerix.pmd.data.usecase.UseCase

class GetCurrentOperatorUseCase(
    configRepository: IConfigRepository,
    operatorRepository: IOperatorRepository
) : UseCase<Unit, Result<OperatorEntity>>(),
    IConfigRepository by configRepository,
    IOperatorRepository by operatorRepository {

    override fun execute(params: Unit, result: (Result<OperatorEntity>) -> Unit) {
        diskIO.execute {
            val currentOperatorId = getCurrentOperatorId()
            getOperatorByServerID(currentOperatorId) {
                // Both the success and the error result go through the main executor, not the
                // thread that ran the lookup callback.
                main.execute {
                    if (it == null) {
                        // A null lookup becomes an Error whose message carries the id that was
                        // searched for.
                        result.invoke(Result.Error(Exception("$currentOperatorId not found")))
                    } else {
                        result.invoke(Result.Success(it))
                    }
                }
            }
        }
    }
}
