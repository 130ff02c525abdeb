/*
 * Fetches care-area counts on the diskIO executor and delivers the result through the main
 * executor. The class also implements the repository interface itself. It forwards getCareArea,
 * getCareAreaCounts and getCareAreaPatient unchanged to the injected repository, so it can be used
 * wherever that interface is expected.
 */
package com.belmerix.pmd.data.usecase.care_area

import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutilsandroid.logD
import com.belmerix.network.model.careArea.CareAreaCounts
import com.belmerix.network.model.careArea.CareAreaDetail
import com.belmerix.network.model.careArea.CareAreaOverall
import com.belmerix.pmd.data.repository.care_area.ICareAreaRepository
import com.belmerix.pmd.data.usecase.UseCase

class LoadCareAreaCountsUseCase(private val careAreaRepository: ICareAreaRepository) :
        UseCase<LoadCareAreaCountsParameters, Result<CareAreaCounts>>(),
        ICareAreaRepository {
    /**
     * The repository callback is wrapped in main.execute. The caller's lambda therefore runs on
     * the main executor, whatever thread the repository answers on.
     */
    override fun execute(params: LoadCareAreaCountsParameters, result: ((Result<CareAreaCounts>) -> Unit)) {
        // Uses the parameters' custom toString, so string values appear quoted.
        logD("params $params")
        diskIO.execute {
            getCareAreaCounts(params) {
                main.execute { result.invoke(it) }
            }
        }
    }

    override fun getCareArea(clinicId: String, puid: String, result: (Result<CareAreaOverall>) -> Unit) {
        careAreaRepository.getCareArea(clinicId, puid, result)
    }

    override fun getCareAreaCounts(params: LoadCareAreaCountsParameters, result: (Result<CareAreaCounts>) -> Unit) {
        careAreaRepository.getCareAreaCounts(params, result)
    }

    override fun getCareAreaPatient(
            clinicId: String,
            puid: String,
            careAreaId: Int,
            page: Int,
            lastUpdateTime: String,
            filter: String,
            days: Int,
            percent: Int,
            periodMark: Int,
            type: Int,
            result: (Result<CareAreaDetail>) -> Unit
    ) {
        // Arguments are passed by position. Swapping two of the same-typed Int or String arguments
        // would still compile but would send wrong values.
        careAreaRepository.getCareAreaPatient(
                clinicId,
                puid,
                careAreaId,
                page,
                lastUpdateTime,
                filter,
                days,
                percent,
                periodMark,
                type,
                result
        )
    }

}
