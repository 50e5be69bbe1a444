/*
 * Tests the playback service through onStartCommand, the way the page's intents reach it, and
 * asserts on the Media3 player, the foreground notification, the info callback, onBind and
 * teardown. Each test gets a new service from the property initialisers. send puts the action and
 * an optional JSON string in the "data" extra, and track builds that JSON. Notification checks
 * idle the main looper first. tearDown destroys the service and clears the PlayerBridge callback
 * so state does not carry into the next test.
 */
package com.evrodex.feature_media_player

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import androidx.media3.common.Player
import app.evrodex.PlayerBridge
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.MediaSessionRecord

/** The playback service started with intents, as the page sends them. */
@RunWith(RobolectricTestRunner::class)
class PlaybackServiceTest {
    /**
     * JUnit builds a new test object for each test, so every test starts from a newly created
     * service.
     */
    private val controller = Robolectric.buildService(PlaybackService::class.java).create()
    private val service = controller.get()
    /**
     * This is a getter, not a stored value, so each read fetches service.player as it is at that
     * moment.
     */
    private val player get() = service.player!!

    @After
    fun tearDown() {
        // destroy runs only while defaultSession is still set; the teardown test destroys the
        // controller itself.
        if (service.defaultSession != null) controller.destroy()
        // onInfo belongs to PlayerBridge rather than to this object, so a callback set in one test
        // would otherwise remain for the next.
        PlayerBridge.onInfo = null
    }

    /**
     * The tests expect 1 where the service accepts the request and 2 where data is missing or
     * unusable; startId is always 1.
     */
    private fun send(action: String, data: String? = null): Int =
        service.onStartCommand(Intent(action).apply { if (data != null) putExtra("data", data) }, 0, 1)

    /**
     * more is spliced in before the closing brace, so track("a", ",\"startPosition\":1500") gives
     * url a, title T-a, album A-a and startPosition 1500.
     */
    private fun track(url: String, more: String = "") = """{"url":"$url","title":"T-$url","album":"A-$url"$more}"""

    /**
     * The assertions compare these strings with plain urls, so each item's toString is expected to
     * equal its url.
     */
    private fun urls() = player.mediaItems.map { it.toString() }

    /**
     * Idles first so a notification posted through the main looper is present before the lookup;
     * the result is null when no notification has that id.
     */
    private fun shownTitle(id: Int): CharSequence? {
        shadowOf(Looper.getMainLooper()).idle()
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(manager).getNotification(id)?.extras?.getCharSequence(Notification.EXTRA_TITLE)
    }

    @Test
    fun startPlayingAddsSeeksPlaysAndMovesARepeatedUrlToTheEnd() {
        // One start both adds and plays: position 1500 from startPosition, playing, and in the
        // foreground under id 19191 with the track's title.
        assertEquals(1, send("ACTION_START_PLAYING", track("a", ""","startPosition":1500""")))
        assertEquals(listOf("a"), urls())
        assertEquals(1500L, player.currentPosition)
        assertTrue(player.isPlaying)
        assertEquals(19191, shadowOf(service).lastForegroundNotificationId)
        assertEquals("T-a", shownTitle(19191))

        send("ACTION_START_PLAYING", track("b"))
        // Repeating "a" after "b" moves it, so a,b becomes b,a; the current index is its new slot
        // 1 and, with no startPosition, the position is 0.
        send("ACTION_START_PLAYING", track("a"))
        assertEquals(listOf("b", "a"), urls())
        assertEquals(listOf("b", "a"), service.playedUrls)
        assertEquals(1, player.currentMediaItemIndex())
        assertEquals(0L, player.currentPosition)
    }

    @Test
    fun addPlaylistAddsParsedTracksAndRefusesEmptyOrMissingData() {
        val tracks = """[${track("a")},{"title":"no url"},${track("c")}]"""
        // The middle track has no url and is dropped, so currentTrackIndex 2, counted over the
        // sent array, lands on "c", which sits at index 1 in the playlist.
        assertEquals(1, send("ACTION_ADD_PLAYLIST", """{"tracks":$tracks,"currentTrackIndex":2}"""))
        assertEquals(listOf("a", "c"), urls())
        assertEquals(1, player.currentMediaItemIndex())
        // A track started again moves from its place in the playlist to the end.
        send("ACTION_START_PLAYING", track("b"))
        // Starting b twice leaves one b; then a moves from the front, so a,c,b becomes c,b,a.
        send("ACTION_START_PLAYING", track("b"))
        send("ACTION_START_PLAYING", track("a"))
        assertEquals(listOf("c", "b", "a"), urls())
        assertEquals(urls(), service.playedUrls)

        // Each refused request returns 2 and leaves the playlist as it was: an empty track list,
        // no data, data without a url, and a seek with no data.
        assertEquals(2, send("ACTION_ADD_PLAYLIST", """{"tracks":[]}"""))
        assertEquals(2, send("ACTION_ADD_PLAYLIST"))
        assertEquals(2, send("ACTION_START_PLAYING"))
        assertEquals(2, send("ACTION_START_PLAYING", """{"title":"no url"}"""))
        assertEquals(2, send("ACTION_SEEK_TO"))
        assertEquals(listOf("c", "b", "a"), urls())
    }

