// Stands for androidx.media's MediaBrowserServiceCompat and MediaSessionCompat.Token: the legacy
// browser binder, answered once a session token is set.
package legacy

import android.content.Intent
import android.os.Binder
import android.os.IBinder

open class BrowserServiceBase {
    var sessionToken: MediaBrowserRoot? = null
        private set
    private val binder = Binder()

    fun setSessionToken(token: MediaBrowserRoot) {
        check(sessionToken == null) { "The session token has already been set" }
        sessionToken = token
    }

    /** Only a browser-service intent gets the binder, and only after the token is set. */
    fun onBind(intent: Intent): IBinder? =
        if (intent.action == "android.media.browse.MediaBrowserService" && sessionToken != null) binder else null
}

/** MediaSessionCompat.Token: names the session that legacy controllers talk to. */
class MediaBrowserRoot(@JvmField val sessionId: String)

/** MediaSessionCompat.Token's holder as the legacy session hands it out. */
class SessionImplHolder(@JvmField val sessionToken: MediaBrowserRoot)
