/*
 * Serves period data by running each operation on the diskIO executor and answering through
 * callbacks. Because IPeriodLocalDataSource, IPeriodRemoteDataSource and IAppExecutors are
 * delegated to the constructor arguments, unqualified calls such as insertPeriod, deleteAllPeriod,
 * syncPeriodConfig and diskIO go to those objects. getLatestPeriod ties the two sources together:
 * it fetches a clinic's configuration remotely and replaces the stored periods with it.
 */
package com.belmerix.pmd.data.repository.period

import com.belmerix.bionimedatabase.data.model.PeriodEntity
import com.belmerix.bionimedatabase.source.IPeriodLocalDataSource
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.IAppExecutors
import com.belmerix.network.source.IPeriodRemoteDataSource

class PeriodRepository(
    private val periodLocalDataSource: IPeriodLocalDataSource,
    private val periodRemoteDataSource: IPeriodRemoteDataSource,
    private val appExecutors: IAppExecutors
) : IPeriodRepository, IPeriodLocalDataSource by periodLocalDataSource, IPeriodRemoteDataSource by periodRemoteDataSource, IAppExecutors by appExecutors {

    override fun getDynamicPeriodList(result: (List<PeriodEntity>) -> Unit) {
        diskIO.execute {
            // The no-argument getDynamicPeriodList is a different overload, reached through
            // delegation to the local data source, so this is not a recursive call.
            result(getDynamicPeriodList())
        }
    }

    override fun mockPeriodList() {
        diskIO.execute {
            val entityList = mutableListOf<PeriodEntity>()
            // Nine fixed periods with ids 0 to 8, where the fourth argument is always one above
            // the id; nothing is deleted before the insert.
            entityList.add(PeriodEntity(0, "Midnight", "Midnight", 1, 3))
            entityList.add(PeriodEntity(1, "Wakeup", "Wakeup", 2, 3))
            entityList.add(PeriodEntity(2, "Before Breakfast", "B_AC", 3, 1))
            entityList.add(PeriodEntity(3, "After Breakfast", "B_PC", 4, 2))
            entityList.add(PeriodEntity(4, "Before Lunch", "L_AC", 5, 1))
            entityList.add(PeriodEntity(5, "After Lunch", "L_PC", 6, 2))
            entityList.add(PeriodEntity(6, "Before Dinner", "D_AC", 7, 1))
            entityList.add(PeriodEntity(7, "After Dinner", "D_PC", 8, 2))
            entityList.add(PeriodEntity(8, "Bed Time", "BedTime", 9, 3))

            insertPeriod(*entityList.toTypedArray())
        }
    }

    override fun getPeriodString(periodId: Int, result: (String?) -> Unit) {
        diskIO.execute {
            // The callback is passed straight to getPeriodStringById, so when it fires and on
            // which thread depend on that method.
            getPeriodStringById(periodId, result)
        }
    }

    override fun getLatestPeriod(clinicId: String, result: (Result<Unit>) -> Unit) {
        diskIO.execute {
            syncPeriodConfig(clinicId) {
                when (it) {
                    is Result.Success -> {
                        // A null data field gives a null list; defaultPeriod maps to true only
                        // when it equals 1, so a value of 0 or 2 gives false.
                        val list = it.value.data?.map { info ->
                            PeriodEntity(
                                info.periodId,
                                info.periodDisplayName,
                                info.periodCode,
                                info.periodOrder,
                                info.period,
                                info.mark,
                                info.defaultPeriod == 1
                            )
                        }

                        // The sync succeeded, so clear the old data
                        deleteAllPeriod()

                        if (list != null) {
                            val ids = insertPeriod(*list.toTypedArray())

                            // An id of 0 marks a failed insert
                            val nullIdsList = ids.filter { savedId -> savedId == 0L }
                            // The stored periods were already deleted above, so an error here does
                            // not restore them; for example, ids [4, 0, 7] contain one zero and so
                            // report the error.
                            val insertNullIdsError = nullIdsList.isNotEmpty()

                            if (!insertNullIdsError) {
                                result(Result.Success(Unit))
                            } else {
                                result(Result.Error(Exception("Sync Period To DB Error.")))
                            }

                        } else {
                            // With no data, the table is left empty after the delete, yet success
                            // is still reported.
                            result(Result.Success(Unit))
                        }
                    }

                    is Result.Error -> {
                        // A remote error is forwarded unchanged and nothing is deleted; any other
                        // Result case falls into the empty else branch, and result is never
                        // called.
                        result(it)
                    }
                    else -> {}
                }
            }
        }
    }
}
