/*
 * Implements the manual-info repository by delegating to IManualInfoDataSource. The sync call
 * starts on the diskIO executor and flattens the server's location, meter, strip and period option
 * lists into one list of PatientManualInfo entries. Each entry is tagged with its category
 * constant and carries that category's default id, or -1. Upload and delete pass through to the
 * data source unchanged.
 */
package com.belmerix.pmd.data.repository.patient_manual_info

import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.IAppExecutors
import com.belmerix.bionimeutilsandroid.logD
import com.belmerix.network.model.ManualTestsUploadRequestBody
import com.belmerix.network.model.Patient.PatientManualInfoRes
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.network.source.IManualInfoDataSource
import com.belmerix.pmd.data.usecase.patient_event.PatientManualInfoUseCase.PatientManualInfo

class PatientManualInfoRepository(
    private val manualInfoDataSource: IManualInfoDataSource,
    private val appExecutors: IAppExecutors
) : IPatientManualInfoRepository {

    override fun syncPatientManualInfo(clinicId: String, serverID: String, careId: Int, result: (List<PatientManualInfo>) -> Unit) {
        // Only the start of the request is moved onto diskIO; the result callback runs inside the
        // data source's callback, on whatever thread that uses.
        appExecutors.diskIO.execute {
            manualInfoDataSource.patientManualInfoGetWithCallback(clinicId, serverID, careId) {
                // A Result that is neither Success nor Error reaches the empty else branch, and
                // the callback is never called.
                when (it) {
                    is Result.Success -> {
                        // When data is null, nothing is added and a log line is written, but
                        // result is still called with the empty list.
                        val data = it.value.data
                        val list = arrayListOf<PatientManualInfo>()

                        data?.let {
                            val locationData = data.locationData
                            val meterData = data.meterData
                            val stripData = data.stripData
                            val periodData = data.periodData

                            if (locationData.isNotEmpty()) {
                                locationData.forEach {
                                    // Every entry in a category copies the same default id, so a
                                    // defaultLocationId of 3 with two locations gives two entries
                                    // that both carry 3; a missing default becomes -1.
                                    list.add(
                                        PatientManualInfo(
                                            PatientManualInfoRes.locationData,
                                            it.locationDataId,
                                            it.locationDataName,
                                            data.defaultLocationId ?: -1
                                        )
                                    )
                                }
                            }

                            // Meter entries follow the location entries and take
                            // defaultMeterOtherId as their default.
                            if (meterData.isNotEmpty()) {
                                meterData.forEach {
                                    list.add(
                                        PatientManualInfo(
                                            PatientManualInfoRes.meterData,
                                            it.meterDataId,
                                            it.meterDataName,
                                            data.defaultMeterOtherId ?: -1
                                        )
                                    )
                                }
                            }

                            // Strip entries come third and take defaultStripOtherId as their
                            // default.
                            if (stripData.isNotEmpty()) {
                                stripData.forEach {
                                    list.add(
                                        PatientManualInfo(
                                            PatientManualInfoRes.stripData,
                                            it.stripDataId,
                                            it.stripDataName,
                                            data.defaultStripOtherId ?: -1
                                        )
                                    )
                                }
                            }

                            // Period entries come last and always carry -1, since no default is
                            // read for this category.
                            if (periodData.isNotEmpty()) {
                                periodData.forEach {
                                    list.add(
                                        PatientManualInfo(
                                            PatientManualInfoRes.periodData,
                                            it.periodDataId,
                                            it.periodDataName,
                                            -1
                                        )
                                    )
                                }
                            }
                        } ?: logD("syncPatientManualInfo Data is null")

                        // Entries keep the server's order within each category, and the categories
                        // appear in the fixed order location, meter, strip, period.
                        result(list)
                    }
                    is Result.Error -> {
                        // An error is reported as an empty list, the same as null data, so the
                        // caller cannot tell a failure from having no options; the exception is
                        // only logged.
                        result(arrayListOf())
                        logD(it.exception.toString())
                    }
                    else -> {}
                }
            }
        }
    }

    override fun patientManualInfoUpload(clinicId: String, serverID: String, manualTestsUploadRequestBody: ManualTestsUploadRequestBody, result: (Result<GlobalResponseAny>) -> Unit) {
        // No executor is used here, so threading is left to the data source, and its Result is
        // passed to the caller without change.
        manualInfoDataSource.patientManualInfoUpload(clinicId, serverID, manualTestsUploadRequestBody, result)
    }

    override fun patientManualInfoDelete(clinicId: String, serverID: String, resultKey: String, result: (Result<GlobalResponseAny>) -> Unit) {
        // The resultKey is forwarded unchanged, and threading is again left to the data source.
        manualInfoDataSource.patientManualInfoDelete(clinicId, serverID, resultKey, result)
    }
}
