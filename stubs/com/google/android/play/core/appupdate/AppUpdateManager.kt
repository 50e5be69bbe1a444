// Stand-in for Play's in-app update service (not served): answers "no update" unless a test sets
// an available version; then its flow opens the app's store page.
package com.google.android.play.core.appupdate

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.IntentSenderRequest

class AppUpdateManager(private val context: Context) {
    companion object {
        /** The version code the store offers; 0 means no update. */
        @JvmField var availableVersionCode = 0
    }

    /** The request that starts the update flow, or null when there is no update. */
    fun updateFlowRequest(): IntentSenderRequest? {
        if (availableVersionCode == 0) return null
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        return IntentSenderRequest.Builder(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)).build()
    }
}
