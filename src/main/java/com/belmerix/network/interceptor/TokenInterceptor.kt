/*
 * Retries a request once with a fresh access token when the server answers 401. The first call
 * goes through unchanged; on a 401 the interceptor logs it and asks NetworkController for a
 * refresh using the stored clinic code. It then saves the returned uid and tokens through the
 * database manager, reinitializes the controller's config values and resends the original request
 * with a new Bearer header.
 */
package com.belmerix.network.interceptor

import android.content.Context
import com.belmerix.bionimedatabase.IDatabaseManager
import com.belmerix.bionimeutils.FileUtils
import com.belmerix.bionimeutils.Logger
import com.belmerix.bionimeutils.vo.LoggerType
import com.belmerix.network.NetworkController
import com.belmerix.network.model.RefreshTokenRes
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Call
import java.io.IOException

class TokenInterceptor constructor(private val mContext: Context, private val mDatabaseManager: IDatabaseManager) :
        Interceptor {

    @Throws(IOException::class, CloneNotSupportedException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val response = chain.proceed(originRequest)

        if(response.code == 401){

            // Log the intercepted 401 response
            run {
                val context = mContext.applicationContext
                val resUrl = response.request.url.toString()
                val resHttpCode = response.code
                val resHeaders = response.headers.toString()
                val msgLog = "攔截回應: \n$resUrl\nHttp Code: $resHttpCode\nResponse Header: \n$resHeaders"
                Logger.appendLog(FileUtils.getInstance(context).logDirectory, LoggerType.API, javaClass.simpleName, msgLog)
            }

            val clinicCode = mDatabaseManager.getConfig("CLINIC_INFO", "code","0")
            val call: Call<RefreshTokenRes> = NetworkController.getInstance(mContext).refreshToken(clinicCode)
            // The refresh call runs synchronously on the interceptor's thread; on IOException the
            // 401 body is closed before rethrowing, so its connection is not left open.
            val resultModel = try {
                call.execute().body()
            } catch (e: IOException) {
                response.body?.close()
                throw e
            }
            // Without both data and a refresh token, the original 401 response is returned
            // unchanged, so the caller still sees the failure.
            if (resultModel?.data != null && resultModel.data?.refreshToken != null) {
                val newAccessToken = resultModel.data?.accessToken
                mDatabaseManager.setConfig("DEVICE_INFO", "server_operator_uid", resultModel.uid.toString())
                mDatabaseManager.setConfig("DEVICE_INFO", "accessToken", newAccessToken)
                mDatabaseManager.setConfig("DEVICE_INFO", "refreshToken", resultModel.data?.refreshToken)
                NetworkController.getInstance(mContext).initConfigValue()

                // Starts from the original headers, and header() replaces any existing
                // Authorization value with the new token.
                val requestBuilder = originRequest.newBuilder()
                        .headers(chain.request().headers)
                        .header("Authorization", "Bearer $newAccessToken")
                val newRequest = requestBuilder.build()
                // The first response has to be closed before proceeding again on the same chain.
                response.body?.close()

                // The retried response is not checked again, so a second 401 goes straight back to
                // the caller.
                return chain.proceed(newRequest)
            }
        }
        return response
    }
}
