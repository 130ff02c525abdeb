/*
 * Flattens a care area's patients into display rows chosen by the filter: ALL gives plain patient
 * rows, while HIGH and LOW walk the three groups of hi or lo, adding header rows and measure-range
 * fields. The work runs inside diskIO.execute and the filled list goes to the callback as
 * Result.Success inside main.execute; setPatientsData appends to one shared list in call order.
 */
package com.belmerix.pmd.data.usecase.care_area

import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.careArea.CareAreaPatient
import com.belmerix.pmd.data.repository.care_area.ICareAreaRepository
import com.belmerix.pmd.data.usecase.UseCase
import com.belmerix.pmd.ui.adapter.CareAreaPatientData
import com.belmerix.pmd.widget.CareAreaFilterView

class CreateCareAreaPatientUseCase(
    careAreaRepository: ICareAreaRepository
) : UseCase<CreateCareAreaPatientParameters, Result<MutableList<CareAreaPatientData>>>(),
    ICareAreaRepository by careAreaRepository {
    override fun execute(
        params: CreateCareAreaPatientParameters,
        result: (Result<MutableList<CareAreaPatientData>>) -> Unit
    ) {
        diskIO.execute {

            // A new list for each call, filled in place by setPatientsData and handed to the
            // callback as is.
            val dataList = mutableListOf<CareAreaPatientData>()

            when (params.careAreaFilter) {
                // An empty glucoseRange sends every patient through the plain-row branch, with no
                // headers and no measure-range fields, so count 0 is never read.
                CareAreaFilterView.CareAreaFilter.ALL -> {
                    setPatientsData(
                        patients = params.careAreaDetail.patients,
                        list = dataList,
                        glucoseRange = "",
                        count = 0,
                        dataList = params.dataList
                    )
                }
                CareAreaFilterView.CareAreaFilter.HIGH -> {
                    // Groups are appended first, second, third, so their rows keep that order in
                    // the output.
                    params.careAreaDetail.hi.apply {
                        setPatientsData(first.patients, dataList, first.displayName, first.count, params.dataList)
                        setPatientsData(second.patients, dataList, second.displayName, second.count, params.dataList)
                        setPatientsData(third.patients, dataList, third.displayName, third.count, params.dataList)
                    }
                }
                CareAreaFilterView.CareAreaFilter.LOW -> {
                    params.careAreaDetail.lo.apply {
                        setPatientsData(first.patients, dataList, first.displayName, first.count, params.dataList)
                        setPatientsData(second.patients, dataList, second.displayName, second.count, params.dataList)
                        setPatientsData(third.patients, dataList, third.displayName, third.count, params.dataList)
                    }
                }
                else -> {}
            }

            // Any filter other than ALL, HIGH or LOW arrives here with an empty list, still
            // reported as Success.
            main.execute {
                result(Result.Success(dataList))
            }
        }
    }

    /**
     * Appends one row per patient to list, and nothing for an empty patients list; dataList is
     * only read, to find its last header row.
     */
    private fun setPatientsData(
        patients: List<CareAreaPatient>,
        list: MutableList<CareAreaPatientData>,
        glucoseRange: String,
        count: Int,
        dataList: List<CareAreaPatientData>
    ) {
        if (patients.isNotEmpty()) {
            patients.forEachIndexed { index, patient ->
                if (glucoseRange.isNotEmpty()) {
                    // Searched in dataList, the caller's earlier rows, not in list being built.
                    val lastHeader = dataList.findLast { it.isHeader }

                    // A header goes before a group's first patient unless dataList's last header
                    // has the same range: if it holds range "A" and this group is "A", no header
                    // is added; with no header in dataList, lastHeader is null and one is always
                    // added.
                    if (index == 0 && lastHeader?.glucoseRange != glucoseRange) list.add(
                        CareAreaPatientData(
                            testInfo = null,
                            isHeader = true,
                            glucoseRange = glucoseRange,
                            patientCounts = count
                        )
                    )
                    // Grouped rows also carry the max and min measure flag and value from the
                    // patient's measureRange.
                    list.add(
                        CareAreaPatientData(
                            puid = patient.puid,
                            name = patient.name,
                            gender = patient.gender,
                            patientNo = patient.patientNo?.toString().orEmpty(),
                            testInfo = patient.testInfo,
                            bedNo = patient.bedNo,
                            maxMeasureFlag = patient.measureRange.maxMeasureFlag,
                            maxMeasureValue = patient.measureRange.maxMeasureValue,
                            minMeasureFlag = patient.measureRange.minMeasureFlag,
                            minMeasureValue = patient.measureRange.minMeasureValue
                        )
                    )
                } else {
                    // As in the grouped branch, a null patientNo becomes an empty string.
                    list.add(
                        CareAreaPatientData(
                            puid = patient.puid,
                            name = patient.name,
                            gender = patient.gender,
                            patientNo = patient.patientNo?.toString().orEmpty(),
                            testInfo = patient.testInfo,
                            bedNo = patient.bedNo
                        )
                    )
                }
            }
        }
    }
}
