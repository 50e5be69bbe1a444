package channels

import android.os.Build

/** Guards the notification-channel calls, which exist only from Android 8 (API 26) on. */
object ChannelSetup {
    /** Throws if the device is older than API 26, where creating a notification channel would fail. */
    @JvmStatic
    fun prepare() {
        check(Build.VERSION.SDK_INT >= 26) { "Notification channels need API 26, the device has " + Build.VERSION.SDK_INT }
    }
}
