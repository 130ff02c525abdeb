/*
 * Serves care-area data over the network: the care-area list, a page of patients in one care area,
 * and patient counts split into high and low thresholds. Each method builds a header with the
 * access token from the delegated ITokenCreator, calls the matching endpoint of the delegated
 * CareAreaAPI, and reports asynchronously through the caller's result lambda. The list and counts
 * calls hand the request to context-bound callback classes via enqueue, while the patient page
 * goes through the subscribe extension. Both patient calls add three timeout entries to their own
 * header so only those requests get the care-area timeout.
 */
package com.belmerix.network.source.implement

import android.content.Context

import com.belmerix.network.ITokenCreator
import com.belmerix.network.api.CareAreaAPI
import com.belmerix.network.callback.CareAreaCountsCallBack
import com.belmerix.network.callback.CareAreaOverallCallBack
import com.belmerix.network.callback.base.subscribe
import com.belmerix.network.interceptor.TimeoutInterceptor
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.network.source.ICareAreaRemoteDataSource
import com.belmerix.network.type.TimeoutTimeEnum

/**
 * Both CareAreaAPI and ITokenCreator are implemented by delegation, so endpoint and header methods
 * are called here without a receiver; only context is kept as a field, for the callbacks.
 */
class CareAreaRemoteDataSourceImpl(
    careAreaAPI: CareAreaAPI,
    tokenCreator: ITokenCreator,
    private val context: Context
) : ICareAreaRemoteDataSource, ITokenCreator by tokenCreator, CareAreaAPI by careAreaAPI {
    override fun getCareAreaList(
        clinicId: String,
        puid: String,
        result: (com.belmerix.bionimeutils.Result<Any>) -> Unit
    ) {
        // Uses the full access-token header, not the pure one, and adds no timeout entries, so
        // this request keeps the default timeouts.
        getCareAreaListWithOperator(getHeaderWithAccessToken(), clinicId, puid).enqueue(
            CareAreaOverallCallBack(
                context,
                result
            )
        )
    }

    override fun getCareAreaPatientList(
        clinicId: String,
        puid: String,
        careAreaId: Int,
        page: Int,
        lastTime: String,
        filter: String,
        days: Int,
        percent: Int,
        periodMark: Int,
        type: Int,
        result: (com.belmerix.bionimeutils.Result<GlobalResponseAny>) -> Unit
    ) {
        // Per-request timeouts, picked up by TimeoutInterceptor
        val header = getPureHeaderWithAccessToken().toMutableMap().apply {
            // toMutableMap copies the header map, so the three added entries go only into this
            // request's header.
            put(TimeoutInterceptor.CONNECT_TIMEOUT, TimeoutTimeEnum.DEFAULT_CAREAREA_TIMEOUT.value)
            put(TimeoutInterceptor.READ_TIMEOUT, TimeoutTimeEnum.DEFAULT_CAREAREA_TIMEOUT.value)
            put(TimeoutInterceptor.WRITE_TIMEOUT, TimeoutTimeEnum.DEFAULT_CAREAREA_TIMEOUT.value)
        }
        // Every filter and threshold argument is passed through unchanged; page and lastTime
        // select which slice of the patient list comes back.
        getCareAreaPatientListWithCareAreaId(
            header,
            clinicId,
            puid,
            careAreaId,
            page,
            lastTime,
            filter,
            days,
            percent,
            periodMark,
            type
        ).subscribe(0) {
            // Success and error results are forwarded as they arrive, with no conversion of the
            // GlobalResponseAny body.
            result.invoke(it)
        }
    }

    override fun getCareAreaPatientCounts(
        clinicId: String,
        puid: String,
        careAreaId: Int,
        filter: String,
        hiDays: Int,
        hiPercent: Int,
        hiPeriodMark: Int,
        loDays: Int,
        loPercent: Int,
        loPeriodMark: Int,
        result: (com.belmerix.bionimeutils.Result<Any>) -> Unit
    ) {
        // Per-request timeouts, picked up by TimeoutInterceptor
        val header = getPureHeaderWithAccessToken().toMutableMap().apply {
            put(TimeoutInterceptor.CONNECT_TIMEOUT, TimeoutTimeEnum.DEFAULT_CAREAREA_TIMEOUT.value)
            put(TimeoutInterceptor.READ_TIMEOUT, TimeoutTimeEnum.DEFAULT_CAREAREA_TIMEOUT.value)
            put(TimeoutInterceptor.WRITE_TIMEOUT, TimeoutTimeEnum.DEFAULT_CAREAREA_TIMEOUT.value)
        }
        // High and low thresholds travel as six separate arguments, each as days, percent and
        // period mark, so one request returns the counts for both bounds.
        getCareAreaPatientListCounts(
            header,
            clinicId,
            puid,
            careAreaId,
            filter,
            hiDays,
            hiPercent,
            hiPeriodMark,
            loDays,
            loPercent,
            loPeriodMark
        ).enqueue(
            CareAreaCountsCallBack(
                this.context,
                result
            )
        )
    }
}
