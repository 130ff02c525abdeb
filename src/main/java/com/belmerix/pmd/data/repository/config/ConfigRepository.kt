/*
 * Keeps app settings as string entries, each addressed by a section and a key, in the delegated
 * local config source, and fills some of them from the delegated clinic remote source. On read,
 * typed config objects are built one key at a time, with a fallback value for any missing entry.
 * On write, they are flattened into ConfigEntity lists. Each write takes a completion callback,
 * and several setters read the value back inside it, so the caller receives what was stored.
 * Clinic login and clinic loading each chain a remote call, parsing into ClinicInfo and a batch
 * write; loading then also writes the care-area options before reporting its Result.
 */
package com.belmerix.pmd.data.repository.config

import com.belmerix.bionimedatabase.data.CareAreaSection
import com.belmerix.bionimedatabase.data.CurrentTaskSection
import com.belmerix.bionimedatabase.data.ServerSection
import com.belmerix.bionimedatabase.data.model.ConfigEntity
import com.belmerix.bionimedatabase.source.IConfigLocalDataSource
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutils.excutor.IAppExecutors
import com.belmerix.network.extension.toGlobalResponseObject
import com.belmerix.network.model.clinic.ClinicInfo
import com.belmerix.network.model.sync.server.ServerDomain
import com.belmerix.network.source.IClinicRemoteDataSource
import com.belmerix.pmd.configuration.impl.CareAreaConfig
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.configuration.impl.PMDConfig
import com.belmerix.pmd.configuration.impl.ServerConfig
import com.belmerix.pmd.data.modles.SingletonHolder

/**
 * Every unqualified call in this class, such as getConfig, setConfig, checkClinic, getClinicInfo
 * and main, goes through Kotlin interface delegation to one of the three constructor arguments.
 * This class only maps between keys and typed objects and chains the callbacks.
 */
