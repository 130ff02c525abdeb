/*
 * Saves a batch of meter error readings and, for each one, a battery entry. The class implements
 * both repository interfaces by delegating to the injected instances, so execute calls their add
 * methods directly. Each battery row is written only from the error insert's callback, after that
 * record exists.
 */
package com.belmerix.pmd.data.usecase.collect_ble

import com.belmerix.belmerixBLE.model.ErrorData
import com.belmerix.bionimedatabase.data.model.ErrorRecordEntity
import com.belmerix.bionimedatabase.data.model.MeterBatteryEntity
import com.belmerix.pmd.data.repository.error_record.IErrorRecordRepository
import com.belmerix.pmd.data.repository.meter_battery.IMeterBatteryRepository
import com.belmerix.pmd.data.usecase.UseCase

class SaveTenErrorDataUseCase(
    errorRecordRepository: IErrorRecordRepository,
    meterBatteryRepository: IMeterBatteryRepository
) : UseCase<SaveTenErrorDataParameters, Unit>(), IErrorRecordRepository by errorRecordRepository, IMeterBatteryRepository by meterBatteryRepository {

    /**
     * Entries are handled in list order, and an empty list writes nothing. With three entries and
     * batteryData 80, three battery rows of 80.0 are written, each with its own entry's time.
     */
    override fun execute(params: SaveTenErrorDataParameters, result: (Unit) -> Unit) {
        params.errorData.forEach { errorData: ErrorData ->
            addErrorRecord(
                errorRecordEntity = ErrorRecordEntity(
                    params.meterSN,
                    errorData.errorNumber,
                    errorData.glucose,
                    errorData.customerCode,
                    errorData.formulaCode,
                    errorData.current,
                    errorData.thermal,
                    errorData.dateTime
                )
            ) {
                // Battery level is stored against the id of the newly inserted error record
                addMeterBattery(
                    MeterBatteryEntity(
                        it,
                        params.meterSN,
                        params.batteryData.toFloat(),
                        errorData.dateTime
                    )
                )
            }
        }
    }
}
