/*
 * Sends analytics events to Mixpanel through one shared helper per process. getInstance creates
 * the helper lazily with double-checked locking and keeps only a weak reference to the application
 * context. init picks the project token for the chosen server region and creates the Mixpanel
 * client. Each send method maps its event kind and behavior to strings and passes them to
 * sendToMixpanel, which builds the property object and tracks it. Events sent before init are
 * logged but not tracked.
 */
package com.belmerix.pmd.helper

import android.content.Context
import com.belmerix.bionimeutilsandroid.LogUtils
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject
import java.lang.ref.WeakReference

class MixPanelHelper private constructor(context: Context) {
    private val contextRef: WeakReference<Context> = WeakReference(context)
    private var mp: MixpanelAPI? = null
    fun init(server: MixPanelServer) {
        val token = when (server) {
            MixPanelServer.EU -> PROJECT_TOKEN_EU
            MixPanelServer.US -> PROJECT_TOKEN_US
        }

        LogUtils.logD(this,"[MixPanel] Init ${server.name}")
        // If the weak reference has been cleared, get() returns null and that is passed as the
        // context; calling init again replaces the client.
        mp = MixpanelAPI.getInstance(contextRef.get(), token, true)

    }

    private fun sendToMixpanel(
        mixPanelEvent: MixPanelEvent,
        viewName: String,
        behavior: String,
        clinic: String
    ) {
        // Every event carries the same four properties: View, Behavior and Clinic come from the
        // caller, and Flavor is fixed.
        val props = JSONObject()
        props.put("View", viewName)
        props.put("Behavior", behavior)
        props.put("Flavor", FLAVOR)
        props.put("Clinic", clinic)
        LogUtils.logD(this,"[MixPanel] Send ${mixPanelEvent.value} Event => $props")
        // Nothing is tracked until init() has been called
        mp?.track(mixPanelEvent.value, props)
    }

    fun sendCollectDataEvent(
        viewName: String,
        behavior: MixPanelBehavior,
        clinic: String
    ) {
        sendToMixpanel(MixPanelEvent.CollectData, viewName, behavior.value, clinic)
    }

    fun sendWatchingReadingsEvent(
        viewName: String,
        behavior: MixPanelBehavior,
        clinic: String
    ) {
        sendToMixpanel(MixPanelEvent.WatchingReadings, viewName, behavior.value, clinic)
    }

    fun sendAddPatientEvent(
        viewName: String,
        behavior: MixPanelBehavior,
        clinic: String
    ) {
        sendToMixpanel(MixPanelEvent.AddPatient, viewName, behavior.value, clinic)
    }

    companion object {

        private const val PROJECT_TOKEN_US = "YOUR_MIXPANEL_PROJECT_TOKEN_US"
        private const val PROJECT_TOKEN_EU = "YOUR_MIXPANEL_PROJECT_TOKEN_EU"
        private const val FLAVOR = "chinaGp942"

        @Volatile
        private var instance: MixPanelHelper? = null
        fun getInstance(context: Context): MixPanelHelper {
            // The outer null check avoids locking once the instance exists, and the inner one
            // stops two threads from each creating one; later calls ignore their context argument.
            return instance ?: synchronized(this) {
                instance ?: MixPanelHelper(context.applicationContext).also { instance = it }
            }
        }
    }
}
