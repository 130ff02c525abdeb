/*
 * Turns a list of biomark readings into a table of date columns, item rows and reading cells,
 * working on the disk IO executor and reporting on the main executor. execute hands the list to
 * transformBiomarkData. That method builds one column per reading and builds rows from the first
 * reading's groups and items. It then walks each reading with a running rowIndex, adding one cell
 * to each row in turn. calculatorItemCount supplies the reading shown in each group header cell.
 * The caller gets a Success only when rows and cells line up; otherwise it gets an Error.
 */
package com.belmerix.pmd.data.usecase.biomark

import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.biomark.BiomarkData
import com.belmerix.network.model.biomark.BiomarkItem
import com.belmerix.pmd.data.modles.biomark.BiomarkDateColumnHeader
import com.belmerix.pmd.data.modles.biomark.BiomarkItemRowHeader
import com.belmerix.pmd.data.modles.biomark.BiomarkReadingCell
import com.belmerix.pmd.data.modles.biomark.BiomarkTableData
import com.belmerix.pmd.data.type.BiomarkHeaderType
import com.belmerix.pmd.data.type.BiomarkItemType
import com.belmerix.pmd.data.usecase.UseCase

class GetBiomarkTableItemUseCase : UseCase<GetBiomarkTableItemUseCaseParameters, Result<BiomarkTableData>>() {
    override fun execute(
        params: GetBiomarkTableItemUseCaseParameters,
        result: (Result<BiomarkTableData>) -> Unit
    ) {
        // The table is built on diskIO, and every call to result is posted to main, so the caller
        // only hears back on the main executor.
        diskIO.execute {
            try {
                // transformBiomarkData calls this callback synchronously, once per call, unless
                // indexing throws first; Result variants other than Success and Error are dropped
                // without reaching the caller.
                transformBiomarkData(params.biomarkDataList) { viewDataResult ->
                    when (viewDataResult) {
                        is Result.Success -> main.execute {
                            result(viewDataResult)
                        }
                        is Result.Error -> main.execute {
                            // The exception is passed on inside a new Error of the caller's result
                            // type.
                            result(Result.Error(viewDataResult.exception))
                        }
                        else -> {}
                    }
                }
            } catch (e: IndexOutOfBoundsException) {
                // ArrayIndexOutOfBoundsException is a subclass of IndexOutOfBoundsException, so a
                // row mismatch hit while filling dataCellList lands here.
                main.execute {
                    result(Result.Error(e))
                }
            }
        }
    }

