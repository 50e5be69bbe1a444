package parsing

import org.json.JSONException
import org.json.JSONObject
import tracks.MediaItemData

/** Reads a track the page sends as JSON: url, title, album, artworkUrl, startPosition (ms). */
object TrackParser {
    /**
     * Returns null for a track that cannot be played: text that is not a JSON object, or a missing
     * or empty "url". Absent or null optional keys become null.
     */
    @JvmStatic
    fun parse(json: String): MediaItemData? {
        val track = try {
            JSONObject(json)
        } catch (e: JSONException) {
            return null
        }
        val url = text(track, "url")
        if (url.isNullOrEmpty()) {
            return null
        }
        // A position that is not a number is treated as absent, so the track starts at 0 ms.
        val startPosition = if (track.isNull("startPosition")) null else track.optLong("startPosition", -1L).takeIf { it >= 0 }
        return MediaItemData(url, text(track, "title"), text(track, "album"), text(track, "artworkUrl"), startPosition)
    }

    // optString would turn a JSON null into the text "null".
    private fun text(track: JSONObject, key: String): String? = if (track.isNull(key)) null else track.optString(key)
}
