/*
 * Declares the app's configuration store, which covers server, clinic, care area and PMD settings,
 * flags and timestamps, plus raw string access by section and name. Some values are read
 * synchronously, while others are both written and read through callbacks. Loading clinic info and
 * clinic login report success or failure as Result<Unit>.
 */
package com.belmerix.pmd.data.repository.config

import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.sync.server.ServerDomain
import com.belmerix.pmd.configuration.impl.CareAreaConfig
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.configuration.impl.PMDConfig
import com.belmerix.pmd.configuration.impl.ServerConfig

interface IConfigRepository {
    // Kotlin callers use both forms of five getters: the properties below read through the
    // functions, under their own JVM names so that the two do not clash.
    fun getAllConfiguration()
    fun initFromBuildConfig(result: (Boolean) -> Unit)

    fun loadClinicInfo(clinicId: String, result: (Result<Unit>) -> Unit)
    fun clinicLogin(clinicId: String, result: (Result<Unit>) -> Unit)

    fun setNeedReloadCareInfoPatientList(needReload: Boolean, result: (Boolean) -> Unit)
    fun getNeedReloadCareInfoPatientList(callback: (Boolean) -> Unit)

    fun setNeedCheckDuplicatePatientResult(needReload: Boolean, result: (Boolean) -> Unit)
    /**
     * Unlike its setter, this flag is read synchronously and returns its value directly.
     */
    fun getNeedCheckDuplicatePatientResult(): Boolean

    fun setServerConfiguration(server: ServerDomain, result: (Boolean) -> Unit)
    fun getServerConfiguration(): ServerConfig
    /**
     * Without the rename, this property's getter would compile to getServerConfiguration(), the
     * same JVM signature as the function above; the suppression silences the compiler's objection
     * to JvmName on an interface member.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @get:JvmName("serverConfiguration")
    val serverConfiguration: ServerConfig get() = getServerConfiguration()

    fun setCareAreaListConfiguration(glucoseReportConfig: Boolean, careAreaCustomReport: String, patientIdentity: String, careAreaLastUpdateTime: String, result: (Result<Unit>) -> Unit)
    fun setCareAreaOptionConfiguration(
        patientSearchOption: Int,
        patientNameOption: Int,
        patientDataOption: Int,
        result: (Result<Unit>) -> Unit
    )
    fun getCareAreaConfiguration(): CareAreaConfig
    @Suppress("INAPPLICABLE_JVM_NAME") @get:JvmName("careAreaConfiguration")
    val careAreaConfiguration: CareAreaConfig get() = getCareAreaConfiguration()

    fun setClinicConfiguration(clinicConfig: ClinicConfig, result: (Boolean) -> Unit)
    fun getClinicConfiguration(): ClinicConfig
    @Suppress("INAPPLICABLE_JVM_NAME") @get:JvmName("clinicConfiguration")
    val clinicConfiguration: ClinicConfig get() = getClinicConfiguration()

    fun setPMDConfiguration(pmdConfig: PMDConfig, result: (Boolean) -> Unit)
    fun getPMDConfiguration(): PMDConfig

    /**
     * There are two lookups by section and name: one may return null, while the other takes a
     * defaultValue and always returns a non-null String.
     */
    fun getConfig(section: String, name: String): String?
    fun getConfig(section: String, name: String, defaultValue: String): String
    fun setConfig(section: String, name: String, value: String)

    /**
     * The care area id is set and read synchronously, with no callback.
     */
    fun setCurrentCareAreaId(currentCareAreaId: Int)
    fun getCurrentCareAreaId(): Int
    @Suppress("INAPPLICABLE_JVM_NAME") @get:JvmName("currentCareAreaId")
    val currentCareAreaId: Int get() = getCurrentCareAreaId()

    fun setPrivacyPolicyChecked(isCheck: Boolean, result: (Boolean) -> Unit)
    fun getPrivacyPolicyChecked(callback: (Boolean) -> Unit)

    fun setGridStatus(isCheck: Boolean, result: (Boolean) -> Unit)
    fun getGridStatus(callback: (Boolean) -> Unit)

    fun setLastCheckUpdateDate(lastCheckUpdateDate: String, result: (Boolean) -> Unit)
    fun getLastCheckUpdateDate(callback: (String) -> Unit)

    fun setCurrentOperatorId(currentOperatorId: String)
    fun getCurrentOperatorId(): String
    /**
     * Both accessors are renamed, because the default setter setCurrentOperatorId(String) would
     * clash with the function above and the getter with getCurrentOperatorId(); assigning the
     * property calls setCurrentOperatorId.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @get:JvmName("currentOperatorId") @set:JvmName("currentOperatorId")
    var currentOperatorId: String get() = getCurrentOperatorId(); set(value) = setCurrentOperatorId(value)

    fun setResponseTime(responseTime: String, result: (Boolean) -> Unit)
    fun getResponseTime(callback: (String) -> Unit)

    fun getHospitalizedStatus(callback: (Boolean) -> Unit)
    fun setHospitalizedStatus(isCheck: Boolean, result: (Boolean) -> Unit)
}
