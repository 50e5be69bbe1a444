package tracks

/** Tracks to add to the player, and the player index to move to once they are added. */
data class PlaylistData(
    @JvmField val startIndex: Int,
    @JvmField val items: List<MediaItemData>
)