    private fun transformBiomarkData(
        biomarkData: List<BiomarkData>,
        result: (Result<BiomarkTableData>) -> Unit
    ) {
        // table parts: date columns, item rows and reading cells
        val dateColumnHeaderList = arrayListOf<BiomarkDateColumnHeader>()
        val rowItemHeaderList = arrayListOf<BiomarkItemRowHeader>()
        val dataCellList = arrayListOf<MutableList<BiomarkReadingCell>>()
        // make date column header
        for (data in biomarkData) {
            // effectiveDate is read as yyyyMMddHHmmss and split into three display parts: the
            // four-digit year, month/day and hour:minute.
            val years = DateFormatUtils.getCustomDateFormat(data.effectiveDate, "yyyyMMddHHmmss", "yyyy")
            val date = DateFormatUtils.getCustomDateFormat(data.effectiveDate, "yyyyMMddHHmmss", "MM/dd")
            val time = DateFormatUtils.getCustomDateFormat(data.effectiveDate, "yyyyMMddHHmmss", "HH:mm")
            // Columns follow the input order, and a reading whose source is "1" is flagged as a
            // patient record.
            dateColumnHeaderList.add(
                BiomarkDateColumnHeader(
                    biomarkId = data.biomarkId,
                    year = years,
                    date = date,
                    time = time,
                    isPatientRecord = if (data.source == "1") true else false
                )
            )
        }
        // make row item header
        if (biomarkData.isNotEmpty()) {
            // Rows come only from the first reading, so every reading must list the same groups
            // and items in the same order. A later reading with more items throws
            // IndexOutOfBoundsException at dataCellList[rowIndex], which execute delivers as an error.
            for (data in biomarkData[0].healthDataList) {
                // Each group gets a header row; its item rows share the group id as key, which
                // ties them to this header.
                rowItemHeaderList.add(
                    BiomarkItemRowHeader(
                        name = data.groupName,
                        type = BiomarkHeaderType.HEADERS.value,
                        key = data.groupId.toString()
                    )
                )
                // A systolic item only stores its name and adds no row; the shared row is added
                // when the diastolic item arrives, named "A / B" from the two display names.
                var biomarkIds: String = ""
                var biomarkItemNames: String = ""
                for (item in data.biomarkItemList) {
                    if (item.biomarkId == BiomarkItemType.SYSTOLIC_BLOOD_PRESSURE.value) {
                        biomarkIds = item.biomarkId
                        biomarkItemNames = item.displayName
                    } else if (item.biomarkId == BiomarkItemType.DIASTOLIC_BLOOD_PRESSURE.value) {
                        biomarkIds += item.biomarkId
                        biomarkItemNames += " / ${item.displayName}"
                        rowItemHeaderList.add(
                            BiomarkItemRowHeader(
                                name = biomarkItemNames,
                                type = BiomarkHeaderType.ITEMS.value,
                                key = data.groupId.toString()
                            )
                        )
                    } else {
                        rowItemHeaderList.add(
                            BiomarkItemRowHeader(
                                name = item.displayName,
                                type = BiomarkHeaderType.ITEMS.value,
                                key = data.groupId.toString()
                            )
                        )
                    }
                }
            }
        }
        // One empty cell list per row header, so dataCellList[i] lines up with
        // rowItemHeaderList[i].
        for (i in 0 until rowItemHeaderList.size) {
            dataCellList.add(arrayListOf())
        }
        // make date cell data
        for (data in biomarkData) {
            // rowIndex restarts for each reading, so each reading appends at most one cell to each
            // row, top to bottom, in the same order the row headers were built.
            var rowIndex = 0
            for (item in data.healthDataList) {
                // group header cell holds the group id and the item count
                dataCellList[rowIndex].add(
                    BiomarkReadingCell(
                        id = item.groupId.toString(),
                        reading = calculatorItemCount(item.biomarkItemList).toString(),
                        type = BiomarkHeaderType.HEADERS.value
                    )
                )
                // The group header cell takes a row of its own, matching the header row added for
                // the group.
                rowIndex++
                var biomarkIds: String = ""
                var itemData: String = ""
                // each item gets its own cell, except systolic and diastolic
                // blood pressure, which share one cell joined by "/"
                for (hData in item.biomarkItemList) {
                    when (hData.biomarkId) {
                        BiomarkItemType.SYSTOLIC_BLOOD_PRESSURE.value -> {
                            // An empty systolic value adds no cell and does not move rowIndex; the
                            // diastolic branch still adds the one shared cell.
                            if (hData.value.isNotEmpty()) {
                                biomarkIds = hData.biomarkId
                                itemData = hData.value
                            } else continue
                        }
                        BiomarkItemType.DIASTOLIC_BLOOD_PRESSURE.value -> {
                            // diastolic
                            if (hData.value.isNotEmpty()) {
                                // Systolic "120" and diastolic "80" give the reading "120/80". An
                                // empty systolic leaves itemData empty, so the reading becomes
                                // "/80".
                                biomarkIds += "/${hData.biomarkId}"
                                itemData += "/${hData.value}"
                            } else {
                                // When diastolic is empty but systolic has a value, the cell reads
                                // "120/". When both are empty, the cell is "".
                                if (biomarkIds.isNotEmpty() && itemData.isNotEmpty()) {
                                    biomarkIds += "/"
                                    itemData += "/"
                                }
                            }
                            // The combined blood pressure cell is always added at the diastolic
                            // item, which keeps it on the single combined row.
                            dataCellList[rowIndex].add(
                                BiomarkReadingCell(
                                    id = biomarkIds,
                                    reading = itemData,
                                    type = BiomarkHeaderType.ITEMS.value
                                )
                            )
                            rowIndex++
                        }
                        else -> {
                            // For item cells, id carries the biomark id and reading carries
                            // the raw value.
                            dataCellList[rowIndex].add(
                                BiomarkReadingCell(
                                    id = hData.biomarkId,
                                    reading = hData.value,
                                    type = BiomarkHeaderType.ITEMS.value
                                )
                            )
                            rowIndex++
                        }
                    }
                }
            }
        }
        // check and give result
        if (dataCellList.isNotEmpty()
            && dataCellList.size == rowItemHeaderList.size
            && dataCellList.all { it.size == dateColumnHeaderList.size }
        ) {
            // Reached only when the row counts match and every row has one cell per column.
            // Every row's length is compared.
            result(
                Result.Success(
                    BiomarkTableData(
                        columnList = dateColumnHeaderList,
                        rowList = rowItemHeaderList,
                        cellList = dataCellList
                    )
                )
            )
        } else {
            // Reached when there are no rows, for example when the input is empty or the first
            // reading has no groups. It is also reached when a later reading has fewer items,
            // because that leaves its trailing rows one cell short.
            result(
                Result.Error(
                    ArrayIndexOutOfBoundsException("Biomark Data Index of ArraySize Not Correct")
                )
            )
        }
    }

    /**
     * Counts the items that have a value.
     * Blood pressure counts once at the diastolic item when systolic or diastolic has a value.
     */
    private fun calculatorItemCount(biomarkItemList: List<BiomarkItem>): Int {
        // Each group header counts its non-empty items. For example, systolic "120", diastolic
        // "80" and two other items with one of them empty give a count of 2.
        var count = 0
        // number of blood pressure values seen so far
        var pressureCount = 0
        biomarkItemList.forEach {
            when (it.biomarkId) {
                BiomarkItemType.SYSTOLIC_BLOOD_PRESSURE.value -> {
                    // pressureCount is never reset, so once any pressure value is seen, every
                    // later diastolic item in the list adds to count.
                    if (it.value.isNotEmpty()) pressureCount++
                }
                BiomarkItemType.DIASTOLIC_BLOOD_PRESSURE.value -> {
                    // With systolic "120" and diastolic "", pressureCount is 1 here and count goes
                    // up by one. With both empty, nothing is counted.
                    if (it.value.isNotEmpty()) pressureCount++
                    if (pressureCount > 0) count++
                }
                else -> {
                    // return@forEach only skips to the next item, so empty values are simply not
                    // counted.
                    if (it.value.isNotEmpty()) count++
                    else return@forEach
                }
            }
        }
        return count
    }
}
