/*
 * Sends patient glucose results, point-of-care patient results and QC results to the server
 * through ResultAPI, and fetches a patient's stored results. Each method first builds headers from
 * the delegated ITokenCreator, using getHeaderWithAccessToken for clinic-scoped calls and
 * get762JwtHeader for point-of-care uploads. Request bodies are assembled by hand as Gson JSON
 * trees and then sent as text. Some calls are handed to enqueue with callback classes that hold
 * the Context and handle the response themselves. The others are subscribed, and their outcome is
 * mapped to a Result passed to the caller's lambda. The class keeps no mutable state of its own.
 */
package com.belmerix.network.source.implement

import android.content.Context
import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.Result.Error
import com.belmerix.bionimeutils.Result.Success
import com.belmerix.network.ITokenCreator
import com.belmerix.network.APICode
import com.belmerix.network.api.ResultAPI
import com.belmerix.network.callback.PatientResultGetCallback
import com.belmerix.network.callback.PatientResultUploadCallback
import com.belmerix.network.callback.base.subscribe
import com.belmerix.network.extension.toGlobalResponseArray
import com.belmerix.network.extension.toGlobalResponseObject
import com.belmerix.network.model.MeasureQCResult
import com.belmerix.network.model.MeasureResult
import com.belmerix.network.model.Patient.PatientResultGetRes
import com.belmerix.network.model.global.GlobalResponseObject
import com.belmerix.network.model.poct_result.PoctResultUpload
import com.belmerix.network.source.IResultRemoteDataSource
import com.belmerix.network.type.ContentType
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * ITokenCreator is implemented by delegation, so getHeaderWithAccessToken and get762JwtHeader come
 * from the tokenCreator passed in rather than from this class.
 */
