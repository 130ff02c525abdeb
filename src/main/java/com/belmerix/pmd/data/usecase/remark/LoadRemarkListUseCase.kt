/*
 * Loads a patient's remarks and turns them into display rows. Work starts on the diskIO executor
 * with getRemarkList for the clinic and patient. On Success it reads that patient's visible
 * remarks; an Error goes straight to the caller, and any other Result is dropped. Each remark
 * becomes a RemarkData with a reformatted date, its history entries and profession labels taken
 * from string resources. The finished list reaches the caller through the main executor, and an
 * empty list is reported as an error.
 */
package com.belmerix.pmd.data.usecase.remark

import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.Result
import com.belmerix.pmd.R
import com.belmerix.pmd.data.repository.remark.IRemarkRepository
import com.belmerix.pmd.data.usecase.UseCase
import com.belmerix.pmd.resource.IResourceService
import com.belmerix.pmd.ui.adapter.RemarkContent
import com.belmerix.pmd.ui.adapter.RemarkData

public class LoadRemarkListUseCase(remarkRepository: IRemarkRepository, resourceService: IResourceService) :
    UseCase<LoadRemarkListParameters, Result<List<RemarkData>>>(), IResourceService by resourceService,
    IRemarkRepository by remarkRepository {
    override fun execute(
        params: LoadRemarkListParameters,
        result: (Result<List<RemarkData>>) -> Unit
    ) {
        diskIO.execute {
            getRemarkList(params.clinicId, params.puid) {
                when (it) {
                    is Result.Success -> {
                        // The Success payload is not read here; the rows come from the
                        // visible-remark query for this puid instead.
                        getRemarkDataList(params.puid, result)
                    }
                    is Result.Error -> {
                        result(it)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun getRemarkDataList(puid: String, result: (Result<List<RemarkData>>) -> Unit) {
        val out = mutableListOf<RemarkData>()
        getVisibleRemarkListByPuId(puid) {
            it.forEach { entity ->
                val customDateFormat = DateFormatUtils.getCustomDateFormat(entity.displayRemarkDate, "yyyyMMddHHmmss", "yyyy/MM/dd HH:mm:ss")
                val remarkHistory = entity.remarkHistory.map {
                    RemarkContent(it.content, it.authorName, checkProfessinalTypeName(it.authorProfessionType))
                }
                val imageUrlList = entity.images
                val pdfUrlList = entity.files
                val professionTypeName = checkProfessinalTypeName(entity.professionType)
                // posterUid fills both the second and the last constructor argument.
                out.add(RemarkData(entity.id.toInt(), entity.posterUid, customDateFormat, remarkHistory, imageUrlList, pdfUrlList, professionTypeName, entity.posterUid))
            }
        }
        // Posted after the forEach, so the caller receives the list that the visible-remark
        // callback filled in.
        main.execute {
            // A query that yields no remarks becomes Result.Error with the message "Remark Data
            // Empty" instead of an empty Success.
            if (out.size > 0) result(Result.Success(out)) else result(Result.Error(Exception("Remark Data Empty")))
        }
    }

    /**
     * Codes 1 through 8 each pick their own profession string resource; any other code, such as 0
     * or 9, yields an empty label.
     */
    private fun checkProfessinalTypeName(type: Int): String {
        return when (type) {
            1 -> {
                getString(R.string.glucose_management_profession_type1)
            }
            2 -> {
                getString(R.string.glucose_management_profession_type2)
            }
            3 -> {
                getString(R.string.glucose_management_profession_type3)
            }
            4 -> {
                getString(R.string.glucose_management_profession_type4)
            }
            5 -> {
                getString(R.string.glucose_management_profession_type5)
            }
            6 -> {
                getString(R.string.glucose_management_profession_type6)
            }
            7 -> {
                getString(R.string.glucose_management_profession_type7)
            }
            8 -> {
                getString(R.string.glucose_management_profession_type8)
            }
            else -> {
                ""
            }
        }
    }
}
