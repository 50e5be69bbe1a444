package tracks

/**
 * One track the page asks the player to play. [url] is where the audio is; [startPosition] is the
 * position in milliseconds to start from, null to start at the beginning.
 */
data class MediaItemData(
    @JvmField val url: String,
    @JvmField val title: String? = null,
    @JvmField val album: String? = null,
    @JvmField val artworkUrl: String? = null,
    @JvmField val startPosition: Long? = null
)
