/*
 * Requests one page of a patient's results from the repository's sync call and reports paging
 * progress through main. execute runs the call inside diskIO and turns each repository Result into
 * a SyncPatientResultUseCaseResult built from the response's visit page and total page.
 */
package com.belmerix.pmd.data.usecase.bg_readings

import com.belmerix.bionimeutils.Result
import com.belmerix.pmd.data.repository.result.IResultRepository
import com.belmerix.pmd.data.usecase.UseCase

class SyncPatientResultUseCase(val resultRepository: IResultRepository): UseCase<SyncPatientResultUseCaseParameters, Result<SyncPatientResultUseCaseResult>>(){
    override fun execute(
        params: SyncPatientResultUseCaseParameters,
        result: (Result<SyncPatientResultUseCaseResult>) -> Unit
    ) {
        diskIO.execute {
            // patientName is passed in the testName slot, and page may be null, as the parameter
            // class allows.
            resultRepository.syncPatientResult(params.cid, params.serverID, params.page, params.patientName){
                when(it){
                    is Result.Success -> {
                        main.execute {
                            result.invoke(Result.Success(SyncPatientResultUseCaseResult(it.value.pageable.visitPage, it.value.pageable.totalPage)))
                        }
                    }
                    is Result.Error -> {
                        main.execute {
                            // Only the exception is forwarded, so an error carries no paging data.
                            result.invoke(Result.Error(it.exception))
                        }
                    }
                    is Result.Loading -> {
                        main.execute {
                            result.invoke(Result.Loading(SyncPatientResultUseCaseResult(it.value.pageable.visitPage, it.value.pageable.totalPage)))
                        }
                    }
                }
            }
        }
    }

}
