// Stands for media3's DefaultMediaNotificationProvider: builds the media notification of a session
// (track title and album, previous / play-pause / next buttons) and adds the artwork when it is loaded.
package providers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.KeyEvent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import callbacks.ServiceCallback
import com.google.android.gms.internal.measurement.O1_2
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import playback.PlayerWrapper
import session.MediaSessionRecord
import session.NotificationChangedCallback

class NotificationProvider(builder: O1_2) {
    private val context: Context = builder.context
    @JvmField
    val notificationId = builder.notificationId
    private val channelId = builder.channelId
    private val channelName = builder.channelName

    /** The app passes no custom layout, so only the transport buttons are shown. */
    fun createNotification(
        session: MediaSessionRecord,
        customLayout: List<Any?>,
        actionFactory: ServiceCallback,
        onChanged: NotificationChangedCallback
    ): Notification {
        val systemManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26 && systemManager.getNotificationChannel(channelId) == null) {
            systemManager.createNotificationChannel(NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW))
        }
        val player = session.player() as PlayerWrapper
        val metadata = player.currentMediaItem()?.metadata
        // Unlike media3's DefaultMediaNotificationProvider, this stub sets no MediaStyle and
        // always uses the system play drawable as the small icon. It also fills the content text
        // from the album where media3 takes the artist.
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle(metadata?.title)
            .setContentText(metadata?.album)
            .setOnlyAlertOnce(true)
            .addAction(android.R.drawable.ic_media_previous, "Previous",
                actionFactory.mediaButtonIntent(session, KeyEvent.KEYCODE_MEDIA_PREVIOUS))
            .addAction(
                if (player.isPlaying) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play,
                if (player.isPlaying) "Pause" else "Play",
                actionFactory.mediaButtonIntent(session, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
            .addAction(android.R.drawable.ic_media_next, "Next",
                actionFactory.mediaButtonIntent(session, KeyEvent.KEYCODE_MEDIA_NEXT))
        val artworkUri = metadata?.artworkUri
        if (artworkUri != null) {
            // The artwork arrives later; the callback drops it if a newer notification was posted meanwhile.
            Futures.addCallback(session.bitmapLoader.loadBitmap(artworkUri), object : FutureCallback<Bitmap> {
                override fun onSuccess(result: Bitmap) = onChanged.onNotificationChanged(builder.setLargeIcon(result).build())

                override fun onFailure(t: Throwable) {}
            }, ContextCompat.getMainExecutor(context))
        }
        return builder.build()
    }
}
