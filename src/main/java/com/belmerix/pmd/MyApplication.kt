/*
 * Sets up the process once, at start. When BuildConfig.IS_CHINA is set, it pre-initialises the
 * Umeng SDK from manifest metadata; otherwise it wraps the default crash handler. It then creates
 * the receivers, the resource and country helpers, the upload service, the database with its
 * executors and the network controller, in that order. The order matters because the config
 * repository is built from the database's local source and the controller's clinic source. The
 * GP942 domain is first set from the stored server configuration. If no server_url entry exists,
 * the repository is seeded from build config and the domain is set again once that step reports
 * success.
 */
package com.belmerix.pmd

import android.app.Application
import android.content.pm.PackageManager
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.bionimeutils.ContextUtils
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutilsandroid.CountryInfoHelper
import com.belmerix.bionimeutilsandroid.ICountryInfoHelper
import com.belmerix.network.NetworkController
import com.belmerix.network.model.sync.server.ServerDomain
import com.belmerix.network.type.DynamicDomain
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.handler.CrashHandler
import com.belmerix.pmd.receiver.BelmerixBLEReceiver
import com.belmerix.pmd.resource.ResourceService
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.statistics.common.DeviceConfig
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.okhttp.OkHttpStack

class MyApplication : Application() {
    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var resourceService: ResourceService private set
    lateinit var countryInfoHelper: ICountryInfoHelper private set
    /**
     * Built in onCreate from the database's config source and the network controller's clinic
     * source.
     */
    private lateinit var configRepository: IConfigRepository

    // Callers read these both as properties and through the getters below; the getters take
    // other JVM names so that they do not clash with the properties' own.
    @JvmName("resourceServiceOf") fun getResourceService() = resourceService
    @JvmName("countryInfoHelperOf") fun getCountryInfoHelper() = countryInfoHelper

    override fun onCreate() {
        super.onCreate()

        if (BuildConfig.IS_CHINA) {
            //umeng
            val appKey: String?
            val channel: String?
            val appInfo =
                packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                )
            val bundle = appInfo.metaData
            // Both keys come from the manifest's application meta-data; getString gives null for a
            // key that is absent.
            appKey = bundle.getString("UMENG_APPKEY")
            channel = bundle.getString("UMENG_CHANNEL")
            UMConfigure.preInit(this, appKey, channel)
        } else {
            initCrashHandler()
        }

        // Creating the NetworkReceiver singleton also registers it, so the listed broadcasts are
        // forwarded to EventBus from app start onward.
        NetworkReceiver.getInstance(this)
        BelmerixBLEReceiver.getInstance(this)

        resourceService = ResourceService().also {
            it.init(this@MyApplication)
        }
        countryInfoHelper = CountryInfoHelper().also {
            it.init(this@MyApplication)
        }
        ContextUtils.init(this)

        UploadServiceConfig.initialize(
            context = this,
            defaultNotificationChannel = "com.belmerix.pmd",
            debug = false
        )
        // Set after initialize, so uploads run over OkHttp rather than the default stack.
        UploadServiceConfig.httpStack = OkHttpStack()

        val database = DatabaseController.getDatabase(this)
        // Executors are attached here, before the config data source below is requested from this
        // database.
        database.setDiskExecutor(AppExecutors.diskIO)
        database.setMainExecutor(AppExecutors.main)
        database.setSingleUploadExecutor(AppExecutors.singleUpload)

        NetworkController.getInstance(this)

        val configDataSource = database.provideConfigLocalDataSource()
        val clinicDataSource =
            NetworkController.getInstance(this).provideClinicRemoteDataSource()

        configRepository =
            ConfigRepository.getInstance(configDataSource, clinicDataSource, AppExecutors)

        // serverConfiguration is read right after this call to build the first domain.
        configRepository.getAllConfiguration()

        val config = configRepository.serverConfiguration
        // Declared var so the build-config callback below can replace it with a freshly read
        // domain.
        var serverDomain = ServerDomain(
            scheme = config.serverScheme,
            uri = config.serverUri,
            port = config.serverPort,
            enableInfix = config.serverInfix,
            url = config.serverURL
        )
        // A single-entry map: only GP942 is routed, to the domain built from the stored scheme,
        // host, port, infix flag and URL.
        NetworkController.getInstance(this).setDynamicDomain(mutableMapOf(DynamicDomain.GP942 to serverDomain))

        // A null server_url under ServerSection means nothing has been stored yet, so the
        // repository is seeded from BuildConfig.
        if (configRepository.getConfig("ServerSection", "server_url") == null) {
            configRepository.initFromBuildConfig {
                // The callback's flag reports whether seeding worked; on false the domain set
                // above stays in place.
                if (it) {
                    // Re-read after seeding, so the new values replace the ones used for the first
                    // domain.
                    val config = configRepository.serverConfiguration
                    serverDomain = ServerDomain(
                        scheme = config.serverScheme,
                        uri = config.serverUri,
                        port = config.serverPort,
                        enableInfix = config.serverInfix,
                        url = config.serverURL
                    )
                    NetworkController.getInstance(this).setDynamicDomain(mutableMapOf(DynamicDomain.GP942 to serverDomain))
                }
            }
        }
    }

    /**
     * Installs CrashHandler only when a default handler already exists, and hands that previous
     * handler to it; if there is none, nothing is installed.
     */
    private fun initCrashHandler() {
        if (Thread.getDefaultUncaughtExceptionHandler() != null) {
            val oldHandler = Thread.getDefaultUncaughtExceptionHandler()
            val crashHandler: CrashHandler =
                CrashHandler(oldHandler, applicationContext)
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
    }

    /**
     * Returns a two-slot array: the general device id first, then the MAC address; either slot may
     * be null.
     */
    private fun getTestDeviceInfo(): Array<String?> {
        val deviceInfo = arrayOfNulls<String>(2)
        val androidId = DeviceConfig.getDeviceIdForGeneral(this)
        deviceInfo[0] = androidId
        val mac = DeviceConfig.getMac(this)
        deviceInfo[1] = mac

        return deviceInfo
    }

}
