/*
 * Points the app at a backend server and checks clinic codes against a fixed list. saveIP checks a
 * user-entered address, wipes the local database and preferences, saves the new server
 * configuration, then points the network controller's dynamic domain and base URL at the stored
 * values, and may re-initialise Mixpanel before reporting back. saveIpFromServer applies a
 * redirect address from the server without clearing anything. The executor delegate supplies the
 * `main` executor that saveIP uses for its callbacks.
 */
package com.belmerix.pmd.manager

import com.belmerix.bionimedatabase.IDatabaseManager
import com.belmerix.bionimedatabase.data.ServerSection
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.IAppExecutors
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.network.INetworkController
import com.belmerix.network.helper.HttpUrlHelper
import com.belmerix.network.model.sync.server.ServerDomain
import com.belmerix.network.type.DynamicDomain
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.source.PreferenceRepository
import com.belmerix.pmd.helper.MixPanelHelper
import com.belmerix.pmd.helper.MixPanelServer

import okhttp3.HttpUrl

/**
 * Implements IAppExecutors by delegating to appExecutor, so `main` and any other executors it has
 * can be used here as if they were members.
 */
class ApiServerManager(
    private val configRepository: IConfigRepository,
    private val networkController: INetworkController,
    private val databaseManager: IDatabaseManager,
    private val preferenceRepository: PreferenceRepository,
    appExecutor: IAppExecutors,
    private val mixPanelHelper: MixPanelHelper
) : IAppExecutors by appExecutor {

    fun isMalaysianClinic(cid: String): Boolean {
        // Lowercasing with Locale.ROOT matches "KualaLumpurClinic" to the all-lowercase entry
        // "kualalumpurclinic" no matter what the device locale is; any code not in the list
        // returns false.
        return malaysianClinicCodeList.contains(cid.lowercase(java.util.Locale.ROOT))
    }

    /**
     * The result callback fires exactly once on each path, but the early invalid-URL error is
     * delivered on the calling thread, while the other outcomes are sent through `main`.
     */
    fun saveIP(scheme: String, ip: String, port: String, enableInfix: Boolean, result: (Result<Unit>) -> Unit) {
        val httpUrl: HttpUrl? = HttpUrlHelper.checkUrl(ip, port)
        // A null from checkUrl means ip and port could not be parsed into an HttpUrl, so nothing
        // is cleared or saved.
        if (null == httpUrl) {
            result.invoke(Result.Error(Exception("Illegal URL. Need http / https contract with domain.")))
            return
        }
        // Host and port come from the parsed HttpUrl rather than the raw ip and port strings.
        val urlString = HttpUrlHelper.checkUrlString(scheme, httpUrl.host, httpUrl.port.toString(), enableInfix)
        val serverDomain = ServerDomain(scheme, httpUrl.host, httpUrl.port.toString(), enableInfix, urlString)
        // Local data is wiped before the new configuration is saved, so it is already gone if
        // setServerConfiguration then reports failure.
        clearAllLocalData()
        configRepository.getAllConfiguration()
        configRepository.setServerConfiguration(serverDomain) {
            if (it) {
                val serverConfiguration = configRepository.getServerConfiguration()
                // The domain is rebuilt from the configuration as stored, keeping enableInfix from
                // the caller.
                val serverDomain1 = ServerDomain(
                    serverConfiguration.serverScheme,
                    serverConfiguration.serverUri,
                    serverConfiguration.serverPort,
                    enableInfix,
                    serverConfiguration.serverURL
                )
                // Replaces the whole dynamic-domain map with a single GP942 entry.
                networkController.setDynamicDomain(mutableMapOf(DynamicDomain.GP942 to serverDomain1))
                networkController.setBaseURL(urlString)
                main.execute {
                    // Success is reported whether or not the privacy policy was accepted; only the
                    // Mixpanel region switch depends on it.
                    configRepository.getPrivacyPolicyChecked { yn ->
                        if (yn) {
                            // Passes the parsed host, not the raw ip argument.
                            checkChangeMixPanelServer(httpUrl.host)
                        }
                        result.invoke(Result.Success(Unit))
                    }
                }
            } else {
                main.execute { result.invoke(Result.Error(Exception("Unknown Error."))) }
            }
        }
    }

    private fun checkChangeMixPanelServer(ip: String) {
        mixPanelHelper.init(
            if (ip.contains("eu")) MixPanelServer.EU
            else MixPanelServer.US
        )
    }

    fun saveIpFromServer(ip: String, port: String, result: (Result<Unit>) -> Unit) {
        // A missing ip or port is treated as "no redirect": it reports success and leaves the
        // configuration and network settings unchanged.
        if (ip.isEmpty() || port.isEmpty()) {
            result.invoke(Result.Success(Unit))
            return
        }
        val serverDomain: ServerDomain = HttpUrlHelper.splitDomainResult("$ip:$port")
        val url = if (serverDomain.url.endsWith("/")) {
            serverDomain.url
        } else {
            "${serverDomain.url}/"
        }
        // Only the server_url entry of the server section is saved, and local data is kept, unlike
        // saveIP.
        configRepository.setConfig(ServerSection.sectionName, "server_url", url)
        // Unlike saveIP, the domain here is the one parsed from the redirect, not one re-read from
        // the configuration.
        networkController.setDynamicDomain(mutableMapOf(DynamicDomain.GP942 to serverDomain))
        networkController.setBaseURL(url)
        LogUtils.logD(this, "重新導向Domain => $url")
        result.invoke(Result.Success(Unit))
    }

    /**
     * Clears both the database and the preferences; saveIP calls this before saving a new server.
     */
    fun clearAllLocalData() {
        databaseManager.clearDatabase()
        preferenceRepository.clearAll()
    }

    /**
     * Every entry is lowercase so it can be compared against the lowercased cid in
     * isMalaysianClinic; lookup is a linear scan.
     */
    private val malaysianClinicCodeList: List<String> = listOf(
        "kualalumpurclinic",
        "belmerix60clinic",
        "nadi",
        "caringpharmacy",
        "putrajayahospital",
        "penanghospital",
        "multicarepharmacy",
        "sibuhospital",
        "sghospital",
        "allday",
        "kualalumpurhospital",
        "hearthinstitute",
        "pmgpharmacy",
        "ipohhospital",
        "terengganuhospital",
        "sandakanhospital",
        "kualapilahhospital",
        "asiapharmacy",
        "borneodispensary",
        "healpharmacynilai",
        "hospsultanahfatimah",
        "hospsultanahaminah",
        "hrpz",
        "hrpb",
        "hospslimriver",
        "hosptelukintan",
        "hospguamusang",
        "arisepharmacy",
        "hospitalmuar",
        "hospitaljb",
        "kkpharmacy",
        "klinikyap",
        "kkjalanoya",
        "klinikamd",
        "hrpzii",
        "tanahmerahhospital",
        "kualakraihospital",
        "hszkt",
        "limmedicalsupplies",
        "srimanjunghospital",
        "sgpetanihospital",
        "kktawau",
        "kkbayanbaru",
        "kkjalanputra",
        "kulimhospital",
        "sungaibakaphospital",
        "icarepharmacy",
        "kpjeducation",
        "lahaddatuhospital",
        "mopd",
        "mirihospital",
        "kkmiri",
        "klinikmedilife",
        "poliklinikteh",
        "hqeii",
        "mcmcentre",
        "marinapharmacy",
        "visionpharmacy",
        "kkbfdf",
        "bmcdksh",
        "mdph",
        "shph",
        "kdkrishen",
        "slph",
        "cloph",
        "bmc",
        "mjmc",
        "kksf",
        "jomp",
        "georgepharmacy",
        "nutp",
        "keningauhospital",
        "kkmpublic",
        "bplab",
        "hospitalumra",
        "farmasielveena",
        "klinikmogan",
        "kkjm",
        "kksamarahan",
        "kksandakan",
        "renallife",
        "kkjelapang",
        "mellitushealth",
        "kospenmalaysia",
        "farmasifajr",
        "ipluspharmacy",
        "purepharmacy",
        "lunaspharmacy",
        "kliniksanan",
        "sbh",
        "ish",
        "ag",
        "gep",
        "dsh",
        "ssh",
        "kbt",
        "kss",
        "plme",
        "jp",
        "beaconhospital",
        "drraimy",
        "kkbuntong",
        "kkayertawar",
        "medaidpharmacy",
        "columbiapuchong",
        "livinghealthpx",
        "kpjnilai",
        "kalbemalaysia",
        "kkat",
        "wellnesspharmacy",
        "medipropharmacy",
        "alsyifaapharmacy",
        "angangpx",
        "myfamilyclinic",
        "klinikdrsiva",
        "farmasiapm",
        "familyhealthpx",
        "pcmc",
        "mahkotamedicalcentre",
        "familypharmacy",
        "auramedpharmacy",
        "kliniksentral",
        "greenpharma",
        "clinicchuah",
        "drnirwan",
        "farmasiisihat",
        "hpdrtee",
        "kkjdk",
        "jltcm",
        "farmasipontian",
        "kksk",
        "monashum",
        "yekmcsc",
        "iot_test",
        "evergreenpx",
    )

    private fun checkEnableAPIInfix(url: String): Boolean {
        return url.indexOf("/API") > -1
    }
}
