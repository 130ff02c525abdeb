/*
 * Sends patient requests to a remote service through PatientAPI and passes each response either to
 * a callback object built with the Android context or to lambdas the caller supplies. Auth headers
 * come from the delegated ITokenCreator. Clinic-scoped calls use getHeaderWithAccessToken, while
 * the POCT calls and the mobile update use get762JwtHeader. The two POCT list methods page through
 * results by calling themselves with the next page number. They emit every page to result and call
 * complete once the chain stops. Requests that carry a body build their JSON here, either by
 * serializing a model with Gson or by filling a JsonArray or JsonObject by hand.
 */
package com.belmerix.network.source.implement

import android.content.Context
import android.util.Log

import com.belmerix.bionimedatabase.converter.PatientTypeConverter
import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.Result
import com.belmerix.network.ITokenCreator
import com.belmerix.network.api.PatientAPI
import com.belmerix.network.callback.PatientInfoCallback
import com.belmerix.network.callback.PatientListCallback
import com.belmerix.network.callback.base.BaseLazyCallback
import com.belmerix.network.callback.base.subscribe
import com.belmerix.network.extension.toGlobalResponseObject
import com.belmerix.network.interceptor.TimeoutInterceptor
import com.belmerix.network.model.Patient.NewPatient
import com.belmerix.network.model.Patient.RemovablePatient
import com.belmerix.network.model.Patient.SyncPatient
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.network.model.global.GlobalResponseObject
import com.belmerix.network.source.IPatientRemoteDataSource
import com.belmerix.network.type.ContentType
import com.belmerix.network.type.TimeoutTimeEnum
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Delegates every ITokenCreator member to tokenCreator, so the header helpers used below come from
 * that object. The context is used only by the enqueue-style callbacks.
 */
