/*
 * Declares remote meter calls scoped by clinic and puid: status, listing, editing, binding and
 * unbinding a meter by serial number, and warranty registration with a store code.
 */
package com.belmerix.network.source

import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.global.GlobalResponseArray
import com.belmerix.network.model.meter.MeterList

interface IMeterRemoteDataSource {
    /**
     * Every method here except meterListNew takes no callback and returns Unit, so this interface
     * gives the caller no outcome for them.
     */
    fun meterStatus(clinicId: String, puid: String, meterSn: String)
    fun meterList(cid: String, puid: String, isCheckBeforeIntent: Boolean)
    /**
     * The only call with callbacks, both optional, delivering a typed MeterList array when result
     * is supplied.
     */
    fun meterListNew(
        cid: String,
        puid: String,
        result: ((Result<GlobalResponseArray<MeterList>>) -> Unit)? = null,
        complete: (() -> Unit)? = null
    )

    fun meterEdit(
        cid: String,
        puid: String,
        meterSN: String,
        firmwareVersion: String,
        modelName: String,
        brandName: String
    )

    fun meterBindPatient(cid: String, puid: String, meterSn: String)
    fun meterUnbindPatient(cid: String, puid: String, meterSn: String)
    fun registerWarranty(cid: String, puid: String, meterSN: String, storeCode: String)
}
