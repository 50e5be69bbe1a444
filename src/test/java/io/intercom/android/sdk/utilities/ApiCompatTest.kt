/*
 * Registers a receiver that does nothing through ApiCompat, then reads back the flags Robolectric
 * stored for it and expects Context.RECEIVER_EXPORTED.
 */
package io.intercom.android.sdk.utilities

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** ApiCompat: the exported-receiver helper registers the receiver for broadcasts from other apps and the system. */
@RunWith(RobolectricTestRunner::class)
class ApiCompatTest {
    @Test
    fun exportedReceiverIsRegisteredAsExported() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = Unit
        }
        ApiCompat.registerExportedReceiver(context, receiver, IntentFilter(Intent.ACTION_SCREEN_ON))
        // Matching by identity picks this receiver out of any others the application registered;
        // single fails if it was registered twice or not at all.
        assertEquals(Context.RECEIVER_EXPORTED, shadowOf(context).registeredReceivers.single { it.broadcastReceiver === receiver }.flags)
    }
}
