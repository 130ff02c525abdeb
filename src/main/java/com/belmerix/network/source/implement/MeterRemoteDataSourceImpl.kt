/*
 * Sends meter requests to a remote API: listing a patient's meters, checking a meter's bind
 * status, binding, unbinding, editing and registering a warranty. Each public method takes the ids
 * it needs, adds the header from getHeaderWithAccessToken and passes the built call either to a
 * callback class holding the Android context or, for meterListNew, to lambdas supplied by the
 * caller. The methods return nothing, so results reach the app only through those callbacks.
 */
package com.belmerix.network.source.implement

import android.content.Context
import com.belmerix.bionimeutils.Result
import com.belmerix.network.ITokenCreator
import com.belmerix.network.api.MeterAPI
import com.belmerix.network.callback.MeterBindPatientCallback
import com.belmerix.network.callback.MeterEditCallback
import com.belmerix.network.callback.MeterListCallback
import com.belmerix.network.callback.MeterRegisterWarrantyCallback
import com.belmerix.network.callback.MeterStatusCallback
import com.belmerix.network.callback.MeterUnbindPatientCallback
import com.belmerix.network.callback.base.subscribe
import com.belmerix.network.extension.GlobalResponseExtension
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.network.model.global.GlobalResponseArray
import com.belmerix.network.model.meter.MeterList
import com.belmerix.network.source.IMeterRemoteDataSource

/**
 * The constructor's meterAPI and tokenCreator are used through Kotlin delegation, so unqualified
 * calls such as meterList(header, cid, puid) go to the MeterAPI overloads that take a header
 * first, not back into these overrides.
 */
class MeterRemoteDataSourceImpl(
  meterAPI: MeterAPI,
  tokenCreator: ITokenCreator,
  private val context: Context
) : IMeterRemoteDataSource, MeterAPI by meterAPI, ITokenCreator by tokenCreator {

  override fun meterList(cid: String, puid: String, isCheckBeforeIntent: Boolean) {
    // puid and isCheckBeforeIntent are handed only to the callback, and nothing in this method
    // reads the response.
    meterList(getHeaderWithAccessToken(), cid, puid).enqueue(MeterListCallback(context, puid, isCheckBeforeIntent))
  }

  override fun meterListNew(
    cid: String,
    puid: String,
    result: ((Result<GlobalResponseArray<MeterList>>) -> Unit)?,
    complete: (() -> Unit)?
  ) {
    // A Success has its raw value turned into a GlobalResponseArray of MeterList before it reaches
    // result, and an Error is forwarded unchanged. If result is null, both outcomes are dropped.
    meterListNew(getHeaderWithAccessToken(), cid, puid).subscribe {
      if (it is Result.Success) {
        val meterListResponse =
          GlobalResponseExtension.toGlobalResponseArray(it.value, MeterList::class.java)
        result?.invoke(Result.Success(meterListResponse))
      } else if (it is Result.Error) {
        result?.invoke(it)
      }
    }.complete {
      complete?.invoke()
    }
  }

  override fun meterStatus(clinicId: String, puid: String, meterSn: String) {
    meterBindCheck(getHeaderWithAccessToken(), clinicId, puid, meterSn)
      .enqueue(MeterStatusCallback(context, puid, meterSn))
  }

  override fun meterBindPatient(cid: String, puid: String, meterSn: String) {
    meterBindPatient(getHeaderWithAccessToken(), cid, puid, meterSn, "")
      .enqueue(MeterBindPatientCallback(context))
  }

  override fun meterUnbindPatient(cid: String, puid: String, meterSn: String) {
    meterUnbindPatient(getHeaderWithAccessToken(), cid, puid, meterSn)
      .enqueue(MeterUnbindPatientCallback<GlobalResponseAny>(context, meterSn))
  }

  override fun meterEdit(
    cid: String,
    puid: String,
    meterSN: String,
    firmwareVersion: String,
    modelName: String,
    brandName: String
  ) {
    meterEdit(
      getHeaderWithAccessToken(), cid, puid, meterSN, firmwareVersion, modelName, brandName
    ).enqueue(MeterEditCallback<GlobalResponseAny>(context))
  }

  override fun registerWarranty(cid: String, puid: String, meterSN: String, storeCode: String) {
    meterRegisterWarranty(getHeaderWithAccessToken(), cid, puid, meterSN, storeCode)
      .enqueue(MeterRegisterWarrantyCallback<GlobalResponseAny>(context, meterSN))
  }
}
