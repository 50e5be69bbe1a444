// Stands for media3's ExoPlayer (its builder, implementation and notification description adapter).
// The player keeps the real playlist, index, position and play state; the audio output is a device,
// so a clock stands in for it.
package playback

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.Assertions
import app.dispatch.PlayerControls
import media.MediaItemWrapper
import media.PlayerHost
import notification.NotificationPlayerListener
import java.util.concurrent.CopyOnWriteArrayList

/** ExoPlayer.Builder: each setting is kept for the player it builds, once. */
class PlayerBuilder(@JvmField val context: Context) {
    @JvmField
    var buildCalled = false
    @JvmField
    var audioAttributes: AudioAttributes = AudioAttributes.DEFAULT
    @JvmField
    var handleAudioFocus = false
    @JvmField
    var handleAudioBecomingNoisy = false
    @JvmField
    var wakeMode = C.WAKE_MODE_NONE
    // The player is used from the thread that builds it, or the main thread.
    @JvmField
    val looper: Looper = Looper.myLooper() ?: Looper.getMainLooper()
}

/** PlayerNotificationManager.MediaDescriptionAdapter: the lines a player notification shows. */
class PlaybackListener {
    fun contentTitle(player: PlayerWrapper): CharSequence = player.currentMediaItem()?.metadata?.title ?: ""

    fun contentText(player: PlayerWrapper): CharSequence? = player.currentMediaItem()?.metadata?.album
}

class PlayerWrapper(@JvmField val builder: PlayerBuilder) : PlayerHost, PlayerControls {
    override val applicationLooper: Looper = builder.looper
    private val items = ArrayList<MediaItemWrapper>()
    private val listeners = CopyOnWriteArrayList<NotificationPlayerListener>()
    private val output = AudioOutput()
    private var index = 0

    private var playRequested = false
    val playWhenReady: Boolean
        get() = playRequested
    /** One of Player.STATE_IDLE, STATE_READY, STATE_ENDED (the clock needs no buffering). */
    var playbackState = Player.STATE_IDLE
        private set
    var isReleased = false
        private set

    override val isPlaying: Boolean
        get() = playWhenReady && playbackState == Player.STATE_READY

    val currentPosition: Long
        get() = output.positionMs

    /** The media of the playlist, in order. */
    val mediaItems: List<MediaItemWrapper>
        get() = ArrayList(items)

    fun currentMediaItemIndex(): Int = index

    override fun currentMediaItem(): MediaItemWrapper? = items.getOrNull(index)

    fun currentTimeline(): Timeline = Timeline(items.size)

    override fun addListener(listener: NotificationPlayerListener) {
        if (!isReleased) listeners.addIfAbsent(listener)
    }

    override fun removeListener(listener: NotificationPlayerListener) {
        listeners.remove(listener)
    }

    fun prepare() = change {
        if (playbackState == Player.STATE_IDLE) playbackState = Player.STATE_READY
    }

    fun setPlayWhenReady(playWhenReady: Boolean) = change { playRequested = playWhenReady }

    override fun play() = setPlayWhenReady(true)

    override fun pause() = setPlayWhenReady(false)

    /** Stops loading and playing; the playlist and the position stay, prepare() starts again. */
    fun stop() = change { playbackState = Player.STATE_IDLE }

    override fun addMediaItems(items: List<MediaItemWrapper>) = change { this.items.addAll(items) }

    /** Items after the removed one move down; the current item stays current, or its follower takes its place at 0 ms. */
    override fun removeMediaItem(index: Int) = change {
        if (index in items.indices) {
            items.removeAt(index)
            if (index < this.index) {
                this.index--
            } else if (index == this.index) {
                this.index = minOf(this.index, maxOf(items.size - 1, 0))
                output.reset(0L)
            }
        }
    }

    /** A seek past the end of a non-empty playlist is ignored, as ExoPlayer does. */
    override fun seekTo(index: Int, positionMs: Long, isRepeatingCurrentItem: Boolean) {
        Assertions.checkArgument(index >= 0)
        if (items.isNotEmpty() && index >= items.size) return
        change {
            this.index = index
            output.reset(if (positionMs == C.TIME_UNSET) 0L else positionMs)
        }
    }

    override fun skipToNext() {
        if (index < items.size - 1) seekTo(index + 1, C.TIME_UNSET, false)
    }

    override fun skipToPrevious() {
        if (index > 0) seekTo(index - 1, C.TIME_UNSET, false)
    }

    /** Frees the output; after this the player ignores every call and has no listeners. */
    fun release() {
        if (isReleased) return
        change { playbackState = Player.STATE_IDLE }
        isReleased = true
        listeners.clear()
    }

    /**
     * Applies one change, then settles the state: a prepared player with an empty playlist has
     * ended, one with items is ready. The output clock runs exactly while the player plays, and
     * listeners hear of every change.
     */
    private inline fun change(block: () -> Unit) {
        if (isReleased) return
        block()
        if (playbackState != Player.STATE_IDLE) {
            playbackState = if (items.isEmpty()) Player.STATE_ENDED else Player.STATE_READY
        }
        output.setRunning(isPlaying)
        for (listener in listeners) listener.onPlayerChanged(this)
    }

    /** Timeline: one window per playlist item. */
    class Timeline(private val windows: Int) {
        fun windowCount(): Int = windows
    }

    /** The audio device stand-in: plays nothing, but its clock advances while it runs. */
    private class AudioOutput {
        private var baseMs = 0L
        private var startedAtMs = -1L

        val positionMs: Long
            get() = if (startedAtMs < 0) baseMs else baseMs + SystemClock.elapsedRealtime() - startedAtMs

        fun setRunning(running: Boolean) {
            if (running && startedAtMs < 0) {
                startedAtMs = SystemClock.elapsedRealtime()
            } else if (!running && startedAtMs >= 0) {
                baseMs = positionMs
                startedAtMs = -1L
            }
        }

        fun reset(positionMs: Long) {
            baseMs = positionMs
            if (startedAtMs >= 0) startedAtMs = SystemClock.elapsedRealtime()
        }
    }
}
