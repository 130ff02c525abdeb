/*
 * Loads every biomark reading for params.cid and params.puid through the repository on the disk IO
 * executor, then passes the outcome to the caller on the main executor. Repository calls go to the
 * injected IBiomarkRepository through class delegation.
 */
package com.belmerix.pmd.data.usecase.biomark

import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.biomark.BiomarkData
import com.belmerix.pmd.data.repository.biomark.IBiomarkRepository
import com.belmerix.pmd.data.usecase.UseCase

class LoadBiomarkListUseCase(
    biomarkRepository: IBiomarkRepository
) : UseCase<LoadBiomarkListUseCaseParameters, Result<List<BiomarkData>>>(), IBiomarkRepository by biomarkRepository {
    override fun execute(
        params: LoadBiomarkListUseCaseParameters,
        result: (Result<List<BiomarkData>>) -> Unit
    ) {
        diskIO.execute {
            getAllBiomarkList(params.cid, params.puid) {
                // Only Success and Error are forwarded; any other Result variant is dropped and
                // the caller gets no callback.
                when (it) {
                    is Result.Success -> main.execute {
                        result(it)
                    }
                    is Result.Error -> main.execute {
                        result(Result.Error(it.exception))
                    }
                    else -> {}
                }
            }
        }
    }
}
