// Stands for media3-ui's PlayerNotificationManager (and its player listener): it shows the attached
// player's current track in the service's player notification and refreshes it on each change.
package notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import playback.PlaybackListener
import playback.PlayerWrapper

/** Player.Listener: told after every change of the player. */
fun interface NotificationPlayerListener {
    fun onPlayerChanged(player: PlayerWrapper)
}

class PlayerNotificationController(
    @JvmField val context: Context,
    @JvmField val descriptionAdapter: PlaybackListener
) {
    @JvmField
    var useNextInCompactView = false
    @JvmField
    var useFastForwardInCompactView = false
    @JvmField
    var useChronometer = true
    @JvmField
    var visibility = NotificationCompat.VISIBILITY_PRIVATE
    @JvmField
    var isNotificationStarted = false
    @JvmField
    var player: PlayerWrapper? = null
    @JvmField
    var lastNotification: Notification? = null
    private val systemManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Message 1 is "update the notification"; senders check hasMessages(1) so that one update covers many changes.
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper()) { message ->
        if (message.what == 1) update()
        true
    }

    @JvmField
    val playerListener = NotificationPlayerListener {
        if (!mainHandler.hasMessages(1)) mainHandler.sendEmptyMessage(1)
    }

    /** Shows the current track, or stops the notification when there is none to show. */
    private fun update() {
        val current = player
        if (current == null || current.isReleased || current.currentMediaItem() == null) {
            stopNotification()
            return
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(if (current.isPlaying) android.R.drawable.ic_media_play else android.R.drawable.ic_media_pause)
            .setContentTitle(descriptionAdapter.contentTitle(current))
            .setContentText(descriptionAdapter.contentText(current))
            .setVisibility(visibility)
            .setOngoing(current.isPlaying)
            // The chronometer counts from the moment the track would have started.
            .setUsesChronometer(useChronometer && current.isPlaying)
            .setShowWhen(useChronometer && current.isPlaying)
            .setWhen(System.currentTimeMillis() - current.currentPosition)
            .build()
        systemManager.notify(NOTIFICATION_ID, notification)
        lastNotification = notification
        isNotificationStarted = true
    }

    fun stopNotification() {
        mainHandler.removeMessages(1)
        if (isNotificationStarted) {
            systemManager.cancel(NOTIFICATION_ID)
            isNotificationStarted = false
        }
    }

    companion object {
        // The channel and id of the service's own foreground notification, which this one updates.
        const val CHANNEL_ID = "PLAYER_CHANNEL_ID"
        const val NOTIFICATION_ID = 19191
    }
}
