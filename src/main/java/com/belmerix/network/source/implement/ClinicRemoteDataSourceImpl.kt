/*
 * Wraps two clinic endpoints of LoginAPI, checking a clinic id and fetching its info. Each builds
 * a header, makes the call and passes the caller's result lambda straight to the subscribe
 * extension.
 */
package com.belmerix.network.source.implement

import com.belmerix.network.ITokenCreator
import com.belmerix.network.api.LoginAPI
import com.belmerix.network.callback.base.subscribe
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.network.source.IClinicRemoteDataSource

import retrofit2.Call

class ClinicRemoteDataSourceImpl(
    private val loginAPI: LoginAPI,
    tokenCreator: ITokenCreator
) : IClinicRemoteDataSource, ITokenCreator by tokenCreator {

    override fun checkClinic(
        clinicId: String,
        result: (com.belmerix.bionimeutils.Result<GlobalResponseAny>) -> Unit
    ) {
        // Uses the header from get940JwtHeader instead of the access-token header that
        // getClinicInfo sends.
        val call: Call<GlobalResponseAny> = loginAPI.checkClinic(get940JwtHeader(), clinicId)
        call.subscribe(block = result)
    }

    override fun getClinicInfo(
        clinicId: String,
        result: (com.belmerix.bionimeutils.Result<GlobalResponseAny>) -> Unit
    ) {
        val call: Call<GlobalResponseAny> = loginAPI.clinicInfo(getHeaderWithAccessToken(), clinicId)
        call.subscribe(block = result)
    }
}
