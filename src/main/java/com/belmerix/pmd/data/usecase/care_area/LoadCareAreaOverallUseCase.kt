/*
 * Loads care-area summaries for a clinic and operator, turns each record into a CareAreaData
 * carrying a sort rank, sorts the list by that rank and returns it with the response's hi and lo
 * values. The repository is delegated, so getCareArea comes from the injected instance. The fetch
 * and the list building run on diskIO, and every callback is posted on main. Errors pass through
 * unchanged.
 */
package com.belmerix.pmd.data.usecase.care_area

import androidx.annotation.VisibleForTesting
import com.belmerix.bionimeutils.Result
import com.belmerix.pmd.data.repository.care_area.ICareAreaRepository
import com.belmerix.pmd.data.usecase.UseCase
import com.belmerix.pmd.ui.adapter.CareAreaData

class LoadCareAreaOverallUseCase(careAreaRepository: ICareAreaRepository)
    : UseCase<LoadCareAreaOverallParameters, Result<LoadCareAreaOverallReturnParameters>>(), ICareAreaRepository by careAreaRepository {

    override fun execute(
        params: LoadCareAreaOverallParameters,
        result: (Result<LoadCareAreaOverallReturnParameters>) -> Unit
    ) {
        // The repository call and its callback run on diskIO, so the mapping and sorting stay off
        // the main thread.
        diskIO.execute {
            getCareArea(params.clinicCode, params.operatorId) {
                // Result kinds other than Success and Error hit the empty branch, so the caller
                // gets no callback at all.
                when (it) {
                    is Result.Success -> {
                        val careAreaDataList = mutableListOf<CareAreaData>()
                        it.value.data.forEach { data ->
                            careAreaDataList.add(
                                CareAreaData(
                                    data.id,
                                    data.name,
                                    data.title,
                                    data.professionCount,
                                    data.patientCount,
                                    data.measureAverage,
                                    data.loCount,
                                    data.lowPercent,
                                    data.hiCount,
                                    data.hiPercent,
                                    data.measureUnit,
                                    data.areaType,
                                    getAreaTypePriority(data.areaType)
                                )
                            )
                        }
                        // Sorts the list in place before it is handed to the callback.
                        collectionsList(careAreaDataList)

                        main.execute {
                            result.invoke(
                                Result.Success(
                                    LoadCareAreaOverallReturnParameters(
                                        careAreaDataList,
                                        it.value.hi,
                                        it.value.lo
                                    )
                                )
                            )
                        }
                    }
                    is Result.Error -> {
                        main.execute { result.invoke(it) }
                    }
                    else -> {}
                }


            }
        }
    }

    @VisibleForTesting
    internal fun collectionsList(list: MutableList<CareAreaData>) {
        // Kotlin's sortWith is stable, so areas with equal rank keep the order the repository
        // returned.
        list.sortWith(Comparator { o1, o2 ->
            val diff = o1.areaTypePriority - o2.areaTypePriority

            // Clamps the difference to -1, 0 or 1. For example, ranks 4 and 1 give a diff of 3,
            // which returns 1.
            when {
                diff > 0 -> 1
                diff < 0 -> -1
                else -> 0
            }
        })
    }

    // Sort rank of an area type; unknown types rank first
    @VisibleForTesting
    internal fun getAreaTypePriority(areaType: Int): Int {
        // Ascending sort therefore orders unknown types first, then types 1, 3, 4 and 2.
        return when (areaType) {
            1 -> 1
            2 -> 4
            3 -> 2
            4 -> 3
            else -> {
                0
            }
        }
    }
}
