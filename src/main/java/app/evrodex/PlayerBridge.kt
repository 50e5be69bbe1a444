package app.evrodex

import org.json.JSONObject

/**
 * Joins the playback service to the web page: whoever shows the page sets [onInfo], and the service
 * hands it the JSON answer of ACTION_GET_INFO (success, currentTime, isPaused, title, album, ...).
 */
object PlayerBridge {
    @JvmStatic
    var onInfo: ((JSONObject) -> Unit)? = null
}
