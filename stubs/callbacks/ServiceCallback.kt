// Stands for media3's MediaNotification.ActionFactory (a merged lambda class; kind 8 is the service's
// action factory): notification buttons become media-button intents back to the service.
package callbacks

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.view.KeyEvent
import com.evrodex.feature_media_player.PlaybackService
import session.MediaSessionRecord

class ServiceCallback(@JvmField val kind: Int, @JvmField val service: PlaybackService) {
    /** The intent carries the session's URI, so the service finds the session it belongs to. */
    fun mediaButtonIntent(session: MediaSessionRecord, keyCode: Int): PendingIntent {
        val intent = Intent(Intent.ACTION_MEDIA_BUTTON)
            .setComponent(ComponentName(service, PlaybackService::class.java))
            .setData(session.impl.sessionUri)
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        return PendingIntent.getService(service, keyCode, intent, PendingIntent.FLAG_IMMUTABLE)
    }
}
