// Stands for media3's Player interface, as the session sees its player.
package media

import android.os.Looper
import notification.NotificationPlayerListener

interface PlayerHost {
    /** The thread the player must be used from. */
    val applicationLooper: Looper

    fun addListener(listener: NotificationPlayerListener)

    fun removeListener(listener: NotificationPlayerListener)
}
