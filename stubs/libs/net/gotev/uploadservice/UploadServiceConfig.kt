// Stands in for android-upload-service 4's UploadServiceConfig (net.gotev.uploadservice, not served):
// keeps the application, the notification channel, the debug flag and the HTTP stack it is given.
package net.gotev.uploadservice

import android.app.Application
import net.gotev.uploadservice.network.HttpStack

object UploadServiceConfig {

    private var context: Application? = null
    private var defaultNotificationChannel: String? = null
    private var debug = false

    lateinit var httpStack: HttpStack

    fun initialize(context: Application, defaultNotificationChannel: String, debug: Boolean) {
        this.context = context
        this.defaultNotificationChannel = defaultNotificationChannel
        this.debug = debug
    }
}