class ConfigRepository(
    configLocalDataSource: IConfigLocalDataSource,
    clinicRemoteDataSource: IClinicRemoteDataSource,
    appExecutors: IAppExecutors
) :
    IConfigRepository, IConfigLocalDataSource by configLocalDataSource,
    IClinicRemoteDataSource by clinicRemoteDataSource, IAppExecutors by appExecutors {
    /**
     * The companion extends SingletonHolder with the constructor reference, so the shared instance
     * is created from a local source, a remote source and a concrete AppExecutors.
     */
    companion object : SingletonHolder<ConfigRepository, IConfigLocalDataSource, IClinicRemoteDataSource, AppExecutors>(
        ::ConfigRepository
    )

    /**
     * Both getters are called and their returned objects are dropped, so this has only the side
     * effects of the reads themselves.
     */
    override fun getAllConfiguration() {
        getClinicConfiguration()
        getServerConfiguration()
    }

    /**
     * Writes seven CLINIC_INFO keys in one batch and stores the boolean as "1" or "0". The url,
     * port and canUseManualTest keys are left untouched, so they keep any values written by
     * loadClinicInfo.
     */
    override fun setClinicConfiguration(clinicConfig: ClinicConfig, result: (Boolean) -> Unit) {
        setConfig(mutableListOf<ConfigEntity>().apply {
            add(ConfigEntity("CLINIC_INFO", "type", clinicConfig.type.toString()))
            add(ConfigEntity("CLINIC_INFO", "unit", clinicConfig.unit.toString()))
            add(ConfigEntity("CLINIC_INFO", "code", clinicConfig.code))
            add(ConfigEntity("CLINIC_INFO", "name", clinicConfig.name))
            add(ConfigEntity("CLINIC_INFO", "locale", clinicConfig.locale))
            add(ConfigEntity("CLINIC_INFO", "timeZone", clinicConfig.timeZone))
            add(
                ConfigEntity(
                    "CLINIC_INFO",
                    "glucoseReportConfig",
                    if (clinicConfig.glucoseReportConfig) "1" else "0"
                )
            )
        }, result)
    }

    /**
     * Each missing key falls back to the default given as the third argument. A stored value that
     * is not an integer makes toInt throw NumberFormatException for type, unit, port and
     * canUseManualTest.
     */
    override fun getClinicConfiguration(): ClinicConfig {
        val clinicConfig = ClinicConfig()

        clinicConfig.type = getConfig("CLINIC_INFO", "type", "0").toInt()
        clinicConfig.unit = getConfig("CLINIC_INFO", "unit", "0").toInt()
        clinicConfig.code = getConfig("CLINIC_INFO", "code", "0")
        clinicConfig.name = getConfig("CLINIC_INFO", "name", "none")
        clinicConfig.locale = getConfig("CLINIC_INFO", "locale", "none")
        clinicConfig.timeZone = getConfig("CLINIC_INFO", "timeZone", "none")
        // This read has no default, so a missing entry or any text other than "1" yields false.
        clinicConfig.glucoseReportConfig = getConfig(
            "CLINIC_INFO",
            "glucoseReportConfig"
        ) == "1"
        clinicConfig.url = getConfig("CLINIC_INFO", "url", "")
        clinicConfig.port = getConfig("CLINIC_INFO", "port", "0").toInt()
        clinicConfig.canUseManualTest = getConfig("CLINIC_INFO", "canUseManualTest", "0").toInt()

        return clinicConfig
    }

    /**
     * Only lastCheckUpdateTime is written, under the PMD section, and it is read back by
     * getPMDConfiguration with an empty-string fallback.
     */
    override fun setPMDConfiguration(pmdConfig: PMDConfig, result: (Boolean) -> Unit) {
        setConfig(mutableListOf<ConfigEntity>().apply {
            add(ConfigEntity("PMD", "lastCheckUpdateTime", pmdConfig.lastCheckUpdateTime))
        }, result)
    }

    override fun getPMDConfiguration(): PMDConfig {
        val pmdConfig = PMDConfig()

        pmdConfig.lastCheckUpdateTime = getConfig("PMD", "lastCheckUpdateTime", "")

        return pmdConfig
    }

    /**
     * Success from checkClinic is parsed into ClinicInfo, and only its name and type are stored.
     * Error results are forwarded unchanged, and any other Result variant produces no callback.
     */
    override fun clinicLogin(clinicId: String, result: (Result<Unit>) -> Unit) {
        checkClinic(clinicId) {
            when (it) {
                is Result.Success -> {
                    val response = it.value.toGlobalResponseObject(ClinicInfo::class.java)
                    // If the parsed response has no data, an Error wrapping NullPointerException
                    // is returned right away on the callback's current thread, and nothing is
                    // written.
                    response.data?.let { clinicInfo ->
                        setConfig(mutableListOf<ConfigEntity>().apply {
                            add(createClinicConfigEntity("name", clinicInfo.name))
                            add(createClinicConfigEntity("type", clinicInfo.type.toString()))
                        }) {
                            // The Boolean from setConfig is not checked. Success is posted through
                            // the executors' main executor once the write's callback has run.
                            main.execute {
                                result.invoke(Result.Success(Unit))
                            }
                        }
                    } ?: result.invoke(Result.Error(NullPointerException("Response data empty.")))
                }
                is Result.Error -> {
                    result.invoke(it)
                }
                else -> {}
            }
        }
    }

    /**
     * Stores the full clinic profile from getClinicInfo, then the three care-area options, and
     * reports Success only after both writes finish. Errors from the remote call are forwarded
     * unchanged.
     */
    override fun loadClinicInfo(clinicId: String, result: (Result<Unit>) -> Unit) {
        getClinicInfo(clinicId) {
            when (it) {
                is Result.Success -> {
                    val response = it.value.toGlobalResponseObject(ClinicInfo::class.java)
                    response.data?.let { clinicInfo ->
                        setConfig(mutableListOf<ConfigEntity>().apply {
                            add(createClinicConfigEntity("code", clinicInfo.code))
                            add(createClinicConfigEntity("type", clinicInfo.type.toString()))
                            // unit, locale, timeZone, url and port come from the nested env
                            // object, while the other fields come from ClinicInfo itself.
                            add(createClinicConfigEntity("unit", clinicInfo.env.unit.toString()))
                            add(createClinicConfigEntity("name", clinicInfo.name))
                            add(createClinicConfigEntity("locale", clinicInfo.env.locale))
                            add(createClinicConfigEntity("timeZone", clinicInfo.env.timeZone))
                            add(
                                createClinicConfigEntity(
                                    "glucoseReportConfig",
                                    clinicInfo.glucoseReportConfig.toString()
                                )
                            )
                            add(createClinicConfigEntity("url", clinicInfo.env.url))
                            add(createClinicConfigEntity("port", clinicInfo.env.port.toString()))
                            add(createClinicConfigEntity("canUseManualTest", clinicInfo.canUseManualTest.toString()))
                        }) {
                            // The care-area options are written only inside the first write's
                            // callback, which keeps the order of the two batches.
                            setCareAreaOptionConfiguration(
                                clinicInfo.patientSearchOption,
                                clinicInfo.patientNameOption,
                                clinicInfo.patientDataOption
                            ) {
                                // Only Success is passed to the caller.
                                // setCareAreaOptionConfiguration, as written here, always reports
                                // Success.
                                when(it) {
                                    is Result.Success -> result.invoke(Result.Success(Unit))
                                    else -> {}
                                }
                            }
                        }
                    } ?: result.invoke(Result.Error(NullPointerException("Response data empty.")))
                }
                is Result.Error -> {
                    result.invoke(it)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Keeps every clinic key in the CLINIC_INFO section, the same section that
     * getClinicConfiguration reads from.
     */
    private fun createClinicConfigEntity(key: String, value: String): ConfigEntity {
        return ConfigEntity("CLINIC_INFO", key, value)
    }

    /**
     * The flag is stored as the text "true" or "false", and getHospitalizedStatus reads it back
     * with toBoolean.
     */
    override fun setHospitalizedStatus(isCheck: Boolean, result: (Boolean) -> Unit) {
        setConfig(mutableListOf<ConfigEntity>().apply {
            add(ConfigEntity("CLINIC_INFO", "hospitalized", isCheck.toString()))
        }, result)
    }

    override fun getHospitalizedStatus(callback: (Boolean) -> Unit) {
       // toBoolean returns true only for "true", ignoring case, so a missing entry or any other
       // text reads as false.
       callback.invoke(getConfig("CLINIC_INFO", "hospitalized", "false").toBoolean())
    }

    /**
     * After the write completes, the flag is read back from storage and that stored value is
     * passed to result, rather than the argument.
     */
    override fun setGridStatus(isCheck: Boolean, result: (Boolean) -> Unit) {
        setConfig(mutableListOf<ConfigEntity>().apply {
            add(ConfigEntity("CLINIC_INFO", "grid", isCheck.toString()))
        }) {
            getGridStatus {
                result.invoke(it)
            }
        }
    }

    override fun getGridStatus(callback: (Boolean) -> Unit) {
        callback.invoke(getConfig("CLINIC_INFO", "grid", "false").toBoolean())
    }

    /**
     * This works like setGridStatus: the stored PrivacyPolicy value is read back and passed on.
     * The key keeps its capitalised spelling, which getPrivacyPolicyChecked must match.
     */
    override fun setPrivacyPolicyChecked(isCheck: Boolean, result: (Boolean) -> Unit) {
        setConfig(mutableListOf<ConfigEntity>().apply {
            add(ConfigEntity("CLINIC_INFO", "PrivacyPolicy", isCheck.toString()))
        }) {
            getPrivacyPolicyChecked {
                result.invoke(it)
            }
        }
    }

    override fun getPrivacyPolicyChecked(callback: (Boolean) -> Unit) {
        callback.invoke(getConfig("CLINIC_INFO", "PrivacyPolicy", "false").toBoolean())
    }

    override fun setNeedCheckDuplicatePatientResult(needReload: Boolean, result: (Boolean) -> Unit) {
        setConfig(mutableListOf<ConfigEntity>().apply {
            add(
                ConfigEntity(
                    "CLINIC_INFO",
                    "needCheckDuplicatePatientResult",
                    needReload.toString()
                )
            )
        }) {
            // The value is read back synchronously inside the write callback, so result receives
            // the stored flag.
            result.invoke(getNeedCheckDuplicatePatientResult())
        }
    }

    override fun getNeedCheckDuplicatePatientResult(): Boolean {
        return getConfig("CLINIC_INFO", "needCheckDuplicatePatientResult", "false").toBoolean()
    }

    /**
     * The method names say CareInfo, but the key is needleReloadCareAreaPatientList; both the
     * setter and the getter use that same key.
     */
    override fun setNeedReloadCareInfoPatientList(needReload: Boolean, result: (Boolean) -> Unit) {
        setConfig(mutableListOf<ConfigEntity>().apply {
            add(
                ConfigEntity(
                    "CLINIC_INFO",
                    "needReloadCareAreaPatientList",
                    needReload.toString()
                )
            )
        }) {
            getNeedReloadCareInfoPatientList {
                result.invoke(it)
            }
        }
    }

    override fun getNeedReloadCareInfoPatientList(callback: (Boolean) -> Unit) {
        callback.invoke(getConfig("CLINIC_INFO", "needReloadCareAreaPatientList", "false").toBoolean())
    }

    /**
     * Returns an empty string when no response time has been stored yet.
     */
    override fun getResponseTime(callback: (String) -> Unit) {
        callback.invoke(getConfig("CLINIC_INFO", "lastResponseTime", ""))
    }

    override fun setResponseTime(responseTime: String, result: (Boolean) -> Unit) {
        setConfig(mutableListOf<ConfigEntity>().apply {
            add(ConfigEntity("CLINIC_INFO", "lastResponseTime", responseTime))
        }, result)
    }

    override fun getLastCheckUpdateDate(callback: (String) -> Unit) {
        // Returns the fixed fallback text when the key is absent. The value is passed on as
        // stored, and its format is not checked.
        callback.invoke(getConfig("CLINIC_INFO", "checkLastUpdateDate", "19000101"))
    }

    override fun setLastCheckUpdateDate(lastCheckUpdateDate: String, result: (Boolean) -> Unit) {
        setConfig(mutableListOf<ConfigEntity>().apply {
            add(ConfigEntity("CLINIC_INFO", "checkLastUpdateDate", lastCheckUpdateDate))
        }, result)
    }

    /**
     * Each server value is nullable, because the two-argument getConfig has no default.
     * serverInfix is true only when the stored text parses to 1, and stored text that is not
     * numeric makes toInt throw.
     */
    override fun getServerConfiguration(): ServerConfig {
        val serverConfig = ServerConfig(
            serverScheme = getServerConfig("server_scheme"),
            serverUri = getServerConfig("server_uri"),
            serverPort = getServerConfig("server_port"),
            serverInfix = getServerConfig("server_infix")?.toInt() == 1,
            serverURL = getServerConfig("server_url")
        )
        return serverConfig
    }

    /**
     * Writes five server keys in one batch. A null uri or port is stored as an empty string, and
     * enableInfix is stored as "1" or "0" to match the read in getServerConfiguration.
     */
    override fun setServerConfiguration(server: ServerDomain, result: (Boolean) -> Unit) {
        setConfig(mutableListOf<ConfigEntity>().apply {
            add(ConfigEntity(ServerSection.sectionName, "server_scheme", server.scheme))
            add(ConfigEntity(ServerSection.sectionName, "server_uri", server.uri ?: ""))
            add(ConfigEntity(ServerSection.sectionName, "server_port", server.port ?: ""))
            add(
                ConfigEntity(
                    ServerSection.sectionName,
                    "server_infix",
                    if (server.enableInfix) "1" else "0"
                )
            )
            add(ConfigEntity(ServerSection.sectionName, "server_url", server.url))
        }, result)
    }

    /**
     * Reads from the server section without a default, so an absent key comes back as null.
     */
    private fun getServerConfig(name: String): String? {
        return getConfig(ServerSection.sectionName, name)
    }

    /**
     * Builds a ServerDomain from the fixed URL and persists it through setServerConfiguration. The
     * constructor values are placeholders that are overwritten before anything is stored. result
     * is invoked only from inside that write, which runs only when the URL contains "://".
     */
    override fun initFromBuildConfig(result: (Boolean) -> Unit) {
        val url = "https://api.clinic-cloud.example/"
        // The limit of 2 splits only at the first "://", giving the scheme and everything after
        // it.
        val schemeUri = url.split("://".toRegex(), 2)
        val server = ServerDomain(
            scheme = schemeUri[0],
            uri = "127.0.0.1",
            port = "",
            enableInfix = false,
            url = url
        )
        if (schemeUri.size == 2) {
            // The limit of 2 splits only at the first colon. For a remainder such as
            // "host:8080/API/v1", uriPort is ["host", "8080/API/v1"], so the port keeps the path.
            // The fixed URL has no colon after its scheme, so it yields one element and an empty
            // port.
            val uriPort = schemeUri[1].split(":".toRegex(), 2)
            if (uriPort.isNotEmpty()) {
                // The host is taken as the text before the first slash, which strips any trailing
                // path when there is no port.
                val uri = uriPort[0].split("/")[0]
                val port = if (uriPort.size == 1) "" else uriPort[1]
                server.scheme = schemeUri[0]
                server.uri = uri
                server.port = port
                server.enableInfix = checkEnableAPIInfix(url)
                server.url = url
                setServerConfiguration(server) {
                    result.invoke(it)
                }
            }
        }
    }

    /**
     * The match is case-sensitive and needs slashes on both sides, so "/api/" or a URL ending in
     * "/API" gives false.
     */
    private fun checkEnableAPIInfix(url: String): Boolean {
        return url.indexOf("/API/") > -1
    }

    /**
     * A missing option key becomes null, while the string fields fall back to empty strings.
     * glucoseReportConfig here is read from the care-area section, not CLINIC_INFO, and is true
     * only for "1". A non-integer option value makes toInt throw.
     */
    override fun getCareAreaConfiguration(): CareAreaConfig {
        return CareAreaConfig(
            getCareAreaConfig("patientSearchOption")?.toInt() ?: null,
            getCareAreaConfig("patientNameOption")?.toInt() ?: null,
            getCareAreaConfig("patientDataOption")?.toInt() ?: null,
            getCareAreaConfig("glucoseReportConfig") == "1",
            getCareAreaConfig("careAreaCustomReport") ?: "",
            getCareAreaConfig("patientIdentity") ?: "",
            getCareAreaConfig("careAreaLastUpdateTime") ?: ""
        )
    }

    private fun getCareAreaConfig(name: String): String? {
        return getConfig(CareAreaSection.sectionName, name)
    }

    /**
     * Turns each map entry into a care-area ConfigEntity and writes them all in one setConfig
     * batch, passing result through unchanged.
     */
    private fun setCareAreaConfig(configMap: Map<String, String>, result: (Boolean) -> Unit) {
        setConfig(mutableListOf<ConfigEntity>().apply {
            configMap.forEach {
                add(
                    ConfigEntity(
                        CareAreaSection.sectionName,
                        it.key, it.value
                    )
                )
            }
        }, result)
    }

    /**
     * Stores the care-area list settings with the boolean as "1" or "0". The Boolean from the
     * write is not inspected, so the caller always receives Success once the write calls back.
     */
    override fun setCareAreaListConfiguration(
        glucoseReportConfig: Boolean,
        careAreaCustomReport: String,
        patientIdentity: String,
        careAreaLastUpdateTime: String,
        result: (Result<Unit>) -> Unit
    ) {
        setCareAreaConfig(mutableMapOf<String, String>().apply {
            put("glucoseReportConfig", if (glucoseReportConfig) "1" else "0")
            put("careAreaCustomReport", careAreaCustomReport)
            put("patientIdentity", patientIdentity)
            put("careAreaLastUpdateTime", careAreaLastUpdateTime)
        }) {
            result.invoke(Result.Success(Unit))
        }
    }

    /**
     * Each option is stored as its decimal string, which getCareAreaConfiguration parses back with
     * toInt. As with the list settings, Success is reported whatever the write's Boolean is.
     */
    override fun setCareAreaOptionConfiguration(
        patientSearchOption: Int,
        patientNameOption: Int,
        patientDataOption: Int,
        result: (Result<Unit>) -> Unit
    ) {
        setCareAreaConfig(mutableMapOf<String, String>().apply {
            put("patientSearchOption", patientSearchOption.toString())
            put("patientNameOption", patientNameOption.toString())
            put("patientDataOption", patientDataOption.toString())
        }) {
            result.invoke(Result.Success(Unit))
        }
    }

    /**
     * This uses the three-argument setConfig without a callback, so the caller gets no completion
     * signal.
     */
    override fun setCurrentCareAreaId(currentCareAreaId: Int) {
        setConfig(CurrentTaskSection.sectionName, "currentCareAreaId", currentCareAreaId.toString())
    }

    /**
     * Returns -1 when no care area has been stored, and throws if the stored text is not an
     * integer.
     */
    override fun getCurrentCareAreaId(): Int {
        return getConfig(CurrentTaskSection.sectionName, "currentCareAreaId", "-1").toInt()
    }

    /**
     * The operator id is stored as given. getCurrentOperatorId returns an empty string when none
     * has been set.
     */
    override fun setCurrentOperatorId(currentOperatorId: String) {
        setConfig(CurrentTaskSection.sectionName, "currentOperatorId", currentOperatorId)
    }

    override fun getCurrentOperatorId(): String {
        return getConfig(CurrentTaskSection.sectionName, "currentOperatorId", "")
    }
}
