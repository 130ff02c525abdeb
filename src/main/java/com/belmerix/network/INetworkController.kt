/*
 * Declares the single entry point to the network layer: server URL and Retrofit setup, avatar
 * image URLs, operator login and version checks, token refresh, one data source per area, image
 * download, domain mapping and error reports to Slack. Since it extends ITokenCreator and
 * IMeterRemoteDataSource, every implementer must also supply the token and header methods and the
 * meter calls itself. Most setup and request methods here return Unit, so their order of use and
 * their results are left to the implementation.
 */
package com.belmerix.network

import com.belmerix.network.interceptor.DynamicDomainInterceptor
import com.belmerix.network.model.RefreshTokenRes
import com.belmerix.network.model.sync.server.ServerDomain
import com.belmerix.network.source.IBiomarkRemoteDataSource
import com.belmerix.network.source.ICareAreaRemoteDataSource
import com.belmerix.network.source.IClinicRemoteDataSource
import com.belmerix.network.source.ICommentRemoteDataSource
import com.belmerix.network.source.IConfigRemoteDataSource
import com.belmerix.network.source.IManualInfoDataSource
import com.belmerix.network.source.IMeterRemoteDataSource
import com.belmerix.network.source.IOperatorRemoteDataSource
import com.belmerix.network.source.IPatientRemoteDataSource
import com.belmerix.network.source.IPeriodRemoteDataSource
import com.belmerix.network.source.IReagentRemoteDataSource
import com.belmerix.network.source.IRemarkRemoteDataSource
import com.belmerix.network.source.IResultRemoteDataSource
import com.belmerix.network.type.DynamicDomain
import com.bumptech.glide.load.model.GlideUrl
import retrofit2.Call
import java.io.File

interface INetworkController : ITokenCreator, IMeterRemoteDataSource {
    fun setBaseURL(url: String)
    fun initRetrofit()
    fun getDynamicDomainInterceptor(): DynamicDomainInterceptor

    fun initBaseURL()

    /**
     * The avatar methods return GlideUrl rather than String, so an implementation can attach
     * request headers to the image load.
     */
    fun loadClinicAvatar(clinicId: String): GlideUrl
    fun loadOperatorAvatar(clinicId: String, operatorId: String): GlideUrl
    fun loadPatientAvatar(clinicId: String, puid: String): GlideUrl

    /**
     * These four return Unit, so their success or failure has to reach callers by some channel
     * other than a return value.
     */
    fun checkOperator(clinicId: String, operatorId: String)
    fun operatorLogin(clinicId: String, id: String, password: String, uuid: String, appVersion: String)
    fun checkAppVersionForChina(versionName: String)
    fun getStoreInfo(storeCode: String)

    /**
     * Returns a Retrofit Call that has not yet run; the caller picks execute or enqueue and is the
     * one that can cancel it.
     */
    fun refreshToken(clinicId: String): Call<RefreshTokenRes>

    fun setMeterSN(meterSn: String)

    fun provideClinicRemoteDataSource(): IClinicRemoteDataSource
    fun provideMeterRemoteDataSource(): IMeterRemoteDataSource
    fun provideOperatorRemoteDataSource(): IOperatorRemoteDataSource

    fun providePatientRemoteDataSource(): IPatientRemoteDataSource
    fun provideBiomarkRemoteDataSource(): IBiomarkRemoteDataSource
    fun provideResultRemoteDataSource(): IResultRemoteDataSource
    fun provideCommentRemoteDataSource(): ICommentRemoteDataSource
    fun provideRemarkRemoteDataSource(): IRemarkRemoteDataSource
    fun providePeriodRemoteDataSource(): IPeriodRemoteDataSource
    fun provideConfigRemoteDataSource(): IConfigRemoteDataSource
    fun provideReagentRemoteDataSource(): IReagentRemoteDataSource
    fun provideCareAreaRemoteDataSource(): ICareAreaRemoteDataSource
    fun downloadImage(url: String, imageDir: String, imageName: String)

    fun provideManualInfoDataSource(): IManualInfoDataSource

    fun initConfigValue()

    /**
     * Map keys are unique, so each DynamicDomain maps to at most one ServerDomain per call.
     */
    fun setDynamicDomain(map: Map<DynamicDomain, ServerDomain>)

    fun sendAppErrorMessageToSlack(
        message: String,
        systemVersion: String,
        deviceBrand: String,
        deviceModel: String,
        versionName: String,
        flavorType: String
    )

    fun sendEmptyJsonErrorToSlack(message: String)

    /**
     * The file is passed as a java.io.File, so the caller must make sure it exists and can be read
     * before calling.
     */
    fun uploadLoggerToSlack(file: File, initialComment: String, isDebug: Boolean)
}
