/*
 * Stores the hospitalized flag through a config repository and reports the outcome as a Boolean,
 * falling back to false when the call throws. The class also implements IConfigRepository. Each
 * override shown forwards straight to the injected configRepository with its arguments unchanged,
 * so the class can stand in wherever that interface is expected. execute uses this forwarding
 * layer: it calls its own setHospitalizedStatus, which hands off to
 * configRepository.setHospitalizedStatus, and it relays that callback's value to the caller.
 */
package com.belmerix.pmd.data.usecase.patient_event

import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.network.model.sync.server.ServerDomain
import com.belmerix.pmd.configuration.impl.CareAreaConfig
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.configuration.impl.PMDConfig
import com.belmerix.pmd.configuration.impl.ServerConfig
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.usecase.UseCase

/**
 * configRepository is the only backing store: every IConfigRepository member here delegates to it,
 * and the class keeps no config state of its own.
 */
class SetHospitalizedStatusUseCase(private val configRepository: IConfigRepository) :
    UseCase<SetHospitalizedStatusParameters, Boolean>(), IConfigRepository {

    /**
     * Expects setHospitalizedStatus to call back at most once. result receives whatever Boolean
     * the repository passes, or false if the call throws synchronously before any callback ran.
     */
    override fun execute(params: SetHospitalizedStatusParameters, result: (Boolean) -> Unit) {
        // Records whether the repository's callback has already reached the caller, so the catch
        // block cannot send a second, contradicting answer.
        var delivered = false
        try {
            setHospitalizedStatus(isCheck = params.isCheck) {
                // Set before invoking result, so that an exception thrown by result itself is
                // caught here without also triggering the false fallback.
                delivered = true
                result.invoke(it)
            }
        } catch (ex: Exception) {
            LogUtils.logE(this, ex.toString())
            // Example: if the repository throws before calling back, delivered is still false, so
            // result(false) is sent. If it had already called back with true, nothing more is
            // sent.
            if (!delivered) result.invoke(false)
        }
    }

    /**
     * From here on, every override is a pass-through to configRepository with the same arguments
     * and callback, adding no logging, checks or threading.
     */
    override fun clinicLogin(clinicId: String, result: (Result<Unit>) -> Unit) {
        return configRepository.clinicLogin(clinicId, result)
    }

    override fun getAllConfiguration() {
        return configRepository.getAllConfiguration()
    }

    override fun getCareAreaConfiguration(): CareAreaConfig {
        return configRepository.getCareAreaConfiguration()
    }

    override fun getClinicConfiguration(): ClinicConfig {
        return configRepository.getClinicConfiguration()
    }

    /**
     * The nullable overload returns whatever the repository returns, including null. The overload
     * below hands defaultValue to the repository to fall back on.
     */
    override fun getConfig(section: String, name: String): String? {
        return configRepository.getConfig(section, name)
    }

    override fun getConfig(section: String, name: String, defaultValue: String): String {
        return configRepository.getConfig(section, name, defaultValue)
    }

    override fun getCurrentCareAreaId(): Int {
        return configRepository.getCurrentCareAreaId()
    }

    override fun getCurrentOperatorId(): String {
        return configRepository.getCurrentOperatorId()
    }

    /**
     * Callback-style getters like this one return Unit. The value arrives only through the
     * callback, at a time the repository decides.
     */
    override fun getGridStatus(callback: (Boolean) -> Unit) {
        return configRepository.getGridStatus(callback)
    }

    override fun getHospitalizedStatus(callback: (Boolean) -> Unit) {
        return configRepository.getHospitalizedStatus(callback)
    }

    override fun getLastCheckUpdateDate(callback: (String) -> Unit) {
        return configRepository.getLastCheckUpdateDate(callback)
    }

    override fun getNeedCheckDuplicatePatientResult(): Boolean {
        return configRepository.getNeedCheckDuplicatePatientResult()
    }

    override fun getNeedReloadCareInfoPatientList(callback: (Boolean) -> Unit) {
        return configRepository.getNeedReloadCareInfoPatientList(callback)
    }

    override fun getPMDConfiguration(): PMDConfig {
        return configRepository.getPMDConfiguration()
    }

    override fun getPrivacyPolicyChecked(callback: (Boolean) -> Unit) {
        return configRepository.getPrivacyPolicyChecked(callback)
    }

    override fun getResponseTime(callback: (String) -> Unit) {
        return configRepository.getResponseTime(callback)
    }

    override fun getServerConfiguration(): ServerConfig {
        return configRepository.getServerConfiguration()
    }

    override fun initFromBuildConfig(result: (Boolean) -> Unit) {
        return configRepository.initFromBuildConfig(result)
    }

    override fun loadClinicInfo(clinicId: String, result: (Result<Unit>) -> Unit) {
        return configRepository.loadClinicInfo(clinicId, result)
    }

    override fun setCareAreaListConfiguration(
        glucoseReportConfig: Boolean,
        careAreaCustomReport: String,
        patientIdentity: String,
        careAreaLastUpdateTime: String,
        result: (Result<Unit>) -> Unit
    ) {
        // The four values and the callback are forwarded in declared order, and the repository
        // decides how they are persisted.
        return configRepository.setCareAreaListConfiguration(
            glucoseReportConfig,
            careAreaCustomReport,
            patientIdentity,
            careAreaLastUpdateTime,
            result
        )
    }

    override fun setCareAreaOptionConfiguration(
        patientSearchOption: Int,
        patientNameOption: Int,
        patientDataOption: Int,
        result: (Result<Unit>) -> Unit
    ) {
        return configRepository.setCareAreaOptionConfiguration(
            patientSearchOption,
            patientNameOption,
            patientDataOption,
            result
        )
    }

    override fun setClinicConfiguration(clinicConfig: ClinicConfig, result: (Boolean) -> Unit) {
        return configRepository.setClinicConfiguration(clinicConfig, result)
    }

    override fun setConfig(section: String, name: String, value: String) {
        return configRepository.setConfig(section, name, value)
    }

    override fun setCurrentCareAreaId(currentCareAreaId: Int) {
        return configRepository.setCurrentCareAreaId(currentCareAreaId)
    }

    override fun setCurrentOperatorId(currentOperatorId: String) {
        return configRepository.setCurrentOperatorId(currentOperatorId)
    }

    override fun setGridStatus(isCheck: Boolean, result: (Boolean) -> Unit) {
        return configRepository.setGridStatus(isCheck, result)
    }

    /**
     * execute reaches the repository through this forwarder, so changing this method also changes
     * what execute does.
     */
    override fun setHospitalizedStatus(isCheck: Boolean, result: (Boolean) -> Unit) {
        return configRepository.setHospitalizedStatus(isCheck, result)
    }

    override fun setLastCheckUpdateDate(lastCheckUpdateDate: String, result: (Boolean) -> Unit) {
        return configRepository.setLastCheckUpdateDate(lastCheckUpdateDate, result)
    }

    override fun setNeedCheckDuplicatePatientResult(needReload: Boolean, result: (Boolean) -> Unit) {
        return configRepository.setNeedCheckDuplicatePatientResult(needReload, result)
    }

    override fun setNeedReloadCareInfoPatientList(needReload: Boolean, result: (Boolean) -> Unit) {
        return configRepository.setNeedReloadCareInfoPatientList(needReload, result)
    }

    override fun setPMDConfiguration(pmdConfig: PMDConfig, result: (Boolean) -> Unit) {
        return configRepository.setPMDConfiguration(pmdConfig, result)
    }

    override fun setPrivacyPolicyChecked(isCheck: Boolean, result: (Boolean) -> Unit) {
        return configRepository.setPrivacyPolicyChecked(isCheck, result)
    }

    override fun setResponseTime(responseTime: String, result: (Boolean) -> Unit) {
        return configRepository.setResponseTime(responseTime, result)
    }

    /**
     * This is the last forwarder; the Boolean callback is the repository's own success signal,
     * passed through unchanged.
     */
    override fun setServerConfiguration(server: ServerDomain, result: (Boolean) -> Unit) {
        return configRepository.setServerConfiguration(server, result)
    }
}