class PatientRemoteDataSourceImpl(
    private val patientAPI: PatientAPI,
    tokenCreator: ITokenCreator,
    private val context: Context,
    private val baseUrl: String
) :
    IPatientRemoteDataSource, ITokenCreator by tokenCreator {

    /**
     * Log tag used when syncPoctPatientList reports the timestamp it syncs from.
     */
    private val simpleClassName = this.javaClass.simpleName

    /**
     * Results are not returned here; PatientListCallback handles them and gets the clinicId and
     * filter that produced the request.
     */
    override fun patientList(clinicId: String, page: String, filter: String) {
        // Empty page or filter strings are sent as null rather than as empty values. For example,
        // page "" and filter "ab" produce the arguments null and "ab".
        patientAPI.patientList(getHeaderWithAccessToken(), clinicId, if (page == "") null else page, if (filter != "") filter else null)
            .enqueue(PatientListCallback(context, clinicId, filter))
    }

    /**
     * Requests the whole list with no page argument; syncTargetPatientList is the paged variant.
     */
    override fun syncAllPatientList(clinicId: String, result: ((Result<GlobalResponseAny>) -> Unit)?) {
        patientAPI.syncPatientList(getHeaderWithAccessToken(), clinicId)
            .subscribe { result?.invoke(it) }
    }

    override fun syncTargetPatientList(
        clinicId: String,
        page: Int?,
        result: ((Result<GlobalResponseAny>) -> Unit)?
    ) {
        patientAPI.syncPatientList(
            getHeaderWithAccessToken(),
            clinicId,
            page
        )
            .subscribe { result?.invoke(it) }
    }

    /**
     * Looks up patients by sn within a clinic; the complete handler does nothing.
     */
    override fun searchPatientList(clinicId: String, sn: String, result: ((Result<GlobalResponseAny>) -> Unit)?) {
        patientAPI.searchPatientBySn(getHeaderWithAccessToken(), clinicId, sn)
            .subscribe { result?.invoke(it) }
            .complete { }
    }

    /**
     * Fire-and-forget variant; PatientInfoCallback consumes the response.
     */
    override fun patientInfo(clinicId: String, serverID: String) {
        patientAPI.patientInfo(getHeaderWithAccessToken(), clinicId, serverID)
            .enqueue(PatientInfoCallback(context))
    }

    /**
     * Returns the BaseLazyCallback so the caller can chain further handlers, such as complete,
     * onto the same request.
     */
    override fun patientInfo(
        clinicId: String,
        serverID: String,
        block: (Result<GlobalResponseAny>) -> Unit
    ): BaseLazyCallback<GlobalResponseAny> =
        patientAPI.patientInfo(getHeaderWithAccessToken(), clinicId, serverID)
            .subscribe {
                block.invoke(it)
            }

    /**
     * result receives the response first, then the optional complete runs from the chained
     * complete handler.
     */
    override fun patientInfoData(
        clinicId: String,
        serverID: String,
        result: (Result<GlobalResponseAny>) -> Unit,
        complete: (() -> Unit)?
    ) {
        patientAPI.patientInfo(getHeaderWithAccessToken(), clinicId, serverID)
            .subscribe {
                result.invoke(it)
            }
            .complete {
                complete?.invoke()
            }
    }

    /**
     * Reports only success or failure: a Success payload is replaced by Unit, an Error is passed
     * through unchanged, and any other Result variant never reaches result.
     */
    override fun createPatientRemote(
        clinicId: String,
        newPatient: NewPatient,
        result: (Result<Unit>) -> Unit
    ) {
        // The whole NewPatient is serialized as the JSON request body.
        val gson = Gson()
        val body =
            gson.toJson(newPatient).toRequestBody(ContentType.Json.value.toMediaTypeOrNull())
        // Copies the token header into a new map so the extra timeout entries do not touch the map
        // getHeaderWithAccessToken returned.
        val header = getHeaderWithAccessToken().toMutableMap().apply {
            // All three timeout keys defined on TimeoutInterceptor get the same
            // DEFAULT_PATIENT_TIMEOUT value for this request only.
            this.put(TimeoutInterceptor.CONNECT_TIMEOUT, TimeoutTimeEnum.DEFAULT_PATIENT_TIMEOUT.value)
            this.put(TimeoutInterceptor.READ_TIMEOUT, TimeoutTimeEnum.DEFAULT_PATIENT_TIMEOUT.value)
            this.put(TimeoutInterceptor.WRITE_TIMEOUT, TimeoutTimeEnum.DEFAULT_PATIENT_TIMEOUT.value)
        }
        patientAPI.cratePatient(header, ContentType.Json.value, clinicId, body)
            .subscribe(0) {
                when (it) {
                    is Result.Success -> {
                        result.invoke(Result.Success(Unit))
                    }

                    is Result.Error -> {
                        result.invoke(it)
                    }
                    else -> {}
                }
            }
    }

    /**
     * Pages recursively: each call fetches one page, hands it to result, then requests the next
     * page or ends the chain with complete.
     */
    override fun syncPoctPatientList(
        lastUpdateUtcTime: String,
        page: Int?,
        complete: (() -> Unit)?,
        result: (Result<GlobalResponseObject<SyncPatient>>) -> Unit
    ) {
        // The header map returned by get762JwtHeader is cast so the "update" entry can be added to
        // it directly.
        val header = get762JwtHeader() as MutableMap<String, String>
        // With an empty lastUpdateUtcTime no "update" header is sent. Otherwise the string is
        // parsed with the "yyyy-MM-dd HH:mm:ss" pattern and the resulting timestamp is sent as
        // text.
        if (lastUpdateUtcTime.isNotEmpty()) {
            Log.d(simpleClassName, "lastUpdateUtcTime is $lastUpdateUtcTime")
            header["update"] =
                DateFormatUtils.getTimestampByCustomDateFormat(
                    lastUpdateUtcTime,
                    "yyyy-MM-dd HH:mm:ss"
                ).toString()
        }
        patientAPI.syncPoctPatient(header, page)
            .subscribe {
                when (it) {
                    is Result.Success -> {
                        // Converts the generic response into a typed SyncPatient object so its
                        // paging fields can be read.
                        val gR = it.value.toGlobalResponseObject(SyncPatient::class.java)
                        val data = gR.data
                        if (data != null) {
                            result.invoke(Result.Success(gR))
                            // Example: currentPage 1 and totalPage 3 lead to requests for page 2
                            // and then page 3. At page 3, 3 < 3 is false, so complete runs. Every
                            // page reaches result before the next request starts, and each
                            // recursive call reuses lastUpdateUtcTime.
                            if (data.currentPage < data.totalPage) {
                                syncPoctPatientList(lastUpdateUtcTime, data.currentPage + 1, complete, result)
                            } else {
                                complete?.invoke()
                            }
                        } else {
                            // A response with no data ends the chain without calling result.
                            complete?.invoke()
                        }
                    }

                    is Result.Error -> {
                        // An error stops the paging: the error is reported, then complete runs.
                        result.invoke(it)
                        complete?.invoke()
                    }
                    else -> {}
                }
            }
    }

    /**
     * Same paging as syncPoctPatientList, but with no timestamp header: it recurses while
     * currentPage < totalPage and calls complete at the last page, on empty data or after an
     * error.
     */
    override fun getRemovablePoctPatient(
        page: Int?,
        complete: (() -> Unit)?,
        result: (Result<GlobalResponseObject<RemovablePatient>>) -> Unit
    ) {
        patientAPI.getRemovablePoctPatient(get762JwtHeader(), page)
            .subscribe {
                when (it) {
                    is Result.Success -> {
                        val gR = it.value.toGlobalResponseObject(RemovablePatient::class.java)
                        val data = gR.data
                        if (data != null) {
                            result.invoke(Result.Success(gR))
                            if (data.currentPage < data.totalPage) {
                                getRemovablePoctPatient(data.currentPage + 1, complete, result)
                            } else {
                                complete?.invoke()
                            }
                        } else {
                            complete?.invoke()
                        }
                    }

                    is Result.Error -> {
                        result.invoke(it)
                        complete?.invoke()
                    }
                    else -> {}
                }
            }
    }

    /**
     * Sends the puids as a JSON array of strings. For example, the set {"a","b"} becomes
     * ["a","b"]. Because the input is a Set, the array has no duplicates.
     */
    override fun confirmRemovePoctPatient(puidSet: Set<String>, result: (Result<Unit>) -> Unit) {
        val array = JsonArray()
        puidSet.forEach {
            array.add(it)
        }
        val body = array.toString().toRequestBody(ContentType.Json.value.toMediaTypeOrNull())
        // Sets the Content-Type header explicitly to the UTF-8 JSON value on the JWT header map.
        val header = (get762JwtHeader() as MutableMap<String, String>).apply {
            this["Content-Type"] = ContentType.JsonUTF8.value
        }
        patientAPI.deletePoctPatient(header, body)
            .subscribe {
                // As in createPatientRemote, Success becomes Result.Success(Unit) and other
                // non-error variants are dropped.
                when (it) {
                    is Result.Success -> {
                        result.invoke(Result.Success(Unit))
                    }

                    is Result.Error -> {
                        result.invoke(it)
                    }
                    else -> {}
                }
            }
    }

    /**
     * The high and low limits for the ac, pc and bedTime readings come from the patient entity,
     * while hba1c is passed in separately.
     */
    override fun setPatientTargetRange(
        clinicId: String,
        serverID: String,
        hba1c: String,
        patient: PatientEntity,
        result: (Result<GlobalResponseAny>) -> Unit,
        complete: (() -> Unit)?
    ) {
        patientAPI.updateTargetRange(
            getHeaderWithAccessToken(),
            clinicId,
            serverID,
            patient.acHigh,
            patient.acLow,
            patient.pcHigh,
            patient.pcLow,
            patient.bedTimeHigh,
            patient.bedTimeLow,
            hba1c
        )
            .subscribe {
                result.invoke(it)
            }
            .complete {
                complete?.invoke()
            }
    }

    /**
     * The diabetes type is read from the patient entity, while the diagnosis year and year-month
     * come from the parameters.
     */
    override fun setDiabetesType(
        clinicId: String,
        serverID: String,
        diagnosisYear: Int,
        diagnosisYearMonth: Int,
        patient: PatientEntity,
        result: (Result<GlobalResponseAny>) -> Unit,
        complete: (() -> Unit)?
    ) {
        patientAPI.updateDiabetesType(
            getHeaderWithAccessToken(),
            clinicId,
            serverID,
            patient.type,
            diagnosisYear,
            diagnosisYearMonth
        )
            .subscribe {
                result.invoke(it)
            }
            .complete {
                complete?.invoke()
            }
    }

    /**
     * Sends the name, gender, birth and ic fields as they are stored. careArea is converted to a
     * JSON string with PatientTypeConverter before sending.
     */
    override fun updatePatientsProfile(
        clinicId: String,
        serverID: String,
        patient: PatientEntity,
        result: (Result<GlobalResponseAny>) -> Unit,
        complete: (() -> Unit)?
    ) {
        patientAPI.updatePatientsProfile(
            getHeaderWithAccessToken(),
            clinicId,
            serverID,
            patient.fName,
            patient.lName,
            patient.gender,
            patient.birth,
            patient.ic,
            PatientTypeConverter.careAreaListToJson(patient.careArea)

        )
            .subscribe {
                result.invoke(it)
            }
            .complete {
                complete?.invoke()
            }
    }

    /**
     * Unlike the other update calls, this one uses the JWT header and a JSON body instead of the
     * access-token header and field arguments.
     */
    override fun updatePatientsMobile(
        clinicId: String,
        serverID: String,
        patient: PatientEntity,
        result: (Result<GlobalResponseAny>) -> Unit,
        complete: (() -> Unit)?
    ) {
        val body = getJsonFromPatientEntity(patient).toRequestBody(ContentType.Json.value.toMediaTypeOrNull())
        val header = (get762JwtHeader() as MutableMap<String, String>).apply {
            this["Content-Type"] = ContentType.JsonUTF8.value
        }
        patientAPI.updatePatientsMobile(header, clinicId, serverID, body)
            .subscribe {
                result.invoke(it)
            }
            .complete {
                complete?.invoke()
            }
    }

    /**
     * Builds the mobile update body from the patient's area code and phone number.
     */
    private fun getJsonFromPatientEntity(patient: PatientEntity): String {
        // For example, code "1" and phone "5550100" give {"areaCode":"1","number":"5550100"}.
        return JsonObject().apply {
            this.addProperty("areaCode", patient.code)
            this.addProperty("number", patient.phone)
        }.toString()
    }

    /**
     * Differential sync that asks for patients relative to lastTime, without a page argument.
     */
    override fun differentSetSyncAllPatientList(clinicId: String, lastTime: String, result: (Result<GlobalResponseAny>) -> Unit) {
        patientAPI.differentSetSyncPatientList(getHeaderWithAccessToken(), clinicId, lastTime)
            .subscribe { result?.invoke(it) }
    }

    /**
     * Paged variant of the differential sync. It requests only the given page and does not walk
     * further pages itself.
     */
    override fun differentSetSyncTargetPatientList(
        clinicId: String,
        lastTime: String,
        page: Int?,
        result: (Result<GlobalResponseAny>) -> Unit
    ) {
        patientAPI.differentSetSyncPatientList(getHeaderWithAccessToken(), clinicId, lastTime, page)
            .subscribe { result?.invoke(it) }
    }
}
