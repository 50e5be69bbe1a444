// Stands for media3's MediaSession, its implementation and its legacy (MediaSessionCompat) stub under
// made-up names: the session keeps its player, settings and id, is found by its URI, and turns media
// button intents into player commands.
package session

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import androidx.core.content.IntentCompat
import androidx.media3.common.Player
import androidx.media3.common.util.BitmapLoader
import app.dispatch.PlayerControls
import handlers.SessionCallbackHandler
import legacy.BrowserServiceBase
import legacy.MediaBrowserRoot
import legacy.SessionImplHolder
import media.PlayerHost
import playback.PlayerWrapper

class MediaSessionRecord(
    context: Context,
    player: PlayerWrapper,
    @JvmField val customLayout: List<Any?>,
    mediaButtonPreferences: List<Any?>,
    commandButtons: List<Any?>,
    callback: SessionCallbackHandler,
    @JvmField val sessionExtras: Bundle,
    @JvmField val connectionHints: Bundle,
    @JvmField val bitmapLoader: BitmapLoader
) {
    // The service's one session has the default id, "".
    @JvmField
    val impl = MediaSessionImpl(context, "", player, callback)

    init {
        // Each session id names one live session, so a second session with the same id is refused.
        synchronized(LOCK) {
            check(!SESSIONS.containsKey(impl.id)) { "Session ID must be unique. ID=" + impl.id }
            SESSIONS[impl.id] = this
        }
    }

    fun player(): PlayerHost = impl.player

    companion object {
        @JvmField
        val LOCK = Any()
        @JvmField
        val SESSIONS = HashMap<String, MediaSessionRecord>()
    }
}

class MediaSessionImpl(
    context: Context,
    @JvmField val id: String,
    @JvmField val player: PlayerWrapper,
    @JvmField val callback: SessionCallbackHandler
) {
    @JvmField
    var isReleased = false
    // Intents for this session (notification buttons) carry this URI as their data.
    @JvmField
    val sessionUri: Uri = Uri.parse("session://" + context.packageName + "/" + Uri.encode(id))
    @JvmField
    val applicationHandler = Handler(player.applicationLooper)
    @JvmField
    val lock = Any()
    @JvmField
    var browserService: BrowserServiceBase? = null
    @JvmField
    val legacyStub = LegacyStub(id)

    /** Runs the key of a media button intent on the player; false when it is not a key this session handles. */
    fun handleMediaButtonIntent(intent: Intent): Boolean {
        val event = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_KEY_EVENT, KeyEvent::class.java)
        if (isReleased || event == null || event.action != KeyEvent.ACTION_DOWN) return false
        val controls: PlayerControls = player
        when (event.keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_HEADSETHOOK ->
                if (player.playWhenReady) controls.pause() else play()
            KeyEvent.KEYCODE_MEDIA_PLAY -> play()
            KeyEvent.KEYCODE_MEDIA_PAUSE -> controls.pause()
            KeyEvent.KEYCODE_MEDIA_NEXT -> controls.skipToNext()
            KeyEvent.KEYCODE_MEDIA_PREVIOUS -> controls.skipToPrevious()
            KeyEvent.KEYCODE_MEDIA_STOP -> player.stop()
            else -> return false
        }
        return true
    }

    // A play key on a stopped player prepares it first, so that it really plays.
    private fun play() {
        if (player.playbackState == Player.STATE_IDLE) player.prepare()
        player.play()
    }

    fun release() {
        isReleased = true
        applicationHandler.removeCallbacksAndMessages(null)
        browserService = null
    }
}

/** MediaSessionLegacyStub, holding the MediaSessionCompat. */
class LegacyStub(id: String) {
    @JvmField
    val sessionCompat = LegacySession(id)
}

/** MediaSessionCompat, holding its implementation. */
class LegacySession(id: String) {
    @JvmField
    val compatImpl = LegacySessionImpl(id)
}

/** MediaSessionCompat's implementation: it makes its token once, when first asked. */
class LegacySessionImpl(id: String) {
    @JvmField
    val tokenHolder: Lazy<Any> = lazy { SessionImplHolder(MediaBrowserRoot(id)) }
}

/** MediaSessionServiceLegacyStub: the browser service that legacy controllers bind to. */
class LegacyBrowserService(@JvmField val impl: MediaSessionImpl) : BrowserServiceBase()

/** SessionToken of a service component: it resolves the service as the manifest declares it. */
class ComponentRegistry(context: Context, @JvmField val component: ComponentName) {
    @JvmField
    val serviceInfo: ServiceInfo = context.packageManager.getServiceInfo(component, 0)
}