class ResultRemoteDataSourceImpl(
    private val resultAPI: ResultAPI,
    private val context: Context,
    tokenCreator: ITokenCreator
) : IResultRemoteDataSource, ITokenCreator by tokenCreator {

    override fun patientResultGet(clinicId: String, serverID: String, testName: String) {
        // Forwards with empty strings for page, startTime and endTime, so the request carries
        // those parameters empty rather than omitting them.
        patientResultGet(clinicId, serverID, testName, "", "", "")
    }

    override fun patientResultGet(
        clinicId: String,
        serverID: String,
        testName: String,
        page: String,
        startTime: String,
        endTime: String
    ) {
        // The caller gets no result back, because the response is handled inside
        // PatientResultGetCallback. testName is not sent to the server and is given only to that
        // callback, together with the time range, for its own use.
        resultAPI.patientResultGet(
            heads = getHeaderWithAccessToken(),
            cid = clinicId,
            puid = serverID,
            page = page,
            startTime = startTime,
            endTime = endTime
        ).enqueue(
            PatientResultGetCallback(
                context,
                clinicId,
                serverID,
                testName,
                startTime,
                endTime
            )
        )
    }

    override fun patientResultGetWithCallback(
        clinicId: String,
        serverID: String,
        page: String?,
        result: (com.belmerix.bionimeutils.Result<GlobalResponseObject<PatientResultGetRes.DataBean>>) -> Unit
    ) {
        // Unlike the overload above, page may be null here. Only Success and Error outcomes reach
        // result; any other variant is dropped, and in that case result is never invoked.
        resultAPI.patientResultGetWithCallback(
            heads = getHeaderWithAccessToken(),
            cid = clinicId,
            puid = serverID,
            page = page
        ).subscribe { rsResult ->
            when(rsResult) {
                is Success -> {
                    // A transport-level success is not enough: the raw body is parsed into a
                    // GlobalResponseObject, and its result code must equal APICode.SUCCESS.
                    rsResult.value.toGlobalResponseObject(PatientResultGetRes.DataBean::class.java).run {
                        if (this.result == APICode.SUCCESS) {
                            result(Success(this))
                        }
                        else {
                            // A non-success server code becomes an Exception whose message is the
                            // response's errorMessage, so callers see the server's own text.
                            result(Error(Exception(errorMessage)))
                        }
                    }
                }
                is Error -> result(rsResult)
                else -> {}
            }
        }
    }

    override fun patientResultUpload(clinicId: String, serverID: String, resultEntity: ResultEntity) {
        // toMediaTypeOrNull yields null for an unparsable type string, but the Content-Type value
        // is also passed explicitly as its own argument in the call below.
        val mediaType: MediaType? = ContentType.Json.value.toMediaTypeOrNull()
        val body: RequestBody = getJsonFromResultEntity(resultEntity).toRequestBody(mediaType)
        // The callback receives the same resultEntity so that it can act on that record once the
        // response arrives.
        resultAPI.patientResultUpload(getHeaderWithAccessToken(), ContentType.Json.value, clinicId, serverID, body)
            .enqueue(
                PatientResultUploadCallback(
                    context, resultEntity
                )
            )
    }

    /**
     * Builds one flat JSON object per record. The four timestamp fields (time, displayTime,
     * utcTime, update) are each converted by getCustomDateFormat between the patterns "yyyy-MM-dd
     * HH:mm:ss" and "yyyyMMddHHmmss". For example, a value with dashes, spaces and colons maps to
     * a 14-digit compact string.
     */
    private fun getJsonFromResultEntity(resultEntity: ResultEntity): String {
        val obj = JsonObject()
        obj.addProperty("time", DateFormatUtils.getCustomDateFormat(resultEntity.measureTime, "yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmmss"))
        obj.addProperty("result", resultEntity.glucoseValue)
        obj.addProperty("mark", resultEntity.mark)
        obj.addProperty("period", resultEntity.period)
        obj.addProperty("displayTime", DateFormatUtils.getCustomDateFormat(resultEntity.displayTime, "yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmmss"))
        obj.addProperty("displayResult", resultEntity.displayResult)
        obj.addProperty("displayMark", resultEntity.displayMark)
        obj.addProperty("displayPeriod", resultEntity.displayPeriod)
        obj.addProperty("hi", resultEntity.hi)
        obj.addProperty("lo", resultEntity.lo)
        obj.addProperty("cs", resultEntity.cs)
        obj.addProperty("temp", resultEntity.temp)
        obj.addProperty("avg", resultEntity.avg)
        obj.addProperty("src", resultEntity.src)
        obj.addProperty("sn", resultEntity.meterSN)
        obj.addProperty("utcTime", DateFormatUtils.getCustomDateFormat(resultEntity.utcTime, "yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmmss"))
        obj.addProperty("timezone", resultEntity.timeZone)
        obj.addProperty("acHi", resultEntity.acHi)
        obj.addProperty("acLo", resultEntity.acLo)
        obj.addProperty("pcHi", resultEntity.pcHi)
        obj.addProperty("pcLo", resultEntity.pcLo)
        obj.addProperty("bedHi", resultEntity.bedHi)
        obj.addProperty("bedLo", resultEntity.bedLo)
        obj.addProperty("lon", resultEntity.lon)
        obj.addProperty("lat", resultEntity.lat)
        obj.addProperty("ruid", resultEntity.ruid)
        obj.addProperty("errCode", resultEntity.errCode)
        // A null key is replaced by the literal "NONE"; no other field gets a fallback.
        obj.addProperty("key", resultEntity.key?: "NONE")
        obj.addProperty("update", DateFormatUtils.getCustomDateFormat(resultEntity.update, "yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmmss"))
        obj.addProperty("vestingDay", resultEntity.vestingDay)
        return obj.toString()
    }

    override fun poctPatientResultUpload(
        measureResultList: List<MeasureResult>,
        result: (com.belmerix.bionimeutils.Result<List<PoctResultUpload>>) -> Unit
    ) {
        val mediaType: MediaType? = ContentType.Json.value.toMediaTypeOrNull()
        val body: RequestBody = getPoctResultJson(measureResultList).toRequestBody(mediaType)
        resultAPI.uploadPoctPatientResult(
            heads = get762JwtHeader().toMutableMap().apply {
                put("Content-Type", ContentType.JsonUTF8.value)
            },
               requestBody = body)
            .subscribe { rsResult ->
                when (rsResult) {
                    is Success -> {
                        // Success is reported only when the response carries a data array. If data
                        // is null, result receives an Error. The server result code is not checked
                        // here, unlike patientResultGetWithCallback.
                        rsResult.value.toGlobalResponseArray(PoctResultUpload::class.java).data?.run {
                            // The list handed over is the parsed data array, one PoctResultUpload
                            // per returned element.
                            result(Success(this))
                        } ?: result(Error(Exception("Response contains no data")))
                    }

                    is Error -> {
                        // Transport errors are passed through unchanged, keeping the original
                        // exception.
                        result(rsResult)
                    }
                    else -> {}
                }
            }
    }

    override fun poctQCResultUpload(
        measureQCResultList: List<MeasureQCResult>,
        result: (com.belmerix.bionimeutils.Result<Unit>) -> Unit
    ) {
        val mediaType: MediaType? = ContentType.Json.value.toMediaTypeOrNull()
        // Same body construction as the patient upload, but built from QC entries.
        val body: RequestBody = getPoctQCResultJson(measureQCResultList).toRequestBody(mediaType)
        resultAPI.uploadPoctQCResult(
            heads = get762JwtHeader().toMutableMap().apply {
                put("Content-Type", ContentType.JsonUTF8.value)
            },
            requestBody = body
        )
            .subscribe { rsResult ->
                when (rsResult) {
                    is Success -> {
                        // Any transport success counts as an upload success; the response body is
                        // never parsed, so a server-side rejection inside a successful response is
                        // not detected here.
                        result(Success(Unit))
                    }
                    is Error -> {
                        result(rsResult)
                    }
                    else -> {}
                }
            }
    }

    /**
     * Produces a JSON array with one object per MeasureResult, in list order; an empty list yields
     * "[]". note and meterInfo are always sent as empty arrays, and measureResult and no are sent
     * as strings rather than numbers.
     */
    private fun getPoctResultJson(measureResultList: List<MeasureResult>): String {
        val objList = JsonArray()
        measureResultList.forEach { entity ->
            val obj = JsonObject()
            obj.addProperty("operator", entity.operator)
            obj.addProperty("strip", entity.strip)
            obj.addProperty("resultStatus", entity.resultStatus)
            obj.addProperty("pid", entity.pid)
            obj.addProperty("resultTime", entity.resultTime)
            obj.addProperty("measureResult", entity.measureResult.toString())
            obj.addProperty("measurePeriod", entity.measurePeriod)
            obj.addProperty("editor", entity.editor)
            obj.add("note", JsonArray())
            obj.add("meterInfo", JsonArray())
            obj.addProperty("no", entity.no.toString())
            obj.addProperty("dispatchId", entity.dispatchId)
            obj.addProperty("cancelReason", entity.cancelReason)
            obj.addProperty("measureMeter", entity.measureMeter)
            objList.add(obj)
        }
        return objList.toString()
    }

    /**
     * Produces a JSON array with one object per QC entry, in list order; an empty list yields
     * "[]". Each object always carries an empty note array.
     */
    private fun getPoctQCResultJson(measureQCResultList: List<MeasureQCResult>): String {
        val objList = JsonArray()
        measureQCResultList.forEach { qcEntity ->
            val obj = JsonObject()
            obj.addProperty("strip", qcEntity.strip)
            obj.addProperty("cs", qcEntity.cs)
            obj.addProperty("opAcc", qcEntity.opAcc)
            obj.addProperty("faulReasonId", qcEntity.faulReasonId)
            obj.addProperty("value", qcEntity.value)
            obj.addProperty("resultTime", qcEntity.resultTime)
            obj.addProperty("qualityMode", qcEntity.qualityMode)
            obj.addProperty("qualityType", qcEntity.qualityType)
            obj.add("note", JsonArray())
            objList.add(obj)
        }
        return objList.toString()
    }

    /**
     * Sends the same body and headers as the enqueue-based patientResultUpload, but reports the
     * outcome through result instead of PatientResultUploadCallback. Success ignores the body
     * entirely, and an Error is rebuilt around the same exception.
     */
    override fun patientResultUpload(clinicId: String, serverID: String, resultEntity: ResultEntity, result: (com.belmerix.bionimeutils.Result<Unit>) -> Unit) {
        val mediaType: MediaType? = ContentType.Json.value.toMediaTypeOrNull()
        val body: RequestBody = getJsonFromResultEntity(resultEntity).toRequestBody(mediaType)
        resultAPI.patientResultUploadWithCallback(getHeaderWithAccessToken(), ContentType.Json.value, clinicId, serverID, body)
            .subscribe { rsResult ->
                when(rsResult) {
                    is Success -> result(Success(Unit))
                    is Error -> result(Error(rsResult.exception))
                    else -> {}
                }
            }
    }
}
