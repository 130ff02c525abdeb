/*
 * Resolves Firebase Dynamic Links, either from an incoming Intent or from a Uri already held in
 * the app, and passes the deep link to onSuccess. The callback runs only when the lookup succeeds
 * and both the link data and its link are non-null. No failure listener is added, so a failed
 * lookup produces no callback.
 */
package com.belmerix.pmd.helper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

object FirebaseHelper {
    fun checkDynamicLink(intent: Intent, activity: Activity, onSuccess: (Uri) -> Unit) {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(activity) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                pendingDynamicLinkData?.let {
                    val deepLink = pendingDynamicLinkData.link

                    deepLink?.let {
                        onSuccess(it)
                    }
                }

            }
    }
    /**
     * Same lookup as for an Intent but starting from a Uri; the non-null result is handed to the
     * private overload.
     */
    fun checkDynamicLinkInApp(uri: Uri, activity: Activity, onSuccess: (deepLink: Uri) -> Unit) {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(uri)
            .addOnSuccessListener(
                activity
            ) { pendingDynamicLinkData: PendingDynamicLinkData ->
                checkDynamicLink(pendingDynamicLinkData, onSuccess)
            }
    }

    private fun checkDynamicLink(pendingDynamicLinkData: PendingDynamicLinkData,onSuccess: (Uri) -> Unit) {
        pendingDynamicLinkData.let {
            val deepLink = pendingDynamicLinkData.link
            // A link of null ends the lookup silently.
            deepLink?.let {
                onSuccess(it)
            }
        }
    }
}
