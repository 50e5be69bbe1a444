package app.evrodex

import android.media.session.MediaSessionManager
import androidx.annotation.RequiresApi

/** Describes the controllers that reach the playback service (package, process and user id). */
object ClientInfoRegistry {
    @JvmStatic
    @RequiresApi(28)
    fun create(packageName: String, pid: Int, uid: Int) = MediaSessionManager.RemoteUserInfo(packageName, pid, uid)
}
