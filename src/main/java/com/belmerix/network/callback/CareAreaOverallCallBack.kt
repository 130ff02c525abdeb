/*
 * Follows the same pattern for CareAreaOverall: a SUCCESS code gives Result.Success with the body,
 * and any other code gives Result.Error carrying errMsg.
 */
package com.belmerix.network.callback

import android.content.Context
import com.belmerix.bionimeutils.Result
import com.belmerix.network.APICode
import com.belmerix.network.callback.base.BaseCallback
import com.belmerix.network.model.careArea.CareAreaOverall
import retrofit2.Call
import retrofit2.Response

class CareAreaOverallCallBack(context: Context, private val result: (Result<*>) -> Unit) :
    BaseCallback<CareAreaOverall>(context) {
    override fun onSuccess(call: Call<CareAreaOverall>, response: Response<CareAreaOverall>) {
        // A null body skips the apply block, and the elvis branch reports Result.Error with the
        // message body null.
        response.body()?.apply {
            when(result) {
                APICode.SUCCESS -> this@CareAreaOverallCallBack.result.invoke(Result.Success(this))
                else -> {
                    this@CareAreaOverallCallBack.result.invoke(Result.Error(Exception(this.errMsg)))
                }
            }
        } ?: result.invoke(Result.Error(Exception("body null")))
    }
}
