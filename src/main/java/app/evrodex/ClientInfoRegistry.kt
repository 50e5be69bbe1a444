package app.evrodex

import android.media.session.MediaSessionManager
import androidx.annotation.RequiresApi

/** Describes the controllers that reach the playback service (package, process and user id). */
object ClientInfoRegistry {
    /** The last client that was described; media buttons and browsers come as the system's media controller. */
    @JvmStatic
    var lastClient: MediaSessionManager.RemoteUserInfo? = null
        private set

    @JvmStatic
    @RequiresApi(28)
    fun create(packageName: String, pid: Int, uid: Int): MediaSessionManager.RemoteUserInfo {
        val client = MediaSessionManager.RemoteUserInfo(packageName, pid, uid)
        lastClient = client
        return client
    }
}