    @Test
    fun transportActionsChangeThePlayer() {
        send("ACTION_START_PLAYING", track("a"))
        send("ACTION_ADD_PLAYLIST", """{"tracks":[${track("b")},${track("c")}]}""")
        // After the playlist is added, b at index 1 is expected to be current.
        assertEquals(1, player.currentMediaItemIndex())

        send("ACTION_PLAY_NEXT")
        assertEquals(2, player.currentMediaItemIndex())
        send("ACTION_PAUSE")
        assertFalse(player.isPlaying)
        send("ACTION_PLAY_PREVIOUS")
        assertEquals(1, player.currentMediaItemIndex())
        assertTrue(player.isPlaying)

        // An empty object keeps the current index and is expected to set the position to 5000 ms;
        // with index and time, the seek goes to that item and offset.
        send("ACTION_SEEK_TO", "{}")
        assertEquals(1, player.currentMediaItemIndex())
        assertEquals(5000L, player.currentPosition)
        send("ACTION_SEEK_TO", """{"index":2,"time":700}""")
        assertEquals(2, player.currentMediaItemIndex())
        assertEquals(700L, player.currentPosition)

        send("ACTION_STOP_PLAYING")
        // Stopping returns the player to idle rather than only pausing it.
        assertEquals(Player.STATE_IDLE, player.playbackState)
        assertFalse(player.isPlaying)
    }

    @Test
    fun getInfoHandsTheCurrentTrackToTheBridge() {
        var info: JSONObject? = null
        PlayerBridge.onInfo = { info = it }
        // startPosition 1200 followed at once by a pause fixes currentTime at 1200 for the answer.
        send("ACTION_START_PLAYING", track("a", ""","startPosition":1200"""))
        send("ACTION_PAUSE")
        send("ACTION_GET_INFO")
        val answer = info!!
        assertTrue(answer.getBoolean("success"))
        assertEquals(1200L, answer.getLong("currentTime"))
        assertTrue(answer.getBoolean("isPaused"))
        assertEquals("T-a", answer.getString("title"))
        assertEquals("A-a", answer.getString("album"))
        // The url is compared with a Uri, so the answer carries the parsed Uri object rather than
        // a string.
        assertEquals(Uri.parse("a"), answer.get("url"))
    }

    @Test
    fun mediaButtonReachesThePlayerAndPostsTheMediaNotification() {
        send("ACTION_START_PLAYING", track("a"))
        val pause = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE)
        // The key event is expected to pause the player and post a media notification, titled with
        // the track, under id 1001.
        service.onStartCommand(Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, pause), 0, 1)
        assertEquals("T-a", shownTitle(1001))
        assertFalse(player.playWhenReady)
        assertTrue(service.hasSession(service.defaultSession!!))
    }

    @Test
    fun onBindAnswersTheSessionAndBrowserActionsOnly() {
        // The session action gets the same sessionStub and the browser action some binder; any
        // other action, or a null intent, gets null.
        assertSame(service.sessionStub, service.onBind(Intent("androidx.media3.session.MediaSessionService")))
        assertNotNull(service.onBind(Intent("android.media.browse.MediaBrowserService")))
        assertNull(service.onBind(Intent("ACTION_PAUSE")))
        assertNull(service.onBind(null))
    }

    @Test
    fun taskRemovedStopsWhenNothingPlaysAndDestroyReleasesThePlayer() {
        send("ACTION_START_PLAYING", track("a"))
        send("ACTION_PAUSE")
        // Removing the task while paused is expected to make the service stop itself.
        service.onTaskRemoved(null)
        assertTrue(shadowOf(service).isStoppedBySelf)

        controller.destroy()
        // After destroy the player is expected to be released, playedUrls emptied and the checked
        // key gone from MediaSessionRecord.SESSIONS.
        assertTrue(player.isReleased)
        assertTrue(service.playedUrls.isEmpty())
        assertFalse(MediaSessionRecord.SESSIONS.containsKey(""))
    }
}
