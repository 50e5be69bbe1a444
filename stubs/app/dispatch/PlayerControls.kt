// Stands for media3's Player transport and playlist calls, under the name the service casts to.
package app.dispatch

import media.MediaItemWrapper

interface PlayerControls {
    /** Playing means: asked to play, prepared, and with something to play. */
    val isPlaying: Boolean

    fun play()

    fun pause()

    /** Moves to the next item of the playlist, if there is one. */
    fun skipToNext()

    /** Moves to the previous item of the playlist, if there is one. */
    fun skipToPrevious()

    fun addMediaItems(items: List<MediaItemWrapper>)

    fun removeMediaItem(index: Int)

    /** Seeks to [index] at [positionMs] (C.TIME_UNSET: the item's start); [isRepeatingCurrentItem] only labels the seek. */
    fun seekTo(index: Int, positionMs: Long, isRepeatingCurrentItem: Boolean)

    fun currentMediaItem(): MediaItemWrapper?
}
