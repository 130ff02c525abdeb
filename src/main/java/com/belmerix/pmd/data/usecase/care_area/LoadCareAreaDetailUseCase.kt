/*
 * Loads one care area's patient detail on the diskIO executor, saves the report and identity
 * settings it carries, then hands the result back on the main executor. The class gets its
 * repository methods by delegating both interfaces to the injected repositories, so the calls
 * inside execute go straight to them. A success reaches the caller only after the configuration
 * write calls back. An error is logged and passed on at once.
 */
package com.belmerix.pmd.data.usecase.care_area

import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutilsandroid.logD
import com.belmerix.bionimeutilsandroid.logE
import com.belmerix.network.model.careArea.CareAreaCounts
import com.belmerix.network.model.careArea.CareAreaDetail
import com.belmerix.network.model.careArea.CareAreaOverall
import com.belmerix.network.model.sync.server.ServerDomain
import com.belmerix.pmd.configuration.impl.CareAreaConfig
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.configuration.impl.PMDConfig
import com.belmerix.pmd.configuration.impl.ServerConfig
import com.belmerix.pmd.data.repository.care_area.ICareAreaRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.usecase.UseCase

class LoadCareAreaDetailUseCase(
    careAreaRepository: ICareAreaRepository,
    configRepository: IConfigRepository
) : UseCase<LoadCareAreaDetailParameters, Result<CareAreaDetail>>(), ICareAreaRepository by careAreaRepository, IConfigRepository by configRepository {

    override fun execute(params: LoadCareAreaDetailParameters, result: (Result<CareAreaDetail>) -> Unit) {
        diskIO.execute {
            logD(this, "params ${params.toString()}")
            // Each parameter is forwarded unchanged, except that lastTime is sent as
            // lastUpdateTime.
            this.getCareAreaPatient(
                clinicId = params.clinicId,
                puid = params.puid,
                careAreaId = params.careAreaId,
                page = params.page,
                lastUpdateTime = params.lastTime,
                filter = params.filter,
                days = params.days,
                percent = params.percent,
                periodMark = params.periodMark,
                type = params.type
            ) { careAreaDetail ->
                when (careAreaDetail) {
                    is Result.Success -> {
                        // Timestamp stored with the saved settings: year down to second, then a
                        // time-zone name.
                        val updateTime = DateFormatUtils.getCurrentDate("yyyyMMddHHmmss z")
                        // The string flag becomes a boolean: "1" gives true, and any other value,
                        // such as "0" or an empty string, gives false.
                        setCareAreaListConfiguration(
                            (careAreaDetail.value.config.glucoseReportConfig == "1"),
                            careAreaDetail.value.config.careAreaCustomReport,
                            careAreaDetail.value.config.patientIdentity,
                            updateTime
                        ) {
                            // Delivering inside this callback means the caller sees the result
                            // only after the settings are stored.
                            main.execute { result(careAreaDetail) }
                        }
                    }
                    is Result.Error -> {
                        logE(this, careAreaDetail.exception.toString())
                        // The error result is forwarded unchanged, so the caller can read its
                        // exception.
                        main.execute { result(careAreaDetail) }
                    }
                    else -> {}
                }
            }
        }
    }
}
