// Stands for androidx.core's NotificationCompat.Builder as the service calls it (context, channel id).
package builders

import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * The service builds its foreground notification without any other call, and Android refuses a
 * foreground notification without a small icon, so a plain platform play icon is set here.
 */
class NotificationBuilder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {
    init {
        setSmallIcon(android.R.drawable.ic_media_play)
    }
}
