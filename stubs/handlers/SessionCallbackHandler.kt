// Stands for media3's MediaSession.Callback (a merged lambda class; kind 28 is the service's session
// callback). The app defines no custom commands, so each one is recorded and answered "not supported".
package handlers

import android.os.Bundle
import androidx.media3.session.SessionResult

class SessionCallbackHandler(@JvmField val kind: Int) {
    @JvmField
    val customCommands = ArrayList<String>()

    fun onCustomCommand(action: String, extras: Bundle): Int {
        customCommands.add(action)
        return SessionResult.RESULT_ERROR_NOT_SUPPORTED
    }
}
