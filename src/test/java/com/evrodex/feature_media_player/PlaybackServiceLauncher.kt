/*
 * Runs one PlaybackService through a script read from numbered system properties, stopping at the
 * first number that has no intent property, so numbering must run from 1 without gaps. Each step
 * either calls the service directly or wraps the action in an Intent for onStartCommand. It then
 * drains the main looper and prints a snapshot of the player, the service shadow and the posted
 * notifications.
 */
package com.evrodex.feature_media_player

import android.content.Context
import android.content.Intent
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.view.KeyEvent
import app.evrodex.PlayerBridge
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * Starts PlaybackService under Robolectric and sends it the intents given as properties,
 * -Dintent.1=ACTION_START_PLAYING -Ddata.1='{"url":"..."}' -Dintent.2=ACTION_GET_INFO ...
 * android.intent.action.MEDIA_BUTTON takes a key name as data (KEYCODE_MEDIA_PAUSE); "wait" lets
 * data ms pass; onTaskRemoved and onDestroy call those. After each it prints what changed.
 * The normal test run leaves this class out (pom surefire excludes); -Dtest=PlaybackServiceLauncher runs it.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackServiceLauncher {
    @Test
    fun launch() {
        // create() runs onCreate, so the player exists before the first intent; the controller is
        // kept because onDestroy has to go through it.
        val controller = Robolectric.buildService(PlaybackService::class.java).create()
        val service = controller.get()
        // Set before any step, so an ACTION_GET_INFO answer prints between that step's header and
        // its report.
        PlayerBridge.onInfo = { println("  ACTION_GET_INFO answer: $it") }
        var number = 1
        while (true) {
            // A missing number ends the script; with intent.1 and intent.3 but no intent.2, only
            // step 1 runs.
            val action = System.getProperty("intent.$number") ?: break
            val data = System.getProperty("data.$number")
            println("intent $number: $action ${data ?: ""}")
            // "wait" and the media button read data with !!, so they need a data.N value or the
            // run stops with an exception.
            when (action) {
                "wait" -> shadowOf(Looper.getMainLooper()).idleFor(data!!.toLong(), TimeUnit.MILLISECONDS)
                "onTaskRemoved" -> service.onTaskRemoved(null)
                "onDestroy" -> controller.destroy()
                else -> {
                    val intent = Intent(action)
                    if (action == Intent.ACTION_MEDIA_BUTTON) {
                        // keyCodeFromString turns a name such as KEYCODE_MEDIA_PAUSE into its key
                        // code; only a key-down event is sent.
                        intent.putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.keyCodeFromString(data!!)))
                    } else if (data != null) {
                        intent.putExtra("data", data)
                    }
                    // The step number doubles as startId, and whatever onStartCommand returns is
                    // printed.
                    println("  returned " + service.onStartCommand(intent, 0, number))
                }
            }
            // Posted work such as notification updates runs only when the main looper is idled, so
            // without this the report would show the state from before the step.
            shadowOf(Looper.getMainLooper()).idle()
            report(service)
            number++
        }
        // number is still 1 only when intent.1 was absent.
        if (number == 1) println("No intents given: add -Dintent.1=ACTION_START_PLAYING -Ddata.1='{\"url\":\"...\"}'")
    }

    private fun report(service: PlaybackService) {
        val player = service.player!!
        // Index 0 is filler so Media3's state constants, STATE_IDLE (1) to STATE_ENDED (4), index
        // directly; STATE_READY (3) prints "ready".
        val state = arrayOf("?", "idle", "buffering", "ready", "ended")[player.playbackState]
        println("  player: items=${player.mediaItems} index=${player.currentMediaItemIndex()} " +
            "position=${player.currentPosition}ms playWhenReady=${player.playWhenReady} playing=${player.isPlaying} " +
            "state=$state released=${player.isReleased}")
        // The Robolectric shadow records the last startForeground id and whether stopSelf was
        // called.
        val shadow = shadowOf(service)
        println("  service: foreground notification=${shadow.lastForegroundNotificationId} " +
            "stopped=${shadow.isStoppedBySelf} playedUrls=${service.playedUrls}")
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Only notifications still posted are listed, so a removed one drops out of the report.
        for (shown in manager.activeNotifications) {
            val extras = shown.notification.extras
            println("  notification ${shown.id}: ${extras.getCharSequence(Notification.EXTRA_TITLE)} / " +
                "${extras.getCharSequence(Notification.EXTRA_TEXT)}")
        }
    }
}
