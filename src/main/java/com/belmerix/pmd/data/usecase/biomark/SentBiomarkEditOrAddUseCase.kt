/*
 * Saves one biomark record through the repository's edit-or-add call, run inside diskIO.execute,
 * and passes the repository's Result back inside main.execute.
 */
package com.belmerix.pmd.data.usecase.biomark

import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.pmd.data.repository.biomark.IBiomarkRepository
import com.belmerix.pmd.data.usecase.UseCase
import com.google.gson.Gson

/**
 * Implements IBiomarkRepository by delegation, so editBiomarkByIdOrAdd below is the given
 * repository's method.
 */
class SentBiomarkEditOrAddUseCase(
    biomarkRepository: IBiomarkRepository
) : UseCase<SentBiomarkEditOrAddUseCaseParameters, Result<GlobalResponseAny>>(),
    IBiomarkRepository by biomarkRepository {
    override fun execute(
        params: SentBiomarkEditOrAddUseCaseParameters,
        result: (Result<GlobalResponseAny>) -> Unit
    ) {
        diskIO.execute {
            // The whole BiomarkData is sent as Gson JSON, so biomarkId travels both alone and
            // inside it; nowTime is a 14-digit year-to-second string.
            editBiomarkByIdOrAdd(
                cid = params.cid,
                puid = params.puid,
                biomarkId = params.data.biomarkId,
                biomarkDataJson = Gson().toJson(params.data),
                nowTime = DateFormatUtils.getCurrentDate("yyyyMMddHHmmss"),
                operatorId = params.operatorId
            ) {
                main.execute { result(it) }
            }
        }
    }
}
