/*
 * Adapts the care area endpoints into typed results. Each public method calls a function from the
 * delegated sources and converts a successful untyped payload into CareAreaDetail, CareAreaCounts
 * or CareAreaOverall. It then passes the outcome to the caller's callback. Patient lists go
 * through toGlobalResponseObject and unwrap its data field, while counts and the overall view are
 * copied field by field through a Gson JSON round trip. Errors are forwarded or replaced as
 * Result.Error, and any other Result variant is dropped without invoking the callback.
 */
package com.belmerix.pmd.data.repository.care_area

import com.belmerix.bionimedatabase.source.ICareAreaLocalDataSource
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.IAppExecutors
import com.belmerix.network.extension.toGlobalResponseObject
import com.belmerix.network.model.careArea.CareAreaCounts
import com.belmerix.network.model.careArea.CareAreaDetail
import com.belmerix.network.model.careArea.CareAreaOverall
import com.belmerix.network.source.ICareAreaRemoteDataSource
import com.belmerix.pmd.data.usecase.care_area.LoadCareAreaCountsParameters
import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * Implements the source and executor interfaces by Kotlin delegation, so unqualified calls such as
 * getCareAreaPatientList run on whichever constructor argument declares them; the class holds no
 * state of its own.
 */
class CareAreaRepository(
    careAreaRemoteDataSource: ICareAreaRemoteDataSource,
    careAreaLocalDataSource: ICareAreaLocalDataSource,
    appExecutors: IAppExecutors
) : ICareAreaRepository,
    ICareAreaRemoteDataSource by careAreaRemoteDataSource,
    ICareAreaLocalDataSource by careAreaLocalDataSource,
    IAppExecutors by appExecutors {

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
        getCareAreaPatientList(clinicId, puid, careAreaId, page, lastUpdateTime, filter, days, percent, periodMark, type) { it1 ->
            when (it1) {
                is Result.Success -> {
                    // A success whose wrapped data is null is turned into an error, so callers
                    // only ever receive Success with a non-null CareAreaDetail.
                    it1.value.toGlobalResponseObject(CareAreaDetail::class.java).data?.let {
                        result?.invoke(Result.Success(it))
                    } ?: result.invoke(Result.Error(Exception("Get CareAreaDetail null")))
                }
                is Result.Error -> result?.invoke(it1)
                else -> {}
            }
        }
    }

    override fun getCareAreaCounts(
        params: LoadCareAreaCountsParameters,
        result: (Result<CareAreaCounts>) -> Unit
    ) {
        // The parameter object is flattened into positional arguments with the three hi values
        // before the three lo values, so reordering them here would swap the two thresholds.
        getCareAreaPatientCounts(
            params.clinicId,
            params.puid,
            params.careAreaId,
            params.filter,
            params.hiDays,
            params.hiPercent,
            params.hiPeriodMark,
            params.loDays,
            params.loPercent,
            params.loPeriodMark
        ) { it1 ->
            when (it1) {
                is Result.Success -> {
                    // Round-trip through JSON to map the untyped response onto CareAreaCounts
                    val jsonObject = JsonParser().parse(Gson().toJson(it1.value)).asJsonObject
                    // Gson matches JSON keys to CareAreaCounts field names and ignores keys with
                    // no matching field; on failure the source's own error is not passed on, only
                    // a fixed message.
                    val counts = Gson().fromJson(jsonObject, CareAreaCounts::class.java)
                    result.invoke(Result.Success(counts))
                }
                is Result.Error -> result.invoke(Result.Error(Exception("Get CareAreaCounts null")))
                else -> {}
            }
        }
    }

    override fun getCareArea(clinicId: String, puid: String, result: (Result<CareAreaOverall>) -> Unit) {
        getCareAreaList(clinicId, puid) {
            when (it) {
                is Result.Success -> {
                    val jsonObject = JsonParser().parse(Gson().toJson(it.value)).asJsonObject
                    val overall = Gson().fromJson(jsonObject, CareAreaOverall::class.java)
                    result.invoke(Result.Success(overall))
                }
                is Result.Error -> result.invoke(Result.Error(Exception("Get CareAreaCounts null")))
                else -> {}
            }
        }
    }
}
