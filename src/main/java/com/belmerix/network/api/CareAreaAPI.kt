/*
 * Queries the care areas assigned to a professional in a clinic, then the patient counts and paged
 * patient lists for one area. These paths start with a slash, so Retrofit resolves them against
 * the host root and drops any path prefix in the base URL. The sibling interfaces use relative
 * paths that keep that prefix. Only the area list and the counts are parsed into typed models; the
 * patient list comes back as the generic wrapper.
 */
package com.belmerix.network.api

import com.belmerix.network.model.careArea.CareAreaCounts
import com.belmerix.network.model.careArea.CareAreaOverall
import com.belmerix.network.model.global.GlobalResponseAny
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query

interface CareAreaAPI {

    @GET("/api/profession/v1/clinic/{clinicId}/careArea/professional/{puid}")
    fun getCareAreaListWithOperator(
        @HeaderMap heads: Map<String, String>,
        @Path("clinicId") clinicId: String,
        @Path("puid") puid: String
    ): Call<CareAreaOverall>

    /**
     * None of the query parameters is nullable, so all seven are written into the URL on every
     * call. The hi and lo groups each carry the same days, percent and period-mark trio.
     */
    @GET("/api/profession/v1/clinic/{clinicId}/careArea/{careAreaId}/professional/{puid}/patients/count")
    fun getCareAreaPatientListCounts(
        @HeaderMap heads: Map<String, String>,
        @Path("clinicId") clinicId: String,
        @Path("puid") puid: String,
        @Path("careAreaId") careAreaId: Int,
        @Query("filter") filter: String,
        @Query("hiDays") hiDays: Int,
        @Query("hiPercent") hiPercent: Int,
        @Query("hiPeriodMark") hiPeriodMark: Int,
        @Query("loDays") loDays: Int,
        @Query("loPercent") loPercent: Int,
        @Query("loPeriodMark") loPeriodMark: Int
    ): Call<CareAreaCounts>

    /**
     * This call uses the v2 path and takes a single days, percent and periodMark trio plus type,
     * where the counts call takes two trios. page and lastTime are non-null, so they are always
     * sent.
     */
    @GET("/api/profession/v2/clinic/{clinicId}/careArea/{careAreaId}/professional/{puid}/patients")
    fun getCareAreaPatientListWithCareAreaId(
        @HeaderMap heads: Map<String, String>,
        @Path("clinicId") clinicId: String,
        @Path("puid") puid: String,
        @Path("careAreaId") careAreaId: Int,
        @Query("page") page: Int,
        @Query("lastTime") lastTime: String,
        @Query("filter") filter: String,
        @Query("days") days: Int,
        @Query("percent") percent: Int,
        @Query("periodMark") periodMark: Int,
        @Query("type") type: Int
    ): Call<GlobalResponseAny>
}
